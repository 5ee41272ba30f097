/*
 * Collects the details for a new electronic card, checks them as the user types, when a field
 * loses focus and on save, and submits them through HttpGetMessage. Saving is a chain of three
 * requests. initGroupByCategory runs first with the category extra. saveVcard follows with the
 * form values, the uploaded image link and three fixed module entries. info then decides whether
 * to open TrailActivity. The avatar comes from the camera or the gallery, is cropped into
 * mPhotoFile1, compressed with Luban and uploaded, and the returned link is kept in imgUrl for the
 * save call. Leaving the code field asks the server for the unit type and can hand the text to the
 * government or enterprise card screen.
 */
package com.talrivan.chain.ui.activity;

import androidx.core.content.ContextCompat;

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

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.InfoBean;
import com.tencent.qcloud.tuicore.bean.IsCompanyGovBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ActivityCollector;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.ImageCropUtil;
import app.util.InputValidator;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.OnCompressListener;

public class CreateCardActivity extends BaseActivity {

    /**
     * 顶部布局容器
     */
    private ViewGroup mTop;


    private TextView mTitle;
    private ImageView mReturn;

    /**
     * 保存按钮
     */
    private Button mSave;

    /**
     * 头像
     */
    private ImageView mUpLoadPhoto;

    /**
     * 单位名称
     */
    private EditText mFirm_name_value;

    /**
     * 单位标识
     */
    private EditText mFirm_code_value;

    /**
     * 联系人
     */
    private EditText mFirm_people_value;

    /**
     * 单位所在地
     */
    private EditText mFirm_city_value;

    /**
     * 单位地址
     */
    private EditText mFirm_add_values;

    /**
     * 手机号
     */
    private EditText mFirm_phone_values;

    /**
     * 邮箱号
     */
    private EditText mFirm_code_values;

    /**
     * Shown while the trimmed name is empty and hidden otherwise, by the save handler, the name
     * TextWatcher and the name focus listener alike.
     */
    private TextView mErro_name;
    /**
     * Shown only when the trimmed phone is empty; errorPhone is hidden at the same moment, so at
     * most one of the two phone labels is visible.
     */
    private TextView mErro_phone;
    /**
     * Shown when the phone is non-empty but fails matchPhoneNumber.
     */
    private TextView errorPhone;

    /**
     * Shown when matchEmail rejects the email text; an empty email is accepted, so this stays
     * hidden for a blank field.
     */
    private TextView errorEmail;


    /**
     * Request code for the camera intent started in takePhoto; onActivityResult compares against
     * the literal 1, the gallery uses 2 and the crop result 3.
     */
    private final int CAMERA_REQUEST_CODE = 1;
    /**
     * Full-size camera output, rebuilt in onActivityResult from fileName; only its size is checked
     * before cropping.
     */
    private File mPhotoFile;
    /**
     * Crop destination, an s-prefixed name in the same image folder. uploadSelectedImage
     * compresses and uploads whatever this points to, so it has to be assigned before the crop is
     * started.
     */
    private File mPhotoFile1;

    /**
     * Subfolder under the app's external Pictures directory where camera shots and crop outputs
     * are written.
     */
    private final String IMAGE_FILE_LOCATION = "image";
    /**
     * Set by takePhoto and read back in onActivityResult for request code 1. The camera result
     * carries no path, so this field is the only link between the two calls.
     */
    private String fileName = "";

    /**
     * Link from the last successful upload; null until then and passed as it is to saveVcard, so a
     * card can be saved without a photo.
     */
    private String imgUrl;



    @Override
    public int getLayoutId() {
        return R.layout.activity_create_card;
    }

