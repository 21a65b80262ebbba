/*
 * Holds thirty-one views of a share award screen as final fields. They are an image, dividers and
 * background views, text views for the grade, award figures and invitation code, and the share and
 * copy buttons. A subclass finds the views and passes them in one positional call. The constructor
 * stores each and binds nothing, so any text or click handler must be set on these fields from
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

/**
 * Binding of fragment_share_award: grade, award figures, invitation code, share buttons and the
 * entries below.
 */
public abstract class BaseInvitationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivRedPacket;
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final View line3;
    @NonNull
    public final View line5;
    @NonNull
    public final View line6;
    @NonNull
    public final View line7;
    @NonNull
    public final View lineMiddle;
    /**
     * Three TextViewDrawable fields sit together here and a fourth, btnShareWeChat, comes later;
     * all four are interchangeable by type in the constructor.
     */
    @NonNull
    public final TextViewDrawable btnCopyCode;
    @NonNull
    public final TextViewDrawable tvCurrentGrade;
    @NonNull
    public final TextViewDrawable tvGradeAwardTip;
    @NonNull
    public final TextView tv1;
    /**
     * Although they are named btn, btnShareQq and btnPoster are declared TextView, as are the
     * layout fields, so these fields offer only TextView methods.
     */
    @NonNull
    public final TextView btnShareQq;
    @NonNull
    public final TextView layoutBenefit;
    @NonNull
    public final TextView layoutStrategy;
    @NonNull
    public final TextView tvApprenticePeople;
    @NonNull
    public final TextView tvApprenticeAward;
    @NonNull
    public final TextView layoutRecord;
    /**
     * tvApprenticeSPeople and tvApprenticeSAward sit beside tvApprenticePeople and
     * tvApprenticeAward, and each pair of names differs by one letter, so check which one is meant
     * before writing to it.
     */
    @NonNull
    public final TextView tvApprenticeSPeople;
    @NonNull
    public final TextView tvApprenticeSAward;
    @NonNull
    public final TextView tvChangesNum;
    @NonNull
    public final TextView layoutGradeDescribe;
    @NonNull
    public final TextView tvInvitationCode;
    @NonNull
    public final TextView btnPoster;
    @NonNull
    public final TextViewDrawable btnShareWeChat;
    @NonNull
    public final TextView tvRedPacketTip;
    @NonNull
    public final TextView tvTotalIncome;
    /**
     * There is no line2 or line4 field, so the numbers in the divider names give neither their
     * count nor their order.
     */
    @NonNull
    public final View viewBg2;
    @NonNull
    public final View viewBg3;
    @NonNull
    public final View viewInvitation;
    @NonNull
    public final View viewShare;

    /**
     * Of the thirty-one positional parameters, fifteen are TextView and eleven are plain View. A
     * shifted argument among same-typed slots therefore compiles and fills the wrong field.
     */
    protected BaseInvitationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivRedPacket
            , View line
            , View line1
            , View line3
            , View line5
            , View line6
            , View line7
            , View lineMiddle
            , TextViewDrawable btnCopyCode
            , TextViewDrawable tvCurrentGrade
            , TextViewDrawable tvGradeAwardTip
            , TextView tv1
            , TextView btnShareQq
            , TextView layoutBenefit
            , TextView layoutStrategy
            , TextView tvApprenticePeople
            , TextView tvApprenticeAward
            , TextView layoutRecord
            , TextView tvApprenticeSPeople
            , TextView tvApprenticeSAward
            , TextView tvChangesNum
            , TextView layoutGradeDescribe
            , TextView tvInvitationCode
            , TextView btnPoster
            , TextViewDrawable btnShareWeChat
            , TextView tvRedPacketTip
            , TextView tvTotalIncome
            , View viewBg2
            , View viewBg3
            , View viewInvitation
            , View viewShare) {
        // No contained binding is registered, because none of the fields is a binding.
        super(bindingComponent, root, localFieldCount);
        this.ivRedPacket = ivRedPacket;
        this.line = line;
        this.line1 = line1;
        this.line3 = line3;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.lineMiddle = lineMiddle;
        this.btnCopyCode = btnCopyCode;
        this.tvCurrentGrade = tvCurrentGrade;
        this.tvGradeAwardTip = tvGradeAwardTip;
        this.tv1 = tv1;
        this.btnShareQq = btnShareQq;
        this.layoutBenefit = layoutBenefit;
        this.layoutStrategy = layoutStrategy;
        this.tvApprenticePeople = tvApprenticePeople;
        this.tvApprenticeAward = tvApprenticeAward;
        this.layoutRecord = layoutRecord;
        this.tvApprenticeSPeople = tvApprenticeSPeople;
        this.tvApprenticeSAward = tvApprenticeSAward;
        this.tvChangesNum = tvChangesNum;
        this.layoutGradeDescribe = layoutGradeDescribe;
        this.tvInvitationCode = tvInvitationCode;
        this.btnPoster = btnPoster;
        this.btnShareWeChat = btnShareWeChat;
        this.tvRedPacketTip = tvRedPacketTip;
        this.tvTotalIncome = tvTotalIncome;
        this.viewBg2 = viewBg2;
        this.viewBg3 = viewBg3;
        this.viewInvitation = viewInvitation;
        this.viewShare = viewShare;
    }
}
