/*
 * Text span that applies a typeface and a color loaded from the app's fonts assets. Typefaces are
 * kept in a static LRU cache of 12, keyed by file name. Spans built with the same name therefore
 * share one Typeface instead of reloading the asset.
 */
package com.selletor.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.collection.LruCache;

public class CustomTypefaceSpan extends MetricAffectingSpan {

    /** A cache for previously loaded typefaces. */
    private static LruCache<String, Typeface> typefaceCache = new LruCache<>(12);
    private Typeface typeface;
    private int color;

    public CustomTypefaceSpan(Context context, String typefaceName,int color) {
        if((typeface= typefaceCache.get(typefaceName)) == null) {
            // The application context's assets are used, so the span does not keep a reference to
            // the caller's context.
            typeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), String.format("fonts/%s",typefaceName));

            // Cache the loaded Typeface
            typefaceCache.put(typefaceName,typeface);
        }
        this.color = color;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        // Measuring with the same typeface as drawing keeps text widths right. Otherwise line
        // breaks would be computed for the default font.
        p.setTypeface(typeface);
        p.setColor(color);
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
        tp.setColor(color);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

    }

}
