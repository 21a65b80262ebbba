/*
 * Shows one user's detail: name, avatar, three money totals, how the user relates to the viewer,
 * their recent tasks and their latest apprentice records. newInstance puts the user id in the
 * arguments, and loadData reads it back and starts the income and record requests together. The
 * replies can arrive in either order, since showIncome and showRecords each fill their own part of
 * the layout. showError shows a toast. Each of the two lists gets its layout manager and adapter
 * only when its data arrives.
 */
package com.zentetor.test.module.share_award.maa_record.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.animation.ListItemAnimator;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.solvotec.lib_common.util.TextFormatter;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.MAARecordBean;
import com.zentetor.common_server.bean.UserApprenticeIncomeBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ApprenticeRecordDetailBinding;

public class MAARecordDetailFragment extends MyBaseMvpFragment<
        MAADetailPresenter,
        ApprenticeRecordDetailBinding> implements MAADetailContract.View2 {
    private static final String TAG = MAARecordDetailFragment.class.getSimpleName();

    @Override
    protected MAADetailPresenter createPresenter() {
        return newPresenter();
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        if (enter){
            return AnimationUtils.loadAnimation(context, R.anim.slide_from_right);//进入时,右进左出
        }else{
            return AnimationUtils.loadAnimation(context,R.anim.slide_to_right);//返回时，左进右出
        }
    }

    protected MAADetailPresenter newPresenter(){
        return new MAADetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apprentice_record_detail;
    }

    /**
     * Use this instead of the constructor, so the user id is stored in the arguments bundle under
     * USER_ID, the key loadData reads.
     */
    public static MAARecordDetailFragment newInstance(int userId){
        Bundle args = new Bundle();
        args.putInt("USER_ID",userId);
        MAARecordDetailFragment fragment = new MAARecordDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        // Hands back the base class's rootView rather than the view passed in.
        return rootView;
    }

    /**
     * 任务
     */
    private RecentTaskAdapter recentTaskAdapter;
    /**
     * 申请记录
     */
    private ApprenticeRecordAdapter recordAdapter;

    /**
     * Builds the recent task list; showIncome calls it only when there is at least one task, so
     * the adapter stays null otherwise.
     */
    protected void initRecentTaskList() {
        binding.rvRecentTask.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecentTask.setOnPauseListenerParams(true, true);
        recentTaskAdapter = new RecentTaskAdapter(context);

        binding.rvRecentTask.setAdapter(recentTaskAdapter);
    }

    /**
     * Sets up the record list with a new ApprenticeRecordAdapter each time it runs, replacing any
     * adapter set earlier; new rows animate in over 500 ms.
     */
    protected void initRecordList() {
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecord.setOnPauseListenerParams(true, true);
        recordAdapter = new ApprenticeRecordAdapter(context);
        // 给记录列表添加动画
        ListItemAnimator defaultAnimator = new ListItemAnimator();
        defaultAnimator.setAddDuration(500);
        binding.rvRecord.setItemAnimator(defaultAnimator);

        binding.rvRecord.setAdapter(recordAdapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without arguments, as when the fragment is built with the plain constructor, no request
        // is sent and the sections stay unfilled.
        if (getArguments()!=null){
            userId = getArguments().getInt("USER_ID");
            // Both requests go out at once, and neither waits for the other.
            presenter.fetchIncome(userId);
            presenter.fetchRecords(userId);
        }

    }

    /**
     * The user being viewed, read from the arguments in loadData.
     */
    private int userId;

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void showIncome(UserApprenticeIncomeBean.DataBean bean) {
        binding.tvName.setText(bean.getName());
        ImageLoader2.getInstance().loadImage(context,binding.ivAvatar,bean.getImgUrl());
        binding.tvBalance.setText(TextFormatter.formatPrice(bean.getBalance()));//余额
        binding.tvDiscipleAmount.setText(TextFormatter.formatPrice(bean.getDisciple_amount()));//累计
        binding.tvWithdrawAmount.setText(TextFormatter.formatPrice(bean.getWithdraw_amount()));//累计提现

        // Relation 0 is the viewer's master with a red badge, 1 a direct apprentice with a blue
        // badge, and 2 an apprentice's apprentice with a purple badge. Any other value leaves the
        // badge and description as they were.
        switch (bean.getRelation()){
            case 0://师傅
                binding.tvRelationDesc.setText(getString(R.string.this_is_your_master));
                binding.tvRelation.setText(R.string.master);
                binding.tvRelation.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_circle_bg_red));
                break;
            case 1://徒弟
                binding.tvRelationDesc.setText(getString(R.string.this_is_your_apprentice));
                binding.tvRelation.setText(R.string.apprentice1);
                binding.tvRelation.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_circle_bg_blue));
                break;
            case 2://徒弟的徒弟
                binding.tvRelationDesc.setText(getString(R.string.this_is_your_apprentice_s));
                binding.tvRelation.setText(R.string.apprentice1);
                binding.tvRelation.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_circle_bg_purple));
                break;
        }

        // An empty task list shows the no-data state instead of building the list.
        if (bean.getRecentTaskList().size()>0){
            initRecentTaskList();
            //获取任务
            recentTaskAdapter.addItems(bean.getRecentTaskList());
        }else {
            binding.loadingRecentTask.showLoadNoDataView();
        }
    }

    @Override
    public void showRecords(MAARecordBean.DataBean bean) {
        initRecordList();
        // Records fill the list when there are any; otherwise the record area shows its no-data
        // state.
        if (bean.getApprenticeRecordList().size()>0){
            initRecordList();
            recordAdapter.addItems(bean.getApprenticeRecordList());
        }else {
            binding.loadingRecord.showLoadNoDataView();
        }
    }

    @Override
    public void showError(String msg) {
        // Failures of both requests end here as a toast, and any section already filled stays as
        // it is.
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onResume() {
        // Starts page analytics under the class name; onPause ends it with the same name.
        super.onResume();
        /** 页面的统计，可选 **/
        MobclickAgent.onPageStart(TAG); //统计页面

    }

    @Override
    public void onPause() {
        super.onPause();
        /** 页面的统计，可选 **/
        MobclickAgent.onPageEnd(TAG);
    }
}
