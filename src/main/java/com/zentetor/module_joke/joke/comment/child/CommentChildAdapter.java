/*
 * Binds reply items into the joke_item_comment_child row layout, showing each author's avatar,
 * nickname, reply text and time.
 */
package com.zentetor.module_joke.joke.comment.child;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.module_joke.R;

public class CommentChildAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in this adapter must be a CommentChildBean.DataBean.ListBean, or this cast
        // throws ClassCastException.
        bindChildItem(helper, (CommentChildBean.DataBean.ListBean) item);
    }

    public CommentChildAdapter() {
        super(R.layout.joke_item_comment_child);
    }

    /**
     * 绑定数据到itemView
     */
    protected void bindChildItem(BaseViewHolder holder, CommentChildBean.DataBean.ListBean item) {
        // mContext is BaseQuickAdapter's context field; it is used to load the avatar URL into the
        // row's image view.
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_author_photo), item.getAvatar_url());
        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_content, item.getComment_content());
        holder.setText(R.id.tv_time, item.getComment_time());
    }
}
