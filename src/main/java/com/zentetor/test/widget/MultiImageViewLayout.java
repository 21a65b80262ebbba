/*
 * Shows a list of image URLs either as one large image or as a grid of square thumbnails, loading
 * each with Glide and reporting taps with the image's list position. setList sizes cells from the
 * shared MAX_WIDTH and rebuilds the children through initView. Until a width is known, initView
 * adds only a placeholder so that onMeasure can capture an exact width and call setList again.
 * Multi-image cells are pooled ImageViews, reused once their row layout has been cleared, while a
 * single image always uses one cached ImageView.
 */
package com.zentetor.test.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.fansonlib.utils.DensityUtil;
import com.zentetor.test.R;

import java.util.ArrayList;
import java.util.List;

public class MultiImageViewLayout extends LinearLayout implements View.OnTouchListener{

    /** 最大宽度  */
    public static  int MAX_WIDTH=0;
    /** 所用图片集合  */
    private List<String> imagesList ;
    /** 单张图的最大宽高  */
    private int pxOneMaxWandH;
    /**
     * These stay null until initImageLayoutParams runs, which setList does only after MAX_WIDTH is
     * positive, so no grid is built before that.
     */
    private LayoutParams onePicPara;
    private LayoutParams morePara;
    private LayoutParams rowPara;
    /** 第一列图片的参数 */
    private LayoutParams moreParaColumnFirst;
    /** 多图时每张图的宽高 */
    private int pxMoreWandH = 0;
    /** 多图之间填充 */
    private int pxImagePadding = DensityUtil.dp2px(getContext(),3);
    /** 每行最多数 */
    private int mMaxPerRowCount = 3;
    /** 单张图ImageView的缓存，避免重复创建 */
    private ImageView mImageViewCache;
    /** 多张图ImageView容器 */
    private List<ImageView> mImageViews = new ArrayList<ImageView>();

    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MultiImageViewLayout(Context context) {
        this(context, null);
    }