    @Override
    public void initViews() {
        mTop = findViewById(R.id.top_layout);
        mTitle = findViewById(R.id.top_title);
        mReturn = findViewById(R.id.top_return);
        mSave = findViewById(R.id.card_save);
        mUpLoadPhoto = findViewById(R.id.update_img);
        mFirm_name_value = findViewById(R.id.firm_name_value);
        mFirm_code_value = findViewById(R.id.firm_code_value);
        mFirm_people_value = findViewById(R.id.firm_people_value);
        mFirm_city_value = findViewById(R.id.firm_city_value);
        mFirm_add_values = findViewById(R.id.firm_add_values);
        mFirm_phone_values = findViewById(R.id.firm_phone_values);
        mFirm_code_values = findViewById(R.id.firm_code_values);

        // All seven text fields get the same InputValidator filters, so the values read on save
        // have already gone through them.
        InputValidator.applyInputFilters(mFirm_name_value);
        InputValidator.applyInputFilters(mFirm_code_value);
        InputValidator.applyInputFilters(mFirm_people_value);
        InputValidator.applyInputFilters(mFirm_code_values);
        InputValidator.applyInputFilters(mFirm_add_values);
        InputValidator.applyInputFilters(mFirm_phone_values);
        InputValidator.applyInputFilters(mFirm_city_value);

        mErro_name = findViewById(R.id.erro_name);
        mErro_phone = findViewById(R.id.erro_phone);
        errorPhone = findViewById(R.id.erro_phonen);
        errorEmail = findViewById(R.id.erro_email);
    }

