/*
 * Shows one row per screenshot slot, each with a demo image plus either the uploaded screenshot or
 * an add-photo button. Taps are reported to a ScreenshotActionListener. Add and screenshot taps
 * first record the row's item and position, which setScreenshotUrl and clearScreenshot later
 * change and rebind. convert stores the row's two views in fields, so showScreenshot and
 * showAddPhoto act on the row bound most recently.
 */
package com.zentetor.module_task.sreenshot;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.common_server.bean.MyScreenshotBean;
import com.zentetor.module_task.R;

import java.util.ArrayList;

public class ScreenshotAdapter extends BaseQuickAdapter<MyScreenshotBean.ScreenshotListBean,BaseViewHolder> {
    private ScreenshotActionListener listener;

    /**
     * Set only by an add-photo or screenshot tap, so setScreenshotUrl and clearScreenshot need
     * such a tap first.
     */
    private MyScreenshotBean.ScreenshotListBean selectedScreenshot;
    private int selectedPosition;

    private ImageView screenshotImage;
    private TextViewDrawable addPhotoView;

    public interface ScreenshotActionListener {

        void onDemoClick(String url);

        void onScreenshotClick(String url);

        void onAddPhotoClick();
    }

    public ScreenshotAdapter(ScreenshotActionListener actionListener) {
        super(R.layout.item_submit_screenshot);
        listener = actionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyScreenshotBean.ScreenshotListBean item) {
        screenshotImage = helper.getView(R.id.iv_screenshot);
        addPhotoView = helper.getView(R.id.iv_add_photo);
        // A null or empty url shows the add button; any other value loads the image.
        if (TextUtils.isEmpty(item.getScreenshot_url())){
            showAddPhoto();
        }else {
            showScreenshot(item.getScreenshot_url());
        }

        ImageLoader2.getInstance().load(mContext, (ImageView) helper.getView(R.id.iv_demo),item.getDemo_img());

        helper.setOnClickListener(R.id.iv_demo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) listener.onDemoClick(item.getDemo_img());
            }
        });

        helper.setOnClickListener(R.id.iv_add_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots must fill in order. Row 0 is always allowed, but tapping row 2 while row 1
                // has no url only shows a toast asking for pictures in order.
                if (helper.getLayoutPosition() != 0
                        && TextUtils.isEmpty(mData.get(helper.getLayoutPosition()-1).getScreenshot_url()))
                    ToastUtil.getInstance().show("请顺序添加图片");
                else{
                    // Without a listener the tap records nothing.
                    if (listener!=null){
                        selectedScreenshot = item;
                        selectedPosition = helper.getLayoutPosition();
                        listener.onAddPhotoClick();
                    }
                }
            }
        });

        helper.setOnClickListener(R.id.iv_screenshot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    selectedScreenshot = item;
                    selectedPosition = helper.getLayoutPosition();
                    listener.onScreenshotClick(item.getScreenshot_url());
                }
            }
        });
    }

    public void showScreenshot(String url){
        addPhotoView.setVisibility(View.GONE);
        screenshotImage.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().load(mContext,screenshotImage,url);
    }

    public void setScreenshotUrl(String url) {
        selectedScreenshot.setScreenshot_url(url);
        // Rebinding the row lets convert switch it between the add button and the image.
        notifyItemChanged(selectedPosition);
    }

    public void clearScreenshot(){
        selectedScreenshot.setScreenshot_url(null);
        notifyItemChanged(selectedPosition);
    }

    public ArrayList<String> getScreenshotUrls(){
        // One entry per row in row order, null or empty urls included; nothing is filtered out.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0;i<mData.size();i++){
            list.add(mData.get(i).getScreenshot_url());
        }
        return list;
    }

    public void showAddPhoto(){
        addPhotoView.setVisibility(View.VISIBLE);
        screenshotImage.setBackground(null);
        screenshotImage.setVisibility(View.GONE);
    }
}
