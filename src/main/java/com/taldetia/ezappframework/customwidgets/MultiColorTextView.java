/*
 * Builds styled text by appending spans: each appendText call wraps its piece in a colour span,
 * plus a bold span when asked, so earlier pieces keep their own styles.
 */
package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view whose text is appended piece by piece, each piece in its own colour.
 */
public class MultiColorTextView extends TextView {

    public MultiColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends the text in the given colour, bold if asked.
     */
    public void appendText(String text, int color, boolean bold) {
        SpannableString piece = new SpannableString(text);
        // Exclusive-exclusive spans cover only this piece, so text appended later does not take on
        // its colour or bold.
        piece.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            piece.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        append(piece);
    }
}
