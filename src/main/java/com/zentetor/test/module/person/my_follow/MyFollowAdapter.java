/*
 * Binds each followed user to item_my_follow: avatar, name and a follow button whose text, color
 * and border depend on is_follow. Taps on the button go to the adapter's item-child listener,
 * which the activity sets. Taps on the row body go to the OnUserClickListener passed to the
 * constructor.
 */
package com.zentetor.test.module.person.my_follow;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.zentetor.common_server.bean.MyConcernBean;
import com.zentetor.test.R;

public class MyFollowAdapter extends BaseQuickAdapter<MyConcernBean.DataBean.ListBean,
        BaseViewHolder> {

    private OnUserClickListener listener;

    public MyFollowAdapter(OnUserClickListener listener) {
        super(R.layout.item_my_follow);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConcernBean.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder baseViewHolder,
                            final MyConcernBean.DataBean.ListBean bean){
        // Only is_follow 1 counts as followed; 0 or any other value draws the orange follow
        // button.
        final boolean isFollow = bean.getIs_follow() == 1;

        ImageView img= baseViewHolder.getView(R.id.img);

        ImageLoader2.getInstance()
            .load(mContext, img, bean.getImg_url());

        // addOnClickListener registers tv_follow as a child view, so its taps reach the activity's
        // OnItemChildClickListener instead of the row click.
        baseViewHolder.setText(R.id.tv_name, bean.getName())
            .setText(R.id.tv_follow, isFollow?mContext.getResources().getString(R.string.has_follow):
                mContext.getResources().getString(R.string.follow))
            .setTextColor(R.id.tv_follow, isFollow? mContext.getResources().getColor(R.color.gray):
                    mContext.getResources().getColor(R.color.orange))
            .setBackgroundRes(R.id.tv_follow, isFollow?
                    R.drawable.shape_conner_border_gray_13:
                    R.drawable.shape_conner_border_orange_13)
            .addOnClickListener(R.id.tv_follow);

        baseViewHolder.setOnClickListener(R.id.rl_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, row taps do nothing.
                if (listener != null){
                    listener.onUserClick(bean.getId(), bean.getImei());
                }
            }
        });

    }

    public interface OnUserClickListener{
        void onUserClick(int userId, String imei);
    }
}
