/*
 * Drives the address screens end to end. addresses() opens the list the way Settings does, rows()
 * waits for that list to settle on a given row count, and fillAndSave() completes the add form
 * through the region wheel dialog and waits for the form to close. The first test adds two
 * addresses, moves the default with a row's radio, checks the server's copy, then cancels one
 * delete and confirms another. The second taps save on a form with bad fields and checks the hint
 * toast each gap brings. Lists are rebuilt after each change, so every check reads a freshly
 * loaded list.
 */
package com.sytarel.timeprints.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.mydialog.AddressDialog;
import com.sytarel.timeprints.mview.wheelView.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressesTest extends MineTestSupport {

    /** The address list as Settings opens it. */
    static AddressManageActivity addresses() {
        // The "addressFlag" extra set to "SettingFlag" selects the Settings entry to the list,
        // which every test in this class uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class)
                .putExtra("addressFlag", "SettingFlag");
        return Robolectric.buildActivity(AddressManageActivity.class, intent).setup().get();
    }

    /** The list once it shows the given number of rows (0: the empty view). */
    static ListView rows(AddressManageActivity list, int count) {
        ListView view = list.findViewById(R.id.addresslist);
        // A count of 0 is read from the empty view rather than from the child count, which is also
        // 0 before anything has loaded. For other counts the adapter must be set as well, so a
        // list still loading does not pass early.
        waitUntil(() -> count == 0 ? list.findViewById(R.id.empty).getVisibility() == View.VISIBLE
                : view.getAdapter() != null && view.getChildCount() == count);
        return view;
    }

    /** Fills the form, picking the region on the wheels, and saves. */
    static void fillAndSave(AddAddressActivity form, String name, int province, int district) {
        type(form, R.id.et_add_name, name);
        type(form, R.id.et_add_phone, "13800138000");
        form.findViewById(R.id.et_add_address).performClick();
        // Tapping the address field opens the region wheel dialog, which must be an AddressDialog
        // before its province and district wheels are turned.
        Dialog wheels = ShadowDialog.getLatestDialog();
        assertTrue(wheels instanceof AddressDialog);
        ((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) wheels.findViewById(R.id.id_district)).setCurrentItem(district);
        // title_right confirms the wheels' picks into the address field; for example, province 1
        // and district 1 read back as "上海市 上海市 徐汇区".
        wheels.findViewById(R.id.title_right).performClick();
        type(form, R.id.et_add_address_detail, "建国路1号");
        type(form, R.id.et_add_email, "100020");
        // The toast is cleared so that the toast read after saving can only come from this save.
        ShadowToast.reset();
        aMomentLater();
        form.findViewById(R.id.tv_save).performClick();
        // Returns only once the form finishes, which happens after a successful save, so callers
        // pass fields that pass validation.
        waitUntil(form::isFinishing);
    }

    static String text(ListView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    @Test
    public void addressesAreAddedWithTheRegionWheelsMadeDefaultAndDeleted() {
        newUser();
        AddressManageActivity list = addresses();
        rows(list, 0);
        list.findViewById(R.id.tv_add).performClick();
        AddAddressActivity form = startedFrom(list, AddAddressActivity.class);
        fillAndSave(form, "张三", 1, 1);
        // The field shows the wheel labels, while the saved row checked below reads a different
        // city part for the same pick, so the two strings are asserted separately.
        assertEquals("上海市 上海市 徐汇区", text(form, R.id.et_add_address));
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());

        list = addresses();
        ListView view = rows(list, 1);
        assertEquals("张三", text(view, 0, R.id.list_address_item_person_name));
        assertEquals("上海市 市辖区 徐汇区 建国路1号", text(view, 0, R.id.list_address_item_address_name));
        // The first saved address comes back as the default.
        assertTrue(((RadioButton) view.getChildAt(0).findViewById(R.id.radiobutton)).isChecked());

        // a second address saved with the default switch left off does not become the default
        aMomentLater();
        list.findViewById(R.id.tv_add).performClick();
        fillAndSave(startedFrom(list, AddAddressActivity.class), "李四", 0, 0);
        // The list is rebuilt instead of reused, so it reloads after the second save.
        list = addresses();
        view = rows(list, 2);
        assertEquals("李四", text(view, 1, R.id.list_address_item_person_name));
        assertFalse(((RadioButton) view.getChildAt(1).findViewById(R.id.radiobutton)).isChecked());

        // the radio makes it the default, on the server too
        view.getChildAt(1).findViewById(R.id.radiobutton).performClick();
        // Waits on the server's second address rather than on the screen, so the default change is
        // confirmed before the list is reopened.
        waitUntil(() -> serverAddresses().get(1).getIsDefault());
        view = rows(addresses(), 2);
        // Only one row stays checked: the first address loses its default.
        assertFalse(((RadioButton) view.getChildAt(0).findViewById(R.id.radiobutton)).isChecked());
        assertTrue(((RadioButton) view.getChildAt(1).findViewById(R.id.radiobutton)).isChecked());

        // delete: cancelled on the first row, confirmed on the second
        view.getChildAt(0).findViewById(R.id.tv_del).performClick();
        // Cancel on row 0 must leave both addresses; only okBtn on row 1 deletes, leaving "张三" as
        // the single server address.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        view.getChildAt(1).findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        waitUntil(() -> serverAddresses().size() == 1);
        assertEquals("张三", serverAddresses().get(0).getAddressee());
    }

    @Test
    public void theFormChecksItsFieldsBeforeSaving() {
        newUser();
        // Built without the Settings extra, since only validation is exercised and nothing gets
        // saved.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        View save = form.findViewById(R.id.tv_save);
        type(form, R.id.et_add_name, "张三");
        type(form, R.id.et_add_phone, "12345");
        type(form, R.id.et_add_address_detail, "建国路1号");
        type(form, R.id.et_add_email, "100020");
        save.performClick();
        // With the region still empty, that check fires first, before the bad phone "12345" is
        // reported.
        assertEquals(form.getString(R.string.hint_address_empty_pncnd), ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.et_add_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.title_right).performClick();
        // Confirming the untouched wheels picks their first entries, giving "北京市 北京市 东城区".
        assertEquals("北京市 北京市 东城区", text(form, R.id.et_add_address));
        aMomentLater();
        save.performClick();
        // With the region filled, the phone check is next, and "12345" is rejected.
        assertEquals(form.getString(R.string.hint_address_error_phone), ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_add_phone, "13800138000");
        type(form, R.id.et_add_email, "10002");
        aMomentLater();
        save.performClick();
        // The five-digit "10002" is refused, while the six-digit "100020" saves in the other test.
        assertEquals(form.getString(R.string.hint_address_error_zipcode), ShadowToast.getTextOfLatestToast());
        // No save got through, so the form is still open.
        assertFalse(form.isFinishing());
    }
}
