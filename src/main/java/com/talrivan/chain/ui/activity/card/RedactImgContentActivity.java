/*
 * Screen for editing, or in read-only mode only showing, an image card made of a title, text, link
 * and up to 20 images, all taken from the EditBean passed in the "data" extra. handleIntent reads
 * the extras, initViews binds the views and copies the bean's fields and image list into
 * imagePaths, and initEvents then sets up the grid, so they must run in that order. In edit mode,
 * imagePaths and the adapter's list carry an extra empty entry at index 0, and the counts and
 * limits below allow for it (21 entries for 20 images). Picking, deleting and dragging keep
 * imagePaths, the adapter, the image count label and the Complete button in step, and Complete
 * hands saving to SubmitClickListener.
 */
package com.talrivan.chain.ui.activity.card;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.card.adapter.ImagePickerAdapter;
import app.card.adapter.ItemDragCallback;
import app.databinding.RedactPicBinding;
import app.event.ClickEvent;
import app.util.GlideImageLoader2;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片编辑
 */
public class RedactImgContentActivity extends BaseActivity {

    /**
     * Used when the "isEdit" extra is absent, so the screen opens editable.
     */
    public static int DEFAULT_EDIT_MODE = 1;
    public ItemTouchHelper itemTouchHelper;
    public ImageView ivBack;
    public EditText etTitle;
    public RecyclerView recyclerViewImage;
    public TextView tvImgSize;
    public TextView tvComplete;
    /**
     * code comes from the bean and is compared with CODE_HIDE_FIELDS; editMode is compared with
     * MODE_READ_ONLY, and any other value means editable.
     */
    public int code = 0, editMode = 1;
    /**
     * A bean code of 5 hides the title and content fields.
     */
    public static int CODE_HIDE_FIELDS = 5;
    public RedactPicBinding binding;
    public ImagePickerAdapter adapter;
    /**
     * Image paths of the card; in edit mode initEvents inserts an empty entry at index 0, so the
     * limit of 20 images is checked as 21 entries.
     */
    public List<String> imagePaths = new ArrayList<>();
    public EditBean editBean;
    public String title;
    public RxPermissions rxPermissions;
    /**
     * Set by a granted add-photo request and by a delete; when set, Back asks before leaving.
     */
    public boolean changed = false;
    /**
     * Most images a card may hold; openImagePicker subtracts the images already present from it.
     */
    public int maxCount = 20;
    public AVLoadingIndicatorView loadingView;

    public static int MODE_READ_ONLY = 0; //只读

    /**
     * Called by the drag callback with two grid positions, and a position of -1 cancels the move.
     * The swap is made at once in the adapter's own list, while the refresh is posted to the
     * handler so it runs after the current callback returns.
     */
    private void swapImages(Handler handler, Integer from, Integer to) {

        if (from == -1) return;
        if (to == -1) return;

        Collections.swap(adapter.getImagePaths(), from, to);
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the view binding inflated in onCreate, so no layout id is given
        // here.
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The "data" extra is used without a null check, so callers must always supply an
        // EditBean.
        editBean = (EditBean) intent.getSerializableExtra("data");
        title = intent.getStringExtra("title");
        code = editBean.getCode();
        // An "isEdit" value of 0 opens the screen read-only.
        editMode = intent.getIntExtra("isEdit", DEFAULT_EDIT_MODE);
    }

