/*
 * Shows the member grades and what each one earns, all loaded in one request. The activity asks
 * its presenter for data on start, on reload and on refresh, and the presenter answers through
 * showData or showError. showData keeps the response in a field and reports the item count.
 * updateLoadingState later reads that field to replace or extend the adapter's list. Both back
 * paths finish with a left-to-right slide, and page analytics start in onResume and end in onPause
 * under the class name.
 */
package com.zentetor.test.module.share_award.grade_describe;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvotec.lib_common.base.BaseMvpSwipeActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.GradeDescribeBean;
import com.zentetor.test.MainActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RecyclerListBinding3;

public class GradeDescribeActivity extends BaseMvpSwipeActivity<
        GradeDescribePresenter,
        RecyclerListBinding3,
        GradeDescribeAdapter> implements GradeDescribeContract.View2 {

    /**
     * Page name passed to both analytics calls; the start and end calls must use the same value so
     * they pair up.
     */
    private static final String TAG = GradeDescribeActivity.class.getSimpleName();


    @Override
    protected GradeDescribePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GradeDescribeAdapter createAdapter() {
        return newAdapter();
    }

    protected GradeDescribePresenter newPresenter(){
        return new GradeDescribePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_describe;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //显示标题
        binding.toolbar.tvTitle.setText(getString(R.string.grade_explain));

    }

    @Override
    protected void initView() {
        // The loading view stays up until showData hides it or showError replaces it with the
        // error view.
        binding.loadingState.showLoadingView();
        requestData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Unlike the system back key, the toolbar button also navigates to MainActivity after
        // finishing this screen.
        binding.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回主界面
                finish();
                navigateTo(MainActivity.class);
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
    }

    @Override
    protected void reload() {
        requestData();
    }

    @Override
    public void showEmptyView() {
        binding.loadingState.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingState.hideNoDataView();
    }

    @Override
    public void showMessage(String msg) {
    }

    protected GradeDescribeAdapter newAdapter(){
        return new GradeDescribeAdapter();
    }

    /**
     * Last response from showData; it stays null until the first successful load, and
     * updateLoadingState reads its grade list.
     */
    private GradeDescribeBean.DataBean data;

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        // A refresh replaces the whole list; otherwise the same list is appended to the rows
        // already shown.
        if (isRefresh){
            adapter.setNewData(data.getVipList());
        }else {
            adapter.addData(data.getVipList());
        }
    }

    @Override
    protected void refreshData() {
        requestData();
    }

    /**
     * Left empty because the request carries no page parameter, so there is nothing to fetch page
     * by page.
     */
    @Override
    protected void loadPage(int page) {

    }

    private void requestData() {
        ((GradeDescribePresenter)presenter).requestData();
    }

    @Override
    public void showData(GradeDescribeBean.DataBean bean) {
        // Stored before onDataLoaded is called, so that updateLoadingState reads the new list
        // rather than the previous one.
        data = bean;
        onDataLoaded(data.getVipList().size());
        binding.loadingState.hideLoadingView();
    }

    @Override
    public void showError(String errorMsg) {
        binding.loadingState.showLoadErrorView(errorMsg);
    }

    /**友盟统计*/
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