    public MultiImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the list, recomputes sizes if the width is known, then rebuilds all children; an
     * empty list clears the view and adds nothing.
     */
    public void setList(List<String> list)  throws IllegalArgumentException{
        if (list == null ) {
            throw new IllegalArgumentException("图片集合不能为空");
        }
        imagesList = list;
        if(MAX_WIDTH > 0){
            // Three cells and two gaps fill the width, and one image may take two thirds; with
            // MAX_WIDTH 300 and a 9px gap, cells are (300 - 18) / 3 = 94px and the single image is
            // at most 200px.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }

        initView();
    }

    /**
     * 在测绘组件大小的流程中，组件父视图对组件宽高都是有要求的，要么不能大于某值，要么是定值（类似100dp或者fill_parent)，前者称为AT_MOST,后者称为EXACTLY。
     * 测绘的流程是这样的：从根View开始设置一个测量标准，然后一颗一颗子树挨个去询问，父视图每次告诉子视图，你最大可以是多少，你必须是多少或者你可以随便是多少。
     * 这就是我们在定制View的时候，要首先对Mode进行筛选的原因。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_WIDTH is only assigned when measureWidth returns a positive value, which only the
        // EXACTLY branch can give, so the view needs a fixed or match_parent width for any image
        // to appear.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                //保证这个全局变量只被赋值一次
                if (imagesList != null && imagesList.size() > 0) {
                    // Calling setList here rebuilds the children with real sizes, replacing the
                    // placeholder that initView added.
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Reads the mode and size from the width spec; only EXACTLY passes its size through.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        //获取了测量的模式和尺寸
        int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        switch (modeWidth) {
            case MeasureSpec.AT_MOST:{
                //这表示View为wrap_content
                result = Math.min(0, sizeWidth);
                break;
            }
            case MeasureSpec.EXACTLY:{
                //这表示View为match_parent或者填的是精确数字100dp，以sizeWidth为准
                result = sizeWidth;
                break;
            }
            case MeasureSpec.UNSPECIFIED:{
                //这表示未限制大小
                result = 0;
                break;
            }
        }
        return result;
    }
    /**
     * 初始化layout参数
     */
    private void initImageLayoutParams() {
        onePicPara = new LayoutParams(pxOneMaxWandH, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Emptying the rows first detaches the pooled ImageViews, so their getParent() becomes
        // null and getImageViewFromCache can reuse them.
        removeAllChild(this);
        if(MAX_WIDTH == 0){
            //为了触发onMeasure()来测量MultiImageView的最大宽度，MultiImageView的宽设置为match_parent
            addView(new View(getContext()));
            return;
        }

        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        if (imagesList.size() == 1) {
            addView(getImageViewFromCache(0, false));
        } else {
            //遍历row
            int size = imagesList.size();
            // Four images are laid out as a 2 by 2 grid; every other count uses rows of three.
            if (size == 4) {
                mMaxPerRowCount = 2;
            } else {
                mMaxPerRowCount = 3;
            }
            // Rounded-up division: 5 images with 3 per row give 1 + 1 = 2 rows.
            int rows = size / mMaxPerRowCount + (size % mMaxPerRowCount > 0?1:0);
            for (int row = 0; row < rows; row++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if(row != 0){
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                //遍历column，每行多少图
                int columns = size % mMaxPerRowCount == 0? mMaxPerRowCount:size % mMaxPerRowCount ;
                if(row != rows - 1){
                    //不是最后一行
                    columns = mMaxPerRowCount;
                }
                addView(rowLayout);
                // Index of this row's first image in imagesList, so row 1 of a three-column grid
                // starts at position 3.
                int rowOffset = row * mMaxPerRowCount;

                for (int column = 0; column < columns; column++) {
                    int position = column + rowOffset;
                    rowLayout.addView(getImageViewFromCache(position, true));
                }
            }
        }
    }
    /**
     * 删除所有child
     */
    private void removeAllChild(ViewGroup view){
        // Only ViewGroup children, which are the row layouts, are emptied; the single image and
        // the placeholder are removed directly by removeAllViews.
        for(int i = 0;i < view.getChildCount();i++){
            if (getChildAt(i) instanceof ViewGroup) {
                ((ViewGroup) getChildAt(i)).removeAllViews();
            }
        }
        removeAllViews();
    }



    /**
     * 取得显示指定位置图片的ImageView，多图时复用未挂载的ImageView
     */
    private ImageView getImageViewFromCache(int position, boolean multiImageModel) {
        ImageView imageView = null;

        if (multiImageModel) {
            // Takes the first pooled view with no parent; a new CENTER_CROP view is created and
            // pooled only when none is free.
            for(int i = 0; i< mImageViews.size(); i++){
                if(mImageViews.get(i).getParent() == null){
                    imageView = mImageViews.get(i);
                    break;
                }
            }
            if(imageView == null){
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageViews.add(imageView);
            }
            // First-column cells have no left margin and the others get the gap as a left
            // margin; set on every use, as a pooled view may come back at another column.
            imageView.setLayoutParams( (position % mMaxPerRowCount == 0)?moreParaColumnFirst:morePara );
        } else {
            // If there is only one image, use the cached mImageView
            if (mImageViewCache == null) {
                mImageViewCache = new ImageView(getContext());
            }
            // The single image keeps its aspect ratio, is limited in height to pxOneMaxWandH, and
            // takes pxOneMaxWandH as its width.
            mImageViewCache.setAdjustViewBounds(true);
            mImageViewCache.setScaleType(ImageView.ScaleType.FIT_START);
            mImageViewCache.setMaxHeight(pxOneMaxWandH);
            mImageViewCache.setLayoutParams(onePicPara);
            imageView = mImageViewCache;

        }

        imageView.setOnTouchListener(this);
        // The click handler reads the position from the view tag rather than capturing it, so a
        // reused view reports the position set on its latest use.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(view, (Integer)view.getTag(R.id.FriendLife_Position));
                }
            }
        });

        final String url = imagesList.get(position);
        // The ID comes from the URL's hash, so two cells showing the same URL get the same ID.
        imageView.setId(url.hashCode());
        imageView.setTag(R.id.FriendLife_Position, position);

        Glide.with(getContext())
                .load(imagesList.get(position))
                .into(imageView);

        return imageView;
    }

    /**
     * 来给图片加点击效果，提供更好的用户体验！
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ImageView)v).setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((ImageView)v).setColorFilter(0);
                break;

        }
        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // gray press tint.
        return false;
    }
    
}
