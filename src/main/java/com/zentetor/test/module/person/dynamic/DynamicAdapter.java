/*
 * Binds each item of the user's dynamic list to a row of item_my_dynamic. A tap on a row's content
 * area is reported to a listener as that item's id.
 */
package com.zentetor.test.module.person.dynamic;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader;
import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.common_server.bean.DynamicBean;
import com.zentetor.test.R;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean.DataBean.ListBean, BaseViewHolder> {
    private DynamicItemListener listener;

    public DynamicAdapter(DynamicItemListener listener) {
        super(R.layout.item_my_dynamic);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DynamicBean.DataBean.ListBean item) {
        // The user name and avatar come from MmkvStore, not from the item, so every row shows the
        // stored current user. The video label shows only when is_video equals 1.
        holder.setText(R.id.tv_user_name, MmkvStore.getString("USER_NAME"))
                .setText(R.id.tv_comment_time, item.getPublish_time())
                .setText(R.id.tv_content, item.getComment_content())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author, item.getAuthor())
                .setText(R.id.tv_time, item.getTime())
                .setVisible(R.id.tv_video, item.getIs_video() == 1);


        ImageLoader.getInstance().load(mContext, (ImageView) holder.getView(R.id.img_user),
                MmkvStore.getString("USER_PHOTO"));
        ImageLoader.getInstance().load(mContext, (ImageView) holder.getView(R.id.img_cover),
                (Object) item.getCover_url());

        // A null listener makes the tap a no-op. The handler captures the final item, so it
        // reports the id of the row bound in this call.
        holder.setOnClickListener(R.id.cl_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(item.getId());
            }
        });
    }

    /**
     * Receives the id of the tapped item, as a string.
     */
    public interface DynamicItemListener {
        void onItemClick(String id);
    }
}
