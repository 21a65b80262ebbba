/*
 * Drives the apprentice-earning screen: initView shows a loader and asks the presenter for
 * apprentice statistics. The presenter answers through showApprentices, which caches the data and
 * renders income, percentages, head counts, change count and grade, or through showError, which
 * shows a toast. loadData wires buttons for copying the invitation code, opening the record,
 * strategy, benefit and grade pages, showing the reused poster dialog, and dispatching share
 * events. QQ activity results are forwarded to QqManager, and WeChat login callbacks release
 * WeChatManager. The cached bean is shared with updateChangesNum, so outside updates to the change
 * count stay in step with it.
 */
package com.zentetor.test.module.share_award;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.solvotec.lib_common.util.TextFormatter;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.MainApprenticeBean;
import com.zentetor.qq.QqManager;
import com.zentetor.test.R;
import com.zentetor.test.databinding.BaseInvitationBinding;
import com.zentetor.test.module.share_award.grade_describe.GradeDescribeActivity;
import com.zentetor.test.module.share_award.maa_record.MAARecordActivity;
import com.zentetor.test.module.share_award.repo.MainMAAContract;
import com.zentetor.test.module.share_award.repo.MainMAAPresenter;
import com.zentetor.wxapi.wechatLogin.LoginCallback;
import com.zentetor.wxapi.wechatLogin.WeChatManager;

/**
 * 收徒赚：收徒
 *
 */
