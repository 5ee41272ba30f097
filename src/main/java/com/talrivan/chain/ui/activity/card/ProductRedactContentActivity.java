/*
 * Edits or displays one product's title, description, link and an image grid of at most 20
 * pictures, and returns the product to the caller with RESULT_OK when it is saved or deleted. In
 * edit mode the image list begins with an empty-string placeholder entry, so the count shown to
 * the user subtracts one and 21 entries is the ceiling. Picked images are size-checked and merged
 * into the adapter's list. Saving is delegated to ProductSaveClickListener, which reads this
 * screen's state through the static accessors at the bottom. dataChanged, set by any text edit or
 * image change, decides whether leaving asks for confirmation.
 */
package com.talrivan.chain.ui.activity.card;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.card.adapter.ItemDragCallback;
import app.card.adapter.MediaPickerAdapter;
import app.databinding.ProductRedactContentBinding;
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

public class ProductRedactContentActivity extends BaseActivity {
    /**
     * Values of mode; the "isEdit" extra defaults to EDIT_MODE.
     */
    public static int EDIT_MODE = 1;
    public static int VIEW_MODE = 0;

    public ProductRedactContentBinding binding;
    public ImageView backButton;
    public RxPermissions rxPermissions;
    public AVLoadingIndicatorView loadingView;
    public RecyclerView imageRecycler;

