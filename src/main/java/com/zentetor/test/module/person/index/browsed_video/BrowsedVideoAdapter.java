/*
 * Binds one video entry from another user's browsing history into an item_news_video_list row. It
 * fills the title, author (tv_author) and publish time, and passes the cover URL to the image
 * loader. Tapping the row routes to /video/detail with video_id. convert only delegates to
 * convertVideo, so a subclass can override the binding.
 */
package com.zentetor.test.module.person.index.browsed_video;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.OtherHistoryBean;
import com.zentetor.test.R;

public class BrowsedVideoAdapter extends BaseQuickAdapter<OtherHistoryBean.DataBean.VideoListBean,BaseViewHolder> {

    public BrowsedVideoAdapter() {
        super(R.layout.item_news_video_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherHistoryBean.DataBean.VideoListBean item) {
        convertVideo(helper, item);
    }

    protected void convertVideo(BaseViewHolder helper, final OtherHistoryBean.DataBean.VideoListBean item){
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_author,item.getAuthor());
        helper.setText(R.id.tv_time,item.getPulish_time());
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_picture),(Object) item.getCover_url());
        // The listener is replaced on every bind and captures the final item, so a recycled row
        // always opens the video it currently shows.
        helper.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/video/detail").withString("video_id",item.getId()).navigation();
            }
        });
    }
}
