/*
 * An autocomplete text field that shows a clear icon at its right edge while it has focus and
 * holds text; releasing a touch over that icon empties the field and notifies an optional
 * listener. setClearButton must be called first, because it loads the icon and installs the touch,
 * focus and text listeners. The focus and text listeners show or hide the icon through
 * updateClearDrawable.
 */
package at.mobility.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class ClearableAutoCompleteTextView extends AutoCompleteTextView implements TextWatcher {
    Drawable clearDrawable = null;

    private OnClickListener clearCallback;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setClearButton(int drawableRes) {
        Drawable drawable = getContext().getResources()
                .getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        clearDrawable = drawable;

        setOnTouchListener(new View.OnTouchListener() {
            final ClearableAutoCompleteTextView view = ClearableAutoCompleteTextView.this;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch released over the right compound drawable clears the text
                if (view.getCompoundDrawables()[2] != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The hit zone is a strip one icon wide just inside the right padding;
                        // e.g. width 400, right padding 16 and icon width 48 means a release at x
                        // above 336 clears.
                        if (event.getX() > view.getWidth() - view.getPaddingRight() - view.clearDrawable.getIntrinsicWidth()) {
                            clearText();
                            // Returning true consumes the release so it isn't handled as an
                            // ordinary tap; all other events return false and reach the text view.
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the icon, and regaining focus with text present shows it
                // again.
                updateClearDrawable();
            }
        });

        // The view listens to its own text changes; only onTextChanged does any work.
        this.addTextChangedListener(this);
    }

    public void clearText() {
        // setText triggers onTextChanged, which hides the icon because the text is now empty.
        setText("");
        if (clearCallback != null)
            clearCallback.onClick(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearDrawable();
    }

    private void removeClearDrawable() {
        this.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Shows the icon only when the text is non-empty and the view is focused; otherwise all four
     * compound drawables are set to null, including any set elsewhere.
     */
    final void updateClearDrawable() {
        if (this.getText().toString().length() > 0 && this.hasFocus())
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        else
            removeClearDrawable();
    }

    /**
     * The callback runs after the text has been cleared; null turns it off.
     */
    public void setClearCallback(OnClickListener callback) {
        clearCallback = callback;
    }
}
