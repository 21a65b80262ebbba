/*
 * Screen for composing and publishing a joke with text and up to three pictures. The text box
 * shows its length and warns at 300 characters. Pictures come from a Matisse picker once storage
 * permission is granted; a preview screen can send back the kept set. The pictures list holds the
 * selection and feeds the adapter, the preview and the publish call. The add button is an adapter
 * footer, so the adapter's item count is the picture count plus one, which the picker limit and
 * the footer's visibility both use. Publish shows loading and calls the ViewModel. Its liveData
 * reporting a result shows a toast, sets result 301 and closes the screen.
 */
package com.zentetor.module_joke.joke.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.Impl.GlideEngine;
import com.solvotec.lib_common.base.MyBaseVmActivity;
import com.solvotec.lib_common.bean.PictureBean;
import com.solvotec.lib_common.func.previewImage.PhotoActivity;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.module_joke.R;
import com.zentetor.module_joke.binding.ActivityJokePublishBinding;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布笑话
 */

// 路由地址
@Route(path = "/joke/publish")
public class JokePublishActivity
        extends MyBaseVmActivity<JokePublishViewModel, ActivityJokePublishBinding>
        implements JokePublishContract.View2, JokePictureAdapter.OnPictureClickListener {

    /**
     * Shows the pictures in a three-column grid; its item count includes the footer.
     */
    private JokePictureAdapter pictureAdapter;
    private ImageView addPictureView;
    /**
     * The footer holding the add-picture button; it is hidden when three pictures are selected.
     */
    private View footerView;

    /**
     * Holds the selected pictures. addPictures appends to it, and the same instance goes to the
     * adapter, the preview screen and the publish call.
     */
    private ArrayList<PictureBean> pictures = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joke_publish;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base setup runs before the title and the picture list are set up.
        super.initData(savedInstanceState);

        // 设置标题
        binding.layoutToolbar.tvTitle.setText(R.string.publish_joke);
        // The grid and footer must exist before loadData runs, because loadData sets the click
        // listener on addPictureView.
        initPictureList();
    }


    @Override
    @SuppressLint("CheckResult")
    protected void initView() {
        // 监听输入内容和计算文本长度
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.etContent)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Each text change, including the initial value RxTextView emits on
                        // subscribe, updates the length label.
                        updateTextLength((CharSequence) o);
                    }

                    public void updateTextLength(CharSequence s) throws Exception {
                        // At 300 or more characters a toast appears on every change; this check
                        // does not block further input itself.
                        if (s.length() >= 300) {
                            ToastUtil.getInstance().showToast(getString(R.string.max_input_300));
                        }
                        binding.tvTextLength.setText(
                                String.format(getString(R.string.content_length),
                                        s.length()));
                    }
                });
    }

    private void initPictureList() {

        // 瀑布流
        StaggeredGridLayoutManager mManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);

        // Three columns, matching the three-picture limit.
        binding.recyclerView.setLayoutManager(mManager);

        pictureAdapter = new JokePictureAdapter(this);
        addPictureView = findViewById(R.id.iv_add_picture);

        // The footer is inflated without a parent, and the add button inside it is the view that
        // gets the click listener.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_joke_publish_picture, null);
        addPictureView = footerView.findViewById(R.id.iv_add_picture);
        binding.recyclerView.setAdapter(pictureAdapter);

        // Adding the footer is why getItemCount() is one more than the number of pictures.
        pictureAdapter.addFooterView(footerView);
    }


    @Override
    protected void loadData() {

        // 返回
        binding.layoutToolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without setting a result.
                finish();
            }
        });

        // 发布
        binding.btnPublish.setOnClickListener(new View.OnClickListener() {
            // Loading is shown before publish; the ViewModel hides it when the request succeeds or
            // fails, or when compressing the images fails.
            @Override
            public void onClick(View v) {
                // 显示加载动画
                showLoading();
                // 请求发布
                viewModel.publish(binding.etContent.getText().toString(), pictures);
            }
        });

        // 添加图片
        addPictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after storage permission is granted.
                requestStoragePermission();
            }
        });
    }

    // 申请存储权限，通过后打开图片选择器
    private void requestStoragePermission() {
        // Asks for WRITE_EXTERNAL_STORAGE; granted opens the picker, denied goes to the handler
        // below.
        AndPermission
                .with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {

                    @Override
                    public void onAction(List<String> permissions) {

                        // 权限申请成功

                        openPicker();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        // If the user has permanently denied the permission, a dialog offers the
                        // system settings page; otherwise a toast explains that the request was
                        // rejected.
                        if (AndPermission.hasAlwaysDeniedPermission(JokePublishActivity.this, permissions)) {

                            ConfirmDialog.newInstance(getString(R.string.must_need_permission))
                                    .setConfirmListener(new ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm() {

                                            AndPermission
                                                    .permissionSetting(JokePublishActivity.this)
                                                    .execute();
                                        }
                                    })
                                    .showDialog(getSupportFragmentManager());
                        } else {
                            ToastUtil.getInstance().showToast(getString(R.string.reject_permission));
                        }
                    }
                })
                .start();
    }

    // 打开图片选择器
    private void openPicker() {

        // maxSelectable is 3 minus the number of pictures already picked. The item count includes
        // the footer, so with 1 picture the count is 2 and the limit is 3 - 2 + 1 = 2. Picker
        // results come back with result code RESULT_OK.
        Matisse
                .from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                // 最大选择数量
                .maxSelectable(3 - pictureAdapter.getItemCount() + 1)
                // 主题
                .theme(R.style.Matisse_Dracula)
                // 图片缩略图期望尺寸
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                // 图片加载引擎
                .imageEngine(new GlideEngine())
                .forResult(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code, not the request code: RESULT_OK means paths came from
        // the picker, and 108 comes back from the preview.
        switch (resultCode) {

            case RESULT_OK:

                if (data != null) {

                    // 已选取的图片集
                    List<String> images = Matisse.obtainPathResult(data);

                    // An empty selection leaves the list and the footer as they are.
                    if (images.size() > 0) {
                        // 填充图片
                        addPictures(images);
                    }
                }
                break;

            // 图片浏览返回值
            case 108:

                // The list is cleared before it is refilled, so after a preview only the pictures
                // the user kept remain, with no duplicates.
                if (pictures != null) {
                    pictures.clear();
                }

                // 浏览后保留的图片
                ArrayList<PictureBean> pictureBeans = data.getParcelableArrayListExtra("imageUrls");

                // The kept PictureBeans are turned back into paths so that addPictures can rebuild
                // the list.
                List<String> images = new ArrayList<>();
                for (int i = 0; i < pictureBeans.size(); i++) {
                    images.add(pictureBeans.get(i).getPath());
                }

                // 填充图片
                addPictures(images);
                break;

            default:
                break;
        }

    }

    /**
     * 添加图片
     *
     * @param images images
     */
    private void addPictures(List<String> images) {

        // Appends rather than replaces; callers that need a replacement clear pictures first.
        for (int i = 0; i < images.size(); i++) {
            PictureBean bean = new PictureBean();
            bean.setPath(images.get(i));
            pictures.add(bean);
        }

        // The shared list is handed to the adapter, which then shows exactly its contents.
        pictureAdapter.setNewData(pictures);

        // The count includes the footer, so 3 pictures give 4 and hide the add button, while 2
        // give 3 and keep it visible. INVISIBLE keeps the footer's space in the layout.
        if (this.pictureAdapter.getItemCount() > 3) {
            footerView.setVisibility(View.INVISIBLE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().showToast(msg);

    }

    @Override
    protected void observeViewModel() {
        // liveData is updated only by onPublishSuccess in the ViewModel, so any value here means
        // the publish succeeded.
        viewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {

            @Override
            public void onChanged(@Nullable DataNullBean.DataBean data) {
                handlePublishSuccess(data);
            }

            public void handlePublishSuccess(@Nullable DataNullBean.DataBean data) {

                ToastUtil.getInstance().showToast(getString(R.string.publish_successful));
                // The observer is removed before finishing, so a value posted again while the
                // screen closes cannot show the toast a second time.
                viewModel.getLiveData().removeObserver(this);
                // The caller receives result code 301 on success.
                setResult(301);
                finish();
            }
        });
    }

    @Override
    protected JokePublishViewModel createViewModel() {
        JokePublishViewModel viewModel =
                ViewModelProviders.of(this).get(
                        JokePublishViewModel.class);
        // The view is attached right after the ViewModel is obtained, before anything in the
        // ViewModel can call back into the view.
        viewModel.attachView(this);
        return viewModel;
    }

    /**
     * Opens the preview on the whole list at the tapped position with request code 200; the
     * pictures kept there come back under result code 108, handled above.
     */
    @Override
    public void onPictureClick(int position, String url) {

        // 打开图片浏览器
        PhotoActivity.start(this, pictures, position, true, 200);
    }
}
