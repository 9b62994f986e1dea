/*
 * Draws the view's drawable clipped to a rounded rectangle, with x and y corner radii taken from
 * layout attributes or setRadius. A corner bitmask chooses which corners stay rounded.
 * onSizeChanged lays out a full-view rect and four quarter rects. On each draw, getBitmap and
 * setupShader turn the current drawable into a scaled bitmap shader. onDraw then fills the rounded
 * rect with that shader and paints square quarters over corners whose bit is clear. With no
 * drawable, normal ImageView drawing is used.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alrovo.freemusicmtv.tubemusicplayer.R;

/**
 * A round image with 2 radius width and height
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    /**
     * Corner radii in pixels along x and y; unequal values give elliptical corners. The
     * one-argument constructor keeps these 4 px defaults.
     */
    private int mRadiusWidth = 4;
    private int mRadiusHeight = 4;
    // corner bitmask: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right
    private int mRoundMode = 15;

    /**
     * Carries the bitmap shader, so any shape drawn with this paint shows the image clipped to
     * that shape.
     */
    private Paint mBitmapPaint;
    private BitmapShader mBitmapShader;
    private RectF mRoundRect, mTopLeftRect, mTopRightRect, mBottomLeftRect, mBottomRightRect;
    /**
     * Reused on every draw; setScale resets it, so only the latest scale applies.
     */
    private Matrix mMatrix;


    public RoundImageView(Context context) {
        super(context);

        mMatrix = new Matrix();
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
    }

    /**
     * Delegates with defStyle 0 so inflated views read the roundWidth and roundHeight attributes.
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mMatrix = new Matrix();
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);


        // obtain the width and height of radius
        TypedArray typeAtts = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
        mRadiusWidth = typeAtts.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundWidth, 4);
        mRadiusHeight = typeAtts.getDimensionPixelSize(R.styleable.RoundAngleImageView_roundHeight, 4);
        typeAtts.recycle();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        super.setColorFilter(cf);

        // mBitmapPaint is assigned only after super() returns, so a call made during superclass
        // construction would find it null. The filter is copied to this paint because onDraw draws
        // with it rather than through ImageView's own drawing.
        if (null != mBitmapPaint) {
            mBitmapPaint.setColorFilter(cf);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == getDrawable()) {
            super.onDraw(canvas);
        } else {
            // The shader is rebuilt from the current drawable on every draw, so a changed image
            // shows on the next redraw.
            setupShader();
            canvas.drawRoundRect(mRoundRect, mRadiusWidth, mRadiusHeight, mBitmapPaint);


            // draw four rectangles as the four non-rounded corner
            if ((mRoundMode & 1) != 1) {
                canvas.drawRect(mTopLeftRect, mBitmapPaint);
            }

            if ((mRoundMode & 2) != 2) {
                canvas.drawRect(mTopRightRect, mBitmapPaint);
            }

            if ((mRoundMode & 4) != 4) {
                canvas.drawRect(mBottomLeftRect, mBitmapPaint);
            }

            if ((mRoundMode & 8) != 8) {
                canvas.drawRect(mBottomRightRect, mBitmapPaint);
            }
        }
    }

    protected Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        Bitmap bitmap = null;

        if (null == drawable) {
            return null;
        }

        // A BitmapDrawable's bitmap is used directly; any other drawable is drawn into a new
        // ARGB_8888 bitmap on each call.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            bitmap = bd.getBitmap();
        } else {
            // Drawables without intrinsic size (a plain colour, say) report -1 here, which
            // createBitmap rejects, so they are rasterised at the view's size.
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Bounds are set first because a drawable draws into its bounds.
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }

        return bitmap;
    }

    private void setupShader() {
        Bitmap bmp = getBitmap();

        if (null != bmp) {
            mBitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            // The larger ratio makes the image cover the whole view, cropped right or bottom since
            // no translation is applied. For a 200x100 view and a 100x100 bitmap, the scale is
            // max(2, 1) = 2, so the image is drawn 200x200 and its lower half is cut off.
            float scale = Math.max(
                    getWidth() * 1.0f / bmp.getWidth(),
                    getHeight() * 1.0f / bmp.getHeight());

            mMatrix.setScale(scale, scale);

            mBitmapShader.setLocalMatrix(mMatrix);
            mBitmapPaint.setShader(mBitmapShader);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The five rects are allocated once and reused on later size changes.
        if (null == mRoundRect) {
            mRoundRect = new RectF();
            mTopLeftRect = new RectF();
            mTopRightRect = new RectF();
            mBottomLeftRect = new RectF();
            mBottomRightRect = new RectF();
        }

        // the RoundRect fill the whole view container
        mRoundRect.left = 0;
        mRoundRect.top = 0;
        mRoundRect.right = getWidth();
        mRoundRect.bottom = getHeight();

        // the top-left rectangle
        mTopLeftRect.left = mRoundRect.left;
        mTopLeftRect.top = mRoundRect.top;
        // Quarters split at the midpoint. For a 200x100 view, top-left is (0,0)-(100,50) and
        // bottom-right is (100,50)-(200,100).
        mTopLeftRect.right = (mRoundRect.right) / 2.f;
        mTopLeftRect.bottom = (mRoundRect.bottom) / 2.f;

        // the top-right rectangle
        mTopRightRect.left = (mRoundRect.right) / 2.f;
        mTopRightRect.top = mRoundRect.top;
        mTopRightRect.right = mRoundRect.right;
        mTopRightRect.bottom = (mRoundRect.bottom) / 2.f;

        // the bottom-left rectangle
        mBottomLeftRect.left = mRoundRect.left;
        mBottomLeftRect.top = (mRoundRect.bottom) / 2.f;
        mBottomLeftRect.right = (mRoundRect.right) / 2.f;
        mBottomLeftRect.bottom = mRoundRect.bottom;

        // the bottom-right rectangle
        mBottomRightRect.left = (mRoundRect.right) / 2.f;
        mBottomRightRect.top = (mRoundRect.bottom) / 2.f;
        mBottomRightRect.right = mRoundRect.right;
        mBottomRightRect.bottom = mRoundRect.bottom;
    }

    /**
     * Only a redraw is needed, since onDraw reads the radii directly and the rects do not depend
     * on them.
     */
    public void setRadius(int radiusWidth, int radiusHeight) {
        mRadiusWidth = radiusWidth;
        mRadiusHeight = radiusHeight;

        invalidate();
    }

    /**
     * set the rounded corner mode
     *
     * @param roundMode bitmask of rounded corners: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right
     */
    public void setRoundMode(int roundMode) {
        // onDraw tests only the low four bits, so higher bits have no effect.
        mRoundMode = roundMode;
        invalidate();
    }
}
