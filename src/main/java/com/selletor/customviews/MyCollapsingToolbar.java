/*
 * A collapsing toolbar that applies one asset font to both its collapsed and expanded titles. It
 * uses its own mapping (0 p_reg, 1 p_regular, 2 b_semibold, 3 b_bold), and the attribute defaults
 * to 1.
 */
package com.selletor.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import selletor.khatagram.R;

public class MyCollapsingToolbar extends CollapsingToolbarLayout {

    private int fontStyle = 0;

    public MyCollapsingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FontView, 0, 0);
        try {

            fontStyle = a.getInteger(0, 1);
        } finally {
            // Recycling in finally releases the TypedArray even if the read fails.
            a.recycle();

        }


        applyFont();
    }

    public void applyFont() {
        Typeface myTypeface = null;

        if (fontStyle == 0) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/p_reg.ttf");
        } else if (fontStyle == 1) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/p_regular.ttf");
        }
        else if (fontStyle == 2) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/b_semibold.ttf");
        }
        else if (fontStyle == 3) {
            myTypeface = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/b_bold.ttf");
        }
        // Both title states receive the same typeface, so the font does not change as the toolbar
        // collapses. Values outside 0–3 pass null to both setters.
        setCollapsedTitleTypeface(myTypeface);
        setExpandedTitleTypeface(myTypeface);
    }

}
