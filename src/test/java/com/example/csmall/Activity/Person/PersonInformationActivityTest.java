/*
 * Tests the profile screen and its one-field editor against the local server, with each test
 * starting logged in and the activity already built. edit drives a full round trip: a row click
 * starts the editor, the test builds the editor from the captured intent, and a lambda changes it.
 * The test then saves and feeds the editor's result code and intent back into the profile
 * activity. Checks compare the text on screen, the server's user record (stored), the shared
 * preferences and the activity's user object, since a value can differ between them.
 */
package com.example.csmall.Activity.Person;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.tip;
import static com.example.csmall.business.login.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.Util.SharedPrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;
import shopserver.ShopState;

@RunWith(RobolectricTestRunner.class)
public class PersonInformationActivityTest {
    ShopServer server;
    PersonInformationActivity a;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
        a = Robolectric.buildActivity(PersonInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonInformationActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    /**
     * The view must be a TextView or the cast throws.
     */
    String shown(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the server's record for the logged-in account, so it shows what the server
     * received, not what the app cached.
     */
    String stored(String key) {
        return ShopState.str(server.state.find("users", "mobile", "13800000000"), key);
    }

    /** Opens the editor from a row, lets edit act on it, saves, and hands its result back. */
    void edit(int row, java.util.function.Consumer<PersonalInformationChangesActivity> edit) {
        a.findViewById(row).performClick();
        // This intent is used twice: to build the editor, and as the request passed to
        // receiveResult so the profile activity can match the reply to its request.
        Intent sent = shadowOf(a).getNextStartedActivity();
        PersonalInformationChangesActivity e = Robolectric.buildActivity(PersonalInformationChangesActivity.class, sent).setup().get();
        edit.accept(e);
        e.findViewById(R.id.save_text).performClick();
        // Robolectric does not route results between activities built on their own, so without
        // this the profile screen never sees the save.
        shadowOf(a).receiveResult(sent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
    }

    /** A profile with no sex set still opens, with the sex left blank. */
    @Test
    public void opensAProfileWithNoSexSet() throws Exception {
        // The activity from setUp loaded the profile before the field was removed, so a fresh
        // login and a fresh activity are needed to see the change.
        server.state.find("users", "mobile", "13800000000").remove("sex");
        TestApp.logIn(server);
        a = Robolectric.buildActivity(PersonInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonInformationActivity.class)).setup().get();
        assertEquals("", shown(R.id.person_info_sex_tv));
        assertEquals("13800000000", shown(R.id.person_info_mobile_tv));
    }

    @Test
    public void editsATextFieldThroughTheOneFieldEditor() throws Exception {
        assertEquals("13800000000", shown(R.id.person_info_mobile_tv));
        // The typed value has spaces on both sides, and the server and prefs must end up with it
        // trimmed. The mobile pref keeps the old number, which shows the edit went to tel only.
        edit(R.id.person_info_mobile_rl, e -> type(e, R.id.content, " 13912345678 "));
        until(() -> "13912345678".equals(stored("tel")));
        until(() -> "13912345678".equals(SharedPrefsHelper.getString2(a, "tel")));
        assertEquals("13912345678", a.user.getTel());
        assertEquals("13800000000", SharedPrefsHelper.getString2(a, "mobile"));
    }

    @Test
    public void editsTheSexWithItsOptions() throws Exception {
        assertEquals("男", shown(R.id.person_info_sex_tv));
        // The shown sex changes as soon as the editor returns, while the server value becomes "1"
        // later, so only that check waits.
        edit(R.id.person_info_sex_rl, e -> e.findViewById(R.id.femaleOption).performClick());
        assertEquals("女", shown(R.id.person_info_sex_tv));
        until(() -> "1".equals(stored("sex")));
    }

    @Test
    public void anEmptyNicknameIsNotSent() throws Exception {
        // A nickname that is blank after trimming raises a tip dialog. progressDialog stays null,
        // so no save request was started.
        edit(R.id.person_info_nick_rl, e -> type(e, R.id.content, " "));
        assertEquals("昵称不能为空", tip(a.dialog));
        assertNull(a.progressDialog);
    }

    @Test
    public void avatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        // The avatar path runs popup, then album pick, then crop, then upload, each step started
        // from the previous result.
        a.findViewById(R.id.person_info_avatar_rl).performClick();
        a.avatarPopup.getContentView().findViewById(R.id.popup_bottom_select_album_linear_layout).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop output location comes from the crop intent's EXTRA_OUTPUT. Nothing performs the
        // crop under Robolectric, so the test writes a 200 by 200 JPEG there itself, creating the
        // parent directory first.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The bitmap is supplied both as the file and as the data extra, so the result carries the
        // cropped image either way.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload counts as done once the server's avatar equals both the avatar pref and the
        // user object's avatar.
        until(() -> stored("avatar").equals(SharedPrefsHelper.getString2(a, "avatar")) && stored("avatar").equals(a.user.getAvatar()));
    }
}
