/*
 * Shows a paged list of posts, each of which can be deleted, commented on, shared or have its
 * pictures opened. PublishViewModel loads pages into publishData, which updateLoadingState places
 * in the adapter. A child tap on a row records selectedPosition, and the delete dialog uses it to
 * start a DeletePublishViewModel request whose reply removes the row by id. Sharing stores the
 * post URL from onShareClick, and the target chosen in the dialog sends it through QQ or WeChat.
 * Their results come back through the callback methods at the end.
 */
package com.zentetor.test.module.person.publish;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeActivity;
import com.solvotec.lib_common.bean.PictureBean;
import com.solvotec.lib_common.dialog.ChooseShareDialog;
import com.solvotec.lib_common.func.previewImage.PhotoActivity;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.PublishBean;
import com.zentetor.qq.QqCallback;
import com.zentetor.qq.QqManager;
import com.zentetor.qq.share.ShareParams;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ActivityMyPublishBinding;
import com.zentetor.test.module.person.publish.delete_publish.DeletePublishContract;
import com.zentetor.test.module.person.publish.delete_publish.DeletePublishViewModel;
import com.zentetor.test.widget.MyToolbar;
import com.zentetor.wxapi.share.ShareInfo;
import com.zentetor.wxapi.wechatLogin.ShareCallback;
import com.zentetor.wxapi.wechatLogin.WeChatManager;

import java.util.ArrayList;

