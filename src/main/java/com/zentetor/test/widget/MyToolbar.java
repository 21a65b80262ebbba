/*
 * Builds a title bar from custom XML attributes: a centered title plus optional text and image
 * buttons on the left and right, over a background color. Each child view is created lazily the
 * first time its setter runs and reused after that, so calling a setter again only changes its
 * content. The constructor reads every attribute into fields and then calls init, which applies
 * them through the same public setters, tints any XML images and applies their padding. Taps on
 * the left or right views are passed to separately registered listeners together with the view
 * that was tapped.
 */
package com.zentetor.test.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.utils.DensityUtil;
import com.zentetor.test.R;

public class MyToolbar extends RelativeLayout {
    private OnClickLeftListener mOnClickLeftListener;
    private OnClickRightListener mOnClickRightListener;

    /**
     * Pixel size of 1dp. It must be set before initLeftImg or initRightImg runs, because image
     * widths are 50 * dp1; at a density of 3 that gives 150px.
     */
    private int dp1 ;   //1dp对应的像素值
    private TextView mTitleTv,mLeftTv,mRightTv;
    private ImageView mLeftImg,mRightImg;

    /**
     * Applied only when a TextView is created, so changing it afterwards would not recolor views
     * that already exist.
     */
    private int mTextColor; //统一TextView颜色

    private String mTitleText,mLeftText,mRightText;     //中间标题、左右文字
    private Drawable mLeftDrawable,mRightDrawable;      //左右图片
    private int mLeftImgTint,mRightImgTint;             //左右自定义图片颜色
    private int mLeftImgPadding,mRightImgPadding;       //左右自定义图片边距
    private int mBackground;    //背景颜色

    public MyToolbar(Context context) {
        this(context,null);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read into fields first because init, called at the end of this
        // constructor, works only from those fields; tints default to the white color resource and
        // the background to app_top.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        mTitleText = a.getString(R.styleable.MyToolbar_mtTitleText);
        mLeftText = a.getString(R.styleable.MyToolbar_mtLeftText);
        mRightText = a.getString(R.styleable.MyToolbar_mtRightText);

        mLeftDrawable = a.getDrawable(R.styleable.MyToolbar_mtLeftImg);
        mRightDrawable = a.getDrawable(R.styleable.MyToolbar_mtRightImg);
        mLeftImgTint = a.getColor(R.styleable.MyToolbar_mtLeftImgTint,context.getResources().getColor(R.color.white));
        mRightImgTint = a.getColor(R.styleable.MyToolbar_mtRightImgTint,context.getResources().getColor(R.color.white));
        mLeftImgPadding = a.getDimensionPixelOffset(R.styleable.MyToolbar_mtLeftImgPadding,0);
        mRightImgPadding = a.getDimensionPixelOffset(R.styleable.MyToolbar_mtRightImgPadding,0);
        mBackground = a.getColor(R.styleable.MyToolbar_mtBackgroundColor,getContext().getResources().getColor(R.color.app_top));
        init();
    }

    private void init(){
        //统一获得边距常量值
        dp1 = DensityUtil.dp2px(getContext(),1);
        mTextColor = getContext().getResources().getColor(R.color.white);
        setBackgroundColor(mBackground);

        if(!TextUtils.isEmpty(mTitleText)){
            setTitle(mTitleText);
        }
        if(!TextUtils.isEmpty(mLeftText)){
            setLeftTextView(mLeftText);
        }
        if(!TextUtils.isEmpty(mRightText)){
            setRightTextView(mRightText);
        }
        if(mLeftDrawable != null){
            setLeftImg(mLeftDrawable);
        }
        if(mRightDrawable != null){
            setRightImg(mRightDrawable);
        }
        // Overwrites the drawable set just above with a tinted wrapper; the wrapper is what the
        // ImageView ends up showing.
        if (mLeftDrawable != null) {
            //自定义着色器，需这样设置
            Drawable wrappedDrawable = DrawableCompat.wrap(mLeftDrawable);
            DrawableCompat.setTint(wrappedDrawable, mLeftImgTint);
            mLeftImg.setImageDrawable(wrappedDrawable);
        }
        if (mRightDrawable != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(mRightDrawable);
            DrawableCompat.setTint(wrappedDrawable, mRightImgTint);
            mRightImg.setImageDrawable(wrappedDrawable);
        }

        //自定义边距
        setLeftImgPadding(mLeftImgPadding);
        setRightImgPadding(mRightImgPadding);
    }

    /**
     * Each title setter runs initTitle first, so the TextView exists before setText is called.
     */
    public  void setTitle(@StringRes int resId){
        initTitle();
        mTitleTv.setText(resId);
    }

    public  void setTitle(CharSequence title){
        initTitle();
        mTitleTv.setText(title);
    }

