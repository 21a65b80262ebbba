/*
 * Shows the paged list of a task's sub-tasks requested with status "invalid" and runs the actions
 * taken on them. The task comes in as a Parcelable, and its package name keys both install checks
 * and the run time stored in MmkvStore. Row buttons call back through TaskActionListener. An
 * active action needs the task app installed: if it is missing, storage permission is requested
 * and the APK is downloaded and installed. Otherwise the stored run time is compared with the
 * required time; either the presenter finishes the sub-task, or RunTimeCalculator starts and
 * onResume checks again. RxBus event 101, which this fragment also sends on success, reloads page
 * 1 in place.
 */
package com.zentetor.module_task.detail.normal.not_complete;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.callback.RefreshCallback;
import com.example.fansonlib.network.download.core.DownloadCallback;
import com.example.fansonlib.network.download.core.DownloadHelper;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.ApkUtil;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.OnActionListener;
import com.example.fansonlib.widget.dialogfragment.base.OnConfirmListener;
import com.solvotec.lib_common.animation.SlideInOutItemAnimator;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.solvotec.lib_common.util.FileUtil;
import com.solvotec.lib_common.util.PackageUtil;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.common_server.bean.TaskDetailBean;
import com.zentetor.module_task.R;
import com.zentetor.module_task.databinding.LoadingRecyclerBinding;
import com.zentetor.module_task.detail.normal.common_mvp.SubTaskListContract;
import com.zentetor.module_task.detail.normal.common_mvp.SubTaskListPresenter;
import com.zentetor.module_task.runtime.RunTimeCalculator;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

/**
 * <pre>
 *     desc   : 普通任务-未完成的任务
 * </pre>
 */
public class NotCompleteFragment extends MyBaseMvpFragment implements RefreshCallback, SubTaskListContract.SubTaskView, NotCompleteTaskAdapter.TaskActionListener
{
    private static final String TAG = NotCompleteFragment.class.getSimpleName();
    /**
     * 跟踪有多少页
     */
    private int pageIndex = 1;
    /**
     * 是否是最后一页
     */
    private boolean lastPage = false;
    /**
     * 任务列表适配器
     */
    private NotCompleteTaskAdapter adapter;
    /**
     * 任务详情(需要传输)
     */
    private TaskDetailBean.DataBean taskDetail;
    /**
     * 选中的子任务
     */
    private SubTaskListBean.DataBean.SlaveListBean selectedSlave;
    /**
     * 刷新数据
     */
    private boolean refreshPending = false;
    /**
     * 是否已经销毁
     */
    private boolean destroyed = false;
    /**
     * 任务app是否已启动
     */
    public boolean installing = false;

    /**
     * Set only by a successful download; onDestroyView deletes the APK file while it is false.
     */
    public boolean downloaded = false;
    /**
     * 保存下载的Apk文件名
     */
    private String apkFileName;
    /**
     * apk下载目录
     */
    private String apkDir = AppContext.get().getExternalCacheDir() + "/apk/";
    /**
     * 记录当前下载进度
     */
    private float downloadProgress;
    /**
     * Held so that onDestroyView can cancel a running download.
     */
    private Disposable downloadDisposable;
    /**
     * 要求达到的激活时长
     */
    private int residueTime = 0;
    /**
     * 待激活的子任务ID
     */
    private int pendingActive = 0;

