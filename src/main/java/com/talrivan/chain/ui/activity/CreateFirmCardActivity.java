/*
 * Builds and saves a company business card: the user picks a company, fills in contact fields and
 * can attach a cropped photo. Picking a company, from an intent extra or from the search screen's
 * result, fetches its details and fills the shared tag fields, which the save button later sends
 * as card modules. The photo path is a chain of activity results: camera (code 1) or gallery (code
 * 2) leads to a crop whose result comes back as code 3, and code 3 compresses and uploads the crop
 * to set imageUrl. Saving runs three requests in order, initGroupByCategory, then saveVcard, then
 * info, each started only from the previous one's success callback.
 */
package com.talrivan.chain.ui.activity;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.InfoBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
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
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import top.zibin.luban.OnCompressListener;

/**
 * The screen's state lives in fields that the listeners and the result callbacks share, so all of
 * them read and write the same values.
 */
public class CreateFirmCardActivity extends BaseActivity {
    private ViewGroup topLayout;
    private TextView topTitle;
    private ImageView topReturn;
    private Button cardSaveButton;
    private ImageView updateImage;
    private EditText firmNameInput;
    private EditText firmAddressInput;
    private EditText firmPhoneInput;
    private EditText firmCodeInput;
    private EditText firmPeopleInput;
    private EditText firmCityInput;
    private TextView firmNameView;
    private TextView firmCodeView;
    /**
     * Stays null until a company id arrives as an intent extra or from the search result; saving
     * is blocked while it is null.
     */
    private String companyId;
    /**
     * Set only after the camera returns, from photoFileName, and used as the crop source.
     */
    private File photoFile;
    /**
     * Set by takePhoto before the camera starts and read again when the camera result arrives;
     * both steps must use the same name to find the photo.
     */
    private String photoFileName = "";
    /**
     * Crop output file; it is set when the crop is launched and later read by pickAndUploadImage,
     * so the crop must always be launched before the upload.
     */
    private File cropFile;
    /**
     * Link returned by the image upload and sent with the card; it stays null if no photo was
     * uploaded.
     */
    private String imageUrl;
    private TextView errorName;
    private TextView errorPhone;
    private TextView errorPhoneFormat;
    private TextView errorEmail;
    private TextView errorFirm;
    private ConstraintLayout sgsCodeLayout;

    //公司信息
    String companyInfoJson = "";
    /**
     * Each tag field holds a JSON-style array string built by formatTags, or the raw business
     * scope, and stays "" until a company's details load.
     */
    String industryLayoutTags = "";
    String qualificationTags = "";
    String techFieldTags = "";
    String serviceAndProductTags = "";
    String businessScope = "";

    //拍照requestCode
    private final int cameraRequestCode = 1;
    /**
     * Sub-folder under the app's external pictures folder that holds both the camera photo and the
     * crop output.
     */
    private final String imageDirName = "image";

