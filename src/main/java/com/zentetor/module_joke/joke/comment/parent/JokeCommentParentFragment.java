/*
 * Shows the paged list of a joke's top-level comments and lets the user comment on the joke, reply
 * to a comment and like a comment. Four view models are involved. The list one supplies pages, and
 * the comment, reply and like ones are each created once in observeViewModel with a live data
 * observer that updates the adapter in place. Row clicks record the chosen position, comment id
 * and comment in fields. Those fields are read when the dialog submits or a like succeeds, so only
 * the latest click counts.
 */
package com.zentetor.module_joke.joke.comment.parent;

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
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_ui.dialog.EditDialog;
import com.zentetor.module_joke.R;
import com.zentetor.module_joke.binding.JokeFragmentCommentParentBinding;
import com.zentetor.module_joke.joke.comment.joke.CommentToJokeContract;
import com.zentetor.module_joke.joke.comment.joke.CommentToJokeViewModel;
import com.zentetor.module_joke.joke.comment.praise.PraiseCommentContract;
import com.zentetor.module_joke.joke.comment.praise.PraiseCommentViewModel;
import com.zentetor.module_joke.joke.comment.to_user.CommentToUserContract;
import com.zentetor.module_joke.joke.comment.to_user.CommentToUserViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：段子父级评论列表
 */

