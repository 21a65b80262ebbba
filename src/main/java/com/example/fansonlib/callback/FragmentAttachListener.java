/*
 * A single callback that receives the Fragment that has started.
 */
package com.example.fansonlib.callback;

import android.support.v4.app.Fragment;

/**
 * Fragment每次onStart时通知所在Activity
 */
public interface FragmentAttachListener {

    void onFragmentAttached(Fragment fragment);
}
