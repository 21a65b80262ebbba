/*
 * Hosts the task detail screen reached through the "/task/detail" route. initData injects
 * taskDetail from the intent and registers on the Rx bus. The first onResume adds the detail
 * fragment to fl_main, and a bus event carrying a sub-task switches to the screenshot fragment. A
 * flag kept in the saved instance state stops a recreated activity from adding a second detail
 * fragment. Another bus event shows a gold animation dialog, and onDestroy unregisters from the
 * bus and dismisses that dialog.
 */
package com.zentetor.module_task;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.common_server.bean.TaskDetailBean;
import com.zentetor.common_ui.dialog.GoldAnimDialog;
import com.zentetor.module_task.databinding.ActivityTaskBinding;
import com.zentetor.module_task.detail.normal.TaskDetailFragment;
import com.zentetor.module_task.sreenshot.ScreenshotFragment;

/**
 * @des 正常任务页面
 */
@Route(path = "/task/detail")
public class TaskActivity extends MyBaseActivity<ActivityTaskBinding> {

	private static final String TAG = TaskActivity.class.getSimpleName();
	/**
	 * 任务详情 跳转过来
	 */
	@Autowired(name = "task_detail")
	public TaskDetailBean.DataBean taskDetail;

	private TaskDetailFragment taskDetailFragment;//任务详情
	private ScreenshotFragment screenshotFragment;//提交截图
	private Fragment currentFragment;
	private GoldAnimDialog goldAnimDialog;
	/**
	 * True only on a fresh start; onResume clears it after the first add, and a restored instance
	 * reads false from the saved bundle.
	 */
	private boolean shouldCreateFragment = true;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_task;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// taskDetail must be injected before the first onResume passes it to the detail fragment.
		ARouter.getInstance()
			.inject(this);
		MyRxbus2.getInstance()
			.register(this);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initView() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Later resumes skip this because the flag is then false, so coming back to the screen
		// adds no second fragment.
		if (shouldCreateFragment) {
			showTaskDetail(taskDetail);
			shouldCreateFragment = false;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// After recreation the fragment manager has already restored the fragments, so the stored
		// false prevents a duplicate add in onResume.
		shouldCreateFragment = savedInstanceState.getBoolean("IS_CREATE_FRAGMENT");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored as false whatever the current flag, so any restore skips the add in onResume.
		outState.putBoolean("IS_CREATE_FRAGMENT", false);
	}

	@Subscribe(eventTag = 101)
	public void receiveTaskResult(Integer p) {
		// Only the value 101 shows the dialog. The dialog is created once and reused, and
		// isResumed prevents showing it again while it is resumed.
		switch (p) {
			case 101:

				if (null == goldAnimDialog) {
					goldAnimDialog = new GoldAnimDialog();
				}
				if (!goldAnimDialog.isResumed()) {
					goldAnimDialog.showDialog(getSupportFragmentManager());
				}
				break;
			default:
				break;

		}
	}

	/**
	 * 提交截图事件
	 */
	@Subscribe(eventTag = 104)
	public void receiveResult(SubTaskListBean.DataBean.SlaveListBean bean) {
		// Each event builds a new ScreenshotFragment for the given bean.
		showScreenshot(bean);
	}

	private void showTaskDetail(TaskDetailBean.DataBean taskDetail) {
		taskDetailFragment = TaskDetailFragment.newInstance(taskDetail);
		navigator.addFragment(getSupportFragmentManager(), R.id.fl_main, taskDetailFragment, TaskDetailFragment.TAG);
		currentFragment = taskDetailFragment;
	}

	private void showScreenshot(SubTaskListBean.DataBean.SlaveListBean bean) {
		screenshotFragment = ScreenshotFragment.newInstance(bean);
		// After recreation taskDetailFragment is null because showTaskDetail was skipped, so the
		// restored fragment is found by its tag and then switched away from.
		if (null == taskDetailFragment) {
			taskDetailFragment = (TaskDetailFragment) navigator
				.findFragment(getSupportFragmentManager(), TaskDetailFragment.TAG);
		}
		navigator
			.switchFragment(getSupportFragmentManager(),
				R.id.fl_main,
				taskDetailFragment,
				screenshotFragment,
				R.anim.fade_in,
				R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		if (null != taskDetailFragment && taskDetailFragment.isVisible()) {
			finish();
		}
		super.onBackPressed();
		// Replaces the closing transition with a fade in and a scale out from the center.
		overridePendingTransition(R.anim.fade_in, R.anim.scale_out_from_center);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops bus events from reaching this destroyed activity; the dialog is
		// dismissed and dropped along with the fragment references.
		MyRxbus2.getInstance()
			.unRegister(this);
		if (null != goldAnimDialog) {
			goldAnimDialog.dismiss();
			goldAnimDialog = null;
		}
		currentFragment = null;
		taskDetailFragment = null;
		screenshotFragment = null;
	}

}
