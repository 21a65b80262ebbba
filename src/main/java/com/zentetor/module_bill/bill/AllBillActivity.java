/*
 * Shows a paged, swipe-refreshable list of bill entries for one bill type, which the caller picks
 * through the /bill/list route. ARouter injects billType in initData. That value picks the toolbar
 * title and is sent with every page request to BillDetailPresenter. Page 1 is requested from
 * initView, reload and refreshData, and later pages from loadPage. The presenter answers through
 * showDetails or showError. showDetails keeps the returned page in detailBean, which
 * updateLoadingState uses to replace or extend the adapter's list.
 */
package com.zentetor.module_bill.bill;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseMvpSwipeActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.BillDetailBean;
import com.zentetor.module_bill.R;
import com.zentetor.module_bill.bill.all.AllBillAdapter;
import com.zentetor.module_bill.bill.common_mvp.BillDetailContract;
import com.zentetor.module_bill.bill.common_mvp.BillDetailPresenter;
import com.zentetor.module_bill.databinding.AllBillBinding;

@Route(path = "/bill/list")
public class AllBillActivity extends BaseMvpSwipeActivity
        implements BillDetailContract.BillDetailView{

    /**
     * Page name sent to the Umeng analytics page start and end calls in onResume and onPause.
     */
    private static final String TAG = AllBillActivity.class.getSimpleName();

    /**
     * Filled from the route extra named bill_type by the inject call in initData; until then it
     * holds the int default 0.
     */
    @Autowired(name = "bill_type")
    public int billType;

    /**
     * Latest page returned by the presenter; null until the first successful showDetails.
     */
    private BillDetailBean.DataBean detailBean;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_bill;
    }

    protected BillDetailPresenter newPresenter() {
        return new BillDetailPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before setTitleByType and any loadBills call, since both read billType.
        ARouter.getInstance().inject(this);
        setTitleByType(billType);
    }

    @Override
    protected void initView() {
        ((AllBillBinding) binding).loadingStateView.showLoadingView();
        // The first request always asks for page 1; the loading view shown above is hidden again
        // in showDetails or showError.
        loadBills(1);
    }

    @Override
    protected void loadData() {
        ((AllBillBinding) binding).toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page interval opens and closes with
        // the activity's visible lifetime.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * 设置标题
     */
    private void setTitleByType(int type) {
        // Maps the bill type to a title. For example, 3 shows the activity reward title, the same
        // type ActivityBillFragment requests. Any value not listed, including the default 0, shows
        // the generic bill detail title.
        switch (type) {
            case 2:
                ((AllBillBinding) binding).toolbar.tvTitle.setText(R.string.task_award);
                break;
            case 3:
                ((AllBillBinding) binding).toolbar.tvTitle.setText(R.string.activity_reward);
                break;
            case 4:
                ((AllBillBinding) binding).toolbar.tvTitle.setText(R.string.disciples_followers_extract);
                break;
            case 5:
                ((AllBillBinding) binding).toolbar.tvTitle.setText(R.string.grade_reward);
                break;
            case 6:
                ((AllBillBinding) binding).toolbar.tvTitle.setText(R.string.growth_award);
                break;
            default:
                ((AllBillBinding) binding).toolbar.tvTitle.setText(R.string.bill_detail);
                break;
        }
    }

    @Override
    protected void reload() {
        loadBills(1);
    }

    @Override
    public void showEmptyView() {
        ((AllBillBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((AllBillBinding) binding).loadingStateView.hideNoDataView();
    }

    private void loadBills(int page) {
        ((BillDetailPresenter) presenter).loadDetails(page, billType);
    }

    protected AllBillAdapter newAdapter() {
        return new AllBillAdapter();
    }

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        // Refresh results replace the whole list and other pages are appended. detailBean must
        // already hold the new page, so this depends on showDetails having stored it.
        if (isRefresh) {
            ((AllBillAdapter) adapter).setNewData(detailBean.getDetailList());
        } else {
            ((AllBillAdapter) adapter).addData(detailBean.getDetailList());
        }
    }

    @Override
    protected void refreshData() {
        loadBills(1);
    }

    @Override
    protected void loadPage(int nextPage) {
        loadBills(nextPage);
    }

    /********************Presenter&View********************/

    @Override
    public void showDetails(BillDetailBean.DataBean data) {
        detailBean = data;
        // The page is stored before onDataLoaded gets its entry count, so any later
        // updateLoadingState call reads this page rather than the previous one.
        onDataLoaded(data.getDetailList().size());
        ((AllBillBinding) binding).loadingStateView.hideLoadingView();
    }

    @Override
    public void showError(String errorMsg) {
        ((AllBillBinding) binding).loadingStateView.hideLoadingView();
        // Ends the refresh state as well as the loading view, since a failure can answer either a
        // first load or a pull to refresh.
        hideRefresh();
        ToastUtil.getInstance().showToast(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
    }
}
