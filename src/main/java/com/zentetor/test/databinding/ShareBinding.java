/*
 * Exposes the share layout's views as public non-null fields: images, radio buttons, ShapeButtons,
 * a SegmentedGroup and TextViewDrawable items. The constructor passes the listener count to
 * ViewDataBinding, stores each argument, and registers no child binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.solvotec.shapebuttonlib.ShapeButton;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class ShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView personImage;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final ShapeButton copyButton;

    @NonNull
    public final ShapeButton openQqButton;

    @NonNull
    public final SegmentedGroup segmentGroup;

    @NonNull
    public final TextViewDrawable qqDrawable;

    @NonNull
    public final TextViewDrawable wechatDrawable;

    /**
     * Filled from slot 15 (the tv id), the last entry in ShareBindingImpl's id table.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView wayText;

    @NonNull
    public final View divider;


    /**
     * Some parameter names differ from the fields they fill: mRb1 and mRb2 fill radioButton1 and
     * radioButton2, and copeButton fills copyButton. Match them by position and assignment, not by
     * name.
     */
    protected ShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView personImage
            , ImageView qrImage
            , RadioButton mRb1
            , RadioButton mRb2
            , ShapeButton copeButton
            , ShapeButton openQqButton
            , SegmentedGroup segmentGroup
            , TextViewDrawable qqDrawable
            , TextViewDrawable wechatDrawable
            , TextView titleText
            , TextView timeText
            , TextView wayText, View divider

    ) {
        super(bindingComponent, root, localFieldCount);
        this.personImage = personImage;
        this.qrImage = qrImage;
        this.radioButton1 = mRb1;
        this.radioButton2 = mRb2;
        this.copyButton = copeButton;
        this.openQqButton = openQqButton;
        this.segmentGroup = segmentGroup;
        this.qqDrawable = qqDrawable;
        this.wechatDrawable = wechatDrawable;
        this.titleText = titleText;
        this.timeText = timeText;
        this.wayText = wayText;
        this.divider = divider;
    }
}
