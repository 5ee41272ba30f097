/*
 * Collects a complaint about a user or group and posts it. The launching Intent supplies a
 * RequestGroupReportBean in its "data" extra. The user picks a complaint type from a bottom sheet,
 * writes at least 10 characters, may leave contact details and may attach up to five pictures.
 * Pictures live in imageUrls, which ends with a null placeholder drawn as the add button; picker
 * results return through onActivityResult under three request codes that replace, patch or extend
 * that list. initEvents uses views looked up in initViews, and submitReport resolves, compresses
 * and uploads the pictures, adds their links to the bean, posts it, and reveals agreeLayout on
 * success.
 */
package com.talrivan.chain.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.GetAgreeBean;
import com.tencent.qcloud.tuicore.bean.PublicUpFilesBean;
import com.tencent.qcloud.tuicore.bean.RequestGroupReportBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.adapter.AgreeTypeAdapter;
import app.adapter.AgreeImageAdapter;
import app.util.InputValidator;
import app.contact.GifSizeFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImAgreeActivity extends BaseActivity {
    /**
     * Report payload taken from the launching Intent; submitReport writes contact info, remark,
     * type and image links into this same object before posting it, so it has to be non-null by
     * then.
     */
    public RequestGroupReportBean           requestGroupReportBean;
    /**
     * Request codes given to the picker and matched in onActivityResult: this one replaces the
     * whole selection, replaceRequestCode swaps the picture at clickPosition, and
     * appendRequestCode adds to the current pictures.
     */
    private int                             firstRequestCode          = 1;
    private int                             replaceRequestCode        = 2;
    private int                             appendRequestCode         = 3;
    /**
     * Set when the type-list request made in initEvents succeeds.
     */
    private GetAgreeBean                    getAgreeBean;
    private ConstraintLayout                agreeLayout;
    private TextView                        typeValue;
    private TextView                        agreeNum;
    private TextView                        topTitle;
    private ImageView                       topReturn;
    private ConstraintLayout                userImgLayout;
    private ViewGroup                       topTitleBar;
    private Button                          addColleagueButton;
    private EditText                        agreeEdit;
    /**
     * Complaint type chosen in the bottom sheet; null until the user picks one, and submitReport
     * parses its dict key as the report's integer type.
     */
    private GetAgreeBean.DataBean           click;
    private RecyclerView                    imageRecycler;
    private Button                          addFinishButton;
    private ConstraintLayout                addImgLayout;
    private TextView                        agreeText;
    private AgreeImageAdapter               imageAdapter;
    /**
     * Uris returned by the picker for the result currently being handled in onActivityResult.
     */
    private List<Uri>                       mSelected;
    /**
     * Selected picture Uris in display order followed by a null placeholder for the add button, so
     * its size is one more than the number of pictures; the picker limits and the empty-state
     * checks rely on that extra slot.
     */
    private ArrayList<Uri>                  imageUrls;
    /**
     * Index of the picture tapped for replacement, read back when the replaceRequestCode result
     * arrives.
     */
    private int                             clickPosition;
    private EditText                        phoneEdit;
    private TextView                        errorTitle;
    private void closePage() {
        finish();
    }

    /**
     * Copies the content behind a Uri into a new file under the app cache directory so the
     * compressor can load it as a File. The suffix is .gif only when the resolver reports
     * image/gif, which matters because the compression filter skips paths ending in .gif. Bytes
     * are streamed in 8 KB chunks until read returns -1, and the try block closes both streams
     * even when an IOException propagates to the caller.
     */
    private File copyToCache(Uri uri) throws IOException {
        String suffix = "image/gif".equals(getContentResolver().getType(uri)) ? ".gif" : ".jpg";
        File out = new File(getCacheDir(), "agree_" + System.nanoTime() + suffix);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        }
        return out;
    }

    /**
     * Validates the form, then posts the report either directly or after uploading pictures. The
     * checks stop at the first failure with a toast: type label still showing the prompt, empty
     * text, then text under 10 characters (9 fails, 10 passes). A copy of imageUrls with nulls
     * removed decides the path, so the placeholder never reaches the upload, and a list holding
     * only the placeholder sends the report without images.
     */
    private void submitReport() {
        // The type label leaves this prompt only when a row is tapped in the bottom sheet, which
        // also sets click, so passing this check means click is non-null below.
        if (typeValue.getText().equals("点击选择类型")) {
            ToastUtil.toastLongMessage("请选择反馈类型");
            return;
        }

        if (agreeEdit.getText().length() == 0) {
            ToastUtil.toastLongMessage("请输入反馈内容");
            return;
        }

        if (agreeEdit.getText().length() < 10) {
            ToastUtil.toastLongMessage("反馈内容不可少于10个字");
            return;
        }

        String phoneNumber = phoneEdit.getText().toString().trim();

        // 有图，先压缩上传图片
        ArrayList<File> files = new ArrayList<>();

        // The local copy shadows the field, so the asynchronous work below counts against a fixed
        // list even if the user edits the pictures while it runs.
        ArrayList<Uri> imageUrls = new ArrayList<>(this.imageUrls);
        Iterator<Uri> it = imageUrls.iterator();
        while(it.hasNext()){
            if(null == it.next()){
                it.remove();
            }
        }
        String userInfo = ShareUtils.getString(this, ConstantUtil.USER_REALNAME,"");
        String userPhone = ShareUtils.getString(this, ConstantUtil.USER_PHONE,"");

        if (imageUrls.size() == 0) {
            // 处理无图, 直接提交投诉信息
            if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                // Contact info is set only when the phone field has text; otherwise the bean keeps
                // whatever value it already carried.
                requestGroupReportBean.setContactInfo(phoneEdit.getText().toString());
            }
            requestGroupReportBean.setRemark(agreeEdit.getText().toString());
            // The dict key becomes the numeric type, e.g. "3" gives 3 and the last sheet entry's
            // "0" gives 0.
            requestGroupReportBean.setType(
                    Integer.parseInt(click.getDictKey()));

            Log.d("=====", "====requestGroupReportBean=" + requestGroupReportBean);

            // Success shows agreeLayout; errors and failures only toast the message and leave the
            // form filled, so it can be submitted again.
            HttpGetMessage.getInstance().complaintUserGroup(requestGroupReportBean, new ModelCallback<BaseBean2>() {
                @Override
                public void onSuccess(BaseBean2 data) {
                    agreeLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(String error) {
                    ToastUtil.toastLongMessage(error);
                }

                @Override
                public void onFailure(String error) {
                    ToastUtil.toastLongMessage(error);
                }
            });

        } else {
            // 处理有图，先压缩，再上传，最后提交投诉信息
            Observable.create((ObservableOnSubscribe<String>) e -> {
                // Each picture is resolved here on the io scheduler, then compressed on its own
                // inner stream; results are added to files in the order they arrive.
                for (int i = 0; i < imageUrls.size(); i++) {
                    if (null != imageUrls.get(i)) {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        // Each content Uri is resolved to a file path through the DATA column, or
                        // copied to a cache file when that gives no readable path, because the
                        // compressor loads a File.
                        Cursor actualimagecursor = getContentResolver().query(imageUrls.get(i), proj, null, null, null);
                        String img_path = null;
                        if (actualimagecursor != null) {
                            int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (actual_image_column_index >= 0 && actualimagecursor.moveToFirst()) {
                                img_path = actualimagecursor.getString(actual_image_column_index);
                            }
                            actualimagecursor.close();
                        }
                        // The DATA path is used only when it names a readable file; a null column
                        // value or an unreadable path both fall back to copying the bytes with
                        // copyToCache.
                        File file = (img_path != null && new File(img_path).canRead()) ? new File(img_path) : copyToCache(imageUrls.get(i));


                        Observable.create((ObservableOnSubscribe<File>) emitter -> {
                            // ignoreBy(100) makes Luban pass files under 100 KB through
                            // uncompressed, and the filter also passes through empty paths and
                            // anything ending in .gif, so GIFs are uploaded unchanged.
                            Luban.with(ImAgreeActivity.this).load(file).ignoreBy(100).filter((path) -> {
                                if (TextUtils.isEmpty(path)) {
                                    return false;
                                }
                                if (path.toLowerCase().endsWith(".gif")) {
                                    return false;
                                }
                                return true;
                            }).setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    emitter.onNext(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed compression emits the original file (the captured
                                    // outer variable, not a callback parameter), so one bad
                                    // picture still counts toward the total and the upload can
                                    // start.
                                    emitter.onNext(file);
                                }
                            }).launch();
                        }).subscribeOn(Schedulers.io()).subscribe(new Observer<File>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(File s) {
                                files.add(s);
                                // The outer stream emits once, when every picture's file has
                                // arrived, and that single emission starts the upload.
                                if (files.size() == imageUrls.size()) {
                                    // Example: with three pictures, the third arrival makes the
                                    // size 3 and triggers the upload; the first two only add to
                                    // the list.
                                    e.onNext("");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // When an inner stream fails, its file is never added, so the
                                // count cannot reach the total and the upload never starts.
                                ToastUtil.toastLongMessage("提交失败");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

                    }
                }

            }).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String s) {

                    Log.d("=====", "====files=" + files.size());

                    // Uploads every collected file in one request and builds the report's image
                    // links from the returned entries.
                    HttpGetMessage.getInstance().publicFiles(files, new ModelCallback<PublicUpFilesBean>() {
                        @Override
                        public void onSuccess(PublicUpFilesBean data) {
                            // A response without a data list ends the flow silently: no report is
                            // posted and no message is shown.
                            if ((null != data.getData())) {
                                Iterator<PublicUpFilesBean.DataBean> it = data.getData().iterator();
                                // Links are joined by prefixing each with a comma and then
                                // stripping the first one, e.g. links a and b give ",a,b" and then
                                // "a,b"; with no entries the string stays empty.
                                String links = "";
                                while (it.hasNext()) {
                                    PublicUpFilesBean.DataBean b = it.next();
                                    links = links + "," + b.getLink();
                                }

                                if (links.startsWith(",")) {
                                    links = links.replaceFirst(",", "");
                                }

                                // Same field filling as the no-image path, followed by setImgUrls
                                // with the joined links before posting.
                                if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                                    requestGroupReportBean.setContactInfo(phoneEdit.getText().toString());
                                }
                                requestGroupReportBean.setRemark(agreeEdit.getText().toString());
                                requestGroupReportBean.setType(
                                        Integer.parseInt(click.getDictKey()));

                                Log.d("=====", "====requestGroupReportBean=" + requestGroupReportBean);

                                requestGroupReportBean.setImgUrls(links);

                                HttpGetMessage.getInstance().complaintUserGroup(requestGroupReportBean, new ModelCallback<BaseBean2>() {
                                    @Override
                                    public void onSuccess(BaseBean2 data) {
                                        agreeLayout.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError(String error) {
                                        ToastUtil.toastLongMessage(error);
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        ToastUtil.toastLongMessage(error);
                                    }
                                });
                            }

                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.toastLongMessage(error);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtil.toastLongMessage(error);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // Reached when resolving or copying a picture throws inside the outer create,
                    // e.g. an IOException from copyToCache.
                    ToastUtil.toastLongMessage("提交失败");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private void onCancelClick() {
        finish();
    }

    /**
     * Opens the type picker only after the type-list request succeeds; on error or failure nothing
     * is shown. The sheet lists eight entries built here, keys "1" to "7" and "0" for the last
     * one, in that order.
     */
    private void showFeedbackTypeDialog() {
        HttpGetMessage.getInstance().getFeedbackTypeList(new ModelCallback<GetAgreeBean>() {
            @Override
            public void onSuccess(GetAgreeBean data) {
                ArrayList<GetAgreeBean.DataBean> list = new ArrayList();

                GetAgreeBean.DataBean dataBean1 = new GetAgreeBean.DataBean("1", "发布不适当内容对我造成骚扰");
                GetAgreeBean.DataBean dataBean2 = new GetAgreeBean.DataBean("2", "存在欺诈骗钱行为");
                GetAgreeBean.DataBean dataBean3 = new GetAgreeBean.DataBean("3", "此账号可能被盗用了");
                GetAgreeBean.DataBean dataBean4 = new GetAgreeBean.DataBean("4", "存在侵权行为");
                GetAgreeBean.DataBean dataBean5 = new GetAgreeBean.DataBean("5", "发布仿冒信息");
                GetAgreeBean.DataBean dataBean6 = new GetAgreeBean.DataBean("6", "冒充他人");
                GetAgreeBean.DataBean dataBean7 = new GetAgreeBean.DataBean("7", "侵犯未成年人权益");
                GetAgreeBean.DataBean dataBean8 = new GetAgreeBean.DataBean("0", "其他");
                list.add(dataBean1);
                list.add(dataBean2);
                list.add(dataBean3);
                list.add(dataBean4);
                list.add(dataBean5);
                list.add(dataBean6);
                list.add(dataBean7);
                list.add(dataBean8);

                View parse = getLayoutInflater().inflate(R.layout.agree_botton, null, false);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ImAgreeActivity.this, R.style.BottomSheetDialog);
                bottomSheetDialog.setContentView(parse);
                bottomSheetDialog.show();
                ImageView closeClick = (ImageView) parse.findViewById(R.id.close);
                RecyclerView recyclerview = (RecyclerView) parse.findViewById(R.id.recyclerview);
                AgreeTypeAdapter agreeTypeAdapter = new AgreeTypeAdapter(list);
                recyclerview.setLayoutManager(new LinearLayoutManager(ImAgreeActivity.this));
                recyclerview.setAdapter(agreeTypeAdapter);
                // Tapping a row closes the sheet, shows the row's label in typeValue and stores
                // the row in click, which is what submitReport's type check and key parsing depend
                // on.
                agreeTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        bottomSheetDialog.dismiss();
                        typeValue.setText(list.get(position).getDictValue());
                        click = list.get(position);
                    }
                });

                // The close icon dismisses the sheet without changing the current choice.
                RxViewUtil.RxViewOnclick(closeClick, () -> {
                    bottomSheetDialog.dismiss();
                });
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Opens the picker for a fresh selection of up to five images, with camera capture through the
     * app's file provider, once camera and storage permission are both granted. A
     * checkSelfPermission result of 0 is PackageManager.PERMISSION_GRANTED; if either is missing,
     * the explanation page is shown first and its OK callback requests both through RxPermissions.
     */
    private void pickImages() {
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int store = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (camera == 0  && store == 0) {
            Matisse.from(ImAgreeActivity.this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(5)
                    // 4 MB
                    .addFilter(new GifSizeFilter(0, 0, 4194304))
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85f)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .originalEnable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                    .forResult(firstRequestCode);
        } else {
            PermissionPageUtils.jumpPermissionPage(ImAgreeActivity.this, "相机,存储", "用于拍摄照片",
                    new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            new RxPermissions(ImAgreeActivity.this)
                                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            Matisse.from(ImAgreeActivity.this)
                                                    .choose(MimeType.ofImage())
                                                    .countable(true)
                                                    .maxSelectable(5)
                                                    .addFilter(new GifSizeFilter(0, 0, 4194304))
                                                    .restrictOrientation(-1)
                                                    .thumbnailScale(0.85f)
                                                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                                    .originalEnable(false)
                                                    .capture(true)
                                                    .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                                                    .theme(R.style.Matisse_Dracula)
                                                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                                    .forResult(firstRequestCode);
                                        } else {
                                            // When the request is denied, the explanation page is
                                            // shown again without a callback, so the picker does
                                            // not open.
                                            PermissionPageUtils.jumpPermissionPage(ImAgreeActivity.this, "相机、存储", "用于拍照照片和存储图片");
                                        }
                                    });
                        }
                    });
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Reads the report bean from the "data" extra; a launch without it leaves the field null.
        requestGroupReportBean = (RequestGroupReportBean)intent.getSerializableExtra("data");
    }

    @Override
    public void initEvents() {
        topTitle.setText("投诉");
        intervalTop(topTitleBar);

        RxViewUtil.RxViewOnclick(topReturn, this::closePage);

        // Fetches the type list up front and keeps the response in getAgreeBean; errors and
        // failures are ignored.
        HttpGetMessage.getInstance().getFeedbackTypeList(new ModelCallback<GetAgreeBean>() {
            @Override
            public void onSuccess(GetAgreeBean data) {
                getAgreeBean = data;
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(String error) {
            }
        });

        RxViewUtil.RxViewOnclick(addColleagueButton, 4,this::submitReport);
        // The finish button closes the page the same way the back arrow does.
        RxViewUtil.RxViewOnclick(addFinishButton, this::onCancelClick);
        RxViewUtil.RxViewOnclick(userImgLayout, this::showFeedbackTypeDialog);
        RxViewUtil.RxViewOnclick(addImgLayout, this::pickImages);

        // 末尾的 null 占位项用于显示“添加”按钮
        imageUrls = new ArrayList<>();
        // Starting with only the placeholder makes size 1 the empty state tested in the click
        // handler and in onActivityResult.
        imageUrls.add(null);
        imageAdapter = new AgreeImageAdapter(imageUrls);
        imageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageRecycler.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.agree_add) {
                    // With only the placeholder there is no selection yet, so the fresh-selection
                    // request code is used and up to five pictures may be chosen.
                    if (imageUrls.size() == 1) {
                        Matisse.from(ImAgreeActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(5)
                                .addFilter(new GifSizeFilter(0, 0, 4194304))
                                .restrictOrientation(-1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .originalEnable(false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                                .theme(R.style.Matisse_Dracula)
                                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                                .forResult(firstRequestCode);
                    } else {
                        // The placeholder counts toward the size, so 6 means five pictures and
                        // nothing more may be added; otherwise the limit is 6 minus size, e.g.
                        // three pictures plus the placeholder (size 4) allow two more, keeping the
                        // total at five.
                        if (imageUrls.size() >= 6) {
                            return;
                        }
                        Matisse.from(ImAgreeActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .maxSelectable(6 - imageUrls.size())
                                .addFilter(new GifSizeFilter(0, 0, 4194304))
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
                } else if (view.getId() == R.id.agree_close) {
                    // position indexes the same list the adapter holds, so removing here also
                    // drops the picture from what submitReport later copies.
                    imageUrls.remove(position);
                    imageAdapter.setList(imageUrls);
                    // When only the placeholder remains, the empty-state add area comes back in
                    // place of the picture strip.
                    if (imageUrls.size() == 1) {
                        addImgLayout.setVisibility(View.VISIBLE);
                        imageRecycler.setVisibility(View.GONE);
                    } else {
                        addImgLayout.setVisibility(View.GONE);
                        imageRecycler.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.agree_img) {
                    // Picks exactly one image; onActivityResult writes it back into this slot.
                    clickPosition = position;
                    Matisse.from(ImAgreeActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(1)
                            .addFilter(new GifSizeFilter(0, 0, 4194304))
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
        agreeText = (TextView)findViewById(R.id.agree_text);
        topTitleBar = (ViewGroup) findViewById(R.id.top_tit);
        topTitle = (TextView) findViewById(R.id.top_title);
        topReturn = (ImageView) findViewById(R.id.top_return);
        userImgLayout = findViewById(R.id.user_img);
        agreeEdit = findViewById(R.id.agree_edit);
        agreeNum = findViewById(R.id.agree_num);
        imageRecycler = findViewById(R.id.agree_recycimg);
        addFinishButton = findViewById(R.id.add_finish);
        agreeLayout = findViewById(R.id.agree_layout);
        phoneEdit = findViewById(R.id.agree_phoneedit);
        addImgLayout = findViewById(R.id.add_img_layout);
        typeValue = findViewById(R.id.user_img_value);
        errorTitle = findViewById(R.id.error_title);
        InputValidator.applyInputFilters(agreeEdit);
        InputValidator.applyInputFilters(phoneEdit);
        addColleagueButton = findViewById(R.id.add_colleague);
        RxViewUtil.RxViewOnclick(agreeText, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The notice text opens the complainNohead page under the H5 base URL in a web
                // view.
                WebViewActivity.start(ImAgreeActivity.this, ConstantUtil.BASE_H5 + "complainNohead");
            }
        });

        agreeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // The counter shows the current length of the complaint text.
                    agreeNum.setText("" + s.length());
                } else {
                    agreeNum.setText(0);
                }

                // Shows the too-short hint while the text is under 10 characters, the same
                // threshold submitReport enforces.
                if ((ImAgreeActivity.this.agreeEdit.getText().toString().length() < 10)) {
                    errorTitle.setVisibility(View.VISIBLE);
                } else {
                    errorTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Visibility is set before the result is handled: the empty add area stays only when there
        // are no pictures and the picker did not return RESULT_OK; every other case shows the
        // picture strip.
        if (imageUrls.size() == 1 && resultCode != Activity.RESULT_OK) {
            addImgLayout.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.GONE);
        } else {
            addImgLayout.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.VISIBLE);
        }

        if (requestCode == firstRequestCode && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            // A fresh selection replaces every picture, then the placeholder is appended again at
            // the end.
            imageUrls.clear();
            imageUrls.addAll(mSelected);
            imageUrls.add(null);
            imageAdapter.setList(imageUrls);
            imageRecycler.scrollToPosition(imageAdapter.getData().size() - 1);
        } else if (requestCode == replaceRequestCode && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            // Replaces the tapped slot with the first picked Uri; the picker was limited to one
            // image for this request.
            imageUrls.set(clickPosition, mSelected.get(0));
            imageAdapter.setList(imageUrls);
            imageRecycler.scrollToPosition(imageAdapter.getData().size() - 1);
        } else if (requestCode == appendRequestCode && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            // remove(null) drops the first null, which is the trailing placeholder, so new
            // pictures go before a re-added one, e.g. [a, b, null] plus c gives [a, b, c, null].
            imageUrls.remove(null);
            for (int i = 0; i < mSelected.size(); i++) {
                imageUrls.add(mSelected.get(i));
            }
            imageUrls.add(null);
            imageAdapter.setList(imageUrls);
            // Scrolling to the last item, the placeholder, keeps the add button in view after the
            // list changes.
            imageRecycler.scrollToPosition(imageAdapter.getData().size() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_imagree;
    }
}
