/*
 * Paints the glass pill used as the plus layout's selected background: a faint fill, then three
 * strokes layered on top of it (a top shade, an angle-varying ring and a bottom shine). Sizes come
 * from the current bounds each time draw runs, and nothing is kept between draws.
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

class ProfileDrawable extends Drawable{

  final ProfileClickListener owner;

  ProfileDrawable(ProfileClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void draw(Canvas canvas) {
    int w = getBounds().width();
    int h = getBounds().height();

    // Half the height gives semicircular ends; for example, h = 56 gives radius 28.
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
    innerShadow.setShader(new LinearGradient(
    0, 0, 0, h / 3f,
    Color.parseColor("#1A000000"),
    Color.parseColor("#00000000"),
    Shader.TileMode.CLAMP));

    // The extra pixel at the top pushes the shade stroke down to y 1.5–3.5, partly below the 3px
    // ring, so it peeks out along the ring's inner top edge.
    RectF inner = new RectF(half, half + 1, w - half, h - half);
    canvas.drawRoundRect(inner, radius, radius, innerShadow);

    // ✅ 3. UNEVEN pearl reflection (not even ring)
    Paint outerGlow = new Paint();
    outerGlow.setStyle(Paint.Style.STROKE);
    outerGlow.setStrokeWidth(3f);
    outerGlow.setAntiAlias(true);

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

    // Colors follow angle, not position. Stop 0.75 points straight up from the center and holds
    // opaque white, and stop 0.625 (up-left) holds 90% white. The equal first and last stops meet
    // at three o'clock with no visible seam.
    SweepGradient sgShader = new SweepGradient(w / 2f, h / 2f, colors, positions);
    outerGlow.setShader(sgShader);

    canvas.drawRoundRect(new RectF(half, half, w - half, h - half),
    radius, radius, outerGlow);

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

    // The gradient reaches 0x33 white only over the last 15 pixels, so only the lower curve of
    // this 2.5-inset stroke lights up.
    RectF bottom = new RectF(half + 1, half + 1, w - half - 1, h - half - 1);
    canvas.drawRoundRect(bottom, radius, radius, bottomShine);
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
