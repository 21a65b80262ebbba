/*
 * Shows one news item's parent comments as a paged, refreshable list. From this screen the user
 * can post a comment, reply to a comment, like one, or open a comment's replies. Four view models
 * do the work: CommentParentViewModel loads pages, and separate ones post comments, post replies
 * and send likes. Their live-data observers update the adapter in place. Click handlers store
 * shared state (commentMode, commentId, selectedComment, selectedPosition) before the edit dialog
 * or request is started. The result observers later read that state, so a reply must pass through
 * onReplyClick before its result arrives.
 */
package com.zentetor.test.module.comment.select.parent;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeFragment;
import com.zentetor.common_mvm.comment.add.CommentAddContract;
import com.zentetor.common_mvm.comment.add.CommentToUserViewModel;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_ui.dialog.EditDialog;
import com.zentetor.test.R;
import com.zentetor.test.databinding.CommentSwipeBindingBase;
import com.zentetor.test.module.comment.add.to_news.CommentToNewsContract;
import com.zentetor.test.module.comment.add.to_news.CommentToNewsViewModel;
import com.zentetor.test.module.comment.praise.PraiseCommentContract;
import com.zentetor.test.module.comment.praise.PraiseCommentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      父类评论和子类评论
 */
public class CommentParentFragment extends BaseVmSwipeFragment implements
        CommentAddContract.CommentAddView,
        EditDialog.EditDialogListener,
        CommentToNewsContract.Presenter,
        PraiseCommentContract.Presenter,
        CommentParentAdapter.CommentAdapterListener,
        CommentParentContract.CommentParentView {
    private static final String TAG = CommentParentFragment.class.getSimpleName();
    /**
     * Created on first use in showCommentDialog and reused afterwards. The result observers
     * dismiss it, and they can only fire after a submit from it.
     */
    private EditDialog editDialog;
    private CommentToUserViewModel commentToUserViewModel;
    private CommentToNewsViewModel commentToNewsViewModel;
    private PraiseCommentViewModel praiseCommentViewModel;
    /**
     * Latest page from the list view model, stored by its observer and read by onLoadFinish.
     */
    private CommentListBean.DataBean pageData;
    private String newsId;
    private String commentId;// 点赞或回复的评论ID
    private CommentListBean.DataBean.ListBean selectedComment;
    /**
     * Set by both like and reply clicks. appendChildComment uses it to replace the replied-to row.
     */
    private int selectedPosition;
    private int commentMode = 1;// 1 - 评论留言 2 - 回复留言

    @Override
    protected BaseViewModel createViewModel() {
        return initViewModel();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return initAdapter();
    }

    /**
     * The id is stored under "news_id" and read back in initView.
     */
    public static CommentParentFragment newInstance(String newsId) {
        Bundle args = new Bundle();
        CommentParentFragment fragment = new CommentParentFragment();
        args.putString("news_id", newsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_parent;
    }
    
    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Base views must exist before the recycler view is set up.
        super.createContentView(rootView, inflater, container, savedInstanceState);
        initRecyclerView();
        return rootView;
    }

    /**
     * The adapter has already recorded the row itself. When the like succeeds, the praise observer
     * calls markLiked on that row.
     */
    @Override
    public void onPraiseClick(int position, String commentId) {
        this.selectedPosition = position;
        this.commentId = commentId;
        praiseCommentViewModel.praiseComment(this.commentId);
    }

    protected CommentParentViewModel initViewModel() {
        CommentParentViewModel viewModel = ViewModelProviders.of(this).get(CommentParentViewModel.class);
        // Attaching the fragment lets the view model call back into its view methods.
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        // The hasObservers check stops a second observer being added to the list live data when
        // this method runs again.
        if (!((CommentParentViewModel) viewModel).getLiveData().hasObservers()) {
        ((CommentParentViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleCommentsLoaded((CommentListBean.DataBean) data);
            }
            
            public void handleCommentsLoaded(@Nullable CommentListBean.DataBean data) {
                // Null values are ignored. pageData is set before onPageLoaded so that
                // onLoadFinish, which reads it, sees the new page. The list size is what gets
                // passed on.
                if (data != null) {
                    dismissLoading();
                    pageData = data;
                    onPageLoaded(data.getList().size());
                }
            }
        });
        }


        // The null checks stop a repeated observeViewModel call from creating and observing the
        // same view model twice.
        if (commentToUserViewModel==null) {
            commentToUserViewModel = ViewModelProviders.of(this).get(CommentToUserViewModel.class);
            commentToUserViewModel.attachView(this);
            commentToUserViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleChildCommentAdded((CommentChildBean.DataBean) data);
                }

                public void handleChildCommentAdded(@Nullable CommentChildBean.DataBean data) {
                    if (data != null) {
                        // The dialog exists here because a reply request is sent only from
                        // onCommentSubmit.
                        editDialog.dismiss();
                        ToastUtil.getInstance().showToast(getString(R.string.comment_successful));
                        // Updates the replied-to row locally instead of reloading the list.
                        appendChildComment(data);
                    }
                }
            });
        }
        if (commentToNewsViewModel==null) {
            commentToNewsViewModel = ViewModelProviders.of(this).get(CommentToNewsViewModel.class);
            commentToNewsViewModel.attachView(this);
            commentToNewsViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleCommentAdded((CommentListBean.DataBean) data);
                }
                
                // A null result is ignored. When the list is empty, the no-data view is hidden,
                // the returned list becomes the whole list, and load-more is ended. Otherwise only
                // the first returned item is inserted at the top, so a list of 5 becomes 6 with
                // the new comment first.
                public void handleCommentAdded(@Nullable CommentListBean.DataBean data) {
                    if (data != null) {
                        editDialog.dismiss();
                        ToastUtil.getInstance().showToast(getString(R.string.comment_successful));
                        if (adapter.getData().size()==0) {
                            ((CommentSwipeBindingBase) binding).loadingStateView.hideNoDataView();
                            adapter.setNewData(data.getList());
                            adapter.loadMoreEnd();
                        } else {
                            adapter.addData(0,data.getList().get(0));
                        }
                    }
                }
            });
        }
        if (praiseCommentViewModel==null) {
            praiseCommentViewModel = ViewModelProviders.of(this).get(PraiseCommentViewModel.class);
            praiseCommentViewModel.attachView(this);
            praiseCommentViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handlePraiseSuccess((DataNullBean.DataBean) data);
                }

                // The payload is not used. Any change on this live data marks the row the adapter
                // recorded at the like click.
                public void handlePraiseSuccess(@Nullable DataNullBean.DataBean data) {
                    ((CommentParentAdapter) adapter).markLiked();
                }
            });
        }
    }
    /**
     * 追加评论
     */
    private void appendChildComment(CommentChildBean.DataBean data) {
        // The row previews at most two replies, so nothing changes when the stored count is
        // already 2 or more. From one previewed reply, the new reply is appended and the count set
        // to 2. From a null or empty list, a new one-item list is made and the count set to 1. The
        // count is set directly, not incremented.
        if (selectedComment.getChild_comment_num() < 2) {
            if (selectedComment.getChild_comment_list() != null && selectedComment.getChild_comment_list().size() != 0) {
                if (selectedComment.getChild_comment_list() != null || selectedComment.getChild_comment_list().size() == 1) {
                    CommentListBean.DataBean.ListBean.ChildCommentListBean childCommentBean = new CommentListBean.DataBean.ListBean.ChildCommentListBean();
                    childCommentBean.setNickname(data.getList().get(0).getNickname());
                    childCommentBean.setComment_content(data.getList().get(0).getComment_content());
                    selectedComment.getChild_comment_list().add(childCommentBean);
                    selectedComment.setChild_comment_num(2);
                    // Replaces the item at the stored position so that row is redrawn with the new
                    // preview.
                    adapter.setData(selectedPosition,selectedComment);
                }
            } else {
                List<CommentListBean.DataBean.ListBean.ChildCommentListBean> childCommentBeans = new ArrayList<>();
                CommentListBean.DataBean.ListBean.ChildCommentListBean childCommentBean = new CommentListBean.DataBean.ListBean.ChildCommentListBean();
                childCommentBean.setNickname(data.getList().get(0).getNickname());
                childCommentBean.setComment_content(data.getList().get(0).getComment_content());
                childCommentBeans.add(childCommentBean);
                selectedComment.setChild_comment_list(childCommentBeans);
                selectedComment.setChild_comment_num(1);
                adapter.setData(selectedPosition,selectedComment);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // With no arguments there is no news id, so no page is requested.
        if (getArguments() != null) {
            newsId = getArguments().getString("news_id");
            // 获取父评论列表
            showLoading();
            // Page numbers start at 1; refresh and retry also ask for page 1.
            loadPage(1);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // 评论
        ((CommentSwipeBindingBase) binding).commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 makes onCommentSubmit publish to the news item instead of replying to a
                // comment.
                commentMode = 1;
                // Reuses the same dialog as replies; only the mode decides where the text goes.
                showCommentDialog();
            }
        });
    }

    /**
     * The result is not returned; it comes back through the list live data observer.
     */
    protected void loadPage(int pageNum) {
        ((CommentParentViewModel) viewModel).fetchComments(newsId,pageNum);
    }
    
    protected CommentParentAdapter initAdapter() {
        return new CommentParentAdapter(this);
    }
    
    @Override
    protected void onLoadFinish(boolean isFirstPage) {
        // The first page replaces the whole list; later pages are appended to it.
        if (isFirstPage) {
            adapter.setNewData(pageData.getList());
        } else {
            adapter.addData(pageData.getList());
        }
    }


    @Override
    protected void retryLoad() {
        loadPage(1);
    }

    @Override
    protected void refreshData() {
        loadPage(1);
    }

    protected void onLoadMore(int pageNum) {
        loadPage(pageNum);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showToast(message);
    }
    
    @Override
    public void showEmptyView() {
        ((CommentSwipeBindingBase) binding).loadingStateView.showLoadNoDataView();
    }
    
    @Override
    public void showContentView() {
        ((CommentSwipeBindingBase) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void onChildCommentClick(CommentListBean.DataBean.ListBean bean) {
        // Hands the whole bean on under event code 1026, without changing this list.
        eventDispatcher.dispatch(1026, bean);
    }

    @Override
    public void onReplyClick(int position, CommentListBean.DataBean.ListBean bean) {
        // The bean and position are kept so appendChildComment can update this row once the reply
        // is saved.
        this.selectedComment = bean;
        this.selectedPosition = position;
        // Mode 2 plus commentId makes onCommentSubmit send a reply to this comment.
        commentMode = 2;
        commentId = bean.getComment_id(); // 回复留言，指定评论回复
        showCommentDialog();
    }

    private void showCommentDialog() {
        // Setting the listener again on each show keeps submits routed to this fragment.
        if (editDialog == null) {
            editDialog = new EditDialog();
        }
        editDialog.setListener(this);
        editDialog.showDialog(getFragmentManager());
    }

    @Override
    public void onCommentSubmit(String msg) {
        // The mode set by the last click decides the target: 1 posts to the news item, and any
        // other value replies to commentId.
        showLoading();
        if (commentMode==1) { // 评论资讯
            commentToNewsViewModel.publishComment(newsId,msg);
        } else { // 回复留言
            commentToUserViewModel.replyComment(commentId,msg);
        }
    }

}
