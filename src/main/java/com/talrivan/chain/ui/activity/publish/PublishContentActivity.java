/*
 * Screen for composing a post, with a title, text, up to 13 media items, tags and a choice of
 * audience, which publish sends to the server. Picked or shot media are uploaded at once, and the
 * results go into four maps keyed by server path (mediaRecords, localPaths, uploadLocalPaths,
 * uploadData) that the grid adapter, the crop flow and publish read later. Gallery picks run
 * through processSelectedFiles and the ThumbnailUploadObserver chain, which writes into those maps
 * and ends in refreshImageList. Camera shots are cropped before upload, and cover edits are
 * cropped and sent by uploadImage. deployWay with selectedCompanies chooses the audience, and a
 * failed publish is routed through handleResultCode.
 */
package com.talrivan.chain.ui.activity.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.AddTagBean;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.CompanyPublishSearchBean;
import com.tencent.qcloud.tuicore.bean.MsgDoPub;
import com.tencent.qcloud.tuicore.bean.MypicBean;
import com.tencent.qcloud.tuicore.bean.PublichUploadBean;
import com.tencent.qcloud.tuicore.bean.RequestPublishBean;
import com.tencent.qcloud.tuicore.bean.TagBean;
import com.tencent.qcloud.tuicore.bean.TagListBean;
import com.tencent.qcloud.tuicore.model.PublishModle;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.FileUtil;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuicore.util.video.StorageUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.adapter2.ImageListAdapter;
import app.adapter2.TagAdapter;
import app.contact.GifSizeFilter;
import app.databinding.PublishContentBinding;
import app.event.ClickEvent;
import app.ui.dialog.PicSourceDialog;
import app.util.FileNameUtil;
import app.util.ImageCropUtil;
import app.util.LogUtil;
import app.util.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PublishContentActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Request code of the system camera. Because it is a final int set from a literal, it is a
     * constant and can serve as a case label in onActivityResult.
     */
    public final int requestCodeCamera = 1;
    /**
     * Sub-folder under the app's external Pictures directory that holds camera shots, bitmaps
     * saved for re-cropping and crop outputs.
     */
    public final String imageDirName = "image";
    /**
     * Assigned in onCreate before super.onCreate runs, and read by initViews, the upload callbacks
     * and the dialogs.
     */
    public PublishContentBinding binding;
    public com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    /**
     * Current capture name: a millisecond timestamp plus .jpg. openCamera and PHOTO_UPDATE set it,
     * and onActivityResult rebuilds the file path from it, so it must stay unchanged between
     * starting the camera or cropper and receiving the result.
     */
    public String photoFileName = "";
    /**
     * PHOTO_UPDATE also uses it as the source image that it hands to the cropper.
     */
    public File cameraFile; //相机拍摄后照片存储Url
    /**
     * Crop output, named 's' plus photoFileName. Request codes 3, 4 and 5 read it after the
     * cropper returns.
     */
    public File croppedFile; //裁剪后的图片
    public ImageView backButton; //返回
    public ImageView imageView; //上传图片
    public EditText titleEdit; //标题
    public EditText contentEdit; //内容
    public LinearLayout bottomLayout;
    public EditText customTagEdit; //自定义标签输入框
    public TextView tagSureView;//自定义标签确定
    /**
     * Its height is set to the measured keyboard height by layoutListener.
     */
    public View keyboardSpacer;
    public ImageView labelDeleteButton;  //删除标签
    public TextView labelCompleteView;  //完成
    public RelativeLayout customLabelLayout;
    public RecyclerView imageRecycler; //添加图片
    public TextView imageCountView; // 选中的图片
    public TextView completeView; //完成
    /**
     * Shows the tags chosen for this post, held in historyTags. Tapping a tag removes it.
     */
    public TagFlowLayout historyTagLayout; //历史标签
    public com.zhy.view.flowlayout.TagAdapter historyTagAdapter;
    public RecyclerView defaultTagRecycler; //系统标签
    public TagAdapter defaultTagAdapter;
    public ImageListAdapter imageAdapter;
    public RecyclerView customTagRecycler; //自定义标签
    public TagAdapter customTagAdapter;
    public List<TagBean.TagDataBean> defaultTags = new ArrayList<> ();
    /**
     * Each entry is '#' plus a tag name. Both tag pickers stop at five entries, and
     * joinHistoryTags sends the list comma-separated.
     */
    public List<String> historyTags = new ArrayList<> (); //存放被选中的标签
    /**
     * Mirrors the grid's paths. An empty-string entry is not counted as media, and index 0 is the
     * item that PHOTO_UPDATE and uploadImage act on.
     */
    public List<String> selectedImages = new ArrayList<> (); //选中的图片
    public List<TagBean.TagDataBean> customTags = new ArrayList<> ();
    public AVLoadingIndicatorView loadingView;
    /**
     * In pixels: windowHeight minus the visible frame height, taken on the first layout pass where
     * the two differ.
     */
    public int softKeyboardHeight = 0;
    /**
     * Visible frame height recorded on the first layout pass. 0 means it has not been measured
     * yet.
     */
    public int windowHeight = 0;
    /**
     * Built on first use and then reused, so its listener is set only when it is created.
     */
    public PicSourceDialog photoPickDialog = null;
    /**
     * Companies returned by the targeted or smart picker. Each is either taken whole
     * (selectCompanyAll) or limited to its personList.
     */
    public ArrayList<CompanyPublishSearchBean.DataBean> selectedCompanies = new ArrayList<> ();
    /**
     * This code assigns only 0, 2 and 3. The value is sent as the request's deployWay and passed
     * to getRemainingPubCount as text.
     */
    public int deployWay = 0; //0:不是发送   2:定向发布  3:智能发布
    public TextView publishButton;
    /**
     * Keyed by server oss link. An entry here lets PHOTO_UPDATE re-crop the item at grid index 0
     * from its local file under request code 4.
     */
    public Map<String, String> localPaths = new HashMap<> ();//已上传文件的本地地址
    /**
     * Keyed by the cover's own oss link. PHOTO_UPDATE reaches it through the cover data stored in
     * uploadData.
     */
    public Map<String, String> uploadLocalPaths = new HashMap<> ();//封面图本地地址
    /**
     * Keyed by oss link. The first attachment pass in publish sends only grid paths that have an
     * entry here.
     */
    public Map<String, MypicBean.DataBean.RecordsBean> mediaRecords = new HashMap<> ();//服务器返回的原始名,oss地址
    /**
     * Keyed by the video's grid path. publish turns each entry whose key is still in the grid into
     * an attachment of type 3.
     */
    public Map<String, PublichUploadBean.DataBean> uploadData = new HashMap<> ();//视频封面上传后服务器返回的数据
    public int maxImageCount = 9;

    /**
     * Opens the purchase web page only when the confirm button shows the buy-now label that
     * handleResultCode sets for codes 11 and 15. With any other label the tap only closes the
     * dialog.
     */
    private void onDialogButtonClick(Button btn_confirm, String errorType, AlertDialog dialog) {
        String btnTxt = btn_confirm.getText().toString();
        if (btnTxt.equals("立即购买")) {
            WebViewActivity.extracted(PublishContentActivity.this, errorType);
        }
        dialog.dismiss();
    }


    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the view binding set in onCreate, not from this id.
        return 0;
    }

    /**
     * Looks up views and wires every listener. The fields set here are also used by initEvents,
     * publish and the upload callbacks.
     */
    @Override
    public void initViews() {
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        backButton = findViewById(R.id.iv_back);
        imageView = findViewById(R.id.ivImage);
        titleEdit = findViewById(R.id.etTitle); //标题
        contentEdit = findViewById(R.id.etContext); //内容
        bottomLayout = findViewById(R.id.linBottom);
        customTagEdit = findViewById(R.id.etCustomTag);
        tagSureView = findViewById(R.id.tv_tag_sure);
        keyboardSpacer = findViewById(R.id.view);
        labelDeleteButton = findViewById(R.id.iv_label_del);
        labelCompleteView = findViewById(R.id.tv_label_complete);
        customLabelLayout = findViewById(R.id.rel_custom_label);
        imageRecycler = findViewById(R.id.recyclerViewImage); //添加图片
        imageCountView = findViewById(R.id.tvImgSize); // 选中的图片
        completeView = findViewById(R.id.tv_complete); //完成
        publishButton = findViewById(R.id.tv_do_pulish);
        loadingView = findViewById(R.id.loading_view);
        // Shows or hides the custom tag input and its confirm button together, so the two never
        // differ in visibility here.
        binding.ivFont.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                if (binding.etCustomTag.getVisibility () == View.GONE) {
                    binding.etCustomTag.setVisibility (View.VISIBLE);
                    binding.tvTagSure.setVisibility (View.VISIBLE);
                } else {
                    if (binding.etCustomTag.getVisibility () == View.VISIBLE) {
                        binding.etCustomTag.setVisibility (View.GONE);
                        binding.tvTagSure.setVisibility (View.GONE);
                    }
                }

            }
        });
        imageView.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                imageView.setFocusable(true);
                // The tap is posted as a PHOTO_SELECT event instead of opening a picker directly.
                // The PHOTO_SELECT case of onClickEvent checks permissions and shows the source
                // dialog.
                org.greenrobot.eventbus.EventBus.getDefault ( ).post (new ClickEvent (ClickEvent.EventType.PHOTO_SELECT, null, null));

            }
        });

        completeView.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden only when the text field holds non-blank content.
                if (!FileNameUtil.isBlank (contentEdit.getText ( ).toString ( ))) {
                    ((InputMethodManager) PublishContentActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        backButton.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                finish ( );
            }
        });
        contentEdit.setOnEditorActionListener (new TextView.OnEditorActionListener ( ) {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Recolours the complete button from the title on each editor action in the
                // content field. Returning false keeps the default handling of that action.
                if (FileNameUtil.isBlank (titleEdit.getText ( ).toString ( ))) {
                    completeView.setBackground (getResources ( ).getDrawable (R.drawable.btn_complete_grey_bg));
                    completeView.setTextColor (getResources ( ).getColor (R.color.text_no_complete));
                } else {
                    completeView.setBackground (getResources ( ).getDrawable (R.drawable.publish_bg_complete));
                    completeView.setTextColor (getResources ( ).getColor (R.color.white));

                }
                return false;
            }
        });
        tagSureView.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                // An empty tag is refused before any request is made. After a successful add,
                // loadTags(1) reloads both lists and scrolls the custom list to its end, and the
                // input is cleared.
                if (TextUtils.isEmpty (customTagEdit.getText ( ).toString ( ))) {
                    showToast ("请输入一个自定义标签");
                    return;
                }
                HttpGetMessage.getInstance ( ).addCustomTag (customTagEdit.getText ( ).toString ( ), 1, new ModelCallback<AddTagBean> ( ) {
                    @Override
                    public void onSuccess(AddTagBean result) {
                        loadTags (1);
                        customTagEdit.getText ( ).clear ( );
                    }

                    @Override
                    public void onError(String msg) {
                        showToast (msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast (msg);
                    }
                });

            }
        });
        // Registers the activity itself, whose onGlobalLayout does nothing. The keyboard is
        // measured by layoutListener, which onResume adds.
        getWindow ( ).getDecorView ( ).getViewTreeObserver ( ).addOnGlobalLayoutListener (this);
        historyTagLayout = findViewById(R.id.fl_content_label);
        historyTagAdapter = new com.zhy.view.flowlayout.TagAdapter<String>(historyTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(PublishContentActivity.this).inflate(R.layout.tv_history, historyTagLayout, false);
                tv.setText(s);
                return tv;
            }

        };
        historyTagLayout.setAdapter(historyTagAdapter);
        historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Removes the tapped tag by position and redraws the flow layout.
                historyTags.remove(position);
                historyTagAdapter.setData(historyTags);
                historyTagAdapter.notifyDataChanged();
            }
        });
        defaultTagRecycler = findViewById(R.id.recycler_def_tag);
        defaultTagRecycler.setHasFixedSize(true);
        defaultTagRecycler.setItemAnimator(null);
        defaultTagRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        defaultTagRecycler.setFocusableInTouchMode(false);
        defaultTagRecycler.requestFocus();
        defaultTagRecycler.setFocusable(false);
        defaultTagRecycler.setNestedScrollingEnabled(false);
        defaultTagAdapter = new TagAdapter(this);
        defaultTagRecycler.setAdapter(defaultTagAdapter);
        defaultTagAdapter.setTags(defaultTags);
        defaultTagAdapter.setMode(0);
        defaultTagAdapter.setListener(new TagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean.TagDataBean bean, int position) {
                // Caps the chosen tags at five: with five already in the list, size() > 4 holds
                // and the sixth is refused with a toast.
                if (historyTags.size() > 4) {
                    ToastUtil.toastShortMessage("最多选择5个标签");
                    return;
                }
                historyTags.add("#" + bean.getName());
                historyTagAdapter.setData(historyTags);
                historyTagAdapter.notifyDataChanged();
            }

            @Override
            public void onTagDelete(TagBean.TagDataBean bean, int position) {

            }
        });
        customTagRecycler = findViewById(R.id.recycler_custom_tag);
        customTagRecycler.setHasFixedSize(true);
        customTagRecycler.setItemAnimator(null);
        customTagRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        customTagAdapter = new TagAdapter(this);
        customTagRecycler.setAdapter(customTagAdapter);
        customTagAdapter.setTags(customTags);
        customTagAdapter.setListener(new TagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean.TagDataBean bean, int position) {
                // The same five-tag cap as for system tags.
                if (historyTags.size() > 4) {
                    ToastUtil.toastShortMessage("最多选择5个标签");
                    return;
                }
                historyTags.add("#" + bean.getName());
                historyTagAdapter.setData(historyTags);
                historyTagAdapter.notifyDataChanged();
            }

            @Override
            public void onTagDelete(TagBean.TagDataBean bean, int index) {
                //删除请求
                HttpGetMessage.getInstance().deleteCustomTag(bean.getId(), new ModelCallback<AddTagBean>() {
                    @Override
                    public void onSuccess(AddTagBean result) {
                        // Removes the tag by the index captured when delete was tapped, and only
                        // after the server confirms. Removing the last custom tag hides the whole
                        // custom tag row.
                        customTags.remove(index);
                        if (customTags.size() == 0) {
                            customLabelLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                });
            }
        });

        labelDeleteButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                labelDeleteButton.setVisibility(View.GONE);
                labelCompleteView.setVisibility(View.VISIBLE);

                // Mode 1 puts the custom list into delete mode. labelCompleteView switches it back
                // with mode 0 and swaps the two controls again.
                customTagAdapter.setMode(1);
                customTagAdapter.setTags(customTags);

                // The add icon comes back only while fewer than 10 custom tags exist, the same
                // limit at which loadTags hides it.
                if (customTagAdapter.getItemCount() < 10) {

                    binding.ivFont.setVisibility(View.VISIBLE);
                }
            }
        });

        labelCompleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customTagAdapter.setMode(0);
                labelCompleteView.setVisibility(View.GONE);
                labelDeleteButton.setVisibility(View.VISIBLE);
            }
        });
        //定向发布或者智能发布
        binding.tvSelectNum.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                // Opens the picker for the active mode with the current selection, if there is
                // one. The result returns as 1004 for targeted and 1003 for smart, and nothing
                // happens when deployWay is 0.
                switch (deployWay) {
                    case 2:
                        Intent intentOrient = new Intent (getBaseContext ( ), PublishOrientActivity.class);
                        if (selectedCompanies.size ( ) > 0) {
                            intentOrient.putExtra ("data", selectedCompanies);
                        }
                        startActivityForResult (intentOrient, 1004);
                        break;
                    case 3:
                        Intent intentSmart = new Intent (getBaseContext ( ), PublishSmartActivity.class);
                        if (selectedCompanies.size ( ) > 0) {
                            intentSmart.putExtra ("data", selectedCompanies);
                        }
                        startActivityForResult (intentSmart, 1003);
                        break;
                }

            }
        });

        binding.clPublishOrient.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                // Tapping the targeted card again turns the mode off, while choosing it moves away
                // from smart. Either way selectedCompanies is cleared, so a selection never
                // carries over between modes.
                if (deployWay == 2) {
                    deployWay = 0;
                    selectedCompanies.clear();
                    binding.ivOrientSelect.setImageResource(R.drawable.img_unselect);
                    binding.clPublishOrient.setBackgroundResource(R.drawable.shape_ffffffff_12dp_line);
                    binding.llSelect.setVisibility(View.GONE);
                } else {
                    deployWay = 2;
                    binding.clPublishOrient.setBackgroundResource(R.drawable.shape_ffffffff_12dp_line_blue);
                    binding.clPublishSmart.setBackgroundResource(R.drawable.shape_ffffffff_12dp_line);
                    binding.ivOrientSelect.setImageResource(R.drawable.img_select_blue);
                    binding.ivSmartSelect.setImageResource(R.drawable.img_unselect);
                    binding.tvSelectNum.setText("请选择定向发布对象");
                    binding.llSelect.setVisibility(View.VISIBLE);
                    selectedCompanies.clear();
                }
                // Posting delays the scroll until the shown or hidden selection row has been laid
                // out, so the scroll reaches the real bottom.
                binding.scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });

            }
        });
        binding.clPublishSmart.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                // The same toggle as the targeted card, for smart mode 3.
                if (deployWay == 3) {
                    deployWay = 0;
                    selectedCompanies.clear();
                        binding.ivSmartSelect.setImageResource(R.drawable.img_unselect);
                        binding.clPublishSmart.setBackgroundResource(R.drawable.shape_ffffffff_12dp_line);
                    binding.llSelect.setVisibility(View.GONE);
                } else {
                    deployWay = 3;
                    binding.clPublishOrient.setBackgroundResource(R.drawable.shape_ffffffff_12dp_line);
                            binding.clPublishSmart.setBackgroundResource(R.drawable.shape_ffffffff_12dp_line_blue);
                            binding.ivSmartSelect.setImageResource(R.drawable.img_select_blue);
                            binding.ivOrientSelect.setImageResource(R.drawable.img_unselect);
                            selectedCompanies.clear();
                        binding.llSelect.setVisibility(View.VISIBLE);
                        binding.tvSelectNum.setText("请搜索智能发布对象企业");
                }
                binding.scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });

            }
        });


        publishButton.setOnClickListener (new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                // Repeat taps in quick succession are ignored. With no mode chosen, the public box
                // must be checked or nothing is sent. The button stays disabled until publish or
                // its callbacks enable it again.
                if(UiUtil.isFastClick()){
                    return;
                }
                if (deployWay == 0) {
                    if (!binding.ckPublic.isChecked()) {
                        showToast("请选择发布方式");
                        return;
                    }
                }
                publishButton.setEnabled(false);
                publish();
            }
        });
    }

    /**
     * Opens the gallery picker for images and videos, with at most 9 items per pick and the size
     * filter applied. The result returns under request code 1002 and is checked against the grid
     * limits there.
     */
    public final void openImagePicker() {
        com.zhihu.matisse.Matisse.from (this)
                .choose (com.zhihu.matisse.MimeType.ofAll ( ))//媒体类型
                .countable (true) //是否开启选中文件顺序标记
                .maxSelectable (9)//最大选择图片数量
                .addFilter (new GifSizeFilter (0, 0, 400 * 1024 * 1024))//设置过滤文件大小
                .restrictOrientation (-1)//屏幕方向
                .thumbnailScale (0.85f)//图片加载比例
                .imageEngine (new com.zhihu.matisse.engine.impl.GlideEngine ( )) //图片加载
                .originalEnable (false) //显示原图
                .capture (true)//是否可拍照
                .captureStrategy (new com.zhihu.matisse.internal.entity.CaptureStrategy (true, "com.talrivan.chain.fileprovider"))//拍摄照片(保存目录)
                .theme (R.style.Matisse_Dracula)//主题样式
                .imageEngine (new com.zhihu.matisse.engine.impl.GlideEngine ( ))//设置图片加载
                .forResult (1002);//requestCode
    }

    //打开相机
    public final void openCamera() {
        // Each shot gets a fresh timestamp name, so an earlier shot is not overwritten.
        // onActivityResult rebuilds the same path from photoFileName.
        photoFileName = System.currentTimeMillis() + ".jpg";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                //启动MediaStore意图获取拍摄照片并保存至"files/Pictures"目录下
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                File fileImg = new File(dir, photoFileName);
                Uri uri;
                // From Android N on, a file URI may not be passed to another app, so a
                // FileProvider content URI is used. Older versions take the plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileImg);
                } else {
                    uri = Uri.fromFile(fileImg);
                }
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCodeCamera);
            } catch (ActivityNotFoundException e) {
                ToastUtil.toastLongMessage("没有找到储存目录");
            }
        } else {
            ToastUtil.toastLongMessage("没有储存卡");
        }

    }

    /**
     * Builds the request from the form and the upload maps and sends it. Every early return and
     * every callback enables the publish button again.
     */
    public final void publish() {
        // Targeted and smart modes need at least one company. Public mode (0) skips this check.
        if (deployWay != 0) {
            if (selectedCompanies == null || selectedCompanies.size() == 0) {
                if (deployWay == 2) {
                    showToast("定向发布成员不能为0");
                }
                if (deployWay == 3) {
                    showToast("智能发布成员不能为0");
                }
                publishButton.setEnabled(true);
                return;
            }
        }
        List<String> publishCompanyIds = new ArrayList<>();
        List<RequestPublishBean.PublishUserLsBean> publishUserLs = new ArrayList<>();
        // A whole company is added by its id. Otherwise each chosen person becomes a user entry
        // whose fifth argument is fixed at 0. A company with neither adds nothing.
        if (selectedCompanies != null && selectedCompanies.size() > 0) {
            selectedCompanies.forEach(item -> {
                if (item.selectCompanyAll) {
                    publishCompanyIds.add(item.getCompanyId());
                } else {
                    if (item.getPersonList() != null && item.getPersonList().size() > 0) {
                        List<RequestPublishBean.PublishUserLsBean> list = item.getPersonList().stream().map(item2 -> new RequestPublishBean.PublishUserLsBean(item2.getCompanyId(),
                                item2.getFriendsRelationType(), item2.getIsAttention(), item2.getIsBeingAttentioned(), 0, item2.getUserId())).collect(Collectors.toList());
                        publishUserLs.addAll(list);
                    }
                }
            });
        }
        RequestPublishBean bean = new RequestPublishBean();
        bean.setContent(contentEdit.getText().toString());
        bean.setBusinessType(0);
        bean.setDeployWay(deployWay);
        bean.setIsPublic(binding.ckPublic.isChecked() ? 1 : 0);
        List<RequestPublishBean.PubAttLsBean> pubAttLsBeans = new ArrayList<>();
        // First pass: each non-empty grid path with a mediaRecords entry becomes an attachment.
        // Its type is 1 when the lowercased link ends in an image extension and 2 otherwise, so
        // a.JPG gives 1 and a.mp4 gives 2.
        List<String> pathList = imageAdapter.getPathList();
        for (int i = 0; i < pathList.size(); i++) {
            if (!TextUtils.isEmpty(pathList.get(i))) {
                MypicBean.DataBean.RecordsBean record = mediaRecords.get(pathList.get(i));
                if (record != null) {
                    int attType = 2;
                    if (record.getLink().toLowerCase().endsWith(".gif")
                            || record.getLink().toLowerCase().endsWith(".png")
                            || record.getLink().toLowerCase().endsWith(".jpeg")
                            || record.getLink().toLowerCase().endsWith(".jpg")
                            || record.getLink().toLowerCase().endsWith(".bmp")) {
                        attType = 1;
                    }
                    pubAttLsBeans.add(new RequestPublishBean.PubAttLsBean(record.getAttachSize(),
                            record.getLink(), record.getOriginalName(), "", attType));
                }
            }
        }
        // Second pass: covers from uploadData are added as type 3, so at this point every cover
        // follows all items of types 1 and 2.
        for (int i = 0; i < pathList.size(); i++) {
            if (!TextUtils.isEmpty(pathList.get(i))) {
                PublichUploadBean.DataBean record = uploadData.get(pathList.get(i));
                if (record != null) {
                    // The fourth field is the grid path from its 'upload' part on. For
                    // x/upload/v.mp4, split gives [x/, /v.mp4] and b becomes upload/v.mp4.
                    String[] a = pathList.get(i).split("upload");
                    String b = "upload" + a[1];
                    pubAttLsBeans.add(new RequestPublishBean.PubAttLsBean(record.getAttachSize(),
                            record.getLink(), record.getOriginalName(), b, 3));
                }
            }
        }
        // When the first attachment is a video (type 2), the first cover (type 3) is moved to the
        // front. For example, types [2, 1, 3] become [3, 2, 1], while a list that starts with an
        // image keeps its order.
        if(pubAttLsBeans.size()>0&&pubAttLsBeans.get(0).getAttType()==2){
            RequestPublishBean.PubAttLsBean item = null;
            for(int i=0;i<pubAttLsBeans.size();i++){
                if(pubAttLsBeans.get(i).getAttType()==3){
                    item = pubAttLsBeans.get(i);
                    break;
                }
            }
            if(item!=null){
                pubAttLsBeans.remove(item);
                pubAttLsBeans.add(0,item);
            }
        }
        bean.setPubAttLs(pubAttLsBeans);
        bean.setPublishCompanyIds(publishCompanyIds);
        bean.setPublishUserLs(publishUserLs);
        // Chosen tags are joined by commas into one string.
        bean.setTag(joinHistoryTags());
        bean.setTitle(titleEdit.getText().toString());
        loadingView.show();
        // Success posts PUBLISH_COMPLETE and closes the screen. onError shows the message as a
        // toast, while onFailure hands it to handleResultCode, which reads it as a result code.
        HttpGetMessage.getInstance().doPub(bean, new ModelCallback<MsgDoPub>() {
            @Override
            public void onSuccess(MsgDoPub result) {
                loadingView.hide();
                showToast("发布成功");
                org.greenrobot.eventbus.EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.PUBLISH_COMPLETE, null, ""));
                publishButton.setEnabled(true);
                finish();
            }

            @Override
            public void onError(String msg) {
                loadingView.hide();
                showToast(msg);
                publishButton.setEnabled(true);
            }

            @Override
            public void onFailure(String msg) {
                publishButton.setEnabled(true);
                handleResultCode(msg);
                loadingView.hide();
            }
        });

    }

    @Override
    public void initEvents() {
        // Sets up a four-column grid for the media. The grid is seeded with one empty string, so
        // it starts with only the empty slot and no media.
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setItemAnimator(null);
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        imageRecycler.setFocusableInTouchMode(false);
        imageRecycler.requestFocus();
        imageRecycler.setFocusable(false);
        imageRecycler.setNestedScrollingEnabled(false);
        imageAdapter = new ImageListAdapter();
        imageRecycler.setAdapter(imageAdapter);
        selectedImages.add("");
        imageAdapter.setPaths(selectedImages);
        // Mode 0 loads tags without scrolling the custom list.
        loadTags(0);
    }

    /**
     * Adds newly uploaded paths after the grid's current media, keeps at most 13 entries, and adds
     * the empty slot back when there is room.
     */
    public final void refreshImageList(List<String> paths) {
        List<String> mediaPaths = new ArrayList<>();
        List<String> originalPaths = imageAdapter.getPathList();
        // removeIf changes the list that getPathList returned, before the copy is made. Every
        // empty entry is dropped, so the slot is added back exactly once below.
        originalPaths.removeIf(item -> item.equals(""));
        mediaPaths.addAll(originalPaths);
        mediaPaths.addAll(paths);
        // Worked cases: 10 existing plus 2 new makes 12 and gets an empty slot, shown as 12/13. 12
        // plus 1 makes 13 and gets no slot, shown as 13/13. 12 plus 3 makes 15 and is cut to the
        // first 13, so the last two new paths are lost.
        if (mediaPaths.size() < 13) {
            mediaPaths.add("");
        } else if (mediaPaths.size() > 13) {
            mediaPaths = mediaPaths.subList(0, 13);
        }
        if (FileNameUtil.isBlank(mediaPaths.get(mediaPaths.size() - 1))) {
            imageCountView.setText((mediaPaths.size() - 1) + "/13");
        } else {
            imageCountView.setText(mediaPaths.size() + "/13");
        }
        imageAdapter.setUploadData(uploadData);
        imageAdapter.setPaths(mediaPaths);
        // selectedImages is refilled in place, not replaced, so it keeps mirroring the grid for
        // PHOTO_UPDATE and uploadImage.
        selectedImages.clear();
        selectedImages.addAll(mediaPaths);
    }

    /**
     * Shows the loader, then on an io thread turns each selected path into a stream item and makes
     * a thumbnail file for every path that is not an image. The lists created here are handed to
     * ThumbnailUploadObserver and shared with the later upload callbacks, which fill them.
     */
    public final void processSelectedFiles(List<String> paths) {
        binding.loadingView.show();
        LogUtil.log("file--" + paths);
        ArrayList<String> allPaths = new ArrayList<>();
        List<io.reactivex.Observable> uploadSources = new ArrayList<>();
        List<String> uploadedPaths = new ArrayList<>();
        List<String> thumbPaths = new ArrayList<>();
        List<Integer> thumbIndexes = new ArrayList<>();
        io.reactivex.Observable.fromIterable(paths).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMapIterable(new io.reactivex.functions.Function<String, Iterable<String>>() {
            @Override
            public Iterable<String> apply(String item) throws Exception {
                ArrayList<String> list = new ArrayList<>();
                LogUtil.log("file-7" + item);
                // An empty path yields an empty list, so it drops out of the stream.
                if (!TextUtils.isEmpty(item)) {
                    LogUtil.log("file-6" + item);
                    // A path not ending in gif, png, jpeg, jpg or bmp is treated as video. A micro
                    // thumbnail is made, scaled to 600 by 600 with the source bitmap recycled, and
                    // saved, and the saved path goes into thumbPaths.
                    if (!item.toLowerCase().endsWith(".gif")
                            && !item.toLowerCase().endsWith(".png")
                            && !item.toLowerCase().endsWith(".jpeg")
                            && !item.toLowerCase().endsWith(".jpg")
                            && !item.toLowerCase().endsWith(".bmp")) {
                        LogUtil.log("file-8" + item);
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(item,
                                MediaStore.Video.Thumbnails.MICRO_KIND);
                        bitmap = ThumbnailUtils.extractThumbnail(bitmap, 600, 600,
                                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                        String path1 = FileUtil.saveBitmap("", bitmap);
                        thumbPaths.add(path1);
                        list.add(item);
                        thumbIndexes.add(list.size() - 1);
                    } else {
                        list.add(item);
                    }
                }
                return list;
            }
        }).subscribe(new ThumbnailUploadObserver(this, allPaths, uploadSources, uploadedPaths, thumbPaths, thumbIndexes));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, which also covers cancelled pickers and crops.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    List<String> selectPath = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    for (int i = 0; i < selectPath.size(); i++) {
                        Log.i("图片" + (i + 1) + "地址", selectPath.get(i));
                    }
                    // Limits: at most 3 videos (file type 4) across grid and pick together, and at
                    // most 13 paths. For example, 2 videos already in the grid plus 2 picked makes
                    // 4, so the whole pick is refused and nothing is uploaded.
                    long pickVideoCount = selectPath.stream().filter(item -> {
                        return StorageUtils.getFileType(item) == 4;
                    }).collect(Collectors.toList()).size();
                    List<String> videos = imageAdapter.getPathList().stream().filter(item -> {
                        return StorageUtils.getFileType(item) == 4;
                    }).collect(Collectors.toList());
                    long videoCount = videos.size();
                    if (videoCount + pickVideoCount > 3 ||
                            (imageAdapter.getPathList().size() + selectPath.size()) > 13) {
                        showToast("最多只能上传限10张图片和3个视频");
                        return;
                    }
                    processSelectedFiles(selectPath);
                    break;
                // Rebuilds the shot's path from photoFileName, so that name must still hold the
                // value openCamera set. A shot over the size limit stops here. Any other shot goes
                // to a 1:1 crop of 300 by 300 that returns under code 3.
                case requestCodeCamera:
                    File ifil = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/");
                    if (!ifil.exists()) {
                        ifil.mkdirs();
                    }
                    cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/"
                            + photoFileName);
                    Uri fileUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                    } else {
                        fileUri = Uri.fromFile(cameraFile);
                    }
                    // The crop output sits beside the shot with an 's' prefix, so 123.jpg is
                    // cropped to s123.jpg.
                    croppedFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/s"
                            + photoFileName);
                    //大小单位为MB
                    if (FileSizeUtil.getFileOrFilesSize(cameraFile.getAbsolutePath(), 3) > 8) {
                        ToastUtil.toastLongMessage("上传照片体积过大!");
                        return;
                    }
                    Uri cropImageUri2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropImageUri2 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", croppedFile);
                    } else {
                        cropImageUri2 = Uri.fromFile(croppedFile);
                    }
                    ImageCropUtil.startCrop(this, fileUri, cropImageUri2, 1, 1, 300, 300, 3, true);
                    break;
                // A camera shot's crop has finished. The cropped file takes the same upload path
                // as gallery picks.
                case 3:
                    //拍照裁剪完成后上传
                    ArrayList<String> l = new ArrayList<>();
                    Log.d("==file==", "==l==" + l);
                    l.add(croppedFile.getAbsolutePath());
                    processSelectedFiles(l);
                    break;
                // Codes 5 and 4 come from PHOTO_UPDATE crops: 5 re-uploads a video's cover, and 4
                // replaces the item at grid index 0.
                case 5:
                    //上传视频本地展示，成功本地保存
                    uploadImage(croppedFile, true);
                    break;
                case 4:
                    //上传本地
                    uploadImage(croppedFile, false);
                    break;
                // Both pickers return their whole selection under 'data', which replaces
                // selectedCompanies. The list is sorted by personList size, largest first, and the
                // comparator returns 0 when either list is null.
                case 1003:
                case 1004:
                    if (data != null) {
                        selectedCompanies = (ArrayList<CompanyPublishSearchBean.DataBean>) data.getSerializableExtra("data");
                        selectedCompanies.sort(new Comparator<CompanyPublishSearchBean.DataBean>() {
                            @Override
                            public int compare(CompanyPublishSearchBean.DataBean o1, CompanyPublishSearchBean.DataBean o2) {
                                if (o1.getPersonList() == null || o2.getPersonList() == null) {
                                    return 0;
                                }
                                return o2.getPersonList().size() - o1.getPersonList().size();
                            }
                        });
                        // A whole company adds its userNumber, a partial one adds its chosen
                        // persons, and one with no persons counts toward neither total. For
                        // example, one whole company of 20 plus one with 3 persons shows 2
                        // companies and 23 people.
                        int entNum = 0;
                        int count = 0;
                        for (CompanyPublishSearchBean.DataBean item : selectedCompanies) {
                            if (item.selectCompanyAll) {
                                count += item.getUserNumber();
                                entNum++;
                            } else {
                                if (item.getPersonList() != null && item.getPersonList().size() > 0) {
                                    count += item.getPersonList().size();
                                    entNum++;
                                }
                            }
                        }
                        binding.tvSelectNum.setText("已选企业" + entNum + "家，共计" + count + "人");
                    }
                    break;
                case 1005:
                case 1006:
                    // The own-library pickers return records that already carry an oss link. Those
                    // links go into mediaRecords and the grid with no upload.
                    List<MypicBean.DataBean.RecordsBean> records = (List<MypicBean.DataBean.RecordsBean>) data.getSerializableExtra("data");
                    ArrayList<String> list = new ArrayList<>();
                    if (records != null) {
                        for (MypicBean.DataBean.RecordsBean item : records) {
                            list.add(item.getOssLink());
                            mediaRecords.put(item.getOssLink(), item);
                        }
                        refreshImageList(list);
                    }
                    break;
            }
        }

    }

    /**
     * Uploads one cropped file and applies it to the item at grid index 0. With upload false, the
     * new image replaces that item: its old mediaRecords entry is removed, the new link takes
     * index 0, and localPaths points at the cropped file. With upload true, the grid path stays,
     * the reply is stored as that item's cover in uploadData, and uploadLocalPaths keeps the local
     * file for a later re-crop.
     */
    public final void uploadImage(File file, Boolean upload) {
        PublishModle.getInstance().attachpublishupload(file, new ModelCallback<PublichUploadBean>() {
            @Override
            public void onSuccess(PublichUploadBean result) {
                PublichUploadBean.DataBean data = result.getData();
                MypicBean.DataBean.RecordsBean record = new MypicBean.DataBean.RecordsBean(data.getOriginalName(),
                        data.getLink(), data.getOssLink(), data.getAttachSize());
                //上传本地保存

                if (!upload) {
                    mediaRecords.remove(selectedImages.get(0));
                    mediaRecords.put(record.getOssLink(), record);
                    localPaths.put(record.getOssLink(), file.getAbsolutePath());
                    selectedImages.set(0, record.getOssLink());
                    imageAdapter.setPaths(selectedImages);
                } else {
                    uploadLocalPaths.put(record.getOssLink(), file.getAbsolutePath());
                    uploadData.put(selectedImages.get(0), data);
                    imageAdapter.setUploadData(uploadData);
                    imageAdapter.setPaths(selectedImages);
                }

            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onClickEvent(ClickEvent event) {
        super.onClickEvent(event);
        switch (event.type) {
            // With camera and read-storage permission, the source dialog is shown at once.
            // Otherwise an explanation page comes first, and after confirmation camera and
            // write-storage are requested and the same dialog is built.
            case PHOTO_SELECT:
                if (androidx.core.content.ContextCompat.checkSelfPermission (PublishContentActivity.this,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && androidx.core.content.ContextCompat.checkSelfPermission (PublishContentActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (null == photoPickDialog) {
                        photoPickDialog = new PicSourceDialog (PublishContentActivity.this);
                        // Dialog choices: 2 opens the gallery picker (result 1002), 1 and 0 open
                        // MyImgListActivity with type 1 or 2 (results 1005 and 1006), and 3 checks
                        // camera permission again before opening the camera.
                        photoPickDialog.setListener(where -> {
                            switch (where) {
                                case 2:
                                    openImagePicker();
                                    break;
                                case 1:
                                    Intent intent = new Intent(getBaseContext(), MyImgListActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivityForResult(intent, 1005);
                                    break;
                                case 0:
                                    Intent video = new Intent(getBaseContext(), MyImgListActivity.class);
                                    video.putExtra("type", 2);
                                    startActivityForResult(video, 1006);
                                    break;
                                case 3:
                                    if (androidx.core.content.ContextCompat.checkSelfPermission (PublishContentActivity.this,
                                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                        openCamera(); //打开相机
                                    } else {
                                        // Without camera permission, an explanation page is shown
                                        // first. After the user confirms, the permission is
                                        // requested, and the camera opens only if it is granted.
                                        PermissionPageUtils.jumpPermissionPage(PublishContentActivity.this,
                                                "相机", "用于拍摄照片", new PermissionPageUtils.Success() {
                                                    @Override
                                                    public void getOk() {
                                                        new com.tbruyelle.rxpermissions2.RxPermissions(PublishContentActivity.this).request(Manifest.permission.CAMERA)
                                                                .subscribe(hasPermisson -> {
                                                                    if (hasPermisson) {
                                                                        openCamera();
                                                                    } else {
                                                                        PermissionPageUtils.jumpPermissionPage
                                                                                (PublishContentActivity.this, "相机"
                                                                                        , "用于拍摄照片");
                                                                    }
                                                                });
                                                    }
                                                });
                                    }
                                    break;
                            }
                        });
                        photoPickDialog.show();
                    } else {
                        photoPickDialog.show();
                    }
                } else {
                    PermissionPageUtils.jumpPermissionPage(PublishContentActivity.this,
                            "相机,存储", "用于拍摄照片", new PermissionPageUtils.Success() {
                                @Override
                                public void getOk() {
                                    UiUtil.focusAndShowKeyboard(PublishContentActivity.this, contentEdit);
                                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) {
                                                    if (aBoolean) {
                                                        // The same dialog setup as in the branch above. It
                                                        // is built only if no dialog exists yet.
                                                        if (null == photoPickDialog) {
                                                            photoPickDialog = new PicSourceDialog(PublishContentActivity.this);
                                                            photoPickDialog.setListener(where -> {
                                                                switch (where) {
                                                                    case 2:
                                                                        openImagePicker();
                                                                        break;
                                                                    case 1:
                                                                        Intent picVideo = new Intent(getBaseContext(),
                                                                                MyImgListActivity.class);
                                                                        picVideo.putExtra("type", 1);
                                                                        startActivityForResult(picVideo, 1005);
                                                                        break;
                                                                    case 0:
                                                                        Intent intent = new Intent(getBaseContext(), MyImgListActivity.class);
                                                                        intent.putExtra("type", 2);
                                                                        startActivityForResult(intent, 1006);
                                                                        break;
                                                                    case 3:
                                                                        if (androidx.core.content.ContextCompat.checkSelfPermission (PublishContentActivity.this,
                                                                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                                                            openCamera(); //打开相机
                                                                        } else {
                                                                            PermissionPageUtils.jumpPermissionPage(PublishContentActivity.this,
                                                                                    "相机", "用于拍摄照片", new PermissionPageUtils.Success() {
                                                                                        @Override
                                                                                        public void getOk() {
                                                                                            new com.tbruyelle.rxpermissions2.RxPermissions(PublishContentActivity.this).request(Manifest.permission.CAMERA)
                                                                                                    .subscribe(b -> {
                                                                                                        if (b) {
                                                                                                            openCamera();
                                                                                                        } else {
                                                                                                            PermissionPageUtils.jumpPermissionPage
                                                                                                                    (PublishContentActivity.this, "相机"
                                                                                                                            , "用于拍摄照片");
                                                                                                        }
                                                                                                    });
                                                                                        }
                                                                                    });
                                                                        }
                                                                        break;
                                                                }
                                                            });
                                                            photoPickDialog.show();
                                                        } else {
                                                            photoPickDialog.show();
                                                        }
                                                    } else {
                                                        PermissionPageUtils.jumpPermissionPage(PublishContentActivity.this,
                                                                "相机,存储", "用于拍摄照片和存储图片");
                                                    }
                                                }
                                            });
                                }
                            });
                }
                break;
            // Resyncs selectedImages from the adapter and counts only non-empty entries, so [a, b,
            // ''] shows 2/13.
            case DELETE_PHOTO:
                selectedImages.clear();
                selectedImages.addAll(imageAdapter.getPathList());
                imageCountView.setText(imageAdapter.getPathList().stream().filter(item -> !TextUtils.isEmpty(item)).count() + "/13");
                break;
            // Edits the item at grid index 0. A video whose cover is in uploadData re-crops the
            // saved cover (result 5). An item uploaded from this device re-crops its local file
            // (result 4). Anything else is loaded with Glide, saved, then cropped (result 4).
            case PHOTO_UPDATE:
                photoFileName = System.currentTimeMillis() + ".jpg";
                if (localPaths.containsKey(selectedImages.get(0)) ||
                        uploadData.containsKey(selectedImages.get(0))) {
                    Uri fileUri1;
                    int cropRequestCode;
                    // uploadData is checked first, so an item with a cover goes to code 5 even
                    // when localPaths also has it.
                    if (uploadData.containsKey(selectedImages.get(0))) {
                        PublichUploadBean.DataBean dataBean = uploadData.get(selectedImages.get(0));
                        // The local cover is found through the cover's own oss link, because
                        // uploadData is keyed by the video's grid path.
                        String cameraPath = uploadLocalPaths.get(dataBean.getOssLink());
                        cameraFile = new File(cameraPath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fileUri1 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                        } else {
                            fileUri1 = Uri.fromFile(cameraFile);
                        }
                        cropRequestCode = 5;
                    } else {
                        cameraFile = new File(localPaths.get(selectedImages.get(0)));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            fileUri1 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
                        } else {
                            fileUri1 = Uri.fromFile(cameraFile);
                        }
                        cropRequestCode = 4;
                    }
                    croppedFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/s"
                            + photoFileName);
                    Uri cropImageUri3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropImageUri3 = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", croppedFile);
                    } else {
                        cropImageUri3 = Uri.fromFile(croppedFile);
                    }
                    ImageCropUtil.startCrop(this, fileUri1, cropImageUri3, 1, 1, 300, 300, cropRequestCode, true);
                } else {
                    File ifil1 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/");
                    if (!ifil1.exists()) {
                        ifil1.mkdirs();
                    }
                    cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName + "/"
                            + photoFileName);
                    // The crop starts only in onResourceReady, after the bitmap has been saved to
                    // cameraFile. If the load fails, no crop starts.
                    Glide.with(getBaseContext()).asBitmap()
                            .load(selectedImages.get(0)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            FileUtil.saveBitmapFromAdddr(cameraFile.getAbsolutePath(), resource);
                            Uri fileUri1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fileUri1 = FileProvider.getUriForFile(PublishContentActivity.this, getPackageName() +
                                        ".fileprovider", cameraFile);
                            } else {
                                fileUri1 = Uri.fromFile(cameraFile);
                            }

                            croppedFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                    .getAbsolutePath() + "/" + imageDirName + "/s" + photoFileName);
                            Uri cropImageUri3;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cropImageUri3 = FileProvider.getUriForFile(PublishContentActivity.this, getPackageName() +
                                        ".fileprovider", croppedFile);
                            } else {
                                cropImageUri3 = Uri.fromFile(croppedFile);
                            }
                            ImageCropUtil.startCrop(PublishContentActivity.this, fileUri1, cropImageUri3, 1, 1, 300, 300, 4, true);

                        }
                    });

                }

                break;
        }
    }

    /**
     * Fetches system and custom tags and rebuilds both lists in place. Mode 1 scrolls the custom
     * list to its last item, which the add-tag flow uses.
     */
    public final void loadTags(int mode) {
        HttpGetMessage.getInstance().getTagList(1, new ModelCallback<TagListBean>() {
            @Override
            public void onSuccess(TagListBean result) {
                Log.i("dong", "data--" + result.getData().getSysTagList() + "---" + result.getData().getCustomTagList());
                List<String> data = result.getData().getSysTagList();
                defaultTags.clear();
                for (int i = 0; i < data.size(); i++) {
                    // System tags arrive as bare names and get an empty id. Only custom tags carry
                    // a server id, which onTagDelete sends.
                    TagBean.TagDataBean databean = new TagBean.TagDataBean("", data.get(i));
                    defaultTags.add(databean);
                    defaultTagAdapter.setTags(defaultTags);
                    defaultTagAdapter.setMode(0);
                }

                List<TagListBean.CustomTagListBean> customTagDatas = result.getData().getCustomTagList();
                customTags.clear();
                for (int i = 0; i < customTagDatas.size(); i++) {
                    TagBean.TagDataBean bean2 = new TagBean.TagDataBean(customTagDatas.get(i).getId(), customTagDatas.get(i).getTagName());
                    customTags.add(bean2);
                    customTagAdapter.setTags(customTags);
                }

                if (mode == 1) {
                    // With no custom tags, this scrolls to position -1.
                    customTagRecycler.scrollToPosition(customTags.size() - 1);
                }
                // With 10 or more custom tags, the add icon, input and confirm button are hidden.
                // The delete-mode button uses the same limit before it shows the icon again.
                if (customTagAdapter.getItemCount() >= 10) {
                    binding.ivFont.setVisibility(View.GONE);
                    customTagEdit.setVisibility(View.GONE);
                    binding.tvTagSure.setVisibility(View.GONE);
                }

                if (customTags.size() == 0) {
                    customLabelLayout.setVisibility(View.GONE);
                } else {
                    customLabelLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        // The binding is created and set as the content view before super.onCreate runs, so
        // binding and the views found by id already exist during the base class's creation work.
        binding = PublishContentBinding.inflate (getLayoutInflater ( ));
        setContentView (binding.getRoot ( ));
        super.onCreate (savedInstanceState);

    }

    @Override
    public void onDestroy () {
        super.onDestroy ( );
    }

    @Override
    public void onPause () {
        super.onPause ( );
    }

    @Override
    public void onResume () {
        super.onResume ( );
        // The keyboard listener is added on every resume and removes itself once it has measured.
        // windowHeight keeps its first value, so later passes compare against that value.
        getWindow ( ).getDecorView ( ).getViewTreeObserver ( ).addOnGlobalLayoutListener (layoutListener);
    }

    /**
     * The first pass records the visible height. The first later pass with a different height
     * takes the difference as the keyboard height, for example 2000 then 1200 gives 800, sizes
     * keyboardSpacer to it and unregisters.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener ( ) {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect ( );
            //r will be populated with the coordinates of your view that area still visible.
            getWindow ( ).getDecorView ( ).getWindowVisibleDisplayFrame (r);
            int displayHeight = r.height ( );
            if (windowHeight == 0) {
                windowHeight = displayHeight;
            } else if (windowHeight != displayHeight) {
                softKeyboardHeight = windowHeight - displayHeight;
                System.out.println ("SoftKeyboard height = " + softKeyboardHeight);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) keyboardSpacer.getLayoutParams ( );
                layoutParams.height = softKeyboardHeight;
                keyboardSpacer.setLayoutParams (layoutParams);
                getWindow ( ).getDecorView ( ).getViewTreeObserver ( ).removeOnGlobalLayoutListener (layoutListener);
            }

        }
    };

    @Override
    public void onGlobalLayout() {

    }

    /**
     * Reads the failure message as a result code. 10-2 opens the web page at once. 11 and 15 fetch
     * the remaining count for the current deployWay and show it with a buy button. Any other text
     * is shown as it is, with the default confirm label.
     */
    public final void handleResultCode(String msg) {
        // Falls back to an empty id when none is stored.
        String userId = ShareUtils.getString(getApplicationContext(), ConstantUtil.USER_ID, "");
        //根据响应码，显示不同的信息
        switch (msg) {
            case "10-2":
                WebViewActivity.extracted(this, msg);
                break;
            case "11":
                // If this lookup fails, no dialog appears. type stays empty when deployWay is 0.
                PublishModle.getInstance().getRemainingPubCount("10", deployWay + "", userId, new ModelCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        String type = "";
                        if (deployWay == 2) {
                            type = "定向发布";
                        } else if (deployWay == 3) {
                            type = "智能发布";
                        }
                        String data = result.getData();

                        showErrorDialog("发布失败！您当前剩余[" + type + "]的购买次数只有" + data + "次", "立即购买", msg);
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
                break;
            case "15":
                PublishModle.getInstance().getRemainingPubCount("10", deployWay + "", userId, new ModelCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        String type = "";
                        if (deployWay == 2) {
                            type = "定向发布";
                        } else if (deployWay == 3) {
                            type = "智能发布";
                        }
                        String data = result.getData();

                        showErrorDialog("发布失败！您当前剩余[" + type + "]的购买次数只有" + data + "次", "立即购买", msg);
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
                break;
            default:
                showErrorDialog(msg, "", "");
                break;
        }
    }

    /**
     * Shows a dialog with a single button, since the cancel button is hidden. The message text and
     * an optional confirm label are set, and errorType is passed on to onDialogButtonClick.
     */
    public void showErrorDialog(String msg, String btn_text, String errorType) {
        loadingView.hide();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear_history, null, false);
        TextView tv_title = view.findViewById(R.id.tv_delete_record);
        tv_title.setTextColor(getResources().getColor(R.color.dialog_msg));
        tv_title.setText(msg);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(btn_text)) {
            btn_confirm.setText(btn_text);
        }
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The window background is made transparent, so only the inflated layout's own background
        // is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setView(view);
        dialog.show();
        // Width is set after show and is 70% of the screen, so a 1080-pixel screen gives 756.
        int width = ScreenUtils.getScreenWidth(this);
        int wid = (int) (width * 0.7);
        dialog.getWindow().setLayout(wid, ViewGroup.LayoutParams.WRAP_CONTENT);
        RxViewUtil.RxViewOnclick(btn_cancel, () -> {
            dialog.dismiss();
        });

        RxViewUtil.RxViewOnclick(btn_confirm, () -> {
            onDialogButtonClick(btn_confirm, errorType, dialog);
        });
    }

    /**
     * Joins chosen tags with commas: [#a, #b] gives '#a,#b', and an empty list gives an empty
     * string.
     */
    public String joinHistoryTags() {
        String desc = "";
        for (int i = 0; i < historyTags.size(); i++) {
            if (desc.equals("")) {
                desc = historyTags.get(i);
            } else {
                desc += ("," + historyTags.get(i));
            }
        }
        return desc;
    }

}
