/*
 * Shows one video's detail screen: it loads the detail by id, then builds a list whose header
 * holds the title, author, time and player, with recommended videos below. onResume asks
 * VideoDetailViewModel to load the detail, and its LiveData result flows through observeViewModel
 * into showDetail. showDetail fills the comment count or badge, the collect icon and the recommend
 * list. Separate comment, collect-add and collect-delete ViewModels each report back through their
 * own LiveData observer. The fields videoDetail and detailData hold the loaded detail and are
 * changed in place by the collect observers.
 */
package com.zentetor.module_video.video.detail;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.SnackbarUtils;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.Impl.VideoPlayerHelper;
import com.solvotec.lib_common.base.BaseVmShareActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zentetor.common_mvm.collect.add.CollectAddContract;
import com.zentetor.common_mvm.collect.add.CollectAddViewModel;
import com.zentetor.common_mvm.collect.delete.CollectDelContract;
import com.zentetor.common_mvm.collect.delete.CollectDelViewModel;
import com.zentetor.common_mvm.comment.add.CommentAddContract;
import com.zentetor.common_mvm.comment.add.CommentViewModel;
import com.zentetor.common_server.bean.CollectAddBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.DelCollectBean;
import com.zentetor.common_server.bean.VideoDetailBean;
import com.zentetor.common_ui.dialog.EditDialog;
import com.zentetor.module_video.R;
import com.zentetor.module_video.binding.ActivityVideoDetailBinding;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Registered with ARouter at this path, so other modules can open the screen by route and pass
 * "news_id", while start() passes the id as the "video_id" extra instead.
 */
