/*
 * Holds every view of the login layout as a final public field. These are the two inputs and their
 * underline views, the login button, the logo and two other images, several texts, a guideline and
 * the root ConstraintLayout. The subclass supplies all fifteen once, in the constructor, after
 * mapping them from the inflated layout.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.test.widget.PowerfulEditText;

public abstract class LoginBindingBase extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Guideline guideline;

  /**
   * Typed as PowerfulEditText, while the username field is a plain EditText, so callers get the
   * PowerfulEditText API only on the password input.
   */
  @NonNull
  public final PowerfulEditText passwordEdit;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView qqImage;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final View nameLine;

  @NonNull
  public final TextView thirdPartyText;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView wechatImage;

  /**
   * Parameters are grouped by type (button, inputs, guideline, images, plain views, root, texts)
   * instead of in field order. Callers must match this sequence; for example, bottomLine, nameLine
   * and passwordLine follow the three images.
   */
  protected LoginBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, PowerfulEditText passwordEdit, EditText usernameEdit, Guideline guideline,
      ImageView logoImage, ImageView qqImage, ImageView wechatImage, View bottomLine, View nameLine,
      View passwordLine, ConstraintLayout rootLayout, TextView titleText,
      TextView forgotPasswordText, TextView registerText, TextView thirdPartyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.forgotPasswordText = forgotPasswordText;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.guideline = guideline;
    this.passwordEdit = passwordEdit;
    this.passwordLine = passwordLine;
    this.rootLayout = rootLayout;
    this.qqImage = qqImage;
    this.registerText = registerText;
    this.nameLine = nameLine;
    this.thirdPartyText = thirdPartyText;
    this.usernameEdit = usernameEdit;
    this.titleText = titleText;
    this.wechatImage = wechatImage;
  }
}