public class ShareAwardFragment extends MyBaseMvpFragment<MainMAAPresenter, BaseInvitationBinding>
        implements MainMAAContract.MainMAAView, LoginCallback {
    private static final String TAG = ShareAwardFragment.class.getSimpleName();

    private PosterDialog posterDialog;

    /**
     * Holds the last data delivered by the presenter; it is null until showApprentices runs, and
     * updateChangesNum writes back into it.
     */
    private MainApprenticeBean.DataBean data;

    @Override
    protected MainMAAPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept separate from createPresenter so a subclass can override it to supply another presenter
     * wired to this view.
     */
    protected MainMAAPresenter newPresenter() {
        return new MainMAAPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_award;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returns the rootView field rather than the view argument, so the content shown is
        // whatever rootView holds after the super call.
        super.createContentView(view, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        showLoading();
        // Loading is shown before the request, and both showApprentices and showError dismiss it,
        // so every presenter answer must go through one of them.
        presenter.requestApprentices();
        // The invitation code is read straight from MMKV, not from the presenter, and the copy
        // button copies whatever this view shows.
        binding.tvInvitationCode.setText(MmkvStore.getString("INVITATION_CODE"));
    }

    private void showAwardData(MainApprenticeBean.DataBean data){
        // Total income is the formatted price in red, followed by the currency unit at 0.7 of
        // normal size.
        binding.tvTotalIncome.setText(SpanUtils.builder(TextFormatter.formatPrice(data.getTotalPrice()))
                .setForegroundColor(Color.RED)
                .append(getString(R.string.yuan))
                .setRelativeSize(0.7f)
                .build());

        binding.tvApprenticeAward.setText(SpanUtils.builder(getString(R.string.apprentice_award))
                .append(String.valueOf(data.getApprentice_percent()))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .append(getString(R.string.percent))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .build());
        binding.tvApprenticePeople.setText(SpanUtils.builder(getString(R.string.apprentice_people))
                .append(String.valueOf(data.getApprentice_people()))
                .append(getString(R.string.people))
                .build());

        binding.tvApprenticeSAward.setText(SpanUtils.builder(getString(R.string.apprentice_s_award))
                .append(String.valueOf(data.getApprentice_s_percent()))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .append(getString(R.string.percent))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .build());
        binding.tvApprenticeSPeople.setText(SpanUtils.builder(getString(R.string.apprentice_s_people))
                .append(String.valueOf(data.getApprentice_s_people()))
                .append(getString(R.string.people))
                .build());

        // Combines both reward percentages into one tip: the first tip text, the apprentice
        // percent, the second tip text, then the apprentice_s percent, with each number and its
        // percent sign in red.
        binding.tvGradeAwardTip.setText(SpanUtils.builder(getString(R.string.grade_award_tip1))
                .append(String.valueOf(data.getApprentice_percent()))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .append(getString(R.string.percent))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .append(getString(R.string.grade_award_tip2))
                .append(String.valueOf(data.getApprentice_s_percent()))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .append(getString(R.string.percent))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .build());

        binding.tvChangesNum.setText(SpanUtils.builder(getString(R.string.current_have))
                .append(String.valueOf(data.getChanges_num()))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .append(getString(R.string.changes_num))
                .build());
        // Rewrites the same label as the lines above and stores the count back into data, keeping
        // the text and the cached bean aligned.
        updateChangesNum(data.getChanges_num());

        // The vip resource is a format string whose placeholder takes current_grade.
        binding.tvCurrentGrade.setText(String.format(getString(R.string.vip),data.getCurrent_grade()));
    }

    /**
     * Public so other code can push a new change count. The label always updates, but the cached
     * bean updates only once data has arrived, so a count set earlier is overwritten by the next
     * showApprentices.
     */
    public void updateChangesNum(int changesNum){
        binding.tvChangesNum.setText(SpanUtils.builder(getString(R.string.current_have))
                .append(String.valueOf(changesNum))
                .setForegroundColor(ContextCompat.getColor(activity, R.color.red))
                .append(getString(R.string.changes_num))
                .build());

        if (data != null){
            data.setChanges_num(changesNum);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        binding.btnShareWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat and QQ buttons only send an event code through eventDispatcher; no
                // sharing is done in this class.
                eventDispatcher.dispatch(1024);
            }
        });

        binding.layoutRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(MAARecordActivity.class);
            }
        });

        binding.layoutStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(MAAStrategyActivity.class);
            }
        });

        binding.layoutBenefit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(MAABenefitActivity.class);
            }
        });

        binding.btnCopyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed invitation code under the label invitation; the success
                // toast appears only when the clipboard service was obtained.
                ClipboardManager clipboard = (ClipboardManager)activity.getApplicationContext().
                        getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("invitation",binding.tvInvitationCode.getText().toString());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.getInstance().show(getString(R.string.copy_success));
                }
            }
        });

        binding.layoutGradeDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(GradeDescribeActivity.class);
                // The slide animation applies to the launch just made, so it must stay right after
                // navigateTo; the grade label below opens the same page the same way.
                activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        binding.tvCurrentGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(GradeDescribeActivity.class);
                activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });

        binding.btnPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPosterDialog();
            }
        });

        binding.btnShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventDispatcher.dispatch(1023);
            }
        });
    }

    private void showPosterDialog(){
        // One PosterDialog is created lazily and reused for later taps, with its height set once
        // at creation.
        if (posterDialog == null){
            posterDialog = new PosterDialog();
            posterDialog.setHeight(40);
        }
        posterDialog.show(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ results come back through onActivityResult, so they are passed on to QqManager here.
        QqManager.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onLoginSuccess(String openId, String token, String expireTime) {
        // Both the success and failure paths release WeChatManager; the failure path also shows
        // the error text in a toast.
        WeChatManager.getInstance(activity).release();
    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onLoginFailed(String error) {
        ToastUtil.getInstance().show(error);
        WeChatManager.getInstance(activity).release();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showApprentices(MainApprenticeBean.DataBean data) {
        // Cached before rendering so that updateChangesNum, called inside showAwardData, writes
        // into this bean.
        this.data = data;
        showAwardData(data);
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error) {
        // Dismissing here pairs with showLoading in initView; the cached data stays as it was.
        ToastUtil.getInstance().show(error);
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired on resume and pause under the fragment's simple class
        // name.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