    public MediaPickerAdapter imageAdapter;
    public int mode = 1;
    public String title;
    public EditBean product;
    public boolean dataChanged = false;
    /**
     * Upper bound on real images; the placeholder used in edit mode makes the list limit 21.
     */
    public int maxImageCount = 20;
    public TextView imageSizeText;
    /**
     * Image paths or URLs shown in the grid; in edit mode index 0 is the "" placeholder, so the
     * picture count is size() - 1.
     */
    public List<String> imageUrls = new ArrayList<>();
    public ItemTouchHelper itemTouchHelper;
    public TextView completeButton;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
        product = (EditBean) intent.getSerializableExtra("data");
        title = intent.getStringExtra("title");
        mode = intent.getIntExtra("isEdit", EDIT_MODE);
    }

    @Override
    public void initEvents() {
        // Relies on initViews having run first: imageRecycler and imageSizeText are assigned
        // there, and imageUrls already holds the product's images before the placeholder is
        // inserted.
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setItemAnimator(null);
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        imageRecycler.setFocusableInTouchMode(false);
        imageRecycler.requestFocus();
        imageRecycler.setFocusable(false);
        imageRecycler.setNestedScrollingEnabled(false);
        // View mode: every input is disabled with its hint cleared, Complete and Delete are
        // hidden, and the count shows all entries because no placeholder is added.
        if (mode == VIEW_MODE) {
            binding.tvComplete.setVisibility(View.GONE);
            binding.tvTitle.setText("产品查看");
            binding.etContext.setEnabled(false);
            binding.etTitle.setEnabled(false);
            binding.etTitle.setHint("");
            binding.etContext.setHint("");
            imageAdapter = new MediaPickerAdapter(-1);
            binding.tvDelete.setVisibility(View.GONE);
            binding.etUrl.setHint("");
            binding.etUrl.setEnabled(false);
            imageRecycler.setAdapter(imageAdapter);
            imageAdapter.setImages(imageUrls);
            imageSizeText.setText(Html.fromHtml("产品图片  <font color='#EB5E5E'>" + imageAdapter.getImagePaths().size() + "</font>"));
        } else {
            // Edit mode: the placeholder goes in front of the product's images, so one product
            // image gives a list of two and a displayed count of 1.
            imageUrls.add(0, "");
            imageAdapter = new MediaPickerAdapter();
            Handler handler = new Handler();
            // binding.recyclerViewImage is the same view as imageRecycler, both bound to
            // R.id.recyclerViewImage; drags swap entries in the adapter's path list through
            // swapImages.
            ItemDragCallback<String> callback = new ItemDragCallback<String>(this, imageAdapter.getImagePaths(), imageAdapter,
                    (fromPosition, toPosition) -> swapImages(handler, fromPosition, toPosition)
            );
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(binding.recyclerViewImage);
            imageRecycler.setAdapter(imageAdapter);
            imageAdapter.setImages(imageUrls);
            imageSizeText.setText(Html.fromHtml("产品图片  <font color='#EB5E5E'>" + (imageAdapter.getImagePaths().size() - 1) + "</font>"));
        }
    }

    private void swapImages(Handler handler, Integer fromPosition, Integer toPosition) {
        // Same guard and deferred refresh as the product list: -1 positions are ignored, and the
        // full refresh is posted to the main thread so it runs after the drag callback.
        if (fromPosition == -1)
            return;
        if (toPosition == -1)
            return;
        Collections.swap(imageAdapter.getImagePaths(), fromPosition, toPosition);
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
        imageRecycler = findViewById(R.id.recyclerViewImage);
        imageSizeText = findViewById(R.id.tvImgSize);
        completeButton = findViewById(R.id.tv_complete);
        // Fields are filled before the text watchers are attached below, so preloaded values
        // neither mark dataChanged nor enable Complete.
        if (product != null) {
            if (!TextUtils.isEmpty(product.getMsg())) {
                binding.etContext.setText(product.getMsg());
            }
            if (!TextUtils.isEmpty(product.getTitle())) {
                binding.etTitle.setText(product.getTitle());
            }
            if (!TextUtils.isEmpty(product.getUrl())) {
                binding.etUrl.setText(product.getUrl());
            }
            // An empty or null image list leaves imageUrls empty, and initEvents then adds only
            // the placeholder.
            if (product.getImgList() != null && product.getImgList().size() > 0) {
                imageUrls.clear();
                imageUrls.addAll(product.getImgList());
            }
        }
        // A new product starts with Complete greyed and disabled; an edit keeps the layout's own
        // state until the title changes.
        if (title != null && title.equals("产品添加")) {
            binding.tvTitle.setText("产品添加");
            completeButton.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
            completeButton.setTextColor(Color.parseColor("#C0C4CC"));
            completeButton.setEnabled(false);
        }

        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Complete is enabled only while the trimmed title is non-empty, e.g. a title of
                // three spaces keeps it disabled. Any change, even back to empty, counts as a
                // change.
                if (TextUtils.isEmpty(binding.etTitle.getText().toString().trim())) {
                    completeButton.setBackgroundResource(R.drawable.shape_6_ffe1e5eb_line);
                    completeButton.setTextColor(Color.parseColor("#C0C4CC"));
                    completeButton.setEnabled(false);
                } else {
                    completeButton.setBackgroundResource(R.drawable.createcare_blueline_btn);
                    completeButton.setTextColor(Color.parseColor("#ff0659e6"));//0659E6
                    completeButton.setEnabled(true);
                }
                dataChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Description and link share one watcher that only records the change.
        TextWatcher changeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etContext.addTextChangedListener(changeWatcher);
        binding.etUrl.addTextChangedListener(changeWatcher);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsaved changes prompt a confirmation before leaving. Either way the activity
                // finishes without a result, so the list screen gets null data and ignores it.
                if (dataChanged) {
                    PopUtil.dialogSet("返回后页面数据不会保留！", ProductRedactContentActivity.this, new PopUtil.Confirm() {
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
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();

                // Deletion is reported by returning the product with its delete flag set to 1,
                // rather than removing anything here.
                product.setDelete(1);
                intent.putExtra("data", product);
                ProductRedactContentActivity.this.setResult(Activity.RESULT_OK, intent);
                ProductRedactContentActivity.this.finish();
            }
        });
        completeButton.setOnClickListener(new ProductSaveClickListener(this));
    }

    public final void openImagePicker() {
        // Number of real images, excluding the placeholder; the picker's multi-select limit is
        // what remains of 20, e.g. 5 images leave room for 15.
        int imageSize = imageAdapter.getImagePaths().size() - 1;
        ImageConfig.Builder imagePickerManager = new ImageConfig.Builder(new GlideImageLoader2())
                .steepToolBarColor(getResources().getColor(R.color.main_red))
                .titleBgColor(getResources().getColor(R.color.main_red))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .filePath("/temp/picture");
        imagePickerManager.z();
        imagePickerManager.x();
        imagePickerManager.B();
        imagePickerManager.mutiSelectMaxSize(maxImageCount - imageSize);
        imagePickerManager.w();
        ImageSelector.open(this, imagePickerManager.build(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 with OK is handled.
        if (resultCode != Activity.RESULT_OK || requestCode != 1002) {
            return;
        }
        // The new list starts from the adapter's current paths, placeholder included, and the
        // selection is appended after them.
        List<String> sourcePath = new ArrayList();
        List<String> images = data.getStringArrayListExtra("select_result");
        sourcePath.addAll(imageAdapter.getImagePaths());
        for (int i = 0; i < images.size(); ++i) {
            if (!TextUtils.isEmpty(images.get(i))) {
                File file = new File(images.get(i));
                // One oversized file rejects the whole selection: a toast is shown, the loading
                // view hidden, and no image is added.
                if (FileSizeUtil.getFileOrFilesSize(file.getAbsolutePath(), 3) > 4.0D) {
                    ToastUtil.toastLongMessage("图片大小不能超过4MB");
                    loadingView.hide();
                    return;
                }
            }
        }
        sourcePath.addAll(images);
        // 21 entries means 20 images plus the placeholder. For example, 18 images (19 entries)
        // plus 3 picked gives 22, so the whole selection is refused.
        if (sourcePath.size() <= 21) {
            // The adapter and imageUrls both take the merged list, so later checks on imageUrls
            // see the new count.
            imageAdapter.setImages(sourcePath);
            imageUrls.clear();
            imageUrls.addAll(sourcePath);
            imageSizeText.setText(Html.fromHtml("产品图片  <font color='#EB5E5E'>" + (sourcePath.size() - 1) + "</font>"));
        } else {
            showToast("最多上传20张图片");
        }
    }

    @Override
    public void onClickEvent(ClickEvent clickEvent) {
        super.onClickEvent(clickEvent);
        switch (clickEvent.type) {
            case PHOTO_SELECT:
                // Selecting photos requires camera and storage permissions; denial only shows the
                // permission hint.
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                if (aBoolean) {
                                    Log.d("====111111sdf", "dsfdsfsd");
                                    // imageUrls includes the placeholder, so 21 entries means the
                                    // 20-image limit is already reached.
                                    if (imageUrls.size() >= 21) {
                                        showToast("最多上传20张图片");
                                        return;
                                    }
                                    openImagePicker();
                                    dataChanged = true;
                                } else {
                                    showToast(getResources().getString(R.string.permissionHint));
                                }
                            }
                        });
                break;
            case DELETE_PHOTO:
                // Re-syncs imageUrls and the count from the adapter's path list after a photo is
                // removed.
                imageUrls.clear();
                imageUrls.addAll(imageAdapter.getImagePaths());
                imageSizeText.setText(Html.fromHtml("产品图片  <font color='#EB5E5E'>" + (imageAdapter.getImagePaths().size() - 1) + "</font>"));
                dataChanged = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated and set as the content view before super.onCreate, which is why getLayoutId
        // returns 0.
        binding = ProductRedactContentBinding.inflate(getLayoutInflater());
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

    /**
     * Static accessors used by ProductSaveClickListener and ProductUploadResultCallback; each
     * returns or assigns the live field.
     */
    public static ProductRedactContentBinding getBinding(ProductRedactContentActivity productRedactContentActivity) {
        return productRedactContentActivity.binding;
    }

    public static TextView getCompleteButton(ProductRedactContentActivity productRedactContentActivity) {
        return productRedactContentActivity.completeButton;
    }

    public static boolean isDataChanged(ProductRedactContentActivity productRedactContentActivity) {
        return productRedactContentActivity.dataChanged;
    }

    public static boolean setDataChanged(ProductRedactContentActivity productRedactContentActivity, boolean dataChanged) {
        productRedactContentActivity.dataChanged = dataChanged;
        return dataChanged;
    }

    public static EditBean getProduct(ProductRedactContentActivity productRedactContentActivity) {
        return productRedactContentActivity.product;
    }

    public static MediaPickerAdapter getImageAdapter(ProductRedactContentActivity productRedactContentActivity) {
        return productRedactContentActivity.imageAdapter;
    }

    public static AVLoadingIndicatorView getLoadingView(ProductRedactContentActivity productRedactContentActivity) {
        return productRedactContentActivity.loadingView;
    }

    public static List getImageUrls(ProductRedactContentActivity productRedactContentActivity) {
        return productRedactContentActivity.imageUrls;
    }

    public static void launchImagePicker(ProductRedactContentActivity productRedactContentActivity) {
        productRedactContentActivity.openImagePicker();
    }

}