public class JokeCommentParentFragment extends BaseVmSwipeFragment
        implements EditDialog.EditDialogListener, CommentToJokeContract.CommentToJokeBase, CommentParentAdapter.OnItemActionListener,
        JokeCommentParentContract.JokeCommentParentBase,
        PraiseCommentContract.PraiseCommentPresenter, CommentToUserContract.CommentToUserPresenter {

    private static final String TAG = JokeCommentParentFragment.class.getSimpleName();

    /**
     * Last page received by the list observer; onLoadFinish reads it.
     */
    private CommentListBean.DataBean commentListData;
    private CommentToJokeViewModel commentToJokeViewModel;
    private CommentToUserViewModel commentToUserViewModel;
    private PraiseCommentViewModel praiseViewModel;

    private String jokeId;
    /**
     * Comment id from the latest like or reply click; the reply request uses it.
     */
    private String commentId;

    private EditDialog editDialog; //评论框
    private int commentType = 1; //点击的评论类别；1-评论段子 | 2-评论用户

    private int selectedPosition; //点击的 item position
    /**
     * Comment whose reply button was clicked last; appendChildComment edits it in place once the
     * reply succeeds.
     */
    private CommentListBean.DataBean.ListBean selectedComment;

    /**
     * Passes the joke id through the arguments bundle under joke_id, where initView reads it back.
     */
    public static JokeCommentParentFragment newInstance(String jokeId) {
        Bundle bundle = new Bundle();
        JokeCommentParentFragment fragment = new JokeCommentParentFragment();
        bundle.putString("joke_id", jokeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.joke_fragment_comment_parent;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        initRecyclerView();
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments no joke id is known, so no first page is requested.
        if (getArguments() != null) {
            jokeId = getArguments().getString("joke_id");
            showLoading();
            loadComments(1);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        ((JokeFragmentCommentParentBinding) binding).tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论段子
                commentType = 1;
                showEditDialog();
            }
        });
    }


    @Override
    public void showEmptyView() {
        ((JokeFragmentCommentParentBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((JokeFragmentCommentParentBinding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void onChildCommentClick(CommentListBean.DataBean.ListBean parentComment) {
        //跳转到评论子列表
        eventDispatcher.dispatch(1026, parentComment);
    }

    @Override
    public void onPraiseClick(int position, String commentId) {
        //点赞
        this.selectedPosition = position;
        // The adapter keeps its own copy of the clicked row for the like update, so
        // selectedPosition here matters only for a reply.
        this.commentId = commentId;
        praiseViewModel.praiseComment(this.commentId);
    }

    @Override
    public void onReplyClick(int position, CommentListBean.DataBean.ListBean comment) {
        //点击某条评论的回复, 即评论用户
        this.selectedComment = comment;
        this.selectedPosition = position;
        // Switches submission to the reply request; the comment-on-joke button sets it back to 1.
        commentType = 2;
        this.commentId = comment.getComment_id();
        showEditDialog();
    }

    private void showEditDialog() {
        // One dialog is reused for both joke comments and replies; commentType, set before the
        // dialog opens, decides which request its text goes to.
        if (editDialog == null) {
            editDialog = new EditDialog();
        }
        editDialog.setListener(this);
        editDialog.show(getFragmentManager());
    }

    @Override
    public void onCommentSubmit(String commentText) {
        // Loading starts before either request; the comment view model hides it in both its
        // success and its transport-error callbacks.
        showLoading();
        if (commentType == 1) {
            commentToJokeViewModel.postComment(jokeId, commentText);
        } else {
            //评论用户
            commentToUserViewModel.commentToUser(commentId, commentText);
        }
    }

    /**
     * 加载数据
     *
     * @param pageNum 页码
     */
    private void loadComments(int pageNum) {
        ((JokeCommentParentViewModel) viewModel).loadComments(jokeId, pageNum);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    /**
     * 创建适配器
     */
    protected CommentParentAdapter createParentAdapter() {
        return new CommentParentAdapter(this);
    }

    /**
     * Retry and pull-to-refresh both restart from page 1, while loadPage asks for whatever page
     * number the base class passes in.
     */
    @Override
    protected void retryLoad() {
        loadComments(1);
    }

    @Override
    protected void refreshData() {
        loadComments(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        loadComments(pageNum);
    }

    @Override
    protected void onLoadFinish(boolean isRefresh) {
        // A refresh replaces all rows with the last page; any other load appends it below the
        // current rows.
        if (isRefresh) {
            ((CommentParentAdapter) adapter).setNewData(commentListData.getList());
        } else {
            ((CommentParentAdapter) adapter).addData(commentListData.getList());
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createParentAdapter();
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createParentViewModel();
    }

    protected JokeCommentParentViewModel createParentViewModel() {
        // ViewModelProviders returns the same instance for this fragment across recreation, and
        // attachView is called each time so that it points at the current fragment.
        JokeCommentParentViewModel baseViewModel = ViewModelProviders.of(this).get(JokeCommentParentViewModel.class);
        baseViewModel.attachView(this);
        return baseViewModel;
    }

    @Override
    protected void observeViewModel() {
        ((JokeCommentParentViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleComments((CommentListBean.DataBean) data);
            }

            public void handleComments(@Nullable CommentListBean.DataBean response) {
                // The page is stored before onPageLoaded, which gets only the row count: for
                // example 10 for a full page of page_size 10, and fewer on the last page.
                if (response != null) {
                    dismissLoading();
                    commentListData = response;
                    onPageLoaded(response.getList().size());
                }
            }
        });

        // Each of these view models is created and observed only once, guarded by its null field,
        // so a second call adds no duplicate observers.
        if (commentToJokeViewModel == null) {
            commentToJokeViewModel = ViewModelProviders.of(this).get(CommentToJokeViewModel.class);
            commentToJokeViewModel.attachView(this);
            commentToJokeViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleCommentSuccess((CommentListBean.DataBean) data);
                }

                public void handleCommentSuccess(@Nullable CommentListBean.DataBean response) {
                    // On success the first returned comment is inserted as row 0. When the list is
                    // still empty, the whole returned list becomes the row set instead, the empty
                    // view is hidden and load-more is ended so that no further page is requested.
                    if (response != null) {
                        editDialog.dismiss();
                        ToastUtil.getInstance().show(getString(R.string.comment_successful));
                        //当前为空布局
                        if (((CommentParentAdapter) adapter).getData().size() == 0) {
                            //隐藏空布局
                            ((JokeFragmentCommentParentBinding) binding).loadingStateView.hideNoDataView();
                            ((CommentParentAdapter) adapter).setNewData(response.getList());
                            ((CommentParentAdapter) adapter).loadMoreEnd();
                        } else {
                            ((CommentParentAdapter) adapter).addData(0, response.getList().get(0));
                        }
                    }
                }
            });
        }

        if (commentToUserViewModel == null) {
            commentToUserViewModel = ViewModelProviders.of(this).get(CommentToUserViewModel.class);
            commentToUserViewModel.attachView(this);
            commentToUserViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleChildComment((CommentChildBean.DataBean) data);
                }

                public void handleChildComment(@Nullable CommentChildBean.DataBean response) {
                    if (response != null) {
                        editDialog.dismiss();
                        ToastUtil.getInstance().show(getString(R.string.comment_successful));
                        // Only the reply preview of the clicked parent row is updated; the reply
                        // list itself is not reloaded.
                        appendChildComment(response);
                    }
                }
            });
        }

        if (praiseViewModel == null) {
            praiseViewModel = ViewModelProviders.of(this).get(PraiseCommentViewModel.class);
            praiseViewModel.attachView(this);
            praiseViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handlePraiseSuccess((DataNullBean.DataBean) data);
                }

                // The response body is not read; success alone adds one like to the row saved by
                // the adapter.
                public void handlePraiseSuccess(@Nullable DataNullBean.DataBean response) {
                    ((CommentParentAdapter) adapter).updatePraiseState();
                }
            });
        }
    }

    /**
     * Adds the new reply to the preview of selectedComment only while it had fewer than 2 replies,
     * because a row shows at most two. If its list exists with at least one entry, the reply is
     * appended and the count set to 2. Otherwise a new one-item list replaces it and the count is
     * set to 1. For example, a count of 0 gives a list of one and a count of 1, and a count of 2
     * or more leaves the row unchanged.
     */
    private void appendChildComment(CommentChildBean.DataBean response) {
        if (selectedComment.getChild_comment_num() < 2) {
            if (selectedComment.getChild_comment_list() != null && selectedComment.getChild_comment_list().size() != 0 || selectedComment.getChild_comment_list() != null && selectedComment.getChild_comment_list().size() == 1) {
                CommentListBean.DataBean.ListBean.ChildCommentListBean ChildCommentListBean = new CommentListBean.DataBean.ListBean.ChildCommentListBean();
                // Only the nickname and text are copied from the first returned reply, since the
                // preview line shows nothing else.
                ChildCommentListBean.setNickname(response.getList().get(0).getNickname());
                ChildCommentListBean.setComment_content(response.getList().get(0).getComment_content());
                selectedComment.getChild_comment_list().add(ChildCommentListBean);
                selectedComment.setChild_comment_num(2);
                ((CommentParentAdapter) adapter).setData(selectedPosition, selectedComment);
            } else {
                List<CommentListBean.DataBean.ListBean.ChildCommentListBean> childCommentListBeans = new ArrayList<>();
                CommentListBean.DataBean.ListBean.ChildCommentListBean ChildCommentListBean = new CommentListBean.DataBean.ListBean.ChildCommentListBean();
                ChildCommentListBean.setNickname(response.getList().get(0).getNickname());
                ChildCommentListBean.setComment_content(response.getList().get(0).getComment_content());
                childCommentListBeans.add(ChildCommentListBean);
                selectedComment.setChild_comment_list(childCommentListBeans);
                selectedComment.setChild_comment_num(1);
                ((CommentParentAdapter) adapter).setData(selectedPosition, selectedComment);
            }
        }
    }
}
