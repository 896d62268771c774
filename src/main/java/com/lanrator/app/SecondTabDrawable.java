/*
 * Paints the second tab's selected background: a frosted translucent pill built from a light fill
 * and three strokes, each later layer drawn over the earlier ones. Geometry is recomputed from the
 * bounds on each draw. Alpha and color filters passed in are ignored, since both setters do
 * nothing.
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

class SecondTabDrawable extends Drawable{

  final SecondTabClickListener owner;

  SecondTabDrawable(SecondTabClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void draw(Canvas canvas) {
    int w = getBounds().width();
    int h = getBounds().height();

    // A corner radius of half the height gives a full pill; h = 48 gives 24.
    float radius = h / 2f;
    float stroke = 3f;
    float half = stroke / 2f;

    // ✅ 1. SOFT frosted glass fill
    Paint glassFill = new Paint();
    glassFill.setStyle(Paint.Style.FILL);
    glassFill.setAntiAlias(true);
    glassFill.setColor(Color.parseColor("#1FFFFFFF"));
    canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, glassFill);

    // ✅ 2. Inner top shadow (inner border ring style)
    Paint innerShadow = new Paint();
    innerShadow.setStyle(Paint.Style.STROKE);
    innerShadow.setStrokeWidth(2f);
    innerShadow.setAntiAlias(true);
    // The stroke fades from 0x1A black at y 0 to clear at h/3 and is held clear below by CLAMP, so
    // only the top of the stroke is shaded.
    innerShadow.setShader(new LinearGradient(
      0, 0, 0, h / 3f,
      Color.parseColor("#1A000000"),
      Color.parseColor("#00000000"),
      Shader.TileMode.CLAMP));

    canvas.drawRoundRect(new RectF(half, half + 1, w - half, h - half),
      radius, radius, innerShadow);

    // ✅ 3. Uneven light ring
    Paint moonLight = new Paint();
    moonLight.setStyle(Paint.Style.STROKE);
    moonLight.setStrokeWidth(3f);
    moonLight.setAntiAlias(true);

    // The alphas around the turn are: 0x1A ≈ 10%, 0x66 = 40%, 0x4D ≈ 30%, two clear stops, 0xE6 ≈
    // 90%, opaque, 0x99 = 60%, then back to 10% so the ends match.
    int[] colors = new int[]{
            Color.parseColor("#1AFFFFFF"),
            Color.parseColor("#66FFFFFF"),
            Color.parseColor("#4DFFFFFF"),
            Color.parseColor("#00FFFFFF"),
            Color.parseColor("#00FFFFFF"),
            Color.parseColor("#E6FFFFFF"),
            Color.parseColor("#FFFFFF"),     // full white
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
            1f       // wrap
    };
    // Sweep angles start at three o'clock and run clockwise, so the opaque stop at 0.75 lands at
    // the top and the clear ones at 0.375–0.5 fall on the lower left and left.
    SweepGradient sgShader = new SweepGradient(w / 2f, h / 2f, colors, positions);
    moonLight.setShader(sgShader);

    canvas.drawRoundRect(new RectF(half, half, w - half, h - half),
      radius, radius, moonLight);

    // ✅ 4. Bottom shine
    Paint bottomShine = new Paint();
    bottomShine.setStyle(Paint.Style.STROKE);
    bottomShine.setStrokeWidth(2f);
    bottomShine.setAntiAlias(true);

    bottomShine.setShader(new LinearGradient(
      0, h - 15, 0, h,
      Color.parseColor("#00FFFFFF"),
      Color.parseColor("#33FFFFFF"),
      Shader.TileMode.CLAMP));

    // The stroke is inset by 2.5 on every side; because the gradient is clear above h − 15, only
    // the bottom arc of this stroke shows.
    canvas.drawRoundRect(new RectF(half + 1, half + 1, w - half - 1, h - half - 1),
      radius, radius, bottomShine);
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
