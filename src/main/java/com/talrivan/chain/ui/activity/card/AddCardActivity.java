/*
 * Builds an electronic business card on one screen whose sections change with cardType (1 local
 * government, 2 enterprise, 3 other unit). Choosing a type reshapes the panels and calls
 * clearForm. Picking a company or government then fills the shared lists and serialized module
 * strings through network callbacks in loadRelatedData and loadRegionInfo. Child editor screens
 * return through onActivityResult, keyed by request code, and rewrite those same lists and
 * strings. collectAndSubmit sends the result with saveVcard, while previewOrSaveCard packs the
 * same modules into a CardHaveBean for CardDetailActivity without saving.
 */
package com.talrivan.chain.ui.activity.card;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import app.databinding.AddCardBinding;
import app.event.ClickEvent;
import com.talrivan.chain.ui.activity.SearchFirmsActivity;
import com.talrivan.chain.ui.activity.SearchGovActivity;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import app.card.adapter.DefinedAdapter;
import app.card.adapter.DynamicAdapter;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import app.card.adapter.VideoListAdapter;
import app.util.FileNameUtil;
import app.util.ImageCropUtil;
import app.util.InputValidator;
import com.talrivan.chain.view.MyScrollView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.CardContentDataBean;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.ComanyKlineBean;
import com.tencent.qcloud.tuicore.bean.ComanyStockBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.IsCompanyGovBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveCardDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardProductContentBean;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean;
import com.tencent.qcloud.tuicore.bean.SaveCardpartnerContentBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import app.util.file.DateUtils;
import com.tencent.qcloud.tuicore.util.FileSizeUtil;
import com.tencent.qcloud.tuicore.util.GlideUtils;
import com.tencent.qcloud.tuicore.util.PermissionPageUtils;
import com.tencent.qcloud.tuicore.util.PopUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import org.greenrobot.eventbus.EventBus;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class AddCardActivity extends BaseActivity {
    /**
     * Request codes 1, 2 and 3 for the avatar flow. onActivityResult tells the camera, gallery and
     * crop results apart by these values. They share one request-code space with 100–115, 202 and
     * 203 used by the other child screens, so any new code must avoid all of them.
     */
    private static final int RC_PHOTO_TAKE = 0X01; // 拍照请求码
    private static final int RC_PHOTO_PICK = 0X02; // 相册选择请求码
    private static final int RC_PHOTO_CROP = 0X03; // 拍照裁剪请求码
    /**
     * updateImageView has two jobs. Tapping it opens the photo source sheet, and after a
     * successful upload it shows the avatar loaded from avatarUrl.
     */
    public ImageView logoView,backView,updateImageView;
    /**
     * Tapping stockLayout opens the organization search. The search that opens is chosen by
     * cardType in initEvents.
     */
    public ConstraintLayout stockLayout;
    /**
     * The dialog is built lazily by showCardTypeDialogView on the first tap of the type selector.
     * Later taps reuse it.
     */
    public Dialog cardTypeDialog; // 名片类型选择弹窗
    public ViewGroup topLayout; // 顶部标题栏布局
    /**
     * unitInput is read as the organization name only for cardType 3. Types 1 and 2 read the name
     * from orgTitleView instead.
     */
    public EditText nameInput,deptInput,postInput,addressInput,phoneInput,emailInput,unitInput; // 姓名、部门、职务、地址、手机、邮箱、单位输入框
    /**
     * orgTitleView and companyTitleView are looked up from the same view id in initViews2, so text
     * set through either one lands on one view. The four error labels are toggled by the blur
     * listeners in initEvents and by the checks in collectAndSubmit and previewOrSaveCard.
     */
    public TextView companyTitleView,orgTitleView,phoneError,phoneFormatError,emailError,nameError,selectTypeText,nameLabel;
    public Button lookButton; // 查看名片按钮
    /**
     * Each adapter wraps the list field declared beside it. The lists are therefore changed in
     * place and the adapter notified afterwards; assigning a new list object to the field would
     * leave the adapter showing the old one.
     */
    public ImageListAdapter pictureAdapter;
    /**
     * The picture URLs shown in the region panel. They are rebuilt into picJson after every
     * change.
     */
    public ArrayList<String> pictureList=new ArrayList<>();
    /**
     * The full set of dynamic records. dynamicPreviewList holds at most its first five for
     * display. A click in the dynamic list looks up its row here, which matches the clicked item
     * because every place that fills the preview copies a prefix of this list.
     */
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicRecords=new ArrayList<>();
    /**
     * The image URLs of main clients and partners. They are re-serialized into moduleContent12
     * when an item is deleted and when the client editor returns with request 103.
     */
    public ArrayList<String> clientList=new ArrayList<>();
    /**
     * Set in onActivityResult, either from the gallery file path or from the camera file name.
     * Only its size is checked before cropping starts.
     */
    public File photoFile;// 拍照获得原始照片文件
    /**
     * The destination of the crop step, and the file that uploadPhoto compresses and uploads. It
     * is reassigned for each pick or capture, so an upload always uses the most recent crop
     * target.
     */
    public File cropFile;// 照片剪切后生成的照片文件
    /**
     * The subfolder under the app's external Pictures directory where captured photos and cropped
     * copies are written.
     */
    public final String imageDirName = "image";
    /**
     * takePhotoWithCamera sets this to the current millis plus ".jpg" before launching the camera.
     * onActivityResult then reuses it to find the captured file and to name the cropped copy,
     * which is "s" plus the same name.
     */
    public String photoFileName = "";// 文件名
    /**
     * avatarUrl is the uploaded avatar link sent with the card. govName, orgId and areaCode come
     * from the government search result or from the unit-type check. orgId is sent as the
     * organization id of government cards, and areaCode drives the region lookup.
     */
    public String avatarUrl,govName,orgId,areaCode;
    /**
     * The beans are kept whole, not reduced to names, so the tag editor for request 106 can
     * receive and return them as a parcelable list.
     */
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList=new ArrayList<>(); // 产业布局列表
    public TagAdapter<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryAdapter; // 产业布局适配器
    public TagAdapter<String> techFieldAdapter; // 技术领域适配器
    public TagAdapter<String> qualificationAdapter; // 资质适配器
    public TagAdapter<String> serviceAdapter; // 产品与服务适配器
    /**
     * These three tag lists are filled by splitting comma-separated tags from company info. They
     * are replaced wholesale by the tag editor results for requests 107, 109 and 110.
     */
    public ArrayList<String> techFieldList=new ArrayList<>(); // 技术领域列表
    public ArrayList<String> qualificationList=new ArrayList<>(); // 资质列表
    public ArrayList<String> serviceList=new ArrayList<>(); // 产品与服务列表
    public ProductListAdapter productAdapter; // 产品列表适配器
    /**
     * Products are held as EditBean items. After request 102 the adapter may show only the first
     * two, while the full list is serialized into moduleContent11.
     */
    public ArrayList<EditBean> productList=new ArrayList<>(); // 产品列表
    public VideoListAdapter videoAdapter; // 视频列表适配器
    public ImageListAdapter honorAdapter; // 荣誉列表适配器
    public ImageListAdapter clientAdapter; // 客户列表适配器
    public ArrayList<String> honorList=new ArrayList<>(); // 荣誉列表
    public DynamicAdapter dynamicAdapter; // 动态适配器
    /**
     * The enterprise id used by every request in loadRelatedData and sent as the organization id
     * of enterprise cards. It is set by the enterprise search result or by the unit-type check,
     * and clearForm leaves it unchanged.
     */
    public String companyId; // 企业ID
    /**
     * Always a prefix of dynamicRecords of at most five items, so a preview row index is also a
     * valid index into the full list.
     */
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicPreviewList=new ArrayList<>(); // 动态预览列表
    public DefinedAdapter moduleAdapter; // 自定义模块适配器
    /**
     * Custom modules, appended after the built-in modules when saving or previewing. Each entry's
     * module code doubles as the id that the custom editor returns when it edits or deletes that
     * module.
     */
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList=new ArrayList<>(); // 自定义模块列表
    /**
     * Rebuilt for every dynamics request, so no paging state carries over from one request to the
     * next.
     */
    public RequestDynamicBean dynamicRequest; // 请求动态的bean
    /**
     * The region overview loaded by loadRegionInfo. On submit or preview it is created if missing
     * and overwritten field by field from the region inputs, then serialized into regionJson.
     */
    public RegiobaseBean.DataBean regionData;
    /**
     * The video URLs behind videoAdapter. They are re-serialized into videoJson whenever the video
     * editor returns.
     */
    public ArrayList<String> videoList=new ArrayList<>(); // 视频列表
    public AddCardBinding binding;
    public String regionJson="";//区域概况。
    /**
     * videoJson and picJson hold JSON lists of URL and index pairs for the video and picture
     * modules of government cards.
     */
    public String videoJson="";//视频组装
    public String picJson="";//图片list组装
    /**
     * moduleContent and the numbered moduleContent fields hold the serialized body of each
     * built-in module. Each number matches the module number used when the list is assembled; for
     * example 2 is company info and 14 is related dynamics. moduleContent with no number belongs
     * to module 1, the part-time posts.
     */
    public String moduleContent="";//兼任职务。
    public String moduleContent2="";//企业信息
    public String moduleContent6="";//产业布局
    public String moduleContent7="";//资质名单
    public String moduleContent8="";//技术领域
    public String moduleContent9="";//产品与服务
    public String moduleContent10="";//业务范围
    public String moduleContent11="";//产品列表
    public String moduleContent12="";//主要客户/合作伙伴
    public String moduleContent13="";//荣誉/资质
    public String moduleContent14="";//相关动态
    /**
     * Starts as an empty JSON array and is replaced by the removed-dynamics list when the dynamics
     * editor returns. clearForm sets it to an empty string.
     */
    public String moduleContent16="[]";//删除的动态
    public String moduleContent17="";//股票行情

    /**
     * Display flags sent with each module: 1 means shown, 0 means hidden. Each one is flipped by
     * its eye icon handler in setListener, and all start at 1.
     */
    public int isshow=1;//兼任职务。
    public int moduleContent2_isshow=1;//企业信息
    public int moduleContent6_isshow=1;//产业布局
    public int moduleContent7_isshow=1;//资质清单
    public int moduleContent8_isshow=1;//技术领域
    public int moduleContent9_isshow=1;//产品与服务
    public int moduleContent10_isshow=1;//业务范围
    public int moduleContent11_isshow=1;//产品列表
    public int moduleContent12_isshow=1;//主要客户/合作伙伴
    public int moduleContent13_isshow=1;//荣誉资质
    public int moduleContent14_isshow=1;//相关动态
    public int moduleContent16_isshow=1;//删除的动态
    public int moduleContent17_isshow=1;//股票行情
    public int regionJson_isshow=1;//区域概况
    public int videoJson_isshow=1;//宣传片
    public int picJson_isshow=1;//相关图片

    /**
     * The public flag passed to saveVcard alongside ifOpened. It becomes 0 when the card is made
     * private, and the public checkbox toggles it.
     */
    public int openState=1;
    /**
     * The counter for custom module numbers. It starts at 50 and is incremented before each new
     * module, so the first custom module gets number and sort 51, and the next one 52. clearForm
     * puts it back to 50.
     */
    public int isContent15Count=50; // 自定义模块编码计数
    /**
     * 1 means public and 0 means private. The privacy button reads it to decide between showing
     * the private dialog and switching straight back to public.
     */
    public int ifOpened=1; // 是否公开
    /**
     * Set to 1 by showGovMode, 2 by showEnterpriseTypePanel and 3 by showUnitModeView. It decides
     * which modules are assembled and which id is sent as the organization id. initEvents calls
     * showEnterpriseTypePanel first, so a new screen starts at 2.
     */
    public int cardType; // 名片类型（1-政府，2-企业，3-单位）

    /**
     * Looks up the header views, applies input filters and connects each RecyclerView and tag flow
     * to its backing list. It reads views through binding, so it only works after onCreate has
     * inflated the layout. The adapters created here are the ones clearForm and onActivityResult
     * notify later.
     */
    public final void initViews2(){
        unitInput = findViewById(R.id.edt_unit_value);
        logoView = findViewById(R.id.user_city_todo);
        topLayout = findViewById(R.id.top_layout);
        backView = findViewById(R.id.top_return);
        lookButton = findViewById(R.id.card_look);
        updateImageView = findViewById(R.id.update_img);
        orgTitleView = findViewById(R.id.firm_code_value);
        nameInput = findViewById(R.id.firm_name_value);
        deptInput = findViewById(R.id.firm_people_value);
        postInput = findViewById(R.id.firm_city_value);
        addressInput = findViewById(R.id.firm_add_values);
        phoneInput = findViewById(R.id.firm_phone_values);
        emailInput = findViewById(R.id.firm_code_values);
        selectTypeText = findViewById(R.id.tv_select_type);
        nameLabel = findViewById(R.id.firm_code);
        // InputValidator filters are applied to the name, department, email, phone and post
        // inputs. The address and unit inputs get none.
        InputValidator.applyInputFilters(nameInput);
        InputValidator.applyInputFilters(deptInput);
        InputValidator.applyInputFilters(emailInput);
        InputValidator.applyInputFilters(phoneInput);
        InputValidator.applyInputFilters(postInput);
        nameError=findViewById(R.id.erro_name);
        phoneError=findViewById(R.id.erro_phone);
        phoneFormatError=findViewById(R.id.erro_phonen);
        emailError=findViewById(R.id.erro_email);
        stockLayout=findViewById(R.id.sgs_code_layout);
        companyTitleView = findViewById(R.id.firm_code_value);
        // The dynamics panel starts hidden. showEnterpriseTypePanel and showGovMode make it
        // visible again.
        binding.dynamicPanel.dynamicLayout.setVisibility(View.GONE);
        intervalTop(topLayout);
        // The video and picture lists scroll horizontally, while the custom module and dynamics
        // lists below are vertical.
        binding.regionPanel.videoRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        videoAdapter = new VideoListAdapter(videoList);
        binding.regionPanel.videoRecycler.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Sends the clicked URL as "path" and the list of videos as "pathList". Each video
                // becomes a FilesModel with an empty name, size 0 and a false flag.
                String url = videoAdapter.getData().get(position);
                ArrayList<FilesModel> resultList = (ArrayList<FilesModel>) videoAdapter.getData().stream().map((Function<String, FilesModel>) s -> new FilesModel("",s,0L,false)).collect(Collectors.toList());
                // Entries with an empty path are dropped, so pathList carries only usable URLs.
                resultList.removeIf(pInfoBean -> TextUtils.isEmpty(pInfoBean.getFilePath()));
                //点击播放视频
                Intent intent = new Intent(AddCardActivity.this, VideoActivity.class);
                intent.putExtra("path",url);
                intent.putParcelableArrayListExtra("pathList", resultList);
                AddCardActivity.this.startActivity(intent);
            }
        });

        binding.regionPanel.pictureRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        pictureAdapter = new ImageListAdapter(pictureList);
        binding.regionPanel.pictureRecycler.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a tap on the delete icon (ivDel) removes an item; other child clicks are
                // ignored.
                if (view.getId()==R.id.ivDel){
                    pictureList.remove(position);
                    adapter.notifyDataSetChanged();

                    // picJson is rebuilt from the remaining pictures with fresh positional
                    // indexes. Deleting the second of three pictures leaves two pictures saved
                    // with indexes "0" and "1".
                    ArrayList<RegiobaseBean.DataBean.Pic>picList2 = new ArrayList<>();
                    for (int i = 0; i < pictureList.size(); i++) {
                        RegiobaseBean.DataBean.Pic bean = new RegiobaseBean.DataBean.Pic(pictureList.get(i), i+"");
                        picList2.add(bean);
                    }
                    picJson = JSON.toJSONString(picList2);
                }

            }
        });

        // Custom modules are listed vertically. A tap opens the editor in edit mode for that
        // module.
        binding.moduleRecycler.setLayoutManager(new LinearLayoutManager(this));
        moduleAdapter = new DefinedAdapter(moduleList);
        binding.moduleRecycler.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The editor receives the module's name and content, plus its module number as the
                // EditBean id. onActivityResult handles request 113 and uses that id to find the
                // module to update or delete.
                SaveCardBean.VcardModuleDTOListBean vcardModuleDTOListBean = moduleList.get(position);
                Intent intent= new Intent(AddCardActivity.this, DefindRedactContentActivity.class);
                EditBean alterEditBean = new EditBean(DefindRedactContentActivity.CODE_WITH_IMAGES, vcardModuleDTOListBean.getModuleName(),vcardModuleDTOListBean.getContent(),null);
                alterEditBean.setId(vcardModuleDTOListBean.getModuleCode() + "");
                intent.putExtra("data",alterEditBean);
                startActivityForResult(intent,113);
            }
        });

        // The dynamics list shows dynamicPreviewList, but its click handler reads from
        // dynamicRecords.
        binding.dynamicPanel.dynamicRecycler.setLayoutManager(new LinearLayoutManager(this));
        dynamicAdapter = new DynamicAdapter(dynamicPreviewList);
        binding.dynamicPanel.dynamicRecycler.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The record comes from the full dynamicRecords list. This matches the clicked row
                // because the preview list is always a prefix of it.
                DynamicPageBean.DataBean.RecordsBean recordsBean = dynamicRecords.get(position);
                if (recordsBean!=null){

                    // isSys chooses the flow. Value 1 opens a detail screen with no result
                    // expected. Value 2 opens the detail screen in ConditionListActivity.VIEW_MODE
                    // for request 111. Value 3 only shows a toast, and any other value does
                    // nothing.
                    if (recordsBean.getIsSys()==1){
                        Intent intent = new Intent(AddCardActivity.this, DynamicDetailActivity.class);
                        intent.putExtra("data",recordsBean);
                        startActivity(intent);
                    }else {
                        if (recordsBean.getIsSys() == 2) {
                            String title = recordsBean.getTitle();
                            if (TextUtils.isEmpty(title)) {
                                if (recordsBean.getContent().length() > 30) {
                                    recordsBean.getContent().substring(0, 30);
                                } else {
                                    recordsBean.getContent();
                                }
                            }
                            Intent intent = new Intent(AddCardActivity.this, DynamicDetailActivity.class);
                            intent.putExtra("data", recordsBean);
                            intent.putExtra("isEdit", ConditionListActivity.VIEW_MODE);
                            startActivityForResult(intent, 111);
                        }else {
                            if (recordsBean.getIsSys()==3){
                                showToast("该类型的动态详情正在补充中");
                            }
                        }
                    }
                }

            }
        });

        // The client list scrolls horizontally. Its delete taps rebuild moduleContent12 straight
        // away rather than waiting for submit.
        binding.companyPanel.clientRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        clientAdapter = new ImageListAdapter(clientList);
        binding.companyPanel.clientRecycler.setAdapter(clientAdapter);
        clientAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId()==R.id.ivDel){
                    clientList.remove(position);

                    Gson gson = new Gson();
                    long timeStamp = System.currentTimeMillis();

                    List<SaveCardpartnerContentBean> bean1 = clientList.stream()
                            .map((Function<String, SaveCardpartnerContentBean>) s -> {
                                return new SaveCardpartnerContentBean(extractUploadPath(s),s,timeStamp+"");
                            }).collect(Collectors.toList());

                    // Serialized as a JSON array into moduleContent12. Deleting the last client
                    // leaves "[]".
                    String string = gson.toJson(bean1);
                    moduleContent12 = string;

                    adapter.notifyDataSetChanged();

                    Log.d("======", "===moduleContent12==" + moduleContent12);

                }
            }
        });

        // Products are listed vertically. Request 102 may later point this adapter at a two-item
        // sublist.
        binding.companyPanel.productRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        productAdapter = new ProductListAdapter(productList);
        binding.companyPanel.productRecycler.setAdapter(productAdapter);

        // 配置产业布局流式标签适配器
        binding.companyPanel.industryFlow.setLimit(true);
        // Tag views are inflated from tv_history with attachToRoot false, so the flow layout adds
        // each view itself.
        industryAdapter = new TagAdapter<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>(industryList) {
            @Override
            public View getView(FlowLayout parent, int position, CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean s) {
                TextView tv=(TextView)LayoutInflater.from(AddCardActivity.this).inflate(R.layout.tv_history, binding.companyPanel.industryFlow, false);
                // An empty industry name skips setText, leaving whatever text the tv_history
                // layout defines.
                if(!s.getIndustryName().isEmpty())
                    tv.setText(s.getIndustryName());
                return tv;
            }
        };
        // 设置流式布局适配器
        binding.companyPanel.industryFlow.setAdapter(industryAdapter);

        // 配置技术领域流式标签适配器
        binding.companyPanel.techFieldFlow.setLimit(true);
        // The tech field, service and qualification flows use the same tag view. Each one shows
        // the raw string from its list.
        techFieldAdapter = new TagAdapter<String>(techFieldList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv=(TextView)LayoutInflater.from(AddCardActivity.this).inflate(R.layout.tv_history, binding.companyPanel.techFieldFlow, false);
                tv.setText(s);
                return tv;
            }
        };
        // 设置技术领域流式布局适配器
        binding.companyPanel.techFieldFlow.setAdapter(techFieldAdapter);

        // 配置服务流式标签适配器
        binding.companyPanel.serviceFlow.setLimit(true);
        serviceAdapter = new TagAdapter<String>(serviceList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv=(TextView)LayoutInflater.from(AddCardActivity.this).inflate(R.layout.tv_history, binding.companyPanel.serviceFlow, false);
                tv.setText(s);
                return tv;
            }
        };
        // 设置服务流式布局适配器
        binding.companyPanel.serviceFlow.setAdapter(serviceAdapter);

        // 配置资质流式标签适配器
        binding.companyPanel.qualificationFlow.setLimit(true);
        qualificationAdapter = new TagAdapter<String>(qualificationList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv=(TextView)LayoutInflater.from(AddCardActivity.this).inflate(R.layout.tv_history, binding.companyPanel.qualificationFlow, false);
                tv.setText(s);
                return tv;
            }
        };
        // 设置资质流式布局适配器
        binding.companyPanel.qualificationFlow.setAdapter(qualificationAdapter);

        // 配置荣誉列表适配器
        binding.companyPanel.honorRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        // The honor list scrolls horizontally. Its delete taps rebuild moduleContent13 from the
        // remaining images and the current honor text.
        honorAdapter = new ImageListAdapter(honorList);
        binding.companyPanel.honorRecycler.setAdapter(honorAdapter);
        honorAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId()==R.id.ivDel){
                    honorList.remove(position);
                    Gson gson = new Gson();
                    long timeStamp = System.currentTimeMillis();

                    // 构建荣誉列表信息
                    List<CardContentDataBean> bean1 = honorList.stream()
                            .map((Function<String, CardContentDataBean>) s -> {
                                return new CardContentDataBean(extractUploadPath(s),s,timeStamp+"");
                            }).collect(Collectors.toList());

                    // The attachments and the trimmed honor text are wrapped in one
                    // SaveCardhonorContentBean, so moduleContent13 always carries both parts.
                    SaveCardhonorContentBean bean = new SaveCardhonorContentBean();
                    bean.setAttachList(bean1);
                    bean.setHonorContent(binding.companyPanel.honorText.getText().toString().trim());
                    String string = gson.toJson(bean);
                    moduleContent13 = string;


                    honorAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 设置表格
     */
    public final void setupChart() {
        // Configures the stock line chart once at start-up. The legend and description are off;
        // touch, drag, scale and pinch zoom are on; x labels sit at the bottom. drawKlineChart
        // supplies the data and label formatters later.
        binding.stockPanel.chart.getLegend().setEnabled(false);
        binding.stockPanel.chart.setBackgroundColor(Color.WHITE);
        binding.stockPanel.chart.getDescription().setEnabled(false);
        binding.stockPanel.chart.setTouchEnabled(true);
        binding.stockPanel.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        binding.stockPanel.chart.setDrawGridBackground(false);

        binding.stockPanel.chart.setDragEnabled(true);
        binding.stockPanel.chart.setScaleEnabled(true);

        binding.stockPanel.chart.setPinchZoom(true);

        // The x-axis grid lines are turned off, so the dashed grid style set here has no visible
        // effect on that axis.
        XAxis xAxis = binding.stockPanel.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setDrawGridLines(false);
        // setLabelCount(4, true) forces exactly four evenly spaced x labels. drawKlineChart's
        // formatter turns each label position into a row index by truncation.
        xAxis.setLabelCount(4,true);

        // The left and right axes are fetched as AxisBase, which is enough for the minimum and
        // grid settings below.
        AxisBase leftAxis = binding.stockPanel.chart.getAxisLeft();

        AxisBase rightAxis = binding.stockPanel.chart.getAxisRight();
        binding.stockPanel.chart.getAxisRight().setEnabled(true);

        // Only the left axis draws dashed horizontal grid lines.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawGridLines(true);
        // Both y axes start at 0. drawKlineChart's fill formatter fills down to the left axis
        // minimum, so the shaded area reaches the zero line.
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);

        LimitLine limitLine = new LimitLine(9f, "Index 10");
        limitLine.setLineWidth(4f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);

        // Any limit lines on the left and x axes would be drawn behind the data line.
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // animateX runs a 1500 ms horizontal animation on the chart.
        binding.stockPanel.chart.animateX(1500);
        binding.stockPanel.chart.getLegend().setForm(Legend.LegendForm.LINE);

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding is inflated and set as the content view before super.onCreate. It therefore
        // exists before the base activity's setup runs, and initViews2 and every listener read
        // views through it.
        binding = AddCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Order matters here: initViews2 creates the adapters and views that setupChart,
        // setListener and the later event handlers rely on.
        initViews2();
        setupChart();
        setListener();
    }


    @Override
    public void initEvents() {
        // Every new card starts as an enterprise card (cardType 2) with an empty form, before any
        // listener is attached.
        showEnterpriseTypePanel();

        RxViewUtil.RxViewOnclick(selectTypeText,new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The type dialog is built on the first tap only and reused after that.
                if (cardTypeDialog==null){
                    showCardTypeDialogView();
                }
                cardTypeDialog.show();
            }
        });

        RxViewUtil.RxViewOnclick(stockLayout,new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The organization row opens the search that matches the card type: enterprise
                // results return with request 202 and government results with 203. Type 3 uses the
                // free-text unit input, so nothing opens.
                if (cardType==2){
                    Intent intent = new Intent(AddCardActivity.this,SearchFirmsActivity.class);
                    startActivityForResult(intent,202);
                }else {
                    if (cardType==1){
                        Intent intent = new Intent(AddCardActivity.this,SearchGovActivity.class);
                        startActivityForResult(intent,203);
                    }
                }
            }
        });

        // The phone field is pre-filled with the phone stored for the signed-in user. If none is
        // stored, it is left empty.
        String ussrPhone = ShareUtils.getString(this,ConstantUtil.USER_PHONE,"");
        phoneInput.setText(ussrPhone);

        // 生成电子名片按钮的点击事件处理
        RxViewUtil.RxViewOnclick(binding.createButton,new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // The RxViewUtil wrapper is used on the create button, while the preview button
                // below uses a plain click listener.
                collectAndSubmit();
            }
        });

        binding.previewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                previewOrSaveCard();
            }
        });

        RxViewUtil.RxViewOnclick(updateImageView,new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // A fresh bottom sheet with camera, gallery and close buttons is built on each tap
                // of the avatar.
                View dialog = getLayoutInflater().inflate(R.layout.photo_dialog, null, false);
                BottomSheetDialog dialog_add = new BottomSheetDialog(AddCardActivity.this, R.style.BottomSheetDialog);
                dialog_add.setContentView(dialog);
                dialog_add.show();
                Button btnTake = (Button) dialog.findViewById(R.id.photo_take);
                Button btnBook = (Button) dialog.findViewById(R.id.photo_book);
                Button btnClose = (Button) dialog.findViewById(R.id.photo_close);
                RxViewUtil.RxViewOnclick(btnTake, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        // The sheet closes first. With camera permission already granted, capture
                        // starts at once. Otherwise the permission explanation page runs, its
                        // confirm triggers an RxPermissions request, and a denial leads back to
                        // the permission page.
                        dialog_add.dismiss();
                        // 先检查权限
                        if (ContextCompat.checkSelfPermission(AddCardActivity.this,Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED){
                            takePhotoWithCamera();
                        }else {
                            PermissionPageUtils.jumpPermissionPage(AddCardActivity.this,
                                    "相机",
                                    "用于拍摄照片",
                                    new PermissionPageUtils.Success(){
                                        @Override
                                        public void getOk() {
                                            RxPermissions rxPermissions = new RxPermissions(AddCardActivity.this);
                                            rxPermissions.request(Manifest.permission.CAMERA).subscribe(e -> {
                                                if (e){
                                                    takePhotoWithCamera();
                                                }else {
                                                    PermissionPageUtils.jumpPermissionPage(AddCardActivity.this,
                                                            "相机",
                                                            "用于拍摄照片");
                                                }
                                            });
                                        }
                                    });
                        }
                    }
                });
                RxViewUtil.RxViewOnclick(btnBook, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        dialog_add.dismiss();
                        // Gallery pick uses the same permission flow with READ_EXTERNAL_STORAGE.
                        // The ACTION_PICK result returns as RC_PHOTO_PICK.
                        if (ContextCompat.checkSelfPermission(AddCardActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            Intent it = new Intent(Intent.ACTION_PICK);
                            it.setType("image/*");
                            startActivityForResult(it, RC_PHOTO_PICK);
                        }else {
                            PermissionPageUtils.jumpPermissionPage(AddCardActivity.this,
                                    "存储",
                                    "用于存储图片",
                                    new PermissionPageUtils.Success(){
                                        @Override
                                        public void getOk() {
                                            RxPermissions rxPermissions = new RxPermissions(AddCardActivity.this);
                                            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(e -> {
                                                if (e){
                                                    Intent it = new Intent(Intent.ACTION_PICK);
                                                    it.setType("image/*");
                                                    startActivityForResult(it, RC_PHOTO_PICK);
                                                }else {
                                                    PermissionPageUtils.jumpPermissionPage(AddCardActivity.this,
                                                            "存储",
                                                            "用于存储图片");
                                                }
                                            });
                                        }
                                    });
                        }
                    }
                });
                RxViewUtil.RxViewOnclick(btnClose, new RxViewUtil.RxViewInterface() {
                    @Override
                    public void onNext() {
                        dialog_add.dismiss();
                    }
                });
            }
        });

        // These blur listeners only show or hide error labels. collectAndSubmit and
        // previewOrSaveCard repeat the checks and are what block the action.
        nameInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String trim = nameInput.getText().toString().trim();
                    if (trim.equals("")){
                        nameError.setVisibility(View.VISIBLE);
                    }else {
                        nameError.setVisibility(View.GONE);
                    }
                }
            }
        });
        phoneInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when the phone field loses focus.
                if (!hasFocus){

                    String trim = nameInput.getText().toString().trim();
                    String trim1 = phoneInput.getText().toString().trim();

                    // The empty-phone error takes priority. The format error appears only while
                    // the empty-phone label is hidden, so an empty field shows one message instead
                    // of two.
                    if (trim1.equals("")){
                        phoneError.setVisibility(View.VISIBLE);
                    }else {
                        phoneError.setVisibility(View.GONE);
                    }
                    if (!isPhoneValid(trim1)){
                        if (phoneError.getVisibility()==View.GONE){
                            phoneFormatError.setVisibility(View.VISIBLE);
                        }

                    }else {
                        phoneFormatError.setVisibility(View.GONE);

                    }
                }
            }
        });
        emailInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String trim = emailInput.getText().toString().trim();
                    // An empty email counts as valid, which makes the field optional. Non-empty
                    // text must match Patterns.EMAIL_ADDRESS.
                    if (!isEmailValid(trim)){
                        emailError.setVisibility(View.VISIBLE);
                    }else {
                        emailError.setVisibility(View.GONE);
                    }
                }
            }
        });
        unitInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String trim = unitInput.getText().toString().trim();
                    // When the unit input loses focus, its text is checked remotely. Type 1 or 2
                    // offers to switch the card to government or enterprise; any other type leaves
                    // the unit card as it is.
                    HttpGetMessage.getInstance().iscompanygov(trim, new ModelCallback<IsCompanyGovBean>() {
                        @Override
                        public void onSuccess(IsCompanyGovBean info) {
                            // Only types 1 and 2 have a case here.
                            int type = info.getData().getType();
                            switch (type){
                                case 1:
                                    //是政府
                                    PopUtil.dialogSet("您输入的单位类型为地方政府，系统将自动切换至该类型",AddCardActivity.this, new PopUtil.Confirm() {
                                        @Override
                                        public void cancle() {
                                            // Declining the switch clears the unit name.
                                            unitInput.setText("");

                                        }

                                        @Override
                                        public void dothing() {
                                            // showGovMode runs clearForm, which resets govName,
                                            // orgId and areaCode. The new values are therefore
                                            // assigned after it and before loadRegionInfo reads
                                            // them.
                                            showGovMode();
                                            AddCardActivity.this.govName = unitInput.getText().toString();
                                            AddCardActivity.this.orgId = info.getData().getGovId();
                                            AddCardActivity.this.areaCode = info.getData().getBaseCode();
                                            // 加载地区信息
                                            loadRegionInfo();
                                        }
                                    });
                                    break;
                                case 2:
                                    //是企业
                                    PopUtil.dialogSet("您输入的单位类型为企业，系统将自动切换至该类型",AddCardActivity.this, new PopUtil.Confirm() {
                                        @Override
                                        public void cancle() {
                                            unitInput.setText("");
                                        }

                                        @Override
                                        public void dothing() {
                                            // companyId is set before showEnterpriseTypePanel. Its
                                            // clearForm does not reset companyId, so
                                            // loadRelatedData still sees the id.
                                            companyId = info.getData().getBaseCode();
                                            showEnterpriseTypePanel();
                                            loadRelatedData();
                                        }
                                    });
                                    break;


                            }

                        }

                        @Override
                        public void onError(String errorMsg) {

                        }

                        @Override
                        public void onFailure(String errorMsg) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 显示隐私设置对话框，处理公开/私密状态切换
     */
    public final void showPrivateDialog() {
        // Asks for confirmation before making the card private. On confirm, ifOpened and openState
        // both become 0, the button switches to its make-public label, and the public checkbox and
        // its hint are hidden.
        PopUtil.dialogSet("设为私密后，在组织中无法找到您，已经有您电子名片的朋友依旧可以看到私密名片的更新，同时您也可以转发私密的电子名片给朋友",AddCardActivity.this, new PopUtil.Confirm() {
            @Override
            public void cancle() {
                orgTitleView.setText("");
            }

            @Override
            public void dothing() {
                ifOpened = 0;
                AddCardActivity.this.openState = 0;
                binding.privacyButton.setText("设置公开");
                binding.publicCheckBox.setVisibility(View.GONE);
                binding.publicTipText.setVisibility(View.GONE);
                showToast("设置私密成功");
            }
        });
    }

    /**
     * Switches the form to enterprise mode. It shows the organization picker with the enterprise
     * hint text, sets cardType to 2 and clears all loaded data. The company header views stay
     * hidden until loadRelatedData receives company details.
     */
    public final void showEnterpriseTypePanel() {
        binding.orgErrorText.setVisibility(View.GONE);
        binding.orgSelectGroup.setVisibility(View.VISIBLE);
        binding.regionLayout.setVisibility(View.GONE);

        orgTitleView.setVisibility(View.VISIBLE);
        unitInput.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        selectTypeText.setText("企业");
        selectTypeText.setTextColor(getResources().getColor(R.color.black));
        nameLabel.setText("企业名称");
        orgTitleView.setText("请添加企业名称");
        orgTitleView.setTextColor(getResources().getColor(R.color.color_edit_hint));
        // cardType is set before clearForm. It is later sent as the dynamics type by
        // loadRelatedData.
        cardType=2;

        clearForm();
        binding.companyLayout.setVisibility(View.VISIBLE);
        binding.partTimeEditButton.setVisibility(View.VISIBLE);
        binding.dynamicPanel.dynamicLayout.setVisibility(View.VISIBLE);


        // The logo, name, status and tag views stay hidden until loadRelatedData shows them for a
        // non-empty companyId.
        binding.companyPanel.logoImage.setVisibility(View.GONE);
        binding.companyPanel.companyNameText.setVisibility(View.GONE);
        binding.companyPanel.logoPlaceholder.setVisibility(View.GONE);
        binding.companyPanel.regStatusText.setVisibility(View.GONE);
        binding.companyPanel.scaleTagText.setVisibility(View.GONE);
        binding.companyPanel.legalInfoText.setVisibility(View.GONE);
        binding.companyPanel.typeTagText.setVisibility(View.GONE);

    }

    /**
     * Switches to government mode. cardType becomes 1, the company panel is hidden, clearForm
     * empties the shared state, and the region and dynamics panels are shown for loadRegionInfo to
     * fill.
     */
    public final void showGovMode() {
        binding.orgErrorText.setVisibility(View.GONE);
        orgTitleView.setVisibility(View.VISIBLE);
        unitInput.setVisibility(View.GONE);
        logoView.setVisibility(View.VISIBLE);
        binding.orgSelectGroup.setVisibility(View.VISIBLE);
        selectTypeText.setText("地方政府");
        selectTypeText.setTextColor(getResources().getColor(R.color.black));
        nameLabel.setText("地方政府");
        orgTitleView.setText("请添加地方政府名称");
        orgTitleView.setTextColor(getResources().getColor(R.color.color_edit_hint));
        // cardType is set before clearForm, so the mode is already 1 while the form is being
        // reset.
        cardType=1;
        binding.companyLayout.setVisibility(View.GONE);
        clearForm();
        binding.regionLayout.setVisibility(View.VISIBLE);
        binding.dynamicPanel.dynamicLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads everything for the enterprise in companyId through four requests: related dynamics,
     * stock K-line, daily stock data and company details. Each request has its own callback, and
     * none depends on another's result. The onError and onFailure handlers do nothing, so a failed
     * request leaves its views as they were.
     */
    public final void loadRelatedData() {
        // With no companyId the company sections are hidden, but all four requests are still sent
        // with the empty id.
        if(TextUtils.isEmpty(companyId)){
            if (binding.companyLayout.getVisibility()==View.VISIBLE) {
                binding.companyLayout.setVisibility(View.GONE);
            }
            if (binding.partTimeEditButton.getVisibility()==View.VISIBLE) {
                binding.partTimeEditButton.setVisibility(View.GONE);
            }
        }else {

            binding.companyLayout.setVisibility(View.VISIBLE);
            binding.partTimeEditButton.setVisibility(View.VISIBLE);

            binding.companyPanel.logoImage.setVisibility(View.VISIBLE);
            binding.companyPanel.companyNameText.setVisibility(View.VISIBLE);
            binding.companyPanel.regStatusText.setVisibility(View.VISIBLE);
            binding.companyPanel.scaleTagText.setVisibility(View.VISIBLE);
            binding.companyPanel.legalInfoText.setVisibility(View.VISIBLE);
            binding.companyPanel.typeTagText.setVisibility(View.VISIBLE);
        }

        //相关动态
        dynamicRequest= new RequestDynamicBean();
        // Requests the first page of ten dynamics for this company, with cardType as the type.
        dynamicRequest.setCompanyId(companyId);
        dynamicRequest.setCurrent(1);
        dynamicRequest.setSize(10);
        dynamicRequest.setType(cardType);
        HttpGetMessage.getInstance().getRelatedDynamicPage(dynamicRequest,new ModelCallback<DynamicPageBean>() {
            @Override
            public void onSuccess(DynamicPageBean data) {
                DynamicPageBean.DataBean data1 = data.getData();
                if (data1!=null){
                    // Replaces the records and rebuilds the preview from the first five. Twelve
                    // records give a preview of records 0 to 4; three records are all shown.
                    dynamicRecords.clear();
                    dynamicRecords.addAll(data1.getRecords());

                    dynamicPreviewList.clear();
                    // subList is a view of dynamicRecords, but addAll copies its items, so the
                    // preview does not change when dynamicRecords is cleared later.
                    if (dynamicRecords.size() > 5) {
                        dynamicPreviewList.addAll(dynamicRecords.subList(0, 5));

                    } else {
                        dynamicPreviewList.addAll(dynamicRecords);

                    }

                    dynamicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
        //股票K线行情

        HttpGetMessage.getInstance().getCompanyStockKline(companyId,new ModelCallback<ComanyKlineBean>() {
            @Override
            public void onSuccess(ComanyKlineBean data) {
                ComanyKlineBean.DataBean data1 = data.getData();

                if (data1!=null){
                    // The title shows the stock name followed by its symbol in brackets.
                    binding.stockPanel.stockNameText.setText(data1.getName()+"（"+data1.getSymbol()+")");
                    // The chart is shown and drawn only when at least one K-line row came back.
                    if (data1.getData()!=null&&data1.getData().size()>0){
                        binding.stockPanel.chartLayout.setVisibility(View.VISIBLE);
                        drawKlineChart(data1.getData());
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
        //股票信息
        HttpGetMessage.getInstance().getCompanyStockDay(companyId,new ModelCallback<ComanyStockBean>() {
            @Override
            public void onSuccess(ComanyStockBean data) {
                ComanyStockBean.DataBean data1 = data.getData();
                // Fills the daily quote block. Null data hides the block instead.
                if (data1!=null){
                    binding.stockPanel.dayLayout.setVisibility(View.VISIBLE);
                    binding.stockPanel.currentPriceText.setText(data1.getCurrentPrice());
                    binding.stockPanel.changeText.setText(data1.getUpsDownsAmt()+" "+data1.getUpsDownsRate());
                    binding.stockPanel.ceilingPriceText.setText("涨停："+data1.getCeilingPrice());
                    binding.stockPanel.limitPriceText.setText("跌停："+data1.getLimitPrice());
                    binding.stockPanel.closeTimeText.setText(data1.getCloseTime());
                    binding.stockPanel.openTodayText.setText(data1.getOpenToday());
                    binding.stockPanel.dealActText.setText(data1.getDealAct());
                    binding.stockPanel.highTodayText.setText(data1.getHighToday());
                    // Each "Ident" value colors its figure: "green" gives green, and any other
                    // value, including null, gives red.
                    if (TextUtils.equals(data1.getHighTodayIdent(),"green")){
                        binding.stockPanel.highTodayText.setTextColor(getResources().getColor(R.color.green));
                    }else {
                        binding.stockPanel.highTodayText.setTextColor(getResources().getColor(R.color.red));
                    }

                    if (TextUtils.equals(data1.getLowestTodayIdent(),"green")){
                        binding.stockPanel.lowestTodayText.setTextColor(getResources().getColor(R.color.green));
                    }else {
                        binding.stockPanel.lowestTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (TextUtils.equals(data1.getOpenTodayIdent(),"green")){
                        binding.stockPanel.openTodayText.setTextColor(getResources().getColor(R.color.green));
                    }else {
                        binding.stockPanel.openTodayText.setTextColor(getResources().getColor(R.color.red));
                    }

                    // The overall change ident also picks the arrow: green shows img_down and any
                    // other value shows img_up. Current price and change take the same color.
                    if (TextUtils.equals(data1.getUpsDownsIdent(),"green")){
                        binding.stockPanel.trendIcon.setImageResource(R.drawable.img_down);
                        binding.stockPanel.currentPriceText.setTextColor(getResources().getColor(R.color.green));
                        binding.stockPanel.changeText.setTextColor(getResources().getColor(R.color.green));
                    }else {
                        binding.stockPanel.trendIcon.setImageResource(R.drawable.img_up);
                        binding.stockPanel.currentPriceText.setTextColor(getResources().getColor(R.color.red));
                        binding.stockPanel.changeText.setTextColor(getResources().getColor(R.color.red));

                    }
                    binding.stockPanel.lowestTodayText.setText(data1.getLowestToday());
                    binding.stockPanel.dealAmtText.setText(data1.getDealAmt());
                    binding.stockPanel.marketAmtText.setText(data1.getMarketAmt());
                    binding.stockPanel.yestClosePriceText.setText(data1.getYestClosePrice());
                    binding.stockPanel.circulationAmtText.setText(data1.getCirculationAmt());
                    binding.stockPanel.equityAmtText.setText(data1.getEquityAmt());
                    binding.stockPanel.circulationActText.setText(data1.getCirculationAct());

                    binding.stockPanel.amplitudeRateText.setText(data1.getAmplitudeRate());
                    binding.stockPanel.handsRateText.setText(data1.getHandsRate());
                    binding.stockPanel.pbRateText.setText(data1.getPbRate());
                    binding.stockPanel.peRateText.setText(data1.getPeRate());


                }else {
                    binding.stockPanel.dayLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
        //企业详情
        HttpGetMessage.getInstance().getCompanyInfoByCompanyIds(companyId, new ModelCallback<CompanyInfoByCompanyIdsBean>() {
            @Override
            public void onSuccess(CompanyInfoByCompanyIdsBean data) {


                // Null company data hides the company section and the part-time button and
                // returns, so none of the tag lists or module strings are filled.
                if (data.getData()==null){
                    if (binding.companyLayout.getVisibility()==View.VISIBLE) {
                        binding.companyLayout.setVisibility(View.GONE);
                        binding.partTimeEditButton.setVisibility(View.GONE);
                    }
                    return;
                }else {

                    // With data present, the section and button are forced visible, because the
                    // start of loadRelatedData may have hidden them.
                    if (binding.companyLayout.getVisibility()== View.GONE) {
                        binding.companyLayout.setVisibility(View.VISIBLE);
                    }
                    if (binding.partTimeEditButton.getVisibility()== View.GONE) {
                        binding.partTimeEditButton.setVisibility(View.VISIBLE);
                    }
                }
                // orgTitleView and companyTitleView are the same view, so this company name is
                // also what submit reads as the organization name.
                companyTitleView.setText(data.getData().getCompanyName());
                companyTitleView.setTextColor(getResources().getColor(R.color.black));
                // The address input is overwritten with the registered address.
                addressInput.setText(data.getData().getRegAddr());
                binding.orgErrorText.setVisibility(View.GONE);
                // moduleContent2 holds the whole company data object as JSON and is sent as the
                // company info module.
                moduleContent2 = JSON.toJSONString(data.getData());
                binding.companyPanel.companyNameText.setText(data.getData().getCompanyName());
                binding.companyPanel.scaleTagText.setText(data.getData().getCompanyScaleTag());
                binding.companyPanel.regStatusText.setText(data.getData().getRegStatusName());
                if (TextUtils.isEmpty(data.getData().getRegStatusName())){
                    binding.companyPanel.regStatusText.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.regStatusText.setVisibility(View.VISIBLE);
                }
                binding.companyPanel.typeTagText.setText(data.getData().getCompanyTypeTag());
                binding.companyPanel.legalInfoText.setText(data.getData().getLegalEntityName()+" | "+data.getData().getRegCapital()+" | "+data.getData().getEsDt());

                // The real logo view is shown right away. The Glide listener swaps in the text
                // placeholder only if loading fails.
                binding.companyPanel.logoPlaceholder.setVisibility(View.GONE);
                binding.companyPanel.logoImage.setVisibility(View.VISIBLE);

                // Glide loads the logo path straight into logoImage. The listener only steps in on
                // failure.
                Glide.with(AddCardActivity.this).load(data.getData().getLogoPath()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.companyPanel.logoPlaceholder.setVisibility(View.VISIBLE);
                        binding.companyPanel.logoImage.setVisibility(View.INVISIBLE);
                        if (TextUtils.isEmpty(""))
                        {
                            String kkey = data.getData().getCompanyName();
                            // The placeholder text is the company name cut to at most four
                            // characters; a six-character name shows its first four.
                            if (kkey.length() < 4) {
                                binding.companyPanel.logoText.setText(kkey);
                            } else {
                                binding.companyPanel.logoText.setText(kkey.substring(0, 4));
                            }
                        }else {
                            binding.companyPanel.logoText.setText("");
                        }
                        // Returning false lets Glide continue its own failure handling after the
                        // placeholder has been set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                }).into(binding.companyPanel.logoImage);

                // The industry view list is cleared before filling, so a second load replaces the
                // tags instead of appending.
                List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industrLayoutList = data.getData().getIndustrLayoutList();
                industryList.clear();
                if (industrLayoutList != null) {
                    for (int i = 0; i < industrLayoutList.size(); i++) {
                        // Industry names are joined with commas, with no trailing comma, onto
                        // whatever moduleContent6 already holds, then turned into a JSON string
                        // array. Names A and B on an empty field give "A,B" and then ["A","B"].
                        if (i == industrLayoutList.size() - 1) {
                            moduleContent6 = moduleContent6 + industrLayoutList.get(i).getIndustryName();
                        } else {
                            moduleContent6 = moduleContent6 + industrLayoutList.get(i).getIndustryName() + ",";
                        }
                    }
                    // toJsonArray is applied once to the joined text, after the loop ends.
                    AddCardActivity.this.moduleContent6 = AddCardActivity.this.toJsonArray(moduleContent6);
                    industryList.addAll(industrLayoutList);
                }
                //产业布局
                industryAdapter.notifyDataChanged();

                // Qualification tags arrive as one comma-separated string. It is stored as a JSON
                // array in moduleContent7 and split for display.
                String qualificationTags = data.getData().getQualificationTags();
                qualificationList.clear();
                if (qualificationTags != null && !qualificationTags.equals("")) {
                    //资质名单
                    moduleContent7 = AddCardActivity.this.toJsonArray(qualificationTags);

                    // split drops trailing empty pieces, so "A,B," displays two tags.
                    String[] split = qualificationTags.split(",");
                    if (split.length > 0) {
                        qualificationList.addAll(Arrays.asList(split));
                    } else {
                        qualificationList.add(qualificationTags);
                    }
                }
                qualificationAdapter.notifyDataChanged();

                // Tech field tags follow the same pattern and are stored in moduleContent8.
                String techFieldTags = data.getData().getTechFieldTags();
                if (techFieldTags != null && !techFieldTags.equals("")) {
                    //技术领域
                    moduleContent8 = toJsonArray(techFieldTags);

                    String[] split = techFieldTags.split(",");
                    if (split.length > 0) {
                        techFieldList.addAll(Arrays.asList(split));
                    } else {
                        techFieldList.add(qualificationTags);
                    }
                }

                techFieldAdapter.notifyDataChanged();

                // Service and product tags follow the same pattern and are stored in
                // moduleContent9.
                String serviceAndProductTags = data.getData().getServiceAndProductTags();
                serviceList.clear();
                if (serviceAndProductTags != null && !serviceAndProductTags.equals("")) {
                    //产品与服务
                    moduleContent9 = toJsonArray(serviceAndProductTags);

                    String[] split = serviceAndProductTags.split(",");
                    if (split.length > 0) {
                        serviceList.addAll(Arrays.asList(split));
                    } else {
                        serviceList.add(serviceAndProductTags);
                    }
                }

                serviceAdapter.notifyDataChanged();

                // The business scope is shown only when it is non-empty. An empty value leaves the
                // earlier text and visibility untouched.
                String businessScope = data.getData().getBusinessScope();
                if (!TextUtils.isEmpty(businessScope)) {
                    //业务范围
                    moduleContent10 = businessScope;
                    binding.companyPanel.businessScopeText.setVisibility(View.VISIBLE);
                    binding.companyPanel.businessScopeText.setText(moduleContent10);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });

    }

    /**
     * Plots one point per K-line row, with x as the row index and y as the float parsed from
     * column 5. Column 0 labels the x axis, and the right axis shows percentage change against the
     * first row's column 5.
     */
    public final void drawKlineChart(List<List<String>> lists) {

        AxisBase xAxis = binding.stockPanel.chart.getXAxis();
        AxisBase axisRight = binding.stockPanel.chart.getAxisRight();
        // Points are added in row order, so x rises with the list order.
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < lists.size(); i++) {
            List<String> strings = lists.get(i);
            // Row i becomes Entry(i, row[5]). A value that is not a number makes Float.parseFloat
            // throw NumberFormatException.
            values.add(new Entry(i,Float.parseFloat(strings.get(5))));
        }

        // The formatter captures lists, so labels stay tied to the rows of this call until the
        // next call replaces the formatter.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float v, AxisBase axis) {
                // The axis position is truncated to an index into lists, so the label is that
                // row's column 0.
                return lists.get((int) v).get(0);
            }
        });
        axisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float v, AxisBase axis) {
                // Right-axis labels show percentage change from the first row. With a first value
                // of 10.00 and an axis value of 10.50, (10.50 - 10.00) / 10.00 = 0.05, shown as
                // 5.00%.
                float aFloat = Float.parseFloat(lists.get(0).get(5));

                float res = v-aFloat;

                float change = res/aFloat;
                return new DecimalFormat("0.00%").format(change);
            }
        });

        LineDataSet set1;

        // An existing data set is refilled in place and both the data and the chart are notified.
        // Otherwise a new styled set is created and attached. Only data set 0 is ever reused.
        if (binding.stockPanel.chart.getData() != null &&  binding.stockPanel.chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet)binding.stockPanel.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            binding.stockPanel.chart.getData().notifyDataChanged();
            binding.stockPanel.chart.notifyDataSetChanged();
        } else {
            // A new set draws a thin line of color #568CF2 with tiny circles without holes, no
            // value labels and a filled area beneath.
            set1 = new LineDataSet(values, "");

            set1.setMode(LineDataSet.Mode.LINEAR);

            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            set1.enableDashedLine(10f, 0f, 0f);
            set1.setColor(Color.parseColor("#568CF2"));
            set1.setCircleColor(Color.parseColor("#568CF2"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(1f);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine( 0f, 5f,0f);
            // Filling is turned on here, and the fill formatter below sets where the fill ends.
            set1.setDrawFilled(true);

            // The fill reaches down to the left axis minimum, which setupChart fixes at 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                    return binding.stockPanel.chart.getAxisLeft().getAxisMinimum();
                }
            });

            // Drawable fills need API 18 or later. Older devices get a plain fill color instead.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue);
                drawable.setAlpha(150);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.parseColor("#BBCFFB"));
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            LineData data = new LineData(dataSets);

            binding.stockPanel.chart.setData(data);
        }
    }

    /**
     * Wrapped in a method so the back button lambda has a single call target.
     */
    private void finishActivity(){
        finish();
    }

    /**
     * Attaches the back, scroll and scroll-to-top handlers, the eye toggles, the privacy controls
     * and every edit button that opens a child editor. Each edit button uses its own request code,
     * and onActivityResult dispatches on that code.
     */
    public void setListener() {
        // The back button finishes the screen without saving.
        RxViewUtil.RxViewOnclick(backView,() -> finishActivity());

        // 设置滚动监听器
        binding.scrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                // The back-to-top button shows once the page is scrolled down at all and hides
                // again at the very top.
                if (scrollY > 0) {
                    binding.backTopButton.setVisibility(View.VISIBLE);
                } else {
                    binding.backTopButton.setVisibility(View.GONE);
                }
            }
        });

        // 返回顶部按钮点击事件
        binding.backTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 滚动到顶部
                binding.scrollView.scrollTo(0, 0);
            }
        });

        binding.partTimeEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each eye handler flips its flag between 1 and 0, swaps the icon and hides or
                // shows only its own section. The flag is sent as that module's display value.
                if (isshow==1){
                    binding.partTimeEye.setImageResource(R.drawable.icon_eyeclose);
                    isshow=0;
                    binding.partTimeText.setVisibility(View.GONE);
                }else {
                    binding.partTimeEye.setImageResource(R.drawable.icon_eye);
                    isshow=1;
                    binding.partTimeText.setVisibility(View.VISIBLE);
                }
            }
        });


        binding.companyPanel.infoEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The company info eye drives the five tag sections under it. Hiding it clicks each
               // child eye that is still on; showing it clicks each one that is off. The six flags
               // end up equal.
               if (moduleContent2_isshow==1){
                   binding.companyPanel.infoEye.setImageResource(R.drawable.icon_eyeclose);
                   moduleContent2_isshow = 0;
                   binding.companyPanel.infoLayout.setVisibility(View.GONE);

                   if (moduleContent6_isshow==1){
                       // performClick runs the child's own handler, so the child's flag, icon and
                       // visibility change together.
                       binding.companyPanel.industryEye.performClick();
                   }
                   if (moduleContent7_isshow==1){
                       binding.companyPanel.qualificationEye.performClick();
                   }
                   if (moduleContent8_isshow==1){
                       binding.companyPanel.techFieldEye.performClick();
                   }
                   if (moduleContent9_isshow==1){
                       binding.companyPanel.serviceEye.performClick();
                   }
                   if (moduleContent10_isshow==1){
                       binding.companyPanel.businessScopeEye.performClick();
                   }
               }else {
                   binding.companyPanel.infoEye.setImageResource(R.drawable.icon_eye);
                   moduleContent2_isshow = 1;
                   binding.companyPanel.infoLayout.setVisibility(View.VISIBLE);
                   if (moduleContent6_isshow==0){
                       binding.companyPanel.industryEye.performClick();
                   }
                   if (moduleContent7_isshow==0){
                       binding.companyPanel.qualificationEye.performClick();
                   }
                   if (moduleContent8_isshow==0){
                       binding.companyPanel.techFieldEye.performClick();
                   }
                   if (moduleContent9_isshow==0){
                       binding.companyPanel.serviceEye.performClick();
                   }
                   if (moduleContent10_isshow==0){
                       binding.companyPanel.businessScopeEye.performClick();
                   }
               }
            }
        });
        binding.companyPanel.industryEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The industry eye toggles moduleContent6_isshow and the industry flow only.
                if (moduleContent6_isshow==1){
                    binding.companyPanel.industryEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent6_isshow = 0;
                    binding.companyPanel.industryFlow.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.industryEye.setImageResource(R.drawable.icon_eye);
                    moduleContent6_isshow = 1;
                    binding.companyPanel.industryFlow.setVisibility(View.VISIBLE);

                }
            }
        });
        binding.companyPanel.qualificationEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent7_isshow==1){
                    binding.companyPanel.qualificationEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent7_isshow = 0;
                    binding.companyPanel.qualificationFlow.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.qualificationEye.setImageResource(R.drawable.icon_eye);
                    moduleContent7_isshow = 1;
                    binding.companyPanel.qualificationFlow.setVisibility(View.VISIBLE);

                }
            }
        });
        binding.companyPanel.techFieldEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent8_isshow==1){
                    binding.companyPanel.techFieldEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent8_isshow = 0;
                    binding.companyPanel.techFieldFlow.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.techFieldEye.setImageResource(R.drawable.icon_eye);
                    moduleContent8_isshow = 1;
                    binding.companyPanel.techFieldFlow.setVisibility(View.VISIBLE);

                }
            }
        });

        binding.companyPanel.serviceEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent9_isshow==1){
                    binding.companyPanel.serviceEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent9_isshow = 0;
                    binding.companyPanel.serviceFlow.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.serviceEye.setImageResource(R.drawable.icon_eye);
                    moduleContent9_isshow = 1;
                    binding.companyPanel.serviceFlow.setVisibility(View.VISIBLE);

                }
            }
        });
        binding.companyPanel.businessScopeEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent10_isshow==1){
                    binding.companyPanel.businessScopeEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent10_isshow = 0;
                    binding.companyPanel.businessScopeText.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.businessScopeEye.setImageResource(R.drawable.icon_eye);
                    moduleContent10_isshow = 1;
                    binding.companyPanel.businessScopeText.setVisibility(View.VISIBLE);

                }
            }
        });
        binding.companyPanel.productEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent11_isshow==1){
                    binding.companyPanel.productEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent11_isshow = 0;
                    binding.companyPanel.productRecycler.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.productEye.setImageResource(R.drawable.icon_eye);
                    moduleContent11_isshow = 1;
                    binding.companyPanel.productRecycler.setVisibility(View.VISIBLE);

                }
            }
        });
        binding.companyPanel.clientEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent12_isshow==1){
                    binding.companyPanel.clientEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent12_isshow = 0;
                    binding.companyPanel.clientRecycler.setVisibility(View.GONE);
                }else {
                    binding.companyPanel.clientEye.setImageResource(R.drawable.icon_eye);
                    moduleContent12_isshow = 1;
                    binding.companyPanel.clientRecycler.setVisibility(View.VISIBLE);

                }
            }
        });

        binding.companyPanel.honorEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent13_isshow==1){
                    binding.companyPanel.honorEye.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent13_isshow = 0;
                    binding.companyPanel.honorRecycler.setVisibility(View.GONE);
                    // The honor section has two views, the image list and the text, and both
                    // follow moduleContent13_isshow.
                    binding.companyPanel.honorText.setVisibility(View.GONE);

                }else {
                    binding.companyPanel.honorEye.setImageResource(R.drawable.icon_eye);
                    moduleContent13_isshow = 1;
                    binding.companyPanel.honorRecycler.setVisibility(View.VISIBLE);
                    binding.companyPanel.honorText.setVisibility(View.VISIBLE);

                }
            }
        });



        // The dynamics eye hides only the list, not the whole panel with its edit button.
        binding.dynamicPanel.eyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent14_isshow==1){
                    binding.dynamicPanel.eyeIcon.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent14_isshow = 0;
                    binding.dynamicPanel.dynamicRecycler.setVisibility(View.GONE);
                }else {
                    binding.dynamicPanel.eyeIcon.setImageResource(R.drawable.icon_eye);
                    moduleContent14_isshow = 1;
                    binding.dynamicPanel.dynamicRecycler.setVisibility(View.VISIBLE);

                }
            }
        });
        // The stock eye hides only the chart. The daily quote block stays visible.
        binding.stockPanel.eyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleContent17_isshow==1){
                    binding.stockPanel.eyeIcon.setImageResource(R.drawable.icon_eyeclose);
                    moduleContent17_isshow = 0;
                    binding.stockPanel.chartLayout.setVisibility(View.GONE);
                }else {
                    binding.stockPanel.eyeIcon.setImageResource(R.drawable.icon_eye);
                    moduleContent17_isshow = 1;
                    binding.stockPanel.chartLayout.setVisibility(View.VISIBLE);

                }
            }
        });
        // The region overview, video and picture eyes each control one region panel section and
        // its flag.
        binding.regionPanel.overviewEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (regionJson_isshow==1){
                    binding.regionPanel.overviewEye.setImageResource(R.drawable.icon_eyeclose);
                    regionJson_isshow = 0;
                    binding.regionPanel.overviewLayout.setVisibility(View.GONE);
                }else {
                    binding.regionPanel.overviewEye.setImageResource(R.drawable.icon_eye);
                    regionJson_isshow = 1;
                    binding.regionPanel.overviewLayout.setVisibility(View.VISIBLE);

                }
            }
        });
        binding.regionPanel.videoEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoJson_isshow==1){
                    binding.regionPanel.videoEye.setImageResource(R.drawable.icon_eyeclose);
                    videoJson_isshow = 0;
                    binding.regionPanel.videoRecycler.setVisibility(View.GONE);
                }else {
                    binding.regionPanel.videoEye.setImageResource(R.drawable.icon_eye);
                    videoJson_isshow = 1;
                    binding.regionPanel.videoRecycler.setVisibility(View.VISIBLE);

                }
            }
        });

        binding.regionPanel.pictureEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picJson_isshow==1){
                    binding.regionPanel.pictureEye.setImageResource(R.drawable.icon_eyeclose);
                    picJson_isshow = 0;
                    binding.regionPanel.pictureRecycler.setVisibility(View.GONE);
                }else {
                    binding.regionPanel.pictureEye.setImageResource(R.drawable.icon_eye);
                    picJson_isshow = 1;
                    binding.regionPanel.pictureRecycler.setVisibility(View.VISIBLE);

                }
            }
        });

        binding.privacyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the card is public, a tap opens the confirm dialog. When it is private, a
                // tap switches back to public at once without a dialog and also sets openState
                // back to 1.
                if (ifOpened ==1)  {
                    showPrivateDialog();
                } else {
                    showToast("设置公开成功");
                    openState = 1;
                    ifOpened=1;
                    binding.privacyButton.setText("设置私密");
                    binding.publicCheckBox.setVisibility(View.VISIBLE);
                    binding.publicTipText.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.regionPanel.videoEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,VideoListActivity.class);
                // Opens the video editor for request 115. The current videoList travels in the
                // EditBean image list slot and comes back the same way.
                EditBean alterEditBean = new EditBean(RedactContentActivity.TYPE_FIVE, null,null,videoList);
                intent.putExtra("data",alterEditBean);
                startActivityForResult(intent,115);
            }
        });
        binding.regionPanel.pictureEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactImgContentActivity.class);
                // Opens the picture editor for request 114 with the current pictureList.
                EditBean alterEditBean = new EditBean(RedactImgContentActivity.CODE_HIDE_FIELDS, null,null,pictureList);
                intent.putExtra("data",alterEditBean);
                intent.putExtra("title","相关图片");
                startActivityForResult(intent,114);
            }
        });
        binding.addModuleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new custom module starts with no id, so onActivityResult for request 113
                // appends it under the next module number.
                Intent intent = new Intent(AddCardActivity.this,DefindRedactContentActivity.class);
                EditBean alterEditBean = new EditBean(RedactContentActivity.TYPE_TWO,null,"",null);
                intent.putExtra("data",alterEditBean);
                intent.putExtra("title","自定义模块");
                startActivityForResult(intent,113);
            }
        });

        binding.dynamicPanel.editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,ConditionListActivity.class);
                // The dynamics editor (request 112) receives the full record list. It returns the
                // kept records under "data" and a "removeData" string list.
                intent.putExtra("data",dynamicRecords);
                startActivityForResult(intent,112);
            }
        });

        binding.publicCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox toggles only openState between 0 and 1 and swaps the image.
                // ifOpened stays unchanged.
                if (openState == 0) {
                    openState = 1;
                    GlideUtils.getInstance().loadImage(AddCardActivity.this, R.drawable.img_checked, binding.publicCheckBox);
                    Log.d("====", "===onClick=");
                } else if (openState == 1) {
                    openState = 0;
                    GlideUtils.getInstance().loadImage(AddCardActivity.this, R.drawable.check_box_unselected, binding.publicCheckBox);
                    Log.d("====", "===onClick=" + "meiyou");
                }
            }
        });

        binding.companyPanel.businessScopeEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactContentActivity.class);
                // The business scope editor (request 101) starts from the text currently shown.
                EditBean alterEditBean = new EditBean(RedactContentActivity.TYPE_ONE, null, binding.companyPanel.businessScopeText.getText().toString(),null);
                intent.putExtra("data",alterEditBean);
                intent.putExtra("title","业务范围");
                startActivityForResult(intent,101);
            }
        });

        binding.partTimeEditButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactContentActivity.class);
                // The part-time posts editor (request 100) starts from the text currently shown.
                EditBean alterEditBean = new EditBean(RedactContentActivity.TYPE_ONE, null, binding.partTimeText.getText().toString(),null);
                intent.putExtra("data",alterEditBean);
                intent.putExtra("title","兼任职务");
                startActivityForResult(intent,100);
            }
        });
        binding.companyPanel.clientEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactImgContentActivity.class);
                // The client editor (request 103) receives the current client image list.
                EditBean alterEditBean = new EditBean(RedactImgContentActivity.CODE_HIDE_FIELDS, null,null,clientList);
                intent.putExtra("title","主要客户/合作伙伴");
                intent.putExtra("data",alterEditBean);
                startActivityForResult(intent,103);
            }
        });

        binding.companyPanel.productEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this, ProductListActivity.class);
                // The product editor (request 102) receives the whole productList, not the
                // two-item view the adapter may be showing.
                intent.putExtra("data", productList);
                startActivityForResult(intent,102);
            }


        });
        binding.companyPanel.industryEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactTagActivity.class);
                // Industry tags travel as parcelable beans under "bean", with "lesbian" set to 1.
                // Request 106 returns them under the same key.
                intent.putParcelableArrayListExtra("bean",industryList);
                intent.putExtra("title","产业布局");
                intent.putExtra("lesbian",1);
                startActivityForResult(intent,106);

            }
        });
        binding.companyPanel.qualificationEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactTagActivity.class);
                // Qualifications (request 107), tech fields (109) and services (110) travel as
                // plain string lists under "data".
                intent.putExtra("data",qualificationList);
                intent.putExtra("title","资质榜单");
                startActivityForResult(intent,107);

            }
        });
        binding.companyPanel.techFieldEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactTagActivity.class);
                intent.putExtra("data",techFieldList);
                intent.putExtra("title","技术领域");
                startActivityForResult(intent,109);

            }
        });
        binding.companyPanel.serviceEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,RedactTagActivity.class);
                intent.putExtra("data",serviceList);
                intent.putExtra("title","产品与服务");
                startActivityForResult(intent,110);
            }
        });

        binding.companyPanel.honorEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddCardActivity.this,HorRedactContentActivity.class);
                // The honor editor (request 104) receives the current honor text and image list
                // together.
                EditBean alterEditBean = new EditBean(HorRedactContentActivity.MODE_IMAGE,null,binding.companyPanel.honorText.getText().toString(),honorList);
                intent.putExtra("data",alterEditBean);
                intent.putExtra("title","荣誉/资质");
                startActivityForResult(intent,104);
            }
        });
    }

    /**
     * Fills the region panel for a government card. With an orgId it fetches related dynamics, it
     * shows govName as the title, and with an areaCode it loads the region overview, videos and
     * pictures. Without an areaCode, the region name fields become editable for manual entry.
     */
    public final void loadRegionInfo() {
        binding.regionLayout.setVisibility(View.VISIBLE);
        // Only a null orgId skips the dynamics request. An empty string, which clearForm sets,
        // still sends it.
        if (orgId != null) {
            //相关动态
            dynamicRequest = new RequestDynamicBean();
            dynamicRequest.setCompanyId(orgId);
            dynamicRequest.setCurrent(1);
            dynamicRequest.setSize(10);
            dynamicRequest.setType(cardType);
            HttpGetMessage.getInstance().getRelatedDynamicPage(dynamicRequest, new ModelCallback<DynamicPageBean>() {
                @Override
                public void onSuccess(DynamicPageBean data) {
                    // On success the dynamics panel is also shown, before the data is checked.
                    binding.dynamicPanel.dynamicLayout.setVisibility(View.VISIBLE);
                    DynamicPageBean.DataBean data1 = data.getData();
                    if (data1 != null) {
                        dynamicRecords.clear();
                        dynamicRecords.addAll(data1.getRecords());

                        dynamicPreviewList.clear();
                        if (dynamicRecords.size() > 5) {
                            dynamicPreviewList.addAll(dynamicRecords.subList(0, 5));
                        } else {
                            dynamicPreviewList.addAll(dynamicRecords);
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(String errorMsg) {

                }

                @Override
                public void onFailure(String errorMsg) {

                }
            });
        }
        // An empty govName leaves the title hint unchanged.
        if (!TextUtils.isEmpty(govName)) {
            companyTitleView.setText(govName);
            companyTitleView.setTextColor(getResources().getColor(R.color.black));
        }
        // The region lookup runs only for a non-empty areaCode. Its onError and onFailure handlers
        // do nothing.
        if (!TextUtils.isEmpty(areaCode)) {
            HttpGetMessage.getInstance().regiobase(areaCode, new ModelCallback<RegiobaseBean>() {
                @Override
                public void onSuccess(RegiobaseBean bean) {
                    RegiobaseBean.DataBean data = bean.getData();
                    String companyNames = "";
                    Gson gson = new Gson();
                    // wellKnownCom is a JSON array string. It is parsed into beans and their
                    // company names are joined with commas, so two entries A and B give "A,B". A
                    // null parse result counts as no companies.
                    Type listType = new TypeToken<List<RegiobaseBean.Bean>>() {}.getType();
                    List<RegiobaseBean.Bean> list = gson.fromJson(data.getWellKnownCom(), listType);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (i == list.size() - 1) {
                            companyNames = companyNames + list.get(i).getCompany_name();
                        } else {
                            companyNames = companyNames + list.get(i).getCompany_name() + ",";
                        }
                    }
                    Log.d("===", "==replace=" + companyNames);
                    Log.d("===", "==databean.getWellKnownCom()=" + data.getWellKnownCom());
                    // regionData is rebuilt from the response together with the joined company
                    // names.
                    regionData = new RegiobaseBean.DataBean(data.getRegionId(), data.getRegionName(),
                            data.getRegionFullname(), data.getRegionArea(), data.getGdp(), data.getPopulationAmt(),
                            data.getAirportNames(), data.getTrainStations(), data.getScenicSpots(),
                            data.getHistoricalFigures(), data.getLocalSpecialty(), data.getHonoraryTitle(),
                            data.getHistoricalFigures(), companyNames);
                    JSON json = JSON.parseObject(JSON.toJSONString(regionData));
                    binding.regionPanel.regionNameInput.setText(regionData.getRegionName());
                    binding.regionPanel.regionFullnameInput.setText(regionData.getRegionFullname());
                    // The region name and full name come from the server and are locked. The other
                    // region fields stay editable and are read back on submit.
                    binding.regionPanel.regionNameInput.setEnabled(false);
                    binding.regionPanel.regionFullnameInput.setEnabled(false);
                    binding.regionPanel.regionFullnameInput.setTextColor(Color.parseColor("#000000"));
                    // The address field is overwritten with the region full name.
                    addressInput.setText(regionData.getRegionFullname());
                    binding.regionPanel.regionAreaInput.setText(regionData.getRegionArea());
                    binding.regionPanel.gdpInput.setText(regionData.getGdp());
                    binding.regionPanel.populationInput.setText(regionData.getPopulationAmt());
                    binding.regionPanel.airportInput.setText(regionData.getAirportNames());
                    binding.regionPanel.trainStationInput.setText(regionData.getTrainStations());
                    binding.regionPanel.scenicSpotInput.setText(regionData.getScenicSpots());
                    binding.regionPanel.historicalFigureInput.setText(regionData.getHistoricalFigures());
                    binding.regionPanel.localSpecialtyInput.setText(regionData.getLocalSpecialty());
                    binding.regionPanel.honoraryTitleInput.setText(regionData.getHonoraryTitle());
                    binding.regionPanel.featuredIndustryInput.setText(regionData.getFeaturedIndustry());
                    binding.regionPanel.wellKnownComInput.setText(regionData.getWellKnownCom());
                    // This regionJson is only a first value. collectAndSubmit and
                    // previewOrSaveCard rebuild it from the inputs.
                    regionJson = json.toJSONString();
                    Log.d("===", "==moduleContent3=" + regionJson);
                    // Videos and pictures are each stored twice: as the display list and as a JSON
                    // list of URL and index pairs. Two pictures give the indexes "0" and "1".
                    if (data.getVideo() != null) {
                        ArrayList<RegiobaseBean.DataBean.Pic> videoPics = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getVideo().size(); i++) {
                            videoPics.add(new RegiobaseBean.DataBean.Pic(bean.getData().getVideo().get(i), "" + i));
                        }
                        videoList.clear();
                        videoList.addAll(bean.getData().getVideo());
                        videoJson = JSON.toJSONString(videoPics);
                        videoAdapter.notifyDataSetChanged();
                        Log.d("===", "==moduleContent4=" + videoJson);
                    }
                    // Pictures are handled only when the response has a picture list. Otherwise
                    // pictureList and picJson keep their earlier values.
                    if (data.getPic() != null) {
                        pictureList.clear();
                        pictureList.addAll(data.getPic());
                        pictureAdapter.notifyDataSetChanged();
                        ArrayList<RegiobaseBean.DataBean.Pic> picList = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getPic().size(); i++) {
                            picList.add(new RegiobaseBean.DataBean.Pic(bean.getData().getPic().get(i), "" + i));
                        }
                        picJson = JSON.toJSONString(picList);
                    }
                }

                @Override
                public void onError(String errorMsg) {

                }

                @Override
                public void onFailure(String errorMsg) {

                }
            });
        } else {
            // With no area code the region name inputs are unlocked, so the user can type them for
            // a government that has no loaded overview.
            binding.regionPanel.regionNameInput.setEnabled(true);
            binding.regionPanel.regionFullnameInput.setEnabled(true);
        }
    }

    /**
     * 截取上传路径（从"upload/"开始）
     */
    public final String extractUploadPath(String url) {
        String[] parts = url.split("upload/");
        if (parts.length > 1 && parts[1] != null) {
            return "upload/" + parts[1];
        }
        return "";
    }

    /**
     * "生成电子名片"--按钮的点击事件处理
     */
    public final void collectAndSubmit() {
        // Reads the header fields, validates them, builds the module list for the current cardType
        // and saves the card. On success it posts an ADD_CARD ClickEvent on EventBus and finishes.
        // On error or failure it only shows the message.
        String user_city = addressInput.getText().toString().trim();
        String firm_people = deptInput.getText().toString().trim();
        String firm_city = postInput.getText().toString().trim();
        String firm_name = nameInput.getText().toString().trim();
        String firmCode = orgTitleView.getText().toString().trim();
        String firm_phone = phoneInput.getText().toString().trim();
        String unityName = unitInput.getText().toString().trim();
        // This first organization check only shows the inline error and does not stop. The
        // blocking check comes after the contact checks.
        if (cardType==2){
            if (TextUtils.isEmpty(firmCode)||firmCode.equals("请添加企业名称")){
                binding.orgErrorText.setVisibility(View.VISIBLE);
                binding.orgErrorText.setText("请添加企业名称");
            }
        }else {
            if (cardType==1){
                if (firmCode.equals("请添加地方政府名称")){
                    binding.orgErrorText.setVisibility(View.VISIBLE);
                    binding.orgErrorText.setText("请添加地方政府名称");
                }
            }
        }


        // Checks run in a fixed order and stop at the first failure: empty phone, phone format,
        // email, name, then type. The empty phone and empty name failures also scroll to the top.
        if (firm_phone.equals("")){
            phoneError.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        }else {
            phoneError.setVisibility(View.GONE);
        }
        // Uses the same 11-digit rule as the phone blur listener.
        if (!isPhoneValid(firm_phone)){
            phoneFormatError.setVisibility(View.VISIBLE);
            return;
        }else {
            phoneFormatError.setVisibility(View.GONE);
        }
        String firm_mail = emailInput.getText().toString().trim();
        // An empty email passes, so only a malformed non-empty address stops the submit.
        if (!isEmailValid(firm_mail)){
            emailError.setVisibility(View.VISIBLE);
            return;
        }else {
            emailError.setVisibility(View.GONE);
        }
        // The name is trimmed first, so a name of spaces only is treated as empty.
        if (nameInput.getText().toString().trim().equals("")){
            nameError.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        }else {
            nameError.setVisibility(View.GONE);
        }
        // A type label still equal to the prompt text stops the submit.
        if (selectTypeText.getText().toString().trim().equals("请选择类型")){
          showToast("请选择类型");
          return;
        }


        // The user id stored at sign-in goes with the card. It is an empty string if none is
        // stored.
        String userId = ShareUtils.getString(AddCardActivity.this, ConstantUtil.USER_ID, "");

        if (cardType==2){

            // Enterprise cards stop here when the organization title is empty or still shows its
            // hint.
            if (TextUtils.isEmpty(firmCode)||firmCode.equals("请添加企业名称")){
                ToastUtil.toastLongMessage("请选择企业");
                return;
            }


            // Enterprise cards send thirteen built-in modules numbered 1, 2, 6 to 14, 16 and 17,
            // each with its content string and display flag, followed by the custom modules.
            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleDTOList = new ArrayList<>();
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务",1, moduleContent,isshow,1,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("公司信息",2,moduleContent2,moduleContent2_isshow,2,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产业布局",6,moduleContent6,moduleContent6_isshow,6,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("资质榜单",7,moduleContent7,moduleContent7_isshow,7,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("技术领域",8,moduleContent8,moduleContent8_isshow,8,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产品与服务",9,moduleContent9,moduleContent9_isshow,9,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("业务范围",10,moduleContent10,moduleContent10_isshow,10,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产品列表",11,moduleContent11,moduleContent11_isshow,11,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("主要客户/合作伙伴",12,moduleContent12,moduleContent12_isshow,12,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("荣誉/资质",13,moduleContent13,moduleContent13_isshow,13,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("相关动态",14,moduleContent14,moduleContent14_isshow,14,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态",16,moduleContent16,moduleContent16_isshow,16,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("股票行情",17,moduleContent17,moduleContent17_isshow,17,0,null));

            // Custom modules are appended last, after all built-in ones.
            vcardModuleDTOList.addAll(moduleList);

            // saveVcard takes positional arguments. For enterprise cards, companyId goes in as the
            // organization id and the orgTitleView text as its name, as the preview mapping below
            // also shows.
            HttpGetMessage.getInstance().saveVcard(user_city,
                    avatarUrl,
                    firm_people,
                    firm_mail,
                    ifOpened,
                    0,
                    0,
                    0,
                    openState,
                    companyId,
                    "",
                    firmCode,
                    firm_phone,
                    firm_city,
                    cardType,
                    userId,
                    firm_name,vcardModuleDTOList,new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            showToast("电子名片创建成功");
                            // Posted before finish, so subscribers receive it as this screen
                            // closes.
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.ADD_CARD,null,""));
                            finish();

                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }
                    });

        }else if (cardType==1){
            // Government cards stop when the title still shows its hint.
            if (firmCode.equals("请添加地方政府名称")){
                ToastUtil.toastLongMessage("请添加地方政府名称");
                return;
            }
            // Government cards rebuild regionData from the current inputs, creating it if no
            // region was loaded, so manual edits are what gets saved.
            if (regionData == null) {
                regionData = new RegiobaseBean.DataBean();
            }
            regionData.setRegionName(binding.regionPanel.regionNameInput.getText().toString());
            regionData.setRegionFullname(binding.regionPanel.regionFullnameInput.getText().toString());
            regionData.setRegionArea(binding.regionPanel.regionAreaInput.getText().toString());
            regionData.setGdp(binding.regionPanel.gdpInput.getText().toString());
            regionData.setPopulationAmt(binding.regionPanel.populationInput.getText().toString());
            regionData.setAirportNames(binding.regionPanel.airportInput.getText().toString());
            regionData.setTrainStations(binding.regionPanel.trainStationInput.getText().toString());
            regionData.setScenicSpots(binding.regionPanel.scenicSpotInput.getText().toString());
            regionData.setHistoricalFigures(binding.regionPanel.historicalFigureInput.getText().toString());
            regionData.setLocalSpecialty(binding.regionPanel.localSpecialtyInput.getText().toString());
            regionData.setHonoraryTitle(binding.regionPanel.honoraryTitleInput.getText().toString());
            regionData.setFeaturedIndustry(binding.regionPanel.featuredIndustryInput.getText().toString());
            regionData.setWellKnownCom(binding.regionPanel.wellKnownComInput.getText().toString());

            // Round-tripping through parseObject produces a plain JSON object string of
            // regionData.
            JSON jsonObject = JSON.parseObject(JSON.toJSONString(regionData));
            regionJson = jsonObject.toJSONString();

            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleDTOList = new ArrayList<>();
            // Government modules run in this order: part-time posts, region overview, video,
            // pictures, custom modules, related dynamics, then removed dynamics.
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务",1,moduleContent,isshow,1,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("区域概况",3,regionJson,regionJson_isshow,2,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("宣传片",4,videoJson,videoJson_isshow,4,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("相关图片",5,picJson,picJson_isshow,5,0,null));
            vcardModuleDTOList.addAll(moduleList);
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("相关动态",14,moduleContent14,moduleContent14_isshow,14,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态",16,moduleContent16,moduleContent16_isshow,16,0,null));

            HttpGetMessage.getInstance().saveVcard(user_city,
                    avatarUrl,
                    firm_people,
                    firm_mail,
                    ifOpened,
                    0,
                    0,
                    0,
                    openState,
                    orgId,
                    "",
                    firmCode,
                    firm_phone,
                    firm_city,
                    cardType,
                    userId,
                    firm_name,vcardModuleDTOList,new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            showToast("电子名片创建成功");
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.ADD_CARD,null,""));
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);

                        }
                    });

        }else {
            // Unit cards send only the part-time module plus custom modules.
            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleDTOList = new ArrayList<>();
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务",1,moduleContent,isshow,1,0,null));
            vcardModuleDTOList.addAll(moduleList);

            // For unit cards, the organization id is an empty string and the unitInput text is the
            // name.
            HttpGetMessage.getInstance().saveVcard(user_city,
                    avatarUrl,
                    firm_people,
                    firm_mail,
                    ifOpened,
                    0,
                    0,
                    0,
                    openState,
                    "",
                    "",
                    unityName,
                    firm_phone,
                    firm_city,
                    cardType,
                    userId,
                    firm_name,vcardModuleDTOList,new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            showToast("电子名片创建成功");
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.ADD_CARD,null,""));
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);

                        }
                    });

        }



    }

    /**
     * Resets shared state when the card type or organization changes: lists emptied, ids and
     * module strings reset, adapters notified and region inputs blanked. companyId, the contact
     * inputs, the part-time text and the display flags are left as they are.
     */
    public final void clearForm() {
        // The custom module counter returns to 50 because moduleList is cleared below.
        isContent15Count=50;
        industryList.clear();
        techFieldList.clear();
        qualificationList.clear();
        serviceList.clear();
        productList.clear();
        clientList.clear();
        //荣誉/资质
        honorList.clear();
        dynamicRecords.clear();
        dynamicPreviewList.clear();
        moduleList.clear();
        pictureList.clear();
        videoList.clear();
        // orgId, govName and areaCode become empty strings, not null. loadRegionInfo checks them
        // with both a null test and an isEmpty test.
        orgId="";
        govName="";
        areaCode="";
        //企业信息
        moduleContent2="";

        //区域概况
        regionJson="";
        videoJson="";
        picJson="";

        moduleContent6="";
        moduleContent7="";
        moduleContent8="";
        moduleContent9="";
        moduleContent10="";
        moduleContent11="";
        moduleContent12="";
        moduleContent13="";
        moduleContent14="";
        // moduleContent16 becomes an empty string here, not its initial "[]".
        moduleContent16="";
        binding.companyPanel.businessScopeText.setText("");
        binding.companyPanel.honorText.setText("");
        dynamicAdapter.notifyDataSetChanged();
        pictureAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
        moduleAdapter.notifyDataSetChanged();
        honorAdapter.notifyDataSetChanged();
        // productAdapter may be showing a two-item sublist from request 102, so it is pointed back
        // at productList before the refresh.
        productAdapter.setNewData(productList);
        productAdapter.notifyDataSetChanged();
        clientAdapter.notifyDataSetChanged();
        // The tag flows refresh through TagAdapter's notifyDataChanged, not the RecyclerView call.
        industryAdapter.notifyDataChanged();
        techFieldAdapter.notifyDataChanged();
        qualificationAdapter.notifyDataChanged();
        serviceAdapter.notifyDataChanged();
        // The stock chart is hidden, but the daily quote block keeps its visibility until new data
        // arrives.
        binding.stockPanel.chartLayout.setVisibility(View.GONE);
        binding.orgErrorText.setVisibility(View.GONE);

        // The unit name is blanked along with everything else. Callers that need a typed name must
        // read it before calling this.
        unitInput.setText("");

        binding.regionPanel.regionNameInput.setText("");
        binding.regionPanel.regionFullnameInput.setText("");
        binding.regionPanel.regionAreaInput.setText("");
        binding.regionPanel.gdpInput.setText("");
        binding.regionPanel.populationInput.setText("");
        binding.regionPanel.airportInput.setText("");
        binding.regionPanel.trainStationInput.setText("");
        binding.regionPanel.scenicSpotInput.setText("");
        binding.regionPanel.historicalFigureInput.setText("");
        binding.regionPanel.localSpecialtyInput.setText("");
        binding.regionPanel.honoraryTitleInput.setText("");
        binding.regionPanel.featuredIndustryInput.setText("");
        binding.regionPanel.wellKnownComInput.setText("");
    }

    /**
    * @Description 创建Json数组
    */
    public final String toJsonArray(String input) {
        // Splits on commas and wraps each piece in double quotes, doubling any inner quote. "A,B"
        // gives ["A","B"], and an empty input gives [""]. Pieces are not trimmed, so "A, B" keeps
        // the space before B.
        String[] split = input.split(",");
        StringBuilder sb = new StringBuilder();
        for (String s : split) {
            // The replace doubles each double quote inside a piece before the piece is wrapped.
            s = s.replace("\"","\"\"");
            sb.append("\"").append(s).append("\",");
        }
        // Removes the trailing comma after the last quoted piece.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return "[" + sb.toString() + "]";
    }


    /**
     * @Description 压缩并上传头像
     */
    public final void uploadPhoto() {
        // Compresses cropFile with Luban, then uploads the result and shows it as the avatar. If
        // compression fails, the uncompressed cropFile is uploaded instead. Both paths set
        // avatarUrl, which submit and preview read.
        Luban.with(this).load(cropFile)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in ".gif" are passed through without
                        // compression.
                        return !(TextUtils.isEmpty(path)||path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    // A compression error falls back to uploading cropFile as it is.
                    @Override
                    public void onError(Throwable e) {

                        HttpGetMessage.getInstance().uploadImage(cropFile, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean data) {
                                // The returned link becomes the avatar sent with the card and is
                                // loaded into the avatar view.
                                avatarUrl = data.getData().getLink();
                                Glide.with(AddCardActivity.this).load(avatarUrl)
                                        .into(updateImageView);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                            }
                        });
                    }

                    // The compressed file is uploaded in the same way as the fallback.
                    @Override
                    public void onSuccess(File file) {
                        HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean data) {
                                avatarUrl = data.getData().getLink();
                                Glide.with(AddCardActivity.this).load(avatarUrl)
                                        .into(updateImageView);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                ToastUtil.toastLongMessage(errorMsg);
                            }
                        });
                    }
                }).launch();
    }

    /**
     * 预览电子名片
     */
    public final void previewOrSaveCard() {
        // Runs the same checks and builds the same module lists as collectAndSubmit. Instead of
        // saving, it packs them into a CardHaveBean and opens CardDetailActivity, so nothing is
        // sent to the server.
        String user_city = addressInput.getText().toString().trim();
        String firm_people = deptInput.getText().toString().trim();
        String firm_city = postInput.getText().toString().trim();
        String firm_name = nameInput.getText().toString().trim();
        String firmCode = orgTitleView.getText().toString().trim();
        String firm_phone = phoneInput.getText().toString().trim();
        String unityName = unitInput.getText().toString().trim();
        // As in collectAndSubmit, this first organization check only shows the inline error.
        if (cardType==2){
            if (TextUtils.isEmpty(firmCode)||firmCode.equals("请添加企业名称")){
                binding.orgErrorText.setVisibility(View.VISIBLE);
                binding.orgErrorText.setText("请添加企业名称");
            }
        }else {
            if (cardType==1){
                if (firmCode.equals("请添加地方政府名称")){
                    binding.orgErrorText.setVisibility(View.VISIBLE);
                    binding.orgErrorText.setText("请添加地方政府名称");
                }
            }
        }

        if (firm_phone.equals("")){
            phoneError.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        }else {
            phoneError.setVisibility(View.GONE);
        }
        if (!isPhoneValid(firm_phone)){
            phoneFormatError.setVisibility(View.VISIBLE);
            return;
        }else {
            phoneFormatError.setVisibility(View.GONE);
        }
        String firm_mail = emailInput.getText().toString().trim();
        if (!isEmailValid(firm_mail)){
            emailError.setVisibility(View.VISIBLE);
            return;
        }else {
            emailError.setVisibility(View.GONE);
        }
        if (nameInput.getText().toString().trim().equals("")){
            nameError.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        }else {
            nameError.setVisibility(View.GONE);
        }
        if (selectTypeText.getText().toString().trim().equals("请选择类型")){
            showToast("请选择类型");
            return;
        }

        String userId = ShareUtils.getString(AddCardActivity.this, ConstantUtil.USER_ID, "");

        // The enterprise branch blocks on a missing company, like submit, and uses companyId as
        // the organization id.
        if (cardType==2){
            if (TextUtils.isEmpty(firmCode)||firmCode.equals("请添加企业名称")){
                ToastUtil.toastLongMessage("请选择企业");
                return;
            }
            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleDTOList = new ArrayList<>();
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务",1, moduleContent,isshow,1,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("公司信息",2,moduleContent2,moduleContent2_isshow,2,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产业布局",6,moduleContent6,moduleContent6_isshow,6,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("资质榜单",7,moduleContent7,moduleContent7_isshow,7,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("技术领域",8,moduleContent8,moduleContent8_isshow,8,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产品与服务",9,moduleContent9,moduleContent9_isshow,9,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("业务范围",10,moduleContent10,moduleContent10_isshow,10,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("产品列表",11,moduleContent11,moduleContent11_isshow,11,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("主要客户/合作伙伴",12,moduleContent12,moduleContent12_isshow,12,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("荣誉/资质",13,moduleContent13,moduleContent13_isshow,13,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("相关动态",14,moduleContent14,moduleContent14_isshow,14,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态",16,moduleContent16,moduleContent16_isshow,16,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("股票行情",17,moduleContent17,moduleContent17_isshow,17,0,null));
            vcardModuleDTOList.addAll(moduleList);
            // The preview is built on the client from the current form. The card has no server id
            // at this point.
            CardHaveBean cardHaveBean = new CardHaveBean();
            CardHaveBean.DataBean dataBean = new CardHaveBean.DataBean();
            dataBean.setAddress(user_city);
            dataBean.setAvatar(avatarUrl);
            dataBean.setDept(firm_people);
            dataBean.setEmail(firm_mail);
            dataBean.setIfOpened(ifOpened);
            dataBean.setUserId(userId);
            dataBean.setUserName(firm_name);
            dataBean.setPost(firm_city);
            dataBean.setOrgId(companyId);
            dataBean.setOrgName(firmCode);
            dataBean.setPhone(firm_phone);
            dataBean.setType(cardType);
            // Each save module is copied field by field into a view module, so the detail screen
            // can render modules that have not been saved.
            dataBean.setVcardModuleVOList(vcardModuleDTOList.stream().map(dtoBean -> {
                CardHaveBean.DataBean.VcardModuleVOListBean voBean = new CardHaveBean.DataBean.VcardModuleVOListBean();
                voBean.setCardId(dtoBean.getCardId());
                voBean.setModuleCode(dtoBean.getModuleCode());
                voBean.setModuleName(dtoBean.getModuleName());
                voBean.setContent(dtoBean.getContent());
                voBean.setId(dtoBean.getContent());
                voBean.setIfDisplay(dtoBean.getIfDisplay());
                voBean.setSort(dtoBean.getSort());
                voBean.setType(dtoBean.getType());
                return voBean;
            }).collect(Collectors.toList()));
            cardHaveBean.setData(dataBean);
            Intent intent = new Intent(this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }else if (cardType==1){
            if (firmCode.equals("请添加地方政府名称")){
                ToastUtil.toastLongMessage("请添加地方政府名称");
                return;
            }
            // Region inputs are read back exactly as in submit, so the preview shows the text the
            // user has edited.
            if (regionData == null) {
                regionData = new RegiobaseBean.DataBean();
            }
            regionData.setRegionName(binding.regionPanel.regionNameInput.getText().toString());
            regionData.setRegionFullname(binding.regionPanel.regionFullnameInput.getText().toString());
            regionData.setRegionArea(binding.regionPanel.regionAreaInput.getText().toString());
            regionData.setGdp(binding.regionPanel.gdpInput.getText().toString());
            regionData.setPopulationAmt(binding.regionPanel.populationInput.getText().toString());
            regionData.setAirportNames(binding.regionPanel.airportInput.getText().toString());
            regionData.setTrainStations(binding.regionPanel.trainStationInput.getText().toString());
            regionData.setScenicSpots(binding.regionPanel.scenicSpotInput.getText().toString());
            regionData.setHistoricalFigures(binding.regionPanel.historicalFigureInput.getText().toString());
            regionData.setLocalSpecialty(binding.regionPanel.localSpecialtyInput.getText().toString());
            regionData.setHonoraryTitle(binding.regionPanel.honoraryTitleInput.getText().toString());
            regionData.setFeaturedIndustry(binding.regionPanel.featuredIndustryInput.getText().toString());
            regionData.setWellKnownCom(binding.regionPanel.wellKnownComInput.getText().toString());
            regionJson = JSON.parseObject(JSON.toJSONString(regionData)).toJSONString();
            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleDTOList = new ArrayList<>();
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务",1,moduleContent,isshow,1,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("区域概况",3,regionJson,regionJson_isshow,2,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("宣传片",4,videoJson,videoJson_isshow,4,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("相关图片",5,picJson,picJson_isshow,5,0,null));
            vcardModuleDTOList.addAll(moduleList);
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("相关动态",14,moduleContent14,moduleContent14_isshow,14,0,null));
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态",16,moduleContent16,moduleContent16_isshow,16,0,null));
            // The government preview uses orgId as the organization id.
            CardHaveBean cardHaveBean = new CardHaveBean();
            CardHaveBean.DataBean dataBean = new CardHaveBean.DataBean();
            dataBean.setAddress(user_city);
            dataBean.setAvatar(avatarUrl);
            dataBean.setDept(firm_people);
            dataBean.setEmail(firm_mail);
            dataBean.setIfOpened(ifOpened);
            dataBean.setUserId(userId);
            dataBean.setUserName(firm_name);
            dataBean.setPost(firm_city);
            dataBean.setOrgId(orgId);
            dataBean.setOrgName(firmCode);
            dataBean.setPhone(firm_phone);
            dataBean.setType(cardType);
            dataBean.setVcardModuleVOList(vcardModuleDTOList.stream().map(dtoBean -> {
                CardHaveBean.DataBean.VcardModuleVOListBean voBean = new CardHaveBean.DataBean.VcardModuleVOListBean();
                voBean.setCardId(dtoBean.getCardId());
                voBean.setModuleCode(dtoBean.getModuleCode());
                voBean.setModuleName(dtoBean.getModuleName());
                voBean.setContent(dtoBean.getContent());
                voBean.setId(dtoBean.getContent());
                voBean.setIfDisplay(dtoBean.getIfDisplay());
                voBean.setSort(dtoBean.getSort());
                voBean.setType(dtoBean.getType());
                return voBean;
            }).collect(Collectors.toList()));
            cardHaveBean.setData(dataBean);
            Intent intent = new Intent(this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }else {
            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleDTOList = new ArrayList<>();
            // Only the unit preview checks the unit name, and it blocks only when the name equals
            // the prompt text.
            if (unityName.equals("请输入单位名称")){
                ToastUtil.toastLongMessage("请输入单位名称");
                return;
            }
            vcardModuleDTOList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务",1,moduleContent,isshow,1,0,null));
            vcardModuleDTOList.addAll(moduleList);
            CardHaveBean cardHaveBean = new CardHaveBean();
            CardHaveBean.DataBean dataBean = new CardHaveBean.DataBean();
            // The view modules are built before the header fields, but the result is the same as
            // in the other branches.
            List<CardHaveBean.DataBean.VcardModuleVOListBean> voList = vcardModuleDTOList.stream().map(dtoBean -> {
                CardHaveBean.DataBean.VcardModuleVOListBean voBean = new CardHaveBean.DataBean.VcardModuleVOListBean();
                voBean.setCardId(dtoBean.getCardId());
                voBean.setModuleCode(dtoBean.getModuleCode());
                voBean.setModuleName(dtoBean.getModuleName());
                voBean.setContent(dtoBean.getContent());
                voBean.setId(dtoBean.getContent());
                voBean.setIfDisplay(dtoBean.getIfDisplay());
                voBean.setSort(dtoBean.getSort());
                voBean.setType(dtoBean.getType());
                return voBean;
            }).collect(Collectors.toList());
            dataBean.setAddress(user_city);
            dataBean.setAvatar(avatarUrl);
            dataBean.setDept(firm_people);
            dataBean.setEmail(firm_mail);
            dataBean.setIfOpened(ifOpened);
            dataBean.setUserId(userId);
            dataBean.setUserName(firm_name);
            dataBean.setPost(firm_city);
            dataBean.setOrgId(orgId);
            dataBean.setOrgName(unityName);
            dataBean.setPhone(firm_phone);
            dataBean.setType(cardType);
            dataBean.setVcardModuleVOList(voList);
            cardHaveBean.setData(dataBean);
            Intent intent = new Intent(this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches child results by request code. Nothing runs unless resultCode is RESULT_OK,
        // and each branch reads its payload from "data", or from "bean" for request 106. Most
        // branches update a list, notify its adapter and re-serialize the matching moduleContent
        // string.
        super.onActivityResult(requestCode, resultCode, data);
        Gson gson = new Gson();
        if (resultCode==RESULT_OK){
            if (requestCode==100){
              // Part-time posts (request 100) come back as EditBean text.
              EditBean bean = (EditBean) data.getSerializableExtra("data");
              moduleContent = bean.getMsg();
              Log.d("====","===="+moduleContent);
                // Runs of blank lines are collapsed by repeating the replace until no double
                // newline remains, so "a\n\n\n\nb" becomes "a\nb".
                while (moduleContent.contains("\n\n")) {
                    moduleContent = moduleContent.replace("\n\n", "\n");
                }

              // The text shows only when it is non-empty and its eye flag is on.
              if (!TextUtils.isEmpty(moduleContent)&&isshow!=0){
                  binding.partTimeText.setVisibility(View.VISIBLE);
              }else {
                  binding.partTimeText.setVisibility(View.GONE);
              }

              binding.partTimeText.setText(moduleContent);

            }
            // Business scope (request 101) gets the same blank-line squeeze and is always shown
            // afterwards.
            if (requestCode==101){
                EditBean bean = (EditBean) data.getSerializableExtra("data");
                moduleContent10 = bean.getMsg();
                while (moduleContent10.contains("\n\n")) {
                    moduleContent10 = moduleContent10.replace("\n\n", "\n");
                }

                binding.companyPanel.businessScopeText.setVisibility(View.VISIBLE);
                binding.companyPanel.businessScopeText.setText(moduleContent10);
            }

            // Clients (request 103): the list is replaced by the returned images and rebuilt into
            // moduleContent12 with a shared timestamp.
            if (requestCode==103){
                EditBean bean = (EditBean) data.getSerializableExtra("data");
                String string = gson.toJson(bean.getImgList());

                clientList.clear();
                if (bean.getImgList() != null && bean.getImgList().size() > 0) {
                    clientList.addAll(bean.getImgList());
                }

                clientAdapter.notifyDataSetChanged();

                long timeStamp = System.currentTimeMillis();

                // Entries are built as in the client delete handler in initViews2.
                List<SaveCardpartnerContentBean> bean1 = clientList.stream()
                        .map((Function<String, SaveCardpartnerContentBean>) s -> {
                            return new SaveCardpartnerContentBean(extractUploadPath(s),s,timeStamp+"");
                        }).collect(Collectors.toList());

                 string = gson.toJson(bean1);
                moduleContent12 = string;
                Log.d("======", "===moduleContent12==" + moduleContent12);
            }
            // Request 105 replaces the list with a single product. The product is kept only when
            // it has images or a non-blank title.
            if (requestCode==105){
                EditBean bean = (EditBean) data.getSerializableExtra("data");
                productList.clear();

                if ((bean.getImgList() != null && bean.getImgList().size() > 0)||!FileNameUtil.isBlank(bean.getTitle())) {
                    productList.add(bean);
                }

                productAdapter.notifyDataSetChanged();
                long timeStamp = System.currentTimeMillis();

                // Products are serialized the same way as for request 102, into moduleContent11.
                List<SaveCardProductContentBean> bean1 = productList.stream()
                        .map((Function<EditBean, SaveCardProductContentBean>) bean2 -> {
                            if (bean2.getImgList() != null && bean2.getImgList().size() > 0) {
                                List<CardContentDataBean> attachList = bean2.getImgList().stream()
                                        .map(s -> new CardContentDataBean(extractUploadPath(s), s, timeStamp+""))
                                        .collect(Collectors.toList());
                                return new SaveCardProductContentBean(bean2.getTitle(), attachList);
                            }
                            return new SaveCardProductContentBean(bean2.getTitle(), new ArrayList<>());
                        }).collect(Collectors.toList());

                 moduleContent11 = gson.toJson(bean1);
                Log.d("======", "===moduleContent11==" + moduleContent11);
            }

            // The product editor (request 102) returns the whole list, which replaces productList.
            if (requestCode==102){
                ArrayList<EditBean> list = (ArrayList<EditBean>) data.getSerializableExtra("data");
                productList.clear();
                if (list != null) {
                    productList.addAll(list);

                }

                // Only the first two products are shown, but all are serialized into
                // moduleContent11. With five products, two are displayed and five are saved.
                if (productList.size()>2){
                    productAdapter.setNewData(productList.subList(0,2));
                }else {
                    productAdapter.setNewData(productList);

                }
                productAdapter.notifyDataSetChanged();
                long timeStamp = System.currentTimeMillis();

                // Each product becomes its title plus attachments built like client entries. A
                // product without images gets an empty attachment list.
                List<SaveCardProductContentBean> bean1 = productList.stream()
                        .map((Function<EditBean, SaveCardProductContentBean>) bean -> {
                            if (bean.getImgList() != null && bean.getImgList().size() > 0) {
                                List<CardContentDataBean> attachList = bean.getImgList().stream()
                                        .map(s -> new CardContentDataBean(extractUploadPath(s), s, timeStamp+""))
                                        .collect(Collectors.toList());
                                return new SaveCardProductContentBean(bean.getTitle(), attachList);
                            }
                            return new SaveCardProductContentBean(bean.getTitle(), new ArrayList<>());
                        }).collect(Collectors.toList());

                 moduleContent11 = gson.toJson(bean1);

            }
            // Industry tags (request 106) come back as parcelable beans under "bean".
            if (requestCode==106){
                ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industrLayoutList = data.getParcelableArrayListExtra("bean");
                industryList.clear();
                if (industrLayoutList != null) {
                    industryList.addAll(industrLayoutList);
                }

                industryAdapter.notifyDataChanged();
                Log.d("=========moduleContent6=", "======232====" + moduleContent6.toString());
                // The industry names are saved as a quoted list string by joinQuoted, not by
                // toJsonArray.
                moduleContent6 = joinQuoted(industryList.stream().map(new Function<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean, String>() {
                    @Override
                    public String apply(CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean bean) {
                        return bean.getIndustryName();
                    }
                }).collect(Collectors.toList()));
                Log.d("=========moduleContent6=", "==========" + moduleContent6.toString());
                // Requests 106 and 109 return early and skip the photo checks below. The other
                // branches fall through to those checks, where the photo codes do not match.
                return;
            }

            // Tech fields (request 109) replace the list and are saved by joinQuoted into
            // moduleContent8.
            if (requestCode==109){
                ArrayList<String> techFieldList1 = (ArrayList<String>) data.getSerializableExtra("data");
                techFieldList.clear();
                if (techFieldList1 != null) {
                    techFieldList.addAll(techFieldList1);
                }

                techFieldAdapter.notifyDataChanged();
                Log.d("=========moduleContent8=", "=====sdaff=====" + moduleContent8.toString());
                moduleContent8 = joinQuoted(techFieldList);
                Log.d("=========moduleContent8=", "==========" + moduleContent8.toString());
                return;
            }

            // Qualifications (request 107) replace the list and are saved by joinQuoted into
            // moduleContent7.
            if (requestCode==107){
                ArrayList<String> qualificationList1 = (ArrayList<String>) data.getSerializableExtra("data");
                qualificationList.clear();
                if (qualificationList1 != null) {
                    qualificationList.addAll(qualificationList1);
                }

                qualificationAdapter.notifyDataChanged();
                moduleContent7 = joinQuoted(qualificationList);
                Log.d("=========moduleContent7=", "==========" + moduleContent7.toString());
            }
            // Services (request 110) replace the list and are saved by joinQuoted into
            // moduleContent9.
            if (requestCode==110){
                ArrayList<String> serviceList1 = (ArrayList<String>) data.getSerializableExtra("data");
                serviceList.clear();
                if (serviceList1 != null) {
                    serviceList.addAll(serviceList1);
                }

                serviceAdapter.notifyDataChanged();
                moduleContent9 = joinQuoted(serviceList);

            }
            // Honors (request 104) update the text only when a message came back, and the image
            // list is always replaced.
            if (requestCode==104){
                EditBean bean = (EditBean) data.getSerializableExtra("data");

                if (bean.getMsg()!=null){
                    binding.companyPanel.honorText.setText(bean.getMsg());
                }

                honorList.clear();

                if (bean.getImgList() != null && bean.getImgList().size() > 0) {
                    honorList.addAll(bean.getImgList());
                }
                long timeStamp = System.currentTimeMillis();

                // 构建荣誉列表信息
                List<CardContentDataBean> bean1 =  honorList.stream()
                        .map((Function<String, CardContentDataBean>) s -> {
                            return new CardContentDataBean(extractUploadPath(s),s,timeStamp+"");
                        }).collect(Collectors.toList());

                // The attachments and the returned message are wrapped together into
                // moduleContent13, as the honor delete handler does.
                SaveCardhonorContentBean bean2 = new SaveCardhonorContentBean();
                bean2.setAttachList(bean1);
                bean2.setHonorContent(bean.getMsg());
                String string = gson.toJson(bean2);
                moduleContent13 = string;
                Log.d("======", "===moduleContent13==" + moduleContent13);

                honorAdapter.notifyDataSetChanged();
            }

            // Dynamics editor result (request 112): the kept records replace dynamicRecords, and
            // the preview is rebuilt from the first five.
            if (requestCode==112){
                ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicPreviewList1 = (ArrayList<DynamicPageBean.DataBean.RecordsBean>) data.getSerializableExtra("data");
                ArrayList<String> removeRecords = (ArrayList<String>) data.getSerializableExtra("removeData");
                // A null record list leaves the current records, but the removal list below is
                // still applied.
                if(dynamicPreviewList1!=null){
                    dynamicRecords.clear();
                    dynamicRecords.addAll(dynamicPreviewList1);

                    dynamicPreviewList.clear();
                    if (dynamicRecords.size() > 5) {
                        dynamicPreviewList.addAll(dynamicRecords.subList(0, 5));

                    } else {
                        dynamicPreviewList.addAll(dynamicRecords);

                    }


                }
                //添加删除部分处理
                if (removeRecords != null) {
                     // The removed ids replace moduleContent16 as a quoted list string.
                     moduleContent16 = joinQuoted(removeRecords);
                }
                dynamicAdapter.notifyDataSetChanged();
                //动态数据
                String userName = ShareUtils.getString(this, ConstantUtil.USER_NAME, "");
                // Every saved dynamic is stamped with the current time in the pattern yyyy-MM-dd
                // HH:mm.
                String currentTime = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                // Only user-added dynamics (isSys 2) are saved in moduleContent14, each with the
                // stored user name.
                List<SaveCardDynamicBean> dynamicBeans = AddCardActivity.this.dynamicRecords.stream()
                        .filter(recordsBean -> recordsBean.getIsSys()==2)
                        .map(recordsBean -> new SaveCardDynamicBean(recordsBean.getTitle(), recordsBean.getContent(), recordsBean.getUrl(),currentTime,userName))
                        .collect(Collectors.toList());

                moduleContent14 = gson.toJson(dynamicBeans);
            }

            // Request 111 appends a user dynamic, but only if it has a title or a message.
            if (requestCode==111){
                EditBean bean = (EditBean) data.getSerializableExtra("data");
                if (!FileNameUtil.isBlank(bean.getTitle())||!FileNameUtil.isBlank(bean.getMsg())){
                    DynamicPageBean.DataBean.RecordsBean beans = new DynamicPageBean.DataBean.RecordsBean();
                    beans.setUrl(bean.getUrl());
                    beans.setContent(bean.getMsg());
                    beans.setTitle(bean.getTitle());
                    beans.setIsSys(2);
                    // New dynamics go to the end of the list. Once five exist, a newly added one
                    // is saved but falls outside the preview.
                    dynamicRecords.add(beans);

                    dynamicPreviewList.clear();
                    if (dynamicRecords.size() > 5) {
                        dynamicPreviewList.addAll(dynamicRecords.subList(0, 5));

                    } else {
                        dynamicPreviewList.addAll(dynamicRecords);

                    }
                }
                // moduleContent14 is rebuilt from all user dynamics, even when nothing was
                // appended.
                dynamicAdapter.notifyDataSetChanged();
                //动态数据
                String userName = ShareUtils.getString(this, ConstantUtil.USER_NAME, "");
                String currentTime = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
               List<SaveCardDynamicBean> dynamicBeans = AddCardActivity.this.dynamicRecords.stream()
                       .filter(recordsBean -> recordsBean.getIsSys()==2)
                        .map(recordsBean -> new SaveCardDynamicBean(recordsBean.getTitle(),recordsBean.getContent(),recordsBean.getUrl(),currentTime,userName)).collect(Collectors.toList());

                moduleContent14 = gson.toJson(dynamicBeans);
                Log.d("======", "===moduleContent14==" + moduleContent14);

            }
            // Request 113 comes from the custom module editor, for both new and existing modules.
            if (requestCode==113){
                //自定义模块传值获取
                EditBean bean = (EditBean) data.getSerializableExtra("data");
                if (!FileNameUtil.isBlank(bean.getTitle())||!FileNameUtil.isBlank(bean.getMsg())){

                    // No id means a new module. The counter moves to the next number, for example
                    // 50 to 51, and that number becomes both its module number and its sort. The
                    // display flag starts at 1.
                    if(TextUtils.isEmpty(bean.getId())){
                        Log.d("===moduleCode===","===moduleCode==="+isContent15Count);
                        SaveCardBean.VcardModuleDTOListBean listBean = new SaveCardBean.VcardModuleDTOListBean();

                        isContent15Count++;
                        String msg = bean.getMsg();

                        // The message gets the same blank-line squeeze as the part-time text.
                        while (msg.contains("\n\n")) {
                            msg = msg.replace("\n\n", "\n");
                        }
                        listBean.setContent(msg);
                        listBean.setModuleName(bean.getTitle());
                        listBean.setSort(isContent15Count);
                        listBean.setType(cardType);
                        listBean.setModuleCode(isContent15Count);
                        listBean.setIfDisplay(1);
                        moduleList.add(listBean);
                    }else {
                        // With an id, a delete flag of 1 removes the module whose number matches
                        // the id. Anything else updates that module's name and text.
                        if (bean.getDelete()==1){
                            //删除操作
                           moduleList.removeIf(listBean -> TextUtils.equals(listBean.getModuleCode()+"",bean.getId()));

                        }else {

                            // Matching compares the module number, turned into a string, with the
                            // returned id.
                            moduleList.forEach(listBean -> {
                                if (TextUtils.equals(listBean.getModuleCode()+"",bean.getId())){
                                    String msg1 = bean.getMsg();
                                    while (msg1.contains("\n\n")) {
                                        msg1 = msg1.replace("\n\n", "\n");
                                    }
                                    listBean.setContent(msg1);
                                    listBean.setModuleName(bean.getTitle());
                                }
                            });
                        }

                    }
                }
                moduleAdapter.notifyDataSetChanged();
                // The add button hides once there are 20 or more custom modules and returns when
                // there are fewer.
                if (moduleAdapter.getData().size() >=20) {
                    binding.addModuleButton.setVisibility(View.GONE);
                } else {
                    binding.addModuleButton.setVisibility(View.VISIBLE);
                }
            }
            // Pictures (request 114) replace pictureList and are re-serialized into picJson with
            // fresh indexes.
            if (requestCode==114){
                EditBean bean = (EditBean) data.getSerializableExtra("data");
                String string = gson.toJson(bean.getImgList());
                pictureList.clear();
                if (bean.getImgList() != null && bean.getImgList().size() > 0) {
                    pictureList.addAll(bean.getImgList());
                }

                pictureAdapter.notifyDataSetChanged();


                ArrayList<RegiobaseBean.DataBean.Pic> picList = new ArrayList<>();
                for (int i = 0; i < pictureList.size(); i++) {
                    RegiobaseBean.DataBean.Pic bean2 = new RegiobaseBean.DataBean.Pic(pictureList.get(i), i+"");
                    picList.add(bean2);
                }
                picJson = JSON.toJSONString(picList);
            }

            // Videos (request 115) replace videoList and are re-serialized into videoJson with
            // fresh indexes.
            if (requestCode==115){
                EditBean bean = (EditBean) data.getSerializableExtra("data");
                videoList.clear();
                if (bean.getImgList() != null && bean.getImgList().size() > 0) {
                    videoList.addAll(bean.getImgList());
                }

                // Videos use the same URL and index pair type as pictures.
                ArrayList<RegiobaseBean.DataBean.Pic> picList1 = new ArrayList<>();
                for (int i = 0; i < videoList.size(); i++) {
                    RegiobaseBean.DataBean.Pic bean1 = new RegiobaseBean.DataBean.Pic(videoList.get(i), i+"");
                    picList1.add(bean1);
                }
                videoJson = JSON.toJSONString(picList1);
                videoAdapter.notifyDataSetChanged();
            }

            // The enterprise search result (request 202) clears the form before loading the chosen
            // company, so no data from the previous company is left.
            if (requestCode==202){
                //搜索企业返回
                if (data!=null){
                    // clearForm does not touch companyId, which is overwritten on the next line
                    // anyway.
                    clearForm();
                    companyId = data.getStringExtra("companyId");
                    Log.i("addcard", "companyId---" + companyId);
                    loadRelatedData();
                }
            } else
                //选择政府部门返回
                if (requestCode==203) {
                    if (data != null) {
                        clearForm();
                        Log.i("addcard","govname-----"+data.getStringExtra("govname"));
                        govName = data.getStringExtra("govname");
                        orgId = data.getStringExtra("govcode");
                        areaCode = data.getStringExtra("areaCode");
                        loadRegionInfo();
                    }
                }
        }


        // The photo results are checked after the child-editor results. Their request codes never
        // match the codes above.
        if (resultCode==RESULT_OK){
            // The crop has finished, so cropFile now holds the cropped image and is compressed and
            // uploaded.
            if (requestCode==RC_PHOTO_CROP){
                uploadPhoto();

            }

            // A gallery pick is size-checked and then sent to the cropper, which writes into a
            // fresh cropFile.
            if (requestCode == RC_PHOTO_PICK) {
                // 在用户选择照片后获取照片路径
                Uri pickUri = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // The picked image's file path is read from the MediaStore DATA column, only for the
                // size check; without it the size is not known and the picture goes on to cropping.
                // managedQuery ties the cursor to this activity's lifecycle.
                Cursor c = managedQuery(pickUri, filePathColumns, null, null, null);
                // A null cursor and a missing column both give -1. An empty cursor gives a null
                // path.
                int columnIndex = c == null ? -1 : c.getColumnIndex(filePathColumns[0]);
                String picPath = columnIndex >= 0 && c.moveToFirst() ? c.getString(columnIndex) : null;

                // A null path leaves photoFile null, and the size check below is skipped.
                File photoFile = picPath == null ? null : new File(picPath);
                // Makes sure the image folder exists before the cropper writes into it.
                File file=new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+imageDirName+"/");
                if(!file.exists()){
                    file.mkdirs();
                }

                // A cropped gallery image gets a fresh name: "s", the current millis, then ".jpg".
                cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+imageDirName+"/"+"s"+ System.currentTimeMillis()+".jpg");
                // If FileSizeUtil, called with argument 3, reports a size over 8, a too-large
                // toast is shown and no crop starts.
                if(photoFile != null && FileSizeUtil.getFileOrFilesSize(photoFile.getAbsolutePath(),3)>8) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                Uri uri;
                // From Android N on, file URIs cannot be handed to other apps, so a FileProvider
                // content URI is used. Older versions use the plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                            this,
                            getPackageName() + ".fileprovider",
                            cropFile);
                } else {
                    uri = Uri.fromFile(cropFile);
                }
                // Starts the cropper from the picked URI into the crop file URI. It reports back
                // with RC_PHOTO_CROP.
                ImageCropUtil.startCrop(this,pickUri,uri,1,1,300,300,RC_PHOTO_CROP,true);

            } else if (requestCode == RC_PHOTO_TAKE) {
                // A camera capture follows the same steps, but its source is the file named when
                // the camera was launched.
                File file=new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+imageDirName+"/");
                if(!file.exists()){
                    file.mkdirs();
                }
                // The captured photo is located again from photoFileName, set by
                // takePhotoWithCamera.
                photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+imageDirName+"/"+photoFileName);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider",photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }
                // Its cropped copy is named "s" plus the same file name.
                cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+imageDirName+"/"+"s"+photoFileName);
                // Captured photos go through the same size check as gallery picks.
                if(photoFile != null && FileSizeUtil.getFileOrFilesSize(photoFile.getAbsolutePath(),3)>8) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                Uri uri2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri2 = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", cropFile);

                } else {
                    uri2 = Uri.fromFile(cropFile);
                }
                // The crop runs from the captured file's URI into the crop file URI.
                ImageCropUtil.startCrop(this,uri, uri2,1,1,300,300,RC_PHOTO_CROP,true);
            }
        }

    }

    /**
     * Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9. "13812345678"
     * passes; "12812345678" and "1381234567" fail.
     */
    public final boolean isPhoneValid(String input) {
        // 手机号正则表达式
        return Pattern.matches("^1[3-9]\\d{9}$", input);
    }

    /**
     * Used by the email blur listener and by both submit paths. A null input would throw at
     * equals.
     */
    public final boolean isEmailValid(String inputText) {


        if (inputText.equals("")){
            return true;
        }else {
            return Patterns.EMAIL_ADDRESS.matcher(inputText).matches();
        }

    }

    /**
     * Builds the type picker once and anchors it to the bottom at full screen width. Each option
     * calls its mode method, which resets the form, then closes the dialog.
     */
    public final void showCardTypeDialogView(){
        View back = LayoutInflater.from(AddCardActivity.this).inflate(R.layout.dialog_select_cardtype, null);
        // The no_animation_dialog style is applied, and the dialog is kept in cardTypeDialog for
        // reuse.
        cardTypeDialog = new Dialog(AddCardActivity.this,R.style.no_animation_dialog);
        cardTypeDialog.setContentView(back);
        Window mWindow = cardTypeDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);

        //设置铺满屏幕的关键代码
        WindowManager.LayoutParams attributes = cardTypeDialog.getWindow().getAttributes();
        // The dialog width is set to the screen width in pixels.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        attributes.width = screenWidth;
        cardTypeDialog.getWindow().setAttributes(attributes);
        TextView cancelText = back.findViewById(R.id.tvCancel);
        TextView companyText = back.findViewById(R.id.tv_company);
        TextView governmentText = back.findViewById(R.id.tv_government);
        TextView unityText = back.findViewById(R.id.tv_unity);

        // Building the dialog also shows the organization picker row, even before a type is
        // chosen.
        binding.orgSelectGroup.setVisibility(View.VISIBLE);

        // Company, government and unit each switch the mode and then dismiss the dialog.
        companyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEnterpriseTypePanel();
                cardTypeDialog.dismiss();
            }
        });
        governmentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGovMode();

                cardTypeDialog.dismiss();
            }
        });
        unityText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitModeView();
                cardTypeDialog.dismiss();
            }
        });

        //取消按钮弹出框随即关闭
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardTypeDialog.dismiss();
            }
        });
    }

    /**
     * Switches to unit mode. The free-text unit input replaces the organization picker, the
     * company, dynamics and region panels are hidden, and the form is cleared. cardType becomes 3
     * after clearForm.
     */
    public final void showUnitModeView() {
        orgTitleView.setVisibility(View.GONE);
        unitInput.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
        selectTypeText.setText("中央国家机关/机构/协会/个人/其他");
        selectTypeText.setTextColor(getResources().getColor(R.color.black));
        nameLabel.setText("单位名称");
        orgTitleView.setText("请输入单位名称");
        orgTitleView.setTextColor(getResources().getColor(R.color.color_edit_hint));
        // The picker row is hidden, so the stock layout search cannot open in this mode.
        binding.orgSelectGroup.setVisibility(View.GONE);


        binding.companyLayout.setVisibility(View.GONE);
        binding.dynamicPanel.dynamicLayout.setVisibility(View.GONE);
        binding.regionLayout.setVisibility(View.GONE);
        clearForm();
        // cardType is set last. clearForm does not read it, so the order only matters to later
        // requests.
        cardType=3;
    }

    /**
     * 列表每项加双引号后转为字符串
     */
    public final String joinQuoted(List<String> list) {
        // Wraps each item in quotes and relies on List.toString, which separates items with a
        // comma and a space. ["A","B"] gives ["A", "B"], and an empty list gives []. Inner quotes
        // are not escaped.
        return list.stream().map(s -> "\"" + s + "\"").collect(Collectors.toList()).toString();
    }

    /**
     * Names the photo by the current millis, makes sure the image folder exists, and starts the
     * camera with an output URI so the image is written to that file. onActivityResult finds the
     * file again from photoFileName.
     */
    public final void takePhotoWithCamera() {
        // The name is set before the storage check, so it changes even when no capture starts.
        photoFileName = System.currentTimeMillis() + ".jpg";
        // Without mounted external storage, no capture starts and a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageDirName);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The intent action is the string form of MediaStore.ACTION_IMAGE_CAPTURE.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File outputFile = new File(file, photoFileName);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputFile);
                } else {
                    uri = Uri.fromFile(outputFile);
                }
                // "output" is the key named by MediaStore.EXTRA_OUTPUT, so the camera writes the
                // full image to the URI.
                intent.putExtra("orientation", 0);
                intent.putExtra("output", uri);
                startActivityForResult(intent, RC_PHOTO_TAKE);
            } catch (ActivityNotFoundException e) {
                ToastUtil.toastLongMessage("没有找到储存目录");
            }
        } else {
            ToastUtil.toastLongMessage("没有储存卡");
        }
    }

}
