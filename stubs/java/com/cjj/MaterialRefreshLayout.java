// Stand-in for com.cjj.MaterialRefreshLayout: a FrameLayout around scrollable content. Pulling the content down more
// than 80dp while it is at its top calls onRefresh once and shows a small progress circle at the top until
// finishRefresh().
package com.cjj;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import org.quanqi.circularprogress.CircularProgressView;

public class MaterialRefreshLayout extends FrameLayout {

    private final int mTouchSlop;
    private final float mRefreshDistance;
    private final CircularProgressView mProgress;
    private MaterialRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = 80 * density;
        mProgress = new CircularProgressView(context);
        mProgress.setVisibility(GONE);
        LayoutParams params = new LayoutParams((int) (36 * density), (int) (36 * density),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (8 * density);
        addView(mProgress, params);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void finishRefresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            });
            return;
        }
        mRefreshing = false;
        mProgress.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackPull(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also takes the gestures no child took (true on ACTION_DOWN), so that the rest of them come here.
        trackPull(ev);
        return true;
    }

    private void trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mRefreshing && ev.getY() - mDownY > mTouchSlop && !contentCanScrollUp()) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging && !mRefreshing && ev.getY() - mDownY > mRefreshDistance) {
                    startRefresh();
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mProgress) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    private void startRefresh() {
        mRefreshing = true;
        mProgress.setVisibility(VISIBLE);
        bringChildToFront(mProgress);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }
}
