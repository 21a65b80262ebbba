/*
 * Binds each published post to an item_my_publish row, filling author, formatted publish time,
 * content, comment and share counts, the avatar and up to three thumbnails. Comment and delete
 * taps are registered as item child clicks, so they reach the owning fragment's
 * OnItemChildClickListener together with the row position. Share and picture taps go straight to
 * the OnPublishActionListener given to the constructor. For picture taps, the post's image list is
 * converted into PictureBeans at the moment of the click.
 */
package com.zentetor.test.module.person.publish;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.TimeUtil;
import com.solvotec.lib_common.bean.PictureBean;
import com.zentetor.common_server.bean.PublishBean;
import com.zentetor.test.R;

import java.util.ArrayList;

public class PublishAdapter extends BaseQuickAdapter<PublishBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * One list is reused for every picture click: toPictureBeans clears and refills it, so a list
     * passed to the listener earlier changes on the next click.
     */
    private ArrayList<PictureBean> pictures;
    /**
     * These three fields are reassigned on every bind, so they only ever refer to the views of the
     * row bound last.
     */
    private ImageView pictureView1;
    private ImageView pictureView2;
    private ImageView pictureView3;
    /**
     * May be null, and every click handler checks it before calling.
     */
    private OnPublishActionListener listener;

    public PublishAdapter(OnPublishActionListener listener) {
        super(R.layout.item_my_publish);
        this.listener = listener;
    }

    protected void bindPublish(BaseViewHolder holder, final PublishBean.DataBean.ListBean bean) {
        // The server sends the publish time as a string of seconds, so it is multiplied by 1000 to
        // get milliseconds, e.g. "1500000000" becomes 1500000000000; a value that is not numeric
        // makes Long.parseLong throw.
        String publishTime = TimeUtil.format(Long.parseLong(bean.getPulish_time()) * 1000);
        // addOnClickListener does not install a handler here; it forwards taps on tv_comment and
        // tv_publish_delete to the adapter's OnItemChildClickListener along with the adapter
        // position.
        holder.setText(R.id.tv_user_name, bean.getAuthor())
                .setText(R.id.tv_publish_time, publishTime)
                .setText(R.id.tv_title, bean.getContent())
                .setText(R.id.tv_comment, String.valueOf(bean.getComment_num()))
                .setText(R.id.tv_share, String.valueOf(bean.getShare_num()))
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_publish_delete);
        ImageView imageView = holder.getView(R.id.img_avatar);
        ImageLoader2.getInstance().displayImage(mContext, imageView, bean.getAuthor_img());
        bindImages(holder, bean);
        // The share URL is read from the bean captured when the row is bound, not from the
        // adapter's data at tap time.
        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(bean.getShare_url());
                }
            }
        });
        // Each thumbnail passes its slot index (0, 1 or 2) as the start position, along with the
        // complete image list of the post.
        holder.setOnClickListener(R.id.iv_picture1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPictureClick(0, toPictureBeans(bean));
                }
            }
        });
        holder.setOnClickListener(R.id.iv_picture2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPictureClick(1, toPictureBeans(bean));
                }
            }
        });
        holder.setOnClickListener(R.id.iv_picture3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPictureClick(2, toPictureBeans(bean));
                }
            }
        });
    }

    private void bindImages(BaseViewHolder holder, PublishBean.DataBean.ListBean bean) {
        pictureView1 = holder.getView(R.id.iv_picture1);
        pictureView2 = holder.getView(R.id.iv_picture2);
        pictureView3 = holder.getView(R.id.iv_picture3);
        // A null or empty image list hides all three slots with GONE.
        if (bean.getImgs() == null || bean.getImgs().size() <= 0) {
            pictureView1.setVisibility(View.GONE);
            pictureView2.setVisibility(View.GONE);
            pictureView3.setVisibility(View.GONE);
        } else {
            if (bean.getImgs().size() > 0) {
                pictureView1.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_picture1), bean.getImgs().get(0).getUrl());
            } else {
                pictureView1.setVisibility(View.GONE);
            }
            if (bean.getImgs().size() > 1) {
                pictureView2.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_picture2), bean.getImgs().get(1).getUrl());
            } else {
                pictureView2.setVisibility(View.GONE);
            }
            // With three or more images the first three are shown and any extra images get no slot
            // here, though toPictureBeans still includes them.
            if (bean.getImgs().size() > 2) {
                pictureView3.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(mContext, (ImageView) holder.getView(R.id.iv_picture3), bean.getImgs().get(2).getUrl());
            } else if (bean.getImgs().size() == 2) {
                pictureView3.setVisibility(View.INVISIBLE);
            } else {
                pictureView3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each image URL becomes the path of a new PictureBean, in the order the server sent them.
     */
    private ArrayList<PictureBean> toPictureBeans(PublishBean.DataBean.ListBean bean) {
        if (pictures == null) {
            pictures = new ArrayList<>();
        } else {
            pictures.clear();
        }
        for (PublishBean.DataBean.ListBean.ImgsBean imgsBean : bean.getImgs()) {
            PictureBean pictureBean = new PictureBean();
            pictureBean.setPath(imgsBean.getUrl());
            pictures.add(pictureBean);
        }
        return pictures;
    }

    /**
     * BaseQuickAdapter calls convert once for each row it binds, and the work is delegated to
     * bindPublish.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, PublishBean.DataBean.ListBean listBean) {
        bindPublish(baseViewHolder, listBean);
    }

    /**
     * The fragment implements this interface to handle taps on the share button and on thumbnails.
     */
    public interface OnPublishActionListener {
        void onShareClick(String link);

        void onPictureClick(int position, ArrayList<PictureBean> pictures);
    }
}
