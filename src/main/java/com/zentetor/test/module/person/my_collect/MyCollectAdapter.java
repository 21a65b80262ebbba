/*
 * Binds each collected item into an item_browsing_history row: title, author, time, cover image, a
 * select icon that reflects is_select, and a video marker. The select icon shows only while
 * editMode is set, and taps on R.id.cl go to the activity's child click listener.
 */
package com.zentetor.test.module.person.my_collect;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.BrowsingHistoryBean;
import com.zentetor.common_server.bean.CollectBean;
import com.zentetor.test.R;

public class MyCollectAdapter extends BaseQuickAdapter<CollectBean.DataBean.ListBean, BaseViewHolder> {

    private boolean editMode = false;

    public MyCollectAdapter() {
        super(R.layout.item_browsing_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author, item.getAuthor())
                .setText(R.id.tv_time, item.getTime())
                .setImageResource(R.id.img_select,
                        item.getIs_select() == 1?
                                R.mipmap.ic_history_select_press : R.mipmap.ic_history_select_normal);
        // Hidden outside edit mode, so selection state stays invisible until the user chooses
        // edit.
        helper.getView(R.id.img_select).setVisibility(editMode ? View.VISIBLE : View.GONE);
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.img_cover), (Object) item.getCover_url());
        helper.addOnClickListener(R.id.cl);
        if (item.getIs_video()== BrowsingHistoryBean.DataBean.TYPE_VIDEO) {
            helper.getView(R.id.iv_video_icon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_video_icon).setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag; rows already on screen change only after the caller notifies the
     * adapter, as toggleEditMode does.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
