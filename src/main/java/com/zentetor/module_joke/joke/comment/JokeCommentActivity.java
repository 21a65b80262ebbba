/*
 * Hosts the comment screen for one joke. It reads the joke id from the launching intent and puts a
 * top-level comment fragment into the fl_comment_main container. When it receives event 1026 with
 * the chosen comment, it switches that container to a reply fragment. The toolbar title is set to
 * the comment string, and the back icon closes the screen. parentFragment is kept so it can be
 * handed to the navigator as the fragment being switched away from.
 */
package com.zentetor.module_joke.joke.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.module_joke.R;
import com.zentetor.module_joke.binding.JokeActivityCommentBinding;
import com.zentetor.module_joke.joke.comment.child.JokeCommentChildFragment;
import com.zentetor.module_joke.joke.comment.parent.JokeCommentParentFragment;

@Route(path = "/joke/comment")
public class JokeCommentActivity extends MyBaseActivity<JokeActivityCommentBinding> {

    @Autowired(name = "joke_id")
    public String jokeId;
    private JokeCommentParentFragment parentFragment;
    private JokeCommentChildFragment childFragment;

    /**
     * Uses the same "joke_id" key that the route injection and initView read, so both launch paths
     * fill the same field.
     */
    public static void start(Activity context, String jokeId) {
        Intent starter = new Intent(context, JokeCommentActivity.class);
        starter.putExtra("joke_id", jokeId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.joke_activity_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.layoutToolbar.tvTitle.setText(getString(R.string.comment));
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // The extra overrides any value already in jokeId; a missing extra gives null, and
            // that null is still passed on to the parent fragment.
            jokeId = getIntent().getStringExtra("joke_id");
            navigator.addFragment(getSupportFragmentManager(), R.id.fl_comment_main, createParentFragment(jokeId));
        }
    }

    @Override
    protected void loadData() {
        binding.layoutToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 创建一个新的父评论Fragment
     */
    private JokeCommentParentFragment createParentFragment(String jokeId) {
        parentFragment = JokeCommentParentFragment.newInstance(jokeId);
        return parentFragment;
    }

    /**
     * 创建一个新的子评论Fragment
     */
    private JokeCommentChildFragment createChildFragment(CommentListBean.DataBean.ListBean commentBean) {
        childFragment = JokeCommentChildFragment.newInstance(commentBean);
        return childFragment;
    }

    @Override
    public void handleEvent(Object... args) {
        super.handleEvent(args);
        // args[0] must be a boxed Integer event code, or the cast throws; for 1026, args[1] must
        // be the tapped comment's ListBean.
        switch ((int) args[0]) {
            case 1026:// 创建子评论
                // A new child fragment is built for each event, and the childFragment reference is
                // replaced with it.
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_comment_main, parentFragment, createChildFragment((CommentListBean.DataBean.ListBean) args[1]));
                break;
            default:
                break;
        }
    }
}
