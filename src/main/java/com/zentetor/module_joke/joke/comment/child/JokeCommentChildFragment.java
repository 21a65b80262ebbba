/*
 * Shows the replies to one top-level comment. The parceled comment arrives in the arguments and is
 * drawn as a list header. Its replies are fetched ten per page through JokeCommentChildViewModel
 * and appended as the user scrolls. Two more view models send a new reply and like the header
 * comment, and their LiveData results update the header counts and the list. The header views are
 * created in initRecyclerView and filled in bindHeader; page holds the next page to fetch and only
 * onCommentsLoaded advances it.
 */
package com.zentetor.module_joke.joke.comment.child;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.Impl.CustomLoadMoreView;
import com.solvotec.lib_common.base.MyBaseVmFragment;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_ui.dialog.EditDialog;
import com.zentetor.module_joke.R;
import com.zentetor.module_joke.binding.JokeFragmentCommentChildBinding;
import com.zentetor.module_joke.joke.comment.praise.PraiseCommentContract;
import com.zentetor.module_joke.joke.comment.praise.PraiseCommentViewModel;
import com.zentetor.module_joke.joke.comment.to_user.CommentToUserContract;
import com.zentetor.module_joke.joke.comment.to_user.CommentToUserViewModel;

/**
 * 子评论列表
 */

public class JokeCommentChildFragment extends MyBaseVmFragment implements EditDialog.EditDialogListener, JokeCommentChildContract.JokeCommentChildModel, PraiseCommentContract.PraiseCommentPresenter, CommentToUserContract.CommentToUserPresenter {
    /**
     * 日志输出标志
     **/
    private static final String TAG = JokeCommentChildFragment.class.getSimpleName();

    private EditDialog editDialog;
    private CommentChildAdapter adapter;
    private TextView nameText;
    private TextView contentText;
    private TextView timeText;
    private ImageView authorPhoto;
    private TextViewDrawable praiseView;
    private TextViewDrawable commentNumView;
    private CommentListBean.DataBean.ListBean commentBean;
    private CommentToUserViewModel commentToUserViewModel;
    private PraiseCommentViewModel praiseCommentViewModel;
    /**
     * Next page number to request; it starts at 1, and onCommentsLoaded advances it after each
     * response that is not an empty first page.
     */
    private int page = 1;
    /**
     * Stops the reply-list observer from being registered twice if observeViewModel runs again.
     */
    private boolean commentsObserved;


    @Override
    protected BaseViewModel createViewModel() {
        return createChildViewModel();
    }