public class PublishActivity extends BaseVmSwipeActivity<PublishViewModel, ActivityMyPublishBinding,
        PublishAdapter>
    implements ChooseShareDialog.ShareListener, QqCallback, PublishAdapter.OnPublishActionListener,
    PublishContract.PublishView, DeletePublishContract.DeletePublishView, ShareCallback{

    /**
     * Last page received; updateLoadingState reads it, so it is stored before onDataLoaded.
     */
    private PublishBean.DataBean publishData;

    /**
     * Row of the last child tap, or -1 when there is none. The delete dialog acts on this row.
     */
    private int selectedPosition = -1;
    /**
     * Id of the post whose delete request was sent last. The delete reply removes its row.
     */
    private int deletingId;
    /**
     * Created once and reused; the listener is set again on each show.
     */
    private ChooseShareDialog shareDialog;
    /**
     * Read by buildQqShareParams and buildWxShareParams; a later onShareClick overwrites it.
     */
    private String shareUrl;
    private DeletePublishViewModel deleteViewModel;
    /**
     * Built on the first delete tap and reused; its confirm button reads selectedPosition when
     * pressed, not when built.
     */
    private AlertDialog deleteDialog;

    @Override
    protected PublishViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected PublishAdapter createAdapter() {
        return buildAdapter();
    }

    protected PublishAdapter buildAdapter(){
        PublishAdapter adapter = new PublishAdapter(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the switch so that both the delete dialog and the comment route
                // act on the tapped row.
                selectedPosition = position;
                switch (view.getId()){
                    case R.id.tv_publish_delete:
                        // 点击删除投稿
                        showDeleteDialog();
                        break;
                    case R.id.tv_comment:
                        // The comment screen takes the post id as a string under joke_id.
                        ARouter.getInstance()
                                .build("/joke/comment")
                                .withString("joke_id", String.valueOf(PublishActivity.this.adapter.getData().get(selectedPosition).getId()))
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });
        return adapter;
    }

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        // A refresh replaces the rows with this page; a later page is appended.
        if (isRefresh){
            adapter.setNewData(publishData.getList());
        }else{
            adapter.addData(publishData.getList());
        }
    }

    @Override
    protected void reload() {
        loadPublishList(1);
    }

    @Override
    protected void refreshData() {
        loadPublishList(1);
    }

    @Override
    protected void loadPage(int page) {
        loadPublishList(page);
    }

    @Override
    public void showEmptyView() {
        binding.loadingState.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingState.hideNoDataView();
    }

    protected PublishViewModel newViewModel(){
        PublishViewModel viewModel = ViewModelProviders.of(this).get(PublishViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        viewModel.getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleDataLoaded((PublishBean.DataBean) data);
            }

            public void handleDataLoaded(@Nullable PublishBean.DataBean dataBean){
                // A null emission is ignored; the count passed on is this page's size.
                if (dataBean != null){
                    publishData = dataBean;
                    onDataLoaded(dataBean.getList().size());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initView() {
        loadPublishList(1);
    }

    @Override
    protected void loadData() {
        super.loadData();
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onLeftClick(View view) {
                PublishActivity.this.finish();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // The message text is not shown; the current state picks the view. A failed
        // pull-to-refresh only stops the spinner and keeps the old rows. A failed first page shows
        // the error view with a page-1 retry. A failed later page calls loadMoreFail so the list
        // footer offers its retry.
        if (refreshing) {
            hideRefresh();
            binding.loadingState.hideLoadingView();
        }
        else if (page == 1) {
            binding.loadingState.showLoadErrorView();
            binding.loadingState.setErrorAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPublishList(1);
                }
            });
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showLoadError() {
        binding.loadingState.showLoadErrorView();
        // Unlike the retry in showMessage, this one also shows the loading view before reloading
        // page 1.
        binding.loadingState.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingState.showLoadingView();
                loadPublishList(1);
            }
        });
    }

    public void loadPublishList(int page) {
        // Every page load shows the loading indicator first, load-more pages included.
        showLoading();
        viewModel.loadPublishes(page);
    }

    private void showDeleteDialog() {
        if (deleteDialog == null){
            deleteDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.delete_collect_tips))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // -1 is the cleared state that a delete reply sets; in that state
                            // confirm sends nothing.
                            if (selectedPosition != -1){
                                deletePublish(adapter.getData().get(selectedPosition).getId());
                            }
                        }
                    }).create();
        }
        deleteDialog.show();
    }

    public void deletePublish(int jokeId){
        // The view model and its observer are created on the first delete only, so one observer
        // serves every later delete.
        if (deleteViewModel == null) {
            deleteViewModel = ViewModelProviders.of(PublishActivity.this).get(DeletePublishViewModel.class);
            deleteViewModel.attachView(PublishActivity.this);
            deleteViewModel.getLiveData().observe(PublishActivity.this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleDeleted((DataNullBean.DataBean) data);
                }

                public void handleDeleted(@Nullable DataNullBean.DataBean dataBean) {
                    // This removes the row of the deleted post for any emission, including null,
                    // and then clears the selection. A row already removed is not found again.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == deletingId) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    selectedPosition = -1;
                }
            });
        }
        showLoading();
        // The reply handler does not read its data, so deletingId is recorded before the request
        // to tell it which row to remove. Rows are matched by id because positions can shift
        // between request and reply.
        deletingId = jokeId;
        deleteViewModel.deletePublish(jokeId);
    }

    protected void showShareDialog(){
        if (shareDialog == null){
            shareDialog = new ChooseShareDialog();
        }
        shareDialog.setShareListener(this);
        shareDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onShareClick(String shareUrl) {
        // 显示分享对话框
        this.shareUrl = shareUrl;
        // shareUrl must be stored before the dialog opens, since the parameters built after a
        // target is chosen read it.
        showShareDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result also goes to QqManager after the base class handles it.
        QqManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPictureClick(int selectedPosition, ArrayList<PictureBean> pictureBeans) {
        // 点击图片查看大图
        Intent intent = new Intent(this, PhotoActivity.class);
        // The selectedPosition parameter is the picture index within this post and shadows the row
        // field, which stays unchanged.
        intent.putParcelableArrayListExtra("imagePaths", pictureBeans);
        intent.putExtra("position", selectedPosition);
        intent.putExtra(PhotoActivity.NEED_TOOLBAR_EXTRA, false);
        startActivity(intent);
    }

    @Override
    public void onShareTargetSelected(int shareType) {
        // Types 1 and 2 go to QqManager.share and types 3 and 4 go to WeChatManager.shareWebpage,
        // with 0 passed for the first type of each pair and 1 for the second. Any other value
        // shares nothing, and the dialog is dismissed in every case.
        switch (shareType){
            case 1:
                QqManager.getInstance()
                        .share(this, 0, buildQqShareParams(), this);
                break;
            case 2:
                QqManager.getInstance()
                        .share(this, 1, buildQqShareParams(), this);
                break;
            case 3:
                WeChatManager.getInstance(this)
                        .shareWebpage(buildWxShareParams(), 0, this);
                break;
            case 4:
                WeChatManager.getInstance(this)
                        .shareWebpage(buildWxShareParams(), 1, this);
                break;
        }
        shareDialog.dismiss();
    }

    /**
     * QQ 分享参数
     */
    private ShareParams buildQqShareParams(){
        // Title and app name are both the app name string; the target link is shareUrl, so
        // onShareClick must have run first.
        ShareParams shareParams = new ShareParams();
        shareParams.setAppName(getString(com.solvotec.lib_common.R.string.app_name));
        shareParams.setTitle(getString(com.solvotec.lib_common.R.string.app_name));
        shareParams.setSummary(getString(com.solvotec.lib_common.R.string.invite_friend_describe));
        shareParams.setImageUrl("http://img.example/advert/20190321141953.png");
        shareParams.setTargetUrl(shareUrl);
        return shareParams;
    }

    /**
     * 微信 分享参数
     */
    private ShareInfo buildWxShareParams(){
        // The WeChat message carries the same texts as the QQ one, plus the app logo resource and
        // shareUrl as the page link.
        ShareInfo params = new ShareInfo();
        params.setExtra(getString(com.solvotec.lib_common.R.string.app_name));
        params.setTitle(getString(com.solvotec.lib_common.R.string.app_name));
        params.setDescription(getString(com.solvotec.lib_common.R.string.invite_friend_describe));
        params.setImageRes(com.solvotec.lib_common.R.mipmap.app_logo);
        params.setThumbUrl("http://img.example/advert/20190321141953.png");
        params.setUrl(shareUrl);
        return params;
    }

    @Override
    public void onSuccess(String obj, String s1, String s2) {

    }

    @Override
    public void onComplete() {
        AppLogger.getInstance().debug("QQ分享成功的回调");
    }

    /**
     * A QQ share failure is logged and shown as a toast, while onComplete only logs.
     */
    @Override
    public void onError(String msg) {
        AppLogger.getInstance().debug("QQ分享失败的回调");
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onShareSuccess() {
        AppLogger.getInstance().debug("接收到微信分享成功的回调");
    }

    /**
     * A WeChat share failure is shown to the user as a toast alongside the log line.
     */
    @Override
    public void onShareFailed(String errStr) {
        AppLogger.getInstance().debug("微信分享失败的回调");
        ToastUtil.getInstance().show(errStr);
    }
}
