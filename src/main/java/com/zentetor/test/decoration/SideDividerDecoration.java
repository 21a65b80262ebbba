/*
 * Adds dividers of one fixed width to chosen sides of each RecyclerView child, configured through
 * DividerBuilder. getItemOffsets reserves that width on each listed side. When a non-zero colour
 * was given, onDraw paints rectangles of that width just outside each child's bounds, inside the
 * reserved space. The builder's colour, sides, spacing and span count are copied into the
 * decoration once, at build time.
 */
package com.zentetor.test.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SideDividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerColor;

    private DividerSide[] sides;

    private int size;

    private int getSize() {
        return size;
    }

    private SideDividerDecoration(DividerBuilder builder) {
        dividerColor = builder.color;
        sides = builder.sides;
        size = builder.spacing;
        spanCount = builder.spanCount;
        // A colour of 0 leaves paint null. onDraw then draws nothing, but getItemOffsets still
        // reserves space.
        if (dividerColor != 0) {
            paint = new Paint();
            paint.setColor(dividerColor);
        }
    }

    public static DividerBuilder builder() {
        return new DividerBuilder();
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (paint != null) {
            int childCount = parent.getChildCount();

            // Sides form the outer loop, so a child with two sides gets one rectangle per side,
            // drawn in the order given to setSides.
            for (DividerSide direction : sides) {

                // i counts the children currently laid out, not adapter positions, so the
                // spanCount check below follows the visible order.
                for (int i = 0; i < childCount; i++) {
                    //得到每一个itemView
                    View view = parent.getChildAt(i);


                    float left = view.getLeft();
                    float top = view.getTop();
                    float bottom = view.getBottom();
                    float right = view.getRight();

                    // every spanCount-th item gets no divider
                    int realSize = ((spanCount == 0 ? true : (i + 1) % spanCount != 0) ? getSize() : 0);
                    switch (direction) {
                        case LEFT:
                            // Each rectangle sits outside the child. For LEFT it spans from left
                            // minus the width up to left, which is the gap that getItemOffsets
                            // left open on that side.
                            c.drawRect(left - realSize, top, left, bottom, paint);
                            break;
                        case TOP:
                            c.drawRect(left, top - realSize, right, top, paint);
                            break;
                        case RIGHT:
                            c.drawRect(right, top, right + realSize, bottom, paint);
                            break;
                        case BOTTOM:
                            c.drawRect(left, bottom, right, bottom + realSize, paint);
                            break;
                        default:
                            c.drawRect(left, bottom - realSize, right, bottom, paint);
                            break;

                    }
                }
            }
        }
    }

    private Paint paint;
    private int spanCount;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Each listed side gets the full size for every child, even where onDraw uses width 0. In
        // that case the gap stays but is not painted.
        for (DividerSide direction : sides) {
            switch (direction) {
                case LEFT:
                    outRect.left = getSize();
                    break;
                case TOP:
                    outRect.top = getSize();
                    break;
                case RIGHT:
                    outRect.right = getSize();
                    break;
                case BOTTOM:
                    outRect.bottom = getSize();
                    break;
                default:
                    outRect.bottom = getSize();
                    break;

            }
        }
    }

    public enum DividerSide {
        LEFT(0),
        TOP(1),
        RIGHT(2),
        BOTTOM(3);


    final int value;

        DividerSide(final int value) {
            this.value = value;
        }
    }


    public static class DividerBuilder {

        private int spanCount;

        private int color;

        private DividerSide[] sides;

        private int spacing;

        public DividerBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * The array is stored as passed. Calling this with no arguments gives no dividers and no
         * offsets, because both loops then run zero times.
         */
        public DividerBuilder setSides(DividerSide... directions) {
            sides = directions;
            return this;
        }

        public DividerBuilder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }


        public SideDividerDecoration build() {
            return new SideDividerDecoration(this);
        }

    }
}
