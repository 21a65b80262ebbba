/*
 * Holds final references to six views of one layout: its ConstraintLayout container, a balance
 * LinearLayout, two RelativeLayouts and two TextViews. A subclass resolves and passes them in. The
 * included toolbar's binding is not among these fields; the subclass keeps it privately.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class WalletBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout llBalance;
    @NonNull
    public final RelativeLayout rlHistory;
    @NonNull
    public final RelativeLayout rlWithdraw;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvTotalRevenue;
    /**
     * container is the root view, slot 0 of the subclass's bindings array, and also the parent of
     * the included toolbar.
     */
    protected WalletBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout container                ,LinearLayout llBalance                ,RelativeLayout rlHistory
            ,RelativeLayout rlWithdraw                ,TextView tvBalance                ,TextView tvTotalRevenue) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.llBalance = llBalance;
        this.rlHistory = rlHistory;
        this.rlWithdraw = rlWithdraw;
        this.tvBalance = tvBalance;
        this.tvTotalRevenue = tvTotalRevenue;

    }
}
