/*
 * Adapter for the message list: each row is inflated from item_message and filled by binding its
 * MessageListBean to the row's data-binding class.
 */
package com.zentetor.test.module.message;

import android.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentetor.common_server.bean.MessageBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.MessageBinding;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean.DataBean.MessageListBean, BaseViewHolder> {

    private static final String TAG = MessageListAdapter.class.getSimpleName();

    public MessageListAdapter(){
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataBean.MessageListBean item) {
        bindItem(helper,item);
    }

    /**
     * Fills the row's card through its binding; subclasses may override it.
     */
    protected void bindItem(final BaseViewHolder holder,final MessageBean.DataBean.MessageListBean item) {
        // Binds the recycled row view and applies the item at once with executePendingBindings, so
        // a reused row shows its new message right away instead of after the next frame.
        MessageBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setMessage(item);
        binding.executePendingBindings();
    }
}
