/*
 * Shows one coupon's details, taken by id from the launching intent. CouponDetailViewModel fetches
 * them, and each non-null LiveData value fills the header views and hands the recommendations to
 * CouponAdapter, whose header holds the detail block. Tapping or long-pressing the copy area asks
 * a lazily created CouponReceiveViewModel to receive the coupon. Both a received result and a
 * rejection copy the displayed discount code and launch another app. The screen also loads an ad
 * into the header image, opens the ad's page on click, and releases the ad manager in onDestroy.
 */
package com.zentetor.module_coupon.coupon.detail;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.check.ox.sdk.LionCustomerTm;
import com.check.ox.sdk.LionNsTmListener;
import com.example.fansonlib.base.ResUtils;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.SpanUtils;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseVmActivity;
import com.solvotec.lib_common.util.AppLauncher;
import com.solvotec.lib_common.util.ClipboardUtil;
import com.solvotec.lib_common.util.TextFormatter;
import com.solvotec.lib_common.func.webview.WebViewActivity;
import com.google.gson.Gson;
import com.zentetor.common_server.bean.CouponDetailBean;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.TuiABean;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.ActivityCouponDetailBinding;
import com.zentetor.module_coupon.coupon.detail.receive.CouponReceiveContract;
import com.zentetor.module_coupon.coupon.detail.receive.CouponReceiveViewModel;
import com.zentetor.module_coupon.coupon.search.SearchActivity;

import java.util.List;

public class CouponDetailActivity extends MyBaseVmActivity implements CouponContract.CouponView, CouponReceiveContract.ReceiveErrorView {

    private static final String TAG = CouponDetailActivity.class.getSimpleName();

    /**
     * Set only when the intent carries "coupon_id"; loadCoupon and receiveCoupon send nothing
     * while it is null or empty.
     */
    private String couponId;//优惠券编码
    private LionCustomerTm adManager;
    /**
     * Stays null until onReceiveAd parses a response, and the image click handler ignores taps
     * until then.
     */
    private TuiABean tuiAd;

    /**
     * These header views are only assigned in createHeaderView, so they are null until
     * initRecyclerView has run; bindCoupon and initAd depend on them.
     */
    private ImageView adImage;
    private TextView favorablePriceView;
    private TextView discountCodeView;