    @Override
    public void initEvents() {
        recyclerViewImage.setHasFixedSize(true);
        recyclerViewImage.setItemAnimator(null);
        // Four images per row.
        recyclerViewImage.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewImage.setFocusableInTouchMode(false);
        recyclerViewImage.requestFocus();
        recyclerViewImage.setFocusable(false);
        recyclerViewImage.setNestedScrollingEnabled(false);
        // Read-only: inputs are disabled and their hints cleared, Complete and delete are hidden,
        // and there is no placeholder entry and no dragging.
        if (editMode == MODE_READ_ONLY) {  //只读
            binding.tvComplete.setVisibility(View.GONE);
            binding.tvTitle.setText(title);
            binding.etContext.setEnabled(false);
            binding.etTitle.setEnabled(false);
            binding.etTitle.setHint("");
            binding.etContext.setHint("");
            adapter = new ImagePickerAdapter( -1);
            binding.tvDelete.setVisibility(View.GONE);
            binding.etUrl.setHint("");
            binding.etUrl.setEnabled(false);
        } else {
            // The empty entry is the placeholder the counts subtract; initViews has already loaded
            // the bean's images, so it goes in front of them.
            imagePaths.add(0, "");
            adapter = new ImagePickerAdapter();
            Handler handler = new Handler();
            // Drag reorder: ItemDragCallback works on the adapter's list and reports each move to
            // swapImages, which posts the refresh through this handler.
            itemTouchHelper = new ItemTouchHelper(new ItemDragCallback<>(RedactImgContentActivity.this,
                    adapter.getImagePaths(), adapter, (fromPosition, toPosition) ->
                    swapImages(handler, fromPosition, toPosition)));
            itemTouchHelper.attachToRecyclerView(binding.recyclerViewImage);
        }
        recyclerViewImage.setAdapter(adapter);
        adapter.setImages(imagePaths);
        // The shown count is entries minus the placeholder when editable and all entries when
        // read-only; a bean with 3 images gives 4 entries and shows 3 when editing.
        tvImgSize.setText(Html.fromHtml("图片数量  <font color='#EB5E5E'>" + (adapter.getImagePaths().size() - (editMode == MODE_READ_ONLY ? 0 : 1)) + "</font>"));

        // Complete is enabled only when the adapter holds more than one entry, that is, at least
        // one image besides the placeholder; the same check follows each pick and each delete.
        if (adapter.getImagePaths().size() - 1 == 0) {
            tvComplete.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
            tvComplete.setTextColor(Color.parseColor("#C0C4CC"));
            tvComplete.setEnabled(false);
        } else {
            tvComplete.setBackgroundResource(R.drawable.createcare_blueline_btn);
            tvComplete.setTextColor(Color.parseColor("#ff0659e6"));
            tvComplete.setEnabled(true);
        }
    }

    @Override
    public void initViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        rxPermissions = new RxPermissions(this);
        if (!TextUtils.isEmpty(title))
            binding.tvTitle.setText(title);

        ivBack = findViewById(R.id.iv_back);
        etTitle = findViewById(R.id.etTitle);
        recyclerViewImage = findViewById(R.id.recyclerViewImage);
        tvImgSize = findViewById(R.id.tvImgSize);
        tvComplete = findViewById(R.id.tv_complete);

