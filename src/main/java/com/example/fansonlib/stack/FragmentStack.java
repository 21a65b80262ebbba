/*
 * Wraps FragmentManager transactions and records each fragment it adds, replaces or shows in the
 * fragments list, in the order it put them up. Add, replace and switch all commit with state loss
 * allowed and then push the shown fragment. The popBackStack methods pop one list entry only when
 * the manager actually popped. dispatchBackPressed walks the manager's fragments from the top down
 * and lets the first visible FragmentBackHandler consume the back press.
 */
package com.example.fansonlib.stack;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.LinkedList;
import java.util.List;

public class FragmentStack {

    /**
     * Holds fragments in push order, with the last one on top; because it is public, callers can
     * change it directly.
     */
    public List<Fragment> fragments = new LinkedList<>();

    //默认动画
    private final int defaultAnimation;

    public FragmentStack() {
        // defaultAnimation works as a sentinel. An argument equal to it means no custom animation,
        // so the replace and switch overloads pass it when the caller gives none.
        defaultAnimation = 17;
    }


    /**
     * 操作Fragment
     **/

    /**
     * 入栈
     *
     * @param fragment 进入栈的Fragment
     */
    public synchronized void push(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * 出栈
     */
    public synchronized void pop() {
        // Popping an empty list does nothing, so a manager pop with no matching push does not
        // throw.
        if (null == fragments || fragments.isEmpty()) {
            return;
        }
        fragments.remove(fragments.size() - 1);
    }

    /**
     * 清除所有保存的Fragment
     */
    public synchronized void clear() {
        for (int index = fragments.size() - 1; index > -1; index--) {
            Fragment fragment = fragments.get(index);
            fragments.remove(fragment);
        }
        fragments.clear();
    }


    /**
     * FragmentManager方法包装
     **/
    public boolean popBackStack(@NonNull FragmentManager manager) {
        boolean popFlag = false;
        // popBackStackImmediate returns false when the back stack is empty, and in that case the
        // list is left untouched.
        if (manager.popBackStackImmediate()) {
            popFlag = true;
            pop();
        }
        return popFlag;
    }

    /**
     * 弹出指定的Fragment
     *
     * @param manager    FragmentManager
     * @param fragment   指定的Fragment
     * @param isIncluded 是否包含该Fragment
     */
    public boolean popBackStackTo(@NonNull FragmentManager manager, Fragment fragment, boolean isIncluded) {
        boolean popFlag = false;
        // The back stack entry is looked up by the fragment's class name, so only an entry added
        // under that name matches; inclusive also pops that entry. The list loses one entry either
        // way.
        if (manager.popBackStackImmediate(fragment.getClass().getName(),isIncluded ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0)) {
            popFlag = true;
            pop();
        }
        return popFlag;
    }


    public Fragment findFragment(@NonNull FragmentManager manager, String name) {
        return manager.findFragmentByTag(name);
    }


    public void addFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment fragment) {
        addFragment(manager, layoutId, fragment, null);
    }

    public void addFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment fragment, String tag) {
        // The tag is both the fragment's tag and its back stack entry name; a null tag gives an
        // unnamed entry.
        manager.beginTransaction().add(layoutId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        push(fragment);
    }

    public void replaceFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment fragment) {
        replaceFragment(manager, layoutId, fragment, null, defaultAnimation, defaultAnimation);
    }

    public void replaceFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment fragment, String tag) {
        replaceFragment(manager, layoutId, fragment, tag, defaultAnimation, defaultAnimation);
    }

    public void replaceFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment fragment, String tag, int enterAnim, int exitAnim) {
        replaceFragment(manager, layoutId, fragment, tag, enterAnim, exitAnim, defaultAnimation, defaultAnimation);
    }


    public void replaceFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment fragment, String tag, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        FragmentTransaction transaction = manager.beginTransaction();
        // popEnterAnim is checked first. If it differs from the sentinel, all four animations are
        // set. Otherwise only enter and exit are set, and only when enterAnim differs too.
        // Example: replaceFragment(manager, id, f, tag, a, b) passes the sentinel as popEnterAnim,
        // so only a and b are applied.
        if (popEnterAnim != defaultAnimation) {
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        } else if (enterAnim != defaultAnimation) {
            transaction.setCustomAnimations(enterAnim, exitAnim);
        }
        transaction.replace(layoutId, fragment, tag).addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        push(fragment);
    }


    public void switchFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment hideFragment, Fragment showFragment) {
        switchFragment(manager, layoutId, hideFragment, showFragment, null, defaultAnimation, defaultAnimation, defaultAnimation, defaultAnimation);
    }

    public void switchFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment hideFragment, Fragment showFragment, String tag) {
        switchFragment(manager, layoutId, hideFragment, showFragment, tag, defaultAnimation, defaultAnimation, defaultAnimation, defaultAnimation);
    }

    public void switchFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment hideFragment, Fragment showFragment, int enterAnim, int exitAnim) {
        switchFragment(manager, layoutId, hideFragment, showFragment, null, enterAnim, exitAnim, defaultAnimation, defaultAnimation);
    }

    /**
     * 切换fragment
     *
     * @param hideFragment 要隐藏的fragment
     * @param showFragment 要显示的fragment
     * @param tag          fragment名称
     * @param enterAnim    进场动画
     * @param exitAnim     退场动画
     * @param popEnterAnim 返回时进场动画
     * @param popExitAnim  返回时退场动画
     */
    public void switchFragment(@NonNull FragmentManager manager, @IdRes int layoutId, Fragment hideFragment, Fragment showFragment,
                               String tag, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        FragmentTransaction transaction = manager.beginTransaction();
        // An already-added fragment is just shown and the other one hidden, with no back stack
        // entry. A new fragment is added and gets an entry named by tag, so pressing back undoes
        // the switch.
        if (showFragment.isAdded()) {
            if (popEnterAnim != defaultAnimation) {
                transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
            } else if (enterAnim != defaultAnimation) {
                transaction.setCustomAnimations(enterAnim, exitAnim);
            }
            transaction.show(showFragment).hide(hideFragment).commitAllowingStateLoss();
            push(showFragment);
        } else {
            if (popEnterAnim != defaultAnimation) {
                transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
            } else if (enterAnim != defaultAnimation) {
                transaction.setCustomAnimations(enterAnim, exitAnim);
            }
            transaction.add(layoutId, showFragment, tag).hide(hideFragment).addToBackStack(tag).commitAllowingStateLoss();
            push(showFragment);
        }
    }


    /**
     * 代理Fragment返回事件
     */
    public boolean dispatchBackPressed(@NonNull FragmentManager manager) {
        List<Fragment> manageFragments = manager.getFragments();
        // Returns false when the manager holds no fragments, so the caller handles back itself.
        if (null == manageFragments || manageFragments.isEmpty()) return false;
        //先执行顶端的Fragment
        int childCount = manageFragments.size();
        Fragment childFragment;
        FragmentBackHandler backHandler;
        for (int index = childCount - 1; index >= 0; index--) {
            childFragment = manageFragments.get(index);
            if (null == childFragment) continue;
            // Only a resumed, visible fragment whose user-visible hint is set can take the event;
            // fragments hidden by switchFragment are skipped.
            if (childFragment.isResumed() && childFragment.isVisible() && childFragment.getUserVisibleHint()) {
                if (childFragment instanceof FragmentBackHandler) {
                    backHandler = (FragmentBackHandler) childFragment;
                    // The first handler that returns true stops the walk; if none does, false is
                    // returned.
                    if (backHandler.handleBackPressed()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public interface FragmentBackHandler {
        boolean handleBackPressed();
    }


}
