/*
 * Typed holder for the views of activity_joke_publish. One of these is the binding of an included
 * toolbar layout rather than a plain view. ActivityJokePublishBindingImpl extracts them from the
 * inflated tree and passes them in.
 */
package com.zentetor.module_joke.binding;

import android.support.annotation.NonNull;

public abstract class ActivityJokePublishBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.solvotec.shapebuttonlib.ShapeButton btnPublish;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final com.solvotec.lib_common.binding.ToolbarBinding layoutToolbar;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTextLength;
    protected ActivityJokePublishBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.solvotec.shapebuttonlib.ShapeButton btnPublish, android.widget.EditText etContent, com.solvotec.lib_common.binding.ToolbarBinding layoutToolbar, android.view.View line, com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView recyclerView,
        android.widget.TextView tvTextLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPublish = btnPublish;
        this.etContent = etContent;
        this.layoutToolbar = layoutToolbar;
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through this one.
        setContainedBinding(this.layoutToolbar);
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvTextLength = tvTextLength;
    }
}
