/*
 * A text view whose font comes from the first FontView attribute. It defaults to 2, which maps to
 * p_regular, and otherwise uses the same 0–3 mapping as MyButton.
 */
package com.selletor.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import selletor.khatagram.R;

public class MyTextView extends AppCompatTextView {

    private int fontStyle = 0;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FontView, 0, 0);
        try {

            fontStyle = a.getInteger(0, 2);
        } finally {
            // Recycling in finally releases the TypedArray even if getInteger throws.
            a.recycle();

        }


        applyFont();
    }

    /**
     * Values outside 0–3 keep myTypeface null, and null is what reaches setTypeface.
     */
    public void applyFont() {
        Typeface myTypeface = null;

        if (fontStyle == 0) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/p_bold.ttf");
        } else if (fontStyle == 1) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/p_reg.ttf");
        }
        else if (fontStyle == 2) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/p_regular.ttf");
        }
        else if (fontStyle == 3) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/p_semibold.ttf");
        }
        setTypeface(myTypeface);
    }

}
