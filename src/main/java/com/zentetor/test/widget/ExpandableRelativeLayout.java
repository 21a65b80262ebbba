/*
 * Builds its own title row, collapsible content text, divider and arrow in code, styles them from
 * the ExpandableRelativeLayout attributes, and toggles the content when the title is tapped. The
 * content's natural height is captured once in onWindowFocusChanged, and its height is then forced
 * to 0. expandView and hideView animate the layout height between 0 and that value, together with
 * scaleY and an arrow rotation between 0 and -90 degrees. isExpand records the target state and is
 * set when an animation starts. ExpandListener hears when expansion starts and each frame of
 * expansion.
 */
package com.zentetor.test.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.utils.DensityUtil;
import com.zentetor.test.R;

public class ExpandableRelativeLayout extends RelativeLayout {

    /**
     * The RelativeLayout BELOW rules refer to these ids: the content sits below TITLE_ID and the
     * divider below CONTENT_ID, so the two must stay distinct.
     */
    private static final int TITLE_ID = 2;
    private static final int CONTENT_ID = 3;
    private TextView mTitleTv;
    private TextView mContentTv;
    private RelativeLayout.LayoutParams mContentTvParams;
    private ImageView mArrowImg;
    private Context mContext;
    private boolean isExpand = false;
    /**
     * 0 means the content has not been measured yet; onWindowFocusChanged and switchView both use
     * it as that flag.
     */
    private int mContentTvH = 0;
    private int mDuration = 500;
    /**
     * Pixels per dp, computed once so every size scales; at a density of 3 the 40 dp title row is
     * 120 px.
     */
    private int dpUnit;
    private ExpandListener mOnExpandListener;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        dpUnit = DensityUtil.dp2px(mContext, 1);
        mTitleTv = new TextView(mContext);
        mTitleTv.setId(TITLE_ID);
        // param
        RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpUnit * 40);
        // init
        mContentTv = new TextView(mContext);
        mContentTv.setId(CONTENT_ID);
        // param
        mContentTvParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placing the content below the title means its animated height pushes everything that
        // follows it.
        mContentTvParams.addRule(RelativeLayout.BELOW, TITLE_ID);

        // — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — 分隔线 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — —
        View mLineView = new View(mContext);
        // param
        LayoutParams paramLine = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpUnit);
        // The divider is anchored to the content, so it moves down and up as the content height
        // animates.
        paramLine.addRule(RelativeLayout.BELOW, CONTENT_ID);

        // — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — 右边的箭头 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — —
        mArrowImg = new ImageView(mContext);
        // param
        LayoutParams paramArrow = new LayoutParams(15 * dpUnit, 15 * dpUnit);
        // A 12 dp top margin on a 15 dp arrow in a 40 dp row puts the arrow's centre at 19.5 dp,
        // close to the row's middle.
        paramArrow.setMargins(0, 12 * dpUnit, 0, 0);
        // The arrow is right-aligned; the title's 40 dp right padding keeps its text from running
        // under the arrow.
        paramArrow.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — 标签属性 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — —

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ExpandableRelativeLayout);
        // The defaults below apply when the attribute is absent from the XML.
        int titleTextColor = typedArray.getColor(R.styleable.ExpandableRelativeLayout_titleTextColor, Color.parseColor("#333333"));
        float titleTextSize = typedArray.getFloat(R.styleable.ExpandableRelativeLayout_titleTextSize, 14);
        String titleText = typedArray.getString(R.styleable.ExpandableRelativeLayout_titleText);

        int contentTextColor = typedArray.getColor(R.styleable.ExpandableRelativeLayout_contentTextColor, Color.parseColor("#999999"));
        float contentTextSize = typedArray.getFloat(R.styleable.ExpandableRelativeLayout_titleTextSize, 12);
        String contentText = typedArray.getString(R.styleable.ExpandableRelativeLayout_contentText);

        // 0 when no arrowImage attribute is given, which leaves the arrow without an image.
        int arrowIcon = typedArray.getResourceId(R.styleable.ExpandableRelativeLayout_arrowImage, 0);

        // The attributes are released after all reads; the typed array must not be used after
        // this.
        typedArray.recycle();

        // — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — 设置属性 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — —

        // — — — — — — — — — — — — — — — — — — — — — — — — — — — 大标题属性 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — —

        mTitleTv.setText(titleText);
        // setTextSize with a float interprets the value in sp.
        mTitleTv.setTextSize(titleTextSize);
        mTitleTv.setTextColor(titleTextColor);
        mTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        mTitleTv.setPadding(0, 0, 40 * dpUnit, 0);
        mTitleTv.setLayoutParams(params);

        mTitleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchView();
            }
        });


        // — — — — — — — — — — — — — — — — — — — — — — — — — — — 内容属性 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — —
        mContentTv.setText(contentText);
        mContentTv.setTextSize(contentTextSize);
        mContentTv.setTextColor(contentTextColor);
        mContentTv.setLineSpacing(0, 1.2f);
        mContentTv.setPadding(0, 0, 0, 10 * dpUnit);
        mContentTv.setLayoutParams(mContentTvParams);

        // — — — — — — — — — — — — — — — — — — — — — — — — — — — 箭头 — — — — — — — — — — — —
        mArrowImg.setImageResource(arrowIcon);
        mArrowImg.setLayoutParams(paramArrow);
        // — — — — — — — — — — — — — — — — — — — — — — — — — — — 分隔线 — — — — — — — — — — — — — — — — — — — — — — — — — — — — — — —
        mLineView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        mLineView.setLayoutParams(paramLine);

        // Add order sets drawing order: the full-width title is added after the arrow, so it sits
        // on top and receives taps in the arrow area as well.
        addView(mArrowImg);
        addView(mTitleTv);
        addView(mContentTv);
        addView(mLineView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // This runs after layout, when getHeight reflects the wrapped text, and the guard stops
        // later focus changes from collapsing the content again. For example, it stores 180 px and
        // then sets the height to 0.
        if (mContentTvH == 0) {
            mContentTvH = mContentTv.getHeight();// 获取内容高度
            mContentTvParams.height = 0;// 设置隐藏
            mContentTv.setLayoutParams(mContentTvParams);
        }
    }

    private void switchView() {
        // This covers a tap that arrives before any focus-based measurement, while the content is
        // still wrap_content.
        if (mContentTvH == 0) {
            mContentTvH = mContentTv.getHeight();// 获取内容高度
        }
        // isExpand flips as soon as an animation starts, so a second tap during a running
        // animation starts the opposite one.
        if (isExpand) {
            hideView();
        } else {
            if (mOnExpandListener != null) {
                mOnExpandListener.onExpandStart();
            }
            expandView();
        }
    }

    private void expandView() {
        isExpand = true;
        // scaleY animates from 0 to 1 alongside the height change driven by the update listener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentTv, "scaleY", 0, 1);
        animator.setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Height is the fraction times the stored height; 180 px at a fraction of 0.5
                // gives 90 px. The params are reapplied on each frame to trigger a new layout.
                mContentTvParams.height = ((int) (animation.getAnimatedFraction() * mContentTvH));
                mContentTv.setLayoutParams(mContentTvParams);
                if (mOnExpandListener != null) {
                    // The listener receives the whole layout height minus the 40 dp title row; for
                    // example, 250 px total with a dpUnit of 3 reports 130.
                    mOnExpandListener.onExpandUpdate(ExpandableRelativeLayout.this, getHeight() - 40 * dpUnit);
                }
            }
        });
        animator.start();

        // The arrow turns from 0 to -90 degrees over the same duration as the content.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mArrowImg, "rotation", 0, -90);
        animator1.setDuration(mDuration);
        animator1.start();
    }

    /**
     * Public so callers can collapse the content from outside; no listener callback fires on
     * collapse.
     */
    public void hideView() {
        isExpand = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentTv, "scaleY", 1, 0);
        animator.setDuration(mDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The reverse of expand: a fraction of 0.25 leaves 135 of 180 px.
                mContentTvParams.height = ((int) ((1 - animation.getAnimatedFraction()) * mContentTvH));
                mContentTv.setLayoutParams(mContentTvParams);
            }
        });
        animator.start();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mArrowImg, "rotation", -90, 0);
        animator1.setDuration(mDuration);
        animator1.start();
    }

    public void setOnExpandListener(ExpandListener onExpandListener) {
        mOnExpandListener = onExpandListener;
    }

    /**
     * The value is interpreted in sp, as in initView.
     */
    public void setTitleSize(float size) {
        mTitleTv.setTextSize(size);
    }

    public void setTitleColor(int color) {
        mTitleTv.setTextColor(color);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setContentSize(float size) {
        mContentTv.setTextSize(size);
    }

    public void setContentColor(int color) {
        mContentTv.setTextColor(color);
    }

    public void setContent(String content) {
        mContentTv.setText(content);
    }

    /**
     * 设置展开收起动画时长，单位毫秒
     */
    public void setDuration(int duration) {
        // Only animators created after this call use the new duration.
        mDuration = duration;
    }

    /**
     * Reports the target state, which becomes true as soon as expansion starts rather than when it
     * ends.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public interface ExpandListener {

        void onExpandStart();

        /**
         * contentHeight is the layout height minus the 40 dp title row, so it also includes the
         * divider and padding.
         */
        void onExpandUpdate(View parent, int contentHeight);
    }

}
