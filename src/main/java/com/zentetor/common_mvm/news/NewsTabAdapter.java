/*
 * Binds a news list holding three row types: a single-picture article, an ad row, and a
 * three-picture article. The constructor inserts one empty ad item into the caller's list, then
 * maps each type number to a layout. bindItem fills a row by its view type; article rows report
 * clicks by news id through NewsItemListener. An ad row starts a fresh ad load each time it is
 * bound, and the ad data that comes back is kept in adBean for the click handler.
 */
package com.zentetor.common_mvm.news;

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
import com.zentetor.common_mvm.R;
import com.zentetor.common_server.bean.NewsListBean;
import com.zentetor.common_server.bean.TuiABean;

import java.util.List;

/**
 * <p>描述：资讯 - tab标签页适配器</p>
 */
public class NewsTabAdapter extends BaseMultiItemQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {

    public static final String TAG = NewsTabAdapter.class.getSimpleName();

    /**
     * May be null; both article click handlers check it before calling.
     */
    private NewsItemListener itemListener;

    /**
     * Stays null until an ad arrives, so taps on the ad row do nothing before then.
     */
    private TuiABean adBean;
    /**
     * A single manager shared by every ad row; loadAd replaces it on each bind of an ad row.
     */
    private LionCustomerTm adManager;


    /**
     * @param data         填充给RecyclerView的数据
     * @param itemListener item listener
     */
    public NewsTabAdapter(List<NewsListBean.DataBean.ListBean> data, NewsItemListener itemListener) {
        // The ad item is inserted into the caller's own list object, so the caller sees one extra
        // entry afterward.
        super(data);
        // 先默认插入一条广告条目
        this.insertAdItem(data);
        // These numbers must match the values returned by each item's type; the ad placeholder is
        // built with type 2 in insertAdItem.
        addItemType(1, R.layout.item_news_list);
        addItemType(2, R.layout.item_news_list_ad);
        addItemType(3, R.layout.item_news_3img_list);

        // 设置条目点击监听器
        this.itemListener = itemListener;
    }

    /**
     * 条目中有2个及以上插入一条广告条目
     */
    private void insertAdItem(List<NewsListBean.DataBean.ListBean> data) {
        // The ad always takes index 2: with 5 items it becomes the third row and the old rows 2 to
        // 4 move down one; with exactly 2 it is appended at the end; with 0 or 1 items no ad is
        // added.
        if (data.size() >= 2) {
            NewsListBean.DataBean.ListBean dataBean = new NewsListBean.DataBean.ListBean();
            dataBean.setMyType(2);
            data.add(2, dataBean);
        }
    }

    /**
     * 在这里进行条目中数据的绑定
     * 并对条目内的控件进行初始化或相关事件监听
     *
     * @param helper view holder
     * @param item   数据条目
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {
        this.bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, final NewsListBean.DataBean.ListBean item) {
        // The author is followed by a space so it reads apart from the time beside it; it stays
        // empty when the author is null or "".
        String writer = "";
        if (item.getAuthor() != null && !item.getAuthor().equals("")) {
            writer = item.getAuthor() + " ";
        }
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_writer, writer);
                holder.setText(R.id.tv_time, item.getPulish_time());
                // The cover URL is passed as a plain Object, which is the form loadImage takes
                // here.
                ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture), (Object) item.getCover_url());
                holder.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onItemClick(item.getId());
                        }
                    }
                });
                break;
            case 2:
                ImageView adImage = holder.getView(R.id.iv_ad);
                TextView adTitle = holder.getView(R.id.tv_ad_title);
                // 加载推啊的广告
                this.loadAd(adImage, adTitle);
                holder.setOnClickListener(R.id.cl_ad, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click handler reads adBean at tap time, so it uses whichever ad
                        // arrived last, not necessarily the one shown in this row.
                        if (adBean != null) {
                            //上报点击量
                            adManager.adClicked();
                            WebViewActivity.start((Activity) mContext, adBean.getClick_url());
                        }
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_writer, writer);
                holder.setText(R.id.tv_time, item.getPulish_time());
                // Rows of type 3 need at least three entries in content_pic; fewer makes get throw
                // while binding.
                ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture1), (Object) item.getContent_pic().get(0));
                ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture2), (Object) item.getContent_pic().get(1));
                ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_picture3), (Object) item.getContent_pic().get(2));
                holder.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onItemClick(item.getId());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 加载推啊的广告
     */
    private void loadAd(final ImageView adImage, final TextView adTitle) {
        // 实例化推啊的广告管理器
        if (adManager != null) {
            // The previous manager is destroyed before a new one is made, so only the latest ad
            // row's manager stays live.
            adManager.destroy();
        }
        adManager = new LionCustomerTm(mContext);
        // 加载推啊广告
        adManager.loadAd(269147);
        adManager.setAdListener(new LionNsTmListener() {
            @Override
            public void onReceiveAd(String jsonAd) {
                AppLogger.getInstance().debug("获取推啊广告 - 成功");
                // Each received ad overwrites adBean, and the views captured from this bind get
                // the new picture and title.
                adBean = new Gson().fromJson(jsonAd, TuiABean.class);
                // 设置广告图片
                ImageLoader2.getInstance().loadImage(mContext, adImage, (Object) adBean.getImg_url());
                adTitle.setText(adBean.getAd_title());
            }

            @Override
            public void onFailedToReceiveAd() {
                AppLogger.getInstance().debug("获取推啊广告 - 失败");
            }
        });
    }

    /**
     * Implemented by the host screen; receives the id of the tapped article.
     */
    public interface NewsItemListener {

        void onItemClick(String news_id);
    }

}
