/*
 * Clips the image to a rounded rectangle with 8 dp corners; the path is rebuilt whenever the
 * view's size changes and applied around the normal image drawing.
 */
package com.braviza.mmke.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of a chat message, drawn inside a rounded bubble.
 */
public class BubbleImageView extends AppCompatImageView {

    private static final float CORNER_DP = 8f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mCornerRadius;

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp to px: at density 2.0 the radius is 16 px.
        mCornerRadius = CORNER_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        // The path depends only on the size, so it is built here once per size change rather than
        // on every draw.
        mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the clip from reaching anything drawn after the image.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
