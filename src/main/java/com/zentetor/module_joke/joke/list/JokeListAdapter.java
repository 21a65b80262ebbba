/*
 * Binds each joke row: author avatar and name, comment and praise counts, optional text, a praise
 * icon colored by is_praise, and up to three picture slots. Taps are forwarded to a
 * JokeListClickListener. A praise tap records the row's layout position in selectedPosition. When
 * the praise succeeds, the activity calls refreshPraise, which raises that row's count locally and
 * marks it praised instead of reloading. Image taps convert the row's images into one reused
 * PictureBean list for the preview screen.
 */
package com.zentetor.module_joke.joke.list;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.solvotec.lib_common.bean.PictureBean;
import com.zentetor.common_server.bean.JokeListBean;
import com.zentetor.module_joke.R;

import java.util.ArrayList;

/**
 * 笑话列表{@link JokeListActivity}
 */
public class JokeListAdapter extends BaseQuickAdapter<JokeListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * May be null, in which case every tap is ignored.
     */
    private JokeListClickListener clickListener;
    /**
     * Overwritten on every bind with the current row's views, so they refer only to the row bound
     * last.
     */
    private ImageView picture1View;
    private ImageView picture2View;
    private ImageView picture3View;

    public JokeListAdapter(JokeListClickListener clickListener) {
        super(R.layout.item_joke_list);
        this.clickListener = clickListener;
    }

    /**
     * Layout position of the row whose praise was tapped most recently; refreshPraise updates that
     * row, and the value is not cleared afterwards.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, final JokeListBean.DataBean.ListBean item) {
        // Only delegates to bindItem, which subclasses can override.
        bindItem(helper,item);
    }

    /*绑定Item子项*/
    protected void bindItem(final BaseViewHolder helper, final JokeListBean.DataBean.ListBean item){
        //头像
        ImageLoader2.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_author_photo), item.getAuthor_img());
        //笑话作者
        helper.setText(R.id.tv_name, item.getAuthor());
        //评论数量
        helper.setText(R.id.td_comment_num, String.valueOf(item.getComment_num()));
        //点赞数量
        helper.setText(R.id.td_praise_num, String.valueOf(item.getPraise_num()));


        // Empty or null content hides the text view with GONE so it takes no space; otherwise the
        // view is made visible and filled, which also restores rows recycled from an empty one.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setVisible(R.id.tv_content, true);
            //笑话内容
            helper.setText(R.id.tv_content, item.getContent());
        }

        /** 绑定点赞按钮样式改变 **/
        setPraiseIcon(item.getIs_praise(), (TextViewDrawable) helper.getView(R.id.td_praise_num));

        //加载图片资源
        bindPictures(helper,item);

        /*点赞事件*/
        helper.setOnClickListener(R.id.td_praise_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(clickListener != null){
                    clickListener.praise(item.getId());
                    // Only one position is kept, so refreshPraise updates the row tapped most
                    // recently.
                    selectedPosition = helper.getLayoutPosition();
                }
            }
        });

        /*评论事件*/
        helper.setOnClickListener(R.id.td_comment_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(clickListener != null){
                    clickListener.openComments(item.getId());
                }
            }
        });

        /*点击头像打开用户主页*/
        helper.setOnClickListener(R.id.iv_author_photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(clickListener != null){
                    clickListener.openUserProfile(item.getUser_id(),item.getUser_imei());
                }
            }
        });

        /*分享事件*/
        helper.setOnClickListener(R.id.td_share_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(clickListener != null){
                    clickListener.share(item.getShare_url());
                }
            }
        });

        /*预览大图*/
        helper.setOnClickListener(R.id.iv_picture1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.previewImages(0, toPictureBeans(item));
                }
            }
        });
        helper.setOnClickListener(R.id.iv_picture2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.previewImages(1, toPictureBeans(item));
                }
            }
        });
        helper.setOnClickListener(R.id.iv_picture3, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.previewImages(2, toPictureBeans(item));
                }
            }
        });
    }

    /**
     * 绑定图片资源
     */
    private void bindPictures(BaseViewHolder helper,final JokeListBean.DataBean.ListBean item) {

        picture1View = helper.getView(R.id.iv_picture1);
        picture2View = helper.getView(R.id.iv_picture2);
        picture3View = helper.getView(R.id.iv_picture3);

        // Slots fill in order. With no images, all three are GONE. One image shows slot 1 only.
        // Two images show slots 1 and 2 and make slot 3 INVISIBLE, so it still holds its space.
        // Three or more fill all slots, and any extra images are not shown.
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            if (item.getImgs().size() > 0) {
                picture1View.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_picture1), (Object) item.getImgs().get(0).getUrl());
            } else {
                picture1View.setVisibility(View.GONE);
            }
            if (item.getImgs().size() > 1) {
                picture2View.setVisibility(View.VISIBLE);

                ImageLoader2.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_picture2), (Object) item.getImgs().get(1).getUrl());
            } else {
                picture2View.setVisibility(View.GONE);
            }
            if (item.getImgs().size() > 2) {
                picture3View.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(mContext, (ImageView) helper.getView(R.id.iv_picture3), (Object) item.getImgs().get(2).getUrl());
            } else if (item.getImgs().size() == 2) {
                picture3View.setVisibility(View.INVISIBLE);
            } else {
                picture3View.setVisibility(View.GONE);
            }
        }else {
            picture1View.setVisibility(View.GONE);
            picture2View.setVisibility(View.GONE);
            picture3View.setVisibility(View.GONE);
        }
    }

    /**
     * One list is reused across calls and cleared each time, so a list handed out earlier changes
     * on the next image tap.
     */
    private ArrayList<PictureBean> pictures;
    /*转换为查看大图所需的图片列表*/
    private ArrayList<PictureBean> toPictureBeans(JokeListBean.DataBean.ListBean item) {
        if (pictures == null) {
            pictures = new ArrayList<>();
        } else {
            pictures.clear();
        }
        // Copies every image URL, not just the three shown, so the preview can page through all of
        // them.
        for (JokeListBean.DataBean.ListBean.ImgsBean img : item.getImgs()) {
            PictureBean picture = new PictureBean();
            picture.setPath(img.getUrl());

            pictures.add(picture);
        }

        return pictures;
    }

    /**
     * A value of 1 means praised and gets red2; any other value gets gray_dark2.
     */
    private void setPraiseIcon(int isPraise,TextViewDrawable textViewDrawable) {
        if (isPraise == 1) {
            textViewDrawable.setIconColor(ContextCompat.getColor(AppContext.getContext(), R.color.red2));
        } else {
            textViewDrawable.setIconColor(ContextCompat.getColor(AppContext.getContext(), R.color.gray_dark2));
        }
    }

    /**
     * 刷新点赞
     */
    public void refreshPraise() {
        // Updates the cached item in place. For example, a count of 7 becomes 8 and is_praise
        // becomes 1, then only that row is re-bound, which recolors the icon through
        // setPraiseIcon.
        getData().get(selectedPosition).setPraise_num(getData().get(selectedPosition).getPraise_num() + 1);
        getData().get(selectedPosition).setIs_praise(1);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Implemented by JokeListActivity; each method receives the tapped row's id, URL or user data.
     */
    public interface JokeListClickListener {

        /*打开用户个人主页*/
        void openUserProfile(int user_id,String user_imei);

        /*预览大图*/
        void previewImages(int index, ArrayList<PictureBean> pictureList);

        /*评论*/
        void openComments(String joke_id);

        /*点赞*/
        void praise(String joke_id);

        /*分享*/
        void share(String share_url);
    }
}
