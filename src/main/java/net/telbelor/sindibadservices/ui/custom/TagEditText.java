/*
 * Every constructor installs the same focus listener, which rewrites the text through tidy() once
 * the field loses focus.
 */
package net.telbelor.sindibadservices.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field for menu / dish tags, typed as free text separated by commas (e.g. "pizza, couscous").
 * Callers read getText().toString() and send it as the `menu` field. When the field loses focus
 * the tags are tidied: trimmed, empty ones dropped, joined with ", ".
 */
public class TagEditText extends AppCompatEditText {

    public TagEditText(Context context) {
        super(context);
        init();
    }

    public TagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A View keeps a single focus-change listener, so setting another one elsewhere replaces
        // this tidying.
        setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && getText() != null) {
                String tidy = tidy(getText().toString());
                // The text is replaced only when tidying changes it, so an already tidy field
                // keeps its cursor and fires no text-change events.
                if (!tidy.equals(getText().toString())) {
                    setText(tidy);
                }
            }
        });
    }

    private static String tidy(String text) {
        StringBuilder out = new StringBuilder();
        // Example: " pizza,, couscous ," splits into " pizza", "" and " couscous "; the blank
        // piece is skipped and the result is "pizza, couscous". Empty input gives "".
        for (String tag : text.split(",")) {
            String trimmed = tag.trim();
            if (!trimmed.isEmpty()) {
                out.append(out.length() == 0 ? "" : ", ").append(trimmed);
            }
        }
        return out.toString();
    }
}
