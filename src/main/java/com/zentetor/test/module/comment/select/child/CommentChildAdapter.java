/*
 * Binds each reply item to the item_comment_child layout: the avatar through ImageLoader2, plus
 * the nickname, text and time.
 */
package com.zentetor.test.module.comment.select.child;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.test.R;

public class CommentChildAdapter extends BaseQuickAdapter<CommentChildBean.DataBean.ListBean, BaseViewHolder> {

    public CommentChildAdapter() {
        super(R.layout.item_comment_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentChildBean.DataBean.ListBean item) {
        bindChildItem(helper, item);
    }


    /**
     * convert calls this method for every row, so a subclass can override it to change row
     * binding. The item's fields go straight into the views with no formatting.
     */
    protected void bindChildItem(final BaseViewHolder helper, final CommentChildBean.DataBean.ListBean item) {
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_author_photo), item.getAvatar_url());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_content, item.getComment_content());
        helper.setText(R.id.tv_time, item.getComment_time());
    }

}
