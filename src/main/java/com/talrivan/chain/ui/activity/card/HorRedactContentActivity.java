/*
 * Screen for writing or viewing an entry with a title, content text, a link and up to 20 images,
 * which goes back to the caller as an EditBean. initViews relies on handleIntent having set
 * editBean and titleText, and initEvents relies on the views that initViews looked up. While
 * editing, imageList keeps an empty string at index 0 as the add-image slot, so each shown image
 * count is size minus one. ClickEvents add or remove images, and SubmitClickListener performs the
 * save.
 */
package com.talrivan.chain.ui.activity.card;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.wang.avi.AVLoadingIndicatorView;

import app.databinding.HorRedactContentBinding;
import app.event.ClickEvent;
import app.card.adapter.ImageAdapter;
import app.card.adapter.ItemDragCallback;
import app.util.GlideImageLoader2;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HorRedactContentActivity extends BaseActivity {
    /**
     * EditBean code value for which initViews hides the title input.
     */
    public static int MODE_IMAGE = 4;
    public static int MODE_VIEW = 0; // 查看模式
    public int codeType = 0;
    public static int DEFAULT_EDIT_MODE = 1;
    /**
     * Read from the "isEdit" extra; MODE_VIEW (0) makes the screen read-only, and any other value
     * makes it editable.
     */
    public int editMode = DEFAULT_EDIT_MODE; // 当前编辑模式
    public String titleText;
    public EditText titleEdit;
    public EditText contentEdit;
    public RecyclerView imageRecycler;
    public TextView imageCountText;
    /**
     * Raised from 500 to 1000 in initViews when a title extra is given; the input filter is built
     * after that, so it uses the raised value.
     */
    public int maxLength = 500;
    public ImageAdapter imageAdapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Paths shown in the grid; while editing, index 0 holds "" for the add-image slot, so 3 images
     * give size 4.
     */
    public List<String> imageList = new ArrayList();
    /**
     * The picker is opened for maxImages minus the images already chosen.
     */
    public int maxImages = 20;
    public RxPermissions rxPermissions;
    public AVLoadingIndicatorView getLoadingView() {
        return loadingView;
    }

    public AVLoadingIndicatorView loadingView;
    public HorRedactContentBinding binding;

    public boolean isChanged() {
        return changed;
    }

    public boolean setChanged(boolean o) {
        changed = o;
        return changed;
    }

    /**
     * Set by content edits, photo-select taps once permission is granted, and photo deletions;
     * title edits do not set it.
     */
    public boolean changed = false;
    public TextView completeButton;
    public ImageView backButton;
    public EditBean editBean;


    @Override
    public void handleIntent(Intent it) {
        // editBean is dereferenced on the next lines, so the "data" extra must hold an EditBean.
        editBean = (EditBean) it.getSerializableExtra("data");
        titleText = it.getStringExtra("title");
        codeType = editBean.getCode();
        editMode = it.getIntExtra("isEdit", DEFAULT_EDIT_MODE);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the view binding set in onCreate rather than from a resource id.
        return 0;
    }


    @Override
    public void initEvents() {
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setItemAnimator(null);
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        imageRecycler.setFocusableInTouchMode(false);
        imageRecycler.requestFocus();
        imageRecycler.setFocusable(false);
        imageRecycler.setNestedScrollingEnabled(false);
        if (this.editMode == MODE_VIEW) { //如果是查看模式，变为纯展示
            binding.tvSize.setVisibility(View.GONE);
            binding.tvComplete.setVisibility(View.GONE);
            if (TextUtils.isEmpty(titleText)) {
                binding.tvTitle.setText("详情");

            }
            binding.etContext.setEnabled(false);
            binding.etTitle.setEnabled(false);
            binding.etTitle.setHint("");
            binding.etContext.setHint("");
            // In view mode no "" slot is inserted and no drag helper is attached.
            imageAdapter = new ImageAdapter(-1);
            imageCountText.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.GONE);
            binding.etUrl.setHint("");
            binding.etUrl.setEnabled(false);

        } else {
            // initViews has already filled imageList from the bean, so the slot is placed in front
            // of the existing images.
            imageList.add(0, "");
            imageAdapter = new ImageAdapter();
            Handler handler = new Handler();
            // Drag moves go to swapImages; the Handler is bound to the looper of the thread
            // running initEvents.
            itemTouchHelper = new ItemTouchHelper(new ItemDragCallback<>(this, imageAdapter.getPaths(), imageAdapter, (from, to) -> swapImages(handler, from, to)));
            itemTouchHelper.attachToRecyclerView(binding.recyclerViewImage);

        }
        imageRecycler.setAdapter(imageAdapter); // 设置适配器
        imageAdapter.setPaths(imageList);


        // One is subtracted for the slot; in view mode this text is hidden, so the lack of a slot
        // there is not visible.
        imageCountText.setText(Html.fromHtml("图片数量  <font color='#EB5E5E'>" + (imageAdapter.getPaths().size() - 1) + "</font>"));

    }

    /**
     * Swaps two entries in the adapter's path list and posts notifyDataSetChanged, so the redraw
     * runs after the drag callback returns. A position of -1 on either side is ignored.
     */
    private void swapImages(final Handler handler, Integer from, Integer to) {
        if (from == -1) return;
        if (to == -1) return;
        Collections.swap(imageAdapter.getPaths(), from, to);
        handler.post(new Runnable() {
            @Override
            public void run() {
                getImageAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViews() {
        loadingView=findViewById(R.id.loading_view);
        rxPermissions = new RxPermissions(this);
        backButton = findViewById(R.id.iv_back);
        titleEdit = findViewById(R.id.etTitle);
        contentEdit = findViewById(R.id.etContext);
        imageRecycler = findViewById(R.id.recyclerViewImage);
        imageCountText = findViewById(R.id.tvImgSize);
        completeButton = findViewById(R.id.tv_complete);
        if (codeType == MODE_IMAGE) { //此类型不显示标题输入框
            titleEdit.setVisibility(View.GONE);

        }
        // A non-empty title extra sets the header, a longer hint and a 1000-character limit; this
        // runs before the setFilters call below, which reads maxLength.
        if (!TextUtils.isEmpty(titleText)) {
            binding.tvTitle.setText(titleText);
            binding.etContext.setHint("请输入荣誉/资质描述，会大大提升公司品牌影响力及合作伙伴对您的好感");
            maxLength = 1000;
            binding.tvSize.setText("0/1000");
        }
        if (editBean != null) {
            if (!TextUtils.isEmpty(editBean.getMsg())) {
                binding.etContext.setText(editBean.getMsg());
            }
            if (!TextUtils.isEmpty(editBean.getTitle())) {
                binding.etTitle.setText(editBean.getTitle());
            }
            if (!TextUtils.isEmpty(editBean.getUrl())) {
                binding.etUrl.setText(editBean.getUrl());
            }
            // Bean images replace imageList only when there is at least one, so a null or empty
            // bean list leaves imageList as it was.
            if (editBean.getImgList() != null && editBean.getImgList().size() > 0) {
                imageList.clear();
                imageList.addAll(editBean.getImgList());
            }

        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unsaved changes, only the dialog's confirm action closes the screen.
                if (isChanged()) {
                    PopUtil.dialogSet("返回后页面数据不会保留！", HorRedactContentActivity.this, new PopUtil.Confirm() {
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
        // The filter caps typed and pasted text at maxLength, so the counter's >= check below is
        // true exactly at the limit.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});


        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @SuppressLint("ResourceAsColor")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the title extra contains "动态", Complete is enabled only while the content
                // is non-empty.
                if (!TextUtils.isEmpty(getTitleText()) && getTitleText().contains("动态")) {
                    if (getContentEdit().getText().toString().length() == 0) {
                        getCompleteButton().setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                        getCompleteButton().setTextColor(Color.parseColor("#C0C4CC"));
                        getCompleteButton().setEnabled(false);
                    } else {
                        //此时可发送
                        getCompleteButton().setBackgroundResource(R.drawable.createcare_blueline_btn);
                        getCompleteButton().setTextColor(Color.parseColor("#ff0659e6"));

                        getCompleteButton().setEnabled(true);
                    }
                }

                // At the cap, for example 500 of 500, the counter shows a red limit message; below
                // it, the counter shows for example "12/500".
                if (getContentEdit().getText().toString().length() >= getMaxLength()) {
                    getBinding().tvSize.setText("不得超过" + getMaxLength() + "个字");
                    getBinding().tvSize.setTextColor(getResources().getColor(R.color.red));
                } else {
                    getBinding().tvSize.setText(getContentEdit().getText().toString().length() + "/" + getMaxLength());
                    getBinding().tvSize.setTextColor(Color.parseColor("#C0C4CC"));
                }
                // The bean's text was set before this listener was added, so loading it does not
                // mark the form as changed.
                setChanged(true);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //发表或保存
        completeButton.setOnClickListener(new SubmitClickListener(this));
    }


    /**
     * Opens the selector with request code 1 and a limit equal to the remaining room: with 5
     * images chosen (list size 6) and maxImages 20, up to 15 more can be picked.
     */
    public final void launchImagePicker() {
        int selectedImageCount = imageAdapter.getPaths().size() - 1;
        ImageConfig.Builder selector = new ImageConfig.Builder(new GlideImageLoader2())
                .steepToolBarColor(getResources().getColor(R.color.main_red))
                .titleBgColor(getResources().getColor(R.color.main_red))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .filePath("/temp/picture");
        selector.z();

        selector.x();



        selector.B();
        selector.mutiSelectMaxSize(maxImages - selectedImageCount);

        selector.w();
        ImageSelector.open(this, selector.build(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picked path is checked before any is added; one file whose FileSizeUtil size at
        // unit 3 exceeds 4 rejects the whole pick.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            List<String> resultList = data.getStringArrayListExtra("select_result");
            // A copy of the adapter's paths, slot included, gets the picks appended, so the slot
            // stays at index 0.
            List<String> paths = new ArrayList<>();
            paths.addAll(imageAdapter.getPaths());
            for (int sss = 0; sss < resultList.size(); sss++) {
                if (!TextUtils.isEmpty(resultList.get(sss)) && FileSizeUtil.getFileOrFilesSize(new File(resultList.get(sss)).getAbsolutePath(), 3) > 4) {

                    ToastUtil.toastLongMessage("图片大小不能超过4MB");
                    loadingView.hide();
                    return;
                }
            }
            paths.addAll(resultList);
            // 列表中含一个添加图片的占位项
            if (paths.size() <= 20 + 1) {
                // Twenty images plus the slot fit; for example, 18 existing images and 4 picked
                // give size 23, and the whole pick is refused.
                imageAdapter.setPaths(paths);
                imageList.clear();
                imageList.addAll(paths);
                imageCountText.setText(Html.fromHtml("图片数量  <font color='#EB5E5E'>" + (paths.size() - 1) + "</font>"));
            } else {

                showToast("最多上传20张图片");
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as the content view before super.onCreate runs, so the
        // binding and its views already exist at that point.
        binding = HorRedactContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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


    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        switch (event.type) {
            case PHOTO_SELECT:

                // RxPermissions emits true only when both permissions are granted.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    Log.d("====111111sdf", "dsfdsfsd");
                                    setChanged(true);
                                    // 21 entries means 20 images plus the slot, so the picker is
                                    // not opened.
                                    if (getImageList().size() >= 21) {
                                        showToast("最多上传20张图片");
                                        return;
                                    }
                                    launchImagePicker();

                                } else {
                                    showToast(getResources().getString(R.string.permissionHint));
                                }
                            }
                        });
                break;

            case DELETE_PHOTO:
                // imageList is refilled from the adapter's paths, so it follows whatever removal
                // the adapter made.
                changed = true;
                imageList.clear();
                imageList.addAll(imageAdapter.getPaths());
                imageCountText.setText(Html.fromHtml("图片数量  <font color='#EB5E5E'>" + (imageAdapter.getPaths().size() - 1) + "</font>"));
                break;

            default:
                break;
        }

    }
    public String getTitleText() {
        return titleText;
    }
    public EditText getContentEdit() {
        return contentEdit;
    }
    public TextView getCompleteButton() {
        return completeButton;
    }
    public int getMaxLength() {
        return maxLength;
    }
    public HorRedactContentBinding getBinding() {
        return binding;
    }
    public EditBean getEditBean() {
        return editBean;
    }
    public ImageAdapter getImageAdapter() {
        return imageAdapter;
    }
    public List getImageList() {
        return imageList;
    }
}
