/*
 * Renders a news list with three row types: single-picture news, an ad row and three-picture news.
 * The constructor inserts one ad placeholder into the caller's list and registers a layout for
 * each type. bindItem fills each row by its type and passes news taps to OnNewsClickListener with
 * the item's id. Each bind of the ad row makes a new LionCustomerTm, whose reply is parsed into
 * tuiAd to fill the image and title and to supply the click URL.
 */
package com.zentetor.test.module.news;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.check.ox.sdk.LionCustomerTm;
import com.check.ox.sdk.LionNsTmListener;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.log.AppLogger;
import com.solvotec.lib_common.func.webview.WebViewActivity;
import com.google.gson.Gson;
import com.zentetor.common_server.bean.NewsListBean;
import com.zentetor.common_server.bean.TuiABean;
import com.zentetor.test.R;

import java.util.List;

public class NewsTabAdapter extends BaseMultiItemQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {

    //推啊广告位ID
    private static final int TUIA_SLOT_ID = 0;

    private OnNewsClickListener listener;
    public static final String TAG = NewsTabAdapter.class.getSimpleName();
    private LionCustomerTm adManager;
    /**
     * Last ad reply, shared by the ad row's image, title and click handler; it stays null until an
     * ad arrives.
     */
    private TuiABean tuiAd;

    public NewsTabAdapter(List<NewsListBean.DataBean.ListBean> data,OnNewsClickListener listener) {
        super(data);
        // The insert changes the very list that was passed in, so the caller's list gains the ad
        // entry too.
        insertAdItem(data);
        addItemType(1,R.layout.item_news_list);
        addItemType(2,R.layout.item_news_list_ad);
        addItemType(3,R.layout.item_news_3img_list);
        this.listener = listener;
    }

    private void insertAdItem(List<NewsListBean.DataBean.ListBean> newsList) {
        // The placeholder goes at index 2, the third row. Five news items become six rows with the
        // ad third, exactly two items get it appended last, and fewer than two get no ad.
        if (newsList.size() >= 2){
            NewsListBean.DataBean.ListBean adBean = new NewsListBean.DataBean.ListBean();
            adBean.setMyType(2);
            newsList.add(2,adBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(final BaseViewHolder holder, final NewsListBean.DataBean.ListBean item) {

        // The author is shown with a trailing space, or as an empty string when it is missing or
        // empty.
        String writerName = (item.getAuthor() == null || item.getAuthor().equals("")) ? "" : item.getAuthor() + " ";
        // Types follow the constructor's registration: 1 is a single picture, 2 an ad row and 3
        // three pictures. Any other type leaves the row unbound.
        switch (holder.getItemViewType()){
            case 1:
                holder.setText(R.id.tv_title,item.getTitle());
                holder.setText(R.id.tv_writer,writerName);
                holder.setText(R.id.tv_time,item.getPulish_time());
                ImageLoader2.getInstance().load(mContext,(ImageView) holder.getView(R.id.iv_picture),(Object) item.getCover_url());
                holder.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onNewsClick(item.getId());
                        }
                    }
                });

                break;
            case 2:
                // Every bind of the ad row starts a new ad request for these two views.
                ImageView adImage = holder.getView(R.id.iv_ad);
                TextView tvAdTitle = holder.getView(R.id.tv_ad_title);

                //初始化推啊
                loadAd(adImage,tvAdTitle);
                //绑定点击监听器
                holder.setOnClickListener(R.id.cl_ad, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click before any ad has arrived does nothing. Otherwise the click is
                        // reported to the ad manager and the click URL opens in WebViewActivity,
                        // which needs mContext to be an Activity.
                        if(tuiAd != null){
                            adManager.adClicked();
                            WebViewActivity.start((Activity) mContext,tuiAd.getClick_url());
                        }
                    }
                });

                break;
            case 3:
                holder.setText(R.id.tv_title,item.getTitle());
                holder.setText(R.id.tv_writer,writerName);
                holder.setText(R.id.tv_time,item.getPulish_time());
                // Type 3 items must carry at least three content pictures, and the first three
                // fill the three image views in order.
                ImageLoader2.getInstance().load(mContext,(ImageView)holder.getView(R.id.iv_picture1),(Object) item.getContent_pic().get(0));
                ImageLoader2.getInstance().load(mContext,(ImageView)holder.getView(R.id.iv_picture2),(Object) item.getContent_pic().get(1));
                ImageLoader2.getInstance().load(mContext,(ImageView)holder.getView(R.id.iv_picture3),(Object) item.getContent_pic().get(2));

                //绑定点击监听器
                holder.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onNewsClick(item.getId());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Destroys the previous ad manager before replacing it, then requests the ad for TUIA_SLOT_ID
     * and attaches the listener that fills the given views.
     */
    private void loadAd(final ImageView imageView, final TextView textView) {
        //初始化adManager
        if (adManager != null){
            adManager.destroy();
        }
        adManager = new LionCustomerTm(mContext);
        //请求广告
        adManager.loadAd(TUIA_SLOT_ID);
        //监听广告请求结果
        adManager.setAdListener(new LionNsTmListener() {
            @Override
            public void onReceiveAd(String tuiAdInfo) {
                AppLogger.getInstance().debug("获取推啊广告 - 成功");

                // The JSON reply is parsed with Gson and stored in tuiAd before the image and
                // title are set.
                tuiAd = new Gson().fromJson(tuiAdInfo,TuiABean.class);
                ImageLoader2.getInstance().load(mContext,imageView,(Object) tuiAd.getImg_url());
                textView.setText(tuiAd.getAd_title());
            }

            @Override
            public void onFailedToReceiveAd() {
                // On failure only a debug line is logged; the row keeps its previous image and
                // title, and tuiAd keeps its earlier value.
                AppLogger.getInstance().debug("获取推啊广告 - 失败");
            }
        });
    }

    public void destroyAd(){
        if (adManager != null){
            adManager.destroy();
        }
    }

    public interface OnNewsClickListener{
        void onNewsClick(String id);
    }
}
