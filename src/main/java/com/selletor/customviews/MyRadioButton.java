/*
 * A radio button that takes its font from the first FontView attribute, defaulting to 0 (p_bold).
 * It uses the same 0–3 font mapping as MyButton and applies the font during construction.
 */
package com.selletor.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import selletor.khatagram.R;

public class MyRadioButton extends AppCompatRadioButton {

    private int fontStyle = 0;

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FontView, 0, 0);
        try {

            fontStyle = a.getInteger(0, 0);
        } finally {
            // Recycling in finally releases the TypedArray on every path.
            a.recycle();

        }


        applyFont();
    }

    /**
     * Loads a fresh Typeface from the assets on each call. Any style value outside 0–3 sets a null
     * typeface.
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
