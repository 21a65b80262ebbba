/*
 * Shows a paged, pull-to-refresh list of jokes and handles what the user does with each row.
 * initView, refresh, reload and loadPage all go through loadData(page) to JokeListViewModel. Pages
 * come back through its liveData, are stored in listData and are passed to the inherited paging
 * flow, which fills the adapter. Row taps from JokeListAdapter open comments, profiles or image
 * previews, start a praise through a lazily created JokePraiseViewModel whose result updates the
 * tapped row, or store a share URL and open a dialog whose choice is sent to QQ or WeChat. Load
 * errors arrive through showMessage, and share outcomes arrive through the QQ and WeChat
 * callbacks.
 */
package com.zentetor.module_joke.joke.list;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeActivity;
import com.solvotec.lib_common.bean.PictureBean;
import com.solvotec.lib_common.dialog.ChooseShareDialog;
import com.solvotec.lib_common.func.previewImage.PhotoActivity;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.JokeListBean;
import com.zentetor.module_joke.R;
import com.zentetor.module_joke.binding.ActivityJokeListBinding;
import com.zentetor.module_joke.joke.comment.JokeCommentActivity;
import com.zentetor.module_joke.joke.praise.JokePraiseContract;
import com.zentetor.module_joke.joke.praise.JokePraiseViewModel;
import com.zentetor.qq.QqCallback;
import com.zentetor.qq.QqManager;
import com.zentetor.qq.share.ShareParams;
import com.zentetor.wxapi.share.ShareInfo;
import com.zentetor.wxapi.wechatLogin.ShareCallback;
import com.zentetor.wxapi.wechatLogin.WeChatManager;

import java.util.ArrayList;

/**
 * 笑话列表
 */
