/*
 * Drives the home news screen. initView starts two loads. ClassifyViewModel fetches the category
 * list, and its LiveData reply fills the parallel titles and ids lists and builds one
 * NewsTabFragment per category into a ViewPager tied to the tab layout. WalletPresenter fetches
 * the wallet, which showWallet renders as today's and total income plus an animated balance,
 * keeping the raw balance for withdraw. Shortcut icons navigate by route, open an activity or
 * dispatch numeric event codes, and onDestroyView drops the presenter and cached lists, which the
 * null checks rebuild later.
 */
package com.zentetor.test.module.news;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.CancelDialogListener;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseVmFragment;
import com.solvotec.lib_common.util.ShakeAnimator;
import com.solvotec.lib_common.util.TextFormatter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zentetor.common_server.bean.ClassifyBean;
import com.zentetor.common_server.bean.WalletBean;
import com.zentetor.test.R;
import com.zentetor.test.RunTimeTracker;
import com.zentetor.test.databinding.HomeBinding;
import com.zentetor.test.decoration.ViewFinder;
import com.zentetor.test.module.growth.GrowthActivity;
import com.zentetor.test.module.news.classify.ClassifyContract;
import com.zentetor.test.module.news.classify.ClassifyViewModel;
import com.zentetor.test.module.report.wallet.WalletContract;
import com.zentetor.test.module.report.wallet.WalletPresenter;
import com.zentetor.test.module.withdraw.WithdrawActivity;
import com.zentetor.test.widget.CounterTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsIndexFragment extends MyBaseVmFragment implements ClassifyContract.ClassifyView,WalletContract.View2 {

    public static final String TAG = NewsIndexFragment.class.getSimpleName();
    /**
     * titles and ids are index-aligned: entry i of each comes from the same category, and page i
     * is built from ids[i].
     */
    private List<String> titles,ids;
    private ArrayList<Fragment> fragments;
    /**
     * Raw balance from the last showWallet, before the division by 100 used for display; this
     * value is what WithdrawActivity receives.
     */
    private int balance;
    private WalletPresenter walletPresenter;
    private NewsTabFragment tabFragment;

    @Override
    protected BaseViewModel createViewModel() {
        return createClassifyViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_index;
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(rootView, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both requests start here; the category reply arrives through observeViewModel and the
        // wallet reply through showWallet.
        loadClassify();
        refreshWallet();

        ShakeAnimator.shake(((HomeBinding) binding).growthRewardIcon,5f,5000L);
        //加载红包动画
        ImageLoader2.getInstance().loadGif(activity,((HomeBinding) binding).redPacketImage, R.mipmap.gif_maa);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again after being hidden, the wallet is fetched again
        // so the income figures are current.
        if (!hidden){
            refreshWallet();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        ((HomeBinding) binding).videoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate("/video/list");
            }
        });
        ((HomeBinding) binding).couponIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate("/coupon/buy_list");
            }
        });
        ((HomeBinding) binding).taskIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDispatcher.dispatch(1025);
            }
        });
        ((HomeBinding) binding).jokeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate("/joke/list");
            }
        });
        ((HomeBinding) binding).btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWithdrawClick();
            }
        });
        ((HomeBinding) binding).btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RunTimeTracker's flag is raised first, and event 1021 is dispatched after it.
                RunTimeTracker.updateDialogPending = true;
                eventDispatcher.dispatch(1021);
            }
        });
        ((HomeBinding) binding).growthRewardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(GrowthActivity.class);
            }
        });
        ((HomeBinding) binding).redPacketImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDispatcher.dispatch(1023);
            }
        });
    }

    /**
     * Creates the presenter on the first call, and again after onDestroyView has cleared it, then
     * asks it for fresh wallet data, which comes back through showWallet.
     */
    public void refreshWallet(){
        if (walletPresenter == null){
            walletPresenter = new WalletPresenter(this);
        }
        walletPresenter.loadWallet();
    }

    private void onWithdrawClick(){
        // The stored IS_BIND_WECHAT flag picks the path. When it is true, the withdraw screen
        // opens with the current raw balance. Otherwise a two-button dialog appears, where confirm
        // dispatches event 1017 and cancel does nothing.
        if (MmkvStore.getBoolean("IS_BIND_WECHAT")){
            WithdrawActivity.start(activity,balance);
        }else {
            DoubleDialog.newInstance(getString(R.string.go_to_bind_wechat))
                    .setConfirmListener(new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            eventDispatcher.dispatch(1017);
                        }
                    })
                    .setCancelListener(new CancelDialogListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .show(getFragmentManager());
        }
    }

    protected ClassifyViewModel createClassifyViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // comes back across configuration changes, and attachView lets it call this fragment's
        // view methods.
        ClassifyViewModel viewModel = ViewModelProviders.of(this).get(ClassifyViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        ((ClassifyViewModel) viewModel).getLiveData().observe(this, new Observer<ClassifyBean.DataBean>() {
            @Override
            public void onChanged(@Nullable ClassifyBean.DataBean data) {
                handleClassify(data);
            }

            private void handleClassify(@Nullable ClassifyBean.DataBean data) {
                // Null values are ignored, so the loading indicator from loadClassify stays up
                // until real data arrives. With data, the lists are rebuilt before the pager so
                // the new adapter sees the new titles.
                if (data != null){
                    dismissLoading();
                    updateClassify(data.getList());
                    setupViewPager();
                }
            }
        });
    }

    private void setupViewPager() {

        // The pager that receives the adapter is found by id within the activity's decor view.
        ViewPager viewPager = (ViewPager) ViewFinder.findView(activity.getWindow().getDecorView(), R.id.viewPager);

        // Each call makes a new adapter over freshly built fragments, so every category reply
        // replaces all pages; the next lines keep up to 20 pages on each side of the current one
        // alive.
        viewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager(),buildFragments(),titles));

        ((HomeBinding) binding).tabLayout.setViewPager(viewPager);
        ((HomeBinding) binding).viewPager.setOffscreenPageLimit(20);
        ((HomeBinding)binding).tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // A tab tap moves the pager to the same position, and the page listener below does the
            // reverse, so tab and page stay in step.
            @Override
            public void onTabSelect(int position) {
                ((HomeBinding) binding).viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        ((HomeBinding)binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((HomeBinding) binding).tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Refills the reused titles and ids lists in category order; an empty category list leaves
     * both empty, which gives a pager with no pages.
     */
    private void updateClassify(List<ClassifyBean.DataBean.ListBean> classifyList) {
        if (titles == null){
            titles = new ArrayList<>();
        }else {
            titles.clear();
        }

        if (ids == null){
            ids = new ArrayList<>();
        }else {
            ids.clear();
        }

        for (int i = 0; i < classifyList.size() ; i++) {
            titles.add(classifyList.get(i).getName());
            ids.add(classifyList.get(i).getId());
        }
    }

    /**
     * Clears and refills the cached fragment list with one NewsTabFragment per id, in id order, so
     * page i matches titles[i].
     */
    private ArrayList<Fragment> buildFragments(){
        if (fragments == null){
            fragments = new ArrayList<>();
        }
        else {
            fragments.clear();
        }

        for (int i = 0; i < ids.size() ; i++) {
            fragments.add(createTabFragment(ids.get(i)));
        }

        return fragments;
    }

    private NewsTabFragment createTabFragment(String id) {
        // Each call overwrites tabFragment, so after buildFragments it refers to the fragment of
        // the last category.
        tabFragment = NewsTabFragment.newInstance(id);
        return tabFragment;
    }

    private void loadClassify(){
        // The loading indicator shown here is dismissed only once a non-null category list is
        // observed.
        showLoading();
        ((ClassifyViewModel) viewModel).loadClassify();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().show(message);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and dropped, and the cached lists are cleared and set to null;
        // the null checks in refreshWallet, updateClassify and buildFragments recreate them when
        // the view is built again.
        super.onDestroyView();
        if (walletPresenter != null){
            walletPresenter.detach();
            walletPresenter = null;
        }

        if (fragments != null){
            fragments.clear();
            fragments = null;
        }

        if (titles != null){
            titles.clear();
            titles = null;
        }

        if (ids != null){
            ids.clear();
            ids = null;
        }

        tabFragment = null;
    }

    @Override
    public void showWallet(WalletBean.DataBean walletData) {
        // The raw balance is kept for withdraw. Each income line is its label followed by the
        // formatted amount, with only the amount recolored and scaled by 1.05.
        balance = walletData.getBalance();
        ((HomeBinding) binding).todayIncome.setText(SpanUtils.builder(getString(R.string.today_income_)).append(TextFormatter.formatPrice(walletData.getAmount_today())).setForegroundColor(Color.parseColor("#FFFF3A")).setRelativeSize(1.05F).build());
        ((HomeBinding) binding).totalIncome.setText(SpanUtils.builder(getString(R.string.total_income_)).append(TextFormatter.formatPrice(walletData.getTotalRevenue())).setForegroundColor(Color.parseColor("#FFFF3A")).setRelativeSize(1.05F).build());
        // The balance is divided by 100 and formatted with two decimals in Locale.US, so the
        // separator is always a dot and Float.parseFloat can read it back. For example, 12345
        // becomes "123.45", and the counter animates to that value.
        String balanceText = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(walletData.getBalance() / 100.0f);
        ((HomeBinding) binding).balanceCounter.showAnimation(Float.parseFloat(balanceText), CounterTextView.getDecimalFormat(2));
        // The formatted total revenue is also saved in MmkvStore under CUMULATIVE_INCOME.
        MmkvStore.putString("CUMULATIVE_INCOME", TextFormatter.formatPrice(walletData.getTotalRevenue()));
    }
}
