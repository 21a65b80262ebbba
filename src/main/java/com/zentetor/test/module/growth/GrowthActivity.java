/*
 * Runs the growth reward screen: a list of reward tiers, the completed-task count, the total
 * exchanged amount and one ad image. GrowthRewardPresenter fetches the list and reports back
 * through showGrowthList, showGrowthListError or showEmptyView. updateLoadingState then moves the
 * stored tiers into GrowthAdapter. Tapping an enabled tier calls onExchangeClick, which asks for
 * confirmation in a dialog and then has an ExchangeRewardPresenter exchange that tier. A
 * successful exchange reloads the list. The ad comes from LionCustomerTm, is parsed into a
 * TuiABean and opens in a web view when tapped.
 */
package com.zentetor.test.module.growth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.check.ox.sdk.LionCustomerTm;
import com.check.ox.sdk.LionNsTmListener;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.BaseMvpSwipeActivity;
import com.solvotec.lib_common.func.webview.WebViewActivity;
import com.solvotec.lib_common.util.TextFormatter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.GrowthRewardBean;
import com.zentetor.common_server.bean.TuiABean;
import com.zentetor.test.MainActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.GrowthBinding;
import com.zentetor.test.module.growth.exchange_growth_reward.ExchangeRewardContract;
import com.zentetor.test.module.growth.exchange_growth_reward.ExchangeRewardPresenter;
import com.zentetor.test.module.growth.growth_reward.GrowthRewardContract;
import com.zentetor.test.module.growth.growth_reward.GrowthRewardPresenter;

public class GrowthActivity extends BaseMvpSwipeActivity implements
        GrowthAdapter.OnExchangeClickListener,
        ExchangeRewardContract.View,
        GrowthRewardContract.View {
    private static final String pageName = GrowthActivity.class.getSimpleName();

    /**
     * Latest tier data from showGrowthList; updateLoadingState reads its list, so it must be set
     * before that runs.
     */
    private GrowthRewardBean.DataBean mData;
    /**
     * Separate from the base presenter that loads the list; created on the first confirmed
     * exchange, reused after that, and detached in onDestroy.
     */
    private ExchangeRewardPresenter exchangeRewardPresenter;
    private LionCustomerTm lionCustomerTm;
    /**
     * Parsed ad; it stays null until an ad is received.
     */
    private TuiABean space;

    @Override
    protected BasePresenter createPresenter() {
        return createGrowthRewardPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createGrowthAdapter();
    }

    /**
     * requestGrowthList casts presenter to GrowthRewardPresenter, so any override of this factory
     * must still return that type.
     */
    protected GrowthRewardPresenter createGrowthRewardPresenter() {
        return new GrowthRewardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((GrowthBinding) binding).toolbarBinding.tvTitle.setText(getString(R.string.growth_award));
    }

    @Override
    protected void initView() {
        requestGrowthList();
        setAd();
    }

    @Override
    protected void loadData() {
        ((GrowthBinding) binding).toolbarBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen and then opens MainActivity explicitly.
                finish();
                navigateTo(MainActivity.class);
            }
        });
    }

    private void setAd() {
        lionCustomerTm = new LionCustomerTm(this);
        lionCustomerTm.loadAd(271296);
        lionCustomerTm.setAdListener(new LionNsTmListener() {
            @Override
            public void onReceiveAd(String s) {
                AppLogger.getInstance().debug("成长奖励 - 获取推啊广告 - 成功");
                // The ad arrives as a JSON string, which Gson maps onto TuiABean to get the image
                // URL and the click URL.
                Gson gson = new Gson();
                space = gson.fromJson(s, TuiABean.class);
                ImageLoader2.getInstance().loadImage((Context) GrowthActivity.this, ((GrowthBinding) binding).ivAd,
                        (Object) space.getImg_url());
            }

            @Override
            public void onFailedToReceiveAd() {
                AppLogger.getInstance().error("成长奖励 - 获取推啊广告 - 失败");
            }
        });

        ((GrowthBinding) binding).ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before an ad is received are ignored; after that, a tap reports the click
                // to the SDK and opens the ad's click URL in WebViewActivity.
                if(space!=null){
                    lionCustomerTm.adClicked();
                    WebViewActivity.start(GrowthActivity.this,space.getClick_url());
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void reload() {
        requestGrowthList();
    }

    @Override
    protected void refreshData() {
        requestGrowthList();
    }

    @Override
    protected void loadPage(int pageNum) {
    }

    private void requestGrowthList() {
        startRefresh();
        ((GrowthRewardPresenter) presenter).requestGrowthList();
    }

    @Override
    public void showGrowthList(GrowthRewardBean.DataBean dataBean) {
        // mData is stored before onDataLoaded because that call gets only the item count and
        // updateLoadingState takes the items from mData. The header is filled next. The completed
        // count is turned into a String by + "" so the text overload of setText is used. The
        // formatted exchange sum is followed by the yuan text, with setRelativeSize(.6f) chained
        // after that append. The loading view is hidden last.
        this.mData = dataBean;
        onDataLoaded(dataBean.getList().size());

        ((GrowthBinding) binding).tvTaskNum.setText(dataBean.getComplete_num() + "");
        ((GrowthBinding) binding).tvAward.setText(SpanUtils.builder(TextFormatter.formatPrice(dataBean.getExchange_sum()))
                .append(getString(R.string.yuan))
                .setRelativeSize(.6f)
                .build());

        ((GrowthBinding) binding).loadingStateView.hideLoadingView();
    }

    @Override
    public void showGrowthListError(String msg) {
        ((GrowthBinding) binding).loadingStateView.showLoadErrorView(msg);
    }

    @Override
    public void showEmptyView() {
        ((GrowthBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((GrowthBinding) binding).loadingStateView.hideNoDataView();
    }

    protected GrowthAdapter createGrowthAdapter() {
        GrowthAdapter adapter = new GrowthAdapter();
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void updateLoadingState(boolean isFirst) {
        // The first load replaces the adapter's items; later loads append mData's list after the
        // existing ones.
        if (isFirst) {
            ((GrowthAdapter) adapter).setNewData(mData.getList());
        } else {
            ((GrowthAdapter) adapter).addData(mData.getList());
        }
    }

    @Override
    public void showSuccess() {
        // After a successful exchange the list is requested again, so the counts and each tier's
        // button state are reloaded.
        dismissLoading();
        requestGrowthList();
        ToastUtil.getInstance().show(getString(R.string.exchange_success));
    }

    @Override
    public void showError(String error) {
        dismissLoading();
        ToastUtil.getInstance().show(error);
    }

    @Override
    public void onExchangeClick(final int id) {
        DoubleDialog.newInstance(getString(R.string.confirm_exchange))
                .setConfirmListener(new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();

                        if (exchangeRewardPresenter == null) {
                            exchangeRewardPresenter = new ExchangeRewardPresenter(GrowthActivity.this);
                        }
                        // id is the tier id passed up from GrowthAdapter; the loading shown above
                        // is dismissed in showSuccess or showError.
                        exchangeRewardPresenter.exchangeReward(id);
                    }
                })
                .showDialog(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Created outside createPresenter, so it is detached here explicitly; the null check
        // covers screens where no exchange was ever confirmed.
        if (exchangeRewardPresenter != null) {
            exchangeRewardPresenter.detach();
            exchangeRewardPresenter = null;
        }
    }
}
