/*
 * Typed holder for the joke_activity_comment views: a FrameLayout for the comment content and the
 * included toolbar's binding. The constructor registers the toolbar binding as a child, so its
 * rebind requests go through this binding.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;

public abstract class JokeActivityCommentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flCommentMain;
    @NonNull
    public final com.solvotec.lib_common.binding.ToolbarBinding layoutToolbar;
    protected JokeActivityCommentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout flCommentMain, com.solvotec.lib_common.binding.ToolbarBinding layoutToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCommentMain = flCommentMain;
        this.layoutToolbar = layoutToolbar;
        setContainedBinding(this.layoutToolbar);
    }
}
