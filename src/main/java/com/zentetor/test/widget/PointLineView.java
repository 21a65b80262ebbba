/*
 * Draws a dotted line of filled circles, horizontal by default or vertical when isVerticalLine is
 * set. Color, radius, gap between dots and padding on each side come from XML attributes, and
 * radius and gap default to 2dp. onMeasure fixes the thickness across the line from the radius and
 * padding, and onDraw steps the dot centers along the line's length.
 */
package com.zentetor.test.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zentetor.test.R;

/**
 * <p>自定义绘制 实心圆点组成的虚线（横向或竖向） </p>
 */

public class PointLineView extends View {

    Paint mPaint;
    private int pointColor = Color.WHITE;
    private int linePaddingLeft,linePaddingRight,linePaddingTop,linePaddingBottom;
    /**
     * pointRadius is each dot's radius and pointMiddle the empty space between neighboring dots,
     * both in pixels.
     */
    private int pointRadius,pointMiddle;
    private boolean isVerticalLine;

    private Context mContext;

    public PointLineView(Context context) {
        this(context,null);
    }

    public PointLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.PointLineView,defStyleAttr,0);
        pointColor = typedArray.getColor(R.styleable.PointLineView_pointColor,Color.WHITE);
        linePaddingLeft = typedArray.getDimensionPixelOffset(R.styleable.PointLineView_linePaddingLeft,0);
        linePaddingRight = typedArray.getDimensionPixelOffset(R.styleable.PointLineView_linePaddingRight,0);
        linePaddingTop = typedArray.getDimensionPixelOffset(R.styleable.PointLineView_linePaddingTop,0);
        linePaddingBottom = typedArray.getDimensionPixelOffset(R.styleable.PointLineView_linePaddingBottom,0);
        pointRadius = typedArray.getDimensionPixelOffset(R.styleable.PointLineView_pointRadius,dp2px(context,2));
        pointMiddle = typedArray.getDimensionPixelOffset(R.styleable.PointLineView_pointMiddle,dp2px(context,2));

        isVerticalLine = typedArray.getBoolean(R.styleable.PointLineView_isVerticalLine,false);

        typedArray.recycle();
        initPaint();
    }

    private int dp2px(Context context,float dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 2dp at density 1.5 is 3.0 +
        // 0.5, giving 3px.
        return (int) (dp * scale+0.5f);     //+0.5是4舍5入的意思
    }

    private void initPaint(){
        // 初始化画笔
        mPaint = new Paint();
        // 设置抗锯齿
        mPaint.setAntiAlias(true);
        // 设置填充颜色
        mPaint.setColor(pointColor);
        // 设置实心
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 自定义控件都需要实现测量的方法
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        //此处没有走 resolveSize方法，因而没有处理spec可能的三种模式
        // 宽
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 获取xml/代码中设置的高度
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The spec sizes are taken as they are, whatever their mode; the other side is three radii
        // plus padding, so radius 6px without padding gives 18px.
        if (!isVerticalLine) {  //宽满
            setMeasuredDimension(width, pointRadius * 3 + linePaddingBottom + linePaddingTop);
        } else {
            setMeasuredDimension(pointRadius * 3 + linePaddingLeft + linePaddingRight, height);
        }
    }

    /** 绘制线样式 */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取圆心的x坐标
        int centerX = getWidth() / 2;
        // 获取圆心的y坐标
        int centerY = getHeight() / 2;
        // 半径
        int radius = pointRadius;

        if (!isVerticalLine) {  //宽满
            // 画实心圆
            for (int i = radius * 2 + linePaddingLeft;i < getWidth() - linePaddingRight;i = i + radius * 2 + pointMiddle) {
                canvas.drawCircle(i, centerY, radius, mPaint);
            }
        } else {    //画竖线
            for (int i = radius * 2 + linePaddingTop;i < getHeight() - linePaddingBottom;i = i + radius * 2 + pointMiddle) {
                canvas.drawCircle(centerX,i, radius, mPaint);
            }
        }
    }
}
