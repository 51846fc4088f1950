/*
 * A button that picks one of four asset fonts from an integer attribute set in XML layouts. The
 * constructor reads the first FontView attribute, which defaults to 0 (p_bold), and then applies
 * the font at once.
 */
package com.selletor.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import selletor.khatagram.R;

public class MyButton extends AppCompatButton {

    private int fontStyle = 0;

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FontView, 0, 0);
        try {

            fontStyle = a.getInteger(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();

        }


        applyFont();
    }

    /**
     * Each call loads a new Typeface from the assets. A value outside 0–3 leaves myTypeface null,
     * and null is what gets passed to setTypeface.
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