@Route(path = "/video/detail")
public class VideoDetailActivity extends BaseVmShareActivity implements CollectAddContract.CollectAddRepositoryContract, CollectDelContract.CollectDelRepositoryContract, CommentAddContract.CommentAddView,
        EditDialog.EditDialogListener, RecommendVideoAdapter.OnRecommendClickListener, VideoDetailContract.Presenter {

    private static final String TAG = VideoDetailActivity.class.getSimpleName();

    /**
     * The id used for the detail request, adding a collection, posting a comment and opening the
     * comment list.
     */
    @Autowired(name = "news_id")
    public String newsId;

    /**
     * Null until the first detail arrives, so the collect and share clicks check it first; the
     * collect observers update its is_collection and collection_id in place.
     */
    private VideoDetailBean.DataBean videoDetail;

    private CommentViewModel commentViewModel;
    private CollectAddViewModel collectAddViewModel;
    private CollectDelViewModel collectDelViewModel;
    private EditDialog commentDialog;

    private RecommendVideoAdapter recommendAdapter;
    /**
     * Replaced by a new ImageView each time loadCover runs, and handed to the player setup as its
     * cover.
     */
    private ImageView coverImage;
    /**
     * Only created when the loaded detail has zero comments, so the hide calls check it for null.
     */
    private Badge badgeView;
    /**
     * Set by showDetail to the same object that onDetailChanged stores in videoDetail; the comment
     * observer reads its comment_num.
     */
    private VideoDetailBean.DataBean detailData;


    @Override
    protected BaseViewModel createViewModel() {
        return createVideoDetailViewModel();
    }

    /**
     * 启动
     *
     * @param context
     * @param newsId
     */
    public static void start(Activity context, String newsId) {
        // The id travels as "video_id", which initView reads in place of the routed "news_id".
        Intent starter = new Intent(context, VideoDetailActivity.class);
        starter.putExtra("video_id", newsId);
        context.startActivity(starter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only shows the loading state; the detail request itself is sent from onResume.
        if (null != intent) showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoading();
    }


    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().hasExtra("video_id")) {
            // Replaces an id injected from "news_id" when a "video_id" extra is present.
            newsId = getIntent().getStringExtra("video_id");
        }
    }

    /**
     * Wires the toolbar clicks. Collect and share depend on a loaded detail, while comment entry
     * and the comment list only need newsId.
     */
    @Override
    protected void loadData() {
        ((ActivityVideoDetailBinding) binding).ivBack.setOnClickListener(v -> finish());
        /**
         * 打开评论框
         */
        ((ActivityVideoDetailBinding) binding).tvComment.setOnClickListener(v -> showCommentDialog());
        /**
         * 打开评论列表
         */
        ((ActivityVideoDetailBinding) binding).ivComment.setOnClickListener(v -> ARouter.getInstance().build("/comment/list").withString("news_id", newsId).navigation());

        /**
         * 加入收藏和取消收藏
         */
        ((ActivityVideoDetailBinding) binding).ivCollect.setOnClickListener(v -> {
            //详情未加载完成时不处理
            if (videoDetail == null) {
                return;
            }
            //是否已收藏
            if (videoDetail.getIs_collection() == 1) {
                // Deleting needs the collection_id saved from the detail or from the last add;
                // adding only needs newsId.
                cancelCollect();
            } else {
                addCollect();
            }
        });

        ((ActivityVideoDetailBinding) binding).ivShare.setOnClickListener(v -> {
                    // Share content is set only once the detail is loaded, but the share dialog
                    // opens either way.
                    if (null != videoDetail)
                        setShareContent(videoDetail.getShare_url(), videoDetail.getTitle(), videoDetail.getVideo_cover());
                    showShareDialog(2);
                }
        );
    }


    /**
     * 创建并绑定视频详情ViewModel
     *
     * @return
     */
    protected VideoDetailViewModel createVideoDetailViewModel() {
        // Returns a VideoDetailViewModel through ViewModelProviders and attaches this activity as
        // its view.
        VideoDetailViewModel viewModel = ViewModelProviders.of(this).get(VideoDetailViewModel.class);
        // attachView registers this activity as the view. ViewModelProviders returns the same
        // instance for this activity across configuration changes.
        viewModel.attachView(this);
        return viewModel;
    }


    /**
     * The null checks stop a repeated call from creating and observing the comment, collect-add
     * and collect-delete ViewModels again; the detail observer is registered without such a check.
     */
    @Override
    protected void observeViewModel() {
        ((VideoDetailViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                // The Observer is raw, so the value arrives as Object and is cast to the detail
                // bean.
                onDetailChanged((VideoDetailBean.DataBean) data);
            }

            public void onDetailChanged(@Nullable VideoDetailBean.DataBean detail) {
                // A null value is ignored, so the screen keeps the last detail it showed.
                if (detail != null) {
                    videoDetail = detail;
                    showDetail(detail);
                }
            }
        });

        if (commentViewModel == null) {
            commentViewModel = ViewModelProviders.of(this).get(CommentViewModel.class);
            commentViewModel.attachView(this);
            commentViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    onCommentPosted((CommentListBean.DataBean) data);
                }

                public void onCommentPosted(@Nullable CommentListBean.DataBean comment) {
                    if (comment != null) {
                        // A non-null comment means the post succeeded; the dialog is closed and
                        // the label is set from the loaded count plus one, e.g. 4 loaded comments
                        // shows 5.
                        commentDialog.dismiss();
                        SnackbarUtils.makeShort(getWindow().getDecorView(), getString(R.string.comment_successful)).show();
                        //评论成功数量加1
                        ((ActivityVideoDetailBinding) binding).ivComment.setText(String.valueOf((detailData.getComment_num() + 1)));
                        if (badgeView != null)
                            badgeView.hide(false);//关闭徽章
                    }
                }
            });
        }

        if (collectAddViewModel == null) {
            collectAddViewModel = ViewModelProviders.of(this).get(CollectAddViewModel.class);
            collectAddViewModel.attachView(this);
            collectAddViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    onCollectAdded((CollectAddBean.DataBean) data);
                }

                public void onCollectAdded(@Nullable CollectAddBean.DataBean collection) {
                    if (collection != null) {
                        // Clears the loading state set in addCollect.
                        dismissLoading();
                        // Keep the returned collection_id, which cancelCollect needs to delete this
                        // collection later.
                        videoDetail.setIs_collection(1);
                        videoDetail.setCollection_id(collection.getCollection_id());
                        // 1 selects the filled icon.
                        updateCollectIcon(1);
                    }
                }
            });
        }

        if (collectDelViewModel == null) {
            collectDelViewModel = ViewModelProviders.of(this).get(CollectDelViewModel.class);
            collectDelViewModel.attachView(this);
            collectDelViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    onCollectDeleted((DelCollectBean.DataBean) data);
                }

                public void onCollectDeleted(@Nullable DelCollectBean.DataBean collection) {
                    if (collection != null) {
                        // Clears the loading state set in cancelCollect.
                        dismissLoading();
                        // Only the flag is cleared. The old collection_id stays, but cancelCollect
                        // reads it only when the flag is 1.
                        videoDetail.setIs_collection(0);
                        updateCollectIcon(0);
                    }
                }
            });
        }
    }

    /**
     * 更新收藏图标
     */
    private void updateCollectIcon(int isCollection) {
        // 0 shows the outline icon and any other value shows the filled one, e.g. 1 gives
        // ic_collect_full.
        if (isCollection == 0) {
            ((ActivityVideoDetailBinding) binding).ivCollect.setVectorDrawableLeft(R.mipmap.ic_collect);
        } else {
            ((ActivityVideoDetailBinding) binding).ivCollect.setVectorDrawableLeft(R.mipmap.ic_collect_full);
        }
    }

    /**
     * Runs on every detail delivery, including the reload in each onResume, so the header, player
     * and recommend list are rebuilt each time.
     */
    private void showDetail(VideoDetailBean.DataBean detail) {
        detailData = detail;
        // With e.g. 3 comments the label shows "3" and any badge is hidden; with 0 a new text
        // badge is bound to the comment button instead.
        if (detail.getComment_num() > 0) {
            ((ActivityVideoDetailBinding) binding).ivComment.setText(String.valueOf(detail.getComment_num()));
            if (badgeView != null)
                badgeView.hide(false);//关闭徽章
        } else {
            /**
             * 设置徽章
             * 文本框徽章
             */
            badgeView = new QBadgeView(this)//第一参数需要Context
                    .setBadgePadding(3, true)
                    .setBadgeTextSize(9, true)
                    .setBadgeText("抢沙发")
                    .setGravityOffset(0, 5, true)
                    .bindTarget(((ActivityVideoDetailBinding) binding).ivComment);
        }

        // Only the collected case is set here; the icon goes back to the outline only through
        // updateCollectIcon(0) after a delete.
        if (1 == detail.getIs_collection()) {
            //显示为已收藏
            ((ActivityVideoDetailBinding) binding).ivCollect.setVectorDrawableLeft(R.mipmap.ic_collect_full);
        }

        setupRecommends(detail);
    }

    /**
     * 列表头视图
     *
     * @return
     */
    private View createHeaderView(VideoDetailBean.DataBean detail) {
        // Inflated against the RecyclerView's parent for layout params but not attached, since the
        // adapter adds it as a header.
        View videoDetail = getLayoutInflater().inflate(R.layout.video_layout_video_detail, (ViewGroup) ((ActivityVideoDetailBinding) binding).recyclerView.getParent(), false);
        TextView tvTitle = (TextView) videoDetail.findViewById(R.id.tv_title);
        TextView tvAuthor = (TextView) videoDetail.findViewById(R.id.tv_author);
        TextView tvTime = (TextView) videoDetail.findViewById(R.id.tv_time);
        tvTitle.setText(detail.getTitle());
        tvAuthor.setText(detail.getAuthor());
        tvTime.setText(detail.getPulish_time());

        StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) videoDetail.findViewById(R.id.iv_video);
        // Must run before setUp, which reads the coverImage field that loadCover replaces.
        loadCover(detail.getVideo_cover());
        VideoPlayerHelper.create().setUp(this, coverImage, detail.getVideo_url(), videoPlayer);
        return videoDetail;
    }

    /**
     * 初始化推荐视频
     */
    private void setupRecommends(VideoDetailBean.DataBean detail) {
        ((ActivityVideoDetailBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityVideoDetailBinding) binding).recyclerView.setOnPauseListenerParams(true, true);
        // Clicks in this list open a new detail screen and finish this one; this listener is a
        // separate object from the activity's own onRecommendClick.
        recommendAdapter = new RecommendVideoAdapter(new RecommendVideoAdapter.OnRecommendClickListener() {
            @Override
            public void onRecommendClick(String newsId) {
                AppLogger.getInstance().debug("NewsDetailActivity, onItemClick, " + newsId);
                VideoDetailActivity.start(VideoDetailActivity.this, newsId);
                finish();
            }
        });
        View headView = createHeaderView(detail);
        // The header is added before the adapter is set, so it appears above the recommendations
        // on first layout.
        recommendAdapter.addHeaderView(headView);
        ((ActivityVideoDetailBinding) binding).recyclerView.setAdapter(recommendAdapter);

        //推荐列表
        recommendAdapter.addData(detail.getRecommends());
        // Signals that there is no further page of recommendations to load.
        recommendAdapter.loadMoreEnd(true);
    }

    /**
     * 加载封面图
     *
     * @param imgUrl
     */
    private void loadCover(String imgUrl) {
        // Sized to full width by 180dp, e.g. 540px on a screen with density 3.
        coverImage = new ImageView(context);
        coverImage.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 180)));
        coverImage.setScaleType(ImageView.ScaleType.CENTER);
        // A null or empty URL falls back to the bundled default image.
        if (TextUtils.isEmpty(imgUrl)) {
            coverImage.setImageResource(R.mipmap.default_image);
        } else {
            ImageLoader2.getInstance().load(context, coverImage, (Object) imgUrl);
        }
    }

    /**
     * 发送评论
     *
     * @param id      资讯id
     * @param content
     */
    private void sendComment(String id, String content) {
        showLoading();
        // The result comes back through the comment LiveData observer, which closes the dialog and
        // bumps the count.
        commentViewModel.addComment(id, content);
    }


    /**
     * 添加收藏
     */
    private void addCollect() {
        showLoading();
        // Adds the item under type "video"; the returned collection_id is stored by the
        // collect-add observer.
        collectAddViewModel.addCollect(newsId, "video");
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        showLoading();
        // Uses the collection_id from the loaded detail or from the last successful add.
        collectDelViewModel.deleteCollect(videoDetail.getCollection_id());
    }


    /**
     * 评论发送
     *
     * @param content
     */
    @Override
    public void onCommentSubmit(String content) {
        //发送评论
        sendComment(newsId, content);
    }

    /**
     * 点击推荐的视频
     *
     * @param newsId
     */
    @Override
    public void onRecommendClick(String newsId) {
        // Starts another detail screen without finishing this one.
        VideoDetailActivity.start(this, newsId);
    }

    /**
     * 提示消息
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    /**
     * 显示评论对话框
     */
    private void showCommentDialog() {
        // Created lazily and reused; the listener is set again on every show so submits reach
        // onCommentSubmit.
        if (commentDialog == null) commentDialog = new EditDialog();
        commentDialog.setListener(this);
        commentDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player and reloads the detail, so returning to this screen fetches fresh
        // data and rebuilds the list.
        GSYVideoManager.onResume();
        ((VideoDetailViewModel) viewModel).loadVideoDetail(newsId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player while the screen is not in the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Releases every player, then destroys the ViewModels this class attached and clears their
        // fields.
        super.onDestroy();
        //释放所有
        GSYVideoManager.releaseAllVideos();

        if (commentViewModel != null) {
            commentViewModel.onDestroy();
            commentViewModel = null;
        }
        if (collectAddViewModel != null) {
            collectAddViewModel.onDestroy();
            collectAddViewModel = null;
        }
        if (collectDelViewModel != null) {
            collectDelViewModel.onDestroy();
            collectDelViewModel = null;
        }
    }
}
