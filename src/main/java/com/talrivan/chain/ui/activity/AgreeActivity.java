/*
 * Collects a feedback report and submits it: a type chosen from a server-provided list, text of at
 * least 10 characters, an optional contact and up to five images. initViews binds the widgets and
 * adds a live length check. initEvents fetches the types, wires the clicks and sets up a
 * horizontal image strip over imageUris, which keeps a trailing null entry as the add slot. Image
 * picks go through Matisse under three request codes that onActivityResult applies to that list.
 * submitFeedback validates the form and drops the null entry. It then turns each image into a
 * File, compresses it on io threads and sends the report once every file is ready.
 */
package com.talrivan.chain.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.GetAgreeBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import app.adapter.AgreeImageAdapter;
import app.adapter.AgreeTypeAdapter;
import app.util.InputValidator;
import app.contact.GifSizeFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AgreeActivity extends BaseActivity {

    public TextView titleText;
    public ImageView backButton;
    public EditText contentEdit;
    public TextView wordCountView;
    public RecyclerView imageRecycler;
    public Button finishButton;
    public ConstraintLayout agreeLayout;
    public EditText phoneEdit;
    /**
     * Picked images in display order followed by one null placeholder, so size 1 means no images
     * yet and 6 (five images plus the placeholder) is the cap.
     */
    public ArrayList<Uri> imageUris;
    public AgreeImageAdapter imageAdapter;
    /**
     * Request codes handled by onActivityResult: pickRequestCode replaces the whole selection,
     * replaceRequestCode swaps the image at clickedImageIndex, and appendRequestCode adds new
     * images after the existing ones.
     */
    public int pickRequestCode = 1;
    public int replaceRequestCode = 2;
    public int appendRequestCode = 3;
    /**
     * Set just before the single-image replace pick and read back in onActivityResult to know
     * which slot to overwrite.
     */
    public int clickedImageIndex;
    public List<Uri> pickedUris;
    public ConstraintLayout userImgLayout;
    public TextView typeValueView;
    public ViewGroup topBar;
    public Button submitButton;
    public ConstraintLayout addImgLayout;
    /**
     * Stays null until a type-list request succeeds; showFeedbackTypeDialog fetches again while it
     * is null.
     */
    public GetAgreeBean feedbackTypes;
    /**
     * Null until a row is chosen in the type sheet; submitFeedback refuses to send without it.
     */
    public String selectedTypeKey;
    public TextView errorTitleView;

    @Override
    public void initEvents() {
        titleText.setText("意见反馈");
        intervalTop(topBar);
        RxViewUtil.RxViewOnclick(backButton, this::closeByBack);
        // 获取反馈信息类型
        HttpGetMessage.getInstance().getFeedbackTypeList(new ModelCallback<GetAgreeBean>() {
            @Override
            public void onSuccess(GetAgreeBean agreeBean) {
                // Cached so the type sheet can open without another request; on error or failure
                // it stays null and the sheet fetches again.
                feedbackTypes = agreeBean;
            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });

        RxViewUtil.RxViewOnclick(submitButton, 4, this::submitFeedback);
        RxViewUtil.RxViewOnclick(finishButton, this::closeByButton);
        RxViewUtil.RxViewOnclick(userImgLayout, this::showFeedbackTypeDialog);
        RxViewUtil.RxViewOnclick(addImgLayout, this::requestImagePicker);
        // Starts with only the placeholder, giving the size-1 empty state that the add and close
        // handlers test for.
        imageUris = new ArrayList<>();
        imageUris.add(null);
        imageAdapter = new AgreeImageAdapter(imageUris);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        imageRecycler.setLayoutManager(layoutManager);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Add slot: with no images yet, a fresh pick of up to five replaces the list;
                // otherwise the picker only allows the remaining slots.
                if (view.getId() == R.id.agree_add) {
                    if (imageUris.size()==1){
                        Matisse.from(AgreeActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(5)
                                .addFilter(new GifSizeFilter(0, 0, 4 * 1024 * 1024))
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .originalEnable(false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                                .theme(R.style.Matisse_Dracula)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .forResult(pickRequestCode);
                    }else{
                        // Six entries means five images plus the placeholder, so nothing more can
                        // be added.
                        if (imageUris.size()>=6){
                            return;
                        }
                        // 6 minus the current size leaves exactly the free slots, e.g. 3 entries
                        // (two images plus the placeholder) allow 3 more, reaching five images.
                        Matisse.from(AgreeActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(6 - imageUris.size())
                                .addFilter(new GifSizeFilter(0, 0, 4 * 1024 * 1024))
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .originalEnable(false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                                .theme(R.style.Matisse_Dracula)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .forResult(appendRequestCode);
                    }

                }else if (view.getId() == R.id.agree_close) {
                    // Drops the tapped entry; if only the placeholder is left, the strip is hidden
                    // and the standalone add layout is shown again.
                    imageUris.remove(position);
                    imageAdapter.setList(imageUris);
                    if (imageUris.size() == 1){
                        addImgLayout.setVisibility(View.VISIBLE);
                        imageRecycler.setVisibility(View.GONE);
                    }else {
                        addImgLayout.setVisibility(View.GONE);
                        imageRecycler.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.agree_img) {
                    // Remembered so the one replacement image returned by this picker lands in the
                    // same slot.
                    clickedImageIndex = position;
                    Matisse.from(AgreeActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(1)
                            .addFilter(new GifSizeFilter(0, 0, 4 * 1024 * 1024))
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                            .originalEnable(false)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                            .theme(R.style.Matisse_Dracula)
                            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                            .forResult(replaceRequestCode);
                }
            }
        });
    }

    @Override
    public void initViews() {
        topBar = findViewById(R.id.top_tit);
        titleText = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        userImgLayout = findViewById(R.id.user_img);
        contentEdit = findViewById(R.id.agree_edit);
        wordCountView = findViewById(R.id.agree_num);
        imageRecycler = findViewById(R.id.agree_recycimg);
        finishButton = findViewById(R.id.add_finish);
        agreeLayout = findViewById(R.id.agree_layout);
        phoneEdit = findViewById(R.id.agree_phoneedit);
        addImgLayout = findViewById(R.id.add_img_layout);
        typeValueView=findViewById(R.id.user_img_value);
        errorTitleView=findViewById(R.id.error_title);
        InputValidator.applyInputFilters(contentEdit);
        InputValidator.applyInputFilters(phoneEdit);
        submitButton = findViewById(R.id.add_colleague);
        // Keeps a live length count and keeps errorTitleView visible while the text is shorter
        // than 10 characters, the same minimum submitFeedback enforces.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    wordCountView.setText("" + s.length());
                } else {
                    wordCountView.setText(0);
                }
                if (contentEdit.getText().toString().length()<10){
                    errorTitleView.setVisibility(View.VISIBLE);
                }else{
                    errorTitleView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    /**
     * Runs the checks in order and stops at the first failure with a toast: type chosen, content
     * not empty, content at least 10 characters. Without images it sends at once; with images it
     * first resolves and compresses every file.
     */
    private void submitFeedback(){
        // The label still showing its prompt means no row was tapped; the selectedTypeKey check
        // below catches the same case from the key side.
        if (typeValueView.getText().equals("点击选择类型")){
            ToastUtil.toastLongMessage("请选择反馈类型");
            return;
        }
        if (selectedTypeKey==null){
            ToastUtil.toastLongMessage("请选择反馈类型");
            return;
        }
        if (contentEdit.getText().length()==0){
            ToastUtil.toastLongMessage("请输入反馈内容");
            return;
        }
        if (contentEdit.getText().length()<10){
            ToastUtil.toastLongMessage("反馈内容不可少于10个字");
            return;
        }
        // Optional, so it may be an empty string after trimming.
        String contact=phoneEdit.getText().toString().trim();
        // Filled from io-thread callbacks as each image's file arrives; its size compared with the
        // image count decides when to upload.
        ArrayList<File> files = new ArrayList<>();
        ArrayList<Uri> imageUris = new ArrayList<>(this.imageUris);
        // 去除集合中的空元素
        Iterator<Uri> iterator = imageUris.iterator();
        // This changes a copy, so the adapter's list keeps its placeholder, and afterwards the
        // size counts images only.
        while (iterator.hasNext()) {
            Uri uri = iterator.next();
            if (uri == null) {
                iterator.remove();
            }
        }
        // 提交反馈信息
        String userName = ShareUtils.getString(AgreeActivity.this, ConstantUtil.USER_REALNAME, "");
        String phone = ShareUtils.getString(AgreeActivity.this, ConstantUtil.USER_PHONE, "");
        if (imageUris.size()==0){
            // No images to prepare, so the report goes out directly with a null file list.
            HttpGetMessage.getInstance().saveMyFeedback(userName.equals("")?phone:userName,
                    contact, contentEdit.getText().toString().trim(),selectedTypeKey,typeValueView.getText().toString(),
                    null, new ModelCallback<MsgAgreeBean>() {
                        @Override
                        public void onSuccess(MsgAgreeBean agreeBean) {
                           // Success only reveals agreeLayout; errors and failures are shown as
                           // toasts.
                           agreeLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            ToastUtil.toastLongMessage(errorMessage);
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            ToastUtil.toastLongMessage(errorMessage);
                        }
                    });
        }else {
            // An outer Observable on an io thread walks the images and starts a separate
            // compression Observable for each one. It emits once, when the last file reaches
            // files, and that emission starts the upload in onNext below.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    for (int i = 0; i < imageUris.size(); i++) {
                        if (imageUris.get(i) != null) {
                            // Asks the content provider for the DATA column to get a filesystem
                            // path; a null cursor, a missing column or an empty result leaves
                            // img_path null.
                            String[] proj = {MediaStore.Images.Media.DATA};
                            String img_path = null;
                            Cursor actualimagecursor = getContentResolver().query(imageUris.get(i), proj, null, null, null);
                            if (actualimagecursor != null) {
                                int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (actual_image_column_index >= 0 && actualimagecursor.moveToFirst()) {
                                    img_path = actualimagecursor.getString(actual_image_column_index);
                                }
                                actualimagecursor.close();
                            }
                            // Without a readable path the content is streamed into a cache file,
                            // so Luban always receives a File.
                            File file = img_path != null ? new File(img_path) : copyToCacheFile(imageUris.get(i));
                            Observable.create(new ObservableOnSubscribe<File>() {
                                @Override
                                public void subscribe(ObservableEmitter<File> emitter1) throws Exception {
                                    // ignoreBy(100) leaves files under 100 KB uncompressed, and
                                    // the predicate skips empty paths and anything ending in .gif.
                                    Luban.with(AgreeActivity.this)
                                            .load(file)
                                            .ignoreBy(100)
                                            .filter(new CompressionPredicate() {
                                                @Override
                                                public boolean apply(String path) {
                                                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                                }
                                            })
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    // Here file is the compressed output, shadowing the
                                                    // original; in onError below the same name refers
                                                    // back to the original input, so each image yields
                                                    // exactly one file either way.
                                                    emitter1.onNext(file);
                                                }

                                                // 压缩失败时提交原图
                                                @Override
                                                public void onError(Throwable e) {
                                                    emitter1.onNext(file);
                                                }
                                            }).launch();
                                }
                            }).subscribeOn(Schedulers.io()).subscribe(new Observer<File>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(File file) {
                                    files.add(file);
                                    // The upload is triggered once every image has delivered
                                    // its file, in whatever order they arrive.
                                    if (files.size() == imageUris.size()) {
                                        // The emitted string carries nothing; only the signal that
                                        // all files are collected matters.
                                        emitter.onNext("");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {
                    // Runs on the io thread that delivered the last file and reads the content and
                    // type label from the views at that moment.
                    HttpGetMessage.getInstance().saveMyFeedback(userName.equals("")?phone:userName,
                            contact, contentEdit.getText().toString().trim(),selectedTypeKey,typeValueView.getText().toString(),
                            files, new ModelCallback<MsgAgreeBean>() {
                                @Override
                                public void onSuccess(MsgAgreeBean agreeBean) {
                                   agreeLayout.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    ToastUtil.toastLongMessage(errorMessage);
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    ToastUtil.toastLongMessage(errorMessage);
                                }
                            });
                }

                @Override
                public void onError(Throwable e) {
                    // Reached when the outer subscribe throws, for example when a cache copy
                    // cannot be read or written.
                    ToastUtil.toastLongMessage("反馈提交失败");
                }

                @Override
                public void onComplete() {

                }
            });
        }


    }
    /**
     * Copies the Uri's content into a uniquely named cache file, taking the extension from the
     * reported MIME type and defaulting to jpg, e.g. image/png gives agree_<nanoTime>.png. Read or
     * write errors propagate to the caller.
     */
    private File copyToCacheFile(Uri uri) throws Exception {
        String type = getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(getCacheDir(), "agree_" + System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1; try-with-resources closes both streams
            // even when copying fails.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    private void closeByButton(){

        finish();
    }
    private void closeByBack() {
        finish();
    }

    // 从网络中获取反馈信息类型数据
    private void showFeedbackTypeDialog() {
        // With no cached list the types are fetched first and the sheet opens only on success, so
        // on error or failure nothing is shown; otherwise the cached list is used straight away.
        if (feedbackTypes==null){
            HttpGetMessage.getInstance().getFeedbackTypeList(new ModelCallback<GetAgreeBean>() {
                @Override
                public void onSuccess(GetAgreeBean agreeBean) {
                    feedbackTypes=agreeBean;
                    //点击选择反馈信息类型
                    View mView = getLayoutInflater().inflate(R.layout.agree_botton, null, false);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AgreeActivity.this, R.style.BottomSheetDialog);
                    bottomSheetDialog.setContentView(mView);
                    bottomSheetDialog.show();
                    ImageView closeView = mView.findViewById(R.id.close);
                    RecyclerView recyclerView = mView.findViewById(R.id.recyclerview);

                    // Rows come from feedbackTypes.getData(); tapping a row's child view closes
                    // the sheet, shows that item's dictValue as the label and keeps its dictKey
                    // for submitFeedback.
                    BaseQuickAdapter<GetAgreeBean.DataBean, BaseViewHolder> adapter = new AgreeTypeAdapter(feedbackTypes.getData());
                    recyclerView.setLayoutManager(new LinearLayoutManager(AgreeActivity.this));
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            bottomSheetDialog.dismiss();
                            typeValueView.setText(feedbackTypes.getData().get(position).getDictValue());
                            selectedTypeKey=feedbackTypes.getData().get(position).getDictKey();

                        }
                    });
                    RxViewUtil.RxViewOnclick(closeView, () -> {
                        bottomSheetDialog.dismiss();
                    });
                }

                @Override
                public void onError(String errorMessage) {

                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });
        }else{
            //点击选择反馈信息类型
            View mView = getLayoutInflater().inflate(R.layout.agree_botton, null, false);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AgreeActivity.this, R.style.BottomSheetDialog);
            bottomSheetDialog.setContentView(mView);
            bottomSheetDialog.show();
            ImageView closeView = mView.findViewById(R.id.close);
            RecyclerView recyclerView = mView.findViewById(R.id.recyclerview);
            // Same sheet as in the fetch branch, built from the cached list.
            BaseQuickAdapter<GetAgreeBean.DataBean, BaseViewHolder> adapter = new AgreeTypeAdapter(feedbackTypes.getData());
            recyclerView.setLayoutManager(new LinearLayoutManager(AgreeActivity.this));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    bottomSheetDialog.dismiss();
                    typeValueView.setText(feedbackTypes.getData().get(position).getDictValue());
                    selectedTypeKey=feedbackTypes.getData().get(position).getDictKey();
                }
            });
            RxViewUtil.RxViewOnclick(closeView, () -> {
                bottomSheetDialog.dismiss();
            });
        }

    }

    /**
     * Opens the picker directly when camera and storage-read permissions are both granted;
     * otherwise PermissionPageUtils is shown first, and its getOk callback requests both
     * permissions through RxPermissions.
     */
    private void requestImagePicker() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(AgreeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(AgreeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有权限
            Matisse.from(AgreeActivity.this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(5)
                    .addFilter(new GifSizeFilter(0, 0, 4 * 1024 * 1024))
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85f)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .originalEnable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .forResult(pickRequestCode);
        } else {
            //没有权限
            PermissionPageUtils.jumpPermissionPage(AgreeActivity.this, "相机,存储", "用于拍摄照片", new PermissionPageUtils.Success() {
                // Granted opens the picker for up to five images; a refusal shows the permission
                // page again with a fuller explanation.
                private void handlePermissionResult(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        Matisse.from(AgreeActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(5)
                                .addFilter(new GifSizeFilter(0, 0, 4 * 1024 * 1024))
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .originalEnable(false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                                .theme(R.style.Matisse_Dracula)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .forResult(pickRequestCode);
                    } else {
                        PermissionPageUtils.jumpPermissionPage(AgreeActivity.this, "相机、存储", "用于拍摄照片和存储图片");

                    }
                }

                @Override
                public void getOk() {
                    RxPermissions rxPermissions = new RxPermissions(AgreeActivity.this);
                    // RxPermissions.request emits a single Boolean that is true only when every
                    // requested permission was granted.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(this::handlePermissionResult);
                }
            });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agree;
    }

    @Override
    public void handleIntent(Intent intent) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decided from the list as it was before this result is merged in below.
        if (imageUris.size() == 0) {
            addImgLayout.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.GONE);
        } else {
            addImgLayout.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.VISIBLE);
        }
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            pickedUris = Matisse.obtainResult(data);
            // A fresh pick replaces everything, then the placeholder is appended again at the end.
            imageUris.clear();
            imageUris.addAll(pickedUris);
            imageUris.add(null);
            imageAdapter.setList(imageUris);
            // Scrolls to the last entry, the placeholder, so the add slot stays in view.
            imageRecycler.scrollToPosition(imageAdapter.getData().size() - 1);
        } else if (requestCode == replaceRequestCode && resultCode == RESULT_OK) {
            pickedUris = Matisse.obtainResult(data);
            // This picker allowed one image, so only the first Uri is used and it overwrites the
            // slot saved in clickedImageIndex.
            imageUris.set(clickedImageIndex, pickedUris.get(0));
            imageAdapter.setList(imageUris);
            imageRecycler.scrollToPosition(imageAdapter.getData().size() - 1);
        } else if (requestCode == appendRequestCode && resultCode == RESULT_OK) {
            pickedUris = Matisse.obtainResult(data);
            // remove(Object) drops the first null, which is the placeholder, so new images go
            // before it is re-added, e.g. [a, b, null] with picks c, d becomes [a, b, c, d, null].
            imageUris.remove(null);
            for (int i = 0; i < pickedUris.size(); i++) {
                imageUris.add(pickedUris.get(i));
            }
            imageUris.add(null);

            imageAdapter.setList(imageUris);
            imageRecycler.scrollToPosition(imageAdapter.getData().size() - 1);
        }
    }
}
