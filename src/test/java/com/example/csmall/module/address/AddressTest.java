/*
 * Exercises the address screens against the local shop server with user u1001 logged in. The tests
 * cover choosing an address and setting a default, creating one, and editing and deleting one from
 * the management screen. Each test acts through views and adapters, waits for the asynchronous
 * requests, then reads the user's stored address array from server state to confirm the change.
 * The server starts the user with two addresses, as the size checks show.
 */
package com.example.csmall.module.address;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopState.str;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.model.address.AddressListModel.AddressInfo;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    ShopServer s;

    @Before
    public void setUp() throws Exception {
        s = TestApp.start();
        TestApp.logIn(s);
    }

    @After
    public void tearDown() {
        TestApp.stop(s);
    }

    /**
     * The array is looked up again on every call, so it reflects whatever the server has stored by
     * then.
     */
    JsonArray stored() {
        return s.state.obj("addresses").getAsJsonArray("u1001");
    }

    /** Choosing: set another default, then pick a row for the commit screen. */
    @Test
    public void setDefaultAndChoose() throws Exception {
        AddressOperateActivity choose = Robolectric.buildActivity(AddressOperateActivity.class).setup().get();
        until(() -> choose.addressList != null && choose.addressList.size() == 2);
        choose.adapter.getView(0, null, null);
        choose.adapter.getView(1, null, null).findViewById(R.id.image_default).performClick();
        // The wait ends once the in-memory row 1 is marked default; the server store then shows
        // row 1 as 1 and row 0 as 0, so setting one default clears the other.
        until(() -> "1".equals(choose.addressList.get(1).isDefault));
        assertEquals("1", str(stored().get(1).getAsJsonObject(), "default"));
        assertEquals("0", str(stored().get(0).getAsJsonObject(), "default"));
        // Clicking the row itself, not its icon, returns that row to the caller with RESULT_OK
        // under RESULT_KEY_CHOOSE.
        choose.adapter.getView(1, null, null).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        AddressInfo picked = shadowOf(choose).getResultIntent().getParcelableExtra("RESULT_KEY_CHOOSE");
        assertEquals("李华", picked.consignee);
    }

    /** New address: saving waits for every field; a wrong mobile is refused by the server's message, a right one is stored. */
    @Test
    public void newAddress() throws Exception {
        AddressNewActivity form = Robolectric.buildActivity(AddressNewActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edit_text_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_text_phone)).setText("1380000");
        ((EditText) form.findViewById(R.id.edit_text_address)).setText("天河路1号");
        // Save stays disabled while the region is empty, even with the three text fields filled.
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());
        // Calling onDialogSelect directly fills the region as the picker dialog would; the
        // comma-joined value is later stored with a space, as "广东 广州".
        form.onDialogSelect("广东,广州");
        assertTrue(form.findViewById(R.id.btn_save).isEnabled());
        form.findViewById(R.id.btn_save).performClick();
        // The seven-digit mobile is refused: the loading dialog closes, the form stays open and
        // the store still holds two addresses.
        until(() -> !form.loadingDialog.isShowing());
        assertFalse(form.isFinishing());
        assertEquals(2, stored().size());
        ((EditText) form.findViewById(R.id.edit_text_phone)).setText("13800001111");
        form.findViewById(R.id.btn_save).performClick();
        // With an eleven-digit mobile the save succeeds, the form finishes and the new address is
        // appended at index 2.
        until(form::isFinishing);
        assertEquals("广东 广州", str(stored().get(2).getAsJsonObject(), "area"));
        AddressInfo made = shadowOf(form).getResultIntent().getParcelableExtra("RESULT_KEY");
        assertEquals("13800001111", made.mobile);
    }

    /** Managing from settings: edit a row's address, then delete it. */
    @Test
    public void editAndDelete() throws Exception {
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        until(() -> manage.addressList != null && manage.addressList.size() == 2);
        // The edit button on row 1 starts the edit screen, and next hands back that started
        // AddressEditActivity.
        manage.adapter.getView(1, null, null).findViewById(R.id.btn_edit).performClick();
        AddressEditActivity edit = next(manage, AddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_text_address)).setText("浦东新区世纪大道200号");
        edit.findViewById(R.id.btn_save).performClick();
        until(() -> "浦东新区世纪大道200号".equals(str(stored().get(1).getAsJsonObject(), "address")));
        manage.adapter.getView(1, null, null).findViewById(R.id.btn_edit).performClick();
        AddressEditActivity delete = next(manage, AddressEditActivity.class);
        delete.findViewById(R.id.text_delete).performClick();
        // Delete first asks for confirmation, and only the confirm view sends it. Afterwards one
        // address is left, the one that was at index 0.
        delete.confirmDialog.getConfirmView().performClick();
        until(() -> stored().size() == 1);
        assertEquals("王小明", str(stored().get(0).getAsJsonObject(), "consignee"));
    }
}
