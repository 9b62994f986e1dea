// Stand-in for org.quanqi.circularprogress.CircularProgressView: a plain view that shows activity while visible as a
// rotating arc that grows and shrinks, redrawn every animation frame while shown.
package org.quanqi.circularprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class CircularProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final int mDefaultSize;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDefaultSize = (int) (40 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setColor(0xFF2196F3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultSize, widthMeasureSpec), resolveSize(mDefaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - mPaint.getStrokeWidth();
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mOval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        long now = AnimationUtils.currentAnimationTimeMillis();
        // One turn a second; the arc grows from 30 to 270 degrees and back every 1.5 s.
        float start = (now % 1000) * 360f / 1000f;
        float sweep = 30f + 240f * (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * (now % 1500) / 1500.0));
        canvas.drawArc(mOval, start, sweep, false, mPaint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
