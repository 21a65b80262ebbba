/*
 * Binds each parent comment row and reports its clicks to a CommentAdapterListener. Each row shows
 * the avatar, name, text, time, reply and like counts, and a like icon coloured by the like flag.
 * It also previews at most two child replies. A like click records the row in selectedPosition
 * before the listener is called. After the like request succeeds, markLiked reads that field to
 * bump the count and redraw the same row, so markLiked must follow a like click.
 */
package com.zentetor.test.module.comment.select.parent;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.AppContextUtils;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.test.R;

/**
 * Each item is a parent comment bean drawn with the item_comment_parent layout. Row views are
 * filled in bindComment, which convert calls.
 */
public class CommentParentAdapter extends BaseQuickAdapter<CommentListBean.DataBean.ListBean,BaseViewHolder> {
    private CommentAdapterListener listener;
    /**
     * Row of the most recent like click, read by markLiked. Until a like is clicked it points at
     * the first row.
     */
    private int selectedPosition = 0;
    
    public CommentParentAdapter(CommentAdapterListener listener) {
        super(R.layout.item_comment_parent);
        this.listener = listener;
    }
    
    /**
     * 绑定父评论数据
     */
    protected void bindComment(BaseViewHolder holder, final CommentListBean.DataBean.ListBean bean) {
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_author_photo), bean.getAvatar_url());
        holder.setText(R.id.tv_name, bean.getNickname());
        holder.setText(R.id.tv_content, bean.getComment_content());
        holder.setText(R.id.tv_time, bean.getComment_time());
        holder.setText(R.id.td_comment_num, String.valueOf(bean.getChild_comment_num()));
        holder.setText(R.id.td_praise_num, String.valueOf(bean.getComment_like_num()));
        // 是否点赞
        setPraiseIcon(bean.getIs_like(), (TextViewDrawable) holder.getView(R.id.td_praise_num));
        // 评论回复
        if (bean.getChild_comment_list() != null && bean.getChild_comment_list().size() > 0) {
            // The "look all" text uses child_comment_num, not the size of the preview list. So a
            // comment with two previewed replies and a count of 7 shows 7 here.
            holder.setVisible(R.id.ll_child_comment, true);
            holder.setText(R.id.tv_look_all, SpanUtils.builder(AppContextUtils.getString(R.string.look_all))
                    .append(String.valueOf(bean.getChild_comment_num()))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light2))
                    .append(AppContextUtils.getString(R.string.num))
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light2))
                    .append(AppContextUtils.getString(R.string.reply))
                    .build());
            // The first preview line is the reply's nickname, a full-width colon, and the reply
            // text, built as one span. The nickname and colon are given the blue_light colour.
            holder.setText(R.id.tv_child_comment1, SpanUtils.builder(bean.getChild_comment_list().get(0).getNickname())
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                    .append("：")
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                    .append(bean.getChild_comment_list().get(0).getComment_content())
                    .build());
            // The second line is filled only when the list holds at least two replies. Otherwise
            // it is set to GONE, so a stale second reply never shows.
            if (bean.getChild_comment_list().size() > 1) {
                holder.setVisible(R.id.tv_child_comment2,true);
                holder.setText(R.id.tv_child_comment2, SpanUtils.builder(bean.getChild_comment_list().get(1).getNickname())
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                        .append("：")
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.blue_light))
                        .append(bean.getChild_comment_list().get(1).getComment_content())
                        .build());
            } else {
                holder.getView(R.id.tv_child_comment2).setVisibility(View.GONE);
            }
        } else {
            // A null or empty reply list hides the whole reply area.
            holder.getView(R.id.ll_child_comment).setVisibility(View.GONE);
        }
        // None of the click handlers do anything when no listener was given.
        holder.setOnClickListener(R.id.td_praise_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens rather than at bind time, so it
                    // stays correct after rows above are inserted.
                    selectedPosition = holder.getLayoutPosition();
                    listener.onPraiseClick(holder.getLayoutPosition(), bean.getComment_id());
                }
            }
        });
        // The reply-count view opens a reply to this comment. The whole bean is passed so the
        // listener can keep it for the update that follows.
        holder.setOnClickListener(R.id.td_comment_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplyClick(holder.getLayoutPosition(), bean);
                }
            }
        });

        holder.setOnClickListener(R.id.ll_child_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildCommentClick(bean);
                }
            }
        });
    }
    
    /**
     * A flag of exactly 1 gives the red2 icon; 0 or any other value gives gray_dark2.
     */
    private void setPraiseIcon(int isLiked,TextViewDrawable tdPraiseNum) {
        if (isLiked==1) {
            tdPraiseNum.setIconColor(ContextCompat.getColor(AppContextUtils.getContext(), R.color.red2));
        }else {
            tdPraiseNum.setIconColor(ContextCompat.getColor(AppContextUtils.getContext(), R.color.gray_dark2));
        }
    }
    
    /**
     * Adds one to the stored like count of the selectedPosition item, sets its flag to 1, and
     * redraws only that row. For example, a count of 3 becomes 4 and the icon turns red.
     */
    public void markLiked() {
        getData().get(selectedPosition).setComment_like_num(getData().get(selectedPosition).getComment_like_num() + 1);
        getData().get(selectedPosition).setIs_like(1);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean.ListBean item) {
        bindComment(helper,item);
    }
    
    /**
     * Click callbacks for like, reply and the child-reply area, each given the row's position, id
     * or bean.
     */
    public interface CommentAdapterListener {
        void onReplyClick(int position,CommentListBean.DataBean.ListBean bean);
        void onPraiseClick(int position, String commentId);
        void onChildCommentClick(CommentListBean.DataBean.ListBean bean);
    }
}
