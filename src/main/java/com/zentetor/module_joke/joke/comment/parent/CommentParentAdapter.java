/*
 * Binds one row per top-level comment: avatar, name, text, time, reply and like counts, a like
 * icon tinted by is_like, and a preview of at most two replies with a 'view all' line. Clicks on
 * the like count, the reply count and the reply preview are forwarded to the OnItemActionListener.
 * A like click also stores the row position, which updatePraiseState later uses to add one like
 * and redraw that row, so the click must come before the update.
 */
package com.zentetor.module_joke.joke.comment.parent;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.module_joke.R;

/**
 * 功能：段子评论列表父级适配器
 */

public class CommentParentAdapter extends BaseQuickAdapter<CommentListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Receives row clicks; when it is null, every click handler below does nothing.
     */
    private OnItemActionListener listener;
    /**
     * Row of the last like click; it starts at 0 and is read by updatePraiseState.
     */
    private int selectedPosition = 0;

    public CommentParentAdapter(OnItemActionListener listener) {
        super(R.layout.joke_item_comment_parent);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean.ListBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder holder, CommentListBean.DataBean.ListBean item) {
        ImageLoader2.getInstance().load(mContext, (ImageView) holder.getView(R.id.iv_author_photo), item.getAvatar_url());

        holder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getComment_content())
                .setText(R.id.tv_time, item.getComment_time())
                .setText(R.id.td_comment_num, String.valueOf(item.getChild_comment_num()))
                .setText(R.id.td_praise_num, String.valueOf(item.getComment_like_num()));

        setPraiseColor(item.getIs_like(), (TextViewDrawable) holder.getView(R.id.td_praise_num));

        //判断是否有子评论
        if (item.getChild_comment_list() != null && item.getChild_comment_list().size() > 0) {
            //有子评论，显示子评论布局
            holder.setVisible(R.id.ll_child_comment, true)
                    .setText(R.id.tv_look_all,
                            SpanUtils
                                    .builder(AppContext.getString(R.string.look_all))
                                    .append(String.valueOf(item.getChild_comment_num()))
                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light2))
                                    .append(AppContext.getString(R.string.num))
                                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light2))
                                    .append(AppContext.getString(R.string.reply))
                                    .build()
                    )
                    .setText(R.id.tv_child_comment1, SpanUtils
                            .builder(((CommentListBean.DataBean.ListBean.ChildCommentListBean) item.getChild_comment_list().get(0)).getNickname())
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                            .append("：")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                            .append(((CommentListBean.DataBean.ListBean.ChildCommentListBean) item.getChild_comment_list().get(0)).getComment_content())
                            .build()
                    );
            // Only the first two replies are shown. With a single reply the second line is hidden.
            // For example, a list of 3 shows entries 0 and 1, while the 'view all' line shows
            // child_comment_num.
            if (item.getChild_comment_list().size() > 1) {
                holder.setVisible(R.id.tv_child_comment2, true)
                        .setText(R.id.tv_child_comment2, SpanUtils
                                .builder(((CommentListBean.DataBean.ListBean.ChildCommentListBean) item.getChild_comment_list().get(1)).getNickname())
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                                .append("：")
                                .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                                .append(((CommentListBean.DataBean.ListBean.ChildCommentListBean) item.getChild_comment_list().get(1)).getComment_content())
                                .build()
                        );
            } else {
                // Hidden explicitly because a recycled row may still show the second reply of an
                // earlier comment.
                holder.getView(R.id.tv_child_comment2).setVisibility(View.GONE);
            }
        } else {
            // Rows are recycled, so the hidden state must be set on every bind; otherwise a row
            // reused from a comment with replies would keep showing them.
            holder.getView(R.id.ll_child_comment).setVisibility(View.GONE);
        }

        // Listeners are rebound on every bind so they capture the current item; the position is
        // read from the holder at click time, not at bind time.
        holder.setOnClickListener(R.id.td_praise_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Saved before calling out so that updatePraiseState can find this row once
                    // the like request succeeds.
                    selectedPosition = holder.getLayoutPosition();
                    listener.onPraiseClick(holder.getLayoutPosition(), item.getComment_id());
                }
            }
        });
        holder.setOnClickListener(R.id.td_comment_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplyClick(holder.getLayoutPosition(), item);
                }
            }
        });
        holder.setOnClickListener(R.id.ll_child_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildCommentClick(item);
                }
            }
        });
    }

    /**
     * Tints the like icon red when is_like is 1 and dark gray for every other value, including 0.
     */
    private void setPraiseColor(int is_like, TextViewDrawable textViewDrawable) {
        if (is_like == 1) {
            textViewDrawable.setIconColor(ContextCompat.getColor(AppContext.getContext(), R.color.red2));
        } else {
            textViewDrawable.setIconColor(ContextCompat.getColor(AppContext.getContext(), R.color.gray_dark2));
        }
    }

    /**
     * 更新点赞数据状态
     */
    public void updatePraiseState() {
        // Adds one to the like count of the row saved by the last like click (for example 4
        // becomes 5), sets is_like to 1 and redraws only that row; before any click that row is 0.
        getData().get(selectedPosition).setComment_like_num(getData().get(selectedPosition).getComment_like_num() + 1);
        getData().get(selectedPosition).setIs_like(1);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Callbacks for the three clickable areas of a row; the fragment implements them.
     */
    public interface OnItemActionListener {
        void onPraiseClick(int position, String commentId);
        void onReplyClick(int position, CommentListBean.DataBean.ListBean comment);
        void onChildCommentClick(CommentListBean.DataBean.ListBean parentComment);
    }
}
