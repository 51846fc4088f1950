/*
 * A holder for clip drawing data: a path, a region, a bitmap, a colour and a stroke width. Only
 * the path and the region have setters, so the other values keep their initial state: black, a
 * null bitmap and zero width.
 */
package com.selletor.customviews;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;

public class ClipState {
  private Path path;
  private Bitmap bitmap;
  private int color = Color.BLACK;
  private Region region;
  private float strokeWidth;

  public int getColor() {
    return color;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public Path getPath() {
    return path;
  }

  public Region getRegion() {
    return region;
  }

  public float getStrokeWidth(){
    return strokeWidth;
  }

  public void setPath(Path path) {
    this.path = path;
  }

  public void setRegion(Region region) {
    this.region = region;
  }
}
