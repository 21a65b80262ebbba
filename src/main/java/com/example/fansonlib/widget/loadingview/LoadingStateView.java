/*
 * An overlay FrameLayout that holds a ProgressBar and two centred, full-size TextViews. The show
 * methods go through switchTo, which shows one state and sets the other two to GONE. The hide
 * methods go through hide, which hides one state and then hides the whole overlay once none is
 * visible. An optional ViewSwitchAnim animates the changes. The overlay starts in the loading
 * state, because the ProgressBar is left visible while both texts are created GONE.
 */
package com.example.fansonlib.widget.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.fansonlib.R;

/**
 * 盖在内容上的状态视图：加载中、无数据、加载失败三种状态，都隐藏时本视图也隐藏以露出内容。
 * 创建后处于加载中状态
 */
public class LoadingStateView extends FrameLayout {

    private final View loadingView;
    private final TextView noDataView;
    private final TextView errorView;
    /**
     * When null, states switch at once with plain visibility changes.
     */
    private ViewSwitchAnim switchAnim;

    public LoadingStateView(Context context) {
        this(context, null);
    }

    public LoadingStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ProgressBar is not hidden, which is what puts a new instance in the loading state.
        loadingView = new ProgressBar(context);
        noDataView = createTextView(context, R.string.loading_state_no_data);
        errorView = createTextView(context, R.string.loading_state_error);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Full size, so a tap anywhere on the overlay reaches the listener from setNoDataAction or
        // setErrorAction.
        addView(noDataView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView createTextView(Context context, int textRes) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(textRes);
        textView.setVisibility(GONE);
        return textView;
    }

    public void setViewSwitchAnimProvider(ViewSwitchAnim switchAnim) {
        this.switchAnim = switchAnim;
    }

    public void setErrorAction(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void setNoDataAction(OnClickListener listener) {
        noDataView.setOnClickListener(listener);
    }

    public void showLoadingView() {
        switchTo(loadingView);
    }

    public void hideLoadingView() {
        hide(loadingView);
    }

    public void showLoadNoDataView() {
        switchTo(noDataView);
    }

    public void hideNoDataView() {
        hide(noDataView);
    }

    public void showLoadErrorView() {
        // Restores the default text, in case an earlier call set a custom message.
        showLoadErrorView(getContext().getString(R.string.loading_state_error));
    }

    public void showLoadErrorView(String msg) {
        // The text is set before switching, so a new message shows even when the error view is
        // already visible; the fade-in does not replay then.
        errorView.setText(msg);
        switchTo(errorView);
    }

    /**
     * 只显示state，隐藏另外两种状态
     */
    private void switchTo(View state) {
        setVisibility(VISIBLE);
        // The other states are hidden at once even with an animator, which only animates the state
        // being shown.
        for (View view : new View[]{loadingView, noDataView, errorView}) {
            if (view != state) {
                view.setVisibility(GONE);
            }
        }
        // A state that is already visible is skipped, so calling show twice does not restart its
        // fade-in.
        if (state.getVisibility() != VISIBLE) {
            if (switchAnim != null) {
                switchAnim.showView(state);
            } else {
                state.setVisibility(VISIBLE);
            }
        }
    }

    private void hide(View state) {
        // ViewSwitchAnim.hideView sets GONE at once, so the check below already sees the hidden
        // state.
        if (switchAnim != null) {
            switchAnim.hideView(state);
        } else {
            state.setVisibility(GONE);
        }
        // Example: only loading is visible and hideLoadingView is called; all three are now GONE,
        // so the overlay hides and the content beneath shows.
        if (loadingView.getVisibility() != VISIBLE && noDataView.getVisibility() != VISIBLE
                && errorView.getVisibility() != VISIBLE) {
            setVisibility(GONE);
        }
    }
}