    /**
     * The base class builds the presenter through this hook, which leads to the overridable
     * factory below.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createSubTaskListPresenter();
    }
    //通过@Subscribe接收RxBus事件，需先register注册RxBus
    @Subscribe(eventTag = 101)
    public void receiveTaskResult(Integer code)
    {
        // Only code 101 is handled. It resets paging and sets refreshPending, so the response
        // replaces the list instead of appending to it.
        switch(code)
        {
            case 101:

                AppLogger.getInstance().debug("收到截图审核成功的推送");

                pageIndex = 1;
                lastPage = false;

                requestTask(pageIndex);
                refreshPending = true;
        }
    }

    /**
     * 初始化
     */
    public static NotCompleteFragment newInstance(TaskDetailBean.DataBean bean)
    {
        // The key must match the one read in initView.
        Bundle bundle = new Bundle();
        bundle.putParcelable("task_detail_bean", bean);

        NotCompleteFragment fragment = new NotCompleteFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    protected SubTaskListPresenter createSubTaskListPresenter() {
        return new SubTaskListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_task_not_complete;
    }

    /**
     * Unlike the completed list, the recycler view is set up in initView, not here.
     */
    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(rootView, inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler()
    {
        ((LoadingRecyclerBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((LoadingRecyclerBinding) binding).recyclerView.setNestedScrollingEnabled(true);
        ((LoadingRecyclerBinding) binding).recyclerView.setOnPauseListenerParams(true, true);
        ((LoadingRecyclerBinding) binding).recyclerView.setLoadMoreListener(this);

        adapter = new NotCompleteTaskAdapter(activity);
        adapter.setListener(this);

        SlideInOutItemAnimator animator = new SlideInOutItemAnimator();
        animator.setAddDuration(800);
        ((LoadingRecyclerBinding) binding).recyclerView.setItemAnimator(animator);
        ((LoadingRecyclerBinding) binding).recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView()
    {
        super.initView();

        //获取传输过来的信息
        if(getArguments() != null)
        {
            // showJoinDialog and every later action read taskDetail, so this read has to come
            // first.
            taskDetail = getArguments().getParcelable("task_detail_bean");

            ((LoadingRecyclerBinding) binding).loadingStateView.showLoadingView();
            requestTask(pageIndex);

            showJoinDialog();
        }

        initRecycler();

        //注册RxBus
        MyRxbus2.getInstance().register(this);

        AppLogger.getInstance().debug("任务界面注册RxBus");

    }

    /**
     * 显示不能参加任务的提示
     */
    private void showJoinDialog()
    {
        // When the user may not join, confirming goes to the main route and closes the hosting
        // activity.
        if(!taskDetail.isCanJoin())
        {
            ConfirmDialog.newInstance(getString(R.string.can_not_join_task))
            .setConfirmListener(new OnConfirmListener()
            {
                @Override
                public void onConfirm()
                {
                    navigate("/index/main");
                    closeActivity();
                }
            }).show(getFragmentManager());
        }
    }

    /**
     * 执行处理下载
     *
     * @param action  激活/截图/其他
     * @param slaveId 子任务ID
     */
    private void dispatchAction(String action, int slaveId)
    {
        // An installed app leads straight to the action; a missing app only starts the permission
        // and download path, and the user then taps the row again.
        if(PackageUtil.isAppInstalled(activity, taskDetail.getAppPackageName()))
        {
            handleAction(action, slaveId);
        }
        else{
            requestStoragePermission();
        }
    }

    private void handleAction(String action, int id)
    {
        switch (action)
        {
            case "active":

                // Recorded before the check, so onResume can check this sub-task again after the
                // user returns from the task app.
                pendingActive = id;

                // A false result means the required time is not yet reached, so the run timer is
                // started.
                if (!checkResidueTime(id)) {
                    startInstall();
                }
                break;

            case "screenshot":

                // Forwards the selected sub-task on RxBus tag 104 to whichever subscriber handles
                // screenshots.
                MyRxbus2.getInstance().send(104, selectedSlave);
                break;

            default:
                break;
        }
    }

    /**
     * 请求存储权限（主要api>=23）
     */
    private void requestStoragePermission()
    {
        // Granted leads to downloadApk. A permanent denial shows a dialog that opens the app's
        // permission settings; any other denial shows a toast.
        AndPermission.with(this)
        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                downloadApk();
            }
        })
        .onDenied(new Action(){
            @Override
            public void onAction(List<String> permissions)
            {
                //判断权限是否已经拒绝或者勾选了不在提醒
                if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                    ConfirmDialog.newInstance(getString(R.string.must_need_permission))
                    .setConfirmListener(new OnConfirmListener()
                    {
                        @Override
                        public void onConfirm()
                        {
                            AndPermission.permissionSetting(activity).execute();
                        }
                    })
                    .show(getFragmentManager());
                } else {
                    ToastUtil.getInstance().showToast(getString(R.string.reject_permission));
                }
            }
        })
        .start();
    }

    /**
     * 显示加载并启动任务app的停留计时
     */
    private void startInstall()
    {
        // installing tells onResume to dismiss this loading view. Any exception from starting the
        // calculator is reported to the user as the app not being installed.
        try
        {
            showLoading();

            installing = true;

            //开启停留计算器
            RunTimeCalculator.start(taskDetail.getAppPackageName());

        }
        catch (Exception e)
        {
            e.printStackTrace();
            ToastUtil.getInstance().showToast(getString(R.string.not_install_the_app));
        }
    }

    /**
     * 检测剩余时间
     *
     * @param slaveId 子任务ID
     * @return true 不再跳转 返回false 继续跳转到目标页面
     */
    private boolean checkResidueTime(int slaveId)
    {
        // Returns true only when a finish request was sent; callers start the timer only on false.
        boolean result = false;

        //获取总计停留时间
        int totalTime = (int) MmkvStore.getLong(taskDetail.getAppPackageName());

        //是否达到要求完成的时间
        if(totalTime >= residueTime)
        {
            // The loading view stays up until showFinishSuccess or showFinishError dismisses it.
            showLoading();
            ((SubTaskListPresenter) presenter).finishActiveTask(slaveId, totalTime);

            result = true;

        }
        else //显示剩余时间
        {
            // e.g. residueTime 300 and a stored total of 120 gives a toast with 180; a stored
            // total of 300 would instead finish the sub-task with 300.
            ToastUtil.getInstance().showToast(String.format(getString(R.string.residue_active_time), residueTime - totalTime));
        }

        return result;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 71 the usage-access state is read and, when granted, the pending active
        // action is dispatched again.
        switch (requestCode)
        {
            //检查使用情况访问权限
            case 71:

                AppOpsManager ops = (AppOpsManager) AppContext.get().getSystemService(Context.APP_OPS_SERVICE);
                // Only MODE_ALLOWED for this app's uid counts as granted; every other mode shows
                // the reminder toast.
                int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), AppContext.get().getPackageName());

                boolean granted = mode == AppOpsManager.MODE_ALLOWED;
                if (granted) {
                    dispatchAction("active", pendingActive);
                } else {
                    ToastUtil.getInstance().showToast("请开启该权限");
                }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            //请求手机存储支持安装应用
            case 71:

                // Only the first entry of the result arrays is read. A grant starts the timer; a
                // refusal with no rationale to show produces a dialog.
                if ((permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    startInstall();
                }
                //权限被拒绝，下次不再提示
                else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    DoubleDialog.newInstance(getString(R.string.reject_permission)).show(getFragmentManager());
                }
        }
    }

    /**
     * 下载APK
     */
    private void downloadApk()
    {
        //如果正在下载
        if(adapter.getButtonState() == 1){
            // State 1 marks a download in progress, set further down, so a second tap does not
            // start another one.
            return;
        }

        // getName keeps only the last path segment, so "a/b" gives "b.apk"; String.valueOf turns a
        // null name into "null.apk".
        apkFileName = new File(String.valueOf(taskDetail.getAppName())).getName() + ".apk";

        //存在文件，直接弹出安装界面
        if (FileUtil.pathExists(apkDir + apkFileName) && ApkUtil.isValidApk(activity, apkDir + apkFileName))
        {
            // A valid APK left from an earlier download is installed directly, with no new
            // download.
            ApkUtil.installApk(activity, FileUtil.toFile(apkDir + apkFileName));
        }
        //不存在，下载文件,并弹出安装界面
        else
        {
            // Blocks further downloads until onSuccess or onFailure sets the state back to 0.
            adapter.setButtonState(1);

            downloadDisposable = DownloadHelper.download(taskDetail.getAppDownLoadUrl(), apkDir, apkFileName, new DownloadCallback<File>()
            {
                @Override
                public void onSuccess(File file)
                {
                    // Keeps the finished file from being deleted in onDestroyView.
                    downloaded = true;

                    adapter.setButtonState(0);
                    adapter.setButtonText(getString(R.string.go_complete));

                    ApkUtil.installApk(activity, file);

                }

                @Override
                public void onFailure(Throwable throwable)
                {
                    ToastUtil.getInstance().showToast(throwable.getMessage());

                    // Skips adapter updates once the view has been destroyed.
                    if (!destroyed)
                    {
                        adapter.setButtonState(0);
                        adapter.setButtonText(getString(R.string.go_complete));
                    }
                }

                @SuppressLint("CheckResult")
                @Override
                public void onProgress(final int progress, final long total)
                {
                    //如果进度发生变化
                    if (downloadProgress != (float) progress % total)
                    {
                        // For progress below total the remainder equals progress, e.g. 40 of 100
                        // gives 40.0; when progress equals total the value is 0. Only a changed
                        // value is sent on.
                        downloadProgress = (float) progress % total ;

                        // Moves the value to the main thread before the adapter is touched.
                        Observable.just(downloadProgress).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer()
                        {
                            @Override
                            public void accept(Object o) throws Exception {
                                updateProgress((Float) o);
                            }

                            private void updateProgress(Float progress) throws Exception {
                                if (!destroyed)
                                {
                                    adapter.setProgress(progress, getString(R.string.download));
                                }
                            }
                        });
                    }
                }
            });


        }

    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, including the return from the task app.
        super.onResume();

        //从任务app回到应用
        if(installing)
        {
            // Removes the loading view that startInstall left up before the task app took over.
            dismissLoading();
        }


        //有剩余的激活条目
        RunTimeCalculator.stop();
        // Stops the timer first, then checks again for a pending active sub-task; a zero id means
        // none is waiting.
        if (pendingActive != 0)
        {
            checkResidueTime(pendingActive);
        }
    }

    @Override
    public void showSubTasks(SubTaskListBean.DataBean bean)
    {
        ((LoadingRecyclerBinding) binding).loadingStateView.hideLoadingView();

        // Advances after every response, empty or not.
        pageIndex++;

        //如果有数据
        if(bean.getSlaveList().size() > 0)
        {
            showContentView();

            // A page with fewer than 10 items ends paging; e.g. 6 items set lastPage and
            // onLoadMore stops asking.
            if(bean.getSlaveList().size() < 10){
                lastPage = true;
            }

            ((LoadingRecyclerBinding) binding).recyclerView.loadFinish(null);

            // Clears the adapter's state callback before its items change.
            adapter.clearStateCallback();

            if (refreshPending)
            {
                adapter.replaceItems(bean.getSlaveList());
                refreshPending = false;
            }
            else
                adapter.addItems(bean.getSlaveList());

        }
        //加载完了但是没有数据
        else
        {
            if (refreshPending)
            {
                // An empty refresh still replaces the list, which clears old rows; the empty view
                // appears only if nothing remains.
                adapter.replaceItems(bean.getSlaveList());
                refreshPending = false;
            }

            if(adapter.getItemCount() == 0)
            {
                showEmptyView();
            }
        }


    }

    @Override
    public void showEmptyView()
    {
        ((LoadingRecyclerBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((LoadingRecyclerBinding) binding).loadingStateView.hideNoDataView();
    }

    @Override
    public void showLoadError(String error)
    {
        ToastUtil.getInstance().showToast(error);
        ((LoadingRecyclerBinding) binding).loadingStateView.hideLoadingView();

    }

    @Override
    public void showFinishSuccess()
    {
        // Clears the stored run time for the package, then broadcasts 101. This fragment is
        // registered for 101 too, so the list reloads from page 1, and pendingActive is reset so
        // onResume stops checking.
        dismissLoading();
        ToastUtil.getInstance().showToast(getString(R.string.congratulation_complete_task));
        adapter.notifyCurrentItem();

        //移除标记
        MmkvStore.removeKeys(new String[]{taskDetail.getAppPackageName()});

        //通知任务已完成
        MyRxbus2.getInstance().send(101, Integer.valueOf(101));
        pendingActive = 0;
    }

    @Override
    public void showFinishError(String error)
    {
        ToastUtil.getInstance().showToast(error);
        dismissLoading();
    }

    @Override
    public void onLoadMore() {

        // lastPage is the only guard here; there is no in-flight flag, so repeated calls can
        // request the same page twice.
        if(!lastPage)
        {
            requestTask(pageIndex);
        }
    }

    /**
     * Uses the task id from taskDetail and the "invalid" status for every page.
     */
    private void requestTask(int page) {
        ((SubTaskListPresenter) presenter).loadSubTasks(taskDetail.getTaskId(), "invalid", page);
    }

    @Override
    public void onDestroyView()
    {
        // Unregisters from RxBus, marks the fragment destroyed for pending callbacks, cancels the
        // download and deletes its file unless a download finished.
        super.onDestroyView();
        AppLogger.getInstance().debug("任务界面销毁RxBus");
        MyRxbus2.getInstance().unRegister(this);
        destroyed = true;

        if(downloadDisposable != null){
            downloadDisposable.dispose();
            downloadDisposable = null;
        }

        if(!downloaded){
            FileUtil.deletePath(apkDir + apkFileName);
        }

        adapter.clearStateCallback();
    }

    @Override
    public void onScreenshotRequested(SubTaskListBean.DataBean.SlaveListBean slaveBean)
    {

        // Types 1 and 2 go through dispatchAction, which needs the task app installed. Type 3
        // opens SpecialTaskDialog: start opens the landing page in a viewer, and submit sends the
        // sub-task on tag 104. Other types do nothing.
        selectedSlave = slaveBean;

        switch (taskDetail.getTaskType()){

            case 1:
            case 2:
                dispatchAction("screenshot", selectedSlave.getId());
                break;

            case 3:
                SpecialTaskDialog.getInstance()
                .setConfirmListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try
                        {
                            // A bad URI or no activity able to view it is caught and printed, so
                            // the dialog just closes.
                            Uri uri = Uri.parse(taskDetail.getLandingPage());
                            //创建一个打开网页的意图
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                })
                .setActionListener(new OnActionListener() {
                    @Override
                    public void onAction() {
                        MyRxbus2.getInstance().send(104, selectedSlave);
                    }
                })
                .show(getFragmentManager());
                break;

        }

    }

    @Override
    public void onActiveTask(SubTaskListBean.DataBean.SlaveListBean slaveBean, int residueTime) {

        // Stores the required time that checkResidueTime compares against before dispatching.
        selectedSlave = slaveBean;
        this.residueTime = residueTime;

        dispatchAction("active", selectedSlave.getId());
    }
}
