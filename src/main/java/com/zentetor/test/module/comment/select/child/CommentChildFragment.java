/*
 * Shows one top-level comment above its replies, which load page by page from
 * CommentChildViewModel into a CommentChildAdapter. Three ViewModels feed it through LiveData: the
 * reply list, a reply-posting model whose result is prepended to the list, and a like model that
 * updates the header's count and icon colour. The header views are found in createHeaderView,
 * which initRecyclerView calls, and bindComment writes into them. Tapping the comment bar opens an
 * EditDialog, and its submit posts a reply.
 */
package com.zentetor.test.module.comment.select.child;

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
import com.example.fansonlib.base.AppContextHolder;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.solvotec.lib_common.base.MyBaseVmFragment;
import com.zentetor.common_mvm.comment.add.CommentAddContract;
import com.zentetor.common_mvm.comment.add.CommentToUserViewModel;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_ui.dialog.EditDialog;
import com.zentetor.test.R;
import com.zentetor.test.databinding.CommentListBindingBase;
import com.solvotec.lib_common.Impl.CustomLoadMoreView;
import com.zentetor.test.module.comment.praise.PraiseCommentContract;
import com.zentetor.test.module.comment.praise.PraiseCommentViewModel;

public class CommentChildFragment extends MyBaseVmFragment implements CommentAddContract.CommentAddView,
        EditDialog.EditDialogListener, PraiseCommentContract.Presenter, CommentChildContract.Presenter {
    private static final String TAG = CommentChildFragment.class.getSimpleName();
    private CommentChildAdapter adapter;
    private CommentListBean.DataBean.ListBean item;
    /**
     * Page to request on the next load-more. It starts at 1, and onListLoaded raises it after
     * every load except an empty first page.
     */
    private int pageNum = 1;

    private TextView nameView, contentView, timeView;
    private TextViewDrawable praiseView, commentCountView;
    private EditDialog editDialog;

    private ImageView authorPhoto;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmptyView() {
        ((CommentListBindingBase) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((CommentListBindingBase) binding).loadingStateView.hideNoDataView();
    }

    /**
     * Passes the selected top-level comment as a Parcelable under "comment_bean". initView reads
     * it back and loads nothing when it is absent.
     */
    public static CommentChildFragment newInstance(CommentListBean.DataBean.ListBean param) {
        Bundle args = new Bundle();
        args.putParcelable("comment_bean", param);
        CommentChildFragment fragment = new CommentChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_child;
    }

    @Override
    protected View createContentView(View contentView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(contentView, inflater, container, savedInstanceState);

        // initRecyclerView also creates the header whose views bindComment fills.
        initRecyclerView();

        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();

        showLoading();
        if (getArguments() != null) {
            item = getArguments().getParcelable("comment_bean");

            // Requests page 1 of the replies and fills the header from the same item; with no
            // item, the list and header stay empty.
            if (item != null) {
                //加载评论列表
                loadComments(1);

                //加载评论详情
                bindComment(item);
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

        ((CommentListBindingBase) binding).commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the comment bar opens the reply dialog; the submitted text arrives
                // in onCommentSubmit.
                showCommentDialog();
            }
        });
    }

    private void bindComment(final CommentListBean.DataBean.ListBean item) {
        ImageLoader2.getInstance().loadImage(activity, authorPhoto, item.getAvatar_url());
        nameView.setText(item.getNickname());
        contentView.setText(item.getComment_content());
        timeView.setText(item.getComment_time());

        // bindPraise below writes the like count again and also colours the icon by is_like.
        praiseView.setText("" + item.getComment_like_num());
        commentCountView.setText(String.valueOf(item.getChild_comment_num()));

        bindPraise(praiseView, this.item);
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // praiseCommentViewModel is created in observeViewModel. The like result comes
                // back through that model's LiveData, not through this listener.
                praiseCommentViewModel.praiseComment(CommentChildFragment.this.item.getComment_id());
            }
        });
    }

    /**
     * ViewModelProviders returns the same instance for this fragment's store, and attachView links
     * it to this fragment as its view.
     */
    protected CommentChildViewModel createChildViewModel() {
        CommentChildViewModel viewModel = ViewModelProviders.of(this).get(CommentChildViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createChildViewModel();
    }

    private CommentToUserViewModel commentToUserViewModel;
    private PraiseCommentViewModel praiseCommentViewModel;

    @Override
    protected void observeViewModel() {
        ((CommentChildViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                onChildrenChanged((CommentChildBean.DataBean) object);
            }

            public void onChildrenChanged(@Nullable CommentChildBean.DataBean data) {
                if (data != null) {
                    // Passes the page size so onListLoaded can detect a short last page;
                    // data.getList() must not be null here.
                    onListLoaded(data.getList().size(), data);
                }
            }
        });

        // The null checks stop the reply and like ViewModels from being fetched and observed twice
        // if observeViewModel runs again on this instance.
        if (commentToUserViewModel == null) {
            commentToUserViewModel = ViewModelProviders.of(this).get(CommentToUserViewModel.class);
            commentToUserViewModel.attachView(this);
            commentToUserViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object object) {
                    onCommentAdded((CommentChildBean.DataBean) object);
                }

                public void onCommentAdded(@Nullable CommentChildBean.DataBean data) {
                    if (data != null) {
                        editDialog.dismiss();
                        ToastUtil.getInstance().showToast(getString(R.string.comment_successful));
                        // Raises the header reply count by one, e.g. "4" becomes "5". The text
                        // must hold a plain integer, as bindComment wrote it.
                        commentCountView.setText(String.valueOf(Integer.parseInt(commentCountView.getText().toString()) + 1));
                        // The new reply is the first element of the returned list and goes to the
                        // top of the adapter's data, above older replies.
                        adapter.addData(0, data.getList().get(0));
                    }
                }
            });
        }

        if (praiseCommentViewModel == null) {
            praiseCommentViewModel = ViewModelProviders.of(this).get(PraiseCommentViewModel.class);
            praiseCommentViewModel.attachView(this);
            praiseCommentViewModel
                    .getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object object) {
                    onPraiseChanged((DataNullBean.DataBean) object);
                }

                public void onPraiseChanged(@Nullable DataNullBean.DataBean data) {
                    // Any change in the like LiveData is treated as a successful like. The item is
                    // marked liked and its count raised by one, e.g. 7 becomes 8, without reading
                    // the payload.
                    if (praiseView != null) {
                        item.setIs_like(1);
                        item.setComment_like_num(item.getComment_like_num() + 1);
                        bindPraise(praiseView, CommentChildFragment.this.item);
                    }
                }
            });
        }
    }

    private void bindPraise(TextViewDrawable praiseView, CommentListBean.DataBean.ListBean item) {
        praiseView.setText("" + item.getComment_like_num());
        // is_like 1 means the comment is liked and shows in red2; any other value gives
        // gray_dark2.
        if (item.getIs_like() == 1) {
            praiseView.setIconColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.red2));
        } else {
            praiseView.setIconColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.gray_dark2));
        }
    }

    private void initRecyclerView() {
        ((CommentListBindingBase) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        ((CommentListBindingBase) binding).recyclerView.setOnPauseListenerParams(true, true);

        adapter = new CommentChildAdapter();
        // The parent comment sits in a header view, so it scrolls with the replies but is not part
        // of the adapter's data list.
        adapter.addHeaderView(createHeaderView());

        //自定义LoadMoreView
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // When the list end is reached, loadMore either requests pageNum or ends paging.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, ((CommentListBindingBase) binding).recyclerView);

        ((CommentListBindingBase) binding).recyclerView.setAdapter(adapter);
    }

    private View createHeaderView() {
        // Inflates against the recycler view's parent with attachToRoot false, so layout params
        // are resolved but the adapter decides where the header goes.
        View headerView = getLayoutInflater().inflate(R.layout.layout_parent_comment,
                ((ViewGroup) ((CommentListBindingBase) binding).recyclerView.getParent()), false);
        nameView = headerView.findViewById(R.id.tv_name);
        contentView = headerView.findViewById(R.id.tv_content);
        timeView = headerView.findViewById(R.id.tv_time);
        praiseView = headerView.findViewById(R.id.td_praise_num);
        commentCountView = headerView.findViewById(R.id.td_comment_num);
        authorPhoto = headerView.findViewById(R.id.iv_author_photo);

        return headerView;
    }

    private void onListLoaded(int loadedSize, CommentChildBean.DataBean data) {
        // An empty first page clears the list and shows the no-data view. A non-empty page appends
        // its rows, and fewer than 10 rows, the model's page size, marks the end. An empty later
        // page also marks the end.
        if (pageNum == 1 && loadedSize == 0) {
            adapter.setNewData(null);
            ((CommentListBindingBase) binding).loadingStateView.showLoadNoDataView();
        } else {
            if (loadedSize > 0) {
                ((CommentListBindingBase) binding).loadingStateView.hideNoDataView();

                adapter.addData(data.getList());
                adapter.loadMoreComplete();

                if (loadedSize < 10) {
                    //the end of rows
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.loadMoreEnd();
            }
            // Raised in every branch except the empty first page, e.g. after page 1 with 10 rows
            // it becomes 2, and loadMore then requests page 2.
            pageNum++;
        }
    }

    private void loadMore() {
        // pageNum stays 1 until the first page returns rows, so a load-more before that ends
        // paging instead of requesting page 1 again.
        if (pageNum > 1) {
            loadComments(pageNum);
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Requires item, which initView sets; the result arrives through the reply-list LiveData
     * observed in observeViewModel.
     */
    private void loadComments(int pageNum) {
        ((CommentChildViewModel) viewModel).loadChildComments(
                item.getComment_id(), pageNum);
    }

    private void showCommentDialog() {
        // One dialog is reused for every reply, and its listener is set again on each show.
        if (editDialog == null) {
            editDialog = new EditDialog();
        }

        editDialog.setListener(this);
        editDialog.showDialog(getFragmentManager());
    }


    @Override
    public void onCommentSubmit(String commentText) {
        // Shows loading here; the reply ViewModel's LiveData result closes the dialog and updates
        // the list.
        showLoading();
        commentToUserViewModel.replyComment(item.getComment_id(), commentText);
    }

}
