/*
 * Binds picked pictures for the publish screen into a staggered grid, one image per item from
 * layout item_joke_publish. Each bind loads the picture's path into iv_picture and attaches a
 * click handler that reports the item's current position and path to the OnPictureClickListener
 * passed in. onViewAttachedToWindow turns off full-span on staggered-grid items so each picture
 * takes a single column.
 */
package com.zentetor.module_joke.joke.publish;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.solvotec.lib_common.bean.PictureBean;
import com.zentetor.module_joke.R;

/**
 * 发布图片 Adapter
 */
public class JokePictureAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    // 点击图片监听
    private OnPictureClickListener listener;

    public JokePictureAdapter(OnPictureClickListener listener) {
        // Every item uses the same layout, which must contain a view with id iv_picture.
        super(R.layout.item_joke_publish);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        bindPicture(helper, item);
    }

    protected void bindPicture(final BaseViewHolder holder, final PictureBean picture) {

        // The path is passed as an Object, so the image loader decides how to open it; both local
        // file paths and URLs come through this one call.
        ImageLoader2.getInstance().loadImage(
                mContext, (ImageView) holder.getView(R.id.iv_picture),
                (Object) picture.getPath());

        // The listener is set again on every bind, so a recycled holder always reports the picture
        // it currently shows.
        holder.setOnClickListener(R.id.iv_picture, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null listener makes clicks do nothing; the position is read from the holder at
                // click time, not at bind time, so it stays right after the list changes.
                if (listener != null) {

                    // 点击图片
                    listener.onPictureClick(holder.getLayoutPosition(), picture.getPath());
                }
            }
        });
    }

    /**
     * 避免条目在瀑布流中占满一行
     *
     * @param holder holder
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The base behaviour runs first, then the span flag is overridden.
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only items laid out by a StaggeredGridLayoutManager have the span flag; under any other
        // layout manager nothing changes.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(false);
        }
    }


    /**
     * Implemented by the host screen to open a preview for the tapped picture.
     */
    public interface OnPictureClickListener {

        /**
         * 点击图片事件
         *
         * @param position 位置
         * @param url      图片 url
         */
        void onPictureClick(int position, String url);
    }
}
