/*
 * Wraps the system InputMethodManager to hide the keyboard for a window or to request it for one
 * text field.
 */
package at.mobility.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtil {

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was opened. The token may be the window token of
        // any view in the window that has the keyboard.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * The field should already have focus.
     */
    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
