/*
 * Builds a government-organisation electronic card from a form and saves it, together with an
 * optional uploaded photo and region details. The government is either passed in through intent
 * extras or picked in SearchGovActivity (request 202). Its areaCode then drives a regiobase lookup
 * that fills areaJson, videoJson and picJson, which later become the card's first three modules.
 * Saving validates the form, then chains initGroupByCategory, saveVcard and info, each started
 * only from the previous call's onSuccess. The photo comes from the camera (request 1) or the
 * gallery (request 2), is cropped (request 3), and is then compressed with Luban and uploaded; the
 * returned link becomes photoUrl for the save.
 */
package com.talrivan.chain.ui.activity;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.InfoBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.ImageCropUtil;
import app.util.InputValidator;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import top.zibin.luban.OnCompressListener;

/**
 * Fields are filled in initViews and initEvents, then read by the click, text and activity-result
 * callbacks, all of which run on the UI thread after setup.
 */
public class CreateGovCardActivity extends BaseActivity {
    private ViewGroup topLayout;
    private TextView titleView;
    private ImageView backView;
    private Button saveButton;
    private ImageView photoView;
    private TextView govCodeView;
    private EditText nameEdit;
    private EditText peopleEdit;
    private EditText codeEdit;
    private EditText addressEdit;
    private EditText phoneEdit;
    private EditText cityEdit;
    private TextView nameErrorView;
    private TextView phoneErrorView;
    private TextView phoneNumErrorView;
    private TextView emailErrorView;
    private ConstraintLayout govCodeLayout;
    private TextView govNameView;
    private TextView errorTitleView;
    /**
     * govName, govCode and areaCode start from the launching intent's extras and are overwritten
     * by a SearchGovActivity result; govCode is sent to saveVcard and areaCode is the key for
     * regiobase.
     */
    private String govName;
    private String govCode;
    private String areaCode;
    /**
     * These three JSON strings stay empty until a regiobase call succeeds, and its onError and
     * onFailure leave them unchanged. A save made before the lookup returns therefore sends empty
     * content for the first three modules.
     */
    private String areaJson = ""; //区域概况
    private String videoJson = ""; //视频
    private String picJson = ""; //图片
    /**
     * photoFile is where the camera writes its picture. compressedPhotoFile is the crop
     * destination, and compressAndUploadImage reads from it.
     */
    private File photoFile;
    private File compressedPhotoFile;
    /**
     * Request code for the camera intent. Gallery picks use 2, crop results 3 and government
     * search 202, and all four are told apart in onActivityResult.
     */
    public final int PHOTO_REQUEST_TAKEPHOTO = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_govcard;
    }

    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_layout);
        titleView = findViewById(R.id.top_title);
        backView = findViewById(R.id.top_return);
        saveButton =  findViewById(R.id.card_save);
        photoView =  findViewById(R.id.update_img);
        govCodeView =  findViewById(R.id.firm_code_value);
        nameEdit =  findViewById(R.id.firm_name_value);
        peopleEdit =  findViewById(R.id.firm_people_value);
        cityEdit =  findViewById(R.id.firm_city_value);
        addressEdit =  findViewById(R.id.firm_add_values);
        phoneEdit =  findViewById(R.id.firm_phone_values);
        codeEdit =  findViewById(R.id.firm_code_values);
        // Input filters go on five of the six edit fields; addressEdit is left without them and
        // can be prefilled from regiobase data.
        InputValidator.applyInputFilters(nameEdit);
        InputValidator.applyInputFilters(peopleEdit);
        InputValidator.applyInputFilters(codeEdit);
        InputValidator.applyInputFilters(phoneEdit);
        InputValidator.applyInputFilters(cityEdit);
        nameErrorView =  findViewById(R.id.erro_name);
        phoneErrorView =  findViewById(R.id.erro_phone);
        phoneNumErrorView =  findViewById(R.id.erro_phonen);
        emailErrorView =  findViewById(R.id.erro_email);
        govCodeLayout =  findViewById(R.id.sgs_code_layout);
        // govNameView is bound to the same view id as govCodeView, so a name set through
        // govNameView is the text the save handler reads back as the title.
        govNameView =  findViewById(R.id.firm_code_value);
        errorTitleView =  findViewById(R.id.error_title);
    }

    @Override
    public void initEvents() {
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(backView, this::closePage);
        // areaCode must be read before the govcode branch below, because the region lookup there
        // is keyed by it.
        areaCode = getIntent().getStringExtra("areaCode");

        //政府名称
        String govnamei = getIntent().getStringExtra("govname");
        // Without a govname extra the view keeps its layout text, which the save handler treats as
        // "no government chosen".
        if (govnamei!=null){
            govName = govnamei;
            govNameView.setText(govnamei);
            govNameView.setTextColor(getResources().getColor(R.color.black));
        }
        //政府代码
        String govcodei = getIntent().getStringExtra("govcode");
        // The region lookup runs only when a govcode extra came with the launch; otherwise the
        // three module JSON fields stay empty until a government is picked.
        if (govcodei!=null){
            govCode = govcodei;
            HttpGetMessage.getInstance().regiobase(areaCode, new ModelCallback<RegiobaseBean>() {
                @Override
                public void onSuccess(RegiobaseBean bean) {
                    RegiobaseBean.DataBean dataBean = bean.getData();
                    String string = new String();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<RegiobaseBean.Bean>>(){}.getType();
                    // Gson needs a TypeToken to keep the generic element type of the list. If
                    // wellKnownCom is null, fromJson returns null, which is replaced by an empty
                    // list so the loop below runs zero times.
                    List<RegiobaseBean.Bean> strings = gson.fromJson(dataBean.getWellKnownCom(), listType);
                    if (strings == null) {
                        strings = new ArrayList<>();
                    }
                    // Joins company names with commas and no trailing comma: for names A, B and C,
                    // j=0 and j=1 append "A," and "B,", and j=2 (the last index) appends "C",
                    // giving "A,B,C". An empty list leaves the string empty.
                    for (int j = 0; j < strings.size(); j++) {
                        if (j==strings.size()-1){
                            string+=strings.get(j).getCompany_name();
                        }else{
                            string+=strings.get(j).getCompany_name()+",";
                        }
                    }
                    // Rebuilds the region bean with the joined name string as its last argument,
                    // so the module content holds a comma-separated list instead of the raw JSON
                    // array.
                    RegiobaseBean.DataBean dataBean1 = new RegiobaseBean.DataBean(dataBean.getRegionId(), dataBean.getRegionName(), dataBean.getRegionFullname(), dataBean.getRegionArea(),
                            dataBean.getGdp(), dataBean.getPopulationAmt(), dataBean.getAirportNames(), dataBean.getTrainStations(), dataBean.getScenicSpots(), dataBean.getHistoricalFigures(),
                            dataBean.getLocalSpecialty(), dataBean.getHonoraryTitle(), dataBean.getHistoricalFigures(), string);
                    // Converts the bean to a JSON string with fastjson, parses it back to a JSON
                    // object, and stores that object's string form as the region-overview module
                    // content.
                    JSON jsonString = JSON.parseObject(JSON.toJSONString(dataBean1));
                    //区域概况
                    areaJson = jsonString.toJSONString();
                    // Each video URL is wrapped in a Pic with its list index as a string, so two
                    // videos become Pic(url0, "0") and Pic(url1, "1") before serialisation.
                    List<RegiobaseBean.DataBean.Pic> videosIntro = new ArrayList<>();
                    //视频json
                    if (bean.getData().getVideo()!=null) {
                        for (int i = 0; i < bean.getData().getVideo().size(); i++) {
                            videosIntro.add(new RegiobaseBean.DataBean.Pic(bean.getData().getVideo().get(i), i+""));
                        }
                        // videoJson changes only when the response carries a video list; otherwise
                        // it keeps its earlier value, which is empty on first load.
                        videoJson = JSON.toJSONString(videosIntro);
                    }
                    //图片json
                    if (bean.getData().getPic()!=null) {
                        List<RegiobaseBean.DataBean.Pic> pics = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getPic().size(); i++) {
                            pics.add(new RegiobaseBean.DataBean.Pic(bean.getData().getPic().get(i), i+""));
                        }
                        // picJson follows the same index-wrapping and null rule as the videos.
                        picJson = JSON.toJSONString(pics);
                    }
                }
                @Override
                public void onError(String message) {
                }
                @Override
                public void onFailure(String errorMsg) {
                }
            });
        }
        //选择机构名称
        RxViewUtil.RxViewOnclick(govCodeLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Request code 202 is handled at the top of onActivityResult, which copies the
                // chosen name, code and areaCode back into the fields.
                startActivityForResult(new Intent(CreateGovCardActivity.this, SearchGovActivity.class), 202);
            }
        });
        //保存
        String userPhone = ShareUtils.getString(this, ConstantUtil.USER_PHONE, "");
        RxViewUtil.RxViewOnclick(saveButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Every check runs before any return, so one tap updates all error views together
                // rather than stopping at the first failure.
                String phone = phoneEdit.getText().toString().trim();
                // An empty phone shows the "required" error and hides the format error, so at most
                // one of the two phone messages is visible at a time.
                if (phone.equals("")) {
                    phoneNumErrorView.setVisibility(View.GONE);
                    phoneErrorView.setVisibility(View.VISIBLE);
                }else {
                    if (!checkPhone(phone)) {
                        phoneNumErrorView.setVisibility(View.VISIBLE);
                    }else {
                        phoneNumErrorView.setVisibility(View.GONE);
                    }
                    phoneErrorView.setVisibility(View.GONE);
                }

                // The field bound to codeEdit is validated as an email; checkEmail treats an empty
                // value as valid, so the field is optional.
                String email = codeEdit.getText().toString().trim();
                if (!checkEmail(email)) {
                    emailErrorView.setVisibility(View.VISIBLE);
                }else {
                    emailErrorView.setVisibility(View.GONE);
                }
                String name = nameEdit.getText().toString().trim();
                if (name.equals("")) {
                    nameErrorView.setVisibility(View.VISIBLE);
                }else {
                    nameErrorView.setVisibility(View.GONE);
                }
                String title = govCodeView.getText().toString().trim();
                // The government title still equals the placeholder prompt when no government has
                // been chosen, so this compares against that exact text.
                if (title.equals("请添加地方政府名称")) {
                    errorTitleView.setVisibility(View.VISIBLE);
                }
                // Single guard over the same conditions checked above; returning here ensures no
                // network call is made while any required field is invalid.
                if (phone.equals("") || !checkPhone(phone) || !checkEmail(email) || name.equals("") || title.equals("请添加地方政府名称")) {
                    return;
                }
                // The category extra from the launching intent goes to initGroupByCategory. The
                // card save is only reached from that call's onSuccess, so a failure there stops
                // the save and shows a toast.
                String category = getIntent().getStringExtra("category");
                HttpGetMessage.getInstance().initGroupByCategory(category, new ModelCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean bean) {
                        // Address, people, email, city, name and title are read again when the
                        // group call succeeds, so edits made while it was in flight are included.
                        // The phone sent below is still the value captured at tap time.
                        String pho = ShareUtils.getString(CreateGovCardActivity.this, ConstantUtil.USER_PHONE, "");
                        String userId = ShareUtils.getString(CreateGovCardActivity.this, ConstantUtil.USER_ID, "");
                        String address = addressEdit.getText().toString().trim();
                        String people = peopleEdit.getText().toString().trim();
                        String code = codeEdit.getText().toString().trim();
                        String city = cityEdit.getText().toString().trim();
                        String name = nameEdit.getText().toString().trim();
                        String title = govCodeView.getText().toString().trim();

                        // Six modules are sent in a fixed order. Only the first three carry
                        // content (region overview, promo videos and pictures, taken from the
                        // regiobase JSON); the rest go with empty content.
                        ArrayList<SaveCardBean.VcardModuleDTOListBean> list = new ArrayList<>();
                        list.add(new SaveCardBean.VcardModuleDTOListBean( "区域概况", 3, areaJson, 1, 2, 0, null));
                        list.add(new SaveCardBean.VcardModuleDTOListBean( "宣传片", 4, videoJson, 1, 3, 0, null));
                        list.add(new SaveCardBean.VcardModuleDTOListBean( "相关图片", 5, picJson, 1, 4, 0, null));
                        list.add(new SaveCardBean.VcardModuleDTOListBean( "兼职任务", 1, "", 1, 1, 0, null));
                        list.add(new SaveCardBean.VcardModuleDTOListBean( "相关动态", 14, "", 1, 11, 0, null));
                        list.add(new SaveCardBean.VcardModuleDTOListBean( "删除的系统推送动态", 16, "", 1, 16, 0, null));
                        // photoUrl is set only by a successful image upload, so if no photo has
                        // been uploaded it is sent as null.
                        HttpGetMessage.getInstance().saveVcard(address, photoUrl, people, code, 1, 0, 0, 0, 1, govCode, "", title, phone, city, 1, userId, name, list, new ModelCallback<MsgBean>() {
                            @Override
                            public void onSuccess(MsgBean saveBean) {
                                // After the card is saved, account info is fetched to decide
                                // whether to show the trial screen.
                                HttpGetMessage.getInstance().info(new ModelCallback<InfoBean>() {
                                    @Override
                                    public void onSuccess(InfoBean bean) {
                                        ToastUtil.toastShortMessage("电子名片创建成功");
                                        // When isTrial is false, TrailActivity opens with the end
                                        // date and day count from the response before this page
                                        // closes.
                                        if (!bean.getData().isTrial()) {
                                            Intent intenti = new Intent(CreateGovCardActivity.this, TrailActivity.class);
                                            intenti.putExtra("time", bean.getData().getEndDate());
                                            intenti.putExtra("day", bean.getData().getDay());
                                            CreateGovCardActivity.this.startActivity(intenti);
                                        }
                                        // The card already exists at this point, so every info
                                        // outcome (success, error or failure) closes
                                        // OrganizationBeanActivity through ActivityCollector and
                                        // then finishes this activity.
                                        ActivityCollector.finish("OrganizationBeanActivity");
                                        CreateGovCardActivity.this.finish();
                                    }
                                    @Override
                                    public void onError(String message) {
                                        ToastUtil.toastLongMessage(message);
                                        ActivityCollector.finish("OrganizationBeanActivity");
                                        CreateGovCardActivity.this.finish();
                                    }

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        ToastUtil.toastLongMessage(errorMsg);
                                        ActivityCollector.finish("OrganizationBeanActivity");
                                        CreateGovCardActivity.this.finish();
                                    }
                                });
                            }
                            // Errors from saveVcard only show a toast and leave the page open with
                            // its input, so the user can tap save again.
                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                            }
                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                            }
                        });
                    }
                    @Override
                    public void onError(String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                    }
                });
            }
        });
        // The stored phone is set before the phone TextWatcher is attached further down, so this
        // prefill does not trigger the phone validation or its error views.
        phoneEdit.setText(userPhone);

        //选择图片事件
        RxViewUtil.RxViewOnclick(photoView, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The bottom sheet inflates photo_dialog and wires its three buttons; both the
                // camera and gallery options dismiss the sheet before doing anything else.
                View view = getLayoutInflater().inflate(R.layout.photo_dialog, null, false);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CreateGovCardActivity.this,R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                Button camera = view.findViewById(R.id.photo_take);
                Button picture = view.findViewById(R.id.photo_book);
                Button close = view.findViewById(R.id.photo_close);
                RxViewUtil.RxViewOnclick(camera, () -> {
                    bottomSheetDialog.dismiss();
                    // With camera permission already granted, the capture starts immediately.
                    if (ContextCompat.checkSelfPermission(CreateGovCardActivity.this, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED) {
                        takePhoto();
                    } else {
                        // Without permission, control passes to PermissionPageUtils with a label
                        // and purpose. The runtime request is made only from its Success callback,
                        // and a denial there calls the overload that takes no callback.
                        PermissionPageUtils.jumpPermissionPage(CreateGovCardActivity.this, "相机", "用于拍摄照片", new PermissionPageUtils.Success() {
                            @Override
                            public void getOk() {
                                new com.tbruyelle.rxpermissions2.RxPermissions(CreateGovCardActivity.this).
                                        request(Manifest.permission.CAMERA).
                                        subscribe(b -> {
                                            if (b) {
                                                takePhoto();
                                            } else {
                                                PermissionPageUtils.jumpPermissionPage(CreateGovCardActivity.this, "相机", "用于拍摄照片");
                                            }
                                        });
                            }
                        });
                    }
                });
                RxViewUtil.RxViewOnclick(picture, () -> {
                    bottomSheetDialog.dismiss();
                    if (ContextCompat.checkSelfPermission(CreateGovCardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED) {
                        Intent intentP = new Intent(Intent.ACTION_PICK);
                        intentP.setType("image/*");
                        // 从相册选择图片
                        startActivityForResult(intentP, 2);
                    } else {
                        PermissionPageUtils.jumpPermissionPage(CreateGovCardActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                            @Override
                            public void getOk() {
                                new com.tbruyelle.rxpermissions2.RxPermissions(CreateGovCardActivity.this).
                                        request(Manifest.permission.READ_EXTERNAL_STORAGE).
                                        subscribe(b -> {
                                            if (b) {
                                                Intent intentP = new Intent(Intent.ACTION_PICK);
                                                intentP.setType("image/*");
                                                startActivityForResult(intentP, 2);
                                            } else {
                                                PermissionPageUtils.jumpPermissionPage(CreateGovCardActivity.this, "存储", "用于存储图片");
                                            }
                                        });
                            }
                        });
                    }
                });
                RxViewUtil.RxViewOnclick(close, bottomSheetDialog::dismiss);
            }
        });

        // Each edit to the email field re-runs checkEmail, so its error view follows the text as
        // it is typed, including hiding when the field is cleared.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String email = codeEdit.getText().toString().trim();
                if (!checkEmail(email)) {
                    emailErrorView.setVisibility(View.VISIBLE);
                }else {
                    emailErrorView.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Shows the name-required error whenever the trimmed name becomes empty and hides it as
        // soon as any non-space character appears.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = nameEdit.getText().toString().trim();
                if (name.equals("")) {
                    nameErrorView.setVisibility(View.VISIBLE);
                }else {
                    nameErrorView.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Same phone logic as the save handler: empty shows the required error, while a non-empty
        // value shows or hides the format error according to checkPhone.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = phoneEdit.getText().toString().trim();
                if (phone.equals("")) {
                    phoneNumErrorView.setVisibility(View.GONE);
                    phoneErrorView.setVisibility(View.VISIBLE);
                }else {
                    if (!checkPhone(phone)) {
                        phoneNumErrorView.setVisibility(View.VISIBLE);
                    }else {
                        phoneNumErrorView.setVisibility(View.GONE);
                    }
                    phoneErrorView.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // On losing focus the name check runs again, which catches a field that was focused and
        // left without ever being edited.
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                 if (!hasFocus) {
                     String name = nameEdit.getText().toString().trim();
                     String phone = phoneEdit.getText().toString().trim();
                     if (name.equals("")) {
                         nameErrorView.setVisibility(View.VISIBLE);
                     }else {
                         nameErrorView.setVisibility(View.GONE);
                     }
                     String titles = govCodeView.getText().toString().trim();
                 }
            }
        });
        // On losing focus the phone checks run again with the same two-error rule as the
        // TextWatcher.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String name = nameEdit.getText().toString().trim();
                    String phone = phoneEdit.getText().toString().trim();
                    if (phone.equals("")) {
                        phoneNumErrorView.setVisibility(View.GONE);
                        phoneErrorView.setVisibility(View.VISIBLE);
                    }else {
                        if (!checkPhone(phone)) {
                            phoneNumErrorView.setVisibility(View.VISIBLE);
                        }else {
                            phoneNumErrorView.setVisibility(View.GONE);
                        }
                        phoneErrorView.setVisibility(View.GONE);
                    }
                    String title = govCodeView.getText().toString().trim();
                }
            }
        });
        // On losing focus the optional-email check runs again.
        codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String email = codeEdit.getText().toString().trim();
                    if (!checkEmail(email)) {
                        emailErrorView.setVisibility(View.VISIBLE);
                    }else {
                        emailErrorView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //拍照文件名
    private String photoFileName = "";
    private final String imageDir = "image";
    /**
     * Bound to the back button in initEvents; it only finishes the activity, with no result set.
     */
    private void closePage() {
        finish();
    }

    /**
     * Link returned by uploadImage; it is also loaded into photoView with Glide and sent as the
     * card photo by saveVcard.
     */
    private String photoUrl;

    /**
     * Launches the camera so it writes a full-size image into an app-specific file. The file name
     * goes into photoFileName so onActivityResult can rebuild the same path, since the camera
     * returns no data for EXTRA_OUTPUT captures.
     */
    private void takePhoto() {
        // A millisecond timestamp keeps each capture's file name distinct, for example
        // 1700000000000.jpg.
        photoFileName = System.currentTimeMillis()+".jpg";
        String state = Environment.getExternalStorageState();// 判断是否有存储卡

        // The camera path runs only when external storage reports MEDIA_MOUNTED; any other state
        // shows a toast and opens no camera.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            try {
                File appFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // getExternalFilesDir is app-specific storage, so writing the image subdirectory
                // needs no storage permission on current platform versions.
                File file = new File(appFilesDir.getAbsolutePath() + "/" + "image" + "/");
                if (!file.exists()) {
                    file.mkdirs(); //创建文件目录
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File imageStorageDir = new File(file, photoFileName);

                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", imageStorageDir);
                } else {
                    uri = Uri.fromFile(imageStorageDir);
                }
                // Asks the camera app for landscape orientation; camera apps are free to ignore
                // this extra.
                intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
            } catch (ActivityNotFoundException e) {
                ToastUtil.toastLongMessage("没有找到储存目录");
            }

        } else {
            ToastUtil.toastLongMessage("没有储存卡");
        }
    }

    /**
     * Compresses the cropped image at compressedPhotoFile with Luban and uploads it. A successful
     * upload stores the link in photoUrl and shows it in photoView; it is called only after a crop
     * result (request 3).
     */
    private void compressAndUploadImage() {
        top.zibin.luban.Luban.with(this)
                .load(compressedPhotoFile)
                .ignoreBy(100)
                .filter(new top.zibin.luban.CompressionPredicate() {                                 // 跳过空路径和gif图片
                    @Override
                    public boolean apply(String filePath) {
                        if (TextUtils.isEmpty(filePath)) {
                            return false;
                        } else {
                            return !filePath.toLowerCase().endsWith(".gif");
                        }
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file. Upload errors show a toast and leave
                        // photoUrl as it was, so an earlier photo stays in use.
                        HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean bean) {
                                photoUrl = bean.getData().getLink();
                                Glide.with(CreateGovCardActivity.this)
                                        .load(photoUrl)
                                        .into(photoView);
                            }
                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                            }
                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                            }
                        });
                    }
                    @Override
                    public void onStart() {}
                    @Override
                    public void onError(Throwable e) {
                        HttpGetMessage.getInstance().uploadImage(compressedPhotoFile, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean bean) {
                                photoUrl = bean.getData().getLink();
                                Glide.with(CreateGovCardActivity.this)
                                        .load(photoUrl)
                                        .into(photoView);
                            }
                            @Override
                            public void onError(String message) {
                                ToastUtil.toastLongMessage(message);
                            }
                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                            }
                        });
                    }
                }).launch();
    }

    private boolean checkEmail(String input) {
        if (input.equals("")) {
            return true;
        }
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

    /**
     * Accepts exactly 11 digits that start with 1 followed by 3–9. "13812345678" passes;
     * "12812345678" fails on the second digit, and the 10-digit "1381234567" fails on length.
     */
    private boolean checkPhone(String input) {
        if (Pattern.matches("^1[3-9]\\d{9}$", input)) {
            return true;
        }
        return false;
    }

    /**
     * Left empty; this activity reads its extras directly in initEvents instead.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    /**
     * Two independent stages run in order: the government-search block for 202, then a switch over
     * RESULT_OK for the image request codes 1, 2 and 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result is used only when it carries data and RESULT_OK; a cancelled search
        // keeps the previous government and module JSON.
        if (requestCode == 202 && resultCode == RESULT_OK && data != null) {
            //获取机构名称
            govName = data.getStringExtra("govname");
            //获取政府代码
            govCode = data.getStringExtra("govcode");
            //获取areaCode
            areaCode = data.getStringExtra("areaCode");
            govNameView.setText(govName);
            govNameView.setTextColor(getResources().getColor(R.color.black));
            String titles = govCodeView.getText().toString().trim();
            String name = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();

            // With no areaCode the chosen name is still shown, but the region lookup is skipped
            // and the module JSON fields keep their earlier values.
            if (TextUtils.isEmpty(areaCode)){
                return;
            }
            HttpGetMessage.getInstance().regiobase(areaCode, new ModelCallback<RegiobaseBean>() {
                @Override
                public void onSuccess(RegiobaseBean bean) {
                    RegiobaseBean.DataBean dataBean = bean.getData();
                    String string = new String();
                    Gson gson = new Gson();
                    //地址
                    if (!TextUtils.isEmpty(dataBean.getRegionFullname())) {
                        addressEdit.setText(dataBean.getRegionFullname());
                    }
                    Type listType = new TypeToken<List<RegiobaseBean.Bean>>(){}.getType();
                    List<RegiobaseBean.Bean> strings = gson.fromJson(dataBean.getWellKnownCom(), listType);
                    if (strings == null) {
                        strings = new ArrayList<>();
                    }
                    // Same comma join as in initEvents: two names X and Y give "X,Y".
                    for (int j = 0; j < strings.size(); j++) {
                        if (j==strings.size()-1){
                            string+=strings.get(j).getCompany_name();
                        }else{
                            string+=strings.get(j).getCompany_name()+",";
                        }
                    }
                    RegiobaseBean.DataBean dataBean1 = new RegiobaseBean.DataBean(dataBean.getRegionId(), dataBean.getRegionName(), dataBean.getRegionFullname(), dataBean.getRegionArea(),
                            dataBean.getGdp(), dataBean.getPopulationAmt(), dataBean.getAirportNames(), dataBean.getTrainStations(), dataBean.getScenicSpots(), dataBean.getHistoricalFigures(),
                            dataBean.getLocalSpecialty(), dataBean.getHonoraryTitle(), dataBean.getHistoricalFigures(), string);
                    JSON jsonString = JSON.parseObject(JSON.toJSONString(dataBean1));
                    //区域概况
                    areaJson = jsonString.toJSONString();
                    List<RegiobaseBean.DataBean.Pic> videosIntro = new ArrayList<>();
                    //视频json
                    if (bean.getData().getVideo()!=null) {
                        for (int i = 0; i < bean.getData().getVideo().size(); i++) {
                            videosIntro.add(new RegiobaseBean.DataBean.Pic(bean.getData().getVideo().get(i), i+""));
                        }
                        videoJson = JSON.toJSONString(videosIntro);
                    }
                    //图片json
                    if (bean.getData().getPic()!=null) {
                        List<RegiobaseBean.DataBean.Pic> pics = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getPic().size(); i++) {
                            pics.add(new RegiobaseBean.DataBean.Pic(bean.getData().getPic().get(i), i+""));
                        }
                        picJson = JSON.toJSONString(pics);
                    }
                }
                @Override
                public void onError(String message) {
                }

                @Override
                public void onFailure(String errorMsg) {
                }
            });

        }

        // Only RESULT_OK is handled, so cancelled camera, gallery or crop results leave the photo
        // state unchanged.
        switch (resultCode) {
            // 如果返回码是可以用
            case Activity.RESULT_OK:
                // 裁剪完成
                if (requestCode == 3) {
                    compressAndUploadImage();
                }
                // Rebuilds the capture path from photoFileName, the name takePhoto gave the
                // camera, so this branch relies on takePhoto having run in this instance.
                if (requestCode == PHOTO_REQUEST_TAKEPHOTO) {
                    File appFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File file = new File(appFilesDir.getAbsolutePath() + "/" + "image" + "/");
                    if (!file.exists()) {
                        file.mkdirs(); //创建文件目录
                    }
                    // photoFile gets the full path of the captured image inside the image
                    // subdirectory.
                    photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "image" + "/" + photoFileName);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", photoFile);
                    } else {
                        uri = Uri.fromFile(photoFile);
                    }
                    // The crop output sits in the same directory, with an "s" prefix added to the
                    // capture name; for 1700000000000.jpg it becomes s1700000000000.jpg.
                    compressedPhotoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "image" + "/" + "s"+photoFileName);
                    // 大于8MB不上传
                    if (FileSizeUtil.getFileOrFilesSize(photoFile.getAbsolutePath(),3)>8) {
                        ToastUtil.toastLongMessage("上传照片体积过大!");
                        return;
                    }
                    Uri uri1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri1 = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", compressedPhotoFile);
                    } else {
                        uri1 = Uri.fromFile(compressedPhotoFile);
                    }
                    // Starts the crop from the captured image into compressedPhotoFile, passing 1,
                    // 1, 300, 300 and the code 3 that the request-3 branch above handles.
                    ImageCropUtil.startCrop(this, uri, uri1, 1, 1, 300, 300, 3, true);
                } else if (requestCode == 2){
                    // The gallery content URI is resolved through the DATA column to a file path,
                    // used only for the size check. If the cursor is null or empty, actualPath
                    // stays null, the size check is skipped, and the crop still runs on the
                    // content URI.
                    Uri uri = data.getData();
                    Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    // 文件的实际路径
                    String actualPath = null;
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        actualPath = cursor.getString(column_index);
                    }
                    File imageFile = actualPath != null ? new File(actualPath) : null;
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "image" + "/");
                    if (!file.exists()) {
                        file.mkdirs(); //创建文件目录
                    }
                    // Gallery crops get a fresh "s"-prefixed timestamp name, since photoFileName
                    // belongs to the camera path.
                    compressedPhotoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + "image" + "/" + "s"+System.currentTimeMillis()+".jpg");
                    if (imageFile != null && FileSizeUtil.getFileOrFilesSize(imageFile.getAbsolutePath(),3)>8) {
                        ToastUtil.toastLongMessage("上传照片体积过大!");
                        return;
                    }
                    Uri uri1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri1 = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", compressedPhotoFile);
                    } else {
                        uri1 = Uri.fromFile(compressedPhotoFile);
                    }
                    // Same crop call as the camera branch; its result comes back as request 3 and
                    // is compressed and uploaded from compressedPhotoFile.
                    ImageCropUtil.startCrop(this, uri, uri1, 1, 1, 300, 300, 3, true);
                }
                break;
        }
    }
}
