/*
 * Screen for editing, or only viewing, one EditBean passed in the "data" extra: its content,
 * title, link and image list. handleIntent reads the extras, initViews shows or hides fields by
 * the bean's code and fills them from the bean, and initEvents sets up a four-column image grid
 * with drag reordering in edit mode. Picked images are merged into the adapter's list, and edits
 * set contentChanged so that leaving asks first. SaveClickListener on the complete button, or the
 * delete button, sends the bean back as the RESULT_OK result.
 */
package com.talrivan.chain.ui.activity.card;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.RelativeLayout;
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

import app.databinding.RedactContentBinding;
import app.event.ClickEvent;
import app.card.adapter.ImageAdapter;
import app.card.adapter.ItemDragCallback;
import app.util.GlideImageLoader2;
import app.util.KeyboardUtil;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RedactContentActivity extends BaseActivity {
    /**
     * Kept in the same order as the adapter's list; in edit mode it begins with an empty-string
     * entry, so the image count is its size minus one.
     */
    public List<String> selectedImages = new ArrayList<>();
    public ImageView backButton;
    /**
     * Content length limit, 500 by default; initViews raises it to 3000 or 5000 by screen title
     * before the content filter is built from it.
     */
    public int maxLength = 500;
    public EditText titleEdit, contentEdit;
    public TextView imageCountText, completeButton;
    public ImageAdapter imageAdapter;
    public RecyclerView imageRecyclerView;
    public AVLoadingIndicatorView loadingView;
    public RedactContentBinding binding;
    public RxPermissions rxPermissions;
    public String title;
    public EditBean editBean;
    /**
     * Copied from editBean's code and compared with TYPE_ONE to TYPE_EIGHT to choose which fields
     * show.
     */
    public int type = 0;
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;
    public static int TYPE_FOUR = 4;
    public static int TYPE_FIVE = 5;
    public static int TYPE_SIX = 6;
    public static int TYPE_SEVEN = 7;//动态
    public static int TYPE_EIGHT = 8;

    //设置模式 编辑模式 查看模式
    public static int MODE_EDIT = 1;
    public static int MODE_VIEW = 0;
    /**
     * Read from the isEdit extra, defaulting to MODE_EDIT; MODE_VIEW disables the fields and hides
     * the count, complete and delete views.
     */
    public int editMode = MODE_EDIT;

    /**
     * Set by any content, title or link edit, by opening the picker and by deleting an image. When
     * true, the back button asks before discarding.
     */
    public boolean contentChanged = false;
    /**
     * Image limit; the lists compared against 21 hold these 20 images plus the empty entry.
     */
    public int maxImageCount = 20;

    public RedactContentBinding getBinding() {
        return binding;
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    public TextView getCompleteButton() {
        return completeButton;
    }

    public EditBean getEditBean() {
        return editBean;
    }

    public ImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    public AVLoadingIndicatorView getLoadingView() {
        return loadingView;
    }

    public List<String> getSelectedImages() {
        return selectedImages;
    }

    public String getTitleText() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setContentChanged(boolean contentChanged) {
        this.contentChanged = contentChanged;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing data extra leaves editBean null, and the getCode call below then throws.
        editBean = (EditBean) intent.getSerializableExtra("data");
        // The title drives the header text, hints and limits in initViews and the 动态 checks in the
        // content watcher.
        title = intent.getStringExtra("title");
        type = editBean.getCode();
        editMode = intent.getIntExtra("isEdit", MODE_EDIT);
    }

    @Override
    public void initEvents() {
        imageRecyclerView.setHasFixedSize(true);
        // With the item animator off, the full refreshes after drags and picks redraw without
        // animation.
        imageRecyclerView.setItemAnimator(null);
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        imageRecyclerView.setFocusableInTouchMode(false);
        imageRecyclerView.requestFocus();
        imageRecyclerView.setFocusable(false);
        imageRecyclerView.setNestedScrollingEnabled(false);
        // View mode adds no empty entry, so the count below subtracts nothing.
        if (editMode == MODE_VIEW) {
            binding.tvSize.setVisibility(View.GONE);
            binding.tvComplete.setVisibility(View.GONE);
            if (TextUtils.isEmpty(title)) {
                binding.tvTitle.setText("详情");
            }
            binding.etContext.setEnabled(false);
            binding.etTitle.setEnabled(false);
            binding.etTitle.setHint("");
            binding.etContext.setHint("");
            imageAdapter = new ImageAdapter(-1);
            binding.tvDelete.setVisibility(View.GONE);
            binding.etUrl.setHint("");
            binding.etUrl.setEnabled(false);
        } else {
            // Empty entry at the front of the list; counts subtract one for it, and
            // SaveClickListener removes it before saving.
            selectedImages.add(0, "");
            imageAdapter = new ImageAdapter();
            Handler handler = new Handler();
            // Drag images to reorder them
            uploader = new ItemTouchHelper(new ItemDragCallback<>(this, imageAdapter.getPaths(), imageAdapter, (fromPosition, toPosition) -> swapImages(handler, fromPosition, toPosition)));
            uploader.attachToRecyclerView(binding.recyclerViewImage);

        }
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setPaths(selectedImages);
        // Example: in edit mode, two images plus the empty entry give a size of 3, shown as 2.
        imageCountText.setText(Html.fromHtml("图片数量" + "  <font color='#EB5E5E'>" + (imageAdapter.getPaths().size() - (editMode == MODE_VIEW ? 0 : 1)) + "</font>"));
    }

    public ItemTouchHelper uploader;

    /**
     * Ignores a move when either position is -1, swaps the two entries in place in the adapter's
     * list, and posts notifyDataSetChanged to the Handler so the full refresh runs in a later
     * message, not inside the drag callback.
     */
    private void swapImages(Handler handler, Integer fromPosition, Integer toPosition) {
        if (fromPosition == -1) return;
        if (toPosition == -1) return;
        Collections.swap(imageAdapter.getPaths(), fromPosition, toPosition);
        handler.post(new Runnable() {
            @Override
            public void run() {
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViews() {
        loadingView = findViewById(R.id.loading_view);
        rxPermissions = new RxPermissions(this);
        backButton = findViewById(R.id.iv_back);
        titleEdit = findViewById(R.id.etTitle);
        contentEdit = findViewById(R.id.etContext);
        imageRecyclerView = findViewById(R.id.recyclerViewImage);
        imageCountText = findViewById(R.id.tvImgSize);
        completeButton = findViewById(R.id.tv_complete);
        // Field visibility by type: 1 hides title and images, 2 hides images, 3 shows everything,
        // 4 hides title, 5 hides title and content, 6 hides content, 7 shows the link and hides
        // images, 8 hides images and shows delete.
        if (type == TYPE_ONE) {
            titleEdit.setVisibility(View.GONE);
            binding.rlImg.setVisibility(View.GONE);
        } else if (type == TYPE_TWO) {
            binding.rlImg.setVisibility(View.GONE);
        } else if (type == TYPE_THREE) {

        } else if (type == TYPE_FOUR) {
            titleEdit.setVisibility(View.GONE);

        } else if (type == TYPE_FIVE) {
            titleEdit.setVisibility(View.GONE);
            binding.clContext.setVisibility(View.GONE);
        } else if (type == TYPE_SIX) {

            binding.clContext.setVisibility(View.GONE);
        } else if (type == TYPE_SEVEN) {
            binding.etUrl.setVisibility(View.VISIBLE);
            binding.rlImg.setVisibility(View.GONE);
        } else if (type == TYPE_EIGHT) {
            binding.rlImg.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.VISIBLE);
        }
        // The fields are filled here before the text watchers below are added, so the initial text
        // does not set contentChanged.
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
            // Only a non-empty image list replaces selectedImages; a null or empty list leaves it
            // as it was.
            if (editBean.getImgList() != null && editBean.getImgList().size() > 0) {
                selectedImages.clear();
                selectedImages.addAll(editBean.getImgList());
            }
        }

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
            // Titles must match exactly; any other title keeps maxLength at 500 and the hints
            // unchanged.
            switch (title) {
                case "业务范围":
                    binding.etContext.setHint("请输入业务范围");
                    maxLength = 3000;
                    binding.tvSize.setText("0/3000");
                    break;
                case "兼任职务":
                    binding.etContext.setHint("请输入您的兼任职务，有助于您更多的吸引合作伙伴的关注（按回车键即可换行）");
                    binding.tvSize.setText("0/500");
                    break;
                case "发布动态":
                case "编辑动态":
                    maxLength = 5000;
                    binding.etTitle.setHint("请输入动态标题最多30个字符");
                    binding.etTitle.setHintTextColor(Color.parseColor("#C0C4CC"));
                    binding.etContext.setHint("请输入动态内容");

                    binding.tvSize.setText("0/5000");

                    binding.etUrl.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                    binding.etTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

                    // The complete button starts disabled when a dynamic has no content; the
                    // content watcher enables it again once text appears.
                    if (TextUtils.isEmpty(binding.etContext.getText().toString())) {
                        completeButton.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                        completeButton.setTextColor(Color.parseColor("#C0C4CC"));
                        completeButton.setEnabled(false);
                    }

                    break;

            }
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unsaved edits the user is asked first: confirming finishes, cancelling
                // keeps the screen open.
                if (contentChanged) {
                    PopUtil.dialogSet("返回后页面数据不会保留！", RedactContentActivity.this, new PopUtil.Confirm() {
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
        // The keyboard listener changes only the height of viewLine: 0 while the keyboard shows,
        // the reported keyboard height once it hides.
        KeyboardUtil.register(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                System.out.println("SoftKeyboard height = " + keyboardHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewLine.getLayoutParams();
                layoutParams.height = 0;
                binding.viewLine.setLayoutParams(layoutParams);
            }


            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                System.out.println("SoftKeyboard height = " + keyboardHeight);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewLine.getLayoutParams();
                layoutParams.height = keyboardHeight;
                binding.viewLine.setLayoutParams(layoutParams);
            }


        });
        // Built after the title switch so it uses the raised limit; the filter stops input at
        // maxLength, so the length never goes past it.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only titles containing 动态 tie the complete button to the content: empty content
                // disables it with grey styling, and any text enables it.
                if (!TextUtils.isEmpty(getTitleText()) && getTitleText().contains("动态")) {
                    if (getContentEdit().getText().toString().length() == 0) {
                        getCompleteButton().setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                        getCompleteButton().setTextColor(Color.parseColor("#C0C4CC"));
                        getCompleteButton().setEnabled(false);
                    } else {
                        getCompleteButton().setBackgroundResource(R.drawable.createcare_blueline_btn);
                        getCompleteButton().setTextColor(Color.parseColor("#ff0659e6"));
                        getCompleteButton().setEnabled(true);
                    }
                }

                // Because the filter caps input, this branch shows at exactly the limit: with
                // maxLength 500, the 500th character turns the counter red and shows the warning.
                if (getContentEdit().getText().toString().length() >= getMaxLength()) {
                    getBinding().tvSize.setText("不得超过" + getMaxLength() + "个字");
                    getBinding().tvSize.setTextColor(getResources().getColor(R.color.red));
                } else {
                    getBinding().tvSize.setText(getContentEdit().getText().toString().length() + "/" + getMaxLength());
                    getBinding().tvSize.setTextColor(Color.parseColor("#C0C4CC"));
                }
                // Every content change marks the page unsaved, whatever the title.
                setContentChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A title or link edit counts as unsaved too.
        TextWatcher changeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setContentChanged(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etTitle.addTextChangedListener(changeWatcher);
        binding.etUrl.addTextChangedListener(changeWatcher);
        // Sends back the bean with delete set to 1 as RESULT_OK, without copying the edited fields
        // into it.
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                getEditBean().setDelete(1);
                intent.putExtra("data", getEditBean());
                setResult(Activity.RESULT_OK, intent);
                RedactContentActivity.this.finish();

            }
        });
        // Saving checks the input, copies the fields into the bean and may compress and upload
        // images before finishing; see SaveClickListener.
        completeButton.setOnClickListener(new SaveClickListener(this));

    }

    public final void openPhotoPicker() {
        // Images already chosen, not counting the empty entry; example: 5 images give a list of 6,
        // so size is 5 and the picker allows 20 - 5 = 15 more.
        int size = imageAdapter.getPaths().size() - 1;
        ImageConfig.Builder openAlbumBuilder = new ImageConfig.Builder(new GlideImageLoader2())
                .steepToolBarColor(getResources().getColor(R.color.main_red))
                .titleBgColor(getResources().getColor(R.color.main_red))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .filePath("/temp/picture");
        openAlbumBuilder.z();
        openAlbumBuilder.x();
        openAlbumBuilder.B();
        // Only the remaining slots can be picked
        openAlbumBuilder.mutiSelectMaxSize(maxImageCount - size);
        openAlbumBuilder.w();
        ImageSelector.open(this, openAlbumBuilder.build(), 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1002) {
            // Empty paths skip the size check below but are still appended to the list.
            List<String> images = data.getStringArrayListExtra("select_result");
            // Works on a copy, so a rejected batch leaves the adapter's list untouched.
            List<String> imagess = new ArrayList<>();
            imagess.addAll(imageAdapter.getPaths());
            // Picks are checked as one batch: a single file whose FileSizeUtil size exceeds 4
            // rejects all of them and adds none.
            for (int i = 0; i < images.size(); i++) {
                if (!TextUtils.isEmpty(images.get(i))) {
                    // 获取图片的大小
                    double size = FileSizeUtil.getFileOrFilesSize(new File(images.get(i)).getAbsolutePath(), 3);
                    if (size > 4) {
                        ToastUtil.toastLongMessage("图片大小不能超过4MB");
                        loadingView.hide();
                        return;
                    }
                }
            }
            imagess.addAll(images);
            // 21 entries are 20 images plus the empty entry; example: 18 images (19 entries) and 3
            // picks make 22, so nothing is added and a toast shows.
            if (imagess.size() <= 21) {
                // The adapter and selectedImages both get the merged list, so later counts and the
                // picker limit agree.
                imageAdapter.setPaths(imagess);
                selectedImages.clear();
                selectedImages.addAll(imagess);
                imageCountText.setText(Html.fromHtml("图片数量" + "  <font color='#EB5E5E'>" + (imagess.size() - 1) + "</font>"));
            } else {
                showToast("最多上传20张图片");
            }
        }
    }


    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        super.onClickEvent(clickEvent);
        switch (clickEvent.type) {
            case PHOTO_SELECT:
                // Camera and storage access must both be granted before the picker opens; a denial
                // only shows a hint.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) {
                        if (result) {
                            Log.d("====111111sdf", "dsfdsfsd");
                            setContentChanged(true);
                            // 21 entries mean 20 images plus the empty entry, so the limit is
                            // already reached.
                            if (getSelectedImages().size() >= 21) {
                                showToast("最多上传20张图片");
                            } else {
                                RedactContentActivity.this.openPhotoPicker();
                            }
                        } else {
                            showToast(getResources().getString(R.string.permissionHint));
                        }
                    }
                });
                break;
            case DELETE_PHOTO:
                // Copies the adapter's current list into selectedImages and recounts, minus the
                // empty entry.
                contentChanged = true;
                selectedImages.clear();
                selectedImages.addAll(imageAdapter.getPaths());
                imageCountText.setText(Html.fromHtml("图片数量" + "  <font color='#EB5E5E'>" + (imageAdapter.getPaths().size() - 1) + "</font>"));
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is set before super.onCreate, and initViews and initEvents both read it, so it
        // must exist before either runs.
        binding = RedactContentBinding.inflate(getLayoutInflater());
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
    public int getLayoutId() {
        // The view comes from the binding set in onCreate, not from this id.
        return 0;
    }
}
