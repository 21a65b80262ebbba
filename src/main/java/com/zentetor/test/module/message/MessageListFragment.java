/*
 * Shows the paged message list inside a swipe-refresh screen. Each load goes from loadMessages to
 * MessagePresenter.requestPage and on to MessageModel, and the answer returns through showData or
 * showError. showData keeps the latest page in messageData, and updateLoadingState then puts that
 * page into the adapter, replacing the rows on a refresh and appending them otherwise. Resume,
 * pull-to-refresh and reload all ask for page 1, while loadPage asks for whatever page number the
 * base class passes.
 */
package com.zentetor.test.module.message;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseMvpSwipeFragment;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.MessageBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ToolbarSwipeBindingBase;

public class MessageListFragment extends BaseMvpSwipeFragment implements MessageContract.MessageView {

    private MessageBean.DataBean messageData;
    private static final String TAG = MessageListFragment.class.getSimpleName();

    /**
     * Slides in from the right when entering and out to the right when leaving, whatever the
     * transit or nextAnim values are.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return enter ? AnimationUtils.loadAnimation(activity,R.anim.slide_from_right) : AnimationUtils.loadAnimation(activity,R.anim.slide_to_right);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    protected BasePresenter createBasePresenter() {
        return createPresenter();
    }

    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    protected BaseQuickAdapter createBaseAdapter() {
        return createAdapter();
    }

    protected MessageListAdapter createAdapter() {
        return new MessageListAdapter();
    }

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        // Needs showData to have stored messageData first; a refresh replaces the rows with that
        // page, and any later page is added to the end.
        if (isRefresh){
            ((MessageListAdapter) adapter).setNewData(messageData.getMessageList());
        }else {
            ((MessageListAdapter) adapter).addData(messageData.getMessageList());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ((ToolbarSwipeBindingBase) binding).toolbar.tvTitle.setText(getString(R.string.message_center));
        ((ToolbarSwipeBindingBase) binding).loadingStateView.showLoadingView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((ToolbarSwipeBindingBase) binding).toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow only dispatches event 8000; it neither pops the fragment
                // nor finishes anything here.
                eventDispatcher.dispatch(8000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Every resume shows the refresh indicator and reloads from page 1, so coming back to the
        // screen always starts from first-page data.
        startRefresh();
        loadMessages(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void refreshData() {
        loadMessages(1);
    }

    @Override
    protected void loadPage(int currentPageNum) {
        loadMessages(currentPageNum);
    }

    @Override
    protected void reload() {
        loadMessages(1);
    }

    private void loadMessages(int pageNum){
        ((MessagePresenter) presenter).requestPage(pageNum);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showData(MessageBean.DataBean messageData) {
        this.messageData = messageData;
        // Passes this page's row count to the base class before hiding the loading view.
        onDataLoaded(messageData.getMessageList().size());
        ((ToolbarSwipeBindingBase) binding).loadingStateView.hideLoadingView();
    }

    @Override
    public void showError(String error) {
        ((ToolbarSwipeBindingBase) binding).loadingStateView.hideLoadingView();
        // On failure both the loading view and the refresh indicator are cleared so the screen is
        // not left spinning, and then the message is shown as a toast.
        hideRefresh();
        ToastUtil.getInstance().show(error);
    }

    @Override
    public void showEmptyView() {
        ((ToolbarSwipeBindingBase) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((ToolbarSwipeBindingBase) binding).loadingStateView.hideNoDataView();
    }
}
