/*
 * Shows a paged list of videos that play inline, and lets the user open a video's detail page or
 * share a video to QQ or WeChat. Pages are requested through VideoListViewModel. The observer in
 * observeViewModel stores each page in listData and then hands its size to the base class, whose
 * updateLoadingState fills the adapter. The adapter reports taps, scroll requests and newly
 * playing items back through AdapterListener. A new playing item is passed on to a second
 * VideoDetailViewModel. The GSYVideoManager player is paused, resumed and released in step with
 * the activity lifecycle.
 */
package com.zentetor.module_video.video.list;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeActivity;
import com.solvotec.lib_common.dialog.ChooseShareDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zentetor.common_server.bean.VideoDetailBean;
import com.zentetor.common_server.bean.VideoListBean;
import com.zentetor.module_video.R;
import com.zentetor.module_video.binding.ActivityVideoListBinding;
import com.zentetor.module_video.video.detail.VideoDetailActivity;
import com.zentetor.module_video.video.detail.VideoDetailContract;
import com.zentetor.module_video.video.detail.VideoDetailViewModel;
import com.zentetor.qq.QqCallback;
import com.zentetor.qq.QqManager;
import com.zentetor.qq.share.ShareParams;
import com.zentetor.wxapi.share.ShareInfo;
import com.zentetor.wxapi.wechatLogin.ShareCallback;
import com.zentetor.wxapi.wechatLogin.WeChatManager;

/** 视频列表
 */
