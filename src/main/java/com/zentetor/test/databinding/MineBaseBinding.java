/*
 * Holds twelve views of a profile screen as public final fields, each set once by the constructor.
 * They are three image views, two linear layouts, a RecyclerView, five text views and one plain
 * View. ViewDataBinding gets the component, root and local field count. The subclass decides which
 * mapped slot feeds each parameter.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of fragment_person: user info, wallet, message entry, ad image and the function grid.
 */
public abstract class MineBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgAd;
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final ImageView imgSex;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final LinearLayout layoutMessage;
    @NonNull
    public final RecyclerView rvFun;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvRegisterDays;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvWallet;
    /**
     * Typed as plain View, so any view class placed under this id fits without a cast failure.
     */
    @NonNull
    public final View viewMessageDot;

    /**
     * Parameters follow the field order here, not the slot order of the subclass. Several share a
     * type, so passing two TextViews the wrong way round still compiles but exposes the wrong
     * views under these names.
     */
    protected MineBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imgAd
            , ImageView imgPhoto
            , ImageView imgSex
            , LinearLayout layoutInfo
            , LinearLayout layoutMessage
            , RecyclerView rvFun
            , TextView tvName
            , TextView tvPhone
            , TextView tvRegisterDays
            , TextView tvSign
            , TextView tvWallet
            , View viewMessageDot) {
        super(bindingComponent, root, localFieldCount);
        this.imgAd = imgAd;
        this.imgPhoto = imgPhoto;
        this.imgSex = imgSex;
        this.layoutInfo = layoutInfo;
        this.layoutMessage = layoutMessage;
        this.rvFun = rvFun;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRegisterDays = tvRegisterDays;
        this.tvSign = tvSign;
        this.tvWallet = tvWallet;
        this.viewMessageDot = viewMessageDot;
    }
}