    private CouponAdapter adapter;
    private ImageView coverImage;
    private TextView titleView;
    private TextView postCouponView;
    private TextView originalPriceView;
    private TextView soldView;
    private TextView descView;
    /**
     * Created on the first receiveCoupon call, not in createViewModel, so its observer is
     * registered at most once.
     */
    private CouponReceiveViewModel receiveViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    /**
     * The extra key "coupon_id" must match the key read back in initView.
     */
    public static void start(Activity context, String couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("coupon_id", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initRecyclerView must come before initAd, because inflating the header is what assigns
        // adImage, and initAd attaches a click listener to it.
        initRecyclerView();
        initAd();
    }

    @Override
    protected void initView() {
        // Without the extra, no request is sent and the header keeps its unfilled layout.
        if (getIntent() != null && getIntent().getStringExtra("coupon_id") != null) {
            couponId = getIntent().getStringExtra("coupon_id");
            loadCoupon();
        }
    }

    @Override
    protected void loadData() {
        ((ActivityCouponDetailBinding) binding).ivBack.setOnClickListener((view) -> {
            finish();
        });

        ((ActivityCouponDetailBinding) binding).ivSearch.setOnClickListener((view) -> {
            navigateTo(SearchActivity.class);
        });
    }

    private void initRecyclerView() {
        adapter = new CouponAdapter();
        // The detail block is added as the adapter's header, so it scrolls above the recommended
        // rows that showRecommends later supplies.
        adapter.addHeaderView(createHeaderView());
        ((ActivityCouponDetailBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityCouponDetailBinding) binding).recyclerView.setAdapter(adapter);
    }

    private View createHeaderView() {
        View headView = getLayoutInflater().inflate(R.layout.view_coupon_details_header, null);

        coverImage = headView.findViewById(R.id.img);
        titleView = headView.findViewById(R.id.tv_title);
        postCouponView = headView.findViewById(R.id.tv_post_coupon);
        originalPriceView = headView.findViewById(R.id.tv_original_price);
        soldView = headView.findViewById(R.id.tv_sold);
        descView = headView.findViewById(R.id.tv_desc);
        favorablePriceView = headView.findViewById(R.id.tv_favorable_price);
        discountCodeView = headView.findViewById(R.id.tv_discount_code);
        adImage = headView.findViewById(R.id.iv_ad);

        //长按复制优惠码
        headView.findViewById(R.id.cv_copy).setOnLongClickListener((view) -> {
            receiveCoupon();
            return true;
        });
        //点击复制优惠码
        headView.findViewById(R.id.btn_copy).setOnClickListener((view) -> {
            receiveCoupon();
        });
        return headView;
    }

    private void loadCoupon() {
        if (!TextUtils.isEmpty(couponId)) {
            // The loading indicator shown here is hidden by CouponDetailViewModel when the request
            // succeeds or fails.
            showLoading();
            ((CouponDetailViewModel) viewModel).requestCoupon(couponId);
        }
    }

    @Override
    protected CouponDetailViewModel createViewModel() {
        // ViewModelProviders.of(this) returns the same instance for this activity across
        // configuration changes, and attachView links it back to this view.
        CouponDetailViewModel viewModel = ViewModelProviders.of(this).get(CouponDetailViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        ((CouponDetailViewModel) viewModel).getLiveData().observe(this, new Observer<CouponDetailBean.DataBean>() {
            @Override
            public void onChanged(@Nullable CouponDetailBean.DataBean dataBean) {
                handleBean(dataBean);
            }

            public void handleBean(@Nullable CouponDetailBean.DataBean dataBean) {
                // A null value is ignored, so the header and list keep whatever they showed
                // before.
                if (dataBean != null) {
                    bindCoupon(dataBean);
                    showRecommends(dataBean.getRecommends());
                }
            }
        });
    }

    private void bindCoupon(CouponDetailBean.DataBean dataBean) {

        ImageLoader2.getInstance().load(context, coverImage, (Object) dataBean.getCover_img());
        titleView.setText(dataBean.getTitle());

        // The post_coupon prefix is followed by the price symbol and the formatted now price, with
        // setRelativeSize(1.3f) called after each of those two appends.
        SpannableStringBuilder priceBuilder =
                SpanUtils.builder(ResUtils.getString(R.string.post_coupon))
                        .append(ResUtils.getString(R.string.price_symbol2))
                        .setRelativeSize(1.3f)
                        .append(TextFormatter.formatPrice(dataBean.getNow_price()))
                        .setRelativeSize(1.3f)
                        .build();

        postCouponView.setText(priceBuilder);

        SpannableStringBuilder originalPriceBuilder = SpanUtils.builder(
                String.format(ResUtils.getString(R.string.original_price_),
                        TextFormatter.formatPrice(dataBean.getOriginal_price()))
        ).bold().build();
        originalPriceView.setText(originalPriceBuilder);

        soldView.setText(String.format(ResUtils.getString(R.string.sold_), String.valueOf(dataBean.getSales_volume())));

        descView.setText(dataBean.getDescribe());

        favorablePriceView.setText(String.format(ResUtils.getString(R.string.discount_price), TextFormatter.formatPrice(dataBean.getDiscount_price())));
        // The copy flow reads this view's whole displayed text, so changing the discount_code
        // format string also changes what lands on the clipboard.
        discountCodeView.setText(String.format(ResUtils.getString(R.string.discount_code), dataBean.getDiscount_code()));
    }

    private void showRecommends(List<CouponDetailBean.DataBean.RecommendsBean> recommends) {
        // A null list leaves the adapter's current rows in place instead of clearing them.
        if (recommends != null) {
            adapter.setNewData(recommends);
        }
    }

    private void initAd() {
        // The manager created here is released in onDestroy.
        adManager = new LionCustomerTm(this);
        adManager.loadAd(268860);
        adManager.setAdListener(new LionNsTmListener() {
            @Override
            public void onReceiveAd(String s) {
                AppLogger.getInstance().debug("获取推啊广告 - 成功");
                // The ad's image URL and click URL both come from this parsed bean; on failure
                // tuiAd stays null.
                tuiAd = new Gson().fromJson(s, TuiABean.class);
                ImageLoader2.getInstance().load((Context) CouponDetailActivity.this, adImage, (Object) tuiAd.getImg_url());
            }

            @Override
            public void onFailedToReceiveAd() {
                AppLogger.getInstance().debug("获取推啊广告 - 失败");
            }
        });

        // Once the ad has arrived, clicking reports the click to the ad manager before opening the
        // ad's page in the web view.
        adImage.setOnClickListener((view) -> {
            if (tuiAd == null) {
                return;
            }
            adManager.adClicked();
            WebViewActivity.start(CouponDetailActivity.this, tuiAd.getClick_url());
        });
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon() {
        // Creating the view model and its observer only once keeps repeated taps from adding
        // observers that would each copy and launch again.
        if (receiveViewModel == null) {
            receiveViewModel = ViewModelProviders.of(this).get(CouponReceiveViewModel.class);
            receiveViewModel.attachView(this);
            receiveViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    handleReceive(dataBean);
                }

                public void handleReceive(@Nullable DataNullBean.DataBean dataBean) {
                    // The emitted value is not inspected; any change, null included, triggers the
                    // copy and launch.
                    copyCodeAndOpenTaobao();
                }
            });
        }
        if (!TextUtils.isEmpty(couponId)) {
            showLoading();
            receiveViewModel.receiveCoupon(couponId);
        }
    }

    @Override
    public void onReceiveRejected() {
        copyCodeAndOpenTaobao();
    }

    private void copyCodeAndOpenTaobao() {
        //弹出复制成功toast
        ToastUtil.getInstance().show(ResUtils.getString(R.string.copy_success));
        // The clipboard gets the trimmed text of discountCodeView, meaning the formatted
        // discount_code string that bindCoupon set.
        ClipboardUtil.copyToClipboard(context, discountCodeView.getText().toString().trim());
        //打开淘宝
        try {
            // Any exception from the launch is caught and printed, so the toast and the clipboard
            // copy already done stay in effect.
            AppLauncher.launchApp(this, "com.taobao.taobao");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().show(message);
    }

    @Override
    protected void onDestroy() {
        // adManager is only assigned in initAd, so the null check covers a destroy that happens
        // before it ran.
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }
}
