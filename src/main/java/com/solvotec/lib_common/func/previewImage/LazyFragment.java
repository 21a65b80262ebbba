/*
 * Base fragment that calls lazyLoad at most once per created view. The call happens only after the
 * view exists and the fragment has been reported visible through setUserVisibleHint or
 * onHiddenChanged. Both visibility events and onCreateView go through tryLazyLoad, which checks
 * all three flags, so the order in which view creation and visibility arrive does not matter.
 */
package com.solvotec.lib_common.func.previewImage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyFragment extends Fragment {
    private boolean needLoad = true;
    private boolean isViewCreated;
    /**
     * Starts false, so a fragment that never receives either visibility callback never loads.
     */
    private boolean isUserVisible;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset here so that a view rebuilt after onDestroyView loads its data again.
        needLoad = true;
        View view = createView(inflater, container, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchVisible();
        } else {
            dispatchInvisible();
        }
    }

    protected void dispatchVisible() {
        isUserVisible = true;
        tryLazyLoad();
    }

    protected void dispatchInvisible() {
        isUserVisible = false;
    }

    protected void tryLazyLoad() {
        if (isViewCreated && isUserVisible && needLoad) {
            needLoad = false;
            lazyLoad();
        }
    }

    /**
     * in this,you can load data any time
     */
    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }


}
