/*
 * Binds each browsing-history entry to item_browsing_history: title, author, publish time, cover
 * image and a video badge. A selectMode flag, switched by setSelectMode, shows or hides each row's
 * select icon, whose image follows the item's is_select value. The cl view is registered for child
 * clicks so that the activity handles taps.
 */
package com.zentetor.test.module.person.browsing_history;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.BrowsingHistoryBean;
import com.zentetor.test.R;

/**
 * 浏览历史
 */

public class BrowsingHistoryAdapter extends BaseQuickAdapter<BrowsingHistoryBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * False until setSelectMode is called; it is read for every row during binding.
     */
    private boolean selectMode = false;

    public BrowsingHistoryAdapter() {
        super(R.layout.item_browsing_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowsingHistoryBean.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final BrowsingHistoryBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author, item.getAuthor())
                .setText(R.id.tv_time, item.getPulish_time())
                .setVisible(R.id.img_select, selectMode)
                .setImageResource(R.id.img_select,
                        item.getIs_select() == 1 ?
                                R.mipmap.ic_history_select_press :
                                R.mipmap.ic_history_select_normal);

        ImageView imgSelect = helper.getView(R.id.img_select);
        // This explicit visibility call sets the final state: GONE when not selecting, so the
        // hidden icon takes no space.
        imgSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);

        ImageLoader2.getInstance().load(mContext, (ImageView) helper.getView(R.id.img_cover), (Object) item.getCover_url());
        helper.addOnClickListener(R.id.cl);
        // The badge is shown only when is_video equals TYPE_VIDEO and is hidden otherwise, because
        // a recycled row may still show it from an earlier item.
        if (item.getIs_video()==BrowsingHistoryBean.DataBean.TYPE_VIDEO){
            helper.getView(R.id.iv_video_icon).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_video_icon).setVisibility(View.GONE);
        }

    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinds every row so that all select icons change at once.
        notifyDataSetChanged();
    }

}
