/*
 * Shows the sign-in dialog. loadData creates a SignInPresenter and asks for the list, and
 * showListResult builds the two-column grid and fills the adapter. A tap on a box goes through
 * onSignInClick to the presenter, and the click result updates the tapped cell. The host learns of
 * each step through PopupListener. dismiss releases the adapter listener, detaches the presenter
 * and clears the host listener.
 */
package com.zentetor.test.module.sign_in;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.zentetor.common_server.bean.ClickSignInBean;
import com.zentetor.common_server.bean.SignInDataBean;
import com.zentetor.test.R;

public class SignInPopup extends razerdp.basepopup.BasePopupWindow implements SignInAdapter.OnSignInClickListener,
        SignInContract.SignInView {


    private SignInPresenter presenter;
    private LoadingStateView loadingStateView;
    private ImageView closeButton;
    private AutoLoadRecyclerView recyclerView;
    private SignInAdapter adapter;
    private PopupListener popupListener;
    private boolean hasLoaded = false;

    public SignInPopup(Context context) {
        super(context);
        // initViews must run before bindListeners, which sets click handlers on the views that
        // initViews finds.
        initViews();
        initDefaults();
        bindListeners();
    }

    public void setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
    }

    private void initViews() {
        loadingStateView = (LoadingStateView) findViewById(R.id.loadingStateView);
        closeButton = (ImageView) findViewById(R.id.iv_close);
    }

    private void initDefaults() {
    }

    /**
     * 加载布局数据
     */
    public void loadData() {
        // A new presenter is made on each call, with this popup as its view; the error-retry
        // action uses whichever presenter was made last.
        presenter = new SignInPresenter(SignInPopup.this);
        presenter.requestSignInList();
    }

    private void initRecyclerView() {
        recyclerView = (AutoLoadRecyclerView) findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The first six cells take one of the two columns each; from index 6 on, a cell
                // takes both, so with seven items the last one fills a full row.
                return position < 6 ? 1 : 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setOnPauseListenerParams(true, true);
        adapter = new SignInAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        loadingStateView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The error view only appears after showListError, which is reached through a
                // presenter, so presenter is already set when this runs.
                loadingStateView.showLoadingView();
                presenter.requestSignInList();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(false);

        // Grows from 10% to full size around the centre over 400 ms, and the overshoot gives a
        // brief bounce past full size.
        Animation scale = new ScaleAnimation(0.1f, 1, 0.1f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new OvershootInterpolator());
        scale.setDuration(400);
        set.addAnimation(scale);

        return set;
    }

    @Override
    protected Animation initExitAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_sign_in);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onSignInClick(int day) {
        // popupListener is called without a null check, so the host must set it before the list
        // loads and taps arrive; after dismiss it is null.
        popupListener.onItemClicked();
        presenter.requestSignIn(day);
    }

    @Override
    public void showListResult(SignInDataBean.DataBean data) {
        // An empty list shows the no-data view instead of a grid. A non-empty list builds the grid
        // here and locks every cell when today is already signed.
        if (data.getSignInList().size() > 0) {
            initRecyclerView();
            adapter.setClickLocked(data.getIsSignToday());
            adapter.addItems(data.getSignInList());
        } else {
            loadingStateView.showLoadNoDataView();
        }
        // Reported in both branches, so the host learns today's state even when the list is empty.
        popupListener.setSignedToday(data.getIsSignToday());
    }

    @Override
    public void showListError(String message) {
        popupListener.setSignedToday(false);
        loadingStateView.showLoadErrorView();
        ToastUtil.getInstance().show(message);
    }

    @Override
    public void showClickResult(ClickSignInBean.DataBean data) {
        // 更新宝箱
        popupListener.onClickSuccess();
        // The adapter applies the amount to the cell it remembered from the tap that started this
        // request.
        adapter.updateRealityAward(data.getRealityAward());
    }

    @Override
    public void showClickError(String message) {
        popupListener.onSignInError();
        ToastUtil.getInstance().show(message);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The adapter exists only after a non-empty list arrives, and the presenter only after
        // loadData, so either may still be null here.
        if (adapter != null) {
            adapter.releaseListener();
        }
        if (presenter != null) {
            presenter.detach();
            presenter.onPresenterDestroy();
        }
        clearListener();
    }

    @Override
    public void dismissLoading() {
        loadingStateView.hideLoadingView();
    }

    @Override
    public void showMessage(String message) {

    }

    public void clearListener() {
        popupListener = null;
    }

    public interface PopupListener {
        void setSignedToday(boolean isSignToday);//写入当前是否签到

        void onItemClicked();//单独点击了宝箱

        void onSignInError();

        void onClickSuccess();//签到成功
    }
}
