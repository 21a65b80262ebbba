/*
 * A GradientDrawable that gives touch feedback in one of two modes, chosen by rippleEnabled. With
 * ripple on, draw paints its own rounded rect in currentColor and clips a circle in rippleColor to
 * it. On ACTION_UP a runnable on the main thread grows that circle by rippleSpeed every 2 ms until
 * the radius reaches shapeWidth. With ripple off, touches swap the inherited fill between
 * backgroundColor on down and highlightColor on up, and draw reapplies the corner radii. setSize
 * must be called first, because bounds stays null until then and no background rect is drawn.
 */
package com.solvotec.shapebuttonlib;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

public class TouchFeedbackDrawable extends GradientDrawable {
    private boolean rippleEnabled;

    /**
     * Pixels added to the radius on each animation step; at speed 10 and width 300 the ripple
     * takes 30 steps.
     */
    private int rippleSpeed = 10;
    private Paint paint;

    private int alpha = 0xFF;//默认值不透明度
    private int baseColor = Color.TRANSPARENT;//填充颜色

    private static final int DEFAULT_SELECTED_COLOR = Color.YELLOW;

    private float touchX;
    private float touchY;
    private float rippleRadius;
    /**
     * True while the runnable grows the radius; down, move and up leave the touch point alone
     * while it is set.
     */
    private boolean animating;
    private RectF bounds;
    private Handler handler;


    /**
     * Zero means draw uses the four per-corner values from setRadii instead of one radius.
     */
    private float cornerRadius = 0;
    private int backgroundColor = Color.GRAY;
    private int strokeWidth;
    private int strokeColor;
    private int highlightColor = DEFAULT_SELECTED_COLOR;

    private int rippleColor = Color.GRAY;
    private int shapeWidth;
    private int shapeHeight;

    /**
     * Each run redraws and, while the radius is below shapeWidth, grows it and reposts itself.
     * With width 100 and speed 10, ten runs raise the radius 0 to 100, then an eleventh resets the
     * radius and point to 0.
     */
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();

