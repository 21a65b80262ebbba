/*
 * Hosts the comment screen for one news item. It puts a top-level comment list fragment into its
 * container, then swaps in a reply-list fragment when an event with code 1026 carries a selected
 * comment. The news id comes from the "news_id" extra, through ARouter injection in initData and
 * again by a direct read in initView. The back arrow in the toolbar binding finishes the activity.
 */
package com.zentetor.test.module.comment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.FrameToolbarBinding;
import com.zentetor.test.module.comment.select.child.CommentChildFragment;
import com.zentetor.test.module.comment.select.parent.CommentParentFragment;

/**
 * 评论列表页面
 */
@Route(path = "/comment/list")
public class CommentActivity extends MyBaseActivity<FrameToolbarBinding> {
    private static final String TAG = CommentActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Fills newsId from the "news_id" extra through ARouter's autowiring.
        ARouter.getInstance().inject(this);

        binding.toolbar.tvTitle.setText(getString(R.string.comment));
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // Reads the same extra directly, so newsId is set here whether or not injection ran; a
            // missing extra gives null.
            newsId = getIntent().getStringExtra("news_id");
            navigator.addFragment(getSupportFragmentManager(), R.id.fl_comment_main, createParentFragment(newsId));
        }
    }

    @Override
    protected void loadData() {
        binding.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Autowired(name = "news_id")
    public String newsId;

    private CommentParentFragment parentFragment;
    private CommentChildFragment childFragment;

    private CommentParentFragment createParentFragment(String newsId) {
        parentFragment = CommentParentFragment.newInstance(newsId);
        return parentFragment;
    }

    /**
     * Each call builds a new reply fragment for the given comment and keeps it in childFragment.
     */
    private CommentChildFragment createChildFragment(CommentListBean.DataBean.ListBean item) {
        childFragment = CommentChildFragment.newInstance(item);
        return childFragment;
    }

    @Override
    public void handleEvent(Object... objects) {
        super.handleEvent(objects);
        // objects[0] must be a boxed Integer event code. For 1026, objects[1] must be the selected
        // comment item, and parentFragment must already exist from initView.
        switch ((int) objects[0]) {
            // open the child comments of the selected comment
            case 1026:
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_comment_main, parentFragment, createChildFragment((CommentListBean.DataBean.ListBean) objects[1]));
                break;
            default:
                break;
        }
    }
}
