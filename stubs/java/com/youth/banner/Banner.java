// Stand-in for the youth banner library's com.youth.banner.Banner: a support ViewPager of pages (image + title) that
// turns to the next page every delay ms while attached; a tap on a page reports its position to the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                // On the last page the next turn goes back to page 0, scrolling across every page
                // between; the real banner loops without end by padding its pager with a copy of a
                // page at each end.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            }
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
    }

    /** Every style shows the titles it is given, so the style changes nothing. */
    public void setBannerStyle(int bannerStyle) {
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        restartTurning();
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /** Replaces the pages: one per image, with the title of the same index (if any). */
    public void update(List<?> imageUrls, List<String> titles) {
        mImages = new ArrayList<>(imageUrls);
        mTitles = new ArrayList<>(titles);
        mPager.setAdapter(new PagesAdapter());
        mPager.setCurrentItem(0);
        restartTurning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void restartTurning() {
        mHandler.removeCallbacks(mTurn);
        if (isAttachedToWindow()) {
            mHandler.postDelayed(mTurn, mDelayTime);
        }
    }

    /**
     * Each page holds only the image and an optional title strip; this stub draws no indicator
     * dots, which the real banner shows by default.
     */
    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            if (mImageLoader != null) {
                View image = mImageLoader.createImageView(context);
                page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                mImageLoader.displayImage(context, mImages.get(position), image);
            }
            String title = position < mTitles.size() ? mTitles.get(position) : null;
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.WHITE);
                titleView.setBackgroundColor(0x66000000);
                titleView.setSingleLine(true);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                        getResources().getDisplayMetrics());
                titleView.setPadding(pad, pad / 2, pad, pad / 2);
                page.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM));
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
