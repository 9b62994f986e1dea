/*
 * Paints a bitmap, or a solid color when no usable bitmap is given, inside a rounded rectangle or
 * circle, with an optional inner stroke and an overlay cover on top. Instances come from with(...)
 * followed by BuildTask.build, which picks the constructor and then applies stroke, alpha and
 * corner settings. Each draw paints fill, stroke and cover in that order, all inside
 * getDrawingBounds, which shrinks the bounds by padding and stroke width. The bitmap's
 * fit-and-center matrix and the filter-mode paint setup are computed on the first draw only.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class RoundCornerDrawable extends Drawable {

    /**
     * LIGHT multiplies colors by the tint color; BLACK_WHITE turns the bitmap and stroke color
     * gray; a null mode lets setColorFilter apply.
     */
    public enum FilterMode {
        LIGHT,
        BLACK_WHITE
    }

    //切图shape
    public enum ClipMode {
        //圆角矩形（默认） or 圆形
        ROUND,
        CIRCLE;
    }

    private Paint mCoverPaint;
    /**
     * drawCover paints the overlay only while this is true.
     */
    private boolean mCoverVisible;

    private Paint mStrokePaint;
    private FilterMode mFilterMode;
    private Paint mBitmapPaint;
    private BitmapShader mBitmapShader;
    private Matrix mBitmapMatrix;
    private boolean mStrokeVisible;

    //图片
    private Bitmap mBitmap;

    // color filter tinted color
    private int mTintColor = Color.WHITE;

    //padding
    private int mPaddingLeft = 0;
    private int mPaddingTop = 0;
    private int mPaddingRight = 0;
    private int mPaddingBottom = 0;

    //corner radius
    private int mCornerRadius = 0;

    //切图shape
    private ClipMode mClipMode = ClipMode.ROUND;

    /**
     * Set on the first draw, so later bounds or filter changes do not re-run the shader matrix or
     * the filter-mode setup.
     */
    private boolean mShaderAdjusted = false;

    private RoundCornerDrawable(Bitmap bitmap, ClipMode clipMode, FilterMode mode, int tintColor) {
        init(clipMode, mode, tintColor);
        // In BLACK_WHITE mode the gray copy is what gets drawn; otherwise the caller's bitmap is
        // used directly.
        if (mode == FilterMode.BLACK_WHITE) {
            mBitmap = convertToBlackWhite(bitmap);
        } else {
            mBitmap = bitmap;
        }

        // CLAMP repeats the edge pixels, which fills any letterbox area left when the bitmap is
        // fitted inside the bounds.
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapPaint.setShader(mBitmapShader);

    }

    /**
     * With no shader, the fill paint paints this plain color and adjustBitmapShader skips the
     * matrix step.
     */
    private RoundCornerDrawable(int color, ClipMode clipMode, FilterMode mode, int tintColor) {
        init(clipMode, mode, tintColor);
        mBitmapPaint.setColor(color);
    }

    private void init(ClipMode clipMode, FilterMode mode, int tintColor) {
        mFilterMode = mode;
        mTintColor = tintColor;
        mClipMode = clipMode;
        mCoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // OVERLAY blends the cover with what is already drawn instead of painting over it.
        mCoverPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setDither(true);
    }

    /**
     * In BLACK_WHITE mode the color itself is grayed; in LIGHT mode a lighting filter multiplies
     * it by the tint at draw time; with no mode any stroke filter is cleared. A redraw is
     * requested only when the stored color changes.
     */
    public void setStrokeColor(int newColor) {
        if (mFilterMode == FilterMode.BLACK_WHITE) {
            newColor = covertToBlackWhite(newColor);
        } else if (mFilterMode == FilterMode.LIGHT) {
            mStrokePaint.setColorFilter(new LightingColorFilter(mTintColor, 0));
        } else {
            mStrokePaint.setColorFilter(null);
        }
        if (mStrokePaint.getColor() != newColor) {
            mStrokePaint.setColor(newColor);
            invalidateSelf();
        }
    }

    /**
     * The width also shrinks getDrawingBounds, so a wider stroke makes the fill smaller.
     */
    public void setStrokeWidth(float strokeWidth) {
        mStrokePaint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    public void setStrokeVisible(boolean visible) {
        if (mStrokeVisible != visible) {
            mStrokeVisible = visible;
            invalidateSelf();
        }
    }

    public void setRoundCorner(int radius) {
        mCornerRadius = radius;
        invalidateSelf();
    }

    /**
     * Affects both fill and stroke but does not request a redraw; in LIGHT mode the first draw
     * replaces the fill alpha with the tint's alpha.
     */
    @Override
    public void setAlpha(int alpha) {
        mBitmapPaint.setAlpha(alpha);
        mStrokePaint.setAlpha(alpha);
    }

    public void setStrokAlpha(int alpha) {
        mStrokePaint.setAlpha(alpha);
    }

    public void setFillAlpha(int alpha) {
        mBitmapPaint.setAlpha(alpha);
    }

    /**
     * Ignored whenever a filter mode is set, since adjustBitmapShader manages the fill filter in
     * that case.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        if (mFilterMode == null) {
            mBitmapPaint.setColorFilter(cf);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Fill first, then the stroke over its edge, then the cover over both.
     */
    @Override
    public void draw(Canvas canvas) {
        drawBitmap(canvas);
        drawStroke(canvas);
        drawCover(canvas);
    }

    private void adjustBitmapShader() {
        if (!mShaderAdjusted) {
            mShaderAdjusted = true;
            if (mBitmap != null) {
                if (mBitmapMatrix == null) {
                    mBitmapMatrix = new Matrix();
                } else {
                    mBitmapMatrix.reset();
                }

                RectF rect = new RectF(getDrawingBounds());
                // Fits the whole bitmap inside the bounds and centers it: bounds of 200x100 with a
                // 400x400 bitmap give scale min(0.5, 0.25) = 0.25, a 100x100 image, and an x
                // offset of (200 - 100) / 2 = 50 from the left.
                float scale = Math.min(rect.width() / mBitmap.getWidth(), rect.height() / mBitmap.getHeight());
                mBitmapMatrix.postScale(scale, scale);

                mBitmapMatrix.postTranslate(rect.left + (rect.width() - mBitmap.getWidth() * scale) / 2f, rect.top + (rect.height() - mBitmap.getHeight() * scale) / 2f);
                mBitmapShader.setLocalMatrix(mBitmapMatrix);
                mBitmapPaint.setShader(mBitmapShader);
            }

            // LIGHT multiplies each channel by the tint and takes the tint's alpha, so the default
            // white tint leaves colors and opacity as they are.
            if (mFilterMode == FilterMode.LIGHT) {
                mBitmapPaint.setColorFilter(new LightingColorFilter(mTintColor, 0));
                mBitmapPaint.setAlpha(Color.alpha(mTintColor));
            } else if (mFilterMode != null) {
                // With no filter mode, a filter set through setColorFilter is kept.
                mBitmapPaint.setColorFilter(null);
            }
        }
    }

    private void drawBitmap(Canvas canvas) {
        int restoreCount = canvas.save();

        adjustBitmapShader();

        RectF bound = getDrawingBounds();
        if (mClipMode == ClipMode.ROUND) {
            canvas.drawRoundRect(bound, mCornerRadius, mCornerRadius, mBitmapPaint);
        } else if (mClipMode == ClipMode.CIRCLE) {
            // The radius is the smaller half-side truncated to whole pixels: a 101x80 area gives
            // 40.
            int radius = (int) Math.min(bound.width() / 2f, bound.height() / 2f);
            canvas.drawCircle(bound.centerX(), bound.centerY(), radius, mBitmapPaint);
        } else {
            // Reached only when clipMode is null, which draws an unclipped rectangle.
            canvas.drawRect(bound, mBitmapPaint);
        }

        canvas.restoreToCount(restoreCount);
    }

    private void drawStroke(Canvas canvas) {
        if (mStrokeVisible) {
            drawShape(canvas, mStrokePaint, new RectF(getDrawingBounds()));
        }
    }

    private void drawShape(Canvas canvas, Paint paint, RectF bound) {
        int restoreCount = canvas.save();
        // Strokes are centered on the path, so insetting by half the width keeps the whole line
        // inside bound; a width of 4 insets by 2.
        bound.inset(paint.getStrokeWidth() / 2f, paint.getStrokeWidth() / 2f);
        if (mClipMode == ClipMode.ROUND) {
            canvas.drawRoundRect(bound, mCornerRadius, mCornerRadius, paint);
        } else if (mClipMode == ClipMode.CIRCLE) {
            int radius = (int) Math.min(bound.width() / 2f, bound.height() / 2f);
            canvas.drawCircle(bound.centerX(), bound.centerY(), radius, paint);
        } else {
            canvas.drawRect(bound, paint);
        }

        canvas.restoreToCount(restoreCount);
    }

    private void drawCover(Canvas canvas) {
        if (mCoverVisible) {
            int restoreCount = canvas.save();

            RectF bound = getDrawingBounds();
            if (mClipMode == ClipMode.ROUND) {
                canvas.drawRoundRect(bound, mCornerRadius, mCornerRadius, mCoverPaint);
            } else if (mClipMode == ClipMode.CIRCLE) {
                int radius = (int) Math.min(bound.width() / 2f, bound.height() / 2f);
                canvas.drawCircle(bound.centerX(), bound.centerY(), radius, mCoverPaint);
            } else {
                canvas.drawRect(bound, mCoverPaint);
            }

            canvas.restoreToCount(restoreCount);
        }
    }

    /**
     * Shrinks getBounds by padding plus the full stroke width on every side; with bounds 0..100
     * and a stroke of 4 the fill area is 4..96, and drawShape then centers the stroke on 6..94, so
     * it covers 4..8 over the fill's edge.
     */
    private RectF getDrawingBounds() {
        Rect boundRect = getBounds();
        RectF bound = new RectF();

        // Negative widths are clamped to 0 and fractional widths are truncated, so 2.7 counts as
        // 2.
        int borderSize = (int) Math.max(0f, mStrokePaint.getStrokeWidth());
        bound.left = boundRect.left + mPaddingLeft + borderSize;
        bound.top = boundRect.top + mPaddingTop + borderSize;
        bound.right = boundRect.right - mPaddingRight - borderSize;
        bound.bottom = boundRect.bottom - mPaddingBottom - borderSize;

        return bound;
    }

    /**
     * Returns a new ARGB_8888 grayscale copy that keeps each pixel's alpha, or null for a null or
     * recycled bitmap.
     */
    public static Bitmap convertToBlackWhite(Bitmap bmp) {
        Bitmap newBmp = null;
        if (bmp == null || bmp.isRecycled()) {
            return newBmp;
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                int pixel = pixels[width * i + j];
                int alpha = Color.alpha(pixel);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                // Weighted luminance: pure red 255 gives (int)(0.3 * 255) = 76.
                pixel = (int) (0.3 * red + 0.59 * green + 0.11 * blue);
                pixel = Color.argb(alpha, pixel, pixel, pixel);
                pixels[width * i + j] = pixel;
            }
        }

        newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }

    /**
     * Same weighting for one color; opaque pure green gives gray (int)(0.59 * 255) = 150, with
     * alpha kept.
     */
    public static int covertToBlackWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int gray = (int) (0.3 * red + 0.59 * green + 0.11 * blue);
        return Color.argb(alpha, gray, gray, gray);
    }

    /**
     * A BitmapDrawable's own bitmap is returned; other drawables are rendered once at their
     * intrinsic size, using RGB_565 only when they report opaque. A null drawable, or one without
     * a positive intrinsic size, yields null. Rendering resets the drawable's bounds as a side
     * effect.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        Bitmap bmp = null;
        if (drawable instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (w > 0 && h > 0) {
                bmp = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmp);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.draw(canvas);
            }
        }
        return bmp;
    }

    public static BuildTask with(Drawable drawable) {
        return with(drawable2Bitmap(drawable));
    }

    public static BuildTask with(Bitmap bitmap) {
        BuildTask task = new BuildTask();
        task.bitmap = bitmap;
        return task;
    }

    public static class BuildTask {
        private Bitmap bitmap;
        /**
         * Left null here, which means the built drawable has no filter mode.
         */
        private FilterMode filterMode;
        private ClipMode clipMode = ClipMode.ROUND;
        private int cornerRadius = 0;
        private int tintColor = Color.WHITE;
        private int color;
        private boolean strokeSet = false;
        private int strokeWidth = 0;
        private int strokeColor = 0;
        // -1 leaves the paint's alpha unchanged
        private int alpha = -1;
        private int strokeAlpha = -1;
        private int fillAlpha = -1;

        private BuildTask() {

        }

        public BuildTask clipMode(ClipMode mode) {
            clipMode = mode;
            return this;
        }

        public BuildTask roundCorner(int corner) {
            cornerRadius = corner;
            return this;
        }

        public BuildTask strokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            strokeSet = true;
            return this;
        }

        /**
         * A null or recycled bitmap falls back to the solid-color constructor. The stroke is made
         * visible only when strokeColor was called. The shared alpha is applied before the stroke
         * and fill alphas so those override it, and any value outside 0..255, such as the default
         * -1, is skipped.
         */
        public RoundCornerDrawable build() {
            RoundCornerDrawable dw;
            if (bitmap != null && !bitmap.isRecycled()) {
                dw = new RoundCornerDrawable(bitmap, clipMode, filterMode, tintColor);
            } else {
                dw = new RoundCornerDrawable(color, clipMode, filterMode, tintColor);
            }

            if (strokeSet) {
                dw.setStrokeWidth(strokeWidth);
                dw.setStrokeColor(strokeColor);
                dw.setStrokeVisible(true);
            }

            if (alpha >= 0 && alpha <= 255) {
                dw.setAlpha(alpha);
            }

            if (strokeAlpha >= 0 && strokeAlpha <= 255) {
                dw.setStrokAlpha(strokeAlpha);
            }

            if (fillAlpha >= 0 && fillAlpha <= 255) {
                dw.setFillAlpha(fillAlpha);
            }

            dw.setRoundCorner(cornerRadius);

            return dw;
        }
    }

}
