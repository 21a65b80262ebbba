/*
 * Shows one news article: a header with the title and HTML body, followed by a list of recommended
 * news. It also offers back, comment, comment list, collect or uncollect, and share actions. The
 * ids come from intent extras. On every onResume the screen asks NewsDetailViewModel for the
 * detail, and its LiveData result becomes currentNews and rebuilds the list with a fresh header.
 * The comment, collect-add and collect-delete actions each have their own view model, whose
 * LiveData results update the counters, the icon and currentNews. The click handlers read
 * currentNews, so collecting does nothing until a detail has arrived.
 */
package com.zentetor.module_news_detail.detail;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.utils.SnackbarUtils;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmShareActivity;
import com.solvotec.lib_common.bean.PictureBean;
import com.solvotec.lib_common.func.previewImage.PhotoActivity;
import com.zentetor.common_mvm.collect.add.CollectAddContract;
import com.zentetor.common_mvm.collect.add.CollectAddViewModel;
import com.zentetor.common_mvm.collect.delete.CollectDelContract;
import com.zentetor.common_mvm.collect.delete.CollectDelViewModel;
import com.zentetor.common_mvm.comment.add.CommentAddContract;
import com.zentetor.common_mvm.comment.add.CommentViewModel;
import com.zentetor.common_mvm.follow.add.FollowAddContract;
import com.zentetor.common_mvm.follow.delete.FollowDelContract;
import com.zentetor.test.module.news.NewsTabAdapter;
import com.zentetor.common_server.bean.CollectAddBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.DelCollectBean;
import com.zentetor.common_server.bean.NewsDetailBean;
import com.zentetor.common_ui.dialog.EditDialog;
import com.zentetor.module_news_detail.R;
import com.zentetor.module_news_detail.databinding.NewsDetailBindingBase;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * description: 新闻详情
 *
 */
