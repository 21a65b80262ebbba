/*
 * Lifecycle adapter that maps the create, resume, pause, stop and destroy events to the
 * presenter's matching callbacks; ON_START and the ON_ANY pass call nothing. When a
 * MethodCallsLogger is given, each callback runs only if the logger approves it, which stops a
 * method from being called twice for the same event. Without a logger, every matching event calls
 * through directly.
 */
package com.example.fansonlib.base;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {
  final BasePresenter presenter;

  BasePresenter_LifecycleAdapter(BasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // onAny is true on the pass meant for ON_ANY handlers; the presenter has none, so that pass
    // returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onPresenterCreate", 1)) {
        presenter.onPresenterCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onPresenterResume", 1)) {
        presenter.onPresenterResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPresenterPause", 1)) {
        presenter.onPresenterPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onPresenterStop", 1)) {
        presenter.onPresenterStop();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onPresenterDestroy", 1)) {
        presenter.onPresenterDestroy();
      }
      return;
    }
  }
}