@Route(path = "/joke/list")
public class JokeListActivity extends BaseVmSwipeActivity<JokeListViewModel, ActivityJokeListBinding, JokeListAdapter>
        implements ChooseShareDialog.ShareListener,JokeListAdapter.JokeListClickListener,JokeListContract.JokeListPresenter,
        JokePraiseContract.View2,QqCallback,ShareCallback {
    private static final String TAG = JokeListActivity.class.getSimpleName();

    /**
     * The most recently received page; updateLoadingState reads it, so it is only valid after the
     * observer has stored a page.
     */
    private JokeListBean.DataBean listData;

    /*点赞*/
    private JokePraiseViewModel praiseViewModel;
    /*用户分享*/
    private ChooseShareDialog shareDialog;
    /**
     * Set by share before the dialog opens and read when a target is chosen, so the builders use
     * the row that was shared last.
     */
    private String shareUrl;

    @Override
    protected JokeListAdapter createAdapter() {
        return new JokeListAdapter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joke_list;
    }

    @Override
    protected JokeListViewModel createViewModel() {
        return createJokeListViewModel();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The full-screen loading view stays until showList hides it on the first non-null page.
        binding.loadingStateView.showLoadingView();
        loadData(1);
    }

    /**
     * Wires the publish and back buttons; the pages themselves are fetched by loadData(int).
     */
    @Override
    protected void loadData() {
        binding.tdPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opened with request code 301; onActivityResult refreshes the list when the
                // returned result code equals 301.
                ARouter.getInstance().build("/joke/publish").navigation(JokeListActivity.this,301);
            }
        });

        binding.ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected JokeListViewModel createJokeListViewModel(){
        // ViewModelProviders scopes the instance to this activity, so it survives configuration
        // changes; attachView registers this activity so the ViewModel can call showMessage on it.
        JokeListViewModel jokeListViewMode = ViewModelProviders.of(this).get(JokeListViewModel.class);
        jokeListViewMode.attachView(this);
        return jokeListViewMode;
    }

    @Override
    protected void observeViewModel() {
        viewModel.getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The cast assumes liveData only ever carries a JokeListBean.DataBean.
                showList((JokeListBean.DataBean)o);
            }

            public void showList(@Nullable JokeListBean.DataBean o){
                // A null value is ignored, which leaves the current loading state on screen.
                if (o != null){
                    binding.loadingStateView.hideLoadingView();
                    // Stored before onDataLoaded, because updateLoadingState takes the rows from
                    // listData.
                    listData = o;
                    onDataLoaded(listData.getList().size());
                }
            }
        });
    }

    @Override
    protected void updateLoadingState(boolean isFirstLoad) {
        // The first page replaces the adapter's rows; later pages are appended.
        if (isFirstLoad) {
            adapter.setNewData(listData.getList());
        }else {
            adapter.addData(listData.getList());
        }
    }

    @Override
    protected void refreshData() {
        loadData(1);
    }

    @Override
    protected void loadPage(int page) {
        loadData(page);
    }

    @Override
    protected void reload() {
        loadData(1);
    }

    private void loadData(int page){
        viewModel.loadList(page);
    }

    @Override
    public void showEmptyView() {
        binding.loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingStateView.hideNoDataView();
    }

    /**
     * There are three outcomes, chosen by the inherited refreshing flag and page counter. During a
     * pull refresh, the spinner and loading view are just hidden. A failed first page shows an
     * error view whose button retries page 1. A failed later page marks the adapter's load-more
     * footer as failed.
     */
    @Override
    public void showMessage(String msg) {
        if (refreshing) {
            hideRefresh();
            binding.loadingStateView.hideLoadingView();
        } else if (page == 1) {
            binding.loadingStateView.showLoadErrorView();
            binding.loadingStateView.setErrorAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(1);
                }
            });
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity that returns result code 301 triggers a visible refresh from page 1.
        if (resultCode == 301){
            startRefresh();
            loadData(1);
        }
        //qq分享结果
        QqManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /******** 具体的点击事件 ********/

    /*分享配置*/
    protected void showShareDialog() {
        // Created once and reused for later shares; the listener is set again before each show.
        if (shareDialog == null) {
            shareDialog = new ChooseShareDialog();
        }
        shareDialog.setShareListener(this);
        shareDialog.showDialog(getSupportFragmentManager());
    }

    /*打开评论列表*/
    @Override
    public void openComments(String joke_id) {
        JokeCommentActivity.start(this,joke_id);
    }

    /*点赞*/
    @Override
    public void praise(String joke_id) {
        // The praise ViewModel and its observer are set up on the first tap only; registering on
        // every tap would add another observer each time, and each one would call refreshPraise
        // for the same result.
        if(praiseViewModel == null){
            praiseViewModel = ViewModelProviders.of(JokeListActivity.this).get(JokePraiseViewModel.class);
            praiseViewModel.attachView(this);
            praiseViewModel.getLiveData().observe(JokeListActivity.this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onPraiseChanged((DataNullBean.DataBean)o);
                }

                // The response body is not used; the adapter updates the row it recorded as last
                // tapped.
                public void onPraiseChanged(@Nullable DataNullBean.DataBean dataBean){
                    adapter.refreshPraise();
                }
            });
        }
        showLoading();
        praiseViewModel.praise(joke_id);
    }

    /*打开用户个人主页*/
    @Override
    public void openUserProfile(int user_id, String user_imei) {
        ARouter.getInstance().build("/user/index")
                .withInt("user_id",user_id)
                .withString("user_imei",user_imei)
                .navigation();
    }

    /*分享笑话*/
    @Override
    public void share(String share_url) {
        // Only the URL is kept here; the share content is built when the user picks a target in
        // the dialog.
        shareUrl = share_url;
        showShareDialog();
    }

    @Override
    public void previewImages(int index, ArrayList<PictureBean> pictureList) {
        // PhotoActivity receives the full picture list, the tapped index as the start position,
        // and NEED_TOOLBAR_EXTRA set to false.
        Intent intent = new Intent(this, PhotoActivity.class);
        intent.putParcelableArrayListExtra("imagePaths", pictureList);
        intent.putExtra("position", index);
        intent.putExtra(PhotoActivity.NEED_TOOLBAR_EXTRA, false);
        startActivity(intent);
    }

    /** qq与微信分享配置 **/

    @Override
    public void onShareTargetSelected(int shareType) {
        // Types 1 and 2 share to QQ with second argument 0 and 1, and types 3 and 4 share a
        // webpage to WeChat with 0 and 1. Any other type only closes the dialog. Each share call
        // passes this activity as the result callback.
        switch (shareType) {
            case 1:
                QqManager.getInstance().share(this, 0, buildQqShareParams(), this);
                break;
            case 2:
                QqManager.getInstance().share(this, 1, buildQqShareParams(), this);
                break;
            case 3:
                WeChatManager.getInstance(this).shareWebpage(buildWeChatShareParams(), 0, this);
                break;
            case 4:
                WeChatManager.getInstance(this).shareWebpage(buildWeChatShareParams(), 1, this);
                break;
            default:
                break;
        }
        // Closed after every choice; shareDialog is non-null here because this listener is only
        // set from showShareDialog.
        shareDialog.dismiss();
    }

    /*Qq分享配置*/
    private ShareParams buildQqShareParams() {
        // The app name serves as both app name and title, the invite description is the summary, a
        // fixed remote image is the picture, and the link is shareUrl.
        ShareParams shareParams = new ShareParams();
        shareParams.setAppName(getString(com.solvotec.lib_common.R.string.app_name));
        shareParams.setTitle(getString(com.solvotec.lib_common.R.string.app_name));
        shareParams.setSummary(getString(com.solvotec.lib_common.R.string.invite_friend_describe));
        shareParams.setImageUrl("http://img.example/advert/20190321141953.png");
        shareParams.setTargetUrl(shareUrl);

        return shareParams;
    }

    /*微信分享配置*/
    private ShareInfo buildWeChatShareParams() {
        // Mirrors the QQ parameters, adding the app logo as a local image and using the same
        // remote image as the thumbnail.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setExtra(getString(com.solvotec.lib_common.R.string.app_name));
        shareInfo.setTitle(getString(com.solvotec.lib_common.R.string.app_name));
        shareInfo.setDescription(getString(com.solvotec.lib_common.R.string.invite_friend_describe));
        shareInfo.setImageRes(com.solvotec.lib_common.R.mipmap.app_logo);
        shareInfo.setThumbUrl("http://img.example/advert/20190321141953.png");
        shareInfo.setUrl(shareUrl);

        return shareInfo;
    }

    /** 微信分享成功或失败的回调 **/
    @Override
    public void onShareSuccess() {
        AppLogger.getInstance().debug("接收到微信分享成功的回调");
    }

    @Override
    public void onShareFailed(String errorMsg) {
        AppLogger.getInstance().debug("微信分享失败的回调");
        ToastUtil.getInstance().showToast(errorMsg);
    }

    /** QQ分享回调 **/
    @Override
    public void onSuccess(String openId, String nickname, String figureUrl) {

    }

    @Override
    public void onComplete() {
        AppLogger.getInstance().debug("QQ分享成功的回调");
    }

    @Override
    public void onError(String errorMsg) {
        // This onError is the QQ callback and is separate from the ViewModel's onError(int,
        // String).
        AppLogger.getInstance().debug("QQ分享失败的回调");
        ToastUtil.getInstance().showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both share managers are released after the base class teardown, and the adapter's
        // footers are removed.
        QqManager.getInstance().release();
        WeChatManager.getInstance(this).release();
        if(adapter != null){
            adapter.removeAllFooterView();
        }
    }
}
