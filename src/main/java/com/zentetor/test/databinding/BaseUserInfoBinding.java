/*
 * Holds twenty-eight views of a personal info screen. They are a nested toolbar binding, the head
 * image, divider and spacer views, numbered text views, and value text views such as nameText,
 * phoneText and genderText. The constructor stores each view once and registers the toolbar
 * binding with this one. Nothing is bound from data, so values are written to these fields from
 * outside.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Binding of fragment_person_info: toolbar, photo and the rows of user fields.
 */
public abstract class BaseUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final View line1;
    @NonNull
    public final View line3;
    @NonNull
    public final View line4;
    @NonNull
    public final View line5;
    @NonNull
    public final View line6;
    @NonNull
    public final View line7;
    @NonNull
    public final View line8;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    /**
     * tv7 to tv9 are TextViewDrawable while tv1 to tv6 are plain TextView, and there is no tv2, so
     * the numbers do not count the rows.
     */
    @NonNull
    public final TextViewDrawable tv7;
    @NonNull
    public final TextViewDrawable tv8;
    @NonNull
    public final TextViewDrawable tv9;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView wechatText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    /**
     * tvPhoto is a TextView, separate from headImage, which is the screen's only ImageView.
     */
    @NonNull
    public final TextView tvPhoto;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final View view;
    @NonNull
    public final View view2;

    /**
     * There are twenty-eight positional parameters with the toolbar first. Apart from toolbar,
     * headImage and tv7 to tv9, each is a plain View or TextView, so a shifted argument still
     * compiles.
     */
    protected BaseUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ToolbarBinding toolbar
            , ImageView headImage
            , View line1
            , View line3
            , View line4
            , View line5
            , View line6
            , View line7
            , View line8
            , TextView tv1
            , TextView tv3
            , TextView tv4
            , TextView tv5
            , TextView tv6
            , TextViewDrawable tv7
            , TextViewDrawable tv8
            , TextViewDrawable tv9
            , TextView areaText
            , TextView qqText
            , TextView wechatText
            , TextView birthdayText
            , TextView signText
            , TextView nameText
            , TextView phoneText
            , TextView tvPhoto
            , TextView genderText
            , View view
            , View view2) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registered right after the field is set and before the other views are assigned; the
        // toolbar is the only nested binding here, so it is the only one with this binding as its
        // container.
        setContainedBinding(this.toolbar);
        this.headImage = headImage;
        this.line1 = line1;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.tv1 = tv1;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.areaText = areaText;
        this.qqText = qqText;
        this.wechatText = wechatText;
        this.birthdayText = birthdayText;
        this.signText = signText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.tvPhoto = tvPhoto;
        this.genderText = genderText;
        this.view = view;
        this.view2 = view2;
    }
}