@Route(path = "/video/list")
public class VideoListActivity extends BaseVmSwipeActivity implements ChooseShareDialog.ShareListener,
        VideoDetailContract.Presenter, VideoListAdapter.AdapterListener, VideoListContract.ViewContract,
        QqCallback, ShareCallback {

    private static final String TAG = VideoListActivity.class.getSimpleName();
    /**
     * Latest page received from the list LiveData; updateLoadingState reads it, so it must be set
     * before the base class is told a page arrived, and it stays null until the first non-null
     * page.
     */
    private VideoListBean.DataBean listData;
    private ChooseShareDialog shareDialog;
    private ShareParams qqShareInfo; //qq分享信息
    private ShareInfo wxShareInfo; //微信分享信息
    private VideoDetailViewModel detailViewModel;
    /**
     * The three share fields hold the values of the last item whose share button was tapped, and
     * the build methods read them when a share target is chosen.
     */
    private String shareUrl; //分享链接
    private String shareTitle; //分享标题
    private String shareCover; //分享图标

    @Override
    protected BaseViewModel createViewModel() {
        // Delegates to the protected createListViewModel, which also attaches this activity as the
        // view.
        return createListViewModel();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initSwipeRefresh();
        ((ActivityVideoListBinding) binding).toolbar.tvTitle.setText(getString(R.string.everyday_video));
        // Scoped to this activity like the list view model; it is fed only by onItemSelected, when
        // the adapter reports that a different item has started playing.
        detailViewModel = ViewModelProviders.of(this).get(VideoDetailViewModel.class);
        detailViewModel.attachView(this); //VideoDetailModel上报播放进度
        detailViewModel.getLiveData().observe(this, new Observer<VideoDetailBean.DataBean>() {
            @Override
            public void onChanged(@Nullable VideoDetailBean.DataBean data) {
                handleDetail(data);
            }

            public void handleDetail(@Nullable VideoDetailBean.DataBean data) {
            }
        });
    }

    @Override
    protected void initView() {
        ((ActivityVideoListBinding) binding).loadingStateView.showLoadingView();
        // The loading view shown above is hidden only when a non-null page reaches the observer,
        // so a null result leaves it on screen.
        loadData(1);
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((ActivityVideoListBinding) binding).toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected VideoListViewModel createListViewModel() {
        // Attaching the view lets the view model's error path reach showMessage on this activity.
        VideoListViewModel model = ViewModelProviders.of(this).get(VideoListViewModel.class);
        model.attachView(this);
        return model;
    }

    @Override
    protected void observeViewModel() {
        ((VideoListViewModel) viewModel).getLiveData().observe(this, new Observer<VideoListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable VideoListBean.DataBean data) {
                handleList(data);
            }

            public void handleList(@Nullable VideoListBean.DataBean data) {
                // A null page is ignored entirely, so neither listData nor the adapter changes.
                if (data != null) {
                    listData = data;
                    ((ActivityVideoListBinding) binding).loadingStateView.hideLoadingView();
                    // listData is assigned first because updateLoadingState reads it when the base
                    // class processes this count.
                    onDataLoaded(data.getList().size());
                }
            }
        });
    }

    protected VideoListAdapter createListAdapter() {
        return new VideoListAdapter(this);
    }

    @Override
    protected void updateLoadingState(boolean isFirstPage) {
        // The first page replaces the adapter contents and starts watching scrolling, while any
        // later page is appended after the existing rows.
        if (isFirstPage) {
            ((VideoListAdapter) adapter).setNewData(listData.getList());
            attachScrollListener();
        } else {
            ((VideoListAdapter) adapter).addData(listData.getList());
        }
    }

    // 加载数据
    private void loadData(int page) {
        // Requesting page 1 resets the inherited page counter, as happens on refresh, reload and
        // the retry button; any other page number is sent to the view model unchanged.
        if (page == 1) {
            this.page = 1;
        }
        ((VideoListViewModel) viewModel).loadPage(page);
    }

    @Override
    protected void refreshData() {
        loadData(1);
    }

    @Override
    protected void reload() {
        loadData(1);
    }
    // 上拉加载更多
    @Override
    protected void loadPage(int page) {
        loadData(page);
    }
    //视频滑出屏幕时暂停播放
    private void attachScrollListener() {
        ((ActivityVideoListBinding) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisible;
            int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // layoutManager and the visible range are refreshed on every scroll callback, so
                // the check always uses the current window.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                // 大于0说明有播放 获得正在播放视频的播放tag
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // 当前播放的position
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // 对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(VideoListAdapter.TAG)
                            && (position < firstVisible || position > lastVisible)) {

                        // A full-screen player is no longer part of the list, so scrolling the
                        // list behind it must not pause it.
                        if (GSYVideoManager.isFullState(VideoListActivity.this)) {
                            return;
                        }

                        GSYVideoManager.onPause();
                    }
                }
            }
        });
    }

    @Override
    public void showEmptyView() {
        ((ActivityVideoListBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((ActivityVideoListBinding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void showMessage(@Nullable String message) {
        // While a pull-to-refresh is running, an error only stops the spinner. Otherwise a failed
        // first page shows the error view with a retry that reloads page 1, and a failed later
        // page marks the adapter's load-more as failed.
        if (refreshing) {
            hideRefresh();
        } else {
            if (page == 1) {
                ((ActivityVideoListBinding) binding).loadingStateView.showLoadErrorView();
                ((ActivityVideoListBinding) binding).loadingStateView.setErrorAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadData(1);
                    }
                });
            } else {
                ((VideoListAdapter) adapter).loadMoreFail();
            }
        }
    }

    @Override
    public void onDetailClick(String id) {
        VideoDetailActivity.start(this, id);
    }

    @Override
    public void onShareClick(String share_url, String title, String video_cover) {
        // The values are stored now because the chosen target arrives later, through
        // onShareTargetSelected.
        shareUrl = share_url;
        shareTitle = title;
        shareCover = video_cover;
        showShareDialog();
    }

    @Override
    public void onScrollTo(int currentPos) {
        ((ActivityVideoListBinding) binding).recyclerView.scrollToPosition(currentPos);
    }

    @Override
    public void onItemSelected(VideoListBean.DataBean.ListBean itemBean) {
        detailViewModel.loadVideoDetail(itemBean.getId());
    }
    //调用分享
    protected void showShareDialog() {
        // One dialog is created lazily and reused for every later tap, and the listener is set
        // again before each show.
        if (shareDialog == null) {
            shareDialog = new ChooseShareDialog();
        }
        shareDialog.setShareListener(this);
        shareDialog.showDialog(getSupportFragmentManager());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // GSYVideoManager is a shared singleton, so its playback follows this activity's resume,
        // pause and destroy.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onShareTargetSelected(int shareTo) { //分享选择
        // Targets 1 and 2 go to QQ and targets 3 and 4 go to WeChat, each pair differing only in
        // the integer passed as the second argument. Any other value shares nothing.
        switch (shareTo) {
            case 1:
                QqManager.getInstance().share(this, 0, buildQqShareInfo(), this);
                break;

            case 2:
                QqManager.getInstance().share(this, 1, buildQqShareInfo(), this);
                break;

            case 3:
                WeChatManager.getInstance(this).shareWebpage(buildWxShareInfo(), 0, this);
                break;

            case 4:
                WeChatManager.getInstance(this).shareWebpage(buildWxShareInfo(), 1, this);
                break;

            default:
                break;
        }
        // The dialog is dismissed after every choice, including an unknown one.
        shareDialog.dismiss();
    }

    private ShareParams buildQqShareInfo() { //qq分享信息
        // A new ShareParams is built on each share: the app name is used as both app name and
        // title, the video title as the summary, and the cover URL as the image.
        qqShareInfo = new ShareParams();
        qqShareInfo.setAppName(getString(com.solvotec.lib_common.R.string.app_name));
        qqShareInfo.setTitle(getString(com.solvotec.lib_common.R.string.app_name));
        qqShareInfo.setSummary(shareTitle);
        qqShareInfo.setImageUrl(shareCover);
        qqShareInfo.setTargetUrl(shareUrl);
        return qqShareInfo;
    }

    private ShareInfo buildWxShareInfo() { //微信分享信息
        // For WeChat, the video title becomes the description, the cover URL the thumbnail, and
        // the app logo resource the image.
        wxShareInfo = new ShareInfo();
        wxShareInfo.setExtra(getString(com.solvotec.lib_common.R.string.app_name));
        wxShareInfo.setTitle(getString(com.solvotec.lib_common.R.string.app_name));
        wxShareInfo.setDescription(shareTitle);
        wxShareInfo.setImageRes(com.solvotec.lib_common.R.mipmap.app_logo);
        wxShareInfo.setThumbUrl(shareCover);
        wxShareInfo.setUrl(shareUrl);
        return wxShareInfo;
    }
    //qq分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded so that QqManager can process the outcome of a QQ
        // share started in onShareTargetSelected.
        QqManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    //微信分享 以下两个回调方法
    @Override
    public void onShareSuccess() { //分享成功
        // WeChat share results only log and show a toast; a failure shows the message it was
        // given.
        AppLogger.getInstance().debug("接收到微信分享成功的回调");
        ToastUtil.getInstance().show(getString(R.string.share_successful));
    }

    @Override
    public void onShareFailed(String msg) { //分享失败
        AppLogger.getInstance().debug("微信分享失败的回调");
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onSuccess(String openId, String nickname, String figureUrl) {

    }
    @Override
    public void onComplete() { //分享成功(好友和空间)
        // QQ share results also only log and toast, mirroring the WeChat callbacks.
        AppLogger.getInstance().debug("QQ分享成功的回调");
        ToastUtil.getInstance().show(getString(R.string.share_successful));
    }

    @Override
    public void onError(String msg) { //分享失败(好友和空间)
        AppLogger.getInstance().debug("QQ分享失败的回调");
        ToastUtil.getInstance().show(msg);
    }
}
