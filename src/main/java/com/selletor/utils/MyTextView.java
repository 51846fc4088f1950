/*
 * Text view that picks one of four bundled fonts from its XML font style attribute when it is
 * inflated.
 */
package com.selletor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import selletor.khatagram.R;

public class MyTextView extends AppCompatTextView {
    private int fontStyle;
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray= context.getTheme().obtainStyledAttributes(attrs,R.styleable.FontView, 0,0);
        try {
            // Reads index 0 of the FontView attributes. When the attribute is unset it defaults to
            // 2, the p_regular font.
            fontStyle=typedArray.getInteger(0,2);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading it throws.
            typedArray.recycle();
        }
        applyFont();
    }
    public void applyFont(){
        // A style outside 0 to 3 leaves typeface null, and setTypeface(null) falls back to the
        // default font. Each call reads the asset again; nothing is cached here.
        Typeface typeface=null;
        if(fontStyle==0)
            typeface=Typeface.createFromAsset(getContext().getAssets(),"fonts/p_bold.ttf");
        else if(fontStyle==1) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/p_reg.ttf");
        }
        else if(fontStyle==2) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/p_regular.ttf");
        }
        else if(fontStyle==3) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/p_semibold.ttf");
        }

        setTypeface(typeface);

    }
}
