/*
 * Draws a pill-shaped card in layers: a white fill, then two soft radial glows whose centres move
 * with angles[0], a top inner shadow, a sweep-gradient rim and a faint bottom highlight. Its
 * position comes only from angles[0], so the drawable changes only when that slot is updated and
 * the view is invalidated.
 */
package com.lanrator.app;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

class AnimatedGlowDrawable extends Drawable {
    final HomeActivity activity;
    private final float[] angles;

    AnimatedGlowDrawable(HomeActivity activity, float[] angles) {
        this.activity = activity;
        this.angles = angles;
    }

    @Override
    public void draw(Canvas canvas) {
        float w = getBounds().width();
        float h = getBounds().height();
        // The corner radius is half the height, so the ends are semicircles; for example, h = 100
        // gives r = 50.
        float r = h / 2;

        RectF rect = new RectF(0, 0, w, h);

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawRoundRect(rect, r, r, bgPaint);

        double angle = angles[0];

        // (sin + 1) / 2 maps the angle into 0..1 and scales it to the bounds. Doubling the angle
        // for y makes each centre trace a figure-eight. At angle 0: x1 = w/2, y1 = h, x2 = w, y2 =
        // h/2.
        float x1 = (float) w * (float) ((Math.sin(angle) + 1) / 2);
        float y1 = (float) h * (float) ((Math.cos(angle * 2) + 1) / 2);

        float x2 = (float) w * (float) ((Math.cos(angle) + 1) / 2);
        float y2 = (float) h * (float) ((Math.sin(angle * 2) + 1) / 2);

        // The radius is 1.5 times the height, so each glow fades across most of the card instead
        // of leaving a small spot.
        float glowRadius = h * 1.5f;

        Paint blueGlow = new Paint();
        blueGlow.setStyle(Paint.Style.FILL);
        blueGlow.setAntiAlias(true);
        // The gradient runs from a semi-transparent colour at the centre to the same colour at
        // zero alpha. CLAMP keeps it fully transparent beyond glowRadius.
        blueGlow.setShader(new RadialGradient(x1, y1, glowRadius,
                Color.parseColor("#99084FFF"), Color.parseColor("#00084FFF"), Shader.TileMode.CLAMP));
        // Each glow fills the same rounded rect, so it stays inside the pill outline. It is drawn
        // over the white base and under the rim.
        canvas.drawRoundRect(rect, r, r, blueGlow);

        Paint purpleGlow = new Paint();
        purpleGlow.setStyle(Paint.Style.FILL);
        purpleGlow.setAntiAlias(true);
        purpleGlow.setShader(new RadialGradient(x2, y2, glowRadius,
                Color.parseColor("#99AA00FF"), Color.parseColor("#00AA00FF"), Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, r, r, purpleGlow);

        Paint shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(2f);
        shadowPaint.setAntiAlias(true);
        // This vertical gradient covers only the top third of the height. Below h/3, CLAMP holds
        // the transparent end colour, so only the top edge looks shaded.
        shadowPaint.setShader(new LinearGradient(0, 0, 0, h / 3,
                Color.parseColor("#26000000"), Color.parseColor("#00000000"), Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(1.5f, 2.5f, w - 1.5f, h - 1.5f), r, r, shadowPaint);

        Paint borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setAntiAlias(true);
        int[] borderColors = {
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
        // There are nine evenly spaced stops for the nine colours. The two arrays must have the
        // same length, or SweepGradient throws IllegalArgumentException.
        float[] positions = {0f, 0.125f, 0.25f, 0.375f, 0.5f, 0.625f, 0.75f, 0.875f, 1f};
        // The sweep is centred at the middle of the card (w/2, r) and starts at 3 o'clock, going
        // clockwise. Stops 0.625 to 0.75 (225° to 270°) are the brightest, which puts the
        // highlight along the upper-left and top.
        borderPaint.setShader(new SweepGradient(w / 2, r, borderColors, positions));
        // The inset of 1.5 is half of the 3-pixel stroke, so the whole stroke stays inside the
        // bounds.
        canvas.drawRoundRect(new RectF(1.5f, 1.5f, w - 1.5f, h - 1.5f), r, r, borderPaint);

        Paint pepperPaint = new Paint();
        pepperPaint.setStyle(Paint.Style.STROKE);
        pepperPaint.setStrokeWidth(2f);
        pepperPaint.setAntiAlias(true);
        // This highlight spans only the bottom 15 pixels, brightening from transparent to faint
        // white at the bottom edge.
        pepperPaint.setShader(new LinearGradient(0, h - 15, 0, h,
                Color.parseColor("#00FFFFFF"), Color.parseColor("#33FFFFFF"), Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(2.5f, 2.5f, w - 2.5f, h - 2.5f), r, r, pepperPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        // The area outside the rounded corners stays transparent, so the drawable cannot report
        // itself as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
