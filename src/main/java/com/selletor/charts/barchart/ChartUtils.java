/*
 * Shared chart colours and spacing, plus conversions between dp and pixels based on the screen's
 * densityDpi.
 */
package com.selletor.charts.barchart;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;

public class ChartUtils {
   public static int darkColor = Color.parseColor("#303030");
   public static int grayColor = Color.parseColor("#808080");
   public static int defaultSpacing = 5;
   public static float dpToPx(float dp, Context context){
      // The scale factor is densityDpi divided by the 160 dpi baseline. For example, 10 dp at 480
      // dpi becomes 10 × 3 = 30 px.
      return (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
   }

   public static float pxToDp(float px, Context context){
      // This is the inverse of dpToPx: 30 px at 480 dpi becomes 10 dp.
      return (px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
   }
}