@Route(path = "/news/detail")
public class NewsDetailActivity extends BaseVmShareActivity implements
        CollectAddContract.CollectAddRepositoryContract,
        CollectDelContract.CollectDelRepositoryContract,
        CommentAddContract.CommentAddView,
        FollowAddContract.FollowAddRepositoryContract,
        FollowDelContract.FollowDelRepositoryContract,
        NewsTabAdapter.OnNewsClickListener, EditDialog.EditDialogListener,
        NewsDetailContract.Presenter {

    private static final String TAG = NewsDetailActivity.class.getSimpleName();

    /**
     * Set by ARouter's inject in initData, then read again from the intent in initView.
     */
    @Autowired(name = "news_id")
    public String newsId;
    @Autowired(name = "classify_id")
    public String classifyId;

    private CommentViewModel commentViewModel;
    private CollectAddViewModel collectAddViewModel;
    private CollectDelViewModel collectDelViewModel;

    private NewsTabAdapter newsTabAdapter;

    /**
     * Running sum of the vertical scroll deltas since the current header listener was installed.
     * It is reset to 0 whenever the header is rebuilt.
     */
    private int scrollOffset = 0;

    /**
     * Kept so the previous listener can be removed before a new one is added. Without that step,
     * each reload would add one more listener.
     */
    private RecyclerView.OnScrollListener headerScrollListener;

    /**
     * Uses the same extra keys as the ARouter route, so a screen started either way reads the ids
     * identically.
     */
    public static void start(Activity activity, String newsId, String classifyId) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("classify_id", classifyId);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            showLoading();
        }
    }

    @Override
    public void onNewsClick(String result) {
        start(this, result, classifyId);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection runs after the base setup. The loading indicator stays until a view model
        // callback hides it.
        super.initData(savedInstanceState);
        ARouter.getInstance().inject(this);
        showLoading();
    }

    @Override
    protected void initView() {
        // Reads the same extras as the injector and overwrites newsId and classifyId whenever an
        // intent is present.
        if (null != getIntent()) {
            newsId = getIntent().getStringExtra("news_id");
            classifyId = getIntent().getStringExtra("classify_id");
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume. Returning from the comment list or the photo preview therefore
        // fetches fresh counts and collection state.
        super.onResume();
        loadNewsDetail();
    }

    @Override
    protected void loadData() {
        ((NewsDetailBindingBase) binding).ivBack.setOnClickListener(new View.OnClickListener() {//返回事件
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ((NewsDetailBindingBase) binding).tvComment.setOnClickListener(new View.OnClickListener() {//评论
            @Override
            public void onClick(View view) {
                showCommentDialog();
            }
        });

        ((NewsDetailBindingBase) binding).ivComment.setOnClickListener(new View.OnClickListener() {//评论列表
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/comment/list")
                        .withString("news_id", NewsDetailActivity.this.newsId)
                        .navigation();
            }
        });

        ((NewsDetailBindingBase) binding).ivCollect.setOnClickListener(new View.OnClickListener() {//收藏、取消收藏
            @Override
            public void onClick(View view) {
                // is_collection 1 means the item is collected, so a click cancels it. Any other
                // value adds a collection through addCollect.
                if (null != currentNews) {
                    if (currentNews.getIs_collection() == 1) {
                        cancelCollect();
                    } else {
                        addCollect();
                    }
                }
            }
        });

        ((NewsDetailBindingBase) binding).ivShare.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View view) {
                // Share content is set only when a detail has loaded; the dialog opens either way.
                if (null != currentNews)
                    setShareContent(currentNews.getShare_url(), currentNews.getTitle(),
                            currentNews.getCover_url());
                showShareDialog(2);
            }
        });
    }

    protected NewsDetailViewModel createNewsDetailViewModel() {
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes. attachView links that instance back to this screen.
        NewsDetailViewModel mViewModel = ViewModelProviders.of(this).get(NewsDetailViewModel.class);
        mViewModel.attachView(this);
        return mViewModel;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createNewsDetailViewModel();
    }

    @Override
    protected void observeViewModel() {
        ((NewsDetailViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The LiveData is raw, so each emitted value is cast to the bean type. onResult
                // ignores a null value.
                onResult((NewsDetailBean.DataBean) o);
            }

            public void onResult(@Nullable NewsDetailBean.DataBean result) {
                if (null != result) {
                    // currentNews is the shared state that the click handlers and the comment and
                    // collect results all read and update.
                    currentNews = result;
                    ((NewsDetailBindingBase) binding).tvTitleTop.setText(result.getTitle());
                    ((NewsDetailBindingBase) binding).ivMore.setOnClickListener(new View.OnClickListener() {//分享
                        @Override
                        public void onClick(View view) {
                            if (null != currentNews)
                                setShareContent(currentNews.getShare_url(), currentNews.getTitle(),
                                        currentNews.getCover_url());
                            showShareDialog(2);
                        }
                    });
                    // Each detail result rebuilds the adapter and the header from scratch.
                    setupRecyclerView(result);
                }
            }
        });
        //评论
        if (null == commentViewModel) {
            commentViewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
            commentViewModel.attachView(this);
            commentViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onResult((CommentListBean.DataBean) o);
                }

                public void onResult(@Nullable CommentListBean.DataBean result) {
                    if (null != result) {
                        // Success closes the dialog and shows currentNews's comment_num plus one;
                        // comment_num itself stays as it is until the next load. For example, with
                        // comment_num 4 the button reads 5.
                        commentDialog.dismiss();
                        ((NewsDetailBindingBase) binding).ivComment
                                .setText(String.valueOf(currentNews.getComment_num() + 1));
                        SnackbarUtils.makeShort(getWindow().getDecorView(), getString(R.string.comment_successful))
                                .show();
                        // Hides the first-comment badge, if one was bound, now that a comment
                        // exists.
                        if (null != badgeView) badgeView.hide(false);
                    }
                }
            });
        }

        //收藏
        if (null == collectAddViewModel) {
            collectAddViewModel = ViewModelProviders.of(this).get(CollectAddViewModel.class);
            collectAddViewModel.attachView(this);
            collectAddViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onResult((CollectAddBean.DataBean) o);
                }

                public void onResult(@Nullable CollectAddBean.DataBean result) {
                    if (null != result) {
                        dismissLoading();
                        // Stores the returned collection id on currentNews, because cancelCollect
                        // sends that id to delete the collection.
                        currentNews.setIs_collection(1);
                        currentNews.setCollection_id(result.getCollection_id());
                        setCollectIcon(1);
                        ToastUtil.getInstance().showToast(getString(R.string.collect_successful));
                    }
                }
            });
        }

        //取消收藏
        if (null == collectDelViewModel) {
            collectDelViewModel = ViewModelProviders.of(this).get(CollectDelViewModel.class);
            collectDelViewModel.attachView(this);
            collectDelViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onResult((DelCollectBean.DataBean) o);
                }

                public void onResult(@Nullable DelCollectBean.DataBean result) {
                    // Any emitted value, null included, marks the news as uncollected and switches
                    // the icon.
                    dismissLoading();
                    currentNews.setIs_collection(0);
                    setCollectIcon(0);
                    ToastUtil.getInstance().showToast(getString(R.string.cancel_successful));
                }
            });
        }
    }

    private void setCollectIcon(int collectState) {
        // A state of 0 shows the empty icon; any other value shows the filled one.
        if (collectState == 0) {
            ((NewsDetailBindingBase) binding).ivCollect.setVectorDrawableLeft(R.mipmap.ic_collect);
        } else {
            ((NewsDetailBindingBase) binding).ivCollect.setVectorDrawableLeft(R.mipmap.ic_collect_full);
        }
    }

    /**
     * 填充头部View
     *
     * @param dataBean 实体
     * @return 返回填充完数据的View
     */
    private View createHeaderView(NewsDetailBean.DataBean dataBean) {
        // Inflated against the list's parent with attachToRoot set to false, so the layout params
        // are resolved without attaching the view. The adapter later adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_news_detail,
                (ViewGroup) ((NewsDetailBindingBase) binding).recyclerView.getParent(), false);
        TextView title = (TextView) headerView.findViewById(R.id.tv_title);
        TextView author = (TextView) headerView.findViewById(R.id.tv_author);
        TextView time = (TextView) headerView.findViewById(R.id.tv_time);
        TextView content = (TextView) headerView.findViewById(R.id.tv_content);

        title.setText(dataBean.getTitle());
        author.setText(String.format(getString(R.string.from), dataBean.getAuthor()));//来源
        time.setText(String.format(getString(R.string.time), dataBean.getPublished_time()));//发布时间
        // A positive count is written on the comment button and hides any badge. A count of zero
        // or less binds a new badge that invites the first comment.
        if (dataBean.getComment_num() > 0) {
            ((NewsDetailBindingBase) binding).ivComment.setText(String.valueOf(dataBean.getComment_num()));
            if (null != badgeView) badgeView.hide(false);
        } else {//没有评论时抢沙发提示
            badgeView = new QBadgeView(this).setBadgePadding(3, true)
                    .setBadgeTextSize(9, true)
                    .setBadgeText("抢沙发")
                    .setGravityOffset(0, 5, true)
                    .bindTarget(((NewsDetailBindingBase) binding).ivComment);
        }
        // The cache directory is set before rendering. onDestroy clears RichText for this
        // activity.
        RichText.initCacheDir(this);
        RichText.fromHtml(dataBean.getContent())
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> paths, int position) {
                        // Every image path in the article becomes a PictureBean, so the preview
                        // can page through all of them, starting at the clicked position.
                        ArrayList<PictureBean> previewList = new ArrayList<>();
                        for (int i = 0; i < paths.size(); i++) {
                            PictureBean pictureBean = new PictureBean();
                            pictureBean.setPath(paths.get(i));
                            previewList.add(pictureBean);
                        }
                        PhotoActivity.start(NewsDetailActivity.this, previewList, position, false, 108);
                    }
                })
                .into(content);
        // Only ever sets the filled icon. A detail whose is_collection is not 1 leaves the icon as
        // it already was.
        if (1 == dataBean.getIs_collection()) {
            ((NewsDetailBindingBase) binding).ivCollect.setVectorDrawableLeft(R.mipmap.ic_collect_full);
        }

        // Removing the old listener first keeps one listener per list, so scroll deltas are not
        // counted twice.
        if (null != headerScrollListener) {
            ((NewsDetailBindingBase) binding).recyclerView.removeOnScrollListener(headerScrollListener);
        }
        // Restarts at 0 because the rebuilt list begins at the top.
        scrollOffset = 0;
        headerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // Beyond 60dp (for example 180 px at density 3), a top bar that is not yet visible
                // fades in over 500 ms.
                if (scrollOffset > dpToPx(60) && ((NewsDetailBindingBase) binding).llHeader.getVisibility() != View.VISIBLE) {
                    ((NewsDetailBindingBase) binding).llHeader.setVisibility(View.VISIBLE);
                    Animation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(500);
                    ((NewsDetailBindingBase) binding).llHeader.startAnimation(animation);
                }

                // Below 60dp the bar fades out and becomes GONE. An offset exactly equal to the
                // threshold changes nothing.
                if (scrollOffset < dpToPx(60) && ((NewsDetailBindingBase) binding).llHeader.getVisibility() != View.GONE) {
                    Animation animation = new AlphaAnimation(1f, 0f);
                    animation.setDuration(500);
                    ((NewsDetailBindingBase) binding).llHeader.startAnimation(animation);
                    ((NewsDetailBindingBase) binding).llHeader.setVisibility(View.GONE);
                }
            }
        };
        ((NewsDetailBindingBase) binding).recyclerView.addOnScrollListener(headerScrollListener);
        return headerView;
    }

    private void setupRecyclerView(NewsDetailBean.DataBean dataBean) {
        ((NewsDetailBindingBase) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((NewsDetailBindingBase) binding).recyclerView.setOnPauseListenerParams(true, true);
        // The recommendations become the adapter's items and the header sits above them.
        // loadMoreEnd(true) is called right after the adapter is set, since the whole list comes
        // with the detail.
        newsTabAdapter = new NewsTabAdapter(dataBean.getRecommends(), this);
        View headerView = createHeaderView(dataBean);
        newsTabAdapter.addHeaderView(headerView);
        ((NewsDetailBindingBase) binding).recyclerView.setAdapter(newsTabAdapter);
        newsTabAdapter.loadMoreEnd(true);
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: 60 dp at density 2.625 gives 157.5 + 0.5 = 158.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 请求新闻详情
     */
    private void loadNewsDetail() {
        ((NewsDetailViewModel) viewModel).loadNewsDetail(newsId);
    }

    /**
     * 发表评论
     *
     * @param newsId  id
     * @param content 内容
     */
    private void submitComment(String newsId, String content) {
        showLoading();
        commentViewModel.addComment(newsId, content);
    }

    /**
     * 收藏
     */
    private void addCollect() {
        showLoading();
        // Sends the current newsId with the type "news". The observer then stores the returned
        // collection id.
        collectAddViewModel.addCollect(newsId, "news");
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        showLoading();
        // Needs currentNews, which the collect click handler has already checked for null.
        collectDelViewModel.deleteCollect(currentNews.getCollection_id());
    }

    @Override
    public void onCommentSubmit(String content) {
        submitComment(newsId, content);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().showToast(msg);
    }

    private EditDialog commentDialog;

    private void showCommentDialog() {
        // One dialog is reused. The listener is set on every show so that submitted text reaches
        // onCommentSubmit.
        if (null == commentDialog) {
            commentDialog = new EditDialog();
        }
        commentDialog.setListener(this);
        commentDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Releases RichText for this activity, then dismisses the dialog and destroys the three
        // action view models, setting each field to null.
        super.onDestroy();
        RichText.clear(this);
        if (null != commentDialog) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        if (null != commentViewModel) {
            commentViewModel.onDestroy();
            commentViewModel = null;
        }
        if (null != collectAddViewModel) {
            collectAddViewModel.onDestroy();
            collectAddViewModel = null;
        }
        if (null != collectDelViewModel) {
            collectDelViewModel.onDestroy();
            collectDelViewModel = null;
        }
    }

    /**
     * Bound only when a detail has no comments, and hidden once comments exist.
     */
    private Badge badgeView;

    /**
     * The last loaded detail; null until the first result arrives.
     */
    private NewsDetailBean.DataBean currentNews;

}