    private void initTitle(){
        // The null check makes creation happen once; the title is centered in the parent at 16sp.
        if(null == mTitleTv){
            mTitleTv = new TextView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);

            mTitleTv.setLayoutParams(lp);

            mTitleTv.setTextSize(16);
            mTitleTv.setTextColor(mTextColor);
            addView(mTitleTv);
        }
    }

    public void setLeftTextView(@StringRes int resId) {
        initLeftTextView();
        mLeftTv.setText(resId);
    }

    public void setLeftTextView(CharSequence title) {
        initLeftTextView();
        mLeftTv.setText(title);
    }

    private void initLeftTextView(){
        if(null == mLeftTv){
            mLeftTv = new TextView(getContext());
            // Left and right text views are 70dp wide and as tall as the bar, with their text
            // centered in that box.
            LayoutParams lp = new LayoutParams(DensityUtil.dp2px(getContext(),70),LayoutParams.MATCH_PARENT);
            mLeftTv.setGravity(Gravity.CENTER);
            mLeftTv.setLayoutParams(lp);
            mLeftTv.setTextSize(15);
            mLeftTv.setTextColor(mTextColor);
            addView(mLeftTv);
            // The listener is read on each click, so a listener registered after the view was
            // created is still used.
            mLeftTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickLeftListener != null){
                        mOnClickLeftListener.onLeftClick(mLeftTv);
                    }
                }
            });
        }
    }

    public void setLeftImg(@DrawableRes int resId){
        initLeftImg();
        mLeftImg.setImageResource(resId);
    }

    /**
     * 有的时候我们不想使用系统捆绑的图片，想自己设置，那么可以使用下面的方式
     * @param drawable
     */
    public void setLeftImg(Drawable drawable){
        initLeftImg();
        mLeftImg.setImageDrawable(drawable);
    }

    private void initLeftImg(){
        if(null == mLeftImg){
            mLeftImg = new ImageView(getContext());
            // Has no alignment rule, so it sits at the parent's left edge, the same place as the
            // left text view.
            LayoutParams lp = new LayoutParams(50*dp1,LayoutParams.MATCH_PARENT);
            mLeftImg.setLayoutParams(lp);
            addView(mLeftImg);
            mLeftImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickLeftListener != null){
                        mOnClickLeftListener.onLeftClick(mLeftImg);
                    }
                }
            });
        }
    }

    //=========/右边start
    public void setRightTextView(@StringRes int resId){
        initRightTextView();
        mRightTv.setText(resId);
    }
    public void setRightTextView(CharSequence title){
        initRightTextView();
        mRightTv.setText(title);
    }

    private void initRightTextView(){
        if(null == mRightTv){
            mRightTv = new TextView(getContext());
            LayoutParams lp = new LayoutParams(DensityUtil.dp2px(getContext(),70),LayoutParams.MATCH_PARENT);
            // Pins this view to the right edge; the right image gets the same rule, so both occupy
            // that corner.
            lp.addRule(ALIGN_PARENT_RIGHT);

            mRightTv.setLayoutParams(lp);
            mRightTv.setGravity(Gravity.CENTER);
            mRightTv.setTextSize(15);
            mRightTv.setTextColor(mTextColor);
            addView(mRightTv);
            mRightTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickRightListener != null){
                        mOnClickRightListener.onRightClick(mRightTv);
                    }
                }
            });
        }
    }

    public void setRightImg(@DrawableRes int resId){
        initRightImg();
        mRightImg.setImageResource(resId);
    }

    public void setRightImg(Drawable drawable){
        initRightImg();
        mRightImg.setImageDrawable(drawable);
    }

    private void initRightImg(){
        if(null == mRightImg){
            mRightImg = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(50*dp1,LayoutParams.MATCH_PARENT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            mRightImg.setLayoutParams(lp);
            addView(mRightImg);
            mRightImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickRightListener != null){
                        mOnClickRightListener.onRightClick(mRightImg);
                    }
                }
            });
        }
    }
    //=========/右边end

    public void setLeftImgPadding(int padding){
        if (mLeftImg != null) {
            // Padding is applied inside the image view, so the image shrinks while its 50dp box
            // stays the same.
            mLeftImg.setPadding(padding,padding,padding,padding);
        }
    }
    public void setRightImgPadding(int padding){
        if (null != mRightImg) {
            // The right image is offset with margins on its layout params rather than padding,
            // which moves its box inside the bar.
            LayoutParams lp = (LayoutParams)mRightImg.getLayoutParams();
            lp.setMargins(padding,padding,padding,padding);
            mRightImg.setLayoutParams(lp);
        }
    }

    public  void setOnClickLeftListener(OnClickLeftListener mOnClickLeftListener) {
        this.mOnClickLeftListener = mOnClickLeftListener;
    }

    public void setOnClickRightListener(OnClickRightListener mOnClickRightListener) {
        this.mOnClickRightListener = mOnClickRightListener;
    }

    /**
     * Callbacks take a View so one handler can tell whether the text or the image on that side was
     * tapped.
     */
    public interface OnClickLeftListener{
        void onLeftClick(View view);
    }

    public interface OnClickRightListener{
        void onRightClick(View view);
    }
}
