/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, area, birthday,
 * signature, phone and the WeChat and QQ bindings. Fields are first filled from MmkvStore keys,
 * then kept current by RxBus events from other screens and by edit results. Area and birthday are
 * chosen in pickers on this screen. The avatar goes through a permission request, the Matisse
 * picker and UploadPicturePresenter. Each edit goes to the presenter's editField with a numeric
 * field code, and showEditSuccess writes the confirmed value to the screen and to MmkvStore.
 * Binding an account runs a WeChat or QQ login, then BindThirdViewModel, whose LiveData result
 * updates the stored binding flags and names.
 */
package com.zentetor.test.module.person.info;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.solvotec.lib_common.util.AssetUtil;
import com.solvotec.lib_common.util.DateUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_mvm.upload_pic.UploadPictureContract;
import com.zentetor.common_mvm.upload_pic.UploadPicturePresenter;
import com.zentetor.common_server.bean.AreaBean;
import com.zentetor.common_server.bean.BindThirdBean;
import com.zentetor.common_server.bean.UploadPictureBean;
import com.zentetor.qq.QqCallback;
import com.zentetor.qq.QqManager;
import com.zentetor.test.R;
import com.zentetor.test.databinding.BaseUserInfoBinding;
import com.zentetor.test.imageloader.GlideImageLoader;
import com.zentetor.test.module.person.info.bind_third.BindThirdViewModel;
import com.zentetor.test.module.person.info.repo.PersonInfoContract;
import com.zentetor.test.module.person.info.repo.PersonPresenter;
import com.zentetor.wxapi.wechatLogin.LoginCallback;
import com.zentetor.wxapi.wechatLogin.WeChatManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class PersonInfoFragment extends MyBaseMvpFragment<PersonPresenter, BaseUserInfoBinding>
        implements UploadPictureContract.UploadView, PersonInfoContract.PersonInfoView {

    public static final String PAGE_NAME = PersonInfoFragment.class.getSimpleName();
    /**
     * Paths returned by Matisse under request code 100; only the first one is used.
     */
    List<String> pickedPhotoPaths;
    /**
     * The local path of the picked image, kept so that showEditSuccess(5) can display and store it
     * once the upload and the edit have both succeeded.
     */
    private String photoPath = null;
    /**
     * provinces and cities are parallel lists: cities.get(i) holds the city names for
     * provinces.get(i), so the picker indices options1 and options2 address both lists.
     */
    private ArrayList<AreaBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private UploadPicturePresenter uploadPresenter;
    private TimePickerView timePicker;
    /**
     * selectedArea and selectedBirthday hold the value sent to editField until showEditSuccess
     * confirms it and persists it.
     */
    private String selectedArea;
    private String selectedBirthday;
    private BindThirdViewModel bindThirdViewModel;
    /**
     * bindAction and loginPlatform are set by a click handler before the login starts and are read
     * later by the bind result observer, so they always describe the most recent bind request.
     */
    private String bindAction;
    private String loginPlatform;
    /**
     * Selects the slide direction of the enter animation.
     */
    private boolean fromLeft;

    @Override
    protected PersonPresenter createPresenter() {
        return createPersonPresenter();
    }

    /**
     * createPresenter delegates here, so overriding this method changes the presenter that is
     * used.
     */
    protected PersonPresenter createPersonPresenter() {
        return new PersonPresenter(this);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On enter, the fragment slides in from the left when fromLeft is set and from the right
        // otherwise. On exit, it slides to the left if it is still resumed at that moment and to
        // the right if not.
        if (enter) {
            if (fromLeft) {
                return AnimationUtils.loadAnimation(context, R.anim.slide_from_left);
            }
            return AnimationUtils.loadAnimation(context, R.anim.slide_from_right);
        } else {
            if (isResumed()) {
                return AnimationUtils.loadAnimation(context, R.anim.slide_to_left);
            }
            return AnimationUtils.loadAnimation(context, R.anim.slide_to_right);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_info;
    }

    /**
     * Presenter messages are not shown here; edit failures reach the user through showEditError
     * instead.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);

        binding.toolbar.tvTitle.setText(R.string.person_center);

        // Registering makes the @Subscribe methods below receive updates; onDestroy unregisters.
        MyRxbus2.getInstance().register(this);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();

        refreshUserInfo();
    }

    /**
     * Receives a new nickname posted under tag 106 and shows it directly, without writing it to
     * MmkvStore.
     */
    @Subscribe(eventTag = 106)
    public void modifyName(String nickName) {
        binding.nameText.setText(nickName);
    }

    @Subscribe(eventTag = 109)
    public void fillInPhoneSuccess(String phoneNum) {
        binding.phoneText.setText(phoneNum);
    }

    /**
     * Tag 108 carries the gender code that SelectGenderFragment sends after a successful save.
     */
    @Subscribe(eventTag = 108)
    public void selectSex(String selectedGender) {
        setGenderText(selectedGender);
    }

    /**
     * An empty signature falls back to the placeholder text, the same rule that refreshUserInfo
     * uses.
     */
    @Subscribe(eventTag = 113)
    public void modifySign(String memberSign) {
        if (TextUtils.isEmpty(memberSign)) {
            binding.signText.setText(getString(R.string.my_sign_empty));
        } else {
            binding.signText.setText(memberSign);
        }
    }

    /**
     * Each field falls back to a placeholder string when its key is null or empty; for example, an
     * empty "TEL" shows the not-bound text. A bound WeChat or QQ name is shown with a second line
     * holding the cancel-bind text, so the same button offers unbinding.
     */
    private void refreshUserInfo() {
        ImageLoader2.getInstance().loadImage(context, binding.headImage, MmkvStore.getStringOrDefault("USER_PHOTO", ""));


        if (TextUtils.isEmpty(MmkvStore.getStringOrDefault("USER_NAME", ""))) {
            binding.nameText.setText(getString(R.string.name));
        } else {
            binding.nameText.setText(MmkvStore.getStringOrDefault("USER_NAME", ""));
        }

        if (TextUtils.isEmpty(MmkvStore.getString("BIRTHDAY"))) {
            binding.birthdayText.setText(getString(R.string.birthday));
        } else {
            binding.birthdayText.setText(MmkvStore.getString("BIRTHDAY"));
        }

        if (TextUtils.isEmpty(MmkvStore.getString("MEMBER_SIGN"))) {
            binding.signText.setText(getString(R.string.my_sign_empty));
        } else {
            binding.signText.setText(MmkvStore.getString("MEMBER_SIGN"));
        }

        if (TextUtils.isEmpty(MmkvStore.getString("USER_AREA"))) {
            binding.areaText.setText(getString(R.string.area));
        } else {
            binding.areaText.setText(MmkvStore.getString("USER_AREA"));
        }

        if (TextUtils.isEmpty(MmkvStore.getStringOrDefault("USER_SEX", ""))) {
            binding.genderText.setText(getString(R.string.sex));
        } else {
            setGenderText(MmkvStore.getStringOrDefault("USER_SEX", ""));
        }

        if (TextUtils.isEmpty(MmkvStore.getString("WECHAT_NAME"))) {
            binding.wechatText.setText(getString(R.string.bind_wechat));
        } else {
            binding.wechatText.setText(MmkvStore.getString("WECHAT_NAME") + "\n" + getString(R.string.cancel_bind));
        }

        if (TextUtils.isEmpty(MmkvStore.getString("QQ_NAME"))) {
            binding.qqText.setText(getString(R.string.bind_qq));
        } else {
            binding.qqText.setText(MmkvStore.getString("QQ_NAME") + "\n" + getString(R.string.cancel_bind));
        }

        if (TextUtils.isEmpty(MmkvStore.getString("TEL"))) {
            binding.phoneText.setText(getString(R.string.not_bind));
        } else {
            binding.phoneText.setText(MmkvStore.getString("TEL"));
        }
    }


    @Override
    protected void loadData() {
        super.loadData();
        // All click listeners are attached here, after the view exists.
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored avatar the permission flow starts at once; with one, the user
                // first confirms replacing it.
                if (TextUtils.isEmpty(MmkvStore.getStringOrDefault("USER_PHOTO", ""))) {
                    requestPhotoPermission();
                } else {
                    DoubleDialog.newInstance(getString(R.string.edit_photo))
                            .setConfirmListener(new ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    requestPhotoPermission();
                                }
                            }).show(getFragmentManager());
                }
            }
        });

        binding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, gender, signature and phone are edited on other screens opened through
                // eventDispatcher codes, and their results come back through the RxBus subscribers
                // above.
                eventDispatcher.dispatch(1018);
            }
        });

        binding.genderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDispatcher.dispatch(1019);
            }
        });

        binding.areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province data is read from assets on each click, before the picker is built.
                initAreaData();
                showAreaPicker();
            }
        });

        binding.birthdayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new birthday picker is built on each click, so its range always ends at the
                // current date.
                buildBirthdayPicker();
                timePicker.show();
            }
        });

        binding.signText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDispatcher.dispatch(1028);
            }
        });

        binding.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDispatcher.dispatch(1020);
            }
        });

        binding.wechatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loginPlatform = "weixin";
                // The stored flag picks the direction: a bound account gets an unbind request,
                // otherwise a bind request. The login runs in both cases because bindThird is sent
                // the openId and profile that the login returns.
                if (MmkvStore.getBoolean("IS_BIND_WECHAT_LOGIN")) {
                    bindAction = "unbind";
                } else {
                    bindAction = "bind";
                }

                WeChatManager.getInstance(context).login(new LoginCallback() {
                    @Override
                    public void onLoginStart() {
                        dismissLoading();
                    }

                    @Override
                    public void onLoginSuccess(String openId, String nickname, String photo) {
                        // The third-party profile is stored before binding, and the manager is
                        // released after both success and failure.
                        MmkvStore.putString("USER_THIRD_NICK", nickname);
                        MmkvStore.putString("OPEN_ID", openId);
                        MmkvStore.putString("USER_THIRD_PHOTO", photo);
                        WeChatManager.getInstance(context).release();
                        dismissLoading();
                        bindThirdAccount(openId, nickname, photo);
                    }

                    @Override
                    public void onLoginFailed(String errorMsg) {
                        dismissLoading();
                        WeChatManager.getInstance(context).release();
                        ToastUtil.getInstance().showToast(errorMsg);
                    }
                });
            }
        });

        binding.qqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loginPlatform = "qq";
                // Same flow as the WeChat button, using QQ; onComplete does nothing.
                if (MmkvStore.getBoolean("IS_BIND_QQ_LOGIN")) {
                    bindAction = "unbind";
                } else {
                    bindAction = "bind";
                }

                QqManager.getInstance().login(activity, new QqCallback() {
                    @Override
                    public void onSuccess(String openId, String nickname, String photo) {
                        MmkvStore.putString("USER_THIRD_NICK", nickname);
                        MmkvStore.putString("OPEN_ID", openId);
                        MmkvStore.putString("USER_THIRD_PHOTO", photo);
                        QqManager.getInstance().release();
                        dismissLoading();
                        bindThirdAccount(openId, nickname, photo);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissLoading();
                        QqManager.getInstance().release();
                        ToastUtil.getInstance().showToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        });
    }

    /**
     * Maps the codes "female", "male" and "secrecy" to labels, and any other code blanks the
     * field. A null code would throw in the string switch, so refreshUserInfo calls this only
     * after an emptiness check.
     */
    private void setGenderText(String selectedGender) {
        String genderStr = "";
        switch (selectedGender) {
            case "female":
                genderStr = getString(R.string.female);
                break;
            case "male":
                genderStr = getString(R.string.male);
                break;
            case "secrecy":
                genderStr = getString(R.string.secrecy);
                break;
        }
        binding.genderText.setText(genderStr);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one passed to forResult in openMatisse. Only the first path
        // is uploaded, and only if it is non-empty, since maxSelectable is 1.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            pickedPhotoPaths = Matisse.obtainPathResult(data);
            if (pickedPhotoPaths.size() > 0) {
                if (!TextUtils.isEmpty(pickedPhotoPaths.get(0))) {
                    photoPath = pickedPhotoPaths.get(0);
                    uploadPhoto(photoPath);
                }
            }
        }
    }

    /**
     * Asks for storage and camera access together. A grant opens the picker. A denial with a
     * permanently denied permission shows a dialog that opens the system settings page; any other
     * denial shows only a toast.
     */
    private void requestPhotoPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        openMatisse();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            ConfirmDialog.newInstance(getString(R.string.must_need_permission))
                                    .setConfirmListener(new ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            AndPermission.permissionSetting(context).execute();
                                        }
                                    }).show(getFragmentManager());
                        } else {
                            ToastUtil.getInstance().showToast(getString(R.string.reject_permission));
                        }
                    }
                })
                .start();
    }

    /**
     * The selectable range runs from 120 years before the current date up to the current date,
     * which is also preselected.
     */
    private void buildBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -120);
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted as yyyy-MM-dd, the same string later shown and stored
                // under "BIRTHDAY".
                selectedBirthday = DateUtil.formatDate(date, "yyyy-MM-dd");
                // Field code 4 is the case in which showEditSuccess writes birthdayText and
                // "BIRTHDAY".
                presenter.editField(4, selectedBirthday, "");
            }
        }).setSubmitColor(getResources().getColor(R.color.app_top)).setCancelColor(getResources().getColor(R.color.app_top))
                .setTitleText(getString(R.string.birthday))
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate).build();
    }

    private void showAreaPicker() {
        OptionsPickerView areaPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The area string is the province text followed directly by the city name, with no
                // separator. options3 is not used, because only two levels are supplied to
                // setPicker.
                selectedArea = provinces.get(options1).getPickerViewText() + cities.get(options1).get(options2);
                presenter.editField(3, selectedArea, "");
            }
        }).setTitleText(getString(R.string.select_area))//标题
                .setSubmitColor(getResources().getColor(R.color.app_top))
                .setCancelColor(getResources().getColor(R.color.app_top))
                .setTitleColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        // Passing two lists gives a two-column picker, so cities must line up index for index with
        // provinces.
        areaPicker.setPicker(provinces, cities);
        areaPicker.show();
    }


    /**
     * Fills provinces from assets/province.json and appends one list of city names per province to
     * cities.
     */
    private void initAreaData() {
        //需要解析的数据
        String json = AssetUtil.readAssetText(getContext(), "province.json");
        //使用Gson解析
        ArrayList<AreaBean> areaBeans = parseAreaJson(json);
        provinces = areaBeans;

        //根据省份获取城市列表
        for (int i = 0; i < areaBeans.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            for (int j = 0; j < areaBeans.get(i).getCityList().size(); j++) {
                cityList.add(areaBeans.get(i).getCityList().get(j).getName());
            }
            cities.add(cityList);
        }

    }

    /**
     * Converts each array element into an AreaBean with Gson. Any exception is printed and the
     * items parsed so far are returned, so bad JSON yields an empty or partial list instead of an
     * error.
     */
    public ArrayList<AreaBean> parseAreaJson(String json) {
        ArrayList<AreaBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), AreaBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * The upload presenter is created on first use and reused afterwards; its result arrives in
     * showUploadedPicture.
     */
    private void uploadPhoto(String filePath) {
        showLoading();
        if (uploadPresenter == null) {
            uploadPresenter = new UploadPicturePresenter(activity, this);
        }
        uploadPresenter.uploadPicture(filePath, "uploadHeadImg");
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }


    /**
     * Allows one image, with in-app camera capture stored through the given provider authority;
     * the result returns to onActivityResult under request code 100.
     */
    private void openMatisse() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.zentetor.test.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Dracula)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .forResult(100);
    }

    /**
     * The ViewModel and its observer are created on the first call only, and later calls just send
     * a new request. Because the observer reads bindAction and loginPlatform when the result
     * arrives, it acts on the values of the latest click.
     */
    private void bindThirdAccount(String openId, String nickName, String photo) {
        if (bindThirdViewModel == null) {
            bindThirdViewModel = ViewModelProviders.of(this).get(BindThirdViewModel.class);

            bindThirdViewModel.getLiveData().observe(this, new Observer<BindThirdBean.DataBean>() {
                @Override
                public void onChanged(@Nullable BindThirdBean.DataBean loginResponse) {
                    handleBindResult(loginResponse);
                }

                /**
                 * 被观察的数据发生变化时回调
                 * @param loginResponse
                 */
                public void handleBindResult(@Nullable BindThirdBean.DataBean loginResponse) {
                    // A null result changes nothing, which leaves the flags and the button text as
                    // they were.
                    if (loginResponse != null) {
                        // On a bind, the nickname returned by the server is stored and shown. On
                        // an unbind, the flag is cleared and the stored name is removed, so that
                        // refreshUserInfo shows the bind prompt again.
                        if (bindAction.equals("bind")) {
                            if (loginPlatform.equals("weixin")) {
                                MmkvStore.putBoolean("IS_BIND_WECHAT_LOGIN", true);
                                MmkvStore.putString("WECHAT_NAME", loginResponse.getNickName());
                                binding.wechatText.setText(loginResponse.getNickName() + "\n" + getString(R.string.cancel_bind));
                            }

                            if (loginPlatform.equals("qq")) {
                                MmkvStore.putBoolean("IS_BIND_QQ_LOGIN", true);
                                MmkvStore.putString("QQ_NAME", loginResponse.getNickName());
                                binding.qqText.setText(loginResponse.getNickName() + "\n" + getString(R.string.cancel_bind));
                            }

                            ToastUtil.getInstance().showToast(getString(R.string.bind_successful));
                        } else {
                            if (loginPlatform.equals("weixin")) {
                                MmkvStore.putBoolean("IS_BIND_WECHAT_LOGIN", false);

                                MmkvStore.removeKeys(new String[]{"WECHAT_NAME"});
                                binding.wechatText.setText(getString(R.string.bind_wechat));
                            }

                            if (loginPlatform.equals("qq")) {
                                MmkvStore.putBoolean("IS_BIND_QQ_LOGIN", false);

                                MmkvStore.removeKeys(new String[]{"QQ_NAME"});
                                binding.qqText.setText(getString(R.string.bind_qq));
                            }

                            ToastUtil.getInstance().showToast(getString(R.string.unbind_successful));
                        }
                    }
                }
            });
        }
        bindThirdViewModel.bindThird(loginPlatform, bindAction, openId, nickName, photo);
    }

    @Override
    public void showEditSuccess(int type) {
        // Handles codes 3, 4 and 5, the ones this fragment passes to editField, and persists the
        // pending value only after success; any other code only dismisses the loading indicator.
        dismissLoading();

        // 根据修改的字段类型更新界面
        switch (type) {
            case 3:
                binding.areaText.setText(selectedArea);
                MmkvStore.putString("USER_AREA", selectedArea);
                break;
            case 4:
                binding.birthdayText.setText(selectedBirthday);
                MmkvStore.putString("BIRTHDAY", selectedBirthday);
                break;
            case 5:
                // 头像上传成功了
                ImageLoader2.getInstance().loadImage(context, binding.headImage, photoPath);
                MmkvStore.putString("USER_PHOTO", photoPath);
                // Tag 107 broadcasts the new avatar path to other subscribers.
                MyRxbus2.getInstance().send(107, photoPath);
                break;
        }
    }

    @Override
    public void showEditError(String msg) {
        dismissLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void showUploadedPicture(UploadPictureBean.DataBean pictureBean) {
        // After the upload, the server file name is saved as field 5.
        presenter.editField(5, pictureBean.getFileName(), "");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page timing uses the class name as the page name; it starts on resume and ends on pause.
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus registration made in createContentView.
        MyRxbus2.getInstance().unRegister(this);
    }

}
