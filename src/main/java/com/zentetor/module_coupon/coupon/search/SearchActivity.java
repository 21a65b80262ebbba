/*
 * Runs a keyword search screen that swaps two fragments in R.id.fl_main: a pre-search fragment
 * while the input is empty and a results fragment after a search. A search starts either from the
 * search button or from event 1027 carrying a keyword. Both paths go through performSearch, which
 * passes the keyword to the results fragment and switches to it. A text observer switches back to
 * the pre-search fragment whenever the input becomes empty.
 */
package com.zentetor.module_coupon.coupon.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.solvotec.lib_common.util.KeyboardUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.ActivitySearchBinding;
import com.zentetor.module_coupon.coupon.search.after.AfterSearchFragment;
import com.zentetor.module_coupon.coupon.search.before.BeforeSearchFragment;

import io.reactivex.functions.Consumer;

public class SearchActivity extends MyBaseActivity<ActivitySearchBinding> {

    private BeforeSearchFragment beforeFragment;
    private AfterSearchFragment afterFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The results fragment is created here, before any search, because performSearch calls
        // afterFragment.search directly and would fail if the field were still null.
        getAfterFragment();
        // RxBinding's textChanges emits the current text on subscribe, so with an empty field the
        // pre-search fragment is added at start.
        observeSearchInput();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is trimmed, so input made only of spaces counts as empty and shows
                // the toast instead of searching.
                if (TextUtils.isEmpty(getKeyword())) {
                    ToastUtil.getInstance().showToast(getString(R.string.input_search_content));
                } else {
                    performSearch(getKeyword());
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the text observer, which switches the container back to
                // the pre-search fragment.
                binding.etSearch.setText("");
            }
        });
    }

    private void performSearch(String keyword) {
        // Writing the keyword back matters for event-driven searches, where the field may not hold
        // it yet. Because the text is non-empty, the observer does not switch back.
        binding.etSearch.setText(keyword);
        binding.etSearch.setSelection(binding.etSearch.getText().length());
        // The keyword is handed over before the fragment is shown. If the fragment's view model is
        // still null, its requestPage skips the call, and its initView later requests page 1 with
        // the stored keyword.
        afterFragment.search(keyword);
        navigator.switchFragment(getSupportFragmentManager(), R.id.fl_main, beforeFragment, getAfterFragment());
        KeyboardUtil.hideKeyboard(this);
    }

    @SuppressLint("CheckResult")
    private void observeSearchInput() {
        RxTextView.textChanges(binding.etSearch).subscribe(
                new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Only an empty field acts here; typing text never triggers a search by
                        // itself.
                        if (charSequence.length() <= 0) {
                            // A null beforeFragment means this is the first empty emission, so the
                            // fragment is added rather than switched to.
                            if (beforeFragment == null) {
                                navigator.addFragment(getSupportFragmentManager(), R.id.fl_main, getBeforeFragment());
                            } else {
                                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_main, getAfterFragment(), getBeforeFragment());
                            }
                        }
                    }
                }
        );
    }

    private String getKeyword(){
        return binding.etSearch.getText().toString().trim();
    }

    private BeforeSearchFragment getBeforeFragment() {
        if (beforeFragment == null) {
            beforeFragment = new BeforeSearchFragment();
        }
        return beforeFragment;
    }

    private AfterSearchFragment getAfterFragment() {
        if (afterFragment == null) {
            afterFragment = new AfterSearchFragment();
        }
        return afterFragment;
    }

    @Override
    public void handleEvent(Object... event) {
        super.handleEvent(event);
        // The first element is cast to int as the event id. Only id 1027 is handled, with the
        // keyword expected as a String in the second element.
        switch ((int) event[0]) {
            // event carrying a keyword to search for
            case 1027:
                performSearch((String) event[1]);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both references are dropped so a destroyed activity does not keep its fragments
        // reachable.
        afterFragment = null;
        beforeFragment = null;
    }
}
