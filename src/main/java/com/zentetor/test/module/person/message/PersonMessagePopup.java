/*
 * Popup window that shows one message text with a close button. The constructor looks up both
 * views in the layout that onCreatePopupView inflates and wires the close button to dismiss;
 * setMessage fills the text. It opens with a 400 ms overshooting scale from 10% to full size about
 * its centre and closes with the library's default scale.
 */
package com.zentetor.test.module.person.message;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.test.R;

public class PersonMessagePopup extends razerdp.basepopup.BasePopupWindow {

    private ImageView closeButton;
    private TextView messageText;

    public PersonMessagePopup(Context context) {
        super(context);
        // bindViews must run before bindListeners, because bindListeners uses the closeButton
        // field that bindViews sets.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        messageText = (TextView) findViewById(R.id.tv_message_content);
    }

    public void setMessage(String message) {
        // If the text view was not found in the layout, the message is not shown and no error is
        // raised.
        if (messageText != null) {
            messageText.setText(message);
        }
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_person_message);
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // Pivots of 0.5 relative to the view scale it from its centre, and the overshoot
        // interpolator carries it briefly past full size before it settles.
        Animation scale = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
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
    public View initAnimaView() {
        // The show and exit animations run on the popup_anima view rather than on the whole
        // window.
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
