/*
 * Lets a user attach screenshots for one subtask, fill in its user-info fields and submit both.
 * The subtask bean arrives in the arguments, and initView turns it into one to three screenshot
 * slots plus a list of info entries. Adding a picture first asks for storage permission, then
 * opens a single-image picker whose result fills the screenshot adapter. Submitting uploads the
 * adapter's paths one at a time through the presenter: each upload callback records the returned
 * file name and starts the next upload, and the last one submits all the names together. The
 * completion and error callbacks end the loading state.
 */
package com.zentetor.module_task.sreenshot;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.Impl.GlideEngine;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.solvotec.lib_common.bean.PictureBean;
import com.solvotec.lib_common.func.previewImage.PhotoActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.MyScreenshotBean;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.common_server.bean.UploadPictureBean;
import com.zentetor.module_task.R;
import com.zentetor.module_task.databinding.FragmentScreenshotBinding;
import com.zentetor.module_task.detail.normal.TaskDetailListeners;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for both adapters, so list taps, field edits
 * and network results all come back here.
 */
public class ScreenshotFragment extends MyBaseMvpFragment implements
        ScreenshotContract.View2,
        ScreenshotAdapter.ScreenshotActionListener,
        ScreenshotUserInfoAdapter.InfoChangeListener{

    private final static String TAG = ScreenshotFragment.class.getSimpleName();

    /**
     * Copied from the subtask bean's id in initView, and sent to the presenter when all uploads
     * have finished.
     */
    private int slaveTaskId;
    private SubTaskListBean.DataBean.SlaveListBean slaveBean;
    /**
     * Reused for each preview: it is cleared and then given exactly one picture before the viewer
     * is launched.
     */
    private ArrayList<PictureBean> pictures;
    /**
     * Starts as null, so submitting is refused until addPicture has run at least once. On submit
     * it is replaced with the adapter's URLs and serves as the upload queue, losing its head after
     * each finished upload.
     */
    private ArrayList<String> selectedPaths;

    /**
     * Passed to both the picker and the preview launch. onActivityResult tells the two results
     * apart by their result code, not by this request code.
     */
    public final int photoRequestCode = 100;
    /**
     * Reset to null before each submit. A null value is how onPictureUploaded knows it is handling
     * the first name, which needs no leading comma.
     */
    private StringBuilder uploadedFileNames;

    public ScreenshotFragment() {
    }

    private ScreenshotAdapter screenshotAdapter;
    private ScreenshotUserInfoAdapter userInfoAdapter;

    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected ScreenshotPresenter createPresenter(){
        return new ScreenshotPresenter(activity,this);
    }

    /**
     * Puts the bean under the "slaveBean" key, which is the key initView reads back.
     */
    public static ScreenshotFragment newInstance(SubTaskListBean.DataBean.SlaveListBean slaveListBean) {
        Bundle args = new Bundle();
        args.putParcelable("slaveBean", slaveListBean);
        ScreenshotFragment fragment = new ScreenshotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_screenshot;
    }

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Both adapters are created here, before initView reads the bean and calls setNewData on
        // them.
        super.createContentView(rootView,inflater,container,savedInstanceState);
        setupSlaveList();
        setupUserInfoList();
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle(getString(R.string.upload_picture));

        // With no arguments, slaveBean stays null, the lists stay empty and slaveTaskId keeps its
        // default of 0.
        if (getArguments()!=null){
            slaveBean = getArguments().getParcelable("slaveBean");
        }

        if (slaveBean != null) {
            slaveTaskId = slaveBean.getId();
            List<MyScreenshotBean.ScreenshotListBean> list = new ArrayList<>();

            MyScreenshotBean.ScreenshotListBean bean1 = new MyScreenshotBean.ScreenshotListBean();
            bean1.setDemo_img(slaveBean.getDemo_img());
            bean1.setScreenshot_url(slaveBean.getShowImg());
            list.add(bean1);

            // The slot count follows getScreenshot_count: the first slot is always added, a count
            // of 2 adds the second, and 3 or more adds the third. A count of 5, for example, still
            // gives only three slots.
            if (slaveBean.getScreenshot_count() > 1) {
                MyScreenshotBean.ScreenshotListBean bean2 = new MyScreenshotBean.ScreenshotListBean();
                bean2.setDemo_img(slaveBean.getDemo_img_2());
                bean2.setScreenshot_url(slaveBean.getShowImg2());
                list.add(bean2);
            }

            if (slaveBean.getScreenshot_count() > 2) {
                MyScreenshotBean.ScreenshotListBean bean3 = new MyScreenshotBean.ScreenshotListBean();
                bean3.setDemo_img(slaveBean.getDemo_img_3());
                bean3.setScreenshot_url(slaveBean.getShowImg3());
                list.add(bean3);
            }

            // Each slot pairs a demo image with the URL to show, so the adapter can draw an
            // example next to the user's screenshot.
            screenshotAdapter.setNewData(list);
            userInfoAdapter.setNewData(slaveBean.getmSlaveTaskFromArray());
        }
    }

    protected void setupSlaveList(){
        ((FragmentScreenshotBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        screenshotAdapter = new ScreenshotAdapter(this);
        ((FragmentScreenshotBinding) binding).recyclerView.setAdapter(screenshotAdapter);
    }

    protected void setupUserInfoList(){
        ((FragmentScreenshotBinding) binding).arvUserInfo.setLayoutManager(new LinearLayoutManager(activity));
        userInfoAdapter = new ScreenshotUserInfoAdapter(this);
        ((FragmentScreenshotBinding) binding).arvUserInfo.setAdapter(userInfoAdapter);
    }

    @Override
    public void onInfoChanged(String key, String content) {
        AppLogger.getInstance().debug(TAG + "->onContentChanged : key=" + key + ", content=" + content);
        // Writes straight into the bean's own entries, which are later sent to the presenter on
        // submit. Every entry whose key matches is updated, not only the first.
        for (SubTaskListBean.SlaveTaskUserInfoBean bean : slaveBean.getmSlaveTaskFromArray()){
            if (bean.getmKey().equals(key))
                bean.setmValue(content);
        }
    }

    /**
     * Returns false on the first entry whose value is the empty string. An empty entry list counts
     * as filled.
     */
    private boolean allFieldsFilled(){
        for (SubTaskListBean.SlaveTaskUserInfoBean bean : slaveBean.getmSlaveTaskFromArray()){
            if (bean.getmValue().equals(""))
                return false;
        }
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();

        ((FragmentScreenshotBinding) binding).sbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks are made in order: any empty or null slot URL comes first, and missing
                // user info second. Only when both pass does the upload chain start.
                if (selectedPaths==null || screenshotAdapter.getScreenshotUrls().contains(null) || screenshotAdapter.getScreenshotUrls().contains("")){
                    ToastUtil.getInstance().show(getString(R.string.not_choose_picture));
                }else if (!allFieldsFilled()){
                    ToastUtil.getInstance().show(getString(R.string.not_fill_user_info));
                }else {
                    showLoading();
                    // Clears names left over from an earlier submit, so they are not joined onto
                    // this one.
                    uploadedFileNames = null;
                    // Takes the upload queue from the adapter rather than from the picked paths,
                    // so every slot is uploaded in order, starting with the first.
                    selectedPaths = screenshotAdapter.getScreenshotUrls();
                    ((ScreenshotPresenter)presenter).uploadScreenshot(selectedPaths.get(0),"uploadScreenShot");
                }
            }
        });
    }

    /**
     * A grant opens the picker. A denial either offers the app settings page, when the user chose
     * never to be asked again, or just shows a toast.
     */
    private void requestStoragePermission(){
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        launchPicker();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Once a permission is always denied, it can't be asked for again, so the
                        // dialog's confirm button opens the system settings.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            ConfirmDialog.newInstance(getString(R.string.must_need_permission))
                                    .setConfirmListener(new ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            AndPermission.permissionSetting(activity).execute();
                                        }
                                    }).show(getFragmentManager());
                        }else {
                            ToastUtil.getInstance().show(getString(R.string.reject_permission));
                        }
                    }
                }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests the result code, so a result from the picker and one from the preview
        // are told apart by what each activity returns.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Only the first picked path is used. This matches the picker's limit of one
                // selectable item.
                if (data!=null){
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    if (mSelected.size()>0){
                        addPicture(mSelected.get(0));
                    }
                }
                break;
            // With result code 108, an empty imageUrls list clears the adapter's screenshot.
            case 108:
                if (data.getParcelableArrayListExtra("imageUrls").size()==0){
                    clearPictures();
                }
                break;
        }
    }

    /**
     * The path also goes to the adapter, which fills the slot that was tapped. The submit check
     * needs selectedPaths to be non-null.
     */
    private void addPicture(String path){
        if (selectedPaths==null)
            selectedPaths = new ArrayList<>();
        selectedPaths.add(path);

        screenshotAdapter.setScreenshotUrl(path);
    }

    private void clearPictures(){
        screenshotAdapter.clearScreenshot();
    }

    /**
     * The picker shows only images, allows one selection and uses Glide for its thumbnails. Its
     * result comes back through onActivityResult.
     */
    private void launchPicker(){
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .theme(R.style.Matisse_Dracula)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(photoRequestCode);
    }

    private void openPhotoPreview(String url,boolean needToolBar){
        if (pictures==null)
            pictures = new ArrayList<>();
        else
            pictures.clear();

        PictureBean bean = new PictureBean();
        bean.setPath(url);
        pictures.add(bean);

        Intent intent = new Intent(activity,PhotoActivity.class);
        intent.putParcelableArrayListExtra("imagePaths",pictures);

        // The preview always opens at index 0, because the list holds exactly one picture.
        intent.putExtra("position",0);

        // The toolbar is shown when the user's own screenshot is previewed and hidden for demo
        // images.
        if (needToolBar){
            intent.putExtra(PhotoActivity.NEED_TOOLBAR_EXTRA, true);
        }else {
            intent.putExtra(PhotoActivity.NEED_TOOLBAR_EXTRA, false);
        }

        startActivityForResult(intent,photoRequestCode);
    }

    @Override
    public void onPictureUploaded(UploadPictureBean.DataBean bean) {
        // Names are joined with commas, so uploads of a, b and c produce "a,b,c".
        if (uploadedFileNames == null) {
            uploadedFileNames = new StringBuilder();
            uploadedFileNames.append(bean.getFileName()); // 第一个文件没有","在前面
        } else {
            uploadedFileNames.append(",").append(bean.getFileName());
        }

        // The head of the queue is removed only after its name has been recorded. This keeps
        // uploads in order, one at a time.
        selectedPaths.remove(0);

        // While paths remain, the next one is uploaded. When the queue is empty, the joined names
        // and the user-info entries are submitted.
        if (selectedPaths.size() > 0)
            ((ScreenshotPresenter) presenter).uploadScreenshot(selectedPaths.get(0), "uploadScreenShot");
        else {
            // 上传图片结束后，提交所有截图
            ((ScreenshotPresenter) presenter).submitScreenshots(slaveTaskId, uploadedFileNames.toString(), slaveBean.getmSlaveTaskFromArray());
        }
    }

    @Override
    public void onFinished() {
        dismissLoading();

        ToastUtil.getInstance().show(getString(R.string.submit_success_wait_notify));

        // After success, other task-detail listeners are notified. The submit button then counts
        // down for 8000 ms.
        TaskDetailListeners.notifyListeners("invalid");
        ((FragmentScreenshotBinding) binding).sbSubmit.startCountdown(8000);

        // Posts the submitted bean on the bus under code 112.
        MyRxbus2.getInstance().send(112, slaveBean);
    }

    /**
     * The loading state set at submit is dismissed here too, so a failure leaves the screen usable
     * again.
     */
    @Override
    public void showFinishError(String message) {
        dismissLoading();

        ToastUtil.getInstance().show(message);
    }

    /**
     * Page tracking starts and ends in step with onResume and onPause, keyed by the class name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    //=========================================截图录的Callback==========================================
    @Override
    public void onDemoClick(String url) {
        openPhotoPreview(url,false);
    }

    /**
     * Opening the picker always goes through the permission request first.
     */
    @Override
    public void onAddPhotoClick() {
        requestStoragePermission();
    }

    /**
     * Unlike onDemoClick, this preview shows the toolbar.
     */
    @Override
    public void onScreenshotClick(String url) {
        openPhotoPreview(url,true);
    }
}
