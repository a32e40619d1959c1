/*
 * Turns keyboard key codes into edits of editText, the field being typed into, while targetEdit
 * decides layout switching and the length limit. onKey first classifies the code: layout switches
 * and keys rejected on a full plate stop there. Everything else falls through to delete, done,
 * cursor moves or character insertion. onKey casts this to CustomKeyboardActionHandler, so it
 * fails with ClassCastException for any other subclass. The remaining listener callbacks are
 * empty.
 */
package vehicle.input.keyboard;

import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

public abstract class KeyboardActionHandler implements KeyboardView.OnKeyboardActionListener {
    public EditText editText;

    public KeyboardActionHandler(EditText editText) {
        this.editText = editText;
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onKey(int primaryCode, int[] keyCodes) {
        boolean handled;
        CustomKeyboardActionHandler customKeyboardActionHandler = (CustomKeyboardActionHandler) this;
        // The plate is read before this key is applied, so the length checks see the plate as it
        // was.
        String plate = customKeyboardActionHandler.targetEdit.getText().toString();
        // 64578 and 646394 switch between the two keyboard layouts
        if (64578 == primaryCode) {
            ProvinceKeyboardView keyboardView = customKeyboardActionHandler.keyboardView;
            if (keyboardView.getKeyboard() != keyboardView.alternateKeyboard) {
                keyboardView.setKeyboard(keyboardView.alternateKeyboard);
            }
            handled = true;
        } else if (646394 == primaryCode) {
            ProvinceKeyboardView keyboardView = customKeyboardActionHandler.keyboardView;
            if (keyboardView.getKeyboard() != keyboardView.defaultKeyboard) {
                keyboardView.setKeyboard(keyboardView.defaultKeyboard);
            }
            handled = true;
        } else if (primaryCode != -5 && primaryCode != -3 && primaryCode != 1 && primaryCode != 2 && plate.length() >= 8) {
            // the plate is full: only delete, done and the cursor keys are still accepted
            handled = true;
        } else {
            // The code is narrowed to one UTF-16 char, so only codes up to 65535 map to their own
            // character.
            String keyLabel = String.valueOf((char) primaryCode);
            // after the province character comes first, switch to the alternate layout
            if ("京津渝沪冀晋辽吉黑苏浙皖闽赣鲁豫鄂湘粤琼川贵云陕甘青蒙桂宁新藏使领警学港澳".contains(keyLabel) && plate.length() == 0) {
                ProvinceKeyboardView keyboardView = customKeyboardActionHandler.keyboardView;
                if (keyboardView.getKeyboard() != keyboardView.alternateKeyboard) {
                    keyboardView.setKeyboard(keyboardView.alternateKeyboard);
                }
            }
            handled = false;
        }
        // Layout switches and rejected keys end here. A null editText also stops editing, though
        // the layout switch for a first province character has already happened.
        if (handled || editText == null) {
            return;
        }
        if (primaryCode == -5) {
            // Negative selection values are clamped to 0. A selected range is deleted as a whole;
            // otherwise one character before the cursor is removed, so a cursor at 3 removes index
            // 2.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            if (start != end) {
                editText.getText().delete(start, end);
            } else if (start > 0) {
                editText.getText().delete(start - 1, end);
            }
            return;
        }
        if (primaryCode == -3) {
            // Done (-3) closes the popup for the plate field.
            KeyboardUtils.dismissPopup(customKeyboardActionHandler.targetEdit, customKeyboardActionHandler.keyboardView.getContext());
            return;
        }
        // Codes 1 and 2 move the cursor one place left or right, and stop at either end of the
        // text.
        if (primaryCode == 1) {
            int selectionStart = editText.getSelectionStart();
            if (selectionStart > 0) {
                editText.setSelection(selectionStart - 1);
                return;
            }
            return;
        }
        if (primaryCode == 2) {
            int selectionStart = editText.getSelectionStart();
            if (selectionStart < editText.getText().length()) {
                editText.setSelection(selectionStart + 1);
                return;
            }
            return;
        }
        String keyText = Character.toString((char) primaryCode);
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Selection ends may be reversed, so they are ordered before replacing: start 5 and end 2
        // replace the range 2 to 5 with the key's character. With no selection, the character is
        // inserted at the cursor.
        int replaceStart = Math.min(start, end);
        int replaceEnd = Math.max(start, end);
        Editable text = editText.getText();
        int length = keyText.length();
        text.replace(replaceStart, replaceEnd, keyText, 0, length);
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onPress(int primaryCode) {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onRelease(int primaryCode) {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void onText(CharSequence charSequence) {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeDown() {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeLeft() {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeRight() {
    }

    @Override // android.inputmethodservice.KeyboardView.OnKeyboardActionListener
    public final void swipeUp() {
    }
}
