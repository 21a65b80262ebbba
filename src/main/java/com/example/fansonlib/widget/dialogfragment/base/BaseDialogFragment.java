/*
 * Base class for dialogs. A subclass gives a layout id and binds its views in convertView, which
 * onCreateView calls with a ViewHolder over the newly inflated view. The chained setters only
 * store fields. onStart applies those fields to the window each time the dialog starts, so set
 * them before showing. showDialog keeps a second show from adding the fragment twice, using a
 * showing flag that onDestroy clears. The listener fields are protected because only subclasses
 * invoke them.
 */
package com.example.fansonlib.widget.dialogfragment.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.fansonlib.utils.DensityUtil;

/**
 * 对话框基类：子类提供布局并在convertView中设置控件；宽高、边距（dp）、背景变暗、
 * 底部显示、点击外部取消与动画通过链式setter设置
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Margin in dp on each side. It is used only when width is 0.
     */
    private int margin;
    /**
     * Width in dp; 0 means screen width less both margins.
     */
    private int width;
    /**
     * Height in dp; 0 means wrap content.
     */
    private int height;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    /**
     * Defaults to false, so onStart calls setCancelable(false) and neither back nor an outside tap
     * closes the dialog until setOutCancel(true).
     */
    private boolean outCancel;
    @StyleRes
    private int animStyle;
    /**
     * Set before the show transaction runs, because isAdded stays false until that transaction
     * executes. Without it, two quick calls could add the fragment twice.
     */
    private boolean showing;

    protected OnConfirmListener confirmListener;
    protected CancelDialogListener cancelListener;
    protected OnActionListener actionListener;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialogFragment dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar; theme 0 keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Subclass bindings and click listeners are attached here, before the view is returned to
        // the dialog.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, so a setOutCancel call made before showing is in effect once the
        // dialog is visible.
        setCancelable(outCancel);
        Window window = getDialog().getWindow();
        // Without a window there is nothing to size, so the dialog keeps its default layout.
        if (window == null) {
            return;
        }
        // A transparent window background lets the layout's own background and corners show
        // instead of the default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Example for width 0: if dp2px turns the margin 40 into 120 and the screen is 1080 wide,
        // the window width is 1080 - 240 = 840.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = dimAmount;
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        // width 0: screen width less the margin on both sides; height 0: wrap content.
        params.width = width == 0
                ? DensityUtil.getScreenWidth(getContext()) - 2 * DensityUtil.dp2px(getContext(), margin)
                : DensityUtil.dp2px(getContext(), width);
        params.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : DensityUtil.dp2px(getContext(), height);
        // animStyle 0 leaves the window's default animations in place.
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(params);
    }

    /**
     * Like the other setters, this only stores the value. It takes effect at the next onStart and
     * returns this so calls can be chained.
     */
    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialogFragment setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * Stored only; the base class never calls it, and the subclass's convertView decides when it
     * fires.
     */
    public BaseDialogFragment setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public BaseDialogFragment setCancelListener(CancelDialogListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public BaseDialogFragment setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * 显示对话框；已添加（或添加尚未执行）时不再重复添加
     */
    public void showDialog(FragmentManager manager) {
        // Checks both conditions, because a show that is still pending is not yet added.
        if (!isAdded() && !showing) {
            showing = true;
            show(manager, getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the fragment is destroyed, the same instance may be shown again.
        showing = false;
    }

    public void show(FragmentManager manager) {
        // Routes plain show calls through the duplicate-add check in showDialog.
        showDialog(manager);
    }
}
