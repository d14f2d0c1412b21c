package com.example.csmall.Activity.Discovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** The test's host side for the community and task screens: the screens it opens, the phone's answers. */
public class ShopHost {
    static final Map<Activity, ActivityController<?>> screens = new LinkedHashMap<>();

    /** Starts an activity by the intent its caller sends. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        screens.keySet().removeIf(Activity::isDestroyed); // an earlier test's, closed at its end
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.put(c.get(), c);
        return c.get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        return (ActivityController<T>) screens.get(activity);
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The phone's media scanner: a file's uri for the file (what Intent asks when it sends a file uri). */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        public boolean onCreate() { return true; }
        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, android.content.ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Starts, as the phone does, the activity the given one asked for (pausing the one that asked). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (screens.containsKey(from)) screens.get(from).pause();
        try {
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            screens.put(c.get(), c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone's camera or crop screen: writes a picture where the request asked and answers RESULT_OK. */
    public static void answerWithPicture(Activity activity) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    /** A small JPEG picture file, as a camera leaves it. */
    public static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A stored table of the server, e.g. "posts". */
    public static List<JsonObject> table(ShopServer server, String name) {
        List<JsonObject> out = new ArrayList<>();
        server.state.list(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Every text shown under the view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
