/*
 * Fills each recommended video row with its title, author, publish time and cover image loaded
 * through ImageLoader2. Tapping the row's main layout passes that video's id to the listener given
 * at construction.
 */
package com.zentetor.module_video.video.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.VideoDetailBean;
import com.zentetor.module_video.R;

/**
 * Describe: 推荐视频列表adapter
 */
public class RecommendVideoAdapter extends BaseQuickAdapter<VideoDetailBean.DataBean.RecommendsBean, BaseViewHolder> {

    private OnRecommendClickListener listener;

    public RecommendVideoAdapter(OnRecommendClickListener listener) {
        super(R.layout.item_news_video_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final VideoDetailBean.DataBean.RecommendsBean recommendsBean) {
        holder.setText(R.id.tv_title, recommendsBean.getTitle());
        holder.setText(R.id.tv_author, recommendsBean.getAuthor());
        holder.setText(R.id.tv_time, recommendsBean.getPulish_time());
        ImageLoader2.getInstance().loadImage(mContext, holder.getView(R.id.iv_picture), (Object) recommendsBean.getCover_url());

        // The click handler captures this row's bean, so a recycled row reports the id of the item
        // it currently shows; a null listener makes the tap do nothing.
        holder.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecommendClick(recommendsBean.getId());
                }
            }
        });
    }

    public interface OnRecommendClickListener {
        void onRecommendClick(String recommendId);
    }
}
