// Stand-in for com.taishi.library.Indicator (a "now playing" music indicator): a plain view that shows activity while
// visible as three bars rising and falling, redrawn every animation frame while shown.
package com.taishi.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class Indicator extends View {

    private static final int BAR_COUNT = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDefaultSize;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultSize = (int) (20 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFFE91E63);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = bottom - getPaddingTop();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Bars and gaps share the width: n bars, n - 1 gaps of half a bar.
        float bar = width / (BAR_COUNT + (BAR_COUNT - 1) * 0.5f);
        long now = AnimationUtils.currentAnimationTimeMillis();
        for (int i = 0; i < BAR_COUNT; i++) {
            double phase = 2 * Math.PI * ((now + i * 170) % 600) / 600.0;
            float level = 0.25f + 0.75f * (float) (0.5 + 0.5 * Math.sin(phase));
            float x = left + i * bar * 1.5f;
            canvas.drawRect(x, bottom - height * level, x + bar, bottom, mPaint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
