/*
 * Shows a grid of image materials of one type. The user can tick images and return them, delete
 * images, or add new ones by upload. initEvents is the reload routine: it fetches the first page
 * for the type and rebuilds imgList in place, and the PicSelectAdapter shares that list. The type
 * from the intent picks the material set; type 2 also changes the title and adapter mode, and type
 * 1 puts an extra empty record first. Tapping a record with no oss link opens the picker after a
 * storage permission check; tapping any other record toggles its check mark. Upload results come
 * back in onActivityResult; each successful upload hides the loading view and calls initEvents
 * again. The complete button returns the checked records as the activity result.
 */
package com.talrivan.chain.ui.activity.publish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.MypicBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapter2.PicSelectAdapter;
import app.databinding.ImgListBinding;
import app.contact.GifSizeFilter;
import app.util.GlideImageLoader;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MyImgListActivity extends BaseActivity {

    public ImgListBinding binding;
    public PicSelectAdapter imgAdapter;
    /**
     * Passed to PicSelectAdapter when it is built in initViews, so the type 2 switch to 0 in
     * handleIntent only takes effect if handleIntent runs first.
     */
    public int adapterMode = 1;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned.
     */
    public ArrayList<MypicBean.DataBean.RecordsBean> imgList = new ArrayList<>();
    /**
     * Matisse results come back under this code; onActivityResult uploads every chosen path.
     */
    private static final int REQUEST_CODE_CHOOSE = 1002;
    public AVLoadingIndicatorView loadingView;
    public ImageEngine imageEngine = new GlideImageLoader();
    public int openAnim = R.anim.mn_browser_enter_anim;
    public int exitAnim = R.anim.mn_browser_exit_anim;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    public int type = 0;
    /**
     * Results under this code carry one image URI in data.getData(); it is size-checked and then
     * uploaded.
     */
    public int pickRequestCode = 2;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The default is 0 when no "type" extra is present.
        type = intent.getIntExtra("type", 0);
        if (type == 2) {
            // This writes to binding, which onCreate inflates before super.onCreate.
            binding.tvTitle.setText("精选图库");
            adapterMode = 0;
        }
    }

    @Override
    public void initEvents() {
        // Requests page "1" with size "100", with the type as a string, so at most the first 100
        // records are shown.
        PublishModle.getInstance().getmaterialpage("1", "100", type + "", new ModelCallback<MypicBean>() {
            @Override
            public void onSuccess(MypicBean s) {
                // A response without data, or any error or failure, leaves the current list as it
                // is.
                if (s.getData() != null) {
                    imgList.clear();
                    if (type == 1) {
                        // For type 1 an extra record is put first, ahead of the server records; 12
                        // records from the server give 13 grid cells.
                        imgList.add(new MypicBean.DataBean.RecordsBean());
                    }
                    imgList.addAll(s.getData().getRecords());
                    imgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.loading_view);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Four columns, scrolling vertically.
        binding.recyclerViewImage.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        imgAdapter = new PicSelectAdapter(imgList, adapterMode);
        binding.recyclerViewImage.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ivImg) {
                    // A record without an oss link acts as the add tile. With read permission
                    // already granted, the picker opens straight away. Otherwise an explanation
                    // page is shown first, then the permission is requested, and a refusal leads
                    // back to the permission page.
                    if (TextUtils.isEmpty(imgList.get(position).getOssLink())) {

                        if (androidx.core.content.ContextCompat.checkSelfPermission(MyImgListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {// 已有读取权限
                            openMatisse();
                        }else {
                            PermissionPageUtils.jumpPermissionPage(MyImgListActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                                @Override
                                public void getOk() {
                                    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(MyImgListActivity.this);
                                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    openMatisse();
                                                } else {
                                                    PermissionPageUtils.jumpPermissionPage(MyImgListActivity.this, "存储", "用于存储图片");
                                                }
                                            });
                                }
                            });
                        }
                    } else {
                        // 点击选中的功能
                        MypicBean.DataBean.RecordsBean item = (MypicBean.DataBean.RecordsBean) adapter.getData().get(position);
                        if (item.isChecked()) {
                            item.setChecked(false);
                        } else {
                            item.setChecked(true);
                        }
                        imgAdapter.notifyDataSetChanged();
                        Log.d("=====", "===imgadapter====" + ((MypicBean.DataBean.RecordsBean)adapter.getData().get(position)).isChecked());
                    }
                } else if (view.getId() == R.id.ivDel){
                    // Deletes by record id and, on success, reloads the whole list through
                    // initEvents; failures are only toasted.
                    PublishModle.getInstance().deleteMaterial(imgList.get(position).getId(), new ModelCallback<MypicBean>() {
                        @Override
                        public void onSuccess(MypicBean s) {
                            initEvents();
                        }

                        @Override
                        public void onError(String message) {
                            ToastUtil.toastLongMessage(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                        }
                    });
                }
            }

        });
        imgAdapter.notifyDataSetChanged();

        // 确认选择，返回已选中的图片
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Log.d("====", "====" + imgAdapter.getData());
                // The "data" extra holds only the checked records, in grid order; e.g. 3 ticked
                // out of 10 returns a list of 3.
                intent.putExtra("data", (ArrayList<MypicBean.DataBean.RecordsBean>)imgAdapter.getData().stream().filter(item -> item.isChecked()).collect(Collectors.toList()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    // 从URI获取文件路径
    public String getRealPath(Uri uri) {
        String[] columns = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }


    // 打开Matisse图片选择器
    public final void openMatisse() {
        // Images only, numbered selection of up to 9, camera capture through the app's file
        // provider authority, and original-size output disabled.
        com.zhihu.matisse.Matisse.from(MyImgListActivity.this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .addFilter(new GifSizeFilter(0,0, 4.194304E08))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .originalEnable(false)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.talrivan.chain.fileprovider"))
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each chosen path is uploaded separately, and each success calls initEvents; three images
        // can reload the list up to three times. userId falls back to "" when none is stored.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (data == null) {
                return;
            }
            List<String> paths = com.zhihu.matisse.Matisse.obtainPathResult(data);
            String userId = ShareUtils.getString(MyImgListActivity.this, ConstantUtil.USER_ID,"");
            for (int k = 0; k < paths.size(); k++) {
                File file = new File(paths.get(k));
                PublishModle.getInstance().uploadPrivate(userId, file, new ModelCallback<MypicBean>() {
                    @Override
                    public void onSuccess(MypicBean s) {
                        loadingView.hide();
                        initEvents();
                    }

                    @Override
                    public void onError(String message) {
                        loadingView.hide();
                    }

                    @Override
                    public void onFailure(String message) {
                        loadingView.hide();
                    }
                });
            }
        }

        // 单张图片选取结果，超过20MB不上传
        if (requestCode == pickRequestCode) {
            if (data == null) {
                return;
            }
            // The loading view is shown before the size check; the oversize path hides it again
            // before returning.
            loadingView.show();
            String path = getRealPath(data.getData());
            File file = new File(path);
            double size = FileSizeUtil.getFileOrFilesSize(file.getAbsolutePath(), 3);
            if (size > 20) {
                ToastUtil.toastLongMessage("上传照片体积过大!");
                loadingView.hide();
                return;
            }
            String userId = ShareUtils.getString(MyImgListActivity.this, ConstantUtil.USER_ID,"");
            // Uploads the single file. On success it hides the loading view and reloads the list;
            // on error or failure it only hides the loading view.
            PublishModle.getInstance().uploadPrivate(userId, file, new ModelCallback<MypicBean>() {
                @Override
                public void onSuccess(MypicBean s) {
                    loadingView.hide();
                    initEvents();
                }

                @Override
                public void onError(String message) {
                    loadingView.hide();
                }

                @Override
                public void onFailure(String message) {
                    loadingView.hide();
                }
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // handleIntent and initViews use binding, so it is created and set as the content view
        // before super.onCreate.
        binding = ImgListBinding.inflate(getLayoutInflater());  // 初始化视图绑定
        View view = binding.getRoot();
        setContentView(view);

        super.onCreate(savedInstanceState);
    }
}
