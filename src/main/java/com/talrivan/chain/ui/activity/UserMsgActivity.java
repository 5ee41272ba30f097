/*
 * Shows the signed-in user's profile from values stored through ShareUtils and lets the user
 * replace the avatar. initViews binds the views and sends row taps to separate editor activities.
 * initEvents sets the title, creates the picture folder and fetches user info to fill the card
 * type and sex. onResume reads the stored values again on every resume. The avatar goes from
 * permission checks to a bottom sheet, then to the camera (request 1) or the gallery (request 2);
 * both lead to a crop into imageFile, and request 3 runs compressAndUpload, which uploads the
 * file, updates the user, and then shows and stores the new link.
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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.my.QRCodeActivity;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.util.ImageCropUtil;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class UserMsgActivity  extends BaseActivity {

    public ConstraintLayout topTitleLayout;
    public TextView topTitle;
    public ImageView topReturn;

    public TextView nickNameValue;

    public TextView userNameText;
    public ConstraintLayout qrCodeLayout;
    public View imgRow; //row
    public ImageView avatarImg; //image
    public View adminRow; //row
    public TextView adminValue; //admin
    public View nameRow; //row
    public TextView nameValue; //name
    public ConstraintLayout realNameLayout; //row
    public TextView realNameValue; //realname
    public TextView vcardValue;

    public View sexRow;
    public TextView sexValue;

    public View firmRow;
    public TextView firmValue; //firm
    public View branchRow;
    public TextView branchValue; //branch
    public View postRow;
    public TextView postValue; //post
    public View phoneRow;
    public TextView phoneValue;

    public ImageView realNameTodo;
    public ImageView firmCertImg;
    public ImageView certImg;

    public ImageView firmTodo;

    /**
     * Request code for the camera intent. onActivityResult matches it with the literal 1, so both
     * must change together; the gallery uses 2 and the crop result is handled under 3.
     */
    public final int takePhotoRequestCode = 1;
    /**
     * Crop output and the input of compressAndUpload. onActivityResult assigns it before starting
     * the crop, so it already names the cropped file when the request-3 result arrives.
     */
    public File imageFile;
    /**
     * Name of the camera output file, such as N.jpg for a millisecond count N. launchCamera sets
     * it and onActivityResult reads it back to find the photo, which is why it is kept in the
     * instance state.
     */
    public String photoFileName = "";
    /**
     * Subfolder under the app's external Pictures directory that holds camera photos and crop
     * outputs.
     */
    public final String imageDirName = "image";
    /**
     * The camera photo, rebuilt from photoFileName once the camera returns; its size is checked
     * before cropping.
     */
    public File captureFile;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the activity is recreated while the camera app is in front, this keeps the file name.
        // Without it, photoFileName would fall back to its initial value and captureFile would
        // name the folder instead of the photo.
        outState.putString("photoFileName", photoFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is the default, so a bundle without the key leaves the field
        // unchanged.
        photoFileName = savedInstanceState.getString("photoFileName", photoFileName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_msg;
    }

    @Override
    public void initViews() {

        topTitleLayout=findViewById(R.id.top_tit);
        topTitle=findViewById(R.id.top_title);
        topReturn = findViewById(R.id.top_return);

        nickNameValue=findViewById(R.id.user_nike_name_value);

        // userNameText and nameValue are looked up with the same id, so they refer to one view;
        // onResume writes the stored real name through userNameText.
        userNameText=findViewById(R.id.user_name_value);
        qrCodeLayout=findViewById(R.id.user_qr_code);
        imgRow=findViewById(R.id.user_img); //row
        avatarImg=findViewById(R.id.user_img_value); //image
        adminRow=findViewById(R.id.user_admin); //row
        adminValue=findViewById(R.id.user_admin_value); //admin
        nameRow=findViewById(R.id.user_name); //row
        nameValue=findViewById(R.id.user_name_value); //name
        realNameLayout =findViewById(R.id.user_realname); //row
        realNameValue=findViewById(R.id.user_realname_value); //realname

        sexRow=findViewById(R.id.user_sex);
        sexValue =findViewById(R.id.user_sex_value);

        firmRow=findViewById(R.id.user_firm);
        firmValue=findViewById(R.id.user_firm_value); //firm
        branchRow=findViewById(R.id.user_branch);
        branchValue=findViewById(R.id.user_branch_value); //branch
        postRow=findViewById(R.id.user_post);
        postValue=findViewById(R.id.user_post_value); //post
        phoneRow=findViewById(R.id.user_phone);
        phoneValue=findViewById(R.id.user_phone_value);
        realNameTodo=findViewById(R.id.user_realname_todo);
        firmCertImg=findViewById(R.id.is_cretimgfirm);
        certImg=findViewById(R.id.is_cretimg);
        firmTodo=findViewById(R.id.user_firm_todo);
        vcardValue=findViewById(R.id.user_vcard);

        // 实名认证
        RxViewUtil.RxViewOnclick(realNameLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                loadCertState();
            }
        });

        //修改昵称
        RxViewUtil.RxViewOnclick(findViewById(R.id.user_nike_name), () -> openNickNameEditor());

        // 手机
        RxViewUtil.RxViewOnclick(phoneRow, () -> openPhoneEditor());

        //修改真名
        RxViewUtil.RxViewOnclick(nameRow, () -> openRealNameEditor());

        // 二维码
        RxViewUtil.RxViewOnclick(qrCodeLayout, () -> openQrCode());

        // 性别修改
        RxViewUtil.RxViewOnclick(sexRow, () -> openSexEditor());

        // 账号修改
        RxViewUtil.RxViewOnclick(adminRow, () -> startActivity(new Intent(this, UserAdminActivity.class).putExtra("title", ShareUtils.getString(this, ConstantUtil.USER_ADMIN, ""))));

        // 密码修改
        RxViewUtil.RxViewOnclick(findViewById(R.id.user_pass), () -> openPasswordEditor());

    }

    private void openNickNameEditor() {
        // The nickname editor gets the stored USER_NAME as its title and type 0; onResume later
        // shows USER_NAME in nickNameValue.
        Intent intent=new Intent(this, UserNameActivity.class);
        intent.putExtra("title",ShareUtils.getString(this, ConstantUtil.USER_NAME,""));
        intent.putExtra("type",0);
        startActivity(intent);
    }

    private void openPhoneEditor() {
        startActivity(new Intent(this, UserPhoneActivity.class));
    }

    private void openRealNameEditor() {
        // Passes the stored real name as the title extra; onResume shows the same key in the
        // real-name rows.
        Intent intent=new Intent(this, UserRealNameActivity.class);
        intent.putExtra("title",ShareUtils.getString(this, ConstantUtil.USER_REALNAME,""));
        startActivity(intent);
    }

    private void openQrCode() {
        startActivity(new Intent(this, QRCodeActivity.class));
    }

    private void openSexEditor() {
        startActivity(new Intent(this, UserSexActivity.class));
    }

    private void openPasswordEditor() {
        startActivity(new Intent(this, UserPwdActivity.class));
    }

    //加载认证状态
    private void loadCertState() {
        ShareUtils.getBoolean(this, ConstantUtil.USER_ISCERT,false);
        ShareUtils.getBoolean(this, ConstantUtil.USER_ISADMIN,false);
    }

    @Override
    public void initEvents() {
        topTitle.setText("我的信息");
        //适配异形屏
        intervalTop(topTitleLayout);

        //头部标题返回按钮监听
        RxViewUtil.RxViewOnclick(topReturn, () -> exitPage());

        //新建第一个存放头像图片的文件夹
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +"/"+ imageDirName);
        file.mkdir();

        //修改头像
        RxViewUtil.RxViewOnclick(imgRow, () -> requestPhotoPermissions());
        //显示呢称
        nickNameValue.setText(ShareUtils.getString(this, ConstantUtil.NICE_NAME,""));
        //显示名片类型
        String userId=ShareUtils.getString(this, ConstantUtil.USER_ID,"");
        String tenantId=ShareUtils.getString(this, ConstantUtil.TENANT_ID,"");
        // Only a successful reply fills the card type and the sex. On error or failure the fields
        // keep their layout text.
        HttpGetMessage.getInstance().userInfo(tenantId, userId, new ModelCallback<UserinfoBean>() {
            @Override
            public void onSuccess(UserinfoBean userinfoBean) {
                // The card type comes only from this reply; onResume never sets vcardValue.
                vcardValue.setText(userinfoBean.getData().getVcardType());
                // Sex 1 shows as 男 and any other value, such as 0 or 2, shows as 女. Storing it
                // under USER_SEX lets later onResume calls show the same value, because onResume
                // falls back to 1 when nothing is stored.
                ShareUtils.putInt(UserMsgActivity.this, ConstantUtil.USER_SEX, userinfoBean.getData().getSex());
                sexValue.setText(userinfoBean.getData().getSex() == 1 ? "男" : "女");
            }

            @Override
            public void onError(String err) {

            }

            @Override
            public void onFailure(String err) {

            }
        });

    }

    //申请相机和存储权限 读取图片相册和拍照多合一
    private  void requestPhotoPermissions(){

        //当前两个权限均通过
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            //对话框
            showPhotoDialog();

        }else {

            //跳转到应用权限界面 dialog
            PermissionPageUtils.jumpPermissionPage(UserMsgActivity.this, "相机、存储", "用于拍摄照片和存储图片", new PermissionPageUtils.Success() {
                @Override
                public void getOk() {
                    // Reached only after PermissionPageUtils calls getOk. A new RxPermissions
                    // bound to this activity then makes the system request.
                    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(UserMsgActivity.this);
                    // With several permissions, RxPermissions.request emits a single boolean that
                    // is true only when every permission is granted, so one denial leads to the
                    // permission page again, this time without a callback.
                    rxPermissions.request((Manifest.permission.READ_EXTERNAL_STORAGE),(Manifest.permission.CAMERA))
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    //弹出对话框
                                    showPhotoDialog();
                                } else {
                                    PermissionPageUtils.jumpPermissionPage(UserMsgActivity.this, "相机、存储", "用于拍摄照片和存储图片");
                                }
                            });
                }
            });

        }
    }

    public final void showPhotoDialog() {
        // The sheet layout is inflated without a parent and then given to the BottomSheetDialog as
        // its content.
        View view = getLayoutInflater().inflate(R.layout.photo_dialog, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
        dialog.setContentView(view);
        // The sheet is shown before the button listeners are attached; the take and pick buttons
        // each dismiss it themselves, and the close button only dismisses it.
        dialog.show();
        Button photoTake=(Button)view.findViewById(R.id.photo_take);
        Button photoBook=(Button)view.findViewById(R.id.photo_book);
        Button photoClose=(Button)view.findViewById(R.id.photo_close);
        //获取相机权限拍照
        RxViewUtil.RxViewOnclick(photoTake, () -> takePhotoWithPermission(dialog));

        //打开系统图片library
        RxViewUtil.RxViewOnclick(photoBook, () -> pickFromGallery(dialog));

        //关闭对话框
        RxViewUtil.RxViewOnclick(photoClose, () -> dialog.dismiss());

    }

    //退出方法
    private void exitPage() {
        finish();
    }

    //获取相机权限拍照包含打开相机方法
    private void takePhotoWithPermission(BottomSheetDialog dialog) {
        // The sheet is closed first, so it is gone whether the camera opens or the permission page
        // appears.
        dialog.dismiss();
        // Only the camera permission is checked here. If it is missing, the same getOk and
        // RxPermissions flow as in requestPhotoPermissions asks for the camera alone and then
        // launches it.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();

        }else {
            //跳转到应用权限界面 dialog
            PermissionPageUtils.jumpPermissionPage(UserMsgActivity.this, "相机", "用于拍摄照片", new PermissionPageUtils.Success() {
                @Override
                public void getOk() {
                    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(UserMsgActivity.this);
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    launchCamera();
                                } else {
                                    PermissionPageUtils.jumpPermissionPage(UserMsgActivity.this, "相机", "用于拍摄照片");
                                }
                            });
                }
            });
        }
    }

    //提取相机方法
    public final void launchCamera() {
            // A fresh millisecond-count name for each shot, such as N.jpg, so a new photo does not
            // overwrite an earlier one; onActivityResult relies on this field to find the file.
            photoFileName = System.currentTimeMillis() + ".jpg";
        //调用摄像头
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            //存放在sd卡中，而不是程序中
            try {
                // Same folder as in initEvents, created again here in case it was removed.
                File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +"/"+ imageDirName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                File photoFile = new File(dir, photoFileName);

                Uri pictureUri;

                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pictureUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", photoFile);
                } else {
                    pictureUri = Uri.fromFile(photoFile);
                }

                intent1.putExtra(MediaStore.Images.Media.ORIENTATION, 0);

                // EXTRA_OUTPUT asks the camera app to write the full photo to photoFile, which is
                // why onActivityResult reads that file rather than the result intent.
                intent1.putExtra(MediaStore.EXTRA_OUTPUT,pictureUri);
                // The result comes back to onActivityResult under request code 1.
                startActivityForResult(intent1, takePhotoRequestCode);
            }catch (ActivityNotFoundException e){
                // ActivityNotFoundException is raised when no app handles the capture action; no
                // other exception is caught here.
                ToastUtil.toastLongMessage("没有找到储存目录");
            }
           } else {
            ToastUtil.toastLongMessage("没有储存卡");
            }
         }

    //打开系统图片library方法
    private void pickFromGallery(BottomSheetDialog dialog) {
        dialog.dismiss();

        // With storage permission granted, the system picker opens for any image type under
        // request code 2. Otherwise the permission page and RxPermissions flow runs first and then
        // opens the same picker.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 2);
        }else {
            //跳转到应用权限界面 dialog
            PermissionPageUtils.jumpPermissionPage(UserMsgActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                @Override
                public void getOk() {
                    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(UserMsgActivity.this);
                    rxPermissions.request((Manifest.permission.READ_EXTERNAL_STORAGE))
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    startActivityForResult(intent, 2);
                                } else {
                                    PermissionPageUtils.jumpPermissionPage(UserMsgActivity.this, "存储", "用于存储图片");
                                }
                            });
                }
            });

        }
    }

    //对头像进行压缩和上传的方法
    public final void compressAndUpload() {
        // Paths that are empty or end in .gif in any letter case fail the filter passed to filter(), so
        // apply() returns false for them.
        top.zibin.luban.Luban.with(this).load(imageFile).ignoreBy(100).filter(new top.zibin.luban.CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            // Luban delivers the compressed file here. It is uploaded, the returned name is sent
            // to updateinfo with the ids, and only after that update succeeds are the avatar view
            // and the stored USER_IMG set to the returned link.
            @Override
            public void onSuccess(File file) {
                //file上传文件
                HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                    @Override
                    public void onSuccess(UpFileBean upFileBean) {
                        String userId=ShareUtils.getString(UserMsgActivity.this, ConstantUtil.USER_ID,"");
                        String tenantId=ShareUtils.getString(UserMsgActivity.this, ConstantUtil.TENANT_ID,"");
                        // Only the third argument (the uploaded file's name) and the user and
                        // tenant ids are filled; every other field is passed as null.
                        UpdateUserDTOBean mUpdateUserDTOBean=new UpdateUserDTOBean(
                                null,
                                null,
                                upFileBean.getData().getName(),
                               null,
                               null,
                               null,
                               userId,
                               tenantId);
                        HttpGetMessage.getInstance().updateinfo(mUpdateUserDTOBean, new ModelCallback<MsgBean>() {
                            @Override
                            public void onSuccess(MsgBean msgBean) {

                                // CircleCrop draws the new link as a round avatar, the same way
                                // onResume loads USER_IMG.
                                Glide.with(UserMsgActivity.this)
                                        .load(upFileBean.getData().getLink())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(avatarImg);
                                // Storing the link keeps the new avatar when onResume reloads it
                                // from USER_IMG.
                                ShareUtils.putString(UserMsgActivity.this, ConstantUtil.USER_IMG,upFileBean.getData().getLink());
                                ToastUtil.toastLongMessage("修改成功");


                            }

                            @Override
                            public void onError(String err) {
                                ToastUtil.toastLongMessage(err);
                            }

                            @Override
                            public void onFailure(String err) {
                                ToastUtil.toastLongMessage(err);
                            }
                        });
                    }

                    // An upload error or failure only shows the message text; the avatar view and
                    // stored link stay as they were.
                    @Override
                    public void onError(String err) {
                        ToastUtil.toastLongMessage(err);
                    }

                    @Override
                    public void onFailure(String err) {
                        ToastUtil.toastLongMessage(err);
                    }
                });

            }

            @Override
            public void onError(Throwable e) {

                //压缩失败时上传原文件
                HttpGetMessage.getInstance().uploadImage(imageFile, new ModelCallback<UpFileBean>() {
                    @Override
                    public void onSuccess(UpFileBean upFileBean) {
                        // Same update and display steps as the compressed branch, but the uploaded
                        // file is the crop output in imageFile, not compressed.
                        String userId=ShareUtils.getString(UserMsgActivity.this, ConstantUtil.USER_ID,"");
                        String tenantId=ShareUtils.getString(UserMsgActivity.this, ConstantUtil.TENANT_ID,"");
                        UpdateUserDTOBean mUpdateUserDTOBean=new UpdateUserDTOBean(
                                null,
                                null,
                                upFileBean.getData().getName(),
                                null,
                                null,
                                null,
                                userId,
                                tenantId);
                        HttpGetMessage.getInstance().updateinfo(mUpdateUserDTOBean, new ModelCallback<MsgBean>() {
                            @Override
                            public void onSuccess(MsgBean msgBean) {

                                Glide.with(UserMsgActivity.this)
                                        .load(upFileBean.getData().getLink())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(avatarImg);
                                ShareUtils.putString(UserMsgActivity.this, ConstantUtil.USER_IMG,upFileBean.getData().getLink());
                                ToastUtil.toastLongMessage("修改成功");


                            }

                            @Override
                            public void onError(String err) {
                                ToastUtil.toastLongMessage(err);
                            }

                            @Override
                            public void onFailure(String err) {
                                ToastUtil.toastLongMessage(err);
                            }
                        });
                    }

                    @Override
                    public void onError(String err) {
                        ToastUtil.toastLongMessage(err);
                    }

                    @Override
                    public void onFailure(String err) {
                        ToastUtil.toastLongMessage(err);
                    }
                });
            }
        }).launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Results other than RESULT_OK, such as a cancelled camera, picker or crop, are ignored,
        // so imageFile and photoFileName keep their earlier values.
        if (resultCode == RESULT_OK) {

           //对头像进行上传和压缩
            if(requestCode==3){
                // Request code 3 is the result that follows the crop. The crop was given
                // imageFile's Uri as output, and compressAndUpload reads that file.
                compressAndUpload();
            }

            if (requestCode == 1) {
                // photoFileName, restored after recreation, names the photo the camera wrote;
                // N.jpg gives captureFile at .../image/N.jpg.
                File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +"/"+ imageDirName + "/");  //将要保存图片的路径
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                captureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +"/"+ imageDirName + "/" + photoFileName); //输出文件模板

                Uri fileUri;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    fileUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", captureFile);
                } else {
                    fileUri = Uri.fromFile(captureFile);

                }

        //剪切图片的方法
        imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +"/"+ imageDirName + "/" + "s" + photoFileName);
        // imageFile, set just above, is in the same folder with an s prefix, so N.jpg gives sN.jpg
        // and the camera photo is not overwritten by the crop.
        Uri outputUri;

        // The size is measured by getFileOrFilesSize with argument 3. A value above 8 stops the
        // flow with a toast, no crop is started, and nothing is uploaded.
        double ph=FileSizeUtil.getFileOrFilesSize(captureFile.getAbsolutePath(),3); //待压缩图片大小
        if(ph>8){
            ToastUtil.toastLongMessage("上传照片体积过大!");
        }else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            } else {
                outputUri = Uri.fromFile(imageFile);
            }
            // Hands the camera photo's Uri to ImageCropUtil with imageFile's Uri as output;
            // compressAndUpload, run under request code 3, reads that file.
            ImageCropUtil.cropImage(this, fileUri, outputUri, 1, 1, 300,300, 3, true);
        }

        }else if(requestCode == 2){
            // The picked image's Uri is passed straight to the crop as input; the DATA column is
            // queried only to measure the file size.
            Uri fileUri = intent.getData();

        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(fileUri, proj, null, null, null);
        //获得用户选择的图片的索引值
        int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        //将光标移至开头 ，这个很重要，不小心很容易引起越界
        // Without a file path the size is not known, and the picture goes on to cropping.
        String path = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;

        // Folder created again in case it was removed since initEvents.
        File dirFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +"/"+ imageDirName + "/");  //将要保存图片的路径
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // A new timestamped crop output with the s prefix, such as sN.jpg; photoFileName is not
        // used in this branch.
        imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+ imageDirName + "/" + "s"+System.currentTimeMillis()+".jpg" );
        Uri outputUri;

        // A null path counts as size 0, which is within the limit of 8.
        double ph=path == null ? 0 : FileSizeUtil.getFileOrFilesSize(path,3); //待压缩图片大小
        if(ph>8){
            ToastUtil.toastLongMessage("上传照片体积过大!");
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                outputUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            } else {
                outputUri = Uri.fromFile(imageFile);
            }

            // Same crop call as in the camera branch, with the picked Uri as input.
            ImageCropUtil.cropImage(this, fileUri, outputUri, 1, 1, 300,300, 3, true);
        }

        }

        }
        }



    //更新用户信息
    @Override
    public  void onResume(){
        // Every stored value is read again on each resume, so the page shows whatever is stored at
        // the moment the user returns, for example from one of the editors.
        super.onResume();
        //更新头像
        String Imggg=ShareUtils.getString(this, ConstantUtil.USER_IMG,"");
        // Loads the stored avatar link as a round image; compressAndUpload writes this key after a
        // successful update.
        Glide.with(this)
                .load(Imggg)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(avatarImg);
        //管理员
        String admin=ShareUtils.getString(this, ConstantUtil.USER_ADMIN,"");
        adminValue.setText(admin);
        // 是否认证
        String realName=ShareUtils.getString(this, ConstantUtil.USER_REALNAME,"");
        boolean isCert=ShareUtils.getBoolean(this, ConstantUtil.USER_ISCERT,false);
        boolean isAdmin=ShareUtils.getBoolean(this, ConstantUtil.USER_ISADMIN,false);

        // Defaults to 1, shown as 男, until the user info reply in initEvents stores a sex.
        int sex=ShareUtils.getInt(this,ConstantUtil.USER_SEX,1);
        sexValue.setText(sex==1?"男":"女");

        // Uncertified: both cert badges are hidden and the real-name row shows 去认证. Certified: the
        // badges are shown, the real name appears in black, and realNameTodo is visible only when
        // USER_ISADMIN is true.
        if(!isCert){
            //判断是都没认证
            firmCertImg.setVisibility(View.GONE);
            certImg.setVisibility(View.GONE);
            realNameValue.setText("去认证");
        }else{
            //已经认证,对认证单位设置隐藏

            firmTodo.setVisibility(View.INVISIBLE);
            firmCertImg.setVisibility(View.VISIBLE);
            certImg.setVisibility(View.VISIBLE);
            if(isAdmin){
                realNameTodo.setVisibility(View.VISIBLE);
            }else {
                realNameTodo.setVisibility(View.INVISIBLE);
            }
            int length=realName.length();
            realNameValue.setText(realName);
            realNameValue.setTextColor(getResources().getColor(R.color.black));

        }

        //呢称
        String userName=ShareUtils.getString(this, ConstantUtil.USER_NAME,"");
        // This replaces the NICE_NAME text set in initEvents with USER_NAME, the same key the
        // nickname editor receives as its title.
        nickNameValue.setText(userName);
        //真名
        String name=ShareUtils.getString(this, ConstantUtil.USER_REALNAME,"");
        userNameText.setText(name);
        //企业
        String firm=ShareUtils.getString(this, ConstantUtil.USER_FIRM,"");
        if(!isCert){
            //判断是都没认证
            RxViewUtil.RxViewOnclick(firmValue, new RxViewUtil.RxViewInterface() {
                @Override
                public void onNext() {
                }
            });
            // Uncertified users see 去认证; certified users see the stored firm name in black.
            firmValue.setText("去认证");

        }else{
            //显示企业名称

            firmValue.setText(firm);
            firmValue.setTextColor(getResources().getColor(R.color.black));

        }


        // 部门
        String firmDept=ShareUtils.getString(this, ConstantUtil.USER_DEPT,"");
        String firmDepts=ShareUtils.getString(this, ConstantUtil.USER_DEPTS,"");
        // Certified with USER_DEPT Sales and USER_DEPTS East shows Sales and East on two lines,
        // and with USER_DEPTS empty only Sales. With USER_DEPT empty, the contact-admin text
        // appears in dialog_line_bg whatever USER_DEPTS holds.
        if(!isCert){
            //显示认证后设置
            branchValue.setText("认证后设置");
            branchValue.setTextColor(getResources().getColor(R.color.dialog_line_bg));
        }else{
            if(firmDept.equals("")) {
                //如没有设置，则显示[请联系你所属企业的管理员设置]；
                branchValue.setText("请联系你所属企业的管理员设置");
                branchValue.setTextColor(getResources().getColor(R.color.dialog_line_bg));

            }else{
                //有设置，则显示 firmDept+firmDepts
                if(firmDepts.equals("")){
                    branchValue.setText(firmDept);
                }else {
                    branchValue.setText(firmDept+"\n"+firmDepts);
                }
                branchValue.setTextColor(getResources().getColor(R.color.black));


            }

        }
        //岗位
        String post=ShareUtils.getString(this, ConstantUtil.USER_POST,"");
        // Same rule as the department row, with a single value and no second line.
        if(!isCert){
            //显示认证后设置
            postValue.setText("认证后设置");
            postValue.setTextColor(getResources().getColor(R.color.dialog_line_bg));


        }else{
            if(post.equals("")) {
                //如没有设置，则显示[请联系你所属企业的管理员设置]；
                postValue.setText("请联系你所属企业的管理员设置");
                postValue.setTextColor(getResources().getColor(R.color.dialog_line_bg));
            }else{
                postValue.setText(post);
                postValue.setTextColor(getResources().getColor(R.color.black));

            }
        }

        //手机
        String phone = ShareUtils.getString(this, ConstantUtil.USER_PHONE,"");
        // The phone is shown as stored and is empty when nothing is stored.
        this.phoneValue.setText(phone);
    }
}
