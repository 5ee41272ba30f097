/*
 * Lets the user view, add, delete and reorder the video links held in an EditBean's image list,
 * then returns the edited list to the caller. handleIntent fills imagePaths from the launching
 * intent, and initViews passes that list to a four-column grid adapter. In add mode, a blank entry
 * at index 0 serves as the add tile, and drag reordering is enabled. Tapping the add tile opens a
 * system video picker; onActivityResult uploads the chosen file and appends the returned link. The
 * count label and the complete button's state are recomputed after each load, delete and upload,
 * and complete strips the blank entry and returns the bean with RESULT_OK.
 */
package com.talrivan.chain.ui.activity.card;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import app.databinding.VideoListBinding;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import app.card.adapter.ItemDragCallback;
import app.card.adapter.VideoListAdapter;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Most state is shared through public fields: imagePaths is both the grid's data and the list
 * written back to editData, and editMode decides whether the blank add tile exists at all.
 */
public class VideoListActivity extends BaseActivity {
//    初始化数据
    public VideoListBinding binding;
    public VideoListAdapter adapter;
    /**
     * Mode values compared against editMode; modeAdd is also the default when the intent has no
     * isEdit extra.
     */
    public static int modeAdd=1;
    public static int modePromo=0;
    public int editMode = modeAdd;
    public EditBean editData;
    /**
     * Video links shown in the grid. In add mode, index 0 is the blank add tile, so the real count
     * is size minus one; for example, the blank plus three links gives size 4 and a shown count of
     * 3.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public AVLoadingIndicatorView loadingView;
    /**
     * Request code for the chooser opened from the add tile; onActivityResult handles it apart
     * from the 1002 branch.
     */
    public int pickRequestCode = 2;
    /**
     * Set by a confirmed delete, a picker result or a 1002 result; when true, the back button asks
     * before finishing. A drag reorder does not set it.
     */
    public boolean dirty = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is created and set as the content view before super.onCreate, so it is
        // already non-null for anything the base class runs from onCreate.
        binding = VideoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }
    public ItemTouchHelper touchHelper;
    /**
     * Drag callback target; either index being NO_POSITION means the item has no adapter position,
     * and the swap is skipped.
     */
    private void swapItems(Handler handler, Integer fromIndex, Integer toIndex) {
        if (fromIndex == RecyclerView.NO_POSITION) return;
        if (toIndex == RecyclerView.NO_POSITION) return;

        // Swaps in the list adapter.getData() returns, the same object given to ItemDragCallback, so the
        // adapter and the callback see one order.
        Collections.swap(adapter.getData(), fromIndex, toIndex);

        // The grid refresh is posted to the handler rather than run inside the drag callback, so
        // it happens on a later pass of the message loop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
//    handleIntget数据处理

    @Override
    public void handleIntent(Intent intent) {
        // editData comes from the "data" extra and editMode from "isEdit", defaulting to modeAdd.
        editData = (EditBean) intent.getSerializableExtra("data");
        editMode = intent.getIntExtra("isEdit",modeAdd);
        // Only a non-empty saved list replaces imagePaths; an empty one leaves the field as it
        // was.
        if (editData.getImgList().size()>0){
            imagePaths.clear();
            imagePaths.addAll(editData.getImgList());
        }
        // Promo mode is view-only: complete is hidden, the hint panel is removed and no blank tile
        // is added, so the count is the full size.
        if ( editMode == modePromo){
            binding.tvComplete.setVisibility(View.GONE);
            binding.tvTitle.setText("宣传片");
            binding.tvNum.setText(imagePaths.size()+"");
            binding.llTan.setVisibility(View.GONE);
        }else {
            // 空路径作为添加按钮的占位项
            imagePaths.add(0,"");
            // The shown count leaves out the blank add tile.
            binding.tvNum.setText((imagePaths.size()-1)+"");
        }

        // Size minus one is zero only when the list holds a single entry: in add mode that is the
        // blank tile alone, so size 1 disables complete while size 3 enables it; in promo mode the
        // same test catches exactly one video.
        if (imagePaths.size()-1 == 0){
            binding.tvComplete.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
            binding.tvComplete.setTextColor(Color.parseColor("#C0C4CC"));
            binding.tvComplete.setEnabled(false);

        }else {
            binding.tvComplete.setBackgroundResource(R.drawable.createcare_blueline_btn);
            binding.tvComplete.setTextColor(Color.parseColor("#ff0659e6"));
            binding.tvComplete.setEnabled(true);
        }

    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.loading_view);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unsaved changes, leaving needs a confirmation; cancel does nothing and
                // keeps the screen open.
                if (dirty){
                    PopUtil.dialogSet("返回后页面数据不会保留！", VideoListActivity.this, new PopUtil.Confirm() {
                        @Override
                        public void dothing() {
                            finish();
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }else {
                    finish();
                }

            }
        });

        // The hint panel hides on tap and is not shown again while this screen lives.
        binding.llTan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llTan.setVisibility(View.GONE);
            }
        });

        binding.recyclerViewImage.setLayoutManager(new GridLayoutManager(this,4, RecyclerView.VERTICAL,false));
            adapter = new VideoListAdapter(imagePaths,editMode);
        binding.recyclerViewImage.setAdapter(adapter);
        // 拖动
        if (editMode==modeAdd){
            // Drag reordering is attached only in add mode, so promo mode's grid cannot be
            // reordered; the handler is created here and captured by each swap.
            Handler handler = new Handler();
            touchHelper = new ItemTouchHelper(
                    new ItemDragCallback<>(
                            VideoListActivity.this,
                            adapter.getData(),
                            adapter,
                            (fromIndex, toIndex) -> swapItems(handler, fromIndex, toIndex)
                    )
            );
            touchHelper.attachToRecyclerView(binding.recyclerViewImage);
        }

        adapter.setOnItemChildClickListener(new  OnItemChildClickListener() {
            @Override
            public void onItemChildClick( com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter,  View view, int position) {
                // Delete asks first; the removal, count refresh and complete-button update all run
                // only when the user confirms.
                if (view.getId() == R.id.ivDel){
                    PopUtil.dialogSet("确定后删除该视频", VideoListActivity.this, new PopUtil.Confirm() {
                        @Override
                        public void dothing() {

                            dirty = true;
                            // position is the one passed to this click, so with the blank tile
                            // present, position 0 is the add tile and videos start at 1.
                            imagePaths.remove(position);
                            adapter.notifyDataSetChanged();
                            if (editMode == modePromo){
                                binding.tvNum.setText(imagePaths.size()+"");
                            }else {
                                binding.tvNum.setText((imagePaths.size()-1)+"");
                            }


                            if (imagePaths.size()-1 == 0){
                                binding.tvComplete.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                                binding.tvComplete.setTextColor(Color.parseColor("#C0C4CC"));
                                binding.tvComplete.setEnabled(false);

                            }else {
                                binding.tvComplete.setBackgroundResource(R.drawable.createcare_blueline_btn);
                                binding.tvComplete.setTextColor(Color.parseColor("#ff0659e6"));
                                binding.tvComplete.setEnabled(true);
                            }
                        }

                        @Override
                        public void cancle() {

                        }
                    });

                }else {
                    // Any other child click either opens the picker (blank entry) or plays the
                    // tapped video.
                    String path = imagePaths.get(position);

                    if (TextUtils.isEmpty(path)) {

                        // 21 entries means the blank tile plus 20 videos, the stated maximum, so
                        // no picker opens.
                        if (imagePaths.size()>=21){
                            ToastUtil.toastShortMessage("最多可以上传20个视频");
                            return;
                        }

                        // With storage read granted, the picker opens at once; otherwise the user
                        // goes through the permission page first, and the picker opens only when
                        // the storage read request is granted.
                        if (    androidx.core.content.ContextCompat.checkSelfPermission(VideoListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
                            Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(Intent.createChooser(photoIntent, "选择视频"), pickRequestCode);
                        }else {

                            PermissionPageUtils.jumpPermissionPage(VideoListActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                                @Override
                                public void getOk() {
                                    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(VideoListActivity.this);
                                    rxPermissions
                                            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .subscribe(aBoolean -> {
                                                if (aBoolean) {
                                                    Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                                    startActivityForResult(Intent.createChooser(photoIntent, "选择视频"), pickRequestCode);
                                                } else {
                                                    PermissionPageUtils.jumpPermissionPage(VideoListActivity.this, "存储", "用于存储图片");
                                                }
                                            });
                                }
                            });
                        }




                        return;
                    }

                    // Builds the playback list from every entry, wrapping each path in a
                    // FilesModel with empty name, zero size and false flag.
                    ArrayList ImgList = (ArrayList) imagePaths.stream().
                            map(p -> new FilesModel("", p, 0L, false)).
                            collect(Collectors.toList());

                    // Drops the blank add tile, so VideoActivity gets only real links together
                    // with the tapped path.
                    ImgList.removeIf(r -> TextUtils.isEmpty(((FilesModel)r).getFilePath()));


                    Intent intent = new Intent(VideoListActivity.this,VideoActivity.class);
                    intent.putExtra("path",path);
                    intent.putParcelableArrayListExtra("pathList",  ImgList);
                    startActivity(intent);

                }
            }
        });
        adapter.notifyDataSetChanged();

        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // remove("") drops the first blank entry, the add tile in add mode; promo mode has
                // none, so the list is returned unchanged.
                imagePaths.remove("");
                    editData.setImgList(imagePaths);

                intent.putExtra("data",editData);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });


    }

    @Override
    public int getLayoutId() {
        // Returns 0; the screen's view comes from the binding set in onCreate.
        return 0;
    }

    @Override
    public void initEvents() {
    }
    /**
     * Resolves a content URI to a file path by querying the DATA column and reading its first row.
     */
    public String getPathFromUri(Uri uri) {
        String [] proj={MediaStore.Images.Media.DATA};
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, proj, null, null, null);
        String path = null;
        // No row gives a null path, which the picker branch treats as nothing to upload.
        if (cursor.moveToFirst()) {
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(idx);
        }
        cursor.close();
        return path;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles path results read through Matisse; each path is size-checked and uploaded in
        // turn.
        if (requestCode==1002){
            if (data==null){
                return;
            }
            List<String> paths = Matisse.obtainPathResult(data);



            loadingView.show();
            for (String path : paths ) {
                File file = new File(path);

                // A file over 100 in the units FileSizeUtil returns for argument 3 stops the loop
                // at once. Uploads already started for earlier files still complete and append
                // their links.
                if (FileSizeUtil.getFileOrFilesSize(file.getAbsolutePath(),3)>100){
                    loadingView.hide();
                    ToastUtil.toastLongMessage("上传视频体积过大!");
                    return;
                }

                // Uploads are asynchronous, so links are appended in the order the server
                // responds, not in picking order.
                HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                    @Override
                    public void onSuccess(UpFileBean data) {
                        // Inserting at index size appends, keeping the blank tile at index 0.
                        imagePaths.add(imagePaths.size(),data.getData().getLink());
                        adapter.notifyDataSetChanged();
                        if (editMode == modePromo){
                            binding.tvNum.setText(""+ imagePaths.size() );
                        }else {
                            binding.tvNum.setText(""+(imagePaths.size()-1));
                        }
                        // The loading view is hidden after each success, so with several files it
                        // can hide before the remaining uploads finish.
                        loadingView.hide();

                        if (imagePaths.size()-1 == 0){
                            binding.tvComplete.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                            binding.tvComplete.setTextColor(Color.parseColor("#C0C4CC"));
                            binding.tvComplete.setEnabled(false);

                        }else {
                            binding.tvComplete.setBackgroundResource(R.drawable.createcare_blueline_btn);
                            binding.tvComplete.setTextColor(Color.parseColor("#ff0659e6"));
                            binding.tvComplete.setEnabled(true);
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        loadingView.hide();
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadingView.hide();
                    }
                });


            }
            // dirty is set once the loop has started every upload, before any result arrives; an
            // oversized file returns earlier and leaves it unchanged.
            dirty =true;
        }
        // Result of the chooser opened from the add tile: a single video URI in data.getData().
        if (requestCode == pickRequestCode) {
            if (data==null){
                return;
            }
            // dirty is set as soon as a result arrives, even if the path is missing or the file is
            // rejected.
            dirty =true;
            loadingView.show();
            String imagePath = getPathFromUri(data.getData());

            // imagePath may be null when the URI query finds no row; nothing is uploaded then.
            if (imagePath == null){
                loadingView.hide();
                return;
            }
            File file = new File(imagePath);

            // The same size limit as the 1002 branch; nothing is uploaded when it is exceeded.
            if (FileSizeUtil.getFileOrFilesSize(file.getAbsolutePath(),3)>100){
                loadingView.hide();
                ToastUtil.toastLongMessage("上传照片体积过大!");
                return;
            }
            Log.d("======","===="+"path=="+imagePath);
            HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                @Override
                public void onSuccess(UpFileBean data) {
                    // On success, the returned link is appended and the count and complete button
                    // are recomputed, as in the 1002 branch.
                    imagePaths.add(imagePaths.size(),data.getData().getLink());
                    adapter.notifyDataSetChanged();
                    if (editMode == modePromo){
                        binding.tvNum.setText(""+ imagePaths.size() );
                    }else {
                        binding.tvNum.setText(""+(imagePaths.size()-1));
                    }
                    loadingView.hide();
                    if (imagePaths.size()-1 == 0){
                        binding.tvComplete.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                        binding.tvComplete.setTextColor(Color.parseColor("#C0C4CC"));
                        binding.tvComplete.setEnabled(false);

                    }else {
                        binding.tvComplete.setBackgroundResource(R.drawable.createcare_blueline_btn);
                        binding.tvComplete.setTextColor(Color.parseColor("#ff0659e6"));
                        binding.tvComplete.setEnabled(true);
                    }

                }

                @Override
                public void onError(String msg) {
                    loadingView.hide();
                }

                @Override
                public void onFailure(String msg) {
                    loadingView.hide();
                }
            });
        }
    }
}
