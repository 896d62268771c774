/*
 * Paints the third tab's selected background as a translucent glass pill: a faint full-size fill,
 * a top-shaded stroke, an uneven light ring and a bottom shine, drawn in that order from the
 * current bounds. It reports itself as translucent and ignores alpha and color-filter requests.
 */
package com.lanrator.app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

class ThirdTabDrawable extends Drawable{

  final ThirdTabClickListener owner;

  ThirdTabDrawable(ThirdTabClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void draw(Canvas canvas) {
    int w = getBounds().width();
    int h = getBounds().height();

    // A radius of half the height makes the ends semicircles whatever the width.
    float radius = h / 2f; // fully round
    float stroke = 3f;
    float half = stroke / 2f;

    // ✅ 1. SOFT glass fill (very light)
    Paint fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAntiAlias(true);
    fillPaint.setColor(Color.parseColor("#1FFFFFFF")); // subtle glass fill

    canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, fillPaint);

    // ✅ 2. Soft top inner shade (inside stroke glow)
    Paint innerShadow = new Paint();
    innerShadow.setStyle(Paint.Style.STROKE);
    innerShadow.setStrokeWidth(2f);
    innerShadow.setAntiAlias(true);
    // Shader coordinates are canvas pixels: black at 10% alpha at y 0 fades to clear at h/3 (for
    // example, y 16 for h = 48) and stays clear beyond that.
    innerShadow.setShader(new LinearGradient(
      0, 0, 0, h / 3f,
      Color.parseColor("#1A000000"),
      Color.parseColor("#00000000"),
      Shader.TileMode.CLAMP));

    RectF inner = new RectF(half, half + 1, w - half, h - half);
    canvas.drawRoundRect(inner, radius, radius, innerShadow);

    // ✅ 3. Uneven light ring
    Paint movePaint = new Paint();
    movePaint.setStyle(Paint.Style.STROKE);
    movePaint.setStrokeWidth(3f);
    movePaint.setAntiAlias(true);

    int[] colors = new int[]{
    Color.parseColor("#1AFFFFFF"),
    Color.parseColor("#66FFFFFF"),
    Color.parseColor("#4DFFFFFF"),
    Color.parseColor("#00FFFFFF"),
    Color.parseColor("#00FFFFFF"),
    Color.parseColor("#E6FFFFFF"),
    Color.parseColor("#FFFFFF"),
    Color.parseColor("#99FFFFFF"),
    Color.parseColor("#1AFFFFFF")
    };

    // The stops are evenly spaced, one per 45° of a clockwise turn from three o'clock. They must
    // match the colors in number and rise from 0 to 1.
    float[] positions = new float[]{
      0f,
      0.125f,
      0.25f,
      0.375f,
      0.5f,
      0.625f,
      0.75f,
      0.875f,
      1f
    };

    SweepGradient sgShader = new SweepGradient(w / 2f, h / 2f, colors, positions);
    movePaint.setShader(sgShader);

    // The rect is inset by half the 3px stroke on each side, so the ring's outer edge meets the
    // bounds.
    RectF moveRect = new RectF(half, half, w - half, h - half);

    canvas.drawRoundRect(moveRect, radius, radius, movePaint);

    // ✅ 4. Bottom subtle light
    Paint bottomShine = new Paint();
    bottomShine.setStyle(Paint.Style.STROKE);
    bottomShine.setStrokeWidth(2f);
    bottomShine.setAntiAlias(true);
    bottomShine.setShader(new LinearGradient(
      0, h - 15, 0, h,
      Color.parseColor("#00FFFFFF"),
      Color.parseColor("#33FFFFFF"),
      Shader.TileMode.CLAMP));

    // This rect sits one pixel further in than the ring, so the 2px shine overlaps the ring's
    // inner edge.
    RectF bottom = new RectF(half + 1, half + 1, w - half - 1, h - half - 1);
    canvas.drawRoundRect(bottom, radius, radius, bottomShine);
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  /**
   * TRANSLUCENT, because the fill is only about 12% opaque and the strokes are partly transparent.
   */
  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
