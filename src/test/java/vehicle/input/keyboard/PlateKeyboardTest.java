/*
 * Wires a plate field, its box view and the province keyboard by hand, as the vehicle dialog does,
 * then types through the key handler. One watcher switches between the province and letter
 * keyboards; another copies the text into the eight boxes. The second test lets focus show the
 * keyboard popup, which the field keeps as a tag.
 */
package vehicle.input.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.vehicle_input.VehicleEditText;
import com.meltavex.owner.widget.vehicle_input.VehicleInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plate keyboard as the vehicle dialog joins it: keys type into the field, the boxes mirror it. */
@RunWith(RobolectricTestRunner.class)
public class PlateKeyboardTest {

    @Test
    public void aProvinceThenLettersFillThePlateBoxesAndDeleteTakesTheLastBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleEditText edit = new VehicleEditText(activity, null);
        VehicleInputView inputView = new VehicleInputView(activity, null);
        ProvinceKeyboardView keyboardView = new ProvinceKeyboardView(activity);
        KeyboardActionHandler handler = new CustomKeyboardActionHandler(edit, edit, keyboardView);
        edit.addTextChangedListener(new KeyboardSwitchWatcher(keyboardView));
        inputView.editText = edit;
        edit.addTextChangedListener(new PlateTextWatcher(inputView));

        handler.onKey('粤', null);
        // after the province, the letters and digits
        assertSame(keyboardView.alternateKeyboard, keyboardView.getKeyboard());
        for (char key : "B12345D".toCharArray()) {
            handler.onKey(key, null);
        }
        // a full plate takes no more keys
        handler.onKey('X', null);
        // A province plus seven characters fills eight places, so the extra X is dropped and box
        // 7, the last, holds D.
        assertEquals("粤B12345D", edit.getText().toString());
        assertEquals("D", inputView.digitViews[7].getText().toString());
        // The icon is hidden on a full plate and comes back once a character is deleted.
        assertEquals(View.GONE, inputView.iconView.getVisibility());

        // -5 is the platform Keyboard's delete code; it removes the last character and clears its
        // box.
        handler.onKey(-5, null);
        assertEquals("粤B12345", edit.getText().toString());
        assertEquals("", inputView.digitViews[7].getText().toString());
        assertEquals(View.VISIBLE, inputView.iconView.getVisibility());
        // Seven more deletes empty the seven characters left, which sends the keyboard back to the
        // provinces.
        for (int i = 0; i < 7; i++) {
            handler.onKey(-5, null);
        }
        // an empty plate starts again on the provinces
        assertSame(keyboardView.defaultKeyboard, keyboardView.getKeyboard());
    }

    @Test
    public void theDoneKeyClosesTheKeyboardOnAFullPlate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleEditText edit = new VehicleEditText(activity, null);
        // The field gets the id under which the popup is stored as its tag, and it becomes the
        // activity's content before it asks for focus.
        edit.setId(R.id.vehicle_edit);
        activity.setContentView(edit);
        ProvinceKeyboardView keyboardView = new ProvinceKeyboardView(activity);
        KeyboardActionHandler handler = new CustomKeyboardActionHandler(edit, edit, keyboardView);
        edit.setOnFocusChangeListener(new EditFocusListener(edit, keyboardView));
        edit.requestFocus();
        // Running the main looper's queued work lets anything the focus change posted finish
        // before the popup is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = (PopupWindow) edit.getTag(R.id.vehicle_edit);
        assertTrue(popup.isShowing());

        for (char key : "粤B12345D".toCharArray()) {
            handler.onKey(key, null);
        }
        // After a full plate, the key code -3 closes the popup.
        handler.onKey(-3, null);
        assertFalse(popup.isShowing());
    }
}
