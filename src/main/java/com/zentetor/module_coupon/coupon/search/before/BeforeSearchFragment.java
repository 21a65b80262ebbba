/*
 * Shows saved search words as tappable chips, lets the user wipe them after a confirmation dialog,
 * and passes a tapped word on through eventDispatcher. The history lives in MmkvStore as one
 * comma-joined string under "SEARCH_HISTORY". loadHistory splits that string into the adapter's
 * list, both when the view is built and each time the fragment is shown again. The chip adapter
 * calls back into onWordClick. The clear dialog removes the stored key and empties the adapter
 * together, so the screen and storage agree.
 */
package com.zentetor.module_coupon.coupon.search.before;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseFragment;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.FragmentBeforeSearchBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：搜索前
 */

public class BeforeSearchFragment extends MyBaseFragment<FragmentBeforeSearchBinding> implements SearchHistoryAdapter.OnWordClickListener {
    /**
     * Created in initHistoryList. It is null until createContentView has run, which is why the
     * clear callback checks it before use.
     */
    private SearchHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_before_search;
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(rootView, inflater, container, savedInstanceState);
        initHistoryList();
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The clear icon opens a confirmation instead of deleting, so one mistaken tap keeps the
        // history.
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClearHistory();
            }
        });
    }

    private void initHistoryList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        // 流式排列搜索历史
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        layoutManager.setAlignItems(4);
        binding.rvSearchHistory.setLayoutManager(layoutManager);
        historyAdapter = new SearchHistoryAdapter(this);
        binding.rvSearchHistory.setAdapter(historyAdapter);
        loadHistory();
    }

    private void loadHistory(){
        // A null or empty stored string leaves the adapter as it is. split drops trailing empty
        // pieces, so "tea,shoes," gives ["tea", "shoes"].
        if (!TextUtils.isEmpty(MmkvStore.getString("SEARCH_HISTORY"))) {
            String[] arr = MmkvStore.getString("SEARCH_HISTORY").split(",");
            // Arrays.asList returns a fixed-size list backed by arr; the ArrayList copy can be
            // resized later.
            List<String> list = new ArrayList<String>(Arrays.asList(arr));
            historyAdapter.setNewData(list);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 重新加载历史记录
        if (!hidden){
            // Picks up words saved while this fragment was hidden.
            loadHistory();
        }
    }

    private void confirmClearHistory(){
        DoubleDialog.newInstance(getString(R.string.confirm_delete_all_history))
                .setConfirmListener(new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Storage is cleared before the list, so even when there is no adapter yet
                        // the history is gone on the next load.
                        MmkvStore.removeKeys(new String[]{"SEARCH_HISTORY"});
                        if (historyAdapter != null){
                            historyAdapter.setNewData(null);
                        }
                    }
                }).showDialog(getFragmentManager());
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onWordClick(String word) {
        // 发出事件
        eventDispatcher.dispatch(1027, word);
    }
}