    @Override
    public void initEvents() {

        intervalTop(mTop);

        RxViewUtil.RxViewOnclick(mReturn, this::closeActivity);

        // Stored login phone, read once here and written into the phone field further down as a
        // default.
        String phone = ShareUtils.getString(CreateCardActivity.this, ConstantUtil.USER_PHONE, "");

        // The three checks run on every press so each error label reflects the current text, and
        // the requests are sent only when all of them pass.
        RxViewUtil.RxViewOnclick(mSave, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // An empty phone shows the required label; otherwise the format label follows
                // matchPhoneNumber. For example, 13812345678 passes and 12812345678 shows the
                // format label.
                String phoneStr = mFirm_phone_values.getText().toString().trim();
                if (phoneStr.equals("")) {
                    errorPhone.setVisibility(View.GONE);
                    mErro_phone.setVisibility(View.VISIBLE);
                } else {
                    mErro_phone.setVisibility(View.GONE);
                    if (!matchPhoneNumber(phoneStr)) {
                        errorPhone.setVisibility(View.VISIBLE);
                    } else {
                        errorPhone.setVisibility(View.GONE);
                    }
                }


                // Email is optional: matchEmail accepts an empty string, so only a non-empty
                // malformed address blocks saving.
                String email = mFirm_code_values.getText().toString().trim();

                if (!matchEmail(email)) {
                    errorEmail.setVisibility(View.VISIBLE);
                } else {
                    errorEmail.setVisibility(View.GONE);
                }

                String erroName = mFirm_name_value.getText().toString().trim();
                if (erroName.equals("")) {
                    mErro_name.setVisibility(View.VISIBLE);
                } else {
                    mErro_name.setVisibility(View.GONE);
                }


                // Same conditions as the labels above; if any fails, the labels show why and no
                // request is sent.
                if (!phoneStr.equals("") && matchPhoneNumber(phoneStr) && matchEmail(email) && !erroName.equals("")) {
                    Intent intent = getIntent();

                    // Read at save time instead of in handleIntent and passed unchanged to
                    // initGroupByCategory, whose success must come before the card is stored.
                    String category = intent.getStringExtra("category");

                    HttpGetMessage.getInstance().initGroupByCategory(category, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            // Apart from phoneStr, which was captured at click time, the values
                            // are read from the fields again inside this callback. An edit made
                            // while the first request was in flight is therefore what gets saved.
                            ArrayList<SaveCardBean.VcardModuleDTOListBean> beans = new ArrayList<>();
                            ShareUtils.getString(CreateCardActivity.this, ConstantUtil.USER_PHONE, "");

                             String userId = ShareUtils.getString(CreateCardActivity.this, ConstantUtil.USER_ID, "");

                            String customerAddress = mFirm_add_values.getText().toString().trim();
                            String group = mFirm_people_value.getText().toString().trim();
                            String vcardEmail = mFirm_code_values.getText().toString().trim();

                            // The city field's text goes to saveVcard as categoryCode, the people
                            // field's as group and the code field's as orgname. The mapping is
                            // positional, so changing saveVcard's parameter order means changing
                            // the call below.
                            String categoryCode = mFirm_city_value.getText().toString().trim();

                            String customerName = mFirm_name_value.getText().toString().trim();
                            String orgname = mFirm_code_value.getText().toString().trim();
                            // Every card created here gets these three fixed module entries, which
                            // differ only in title and numeric codes.
                            beans.add(new SaveCardBean.VcardModuleDTOListBean("兼职任务", 1, "", 1, 1, 0, null));
                            beans.add(new SaveCardBean.VcardModuleDTOListBean("相关动态", 14, "", 1, 11, 0, null));
                            beans.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态", 16, "", 1, 16, 0, null));

                            //存储名片
                            HttpGetMessage.getInstance().saveVcard(customerAddress, imgUrl, group, vcardEmail, 1,
                                    0, 0, 0, 1, "", "", orgname, phoneStr, categoryCode, 3, userId, customerName, beans, new ModelCallback<MsgBean>() {
                                        // Once the card is stored, info() is fetched to choose the
                                        // next screen. Errors from saveVcard itself only toast and
                                        // leave the form open.
                                        @Override
                                        public void onSuccess(MsgBean data) {
                                            HttpGetMessage.getInstance().info(new ModelCallback<InfoBean>() {
                                                @Override
                                                public void onSuccess(InfoBean data) {
                                                    // isTrial decides navigation. When it is false,
                                                    // TrailActivity opens with the end date and day
                                                    // count from the same response. When it is true, no
                                                    // branch here runs and this screen stays open.
                                                    boolean trial = data.getData().isTrial();

                                                    if (!trial) {
                                                        ToastUtil.toastShortMessage("电子名片创建成功");
                                                        Intent intent = new Intent(CreateCardActivity.this, TrailActivity.class);

                                                        intent.putExtra("time", data.getData().getEndDate());

                                                        intent.putExtra("day", data.getData().getDay());

                                                        startActivity(intent);

                                                        // Finishes the activity registered in
                                                        // ActivityCollector as OrganizationBeanActivity as
                                                        // well as this one, so neither remains behind
                                                        // TrailActivity.
                                                        ActivityCollector.finish("OrganizationBeanActivity");
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(String msg) {
                                                    // The card already exists at this point, so when
                                                    // info fails both screens are still closed as on
                                                    // success, only without opening TrailActivity.
                                                    ToastUtil.toastLongMessage(msg);
                                                    ActivityCollector.finish("OrganizationBeanActivity");
                                                    finish();
                                                }

                                                @Override
                                                public void onFailure(String msg) {
                                                    ToastUtil.toastLongMessage(msg);
                                                    ActivityCollector.finish("OrganizationBeanActivity");
                                                    finish();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            // The save failed, so only a toast is shown; the form
                                            // and imgUrl stay as they are for another attempt.
                                            ToastUtil.toastLongMessage(msg);
                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            ToastUtil.toastLongMessage(msg);
                                        }
                                    });
                        }

                        @Override
                        public void onError(String msg) {
                            // If initGroupByCategory fails, saveVcard is not called.
                            ToastUtil.toastLongMessage(msg);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                }
            }
        });

        // Pre-filled before the phone TextWatcher is attached below, so the default value does not
        // trigger the phone labels.
        mFirm_phone_values.setText(phone);

        // Opens a bottom sheet with camera, gallery and close buttons; each choice dismisses the
        // sheet before acting.
        RxViewUtil.RxViewOnclick(mUpLoadPhoto, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                final View view = getLayoutInflater().inflate(R.layout.photo_dialog, null, false);
                final BottomSheetDialog dialog = new BottomSheetDialog(CreateCardActivity.this, R.style.BottomSheetDialog);
                dialog.setContentView(view);
                dialog.show();
                Button take = view.findViewById(R.id.photo_take);
                Button book = view.findViewById(R.id.photo_book);
                Button close = view.findViewById(R.id.photo_close);

                RxViewUtil.RxViewOnclick(take, () -> {
                    dialog.dismiss();
                    // With camera permission already granted, takePhoto runs directly. Otherwise
                    // an explanation page comes first, and only its getOk callback starts the
                    // runtime request.
                    if (ContextCompat.checkSelfPermission(CreateCardActivity.this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        takePhoto();
                    } else {
                        PermissionPageUtils.jumpPermissionPage(CreateCardActivity.this, "相机", "用于拍摄照片", new PermissionPageUtils.Success() {
                            @Override
                            public void getOk() {
                                com.tbruyelle.rxpermissions2.RxPermissions tempRxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(CreateCardActivity.this);
                                // A grant starts the camera; a refusal opens the explanation page
                                // again, this time without a callback.
                                tempRxPermissions.request("android.permission.CAMERA").subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        takePhoto();
                                    } else {

                                        PermissionPageUtils.jumpPermissionPage(CreateCardActivity.this, "相机", "用于拍摄照片");

                                    }
                                });

                            }
                        });
                    }
                });

                RxViewUtil.RxViewOnclick(book, () -> {
                    dialog.dismiss();
                    // The gallery path mirrors the camera path with READ_EXTERNAL_STORAGE; the
                    // pick intent uses request code 2, which onActivityResult handles.
                    if (ContextCompat.checkSelfPermission(CreateCardActivity.this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Intent photo = new Intent(Intent.ACTION_PICK);
                        photo.setType("image/*");
                        startActivityForResult(photo, 2);
                    } else {
                        PermissionPageUtils.jumpPermissionPage(CreateCardActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                            @Override
                            public void getOk() {
                                com.tbruyelle.rxpermissions2.RxPermissions tempRxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(CreateCardActivity.this);
                                tempRxPermissions.request("android.permission.READ_EXTERNAL_STORAGE").subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        Intent photo = new Intent(Intent.ACTION_PICK);
                                        photo.setType("image/*");
                                        startActivityForResult(photo, 2);
                                    } else {
                                        PermissionPageUtils.jumpPermissionPage(CreateCardActivity.this, "存储", "用于存储图片");

                                    }
                                });

                            }
                        });
                    }
                });

                RxViewUtil.RxViewOnclick(close, dialog::dismiss);

            }
        });

        // Live name check while typing, using the same rule as the save handler.
        mFirm_name_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String erroName = mFirm_name_value.getText().toString().trim();
                if (erroName.equals("")) {
                    mErro_name.setVisibility(View.VISIBLE);
                } else {
                    mErro_name.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mFirm_phone_values.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-label logic as on save. Empty text shows only mErro_phone; non-empty
                // text hides it and shows errorPhone on a format failure. For example, typing 138
                // shows the format label until all 11 digits are in.
                String phoneStr = mFirm_phone_values.getText().toString().trim();
                if (phoneStr.equals("")) {
                    errorPhone.setVisibility(View.GONE);
                    mErro_phone.setVisibility(View.VISIBLE);

                } else {
                    if (!matchPhoneNumber(phoneStr)) {
                        errorPhone.setVisibility(View.VISIBLE);
                    } else {
                        errorPhone.setVisibility(View.GONE);
                    }
                    mErro_phone.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mFirm_code_values.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checked on every keystroke; deleting the whole address hides the label
                // because an empty email is valid.
                String email = mFirm_code_values.getText().toString().trim();

               if (!matchEmail(email)) {
                    errorEmail.setVisibility(View.VISIBLE);
                } else {
                    errorEmail.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The focus listeners repeat the checks when a field is left, which covers a field entered
        // and left without typing, where no TextWatcher fires.
        mFirm_name_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String erroName = mFirm_name_value.getText().toString().trim();
                    String phone1 = mFirm_phone_values.getText().toString().trim();
                    if (erroName.equals("")) {
                        mErro_name.setVisibility(View.VISIBLE);
                    } else {
                        mErro_name.setVisibility(View.GONE);
                    }


                }
            }
        });

        mFirm_phone_values.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String erroName = mFirm_name_value.getText().toString().trim();
                    String phone1 = mFirm_phone_values.getText().toString().trim();

                    if (phone1.equals("")) {
                        errorPhone.setVisibility(View.GONE);
                        mErro_phone.setVisibility(View.VISIBLE);

                    } else {
                        if (!matchPhoneNumber(phone1)) {
                            errorPhone.setVisibility(View.VISIBLE);
                        } else {
                            errorPhone.setVisibility(View.GONE);
                        }
                        mErro_phone.setVisibility(View.GONE);
                    }

                }
            }
        });

        mFirm_code_values.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String email = mFirm_code_values.getText().toString().trim();

                    if (!matchEmail(email)) {
                        errorEmail.setVisibility(View.VISIBLE);
                    } else {
                        errorEmail.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Leaving the code field sends its trimmed text to iscompanygov; the returned type may
        // redirect the user to another card screen.
        mFirm_code_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String erroName = mFirm_code_value.getText().toString().trim();

                    HttpGetMessage.getInstance().iscompanygov(erroName, new ModelCallback<IsCompanyGovBean>() {
                        @Override
                        public void onSuccess(IsCompanyGovBean data) {
                            // Type 0, or any value not listed, keeps this screen; 1 offers the
                            // government card screen and 2 the enterprise card screen.
                            int type = data.getData().getType();

                            switch (type) {
                                case 0:
                                    break;

                                case 1:
                                    PopUtil.dialogSet("您输入的单位类型为地方政府，系统将自动切换至该类型", CreateCardActivity.this, new PopUtil.Confirm() {
                                        @Override
                                        public void cancle() {
                                            // Declining clears the field, removing the value that
                                            // triggered the prompt.
                                            mFirm_code_value.setText("");
                                        }

                                        @Override
                                        public void dothing() {
                                            // Accepting passes the entered text, govId and
                                            // baseCode on with category 2 and finishes this
                                            // screen, so the half-filled form is not kept.
                                            Intent intent = new Intent(CreateCardActivity.this, CreateGovCardActivity.class);

                                            intent.putExtra("govname", erroName);

                                            intent.putExtra("govcode", data.getData().getGovId());


                                            intent.putExtra("areaCode", data.getData().getBaseCode());


                                            intent.putExtra("category", "2");

                                            startActivity(intent);

                                            finish();
                                        }
                                    });
                                    break;

                                case 2:
                                    PopUtil.dialogSet("您输入的单位类型为企业，系统将自动切换至该类型", CreateCardActivity.this, new PopUtil.Confirm() {
                                        @Override
                                        public void cancle() {
                                            mFirm_code_value.setText("");
                                        }

                                        @Override
                                        public void dothing() {
                                            // Enterprise switch: baseCode goes out as companyId
                                            // with category 3, and this screen finishes after
                                            // starting the next.
                                            Intent intent = new Intent(CreateCardActivity.this, CreateFirmCardActivity.class);
                                            intent.putExtra("companyName", erroName);


                                            intent.putExtra("companyId", data.getData().getBaseCode());

                                            intent.putExtra("category", "3");


                                            startActivity(intent);

                                            finish();
                                        }
                                    });
                                    break;
                            }
                        }

                        // Lookup errors are ignored and the user stays on this form.
                        @Override
                        public void onError(String msg) {
                        }

                        @Override
                        public void onFailure(String msg) {
                        }
                    });
                }
            }
        });
    }

    private boolean matchEmail(String email) {
        if (email.equals("")) {
            return true;
        }

        Pattern pattern = Patterns.EMAIL_ADDRESS;
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Needs exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. 13912345678 matches,
     * 10912345678 fails on the second digit, and a 12-digit string fails the end anchor. Every
     * caller trims first, because surrounding spaces would fail the anchors.
     */
    private boolean matchPhoneNumber(String phone) {
        String rel = "^1[3-9]\\d{9}$";
        return Pattern.matches(rel, phone);

    }

    /**
     * 启动相机拍照
     */

    private void takePhoto() {

        // Millisecond timestamp name, say 123.jpg, kept in the field so onActivityResult can find
        // the shot and derive the crop name s123.jpg.
        fileName = System.currentTimeMillis() + ".jpg";

        String state = Environment.getExternalStorageState();
        // A capture is tried only while external storage is mounted; otherwise a toast is shown
        // and nothing is started.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The folder is created on demand before its path is handed to the camera.
                File pathFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + IMAGE_FILE_LOCATION);
                if (!pathFile.exists()) {
                    pathFile.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = new File(pathFile, fileName);
                // From Android N on, a file URI given to another app throws
                // FileUriExposedException. A FileProvider content URI under the package's
                // .fileprovider authority is used there, and a plain file URI on older versions.
                Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile) : Uri.fromFile(photoFile);

                intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                // EXTRA_OUTPUT makes the camera write the full image to photoFile instead of
                // returning a thumbnail, which is why onActivityResult reads the file and not the
                // result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);

            } catch (ActivityNotFoundException anf) {
                ToastUtil.toastLongMessage("没有找到储存目录");
            }
        } else {
            ToastUtil.toastLongMessage("没有储存卡");
        }

    }

    private void closeActivity() {
        finish();
    }

    /**
     * Left empty; the one extra this screen uses, category, is read from getIntent() when saving.
     */
    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Runs after a crop result (request code 3). It compresses mPhotoFile1 with Luban, then
     * uploads either the compressed file or, if compression reports an error, the uncompressed
     * crop.
     */
    private void uploadSelectedImage() {

        // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter returns false for
        // empty paths and .gif names so those are not compressed either.
        top.zibin.luban.Luban.with(CreateCardActivity.this).load(mPhotoFile1).ignoreBy(100).filter(new top.zibin.luban.CompressionPredicate() {
            @Override
            public boolean apply(String s) {

                if (TextUtils.isEmpty(s))
                    return false;

                return !s.toLowerCase().endsWith(".gif");//gif don't compress
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {

                HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                    @Override
                    public void onSuccess(UpFileBean data) {
                        // Storing the link is what lets the save handler send it; the preview is
                        // loaded from the returned link, not from the local file.
                        imgUrl = data.getData().getLink();

                        Glide.with(CreateCardActivity.this).load(imgUrl).into(mUpLoadPhoto);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Fallback when compression fails: the cropped file is uploaded unchanged, with
                // the same success and error handling.
                HttpGetMessage.getInstance().uploadImage(mPhotoFile1, new ModelCallback<UpFileBean>() {
                    @Override
                    public void onSuccess(UpFileBean data) {
                        imgUrl = data.getData().getLink();

                        Glide.with(CreateCardActivity.this).load(imgUrl).into(mUpLoadPhoto);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });

            }

            @Override
            public void onStart() {

            }
        }).launch();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of the camera, gallery or crop leaves
        // imgUrl at its previous value.
        if (resultCode == RESULT_OK) {
            // Code 3 is the crop result; the cropped image is already at mPhotoFile1, which was
            // set before the crop was started.
            if (requestCode == 3) {
                uploadSelectedImage();
            }

            // Camera result: the photo path is rebuilt from fileName, because the file was chosen
            // up front through EXTRA_OUTPUT.
            if (requestCode == 1) {
                File fileDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + IMAGE_FILE_LOCATION + "/");

                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }

                mPhotoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + IMAGE_FILE_LOCATION + "/" + fileName);

                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhotoFile) : Uri.fromFile(mPhotoFile);

                // The crop output sits beside the photo with an s prefix, so 123.jpg becomes
                // s123.jpg; both files get a content URI on N and later.
                mPhotoFile1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + IMAGE_FILE_LOCATION + "/" + "s" + fileName);

                Uri uri1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhotoFile1) : Uri.fromFile(mPhotoFile1);

                // The size is measured with unit selector 3, and a value above 8 is refused with a
                // toast. Otherwise the photo is cropped at a 1:1 aspect, 300 by 300, into uri1.
                // The argument 3 is the same code this method answers by calling
                // uploadSelectedImage.
                double size = FileSizeUtil.getFileOrFilesSize(mPhotoFile.getAbsolutePath(), 3);

                if (size > 8) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                } else {
                    ImageCropUtil.crop(this, uri, uri1, 1, 1, 300, 300, 3, true);
                }

            } else if (requestCode == 2) {
                // Gallery result: the picked content URI is resolved to a file path through the
                // DATA column only to measure the size; the crop itself reads checkuri.
                Uri checkuri = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(checkuri, filePath, null, null, null);
                String path = null;
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex >= 0) {
                        path = cursor.getString(columnIndex);
                    }
                }
                // When the path cannot be resolved, the size becomes 0, so the size limit passes
                // and cropping proceeds.
                File fileUri = path != null ? new File(path) : null;
                File fileDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + IMAGE_FILE_LOCATION + "/");

                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }

                // A gallery pick has no fileName, so the crop target gets its own timestamp name,
                // for example s456.jpg.
                mPhotoFile1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" +
                        IMAGE_FILE_LOCATION + "/" + "s" + System.currentTimeMillis() + ".jpg");


                double size = fileUri != null ? FileSizeUtil.getFileOrFilesSize(fileUri.getAbsolutePath(), 3) : 0;

                if (size > 8) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                } else {
                    Uri uri1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhotoFile1) : Uri.fromFile(mPhotoFile1);
                    ImageCropUtil.crop(this, checkuri, uri1, 1, 1, 300, 300, 3, true);
                }

            }
        }
    }
}