    /**
     * 创建一个子评论页面
     */
    public static JokeCommentChildFragment newInstance(CommentListBean.DataBean.ListBean commentsBean) {
        Bundle args = new Bundle();
        JokeCommentChildFragment fragment = new JokeCommentChildFragment();
        // The bean is stored in the arguments as a Parcelable, and initView reads it back under
        // the same "comment_bean" key.
        args.putParcelable("comment_bean", commentsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.joke_fragment_comment_child;
    }

    @Override
    protected View createContentView(View viewRoot, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(viewRoot, inflater, container, savedInstanceState);
        // Creates the adapter and the header views here; bindHeader writes into those header
        // views, so they must exist before it runs.
        initRecyclerView();
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // The view model calls hideLoading when the reply request returns; with no comment bean,
        // no request is made.
        showLoading();
        if (getArguments() != null) {
            commentBean = getArguments().getParcelable("comment_bean");
            if (null != commentBean) {
                // Requests page 1 explicitly, which matches the starting value of page.
                requestComments(1);
                bindHeader();
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((JokeFragmentCommentChildBinding) binding).rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
    }

    protected JokeCommentChildViewModel createChildViewModel() {
        JokeCommentChildViewModel viewModel = ViewModelProviders.of(this).get(JokeCommentChildViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        if (!commentsObserved) {
            commentsObserved = true;
            ((JokeCommentChildViewModel) viewModel).getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object datas) {
                    handleComments((CommentChildBean.DataBean) datas);
                }

                private void handleComments(@Nullable CommentChildBean.DataBean data) {
                    if (null != data) {
                        // The reply count is passed along so onCommentsLoaded can tell an empty
                        // first page from a short last page.
                        onCommentsLoaded(data.getList().size(), data);
                    }
                }
            });
        }

        // The null check means repeated observeViewModel calls reuse the same view model and
        // observer.
        if (commentToUserViewModel == null) {
            commentToUserViewModel = ViewModelProviders.of(this).get(CommentToUserViewModel.class);
            commentToUserViewModel.attachView(JokeCommentChildFragment.this);
            commentToUserViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object datas) {
                    handleNewComment((CommentChildBean.DataBean) datas);
                }

                private void handleNewComment(@Nullable CommentChildBean.DataBean data) {
                    if (null != data) {
                        // editDialog is non-null here because replies are only submitted from that
                        // dialog.
                        editDialog.dismiss();
                        ToastUtil.getInstance().showToast(getString(R.string.comment_successful));
                        // The reply count in the header is parsed and incremented, for example "5"
                        // becomes "6"; the text must hold a plain integer.
                        commentNumView.setText(String.valueOf(Integer.parseInt(commentNumView.getText().toString()) + 1));
                        // Only the first entry of the returned list is used; it is inserted at
                        // data position 0, so the new reply appears at the top, below the header.
                        adapter.addData(0, data.getList().get(0));
                    }
                }
            });
        }

        if (praiseCommentViewModel == null) {
            praiseCommentViewModel = ViewModelProviders.of(this).get(PraiseCommentViewModel.class);
            praiseCommentViewModel.attachView(this);
            praiseCommentViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object datas) {
                    handlePraise((DataNullBean.DataBean) datas);
                }

                // The returned data is ignored. Any delivered value marks the header comment as
                // liked and raises its count, for example from 3 likes to 4, with the icon
                // switching to red2.
                private void handlePraise(@Nullable DataNullBean.DataBean data) {
                    if (null != praiseView) {
                        commentBean.setIs_like(1);
                        commentBean.setComment_like_num(commentBean.getComment_like_num() + 1);
                        updatePraiseState(praiseView, commentBean);
                    }
                }
            });
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        ((JokeFragmentCommentChildBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((JokeFragmentCommentChildBinding) binding).recyclerView.setOnPauseListenerParams(true, true);
        adapter = new CommentChildAdapter();
        adapter.addHeaderView(createHeaderView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Reaching the end of the list calls loadMore, which only fetches once a first page has
        // produced data.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, ((JokeFragmentCommentChildBinding) binding).recyclerView);
        ((JokeFragmentCommentChildBinding) binding).recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定头部对象
     */
    private void bindHeader() {
        ImageLoader2.getInstance().loadImage(activity, authorPhoto, commentBean.getAvatar_url());
        nameText.setText(commentBean.getNickname());
        contentText.setText(commentBean.getComment_content());
        timeText.setText(commentBean.getComment_time());
        praiseView.setText(String.valueOf(commentBean.getComment_like_num()));
        commentNumView.setText(String.valueOf(commentBean.getChild_comment_num()));
        updatePraiseState(praiseView, commentBean);
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a like request; the header only changes when the result arrives
                // through praiseCommentViewModel's LiveData.
                praiseCommentViewModel.praiseComment(commentBean.getComment_id());
            }
        });
    }

    /**
     * 更新点赞View状态
     */
    private void updatePraiseState(TextViewDrawable praiseView, CommentListBean.DataBean.ListBean item) {
        praiseView.setText(item.getComment_like_num() + "");
        // An is_like value of 1 means liked and picks the red2 icon colour; any other value shows
        // gray_dark2.
        if (item.getIs_like() == 1) {
            praiseView.setIconColor(ContextCompat.getColor(AppContext.get(), R.color.red2));
        } else {
            praiseView.setIconColor(ContextCompat.getColor(AppContext.get(), R.color.gray_dark2));
        }
    }

    /**
     * 创建HeaderView
     */
    private View createHeaderView() {
        // Inflated against the RecyclerView's parent to get layout parameters, but not attached,
        // because the adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_joke_parent_comment, (ViewGroup) ((JokeFragmentCommentChildBinding) binding).recyclerView.getParent(), false);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        contentText = (TextView) headerView.findViewById(R.id.tv_content);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        praiseView = (TextViewDrawable) headerView.findViewById(R.id.td_praise_num);
        commentNumView = (TextViewDrawable) headerView.findViewById(R.id.td_comment_num);
        authorPhoto = (ImageView) headerView.findViewById(R.id.iv_author_photo);
        return headerView;
    }

    /**
     * 评论列表加载完毕
     */
    private void onCommentsLoaded(int commentsCount, CommentChildBean.DataBean data) {
        // With page 1 and no replies, the list is cleared and the empty view is shown without
        // advancing page. Otherwise, non-empty results are appended, and fewer than the page size
        // of 10 marks the end. For example, a first page of 10 moves page to 2, then a second page
        // of 4 is appended, ends loading and moves page to 3. An empty later page only ends
        // loading.
        if (page == 1 && commentsCount == 0) {
            adapter.setNewData(null);
            ((JokeFragmentCommentChildBinding) binding).loadingStateView.showLoadNoDataView();
        } else {
            if (commentsCount > 0) {
                ((JokeFragmentCommentChildBinding) binding).loadingStateView.hideNoDataView();
                adapter.addData(data.getList());
                adapter.loadMoreComplete();
                if (commentsCount < 10)
                    adapter.loadMoreEnd();
            } else {
                adapter.loadMoreEnd();
            }
            page++;
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // page stays at 1 until a first page has data, so a load-more request before that ends
        // loading instead of fetching again.
        if (page > 1) {
            requestComments(page);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 请求评论列表
     */
    private void requestComments(int page) {
        ((JokeCommentChildViewModel) viewModel).loadComments(commentBean.getComment_id(), page);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    /**
     * 显示评论对话框
     */
    private void showEditDialog() {
        // The dialog is created once and reused, and its listener is set again on every show.
        if (editDialog == null) {
            editDialog = new EditDialog();
        }
        editDialog.setListener(this);
        editDialog.showDialog(getFragmentManager());
    }

    @Override
    public void showEmptyView() {
        ((JokeFragmentCommentChildBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((JokeFragmentCommentChildBinding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void onCommentSubmit(String comment) {
        showLoading();
        // commentToUserViewModel is created in observeViewModel and must exist before a reply can
        // be submitted.
        commentToUserViewModel.commentToUser(commentBean.getComment_id(),comment);
    }
}