    /**
     * Looks up the views; it must run before initEvents, which attaches listeners to these fields.
     */
    @Override
    public void initViews() {
        topLayout = findViewById(R.id.top_layout);
        topTitle = findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);
        cardSaveButton = findViewById(R.id.card_save);
        updateImage = findViewById(R.id.update_img);
        firmCodeView = findViewById(R.id.firm_code_value);
        firmNameInput = findViewById(R.id.firm_name_value);
        firmPeopleInput = findViewById(R.id.firm_people_value);
        firmCityInput = findViewById(R.id.firm_city_value);
        firmAddressInput = findViewById(R.id.firm_add_values);
        firmPhoneInput = findViewById(R.id.firm_phone_values);
        firmCodeInput = findViewById(R.id.firm_code_values);
        errorFirm = findViewById(R.id.erro_firm);
        // Filters go on five of the inputs; the address input gets none.
        InputValidator.applyInputFilters(firmNameInput);
        InputValidator.applyInputFilters(firmPeopleInput);
        InputValidator.applyInputFilters(firmCodeInput);
        InputValidator.applyInputFilters(firmPhoneInput);
        InputValidator.applyInputFilters(firmCityInput);
        errorName=  findViewById(R.id.erro_name);
        errorPhone=  findViewById(R.id.erro_phone);
        errorPhoneFormat=  findViewById(R.id.erro_phonen);
        errorEmail=  findViewById(R.id.erro_email);
        sgsCodeLayout = findViewById(R.id.sgs_code_layout);
        // Uses the same id as firmCodeView, so both fields point at one view: text set through
        // firmNameView is what the save check reads through firmCodeView.
        firmNameView = findViewById(R.id.firm_code_value);
    }

    /**
     * Wires every listener and starts the company load when an id was passed; all checks on screen
     * and the save flow are set up here.
     */
    @Override
    public void initEvents() {
        intervalTop(topLayout);
        RxViewUtil.RxViewOnclick(topReturn, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                closeActivity();
            }
        });
        // A passed company name fills the company view right away so the user sees it before the
        // detail request returns.
        String companyName = getIntent().getStringExtra("companyName");
        if (companyName!=null){
            firmNameView.setText(companyName);
            firmNameView.setTextColor(getResources().getColor(R.color.black));
        }
        // With a company id, details are fetched at once; without one, the user must pick a
        // company through the search row before saving.
        String companyIdString = getIntent().getStringExtra("companyId");
        if (companyIdString!=null){
            companyId = companyIdString;
            HttpGetMessage.getInstance().getCompanyInfoByCompanyIds(companyId, new ModelCallback<CompanyInfoByCompanyIdsBean>() {
                @Override
                public void onSuccess(CompanyInfoByCompanyIdsBean bean) {
                    firmNameView.setText(bean.getData().getCompanyName());
                    firmNameView.setTextColor(getResources().getColor(R.color.black));
                    firmAddressInput.setText(bean.getData().getRegAddr());
                    String firmCodeViewText = firmCodeView.getText().toString().trim();
                    String firmNameInputText = firmNameInput.getText().toString().trim();
                    String firmPhoneInputText = firmPhoneInput.getText().toString().trim();
                    // The whole data object is serialized and later sent unchanged as the content
                    // of the first card module.
                    companyInfoJson = JSON.toJSONString(bean.getData());
                    //产业布局
                    List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industrLayoutList = bean.getData().getIndustrLayoutList();
                    // Names are joined with commas and then re-split by formatTags; for names A
                    // and B the string becomes "A,B" and then ["A","B"], while a name that itself
                    // contains a comma ends up as two tags.
                    if (industrLayoutList!=null){
                        industryLayoutTags = "";
                        for (int i = 0; i< industrLayoutList.size(); i++){
                            if (i==industrLayoutList.size()-1){
                                industryLayoutTags = industryLayoutTags + industrLayoutList.get(i).getIndustryName();
                            }else {
                                industryLayoutTags = industryLayoutTags + industrLayoutList.get(i).getIndustryName() + ",";
                            }
                        }
                        // An empty list gives "" here, and formatTags("") returns [""], so the
                        // module then holds one empty tag.
                        industryLayoutTags = formatTags(industryLayoutTags);
                    }
                    //资质证书
                    String qualificationTags = bean.getData().getQualificationTags();
                    if (qualificationTags!=null&&!qualificationTags.equals("")){
                        CreateFirmCardActivity.this.qualificationTags = formatTags(qualificationTags);
                    }
                    //技术领域
                    String techFieldTags = bean.getData().getTechFieldTags();
                    if (techFieldTags!=null&&!techFieldTags.equals("")){
                        CreateFirmCardActivity.this.techFieldTags = formatTags(techFieldTags);
                    }
                    //产品与服务
                    String serviceAndProductTags = bean.getData().getServiceAndProductTags();
                    if (serviceAndProductTags!=null){
                        if (!TextUtils.isEmpty(serviceAndProductTags)){
                            CreateFirmCardActivity.this.serviceAndProductTags = formatTags(serviceAndProductTags);
                        }
                    }
                    //业务范围
                    String businessScope = bean.getData().getBusinessScope();
                    if (businessScope!=null){
                        if (!TextUtils.isEmpty(businessScope)){
                            CreateFirmCardActivity.this.businessScope = businessScope;
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtil.toastLongMessage(error);
                }

                @Override
                public void onFailure(String errorInfo) {
                    ToastUtil.toastLongMessage(errorInfo);
                }
            });
        }

        // The search screen reports the chosen company back through request code 202, handled at
        // the top of onActivityResult.
        RxViewUtil.RxViewOnclick(sgsCodeLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                startActivityForResult(new Intent(CreateFirmCardActivity.this,SearchFirmsActivity.class),202);
            }
        });

        // Read once here and written into the phone input further down, after the save listener is
        // set.
        String phone = ShareUtils.getString(this, ConstantUtil.USER_PHONE, "");
        // Checks every field, shows or hides each error label, and sends the requests only when
        // all checks pass.
        RxViewUtil.RxViewOnclick(cardSaveButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //手机号码
                String userPhone = firmPhoneInput.getText().toString().trim();
                // An empty phone shows the missing label; a non-empty one shows the format label
                // only when isPhoneValid fails, so at most one of the two labels is visible.
                if (userPhone.equals("")){
                    errorPhoneFormat.setVisibility(View.GONE);
                    errorPhone.setVisibility(View.VISIBLE);
                }else {
                    if(!isPhoneValid(userPhone)){
                        errorPhoneFormat.setVisibility(View.VISIBLE);
                    }else {
                        errorPhoneFormat.setVisibility(View.GONE);
                    }
                    errorPhone.setVisibility(View.GONE);
                }
                //邮箱
                String emailInput = firmCodeInput.getText().toString().trim();
                // An empty email passes, because isEmailValid returns true for "".
                if (!isEmailValid(emailInput)){
                    errorEmail.setVisibility(View.VISIBLE);
                }else {
                    errorEmail.setVisibility(View.GONE);
                }
                //姓名
                String firmNameInputText = firmNameInput.getText().toString().trim();
                if (firmNameInputText.equals("")){
                    errorName.setVisibility(View.VISIBLE);
                }else {
                    errorName.setVisibility(View.GONE);
                }
                //企业
                String firmCodeViewText = firmCodeView.getText().toString().trim();
                // The view still showing its placeholder text, or no company id, counts as no
                // company; this label is only shown here and is hidden again in onActivityResult
                // once an id comes back.
                if (firmCodeViewText.equals("请添加企业名称")||companyId==null){
                    errorFirm.setVisibility(View.VISIBLE);
                }
                // Repeats the checks above as one condition so the requests start only when every
                // label would be hidden.
                if (!userPhone.equals("") && isPhoneValid(userPhone) && isEmailValid(emailInput) && !firmNameInputText.equals("")&&!firmCodeViewText.equals("请添加企业名称")&&companyId!=null){
                    String category = getIntent().getStringExtra("category");
                    // The card is saved only from inside this callback's success, so a failed
                    // first request stops the flow with just a toast.
                    HttpGetMessage.getInstance().initGroupByCategory("3", new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean bean) {
                            String user_phone = ShareUtils.getString(CreateFirmCardActivity.this, ConstantUtil.USER_PHONE, "");
                            // The value stored under USER_ID goes into the email argument, while
                            // the typed email text is sent as userLabel.
                            String email = ShareUtils.getString(CreateFirmCardActivity.this, ConstantUtil.USER_ID, "");
                            String address = firmAddressInput.getText().toString().trim();
                            String people = firmPeopleInput.getText().toString().trim();
                            String userLabel = firmCodeInput.getText().toString().trim();
                            String city = firmCityInput.getText().toString().trim();
                            String name = firmNameInput.getText().toString().trim();
                            String firm = firmCodeView.getText().toString().trim();
                            // Modules built from the loaded company come first, each carrying the
                            // content that was computed when the details arrived.
                            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleDTOList = new ArrayList<>();
                            // 创建新模块并添加到列表中
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("公司信息", 2, companyInfoJson, 1, 2, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产业布局", 6, industryLayoutTags, 1, 3, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("资质榜单", 7, qualificationTags, 1, 4, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("技术领域", 8, techFieldTags, 1, 5, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产品与服务", 9, serviceAndProductTags, 1, 6, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("业务范围", 10, businessScope, 1, 7, 0, null));

                            // These modules are sent with empty content.
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("兼职任务", 1, "", 1, 1, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产品列表", 11, "", 1, 8, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("主要客户/合作伙伴", 12, "", 1, 9, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("荣誉/资质", 13, "", 1, 10, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("股票行情", 17, "", 1, 17, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("相关动态", 14, "", 1, 11, 0, null));
                            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态", 16, "", 1, 16, 0, null));
                            // The phone sent is the typed value checked above, and companyId is
                            // known to be non-null at this point.
                            HttpGetMessage.getInstance().saveVcard(address, imageUrl, people, userLabel, 1, 0, 0, 0, 1, companyId, "", firm, userPhone, city, 2, email, name, vcardModuleDTOList, new ModelCallback<MsgBean>() {
                                @Override
                                public void onSuccess(MsgBean bean) {
                                    // After the save succeeds, account info decides whether a
                                    // follow-up screen opens.
                                    HttpGetMessage.getInstance().info(new ModelCallback<InfoBean>() {
                                        @Override
                                        public void onSuccess(InfoBean bean) {
                                            ToastUtil.toastShortMessage("电子名片创建成功");
                                            // When isTrial() is false, the end date and day count
                                            // are passed to TrailActivity before this screen
                                            // closes.
                                            if (!bean.getData().isTrial()){
                                                Intent intent = new Intent(CreateFirmCardActivity.this, TrailActivity.class);
                                                intent.putExtra("time",bean.getData().getEndDate());
                                                intent.putExtra("day",bean.getData().getDay());
                                                startActivity(intent);
                                            }
                                            // The organization screen and this one are closed on
                                            // success and on both error paths, because the card
                                            // has already been saved.
                                            ActivityCollector.finish("OrganizationBeanActivity");
                                            finish();
                                        }
                                        @Override
                                        public void onError(String error) {
                                            ToastUtil.toastLongMessage(error);
                                            ActivityCollector.finish("OrganizationBeanActivity");
                                            finish();
                                        }
                                        @Override
                                        public void onFailure(String errorInfo) {
                                            ToastUtil.toastLongMessage(errorInfo);
                                            ActivityCollector.finish("OrganizationBeanActivity");
                                            finish();
                                        }
                                    });
                                }
                                @Override
                                public void onError(String error) {
                                    ToastUtil.toastLongMessage(error);
                                }
                                @Override
                                public void onFailure(String errorInfo) {
                                    ToastUtil.toastLongMessage(errorInfo);
                                }
                            });
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.toastLongMessage(error);
                        }

                        @Override
                        public void onFailure(String errorInfo) {
                            ToastUtil.toastLongMessage(errorInfo);
                        }
                    });

                }
            }
        });

        firmPhoneInput.setText(phone);

        // Each tap inflates a new bottom sheet offering camera, gallery or cancel; each button
        // dismisses it first.
        RxViewUtil.RxViewOnclick(updateImage, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                //模态对话框
                View view = getLayoutInflater().inflate(R.layout.photo_dialog,null,false);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CreateFirmCardActivity.this,R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(view);
                bottomSheetDialog.show();
                Button btnTake = view.findViewById(R.id.photo_take);
                Button btnBook = view.findViewById(R.id.photo_book);
                Button btnClose = view.findViewById(R.id.photo_close);
                RxViewUtil.RxViewOnclick(btnTake, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        bottomSheetDialog.dismiss();
                        //拍照
                        if (ContextCompat.checkSelfPermission(CreateFirmCardActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                            takePhoto();
                        }else {
                            PermissionPageUtils.jumpPermissionPage(CreateFirmCardActivity.this,"相机","用于拍摄照片",new PermissionPageUtils.Success(){
                                @Override
                                public void getOk() {
                                    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(CreateFirmCardActivity.this);
                                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted->{
                                        if (granted){
                                            takePhoto();
                                        }else {
                                            PermissionPageUtils.jumpPermissionPage(CreateFirmCardActivity.this,"相机","用于拍摄照片");
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                RxViewUtil.RxViewOnclick(btnBook, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        bottomSheetDialog.dismiss();
                        //从相册选择
                        if (ContextCompat.checkSelfPermission(CreateFirmCardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            Intent intent = new Intent(Intent.ACTION_PICK,null);
                            intent.setType("image/*");
                            startActivityForResult(intent, 2);
                        }else {
                            PermissionPageUtils.jumpPermissionPage(CreateFirmCardActivity.this,"存储","用于存储图片",new  PermissionPageUtils.Success(){
                                @Override
                                public void getOk() {
                                    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(CreateFirmCardActivity.this);
                                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted->{
                                        if (granted){
                                            Intent intent = new Intent(Intent.ACTION_PICK,null);
                                            intent.setType("image/*");
                                            startActivityForResult(intent, 2);
                                        }else {
                                            PermissionPageUtils.jumpPermissionPage(CreateFirmCardActivity.this,"存储","用于存储图片");
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
                RxViewUtil.RxViewOnclick(btnClose, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });

        //输入框校验
        firmNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Checks the name on every keystroke, so the error label clears as soon as a non-blank
            // character is typed.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //姓名
                String firmNameInputText = firmNameInput.getText().toString().trim();
                if (firmNameInputText.equals("")){
                    errorName.setVisibility(View.VISIBLE);
                }else {
                    errorName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Repeats the name check when the field loses focus, catching a field left blank without
        // typing.
        firmNameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                String firmNameInputText = firmNameInput.getText().toString().trim();
                String firmPhoneInputText = firmPhoneInput.getText().toString().trim();
                //姓名
                if (firmNameInputText.equals("")){
                    errorName.setVisibility(View.VISIBLE);
                }else {
                    errorName.setVisibility(View.GONE);
                }
                //企业
                String firmCodeViewText = firmCodeView.getText().toString().trim();

            }
        });

        // This watcher is added after the phone input was pre-filled, so pre-filling does not
        // trigger the check; from here on each change re-runs the same two-label logic as the save
        // button.
        firmPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phoneInput = firmPhoneInput.getText().toString().trim();
                if (phoneInput.equals("")){
                    errorPhoneFormat.setVisibility(View.GONE);
                    errorPhone.setVisibility(View.VISIBLE);
                }else {
                    if (!isPhoneValid(phoneInput)){
                        errorPhoneFormat.setVisibility(View.VISIBLE);
                    }else {
                        errorPhoneFormat.setVisibility(View.GONE);
                    }
                    errorPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Re-checks the email on each change; clearing the field hides the label, since an empty
        // email counts as valid.
        firmCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //邮箱
                String emailInput = firmCodeInput.getText().toString().trim();
                if (!isEmailValid(emailInput)){
                    errorEmail.setVisibility(View.VISIBLE);
                }else {
                    errorEmail.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The same phone check runs when the field loses focus.
        firmPhoneInput.setOnFocusChangeListener((v, hasFocus) -> {
            //手机号码
            if (!hasFocus){
                String firmNameInputText = firmNameInput.getText().toString().trim();
                String firmPhoneInputText = firmPhoneInput.getText().toString().trim();
                if (firmPhoneInputText.equals("")){
                    errorPhoneFormat.setVisibility(View.GONE);
                    errorPhone.setVisibility(View.VISIBLE);
                }else {
                    if (!isPhoneValid(firmPhoneInputText)){
                        errorPhoneFormat.setVisibility(View.VISIBLE);
                    }else {
                        errorPhoneFormat.setVisibility(View.GONE);
                    }
                    errorPhone.setVisibility(View.GONE);
                }
                //企业
                String firmCodeViewText = firmCodeView.getText().toString().trim();
            }
        });

        // The same email check runs when the field loses focus.
        firmCodeInput.setOnFocusChangeListener((v, hasFocus) -> {
            //邮箱
            if (!hasFocus){
                String emailInput = firmCodeInput.getText().toString().trim();
                if (!isEmailValid(emailInput)){
                    errorEmail.setVisibility(View.VISIBLE);
                }else {
                    errorEmail.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Closes this screen only; nothing is saved.
     */
    private void closeActivity() {
        finish();
    }


    /**
     * 压缩并上传裁剪后的图片
     */
    private void pickAndUploadImage() {
        // Compresses cropFile and uploads the result; it expects the crop to have already written
        // cropFile, which is why it is only called from the request code 3 result.
        top.zibin.luban.Luban.with(this)
                .load(cropFile) //传入要压缩的图片
                .ignoreBy(100)
                .filter(new top.zibin.luban.CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and paths ending in .gif are skipped; the check is
                        // case-insensitive, so "A.GIF" is skipped as well.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {//压缩成功后调用，返回压缩后的图片文件
                        HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean data) {
                                imageUrl = data.getData().getLink();
                                Glide.with(CreateFirmCardActivity.this).load(imageUrl).into(updateImage);
                            }
                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                            @Override
                            public void onFailure(String errorInfo) {
                                ToastUtil.toastLongMessage(errorInfo);
                            }
                        });
                    }
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onError(Throwable e) {//压缩出错时直接上传裁剪后的原图
                        HttpGetMessage.getInstance().uploadImage(cropFile, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean data) {
                                imageUrl = data.getData().getLink();
                                Glide.with(CreateFirmCardActivity.this).load(imageUrl).into(updateImage);
                            }
                            @Override
                            public void onError(String error) {
                                ToastUtil.toastLongMessage(error);
                            }
                            @Override
                            public void onFailure(String errorInfo) {
                                ToastUtil.toastLongMessage(errorInfo);
                            }
                        });
                    }
                }).launch();
    }

    /**
     * 将逗号分隔的标签格式化为带引号的数组字符串
     */
    private String formatTags(String tags){
        // Splits on commas, wraps each part in quotes with inner quotes doubled, and joins the
        // parts with commas inside brackets; for example, a,b"c becomes ["a","b""c"].
        String[] tagArray = tags.split(",");
        StringBuilder sb = new StringBuilder();
        // String.split drops trailing empty parts, so "a,b," gives two tags, while "" gives one
        // empty part and so [""].
        for (String tag : tagArray) {
            //转义双引号
            String escapedTag = tag.replace("\"", "\"\"");
            sb.append("\"").append(escapedTag).append("\",");
        }
        // 移除最后一个额外的逗号
        if (sb.length() > 0) {
            // Removes the comma added after the last tag; the builder is never empty at this
            // point, because split always returns at least one element.
            sb.setLength(sb.length() - 1);
        }

        return "["+sb.toString()+"]";
    }

    /**
     * Email is optional: an empty string is accepted, and anything else must match the platform's
     * email pattern.
     */
    private boolean isEmailValid(String email) {
        if (email.equals("")){
            return true;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts exactly 11 digits, starting with 1 and then a digit from 3 to 9; "13812345678"
     * passes, while "12812345678" and ten-digit numbers fail.
     */
    private boolean isPhoneValid(String phone) {
        String regex = "^1[3-9]\\d{9}$";
        return Pattern.matches(regex, phone);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The file name comes from the current time and is kept in the field so the camera result
        // can find the same file.
        photoFileName = System.currentTimeMillis() + ".jpg";
        // Without mounted external storage no camera intent is sent and only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File saveDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName);
                //create it if not exist
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                //启动相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // This local file shadows the field; the field is only set when the camera result
                // arrives.
                File photoFile = new File(saveDir, photoFileName);
                Uri photoFileUri;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.N) {
                    photoFileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                } else {
                    photoFileUri = Uri.fromFile(photoFile);
                }
                //指定照片方向
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
                // The camera writes into the given URI, so its result intent carries no image and
                // the code rebuilds the path from photoFileName.
                startActivityForResult(intent, cameraRequestCode);
            } catch (ActivityNotFoundException e) {
                ToastUtil.toastLongMessage("没有找到储存目录");
            }
        } else {
            ToastUtil.toastLongMessage("没有储存卡");
        }
    }


    /**
     * Routes the results: 202 for a picked company, then, for RESULT_OK only, 3 for the finished
     * crop, 1 for the camera photo and 2 for the gallery pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 202 check does not depend on the later RESULT_OK block, and a picked company
        // replaces companyId and reloads all the company-derived fields.
        if (requestCode==202 && resultCode==RESULT_OK && data!=null){
            companyId = data.getStringExtra("companyId");
            if (companyId!=null){
                errorFirm.setVisibility(View.GONE);
            }
            // Same handling as the load in initEvents: the view, the address, the company JSON and
            // the tag fields are refreshed; tag fields for which the new company has no value keep
            // the earlier company's content.
            HttpGetMessage.getInstance().getCompanyInfoByCompanyIds(companyId, new ModelCallback<CompanyInfoByCompanyIdsBean>() {
                @Override
                public void onSuccess(CompanyInfoByCompanyIdsBean bean) {
                    firmNameView.setText(bean.getData().getCompanyName());
                    firmNameView.setTextColor(getResources().getColor(R.color.black));
                    firmAddressInput.setText(bean.getData().getRegAddr());
                    String firmCodeViewText = firmCodeView.getText().toString().trim();
                    String firmNameInputText = firmNameInput.getText().toString().trim();
                    String firmPhoneInputText = firmPhoneInput.getText().toString().trim();
                    companyInfoJson = JSON.toJSONString(bean.getData());
                    //产业布局
                    List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industrLayoutList = bean.getData().getIndustrLayoutList();
                    if (industrLayoutList!=null){
                        industryLayoutTags = "";
                        for (int i = 0; i< industrLayoutList.size(); i++){
                            if (i==industrLayoutList.size()-1){
                                industryLayoutTags = industryLayoutTags + industrLayoutList.get(i).getIndustryName();
                            }else {
                                industryLayoutTags = industryLayoutTags + industrLayoutList.get(i).getIndustryName() + ",";
                            }
                        }
                        industryLayoutTags = formatTags(industryLayoutTags);
                    }
                    //资质证书
                    String qualificationTags = bean.getData().getQualificationTags();
                    if (qualificationTags!=null&&!qualificationTags.equals("")){
                        CreateFirmCardActivity.this.qualificationTags = formatTags(qualificationTags);
                    }
                    //技术领域
                    String techFieldTags = bean.getData().getTechFieldTags();
                    if (techFieldTags!=null&&!techFieldTags.equals("")){
                        CreateFirmCardActivity.this.techFieldTags = formatTags(techFieldTags);
                    }
                    //产品与服务
                    String serviceAndProductTags = bean.getData().getServiceAndProductTags();
                    if (serviceAndProductTags!=null){
                        if (!TextUtils.isEmpty(serviceAndProductTags)){
                            CreateFirmCardActivity.this.serviceAndProductTags = formatTags(serviceAndProductTags);
                        }
                    }
                    //业务范围
                    String businessScope = bean.getData().getBusinessScope();
                    if (businessScope!=null){
                        if (!TextUtils.isEmpty(businessScope)){
                            CreateFirmCardActivity.this.businessScope = businessScope;
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtil.toastLongMessage(error);
                }

                @Override
                public void onFailure(String errorInfo) {
                    ToastUtil.toastLongMessage(errorInfo);
                }
            });
        }
        if (resultCode == RESULT_OK) {
            // The crop has finished writing cropFile, so the image can be compressed and uploaded.
            if (requestCode ==3){
                //从图片裁剪返回
                pickAndUploadImage();
            }
            // Rebuilds the photo path from photoFileName, checks its size and sends it to the
            // crop, whose result returns as code 3.
            if (requestCode == cameraRequestCode) {
                //创建需要截取的照片
                File saveDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/");
                //create it if not exist
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // The path matches the one takePhoto gave the camera: the same pictures folder,
                // sub-folder and file name.
                photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/" + photoFileName);
                Uri photoFileUri;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.N) {
                    photoFileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                } else {
                    photoFileUri = Uri.fromFile(photoFile);
                }
                // The "s" prefix keeps the crop output apart from the source photo in the same
                // folder.
                cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/s" + photoFileName);
                // A size above 8.0, in the unit selected by 3, stops here with a toast and no
                // crop.
                double fileSize = FileSizeUtil.getFileOrFilesSize(photoFile.getAbsolutePath(), 3);
                if (fileSize>8.0){
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                Uri outputUri;
                if (sdkInt >= Build.VERSION_CODES.N){
                    outputUri = androidx.core.content.FileProvider.getUriForFile(this,getPackageName() + ".fileprovider",cropFile);
                }else {
                    outputUri = Uri.fromFile(cropFile);
                }
                //裁剪结果以 requestCode 3 返回
                ImageCropUtil.cropImage(this, photoFileUri, outputUri, 1, 1, 300, 300, 3, true);
            } else if (requestCode == 2) {
                // The gallery URI is the crop source, and the path queried from it is used only
                // for the size check.
                Uri originalUri = data.getData(); // 获得图片的uri
                String[] proj = {MediaStore.Images.Media.DATA};
                // Reads the DATA column for the file path; when the cursor is null or empty, path
                // stays null.
                Cursor cursor = managedQuery(originalUri, proj, null, null,
                        null);
                String path = null;
                if (cursor != null) {
                    // 获得图片路径所在列的索引
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    // 将光标移至开头
                    if (cursor.moveToFirst()) {
                        // 最后根据索引值获取图片路径
                        path = cursor.getString(column_index);
                    }
                }
                File photoFile = path != null ? new File(path) : null;
                //创建需要截取的照片
                File saveDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/");
                //create it if not exist
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/s" + System.currentTimeMillis() + ".jpg");
                // With no path the size counts as 0, so the check passes and the crop still runs
                // from the URI.
                double fileSize = photoFile != null ? FileSizeUtil.getFileOrFilesSize(photoFile.getAbsolutePath(), 3) : 0;
                if(fileSize>8.0){
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                Uri outputUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    outputUri = androidx.core.content.FileProvider.getUriForFile(this,getPackageName() + ".fileprovider",cropFile);
                }else {
                    outputUri = Uri.fromFile(cropFile);
                }
                // Code 3 brings the crop back to the same upload branch used by the camera path.
                ImageCropUtil.cropImage(this, originalUri, outputUri, 1, 1, 300, 300, 3, true);
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        // Layout that initViews reads all its view ids from.
        return R.layout.activity_create_firmcard;
    }
}