        if (code == CODE_HIDE_FIELDS) {
            etTitle.setVisibility(View.GONE);
            binding.etContext.setVisibility(View.GONE);
        }
        if (editBean != null) {
            if (!TextUtils.isEmpty(editBean.getMsg()))
                binding.etContext.setText(editBean.getMsg());
            if (!TextUtils.isEmpty(editBean.getTitle()))
                binding.etTitle.setText(editBean.getTitle());
            if (!TextUtils.isEmpty(editBean.getUrl())) {
                binding.etUrl.setText(editBean.getUrl());
            }
            // Only a non-empty list replaces imagePaths; otherwise it stays empty until initEvents
            // adds the placeholder.
            if (editBean.getImgList() != null && editBean.getImgList().size() > 0) {
                imagePaths.clear();
                imagePaths.addAll(editBean.getImgList());
            }
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a set changed flag prompts: confirm finishes and cancel keeps the screen
                // open. Text edits alone do not set the flag.
                if (changed) {

                    PopUtil.dialogSet("返回后页面数据不会保留！",
                            RedactImgContentActivity.this, new PopUtil.Confirm() {
                                @Override
                                public void dothing() {
                                    finish();
                                }

                                @Override
                                public void cancle() {

                                }
                            });
                } else {
                    finish();
                }
            }
        });

        // Saving is done by SubmitClickListener, and the upload callback later sets the result and
        // finishes.
        tvComplete.setOnClickListener(new SubmitClickListener(this));
    }

    public final void openImagePicker() {
        // Images already present, not counting the placeholder; 5 images give a list of 6 and a
        // size of 5, so up to 15 more may be picked.
        int size = adapter.getImagePaths().size() - 1;
        ImageConfig.Builder builder = new ImageConfig.Builder(new GlideImageLoader2())
                .steepToolBarColor(getResources().getColor(R.color.main_red))
                .titleBgColor(getResources().getColor(R.color.main_red))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .filePath("/temp/picture");
        builder.z();
        builder.x();
        builder.B();
        builder.mutiSelectMaxSize(maxCount - size);
        builder.w();
        // The picked paths come back through onActivityResult.
        ImageSelector.open(this, builder.build(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with request code 1002 are handled, and the picked paths arrive
        // under "select_result".
        if (resultCode == RESULT_OK && requestCode == 1002) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            List<String> images = new ArrayList<>();
            Log.d("====", "===albumImageAdapter.getImages()=" + adapter.getImagePaths());
            // New picks are appended after the current entries, so the placeholder stays first.
            images.addAll(adapter.getImagePaths());
            // Every picked file is checked before anything is added; a single file whose size is
            // over 4 (the limit the message calls 4MB) drops the whole batch.
            for (int i = 0; i < paths.size(); i++) {
                if (!TextUtils.isEmpty(paths.get(i))) {
                    File file = new File(paths.get(i));
                    double fileSize = FileSizeUtil.getFileOrFilesSize(file.getAbsolutePath(), 3);
                    if (fileSize > 4) {
                        ToastUtil.toastLongMessage("图片大小不能超过4MB");
                        loadingView.hide();
                        return;
                    }
                }
            }
            images.addAll(paths);
            // 21 entries are 20 images plus the placeholder; 18 images (19 entries) plus 3 picks
            // make 22, so nothing is added and only the message shows.
            if (images.size() <= 21) {
                // The adapter gets the new list first, then imagePaths is refilled from the same
                // list so both match.
                adapter.setImages(images);
                imagePaths.clear();
                imagePaths.addAll(images);
                if (adapter.getImagePaths().size() - 1 == 0) {
                    tvComplete.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                    tvComplete.setTextColor(Color.parseColor("#C0C4CC"));
                    tvComplete.setEnabled(false);
                } else {
                    tvComplete.setBackgroundResource(R.drawable.createcare_blueline_btn);
                    tvComplete.setTextColor(Color.parseColor("#ff0659e6"));
                    tvComplete.setEnabled(true);
                }
                tvImgSize.setText(Html.fromHtml("图片数量  <font color='#EB5E5E'>" + (images.size() - 1) + "</font>"));
            } else {
                showToast("最多上传20张图片");
            }
        }
    }


    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);

        switch (event.type) {
            //添加图片
            case PHOTO_SELECT:
                // Camera and storage permissions are requested on each add tap. Once they are
                // granted, the changed flag is set before the limit check, so a refused add still
                // counts as a change.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {

                                if (granted) {
                                    Log.d("====111111sdf", "dsfdsfsd");
                                    changed = true;
                                    // 21 entries means 20 images plus the placeholder, so no more
                                    // can be added.
                                    if (imagePaths.size() >= 21) {
                                        showToast("最多上传20张图片");
                                        return;
                                    }
                                    openImagePicker();
                                } else {
                                    showToast(getResources().getString(R.string.permissionHint));
                                }
                            }
                        });
                break;
            case DELETE_PHOTO:
                // The adapter's list is taken as the source here and copied into imagePaths, then
                // the count and the Complete state are recomputed from it.
                changed = true;
                imagePaths.clear();
                imagePaths.addAll(adapter.getImagePaths());
                tvImgSize.setText(Html.fromHtml("图片数量  <font color='#EB5E5E'>" + (imagePaths.size() - 1) + "</font>"));

                if (adapter.getImagePaths().size() - 1 == 0) {
                    tvComplete.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                    tvComplete.setTextColor(Color.parseColor("#C0C4CC"));
                    tvComplete.setEnabled(false);
                } else {
                    tvComplete.setBackgroundResource(R.drawable.createcare_blueline_btn);
                    tvComplete.setTextColor(Color.parseColor("#ff0659e6"));
                    tvComplete.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as the content view before super.onCreate, so the views
        // exist for whatever the base class runs during creation.
        binding = RedactPicBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
