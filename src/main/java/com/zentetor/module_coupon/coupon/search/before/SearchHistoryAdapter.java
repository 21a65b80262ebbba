/*
 * Shows each history string on the btn_word view of item_search_word and reports a tap on it, with
 * that row's word, to the OnWordClickListener given at construction.
 */
package com.zentetor.module_coupon.coupon.search.before;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentetor.module_coupon.R;

public class SearchHistoryAdapter  extends BaseQuickAdapter {
    private OnWordClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is untyped, so each item is cast; a non-String item would throw
        // ClassCastException.
        String word = (String) item;
        bindWord(helper,word);
    }

    public SearchHistoryAdapter(OnWordClickListener listener) {
        super(R.layout.item_search_word);
        this.listener = listener;
    }

    protected void bindWord(BaseViewHolder holder, final String word) {
        TextView textView = holder.getView(R.id.btn_word);
        textView.setText(word);
        holder.setOnClickListener(R.id.btn_word, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onWordClick(word);
                }
            }
        });
    }

    public interface OnWordClickListener {
        public void onWordClick(String key);
    }
}
