/*
 * Draws a static pill-shaped card in layers: a faint translucent-white fill, a top inner shadow, a
 * sweep-gradient rim and a bottom highlight. These are the same layers AnimatedGlowDrawable uses,
 * without the moving glows and white base.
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

class CardBackgroundDrawable extends Drawable {
    final HomeActivity activity;

    CardBackgroundDrawable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void draw(Canvas canvas) {
        float w = getBounds().width();
        float h = getBounds().height();
        // Half the height as the corner radius gives semicircular ends; for example, h = 80 gives
        // r = 40.
        float r = h / 2;

        RectF rect = new RectF(0, 0, w, h);
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#1FFFFFFF"));
        canvas.drawRoundRect(rect, r, r, bgPaint);

        Paint shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(2f);
        shadowPaint.setAntiAlias(true);
        // The shadow fades out over the top third of the height. The 2.5 top inset shifts its
        // stroke slightly downward.
        shadowPaint.setShader(new LinearGradient(0, 0, 0, h / 3,
                Color.parseColor("#1A000000"), Color.parseColor("#00000000"), Shader.TileMode.CLAMP));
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
        float[] positions = {0f, 0.125f, 0.25f, 0.375f, 0.5f, 0.625f, 0.75f, 0.875f, 1f};
        // The sweep is centred on the card middle with nine evenly spaced stops. The color and
        // position arrays must match in length, or SweepGradient throws.
        borderPaint.setShader(new SweepGradient(w / 2, r, borderColors, positions));
        // The inset of 1.5 equals half the 3-pixel stroke width, which keeps the rim inside the
        // bounds.
        canvas.drawRoundRect(new RectF(1.5f, 1.5f, w - 1.5f, h - 1.5f), r, r, borderPaint);

        Paint pepperPaint = new Paint();
        pepperPaint.setStyle(Paint.Style.STROKE);
        pepperPaint.setStrokeWidth(2f);
        pepperPaint.setAntiAlias(true);
        // The gradient covers only the last 15 pixels of height, so only the bottom edge is
        // lightened.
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
        return PixelFormat.TRANSLUCENT;
    }
}