            if (rippleRadius < shapeWidth) {
                animating = true;
                rippleRadius += rippleSpeed;

                handler.postDelayed(animationRunnable, 2);
            } else {
                animating = false;
                rippleRadius = 0;
                touchX = 0;
                touchY = 0;
            }
        }
    };

    /**
     * Ripple-mode background fill: backgroundColor after down, highlightColor after up.
     */
    private int currentColor;
    private int radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft;

    public TouchFeedbackDrawable() {
        handler = new Handler(Looper.getMainLooper());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void draw(Canvas canvas) {
        if(rippleEnabled){
            if (null==canvas){
                return;
            }

            canvas.save();


            // The offscreen layer lets SRC_ATOP below limit the circle to pixels the rounded rect
            // already covers, keeping the ripple inside the shape.
            int checkpoint = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            paint.setColor(currentColor);


            // Draw the background roundRect.
            if (bounds != null) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            paint.setColor(rippleColor);
            canvas.drawCircle(touchX, touchY, rippleRadius, paint);

            // Leaves the paint in SRC mode, which the next frame's background rect is drawn with.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

            canvas.restoreToCount(checkpoint);
        }
        else {
            super.draw(canvas);
            // The per-corner values are passed as x/y pairs in top-left, top-right, bottom-right,
            // bottom-left order; because super.draw already ran, they show from the next draw.
            if (cornerRadius == 0) {
                setCornerRadii(new float[]{this.radiusTopLeft, this.radiusTopLeft, this.radiusTopRight, this.radiusTopRight, this.radiusBottomRight, this.radiusBottomRight, this.radiusBottomLeft, this.radiusBottomLeft});
            } else {
                applyCornerRadius(cornerRadius);

            }
        }
    }

    /**
     * Only stores the values; draw applies them when cornerRadius is 0.
     */
    public void setRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.radiusTopLeft = topLeft;
        this.radiusTopRight = topRight;
        this.radiusBottomRight = bottomRight;
        this.radiusBottomLeft = bottomLeft;
    }

    /**

     * 触摸反馈处理

     * @param event

     */
    public void handleTouch(MotionEvent event) {
        // Every event requests a redraw, including ones the switch ignores.
        invalidateSelf();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_UP:
                onTouchUp(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_HOVER_EXIT:
                currentColor = highlightColor;
                break;

            case MotionEvent.ACTION_MASK:
                currentColor = Color.RED;
                break;

            // Cancel clears only the touch point; colors and a running animation stay as they are.
            case MotionEvent.ACTION_CANCEL:
                resetRipple();
                break;

            default:
                break;
        }
    }
    /**

     * 触摸按下
     * @param x x轴坐标

     * @param y y轴坐标

     */
    private void onTouchDown(float x, float y) {
        if (rippleEnabled) {
            // A down during an animation is ignored, so the circle keeps growing from its old
            // center.
            if (!animating) {
                currentColor = backgroundColor;

                touchX = x;
                touchY = y;

                rippleRadius = 0;
            }
        }

        else {
            // Non-ripple mode changes the inherited GradientDrawable fill and stroke instead of
            // currentColor.
            setColor(backgroundColor);
            setStroke(strokeWidth, strokeColor);
        }
    }
    /**

     * 触摸移动

     * @param x x轴坐标

     * @param y y轴坐标

     */
    private void onTouchMove(float x, float y) {
        if (!animating) {
            touchX = x;
            touchY = y;
        }
    }
    /**

     * 触摸放起

     * @param x x轴坐标

     * @param y y轴坐标

     */
    private void onTouchUp(float x, float y) {

        if (rippleEnabled) {
            if (!animating) {
                touchX = x;
                touchY = y;
                // The animation starts on up, from the radius of 0 that the down set.
                handler.post(animationRunnable);

            }
            // The highlight color is applied even while an earlier ripple is still animating.
            currentColor = highlightColor;
        }
        else {
            setColor(highlightColor);
            setStroke(strokeWidth, strokeColor);
        }
    }
    /**

     * 重置

     */
    private void resetRipple() {
        touchX = 0;
        touchY = 0;
    }

    public void setSize(int shapeWidth, int shapeHeight) {
        this.shapeWidth = shapeWidth;
        this.shapeHeight = shapeHeight;

        // Before this call shapeWidth is 0, so the runnable stops on its first run and no ripple
        // grows.
        bounds = new RectF(0, 0, this.shapeWidth, this.shapeHeight);
    }

    public void setDrawCornerRadius(float radius) {
        this.cornerRadius = radius;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setHighlightColor(int color) {
        // Updates both the ripple-mode fill and the inherited fill at once.
        highlightColor = color;
        currentColor = highlightColor;
        setColor(color);
    }

    public void setStrokeStyle(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;

        setStroke(strokeWidth, strokeColor);
    }

    public void applyCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // A zero only stores 0 without changing the inherited radius, so draw switches to the
        // per-corner values.
        if (cornerRadius != 0) {
            super.setCornerRadius(cornerRadius);
        }
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public void setRippleSpeed(int rippleSpeed) {
        this.rippleSpeed = rippleSpeed;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        this.alpha = alpha;
        applyPaintAlpha();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    public void setRippleEnabled(boolean rippleEnabled) {
        this.rippleEnabled = rippleEnabled;
    }


    /**

     *更新画笔透明度

     */
    private void applyPaintAlpha() {
        paint.setColor(baseColor);//为画笔指定的填充颜色

        if (alpha != 255) {//颜色透明度不为255
            // The paint's alpha is scaled by alpha/255; with setAlpha(128), a paint alpha of 200
            // becomes 100 after the int cast.
            int paintAlpha = (int) (paint.getAlpha() * (alpha / 255f));//计算画笔最终透明度
            paint.setAlpha(paintAlpha);//为画笔指定透明度
        }
    }
    @Override
    public int getOpacity() {
        // Reads the paint's current alpha, which draw and applyPaintAlpha both change, so the
        // result follows the last color set on the paint.
        int baseAlpha = paint.getAlpha(); //画笔透明度


        if (baseAlpha == 0xFF) {//画笔完全不透明
            return PixelFormat.OPAQUE;//不透明
        } else if (baseAlpha == 0) {
            return PixelFormat.TRANSPARENT;
        }

        return PixelFormat.TRANSLUCENT;//半透明
    }
    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // The filter goes only to this class's paint, not to the inherited drawing, so it affects
        // only the ripple-mode path.
        if (paint.getColorFilter() != colorFilter) {
            paint.setColorFilter(colorFilter);
        }
    }
}
