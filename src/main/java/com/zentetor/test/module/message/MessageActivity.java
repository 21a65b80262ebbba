/*
 * Hosts the message list: on start it adds one MessageListFragment into the fl_message_main
 * container, and on back it pops that fragment and closes the activity while the list is showing.
 */
package com.zentetor.test.module.message;

import android.os.Bundle;

import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.FrameBindingBase;

public class MessageActivity extends MyBaseActivity<FrameBindingBase> {

    private MessageListFragment listFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        navigator.addFragment(getSupportFragmentManager(),R.id.fl_message_main, getMessageListFragment());
    }

    /**
     * Creates the list fragment on first use and then returns the same instance, so the back
     * handling checks the fragment that was actually added.
     */
    private MessageListFragment getMessageListFragment(){
        if (listFragment == null){
            listFragment = new MessageListFragment();
        }

        return listFragment;
    }

    @Override
    public void onBackPressed() {
        if (listFragment.isVisible()){
            navigator.popBackStackTo(getSupportFragmentManager(),listFragment,true);
            listFragment = null;
            finish();
        }else {
            super.onBackPressed();
        }
    }
}
