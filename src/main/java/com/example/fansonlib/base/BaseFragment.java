/*
 * Base fragment that inflates a data-bound layout, connects to its host activity for events, and
 * runs a one-time lazy load once the view exists and the fragment is visible. onAttach casts the
 * context to EventDispatcher and the activity to FragmentAttachListener, so any host must
 * implement both, as BaseActivity does. onCreateView inflates the binding and calls
 * createContentView, and onViewCreated then calls initView and loadData. Requests to show and
 * dismiss loading, and back presses, are forwarded to the host as event codes 8002, 8003 and 8001.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.callback.EventDispatcher;
import com.example.fansonlib.callback.FragmentAttachListener;
import com.example.fansonlib.stack.FragmentStack;

/**
 * <p>
 * Fragment基类
 * </p>
 */
public abstract class BaseFragment<D extends ViewDataBinding> extends Fragment implements MvpView, FragmentStack.FragmentBackHandler {

    /**
     * The host acting as event sink; it is null after onDetach, which is why showLoading and
     * dismissLoading check it first.
     */
    public EventDispatcher eventDispatcher;
    private FragmentAttachListener fragmentListener;

    protected boolean isDataLoaded = false;//用于标记是否已经执行过懒加载
    protected boolean isViewCreated = false;
    protected boolean isStarted = false;
    /**
     * Set by setUserVisibleHint or onHiddenChanged, and cleared when the view is destroyed.
     */
    protected boolean isVisibleToUser = false;
    protected boolean isResumed = false;

    protected D binding;
    protected Activity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract View createContentView(View view, LayoutInflater inflater,
                                              @Nullable ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected View rootView;//提供用于子类使用的属性

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setActivity(context);
        // A host that does not implement these interfaces fails here with ClassCastException.
        eventDispatcher = ((EventDispatcher) context);
        fragmentListener = ((FragmentAttachListener) activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();

        // Marked before createContentView runs; tryLazyLoad will not load until this is true.
        isViewCreated = true;
        createContentView(rootView, inflater, container, savedInstanceState);
        return rootView;
    }

    protected void loadData() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // Notifies the host every time the fragment starts, not only on first attach.
        fragmentListener.onFragmentAttached(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The lazy load runs at most once for each fragment instance, because isDataLoaded is
        // never reset.
        tryLazyLoad();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset, so a new view must be created and shown again before tryLazyLoad can pass.
        isVisibleToUser = false;
        isViewCreated = false;
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        eventDispatcher = null;
        fragmentListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the visibility is recorded here; showing a hidden fragment does not call
        // tryLazyLoad.
        isVisibleToUser = !hidden;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleFragment) {
        super.setUserVisibleHint(isVisibleFragment);

        isVisibleToUser = isVisibleFragment;

        // May arrive before the view exists; tryLazyLoad then waits until onResume.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Example: a visibility hint of true that arrives before onCreateView finds isViewCreated
        // false, so nothing runs; the later onResume finds all three conditions met and loads
        // once.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            isDataLoaded = true;
            lazyLoad();
        }
    }


    protected void lazyLoad() {

    }

    @Override
    public void showMessage(String msg) {
    }

    protected void setActivity(Context context) {
        this.activity = ((Activity) context);
        this.context = context;
    }

    public <T> T getView(@IdRes int viewId) {
        // rootView is null before onCreateView, so lookups need the view to exist.
        return (T) this.rootView.findViewById(viewId);
    }

    protected void closeActivity() {
        if (null != activity) {
            activity.finish();
        }
    }

    public void showLoading() {
        if (eventDispatcher != null) {
            eventDispatcher.handleEvent(8002);
        }
    }

    @Override
    public void dismissLoading() {
        if (eventDispatcher != null) {
            eventDispatcher.handleEvent(8003);
        }
    }

    @Override
    public boolean handleBackPressed() {
        // While attached to a manager, the fragment asks the host to pop the fragment stack and
        // reports the press as handled.
        if (getFragmentManager() != null) {
            eventDispatcher.handleEvent(8001);
            return true;
        }
        return false;
    }

    public void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    /**
     * Extras are added only when bundle is not null; activity must be set, which means the
     * fragment has to be attached.
     */
    public void navigateTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
