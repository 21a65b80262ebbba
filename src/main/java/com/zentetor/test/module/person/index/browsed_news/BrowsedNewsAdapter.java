/*
 * Binds one news entry from another user's browsing history into an item_news_list row. Title,
 * author and publish time go into text views, and the cover URL goes to the image loader. Tapping
 * the row routes to /news/detail with the entry's id. convert only delegates to convertNews, so a
 * subclass can override the binding.
 */
package com.zentetor.test.module.person.index.browsed_news;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.OtherHistoryBean;
import com.zentetor.test.R;

public class BrowsedNewsAdapter extends BaseQuickAdapter<OtherHistoryBean.DataBean.NewsListBean,BaseViewHolder> {

    public BrowsedNewsAdapter() {
        super(R.layout.item_news_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherHistoryBean.DataBean.NewsListBean item) {
        convertNews(helper, item);
    }

    protected void convertNews(BaseViewHolder helper, final OtherHistoryBean.DataBean.NewsListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_writer,item.getAuthor());
        helper.setText(R.id.tv_time,item.getPulish_time());
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_picture),(Object) item.getCover_url());
        // The listener is set again on every bind, and it captures the final item. A recycled row
        // therefore always opens the entry it currently shows.
        helper.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/news/detail")
                        .withString("news_id",item.getId())
                        .navigation();
            }
        });

    }
}
