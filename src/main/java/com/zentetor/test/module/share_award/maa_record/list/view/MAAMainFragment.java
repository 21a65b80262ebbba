/*
 * Lists the users who have a master or apprentice relation with the logged-in user, with pull to
 * refresh. loadData shows the loading view and calls loadRelations, which signs the request and
 * sends it. The callback stops the refresh spinner, hides the loading view, and then shows the
 * server message, the empty view or the new rows. The callback and the refresh listener use the
 * adapter created in initView.
 */
package com.zentetor.test.module.share_award.maa_record.list.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseFragment;
import com.solvotec.lib_common.util.SignUtil;
import com.solvotec.lib_common.util.TextFormatter;
import com.zentetor.common_server.bean.UserApprenticeRelationListBean;
import com.zentetor.common_server.bean.UserApprenticeRelationListBean.DataBean.RelationListBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RecyclerListBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 徒弟和收徒通知主界面：列出与自己有师徒关系的用户，点击一项经事件总线(105)让MAARecordActivity打开其详情
 */
public class MAAMainFragment extends MyBaseFragment<RecyclerListBinding> {

    /**
     * Created in initView and then given the rows by each successful load.
     */
    private BaseQuickAdapter<RelationListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apprentice_record;
    }

    @Override
    protected void initView() {
        super.initView();
        // Each row shows the user's photo, relation label, name and formatted income.
        adapter = new BaseQuickAdapter<RelationListBean, BaseViewHolder>(R.layout.item_apprentice_record_relation) {
            @Override
            protected void convert(BaseViewHolder holder, RelationListBean item) {
                ImageLoader2.getInstance().loadImage(mContext, (ImageView) holder.getView(R.id.iv_user_photo), item.getImgUrl());
                // A relation of 0 labels the row with R.string.master, and any other value with
                // R.string.apprentice1.
                holder.setText(R.id.tv_relation, mContext.getString(item.getRelation() == 0 ? R.string.master : R.string.apprentice1))
                        .setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_income, TextFormatter.formatPrice(item.getIncome()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Sends the clicked row's user id on bus code 105; position indexes the adapter's
                // current data, which is the list set by the last setNewData.
                MyRxbus2.getInstance().send(105, adapter.getItem(position).getUserId());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // A pull reloads the list without showing the loading view; the callback then stops the
        // spinner.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRelations();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The first load uses the full loading view, while a pull uses only the swipe spinner.
        binding.loadingStateView.showLoadingView();
        loadRelations();
    }

    private void loadRelations() {
        Map<String, Object> params = new HashMap<>(4);
        // The user id is read from MmkvStore under the key USER_ID.
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // Signs the map while it holds only user_id and timestamp; the token is added after
        // signSha1 returns, so it is not part of what was signed. The timestamp makes each
        // signature different.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("lookUserApprenticeRelation", params, new ResultCallback<UserApprenticeRelationListBean>() {
            @Override
            public void onSuccess(UserApprenticeRelationListBean bean) {
                // Both indicators are cleared first, so the pull and first-load paths end in the
                // same state.
                binding.swipeRefresh.setRefreshing(false);
                binding.loadingStateView.hideLoadingView();
                // Only code 1 is treated as success; any other code shows the server message and
                // leaves the rows as they were.
                if (bean.getCode() != 1) {
                    ToastUtil.getInstance().show(bean.getMessage());
                } else if (bean.getData().getRelationList().isEmpty()) {
                    // An empty list switches the loading view to its no-data state; setNewData
                    // runs only for a non-empty list.
                    binding.loadingStateView.showLoadNoDataView();
                } else {
                    adapter.setNewData(bean.getData().getRelationList());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failure also stops both indicators, then shows the error text; the list keeps
                // its current rows.
                binding.swipeRefresh.setRefreshing(false);
                binding.loadingStateView.hideLoadingView();
                ToastUtil.getInstance().show(errorMessage);
            }
        });
    }
}
