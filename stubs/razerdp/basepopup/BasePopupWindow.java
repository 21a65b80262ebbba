package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

/**
 * Stands in for BasePopupWindow of BasePopup (razerdp 1.x) over android.widget.PopupWindow: the
 * subclass supplies the content view, the view to animate and the show/exit animations; the popup
 * fills the window over a dimmed background, centred.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private final View popupView;
    private final View animaView;
    private boolean closing;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupView = onCreatePopupView();
        animaView = initAnimaView();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // The back key lands here; it goes through BasePopupWindow.dismiss() like a call.
                if (closing) {
                    super.dismiss();
                } else {
                    BasePopupWindow.this.dismiss();
                }
            }
        };
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#8f000000")));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** The whole content of the popup. */
    public abstract View onCreatePopupView();

    /** The part of the content that the show and exit animations move. */
    public abstract View initAnimaView();

    /** A view that dismisses the popup when clicked, or null. */
    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    protected Animation initExitAnimation() {
        return null;
    }

    public View createPopupById(int resId) {
        return LayoutInflater.from(context).inflate(resId, null);
    }

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** Scales from full size to nothing (in == false) or back (in == true) around the centre. */
    protected Animation getDefaultScaleAnimation(boolean in) {
        Animation animation = in
                ? new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }

    public void showPopupWindow() {
        View anchor = ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        Animation show = initShowAnimation();
        if (show != null && animaView != null) {
            animaView.startAnimation(show);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Plays the exit animation, if any, then closes the popup. */
    public void dismiss() {
        Animation exit = initExitAnimation();
        if (exit == null || animaView == null || !popupWindow.isShowing()) {
            close();
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupView.post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animaView.startAnimation(exit);
    }

    private void close() {
        closing = true;
        popupWindow.dismiss();
        closing = false;
    }
}
