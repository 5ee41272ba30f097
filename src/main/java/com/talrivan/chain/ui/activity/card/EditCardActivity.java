/*
 * Loads one electronic card by the "id" extra, lays the form out for a local government card
 * (vcardType 1), an enterprise card (2) or any other type, and lets the user edit contact fields
 * and the card's content modules before previewing or saving. Each module keeps its content as a
 * text or JSON string field, and most also keep a backing list that an adapter shows, so every
 * editor result has to update both. moduleIdMap records the server id of each module code seen at
 * load, and saveCard and previewCard use it to tell kept modules from deleted ones. Setup runs in
 * a fixed order: onCreate inflates the binding, initData runs initViews3, setupChart, setListeners
 * and then loadCardDetail. After that, editor and picker screens report back through
 * onActivityResult by request code. saveCard validates the inputs and sends one updateVcard
 * request built for the current vcardType.
 */
package com.talrivan.chain.ui.activity.card;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.card.adapter.DefinedAdapter;
import app.card.adapter.DynamicAdapter;
import app.card.adapter.ImageListAdapter;
import app.card.adapter.ProductListAdapter;
import com.talrivan.chain.base.BaseActivity;
import app.databinding.EditCardBinding;
import com.tencent.qcloud.tuicore.bean.CardContentDataBean;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.EditBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveCardProductContentBean;
import com.tencent.qcloud.tuicore.bean.SaveCardpartnerContentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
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
import com.talrivan.chain.ui.activity.SearchFirmsActivity;
import com.talrivan.chain.ui.activity.SearchGovActivity;
import com.talrivan.chain.ui.activity.card.Bean.FilesModel;
import com.talrivan.chain.view.MyScrollView;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.ComanyKlineBean;
import com.tencent.qcloud.tuicore.bean.ComanyStockBean;
import com.tencent.qcloud.tuicore.bean.IsCompanyGovBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.SaveCardDynamicBean;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean2;
import com.tencent.qcloud.tuicore.bean.SaveCardhonorContentBean;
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
import app.card.adapter.VideoListAdapter;
import app.event.ClickEvent;
import app.util.FileNameUtil;
import app.util.ImageCropUtil;
import app.util.InputValidator;
import app.widget.flow.tag.TagListAdapter;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.regex.Pattern;

//            new   SaveCardBean  数据   保存 所有 模板
/**
 * Edits a card. Its fields carry the form state and the text built from the server's company data,
 * and they persist across repeated loads.
 *
 * Screen for editing a card. Most sections have an eye icon that flips an int flag between 1
 * (shown) and 0 (hidden) and sets the section's visibility to match.
 *
 * Edit screen for a card. It handles the privacy toggle, the related dynamics list and the region
 * details loaded by area code.
 *
 * 编辑名片
 *
 * This screen edits a card. Each section editor reports back through onActivityResult, which
 * updates both the list behind that section's adapter and a joined or JSON string field built from
 * it.
 */
public class EditCardActivity extends BaseActivity {
    /**
     * The views and state below are filled when the card detail loads.
     */
    //  名片类型
    public TextView typeLabel;  // 类型标签
    /**
     * Label next to the organisation field; the mode switches and loadCardDetail set it to the
     * government, enterprise or unit name caption.
     */
    public TextView nameLabel;
    /**
     * Personal name input (firm_name_value). saveCard and previewCard stop with headerText shown
     * when it is empty, and the detail response fills it from the card's user name.
     */
    public EditText edtFirmName;
    /**
     * Add icon beside the organisation name; it is visible only for government and enterprise
     * layouts, where the name comes from a search screen instead of typing.
     */
    public ImageView addIcon;
    /**
     * Tag adapter over industryList (module 6), created in initViews3; it must be notified after
     * industryList changes because it reads the list in place.
     */
    public TagAdapter industryAdapter;
    public TagAdapter fieldAdapter;
    public TagAdapter articleAdapter;
    /**
     * Tag adapter over honorList (module 9, 产品与服务) despite its name; it is notified with
     * notifyDataChanged like the other tag adapters.
     */
    public TagAdapter footerHolder;
    /**
     * Image strip adapter over imageList, the honor and qualification pictures of module 13.
     */
    public ImageListAdapter honorAdapter;
    public ProductListAdapter productAdapter;
    /**
     * Image strip adapter over picList, the related pictures of module 5. Deleting an item here
     * rebuilds picJson with fresh indexes.
     */
    public ImageListAdapter picAdapter;
    /**
     * Image strip adapter over certificateList, the partner and client logos of module 12.
     * Deleting an item rebuilds customerInfo.
     */
    public ImageListAdapter certificateAdapter;
    /**
     * Request object for the related-dynamics page; loadRelatedDynamics and loadCompanyData each
     * replace it with a new one before sending.
     */
    public RequestDynamicBean requestBean;
    public DynamicAdapter selectedDynamicAdapter;
    /**
     * Card id from the "id" extra. It keys the detail, change-tag and sync-time requests, and it
     * is copied into every module bean that saveCard and previewCard build.
     */
    public String cardId;//电子名片档案id
    /**
     * Pending company change tags. loadCardDetail stores them only when it counts at least one
     * pending item, result 1003 removes the accepted items from them, and a type 2 save sends them
     * as JSON.
     */
    public ArrayList<ChangeTagBean.DataBean> changeTags;
    public ImageListAdapter imageAdapter;
    /**
     * Assigned in onCreate before super.onCreate. Most card sections are reached through it, while
     * the top form fields are looked up by id in initViews3.
     */
    public EditCardBinding binding;
    /**
     * Holds the card type picker built by showCardTypeDialog, not a loading indicator. It stays
     * null until the type label is first tapped and is then shown again on later taps.
     */
    public Dialog loadingDialog;
    /**
     * Camera output file, rebuilt in result 1 from cardId2; pickAndUploadImage uploads this file
     * when compressing imageFile fails.
     */
    public File photoFile;
    /**
     * Adapter over moduleList, the custom modules; its item count decides whether the
     * add-custom-module row stays visible (hidden from 20 items).
     */
    public DefinedAdapter moduleAdapter;
    /**
     * Crop target. Both the camera and the album path write the cropped picture here, and
     * pickAndUploadImage compresses it before upload.
     */
    public File imageFile;
    /**
     * 1 while the card is public and 0 once it is private. It is set from the detail's ifOpened
     * value, cleared by showPrivacyDialog and sent to updateVcard.
     */
    public int cardType;
    /**
     * Back arrow (top_return); tapping it finishes the screen without saving.
     */
    public ImageView avatarView;
    public int editMode;
    /**
     * Never looked up in initViews3; containerView is the top layout that gets the status bar
     * spacing.
     */
    public ViewGroup contentLayout;
    public String provinceCode;
    /**
     * Looked up with the same id as binding.cardLook, the preview button.
     */
    public Button saveButton;
    /**
     * Holds the organisation name from the loaded detail, not a code. saveCard compares the
     * current organisation text against it to mark the name as changed or unchanged.
     */
    public String cityCode;
    /**
     * Avatar picker trigger (update_img); tapping it opens the camera or album bottom sheet.
     */
    public ImageView avatarImage;
    /**
     * Region code for the regiobase request in loadCompanyData. It comes from the government
     * search (result 203) or from the company-code lookup, and clearForm empties it.
     */
    public String areaCode;
    /**
     * Enterprise id. It comes from the detail's orgId for type 2 cards, from the firm search
     * (result 202) or from the company-code lookup. clearForm does not reset it, so it survives a
     * type switch.
     */
    public String companyId;//公司id
    /**
     * Holds the region overview fields for type 1 cards. It is created lazily in previewCard if it
     * is still null.
     */
    public RegiobaseBean.DataBean regionData;  // 区域数据
    public EditText phoneEdit;
    public String provinceName;
    /**
     * Optional email input; an empty value passes isValidEmail, any other text must match the
     * platform email pattern.
     */
    public EditText emailEdit;    // 邮箱输入框
    public String cityName;
    /**
     * Looked up nowhere in initViews3; the post field used by saving is addressInput2.
     */
    public EditText positionEdit;
    public String areaName;
    /**
     * Address input (firm_add_values); loadCompanyDetails overwrites it with the company's
     * registered address and loadCompanyData with the region's full name.
     */
    public EditText addressEdit;
    /**
     * Free-text unit name input, visible only for the "other" card type. Losing focus runs a
     * lookup that may offer to switch the card to government or enterprise.
     */
    public EditText companyCodeInput;
    /**
     * Dept input (firm_people_value). loadCardDetail fills it from the card's dept, and saveCard
     * sends its text as the mobilePhone argument of updateVcard.
     */
    public EditText contactEdit;

    /**
     * Phone format error label, shown when the phone text fails isValidPhone.
     */
    public TextView addressLabel;//电话地址

    /**
     * Email format error label, shown when the email text fails isValidEmail.
     */
    public TextView addressLabel2;  //邮箱地址
    /**
     * Name-required error label; saving and previewing scroll to the top when they show it.
     */
    public TextView headerText;  //姓名  空
    /**
     * Phone-required error label, shown when the phone input is empty.
     */
    public TextView companyErrorText;  //电话  空
    //公司名称文本
    public TextView companyNameText;  // 企业名称显示文本
    /**
     * Row that opens the firm or government search depending on vcardType.
     */
    public ConstraintLayout companySearchLayout;
    /**
     * Looked up with the same id as companyNameText, so loadCompanyData's
     * countView.setText(cardTypeName) writes into the organisation name view.
     */
    public TextView countView;
    /**
     * Avatar link, taken from the detail response or from the last upload; it is sent unchanged to
     * updateVcard and put into the preview bean.
     */
    public String avatar;//头像
    public final String imageType;
    public String imagePath;
    public final int maxCount;
    /**
     * Backs industryAdapter. Module 6's industryLayout string is rebuilt from these names whenever
     * an editor result changes the list.
     */
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList;//主营行业
    /**
     * Backs fieldAdapter; module 8's fieldText is the quoted JSON-style list of these strings.
     */
    public ArrayList<String> dutyList;//技术领域
    /**
     * Backs articleAdapter; module 7's qualificationList is built from these strings.
     */
    public ArrayList<String> keyList;//经营资质
    /**
     * Backs footerHolder; module 9's module9Content is built from these strings.
     */
    public ArrayList<String> honorList;//服务与产品
    /**
     * Partner and client image URLs behind certificateAdapter; module 12's customerInfo is built
     * from them.
     */
    public ArrayList<String> certificateList;
    /**
     * Product entries behind attachAdapter; module 11's beanJson is built from them, while the
     * adapter may be handed only the first two.
     */
    public ArrayList<EditBean> editBeanList;
    /**
     * Honor image URLs behind honorAdapter; they form the attach list inside module 13's
     * honorContentJson.
     */
    public ArrayList<String> imageList;
    /**
     * Full related-dynamics list; dynamicDisplayList holds its first five, so display positions
     * equal positions here.
     */
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList;
    /**
     * At most the first five entries of recordList; dynamicAdapter reads it in place.
     */
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicDisplayList;
    /**
     * Custom modules with codes from 51 up. saveCard and previewCard append them to the standard
     * modules; moduleAdapter shows them, and 20 or more hide the add row.
     */
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    /**
     * Grows on every save attempt by all values of moduleIdMap. It is never cleared in this class.
     */
    // 成员变量，用于存储已删除的 moduleId
    public ArrayList<String> deletedModuleIdList;//删除的模块id
    /**
     * Related picture URLs behind picAdapter; module 5's picJson pairs each URL with its index.
     */
    public ArrayList<String> picList;
    /**
     * Video URLs behind addressAdapter; module 4's attachJson pairs each URL with its index.
     */
    public ArrayList<String> attachList;

    /**
     * Maps a module code, written as a string such as "14", to the id of that module.
     */
    // 成员变量，用于存储模块编号和 ID 的关联
    public HashMap<String, String> moduleIdMap;//模块id
    public String qualificationJson;
    public String industryLayoutJson;
    public String businessScope;//业务范围
    public String companyInfo;//公司信息
    /**
     * Module 12 content: a JSON list of partner content beans (file name, URL, shared timestamp
     * uid).
     */
    public String customerInfo;
    /**
     * Module 13 content: one JSON object holding the honor text and its attachments;
     * loadCardDetail treats "[]" and "{}" as empty.
     */
    public String honorContentJson;//荣誉
    /**
     * Module 14 content: JSON of the user's own dynamics (records with isSys 2);
     * loadRelatedDynamics also sends it with the dynamics request.
     */
    public String customDynamicsJson;
    /**
     * Module 17 content, copied from the detail and sent back unchanged; the quotes themselves
     * come from loadStockQuotes.
     */
    public String stockInfo;//股票行情
    public String fieldText;//技术领域
    /**
     * Module 3 content: the region overview as JSON, rebuilt from regionData before a type 1 save
     * or preview.
     */
    public String industryText;
    /**
     * Module 1 content: the part-time positions text, with runs of blank lines collapsed by result
     * 100.
     */
    public String clientText;
    /**
     * Module 9 content: the product and service tags as a quoted list.
     */
    public String module9Content;//模块9
    //精品展示附件
    public String attachJson;//宣传片
    public String picJson;//事迹风采图
    /**
     * Module 16 content: a JSON array of removed system dynamic ids. It starts as "[]", is
     * replaced by result 112, and loadRelatedDynamics parses it into the request.
     */
    public String deletedDynamic;
    /**
     * Module 11 content: the product list as JSON.
     */
    public String beanJson;
    /**
     * Display flag of module 17 (stock). It also gates the chart in loadStockQuotes, which reveals
     * the chart only while the flag is 1.
     */
    public int contactEyeState;
    /**
     * Display flag of module 3 (区域概况), toggled by govEye.
     */
    public int addressEyeState;
    public int emailEyeState;
    public int phoneEyeState;
    /**
     * Display flag saved with module 9 (产品与服务), toggled by ivMemberEye.
     */
    public int clientEyeState;
    /**
     * Sent as the display flag of module 11 (产品列表) in saveCard and previewCard, and toggled by
     * businessEye.
     */
    public int businessScopeDisplay;//业务范围
    /**
     * Display flag of module 2 (公司信息). Toggling it through companyEye also toggles five
     * sub-sections so that they match it.
     */
    public int companyInfoDisplay;//公司信息是否展示
    /**
     * Display flag saved with module 10 (业务范围), toggled by ivBusinessScopeEye.
     */
    public int honorEyeState;
    public int certificateEyeState;
    public int customerEyeState;
    public int productEyeState;
    public int dynamicEyeState;
    public int pictureEyeState;
    public int attachEyeState;
    // Visibility flags of the card sections: 1 = shown, 0 = hidden
    public int concurrentJobDisplay;//兼职展示
    public int industryEyeState;
    public int qualificationEyeState;
    public int pageSize;
    /**
     * Holds the detail's isCustomizeGov value (set in loadCardDetail), not a page index.
     */
    public int pageNumber;
    /**
     * Number of pending company change items: the sum of content list sizes over the change tags.
     * For example, tags with 3 and 1 items give 4, shown as "您所在的企业有4条更新", and the count is passed
     * on as changeNum.
     */
    public int updateCount;
    public int uploadCount;
    /**
     * Display flags of modules 14, 4 and 5 respectively, despite their names; saveCard and
     * previewCard pass them as those modules' ifDisplay.
     */
    public int dynamicModuleId, honorModuleId, customerModuleId;
    /**
     * Card type that drives previewCard. 2 and 1 each build their own module set, and any other
     * value falls to the default branch.
     */
    public int vcardType;
    /** The card's own type, from the intent; picking it again in the type dialog reads the card again. */
    public int originalVcardType;
    public EditText addressInput2; //职务
    /**
     * Camera photo file name, a timestamp plus ".jpg", set by openCamera and read back in result 1
     * to find the photo.
     */
    public String cardId2;
    public String cardRemark;
    /**
     * Module 7 content: the qualification tags as a quoted list.
     */
    public String qualificationList;
    /**
     * Module 6 content. The constructor does not initialise it, so it stays null until clearForm,
     * module 6 of the detail or an editor result sets it.
     */
    public String industryLayout;//产业布局
    /**
     * audioIndex, fileIndex, linkIndex, clientEyeState, honorEyeState, businessScopeDisplay,
     * certificateCount, countIndex, dynamicModuleId, contactEyeState, addressEyeState, honorModuleId and
     * customerModuleId are all used in setListeners only as 1/0 visibility flags, whatever their
     * names suggest.
     */
    public int audioIndex, businessMode;
    public String cardType2;
    /**
     * Required phone. saveCard and previewCard stop when it is empty or fails isValidPhone; the
     * listeners reach it through getMobilePhoneEdit.
     */
    public EditText addressInput;  //联系电话

    /**
     * Video list adapter over attachList; tapping a video opens VideoActivity with the whole list.
     */
    public VideoListAdapter addressAdapter;
    /**
     * publicCheckState holds the public check box (0 or 1) that ivCheck toggles. cardStatus
     * mirrors the detail's ifOpened value, 1 meaning public, and it is sent to updateVcard.
     */
    public int countIndex, publicCheckState, cardStatus;
    /**
     * Product list adapter, created over editBeanList; results 102 and module 11 may hand it a
     * two-item sublist instead.
     */
    public ProductListAdapter attachAdapter;
    /**
     * Related dynamics adapter over dynamicDisplayList.
     */
    public DynamicAdapter dynamicAdapter;

    public ArrayList<EditBean> editList;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryLayoutList;

    public int selectedIndex;

    public int currentIndex;
    public ImageView iconView;
    public TagAdapter tagAdapter;
    public TagAdapter labelAdapter;
    public String deptName;//部门
    public String companyText;//档案名片手机号
    public String cardTypeName;
    public ArrayList<EditBean> editBeans;
    public HashMap<String, String> shengLvMap;
    public String summaryText;
    public int fileIndex;
    public int linkIndex;
    public int certificateCount;
    public TagAdapter viewHelper;
    public VideoListAdapter videoAdapter;
    public String attachJson2;
    public String picJson1;
    /**
     * Highest custom module code in use, starting at 50. loadCardDetail raises it to the largest
     * code of 50 or more that it meets, and each new custom module takes the next value, for
     * example 50, then 51, then 52.
     */
    public int displayCount = 50;
    public int linkIndex1;
    public int linkIndex2;
    /**
     * Never assigned in this class, so module 16 is always sent with display flag 0.
     */
    public int deletedModuleId;//删除
    public int limitCount;
    public TagListAdapter industryTagAdapter;
    public TagListAdapter fieldTagAdapter;
    public EditText userNameInput;
    public String avatarUrl;
    public EditText deptInput;
    public String orgName;
    public EditText postInput;
    public String orgId;
    public EditText phoneInput;
    public EditText emailInput;
    public TextView regionText;
    public TextView scaleText;
    public TextView industryLabel;
    public TextView categoryText;
    public String logTag;
    public int requestCode;
    public ArrayList<String> categoryIds;
    public ArrayList<String> selectedIds;
    public ArrayList<String> nameList;
    public int partListDisplay;
    public int productDisplay;
    public int regionDisplay;

    public String enterpriseId;
    public String companyInfoJson;
    public String qualificationRankJson;
    public String techFieldJson;
    public String productServiceJson;
    public String businessScopeJson;
    public String productListJson;
    public String customerJson;
    public String honorJson;
    public String stockQuoteJson;
    public int industryLayoutDisplay;
    public int qualificationRankDisplay;
    public int techFieldDisplay;
    public int productServiceDisplay;
    public int productListDisplay;
    public int customerDisplay;
    public int honorDisplay;
    public int stockQuoteDisplay;
    public int relatedPictureDisplay;
    public TagAdapter adapter;
    public TagAdapter adapter2;
    public TagAdapter adapter4;
    public TagAdapter adapter3;
    public ViewGroup containerView;
    public int defaultType;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> list;
    public ArrayList<EditBean> productList;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> mList;
    public String promoterContentJson;
    public ImageListAdapter partnerAdapter;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList2;
    public String productText;

    /**
     * The constructor seeds every module string with "" (deletedDynamic with "[]", an empty JSON
     * array) and sets every display flag to 1, so a module the card never saved counts as shown.
     * Custom module numbering starts from displayCount 50.
     */
    public EditCardActivity() {
        imageType = "image";
        imagePath = "";
        maxCount = 100;
        industryList = new ArrayList<>();
        dutyList = new ArrayList<>();
        keyList = new ArrayList<>();
        honorList = new ArrayList<>();
        certificateList = new ArrayList<>();
        editBeanList = new ArrayList<>();
        imageList = new ArrayList<>();
        recordList = new ArrayList<>();
        dynamicDisplayList = new ArrayList<>();
        moduleList = new ArrayList<>();
        deletedModuleIdList = new ArrayList<>();
        picList = new ArrayList<>();
        attachList = new ArrayList<>();
        moduleIdMap = new HashMap<>();
        qualificationJson = "";
        industryLayoutJson = "";
        businessScope = "";
        companyInfo = "";
        customerInfo = "";
        honorContentJson = "";
        customDynamicsJson = "";
        stockInfo = "";
        fieldText = "";
        industryText = "";
        clientText = "";
        module9Content = "";
        attachJson = "";
        picJson = "";
        deletedDynamic = "[]";
        beanJson = "";
        contactEyeState = 1;
        addressEyeState = 1;
        emailEyeState = 1;
        phoneEyeState = 1;
        clientEyeState = 1;
        businessScopeDisplay = 1;
        companyInfoDisplay = 1;
        honorEyeState = 1;
        certificateEyeState = 1;
        customerEyeState = 1;
        productEyeState = 1;
        dynamicEyeState = 1;
        pictureEyeState = 1;
        attachEyeState = 1;
        concurrentJobDisplay = 1;
        industryEyeState = 1;
        qualificationEyeState = 1;
        dynamicModuleId = 1;
        audioIndex = 1;
        fileIndex = 1;
        linkIndex = 1;
        certificateCount = 1;
        countIndex = 1;
        honorModuleId = 1;
        customerModuleId = 1;
        pageSize = 50;
        pageNumber = 1;
        updateCount = 0;
        uploadCount = 0;
    }

    // Static accessors used by the activity's listeners and callbacks.
    public static String setCompanyId(EditCardActivity activity, String companyId) {
        activity.companyId = companyId;
        return companyId;
    }

    public static String setCityName(EditCardActivity activity, String cityName) {
        activity.cityName = cityName;
        return cityName;
    }

    /**
     * The file name comes from getFileName on the same path, so the name and the path in one
     * CardContentDataBean always describe the same file. uid is passed through unchanged as the
     * third argument.
     */
    private CardContentDataBean toProductContent(String uid, String url) {
        return new CardContentDataBean(getFileName(url), url, uid);
    }

    /**
     * Stores its argument in cardTypeName, the government name that loadCompanyData shows,
     * whatever the parameter is called.
     */
    public static String setCardTypeName(EditCardActivity activity, String provinceName) {
        activity.cardTypeName = provinceName;
        return provinceName;
    }

    private CardContentDataBean toCaseContent(String uid, String url) {
        return new CardContentDataBean(getFileName(url), url, uid);
    }

    /**
     * Returns the dept input, firm_people_value, which saveCard reads as mobilePhone.
     */
    public static EditText getContactEdit(EditCardActivity activity) {
        return activity.contactEdit;
    }

    public static String setAreaName(EditCardActivity activity, String areaName) {
        activity.areaName = areaName;
        return areaName;
    }

    /**
     * This is called once per bean in a module list. It takes moduleId out of deletedModuleIdList only
     * when that bean's id matches. ArrayList.remove(Object) drops just the first equal entry and
     * does nothing if there is none. TextUtils.equals treats two nulls as equal, so a null id with
     * a null moduleId removes a null entry.
     */
    private void removeProductModuleId(String moduleId, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), moduleId)) {
            deletedModuleIdList.remove(moduleId);
        }
    }

    public static void callRefreshCardInfo(EditCardActivity activity) {
        activity.refreshCardInfo();
    }

    /**
     * Returns addressInput, the required phone field, not an address view.
     */
    public static EditText getMobilePhoneEdit(EditCardActivity activity) {
        return activity.addressInput;
    }

    private void removePartnerModuleId(String moduleId, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), moduleId) && TextUtils.equals(bean.getId(), moduleId)) {
            deletedModuleIdList.remove(moduleId);
        }
    }

    /**
     * Returns the live map, so callers that put entries change what saveCard later sends and
     * treats as deleted.
     */
    public static HashMap getModuleIdMap(EditCardActivity activity) {
        return activity.moduleIdMap;
    }

    /**
     * Returns the card type picker, which is null until showCardTypeDialog has run once.
     */
    public static Dialog getLoadingDialog(EditCardActivity activity) {
        return activity.loadingDialog;
    }

    public static RegiobaseBean.DataBean getRegionData(EditCardActivity activity) {
        return activity.regionData;
    }

    /**
     * Same match-and-remove step as removeProductModuleId; only the list that the calling forEach
     * walks over differs.
     */
    private void removeHonorModuleId(String moduleId, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), moduleId)) {
            deletedModuleIdList.remove(moduleId);
        }
    }

    public static void callSaveCard(EditCardActivity activity) {
        activity.saveCard();
    }

    /**
     * The type 1 save writes the region inputs into whatever object is stored here, so replacing
     * it drops earlier edits that were not yet saved.
     */
    public static RegiobaseBean.DataBean setRegionData(EditCardActivity activity, RegiobaseBean.DataBean regionData) {
        activity.regionData = regionData;
        return regionData;
    }

    public static boolean checkEmail(EditCardActivity activity, String email) {
        return activity.isValidEmail(email);
    }

    public static ImageListAdapter getImageAdapter(EditCardActivity activity) {
        return activity.imageAdapter;
    }

    private void removePictureModuleId(String moduleId, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), moduleId)) {
            deletedModuleIdList.remove(moduleId);
        }
    }

    public static TextView getHeaderText(EditCardActivity activity) {
        return activity.headerText;
    }

    public static TagAdapter getIndustryAdapter(EditCardActivity activity) {
        return activity.industryAdapter;
    }

    public static EditText getPositionEdit(EditCardActivity activity) {
        return activity.positionEdit;
    }

    public static TagAdapter getArticleAdapter(EditCardActivity activity) {
        return activity.articleAdapter;
    }

    private void removeDynamicModuleId(String moduleId, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), moduleId)) {
            deletedModuleIdList.remove(moduleId);
        }
    }

    public static boolean checkPhone(EditCardActivity activity, String phone) {
        return activity.isValidPhone(phone);
    }

    public static TagAdapter getFieldAdapter(EditCardActivity activity) {
        return activity.fieldAdapter;
    }

    public static TextView getCompanyErrorText(EditCardActivity activity) {
        return activity.companyErrorText;
    }

    public static TagAdapter getFooterHolder(EditCardActivity activity) {
        return activity.footerHolder;
    }

    private void removeCustomModuleId(String moduleId, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), moduleId)) {
            deletedModuleIdList.remove(moduleId);
        }
    }

    public static EditText getFirmNameEdit(EditCardActivity activity) {
        return activity.edtFirmName;
    }

    public static ProductListAdapter getProductAdapter(EditCardActivity activity) {
        return activity.productAdapter;
    }

    public static void callShowRegionMode(EditCardActivity activity) {
        activity.showRegionMode();
    }

    public static ImageListAdapter getHonorAdapter(EditCardActivity activity) {
        return activity.honorAdapter;
    }

    public static String setProvinceCode(EditCardActivity activity, String provinceCode) {
        activity.provinceCode = provinceCode;
        return provinceCode;
    }

    public static EditText getEmailEdit(EditCardActivity activity) {
        return activity.emailEdit;
    }

    /**
     * Builds a partner entry in the same (file name, URL, uid) order as the other content
     * builders, but as a SaveCardpartnerContentBean, the shape module 12 stores.
     */
    private SaveCardpartnerContentBean toPartnerContent(String uid, String url) {
        return new SaveCardpartnerContentBean(getFileName(url), url, uid);
    }

    public static String setCityCode(EditCardActivity activity, String cityCode) {
        activity.cityCode = cityCode;
        return cityCode;
    }

    public static void callLoadDynamicList(EditCardActivity activity) {
        activity.loadDynamicList();
    }

    public static String setAreaCode(EditCardActivity activity, String areaCode) {
        activity.areaCode = areaCode;
        return areaCode;
    }

    public static DynamicAdapter getSelectedDynamicAdapter(EditCardActivity activity) {
        return activity.selectedDynamicAdapter;
    }

    /**
     * A null or empty image list still produces a bean with the title and an empty list, never a
     * null list. Otherwise each image path becomes one content entry, kept in the same order, and
     * each entry carries uid. For example, two paths give a list of two entries.
     */
    private SaveCardProductContentBean toProductBean(String uid, EditBean bean) {
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            List list = bean.getImgList().stream().map(url -> toProductContent(uid, url)).collect(Collectors.toList());
            return new SaveCardProductContentBean(bean.getTitle(), list);
        }
        return new SaveCardProductContentBean(bean.getTitle(), new ArrayList<>());
    }

    /**
     * Returns cardType, the public (1) or private (0) value, not vcardType.
     */
    public static int getCardType(EditCardActivity activity) {
        return activity.cardType;
    }

    public static void callUpdateDynamicView(EditCardActivity activity) {
        activity.updateDynamicView();
    }

    public static void callShowAreaPicker(EditCardActivity activity) {
        activity.showAreaPicker();
    }

    /**
     * Returns the live display list that dynamicAdapter reads; callers clear and refill it and
     * then notify the adapter.
     */
    public static ArrayList getDynamicDisplayList(EditCardActivity activity) {
        return activity.dynamicDisplayList;
    }

    /**
     * Same construction as toProductBean, with entries from toCaseContent; result 102 reaches it
     * through buildProductItem while result 105 uses toProductBean.
     */
    private SaveCardProductContentBean toCaseBean(String uid, EditBean bean) {
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            List list = bean.getImgList().stream().map(url -> toCaseContent(uid, url)).collect(Collectors.toList());
            return new SaveCardProductContentBean(bean.getTitle(), list);
        }
        return new SaveCardProductContentBean(bean.getTitle(), new ArrayList<>());
    }

    public static String getAvatar(EditCardActivity activity) {
        return activity.avatar;
    }

    public static DynamicAdapter getDynamicAdapter(EditCardActivity activity) {
        return activity.dynamicAdapter;
    }

    public static String setAvatar(EditCardActivity activity, String avatar) {
        activity.avatar = avatar;
        return avatar;
    }

    public static TextView getCountView(EditCardActivity activity) {
        return activity.countView;
    }

    public static void callShowEnterpriseMode(EditCardActivity activity) {
        activity.showEnterpriseMode();
    }

    public static String callNormalizeText(EditCardActivity activity, String text) {
        return activity.normalizeText(text);
    }

    /**
     * Builds one honor attachment from a URL; result 104 reaches it through buildCardEntry.
     */
    private CardContentDataBean toContentData(String uid, String url) {
        return new CardContentDataBean(getFileName(url), url, uid);
    }

    public static void callShowModuleDialog(EditCardActivity activity) {
        activity.showModuleDialog();
    }

    public static void callApplyOptionLists(EditCardActivity activity, List list) {
        activity.applyOptionLists(list);
    }

    public static DefinedAdapter getModuleAdapter(EditCardActivity activity) {
        return activity.moduleAdapter;
    }

    /**
     * vcardType is the card type that the layout and every save and preview branch switch on: 1
     * government, 2 enterprise, any other value the unit type.
     */
    public static int getVcardType(EditCardActivity activity) {
        return activity.vcardType;
    }

    public static ArrayList getPicList(EditCardActivity activity) {
        return activity.picList;
    }

    public static void callCheckInput(EditCardActivity activity) {
        activity.checkInput();
    }

    public static ArrayList getRecordList(EditCardActivity activity) {
        return activity.recordList;
    }

    public static EditText getCompanyCodeInput(EditCardActivity activity) {
        return activity.companyCodeInput;
    }

    public static ArrayList getCertificateList(EditCardActivity activity) {
        return activity.certificateList;
    }

    public static void callShowUnitMode(EditCardActivity activity) {
        activity.showUnitMode();
    }

    public static String callGetFileName(EditCardActivity activity, String path) {
        return activity.getFileName(path);
    }

    /**
     * May hold a photo from an earlier camera capture, or null if the camera was never used on
     * this screen.
     */
    public static File getPhotoFile(EditCardActivity activity) {
        return activity.photoFile;
    }

    /**
     * Null until onCreate has inflated the layout.
     */
    public static EditCardBinding getBinding(EditCardActivity activity) {
        return activity.binding;
    }

    public static TextView getAddressLabel(EditCardActivity activity) {
        return activity.addressLabel;
    }

    public static void callUploadImage(EditCardActivity activity) {
        activity.uploadImage();
    }

    public static TextView getAddressLabel2(EditCardActivity activity) {
        return activity.addressLabel2;
    }

    public static ArrayList getImageList(EditCardActivity activity) {
        return activity.imageList;
    }

    public static ImageListAdapter getPicAdapter(EditCardActivity activity) {
        return activity.picAdapter;
    }

    /**
     * Set once from the intent and never changed on this screen.
     */
    public static String getCardId(EditCardActivity activity) {
        return activity.cardId;
    }

    public static ArrayList getChangeTags(EditCardActivity activity) {
        return activity.changeTags;
    }

    /**
     * Stores the list itself; result 1003 later removes accepted items from the stored list.
     */
    public static ArrayList setChangeTags(EditCardActivity activity, ArrayList changeTags) {
        activity.changeTags = changeTags;
        return changeTags;
    }

    public static TextView getCompanyNameText(EditCardActivity activity) {
        return activity.companyNameText;
    }

    /**
     * Returns the isCustomizeGov value that loadCardDetail stored, not a page number.
     */
    public static int getPageNumber(EditCardActivity activity) {
        return activity.pageNumber;
    }

    public static int setPageNumber(EditCardActivity activity, int pageNumber) {
        activity.pageNumber = pageNumber;
        return pageNumber;
    }

    private void closePage() {
        finish();
    }

    public static void callShowIndustryPicker(EditCardActivity activity) {
        activity.showIndustryPicker();
    }

    public static ArrayList getAttachList(EditCardActivity activity) {
        return activity.attachList;
    }

    /**
     * Each element is cast to VcardModuleDTOListBean when the lambda runs, so a list holding any
     * other type throws ClassCastException. For each element whose id equals moduleId, one occurrence of
     * moduleId leaves deletedModuleIdList. For example, two matching beans remove up to two copies. An
     * empty list changes nothing.
     */
    private void removePictureModuleIds(ArrayList list, String moduleId) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removePictureModuleId(moduleId, bean));
    }

    private void removeProductModuleIds(ArrayList list, String moduleId) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeProductModuleId(moduleId, bean));
    }

    public static ArrayList getEditBeanList(EditCardActivity activity) {
        return activity.editBeanList;
    }

    private void removePartnerModuleIds(ArrayList list, String moduleId) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removePartnerModuleId(moduleId, bean));
    }

    public static void callLoadCompanyInfo(EditCardActivity activity) {
        activity.loadCompanyInfo();
    }

    private void removeDynamicModuleIds(ArrayList list, String moduleId) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeDynamicModuleId(moduleId, bean));
    }

    public static ArrayList getKeyList(EditCardActivity activity) {
        return activity.keyList;
    }

    private void removeHonorModuleIds(ArrayList list, String moduleId) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeHonorModuleId(moduleId, bean));
    }

    public static ArrayList getDutyList(EditCardActivity activity) {
        return activity.dutyList;
    }

    public static ArrayList getHonorList(EditCardActivity activity) {
        return activity.honorList;
    }

    private void removeCustomModuleIds(ArrayList list, String moduleId) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeCustomModuleId(moduleId, bean));
    }

    /**
     * Only stores the count; the banner text is set separately by the caller.
     */
    public static int setUpdateCount(EditCardActivity activity, int updateCount) {
        activity.updateCount = updateCount;
        return updateCount;
    }

    public static String getCompanyId(EditCardActivity activity) {
        return activity.companyId;
    }

    // The same accessors under the names the listeners and callbacks below use.
    public static void callLoadStockQuotes(EditCardActivity activity) {
        activity.loadStockQuotes();
    }

    public static void callLoadRelatedDynamics(EditCardActivity activity) {
        activity.loadRelatedDynamics();
    }

    public static VideoListAdapter getAddressAdapter(EditCardActivity activity) {
        return activity.addressAdapter;
    }

    /**
     * Returns industryList, the list behind the industry tags, despite the accessor's name.
     */
    public static ArrayList getCompanyInfoList(EditCardActivity activity) {
        return activity.industryList;
    }

    public static ProductListAdapter getAttachAdapter(EditCardActivity activity) {
        return activity.attachAdapter;
    }

    /**
     * Returns addressEdit, the address input.
     */
    public static EditText getRegAddressEdit(EditCardActivity activity) {
        return activity.addressEdit;
    }

    /**
     * Returns addressInput2, the post input that saveCard sends as deptName.
     */
    public static EditText getJobTitleEdit(EditCardActivity activity) {
        return activity.addressInput2;
    }

    public static ImageListAdapter getCertificateAdapter(EditCardActivity activity) {
        return activity.certificateAdapter;
    }

    /**
     * 1 means public; the tvCut listener and loadCardDetail read this value to choose between the
     * public and private paths.
     */
    public static int getCardStatus(EditCardActivity activity) {
        return activity.cardStatus;
    }

    public static void callOpenCamera(EditCardActivity activity) {
        activity.openCamera();
    }

    public static void callLoadCompanyData(EditCardActivity activity) {
        activity.loadCompanyData();
    }

    public static void callLoadCompanyDetails(EditCardActivity activity) {
        activity.loadCompanyDetails();
    }

    public static void callShowCardTypeDialog(EditCardActivity activity) {
        activity.showCardTypeDialog();
    }

    public static void callPreviewCard(EditCardActivity activity) {
        activity.previewCard();
    }

    public static void callShowPrivacyDialog(EditCardActivity activity) {
        activity.showPrivacyDialog();
    }

    public static void callLoadCardDetail(EditCardActivity activity) {
        activity.loadCardDetail();
    }

    /**
     * 0 or 1 after ivCheck taps; the tvCut public path sets it to 1.
     */
    public static int getPublicCheckState(EditCardActivity activity) {
        return activity.publicCheckState;
    }

    public static String setDeptName(EditCardActivity activity, String deptName) {
        activity.deptName = deptName;
        return deptName;
    }

    public static String setCompanyText(EditCardActivity activity, String companyText) {
        activity.companyText = companyText;
        return companyText;
    }

    public static int setCardStatus(EditCardActivity activity, int cardStatus) {
        activity.cardStatus = cardStatus;
        return cardStatus;
    }

    // The methods the accessors above reach under their other names.
    private void refreshCardInfo() {
        loadCardDetail();
    }

    private void loadDynamicList() {
        loadRelatedDynamics();
    }

    private void updateDynamicView() {
        loadStockQuotes();
    }

    private void showAreaPicker() {
        loadCompanyData();
    }

    private String normalizeText(String text) {
        return toJsonArray(text);
    }

    private void showModuleDialog() {
        showCardTypeDialog();
    }

    private void applyOptionLists(List list) {
        updateLineChart(list);
    }

    private void checkInput() {
        previewCard();
    }

    /**
     * Returns toUploadPath(path), the part of the URL from "upload/" on. The content beans use it
     * as the file name, and a URL without "upload/" gives "".
     */
    private String getFileName(String path) {
        return toUploadPath(path);
    }

    private void uploadImage() {
        openCamera();
    }

    private void showIndustryPicker() {
        showPrivacyDialog();
    }

    private void loadCompanyInfo() {
        loadCompanyDetails();
    }

    /**
     * Reached from showRegionMode and showUnitMode; it runs clearForm, which empties all module
     * content.
     */
    private void clearCompanyInfo() {
        clearForm();
    }

    private void closeActivity() {
        closePage();
    }

    /**
     * Runs loadCompanyData after result 203 has set cityName, areaCode and cardTypeName.
     */
    private void loadGovDetails() {
        loadCompanyData();
    }

    /**
     * Honor image entry for result 104; the uid is the timestamp shared by one result.
     */
    private CardContentDataBean buildCardEntry(String uid, String url) {
        return toContentData(uid, url);
    }

    private SaveCardpartnerContentBean buildPartnerContent(String uid, String url) {
        return toPartnerContent(uid, url);
    }

    /**
     * Product bean for result 105, built by toProductBean.
     */
    private SaveCardProductContentBean buildProductContent(String uid, EditBean bean) {
        return toProductBean(uid, bean);
    }

    /**
     * Product bean for result 102, built by toCaseBean.
     */
    private SaveCardProductContentBean buildProductItem(String uid, EditBean bean) {
        return toCaseBean(uid, bean);
    }

    /**
     * All six removeEntriesById* methods run the same match-and-remove over a module list; the
     * suffixes and the remove* names they call do not change the behaviour.
     */
    private void removeEntriesById(ArrayList list, String moduleId) {
        removeDynamicModuleIds(list, moduleId);
    }

    private void removeEntriesByIdFirst(ArrayList list, String moduleId) {
        removePictureModuleIds(list, moduleId);
    }

    private void removeEntriesByIdChecked(ArrayList list, String moduleId) {
        removePartnerModuleIds(list, moduleId);
    }

    private void removeEntriesByIdOnce(ArrayList list, String moduleId) {
        removeProductModuleIds(list, moduleId);
    }

    private void removeEntriesByIdAll(ArrayList list, String moduleId) {
        removeHonorModuleIds(list, moduleId);
    }

    private void removeEntriesByIdEvery(ArrayList list, String moduleId) {
        removeCustomModuleIds(list, moduleId);
    }

    // Switches the form to the local government card type.
    public final void showRegionMode() {
        // The organisation name becomes a tappable grey placeholder (the search opens from
        // companySearchLayout) and edtFirmName is hidden, with the label texts set to the
        // government captions.
        companyNameText.setVisibility(View.VISIBLE);
        edtFirmName.setVisibility(View.GONE);
        addIcon.setVisibility(View.VISIBLE);
        typeLabel.setText("\u5730\u65b9\u653f\u5e9c");
        typeLabel.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
        nameLabel.setText("\u5730\u65b9\u653f\u5e9c");
        companyNameText.setText("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0");
        companyNameText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.color_edit_hint));
        // vcardType becomes 1 here, before clearCompanyInfo runs. showUnitMode sets its type only
        // after clearing, so the two modes do not clear in the same state.
        vcardType = 1;
        // The government block replaces the enterprise block before the form is cleared, so
        // clearForm refreshes adapters whose sections are already laid out for type 1.
        binding.governmentLayout.setVisibility(View.VISIBLE);
        binding.enterpriseLayout.setVisibility(View.GONE);
        // clearForm empties every module string and list and sets cityName, areaCode and
        // cardTypeName to "", so a government has to be searched again after switching.
        clearCompanyInfo();
        // The scope and info layouts stay visible for government cards; showUnitMode hides both.
        binding.businessSection.scopeLayout.setVisibility(View.VISIBLE);
        binding.companySection.infoLayout.setVisibility(View.VISIBLE);
    }

    // Switches the form to the central agency / association / individual / other card type.
    public final void showUnitMode() {
        // The unit type takes its name from the typed edtFirmName and has no search icon, unlike
        // the government and enterprise modes.
        companyNameText.setVisibility(View.GONE);
        edtFirmName.setVisibility(View.VISIBLE);
        addIcon.setVisibility(View.GONE);
        typeLabel.setText("\u4e2d\u592e\u56fd\u5bb6\u673a\u5173/\u673a\u6784/\u534f\u4f1a/\u4e2a\u4eba/\u5176\u4ed6");
        typeLabel.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
        nameLabel.setText("\u5355\u4f4d\u540d\u79f0");
        companyNameText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.color_edit_hint));
        // clearForm runs while vcardType still holds the previous type; showRegionMode sets its
        // type first.
        clearCompanyInfo();
        binding.governmentLayout.setVisibility(View.GONE);
        binding.enterpriseLayout.setVisibility(View.GONE);
        // Hiding the info and scope layouts leaves only module 1 and the custom modules visible,
        // which matches the modules that saveCard sends for this type.
        binding.companySection.infoLayout.setVisibility(View.GONE);
        binding.businessSection.scopeLayout.setVisibility(View.GONE);
        // vcardType is assigned last, after clearCompanyInfo and all the layout changes.
        vcardType = 3;
    }

    /**
     * Shows or hides the company and part-time blocks depending on whether companyId is empty,
     * starts the dynamics and stock requests, then asks for the company by companyId. The answer
     * fills the company block, the four tag lists and the module strings 2, 6, 7, 8, 9 and 10.
     */
    public final void loadCompanyDetails() {
        if (TextUtils.isEmpty(companyId)) {//公司信息ID为空 不显示

            // With no companyId, both blocks are hidden, and the requests below still run with the
            // empty id.
            if (binding.clCompany.getVisibility() == View.VISIBLE) {
                binding.clCompany.setVisibility(View.GONE);
            }
            if (binding.clPartTime.getVisibility() == View.VISIBLE) {
                binding.clPartTime.setVisibility(View.GONE);
            }
        } else {
            // Every header view of the company block is made visible before the answer arrives, so
            // the block shows its previous content until the answer replaces it.
            binding.clCompany.setVisibility(View.VISIBLE);
            binding.clPartTime.setVisibility(View.VISIBLE);
            binding.includedCompany.logoImage.setVisibility(View.VISIBLE);
            binding.includedCompany.nameText.setVisibility(View.VISIBLE);
            binding.includedCompany.statusText.setVisibility(View.VISIBLE);
            binding.includedCompany.scaleText.setVisibility(View.VISIBLE);
            binding.includedCompany.legalInfoText.setVisibility(View.VISIBLE);
            binding.includedCompany.typeText.setVisibility(View.VISIBLE);

            if (binding.includedCompany.logoGroup.getVisibility() == View.GONE) {
                binding.includedCompany.logoGroup.setVisibility(View.VISIBLE);
            }
        }
        // These two requests and the company request below run independently, and their answers
        // can arrive in any order.
        loadRelatedDynamics();
        loadStockQuotes();
        // Error and failure answers only show a toast, so the form keeps what it had before the
        // request.
        HttpGetMessage.getInstance().getCompanyInfoByCompanyIds(companyId, new ModelCallback<CompanyInfoByCompanyIdsBean>() {
            @Override
            public void onSuccess(CompanyInfoByCompanyIdsBean companyInfoByCompanyIdsBean) {

                // An answer without data hides both blocks only if clCompany was visible, and it
                // leaves every module string as it was.
                if (companyInfoByCompanyIdsBean.getData() == null) {
                    if (binding.clCompany.getVisibility() == View.VISIBLE) {
                        binding.clCompany.setVisibility(View.GONE);
                        binding.clPartTime.setVisibility(View.GONE);
                    }
                    // 没有公司数据时不再继续填充
                    return;
                } else {
                    // A successful answer re-shows blocks that an earlier empty answer had hidden.
                    if (binding.clCompany.getVisibility() == View.GONE) {
                        binding.clCompany.setVisibility(View.VISIBLE);
                    }
                    if (binding.clPartTime.getVisibility() == View.GONE) {
                        binding.clPartTime.setVisibility(View.VISIBLE);
                    }
                }
                // The company name replaces the placeholder and turns black, which also clears the
                // placeholder check in saveCard for enterprise cards.
                getCompanyNameText(EditCardActivity.this).setText(companyInfoByCompanyIdsBean.getData().getCompanyName());
                getCompanyNameText(EditCardActivity.this).setTextColor(getResources().getColor(R.color.black));

                // The registered address overwrites whatever the user typed in the address field.
                getRegAddressEdit(EditCardActivity.this).setText(companyInfoByCompanyIdsBean.getData().getRegAddr());
                binding.erroCompany.setVisibility(View.GONE);
                getCompanyNameText(EditCardActivity.this).getText().toString().trim();
                getFirmNameEdit(EditCardActivity.this).getText().toString().trim();
                getMobilePhoneEdit(EditCardActivity.this).getText().toString().trim();

                // Module 2 stores the whole company DataBean as fastjson JSON; loadCardDetail
                // reads it back with Gson into the same class.
                companyInfo = JSON.toJSONString(companyInfoByCompanyIdsBean.getData());
                binding.includedCompany.nameText.setText(companyInfoByCompanyIdsBean.getData().getCompanyName());
                binding.includedCompany.scaleText.setText(companyInfoByCompanyIdsBean.getData().getCompanyScaleTag());

                binding.includedCompany.statusText.setText(companyInfoByCompanyIdsBean.getData().getRegStatusName());
                // An empty status hides the status view. When a status exists it is only forced
                // visible while companyInfoDisplay is 0; otherwise it keeps the visibility set at
                // the top of the method.
                if (TextUtils.isEmpty(companyInfoByCompanyIdsBean.getData().getRegStatusName())) { // 状态为空 隐藏
                    binding.includedCompany.statusText.setVisibility(View.GONE);
                } else {// 不为空 判断隐藏还是显示
                    if (companyInfoDisplay == 0) {
                        binding.includedCompany.statusText.setVisibility(View.VISIBLE);
                    }
                }

                binding.includedCompany.typeText.setText(companyInfoByCompanyIdsBean.getData().getCompanyTypeTag());
                // The legal line joins legal person, registered capital and founding date with " |
                // ", so a missing value shows as "null" in its slot.
                binding.includedCompany.legalInfoText.setText(companyInfoByCompanyIdsBean.getData().getLegalEntityName() + " | " + companyInfoByCompanyIdsBean.getData().getRegCapital() + " | " + companyInfoByCompanyIdsBean.getData().getEsDt());
                // 使用Glide库加载图片，将图片加载到binding.logoImage中
                Glide.with(EditCardActivity.this)
                        .load(companyInfoByCompanyIdsBean.getData().getLogoPath())// 图片地址
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {// 图片加载失败时的处理逻辑
                                // On a failed logo load the placeholder text view replaces the
                                // image, and the image stays INVISIBLE so that the layout keeps
                                // its space.
                                binding.includedCompany.placeholderLayout.setVisibility(View.VISIBLE);
                                binding.includedCompany.logoImage.setVisibility(View.INVISIBLE);
                                // The condition tests an empty literal, so it is always true and
                                // the first branch runs. A name shorter than 4 characters is shown
                                // whole; a 6-character name shows its first 4.
                                if (TextUtils.isEmpty("")) {
                                    // 加载失败时，取companyName的前4个字符显示
                                    String companyName = companyInfoByCompanyIdsBean.getData().getCompanyName();
                                    if (companyName.length() < 4) {
                                        binding.includedCompany.logoText.setText(companyName);
                                    } else {
                                        binding.includedCompany.logoText.setText(companyName.substring(0, 4));
                                    }
                                } else {
                                    binding.includedCompany.logoText.setText(""); // 清空文本
                                }
                                // Returning false lets Glide carry on with its normal failure
                                // handling after this listener has run.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {// 在图片加载成功时的处理逻辑
                                return false;
                            }
                        })
                        .into(binding.includedCompany.logoImage);
                List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industrLayoutList = companyInfoByCompanyIdsBean.getData().getIndustrLayoutList();
                // industryList is cleared even when the answer has no layout list, so a company
                // without one shows no industry tags.
                getCompanyInfoList(EditCardActivity.this).clear();// 先清除因为会展示
                if (industrLayoutList != null) {
                    // Joins the names with a comma after every name but the last and appends that
                    // to the current industryLayout. For example, "" plus A and B gives "A,B",
                    // which toJsonArray then turns into ["A","B"].
                    for (int i = 0; i < industrLayoutList.size(); i++) {
                        if (i == industrLayoutList.size() - 1) {
                            industryLayout = industryLayout + industrLayoutList.get(i).getIndustryName();
                        } else {
                            industryLayout = industryLayout + industrLayoutList.get(i).getIndustryName() + ",";
                        }

                    }
                    industryLayout = callNormalizeText(EditCardActivity.this, industryLayout);
                    getCompanyInfoList(EditCardActivity.this).addAll(industrLayoutList);
                }
                getIndustryAdapter(EditCardActivity.this).notifyDataChanged();

                // Tags "a,b" give keyList [a, b] and qualificationList ["a","b"]. An empty or null
                // value leaves keyList empty and qualificationList as it was.
                String qualificationTags = companyInfoByCompanyIdsBean.getData().getQualificationTags();
                getKeyList(EditCardActivity.this).clear();// 先清除因为会展示
                if (qualificationTags != null && !qualificationTags.equals("")) {
                    qualificationList = callNormalizeText(EditCardActivity.this, qualificationTags);
                    String[] qualificationTagsarr = qualificationTags.split(",");
                    if (qualificationTagsarr.length > 0) {
                        getKeyList(EditCardActivity.this).addAll(Arrays.asList(qualificationTagsarr));
                    } else {
                        getKeyList(EditCardActivity.this).add(qualificationTags);
                    }
                }
                getArticleAdapter(EditCardActivity.this).notifyDataChanged();
                // Same split as the qualification tags, but into dutyList and fieldText for module
                // 8.
                String techFieldTags = companyInfoByCompanyIdsBean.getData().getTechFieldTags();
                // Tags are added to getDutyList without clearing it first, so a repeated load adds
                // them again.
                if (techFieldTags != null && !techFieldTags.equals("")) {
                    fieldText = callNormalizeText(EditCardActivity.this, techFieldTags);
                    String[] qualificationTagsarr = techFieldTags.split(",");
                    if (qualificationTagsarr.length > 0) {
                        getDutyList(EditCardActivity.this).addAll(Arrays.asList(qualificationTagsarr));
                    } else {
                        getDutyList(EditCardActivity.this).add(qualificationTags);
                    }
                }

                getFieldAdapter(EditCardActivity.this).notifyDataChanged();
                // Product and service tags fill honorList and module9Content (module 9) in the
                // same way, after honorList has been cleared.
                String serviceAndProductTags = companyInfoByCompanyIdsBean.getData().getServiceAndProductTags();
                getHonorList(EditCardActivity.this).clear();// 先清除因为会展示
                if (serviceAndProductTags != null && !serviceAndProductTags.equals("")) {
                    module9Content = callNormalizeText(EditCardActivity.this, serviceAndProductTags);
                    String[] qualificationTagsarr = serviceAndProductTags.split(",");
                    if (qualificationTagsarr.length > 0) {
                        getHonorList(EditCardActivity.this).addAll(Arrays.asList(qualificationTagsarr));
                    } else {
                        getHonorList(EditCardActivity.this).add(serviceAndProductTags);
                    }
                }

                getFooterHolder(EditCardActivity.this).notifyDataChanged();
                // businessScope changes only when the answer carries a value; an empty value keeps
                // the previous text and the view's visibility.
                String businessScope1 = companyInfoByCompanyIdsBean.getData().getBusinessScope();
                if (!TextUtils.isEmpty(businessScope1)) {
                    businessScope = businessScope1;
                    binding.includedCompany.businessScopeText.setVisibility(View.VISIBLE);
                    binding.includedCompany.businessScopeText.setText(businessScope1);
                }
            }

            // Both failure kinds only toast the message; the company block keeps its earlier
            // state.
            @Override
            public void onError(String msg) {
                ToastUtil.toastLongMessage(msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toastLongMessage(msg);
            }
        });

    }

    /**
     * Sends two independent requests keyed by companyId: the K-line series feeds updateLineChart
     * and the day quote fills the price panel. Errors and failures are dropped silently, so the
     * panel keeps what it showed before.
     */
    public final void loadStockQuotes() {
        HttpGetMessage.getInstance().getCompanyStockKline(companyId, new ModelCallback<ComanyKlineBean>() {
            @Override
            public void onSuccess(ComanyKlineBean comanyKlineBean) {
                // A response without data leaves the chart untouched; an empty or null series
                // skips the chart update too.
                ComanyKlineBean.DataBean data = comanyKlineBean.getData();
                if(data != null){
                    // 股票名称 代码
                    binding.includedChart.stockNameText.setText(data.getName() + "（" + data.getSymbol() + ")");
                    if(data.getData() != null && data.getData().size() > 0){
                        callApplyOptionLists(EditCardActivity.this, data.getData());
                        // The chart is revealed only while contactEyeState is 1; at 0 the views
                        // keep their hidden state, so a stock section that was switched off stays
                        // hidden when new data arrives.
                        if(contactEyeState == 1){
                            binding.includedChart.chartView.setVisibility(View.VISIBLE);
                            binding.includedChart.chartContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
        // The day quote is requested whether or not the K-line request succeeds.
        HttpGetMessage.getInstance().getCompanyStockDay(companyId, new ModelCallback<ComanyStockBean>() {
            @Override
            public void onSuccess(ComanyStockBean comanyStockBean) {
                ComanyStockBean.DataBean data = comanyStockBean.getData();
                if(data != null){
                    // The price group is shown only for a non-null quote; a null quote hides it.
                    binding.includedChart.priceGroup.setVisibility(View.VISIBLE);
                    binding.includedChart.currentPriceText.setText(data.getCurrentPrice());

                    binding.includedChart.changeText.setText(data.getUpsDownsAmt() + " " + data.getUpsDownsRate());

                    binding.includedChart.ceilingPriceText.setText("涨停：" + data.getCeilingPrice());
                    binding.includedChart.limitPriceText.setText("跌停：" + data.getLimitPrice());

                    binding.includedChart.closeTimeText.setText(data.getCloseTime());

                    binding.includedChart.openTodayText.setText(data.getOpenToday());
                    binding.includedChart.dealActText.setText(data.getDealAct());

                    binding.includedChart.highTodayText.setText(data.getHighToday());
                    // Each Ident value picks a colour: exactly "green" gives green, and any other
                    // value, null included, gives red.
                    if (TextUtils.equals(data.getHighTodayIdent(), "green")) {
                        binding.includedChart.highTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.highTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (TextUtils.equals(data.getLowestTodayIdent(), "green")) {
                        binding.includedChart.lowestTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.lowestTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (TextUtils.equals(data.getOpenTodayIdent(), "green")) {
                        binding.includedChart.openTodayText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.openTodayText.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The overall direction also picks the arrow: "green" shows img_down, and
                    // anything else shows img_up together with red prices.
                    if (TextUtils.equals(data.getUpsDownsIdent(), "green")) {
                        binding.includedChart.trendIcon.setImageResource(R.drawable.img_down);
                        binding.includedChart.currentPriceText.setTextColor(getResources().getColor(R.color.green));
                        binding.includedChart.changeText.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        binding.includedChart.trendIcon.setImageResource(R.drawable.img_up);
                        binding.includedChart.currentPriceText.setTextColor(getResources().getColor(R.color.red));
                        binding.includedChart.changeText.setTextColor(getResources().getColor(R.color.red));
                    }

                    binding.includedChart.lowestTodayText.setText(data.getLowestToday());

                    binding.includedChart.dealAmtText.setText(data.getDealAmt());

                    binding.includedChart.marketAmtText.setText(data.getMarketAmt());

                    binding.includedChart.yestClosePriceText.setText(data.getYestClosePrice());

                    binding.includedChart.circulationAmtText.setText(data.getCirculationAmt());

                    binding.includedChart.equityAmtText.setText(data.getEquityAmt());

                    binding.includedChart.circulationActText.setText(data.getCirculationAct());

                    binding.includedChart.amplitudeRateText.setText(data.getAmplitudeRate());
                    binding.includedChart.handsRateText.setText(data.getHandsRate());

                    binding.includedChart.pbRateText.setText(data.getPbRate());
                    binding.includedChart.peRateText.setText(data.getPeRate());

                }else{
                    // A missing quote hides the whole price group.
                    binding.includedChart.priceGroup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Turns each row into one point, with the row index as x, row[5] parsed as a float as y, and
     * row[0] as the x label. For example rows ["d1",…,"10"] and ["d2",…,"12"] give the points
     * (0,10) and (1,12) labelled d1 and d2. A non-numeric row[5] throws NumberFormatException.
     */
    public final void updateLineChart(List<List<String>> cardInvestorDTOList) {
        AxisBase xAxis = binding.includedChart.chart.getXAxis();
        AxisBase yAxis = binding.includedChart.chart.getAxisRight();

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < cardInvestorDTOList.size(); i++) {
            List<String> cardInvestorItem = cardInvestorDTOList.get(i);
            // Rows need at least six items; a shorter row throws IndexOutOfBoundsException before
            // the chart changes.
            float value = Float.parseFloat(cardInvestorItem.get(5));
            values.add(new Entry(i, value));
        }

        // The x labels read the list captured by this call, so each update installs a new
        // formatter over the new rows.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return cardInvestorDTOList.get((int) value).get(0);
            }
        });

        // right axis labels show the change relative to the first value
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Percent against the first row: with a first value of 10, an axis value of 12
                // gives (12 - 10) / 10 = 0.2, formatted as "20.00%". The first row is parsed again
                // for every label.
                float oneHundredPercentValue = Float.parseFloat(cardInvestorDTOList.get(0).get(5));
                float currentValue = value;
                float percentage = (currentValue - oneHundredPercentValue) / oneHundredPercentValue;
                return new DecimalFormat("0.00%").format(percentage);
            }
        });

        // When the chart already has a dataset, only its values are replaced, so the styling below
        // is applied only on the first call.
        if (binding.includedChart.chart.getData() != null && binding.includedChart.chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.includedChart.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            binding.includedChart.chart.getData().notifyDataChanged();
            binding.includedChart.chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it some data
            LineDataSet set1 = new LineDataSet(values, "");
            // A new dataset draws a straight-segment line in #568CF2 with no value labels and
            // 1-pixel circles, filled below the line.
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
            // 在此添加虚线的定义
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0)); // 这里设置了虚线的样式
            set1.setFormSize(15f);
            set1.setValueTextSize(9f);
            set1.enableDashedHighlightLine(0f, 5f, 0f);
            set1.setDrawFilled(true);
            // The fill reaches down to the left axis minimum, which setupChart fixes at 0.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider entry) {

                    return getBinding(EditCardActivity.this).includedChart.chart.getAxisLeft().getAxisMinimum();
                }
            });

            // The gradient drawable fill needs API 18; older devices get the plain fill colour
            // #BBCFFB.
            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue);
                // An alpha of 150 out of 255 keeps the gradient partly transparent.
                drawable.setAlpha(150);
                set1.setFillDrawable(drawable);
            }else {
                set1.setFillColor(Color.parseColor("#BBCFFB"));

            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets

            LineData data = new LineData(dataSets);
            // set data

            binding.includedChart.chart.setData(data);
        }

    }

    /**
     * Only "id" and "type" are read. A missing or empty type leaves vcardType at 0, which every
     * type switch treats as the "other" card; a non-numeric type throws NumberFormatException from
     * Integer.parseInt.
     */
    @Override
    public void handleIntent(Intent intent) {
        cardId = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        if(!TextUtils.isEmpty(type)){
            // originalVcardType keeps the type from the intent, so the type picker can tell when
            // the user returns to it and reload the card.
            vcardType = Integer.parseInt(type);
            originalVcardType = Integer.parseInt(type);

        }

    }

    /**
     * Sets up the stock chart once: legend and description off, touch, drag and pinch zoom on, x
     * labels at the bottom, both y axes starting at 0, and a 1500 ms x animation. updateLineChart
     * relies on the left axis minimum for its fill line.
     */
    public final void setupChart() {

        binding.includedChart.chart.getLegend().setEnabled(false);
        // 设置背景颜色为白色
        binding.includedChart.chart.setBackgroundColor(Color.WHITE);
        binding.includedChart.chart.getDescription().setEnabled(false);

        // 启用触摸手势
        binding.includedChart.chart.setTouchEnabled(true);
        // The selection listener has empty bodies, so tapping a point changes nothing on the
        // screen.
        binding.includedChart.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // 设置是否应该禁用背景网格
        binding.includedChart.chart.setDrawGridBackground(false);

        // 启用拖动和缩放
        binding.includedChart.chart.setDragEnabled(true);
        binding.includedChart.chart.setScaleEnabled(true);
        binding.includedChart.chart.setPinchZoom(true);

        // 获取X轴
        XAxis xAxis = binding.includedChart.chart.getXAxis();
        // 设置X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置偏移量
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setDrawGridLines(false);

        // Passing true forces exactly four evenly spaced x labels, whatever the number of points.
        xAxis.setLabelCount(4, true);

        // 获取左侧Y轴
        AxisBase leftAxis = binding.includedChart.chart.getAxisLeft();
        // The right axis is enabled because updateLineChart puts its percentage labels on it.
        AxisBase rightAxis = binding.includedChart.chart.getAxisRight();
        rightAxis.setEnabled(true);
        // 设置偏移量
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        leftAxis.setDrawGridLines(true);

        // Both axes start at 0, so prices are drawn from zero rather than from their lowest value.
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);

        // 设置限制线
        LimitLine limit = new LimitLine(9f, "Index 10");
        limit.setLineWidth(4f);
        limit.enableDashedLine(10f, 10f, 0f);
        // 设置限制线标签位置
        limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limit.setTextSize(10f);


        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        // The x animation runs once at setup; later data updates do not replay it.
        binding.includedChart.chart.animateX(1500);
        Legend legend = binding.includedChart.chart.getLegend();
        // 设置图例的形状

        legend.setForm(Legend.LegendForm.LINE);

    }

    /**
     * Builds a request for the first page of 10 dynamics. The company id depends on vcardType:
     * cityName for 1, companyId for 2, and none for any other type. The answer replaces
     * recordList, and its first five go to the display list.
     */
    public final void loadRelatedDynamics() {
        requestBean = new RequestDynamicBean();

        // With type 1, cityName holds the government id (the detail's orgId or the search result's
        // govcode), not a city name.
        if(vcardType ==1){
            requestBean.setCompanyId(cityName);
        }

        if(vcardType ==2){

            requestBean.setCompanyId(companyId);
        }

        // Only the first page is ever requested, so at most 10 records reach recordList.
        requestBean.setCurrent(1);
        requestBean.setSize(10);
        requestBean.setType(vcardType);

        // deletedDynamic is parsed as a JSON list; the initial "[]" gives an empty list of
        // excluded ids.
        requestBean.setDeletedDynamicIds(new Gson().fromJson(deletedDynamic, List.class));
        // The custom dynamics go with the request, so the answer can include the user's own
        // entries along with the system ones.
        requestBean.setCustomDynamicsJson(customDynamicsJson);

        // loadCardDetail calls this after its module loop, so deletedDynamic and
        // customDynamicsJson already hold the saved modules 16 and 14.
        HttpGetMessage.getInstance().getRelatedDynamicPage(requestBean, new ModelCallback<DynamicPageBean>() {
            @Override
            public void onSuccess(DynamicPageBean bean) {


                DynamicPageBean.DataBean dataList = bean.getData();
                if (dataList != null) {
                    // An answer with data replaces the list completely; a null data answer leaves
                    // both lists as they were.
                    getRecordList(EditCardActivity.this).clear();
                    getRecordList(EditCardActivity.this).addAll(dataList.getRecords());
                    getDynamicDisplayList(EditCardActivity.this).clear();
                    // show at most the first five records
                    if(getRecordList(EditCardActivity.this).size()>5){
                        getDynamicDisplayList(EditCardActivity.this).addAll(getRecordList(EditCardActivity.this).subList(0,5));

                    }else {
                        getDynamicDisplayList(EditCardActivity.this).addAll(getRecordList(EditCardActivity.this));

                    }
                    getDynamicAdapter(EditCardActivity.this).notifyDataSetChanged();
                }


            }

            // Failures are ignored, so the list shown before the request stays.
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * Wires the type label, organisation search, submit, preview and avatar taps and four focus
     * listeners. Each focus listener acts only when its field loses focus, not while the user
     * types.
     */
    @Override
    public void initEvents() {
        RxViewUtil.RxViewOnclick(typeLabel, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // callShowCardTypeDialog runs only while no dialog exists yet; later taps show the
                // dialog that already exists.
                if(getLoadingDialog(EditCardActivity.this) ==null){
                    callShowCardTypeDialog(EditCardActivity.this);
                }
                getLoadingDialog(EditCardActivity.this).show();
            }
        });

        // 点击搜索相应的搜索单位名称
        RxViewUtil.RxViewOnclick(companySearchLayout, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {

                 // Type 2 opens the firm search (result 202) and type 1 the government search
                 // (result 203); other types have no search, so the tap does nothing.
                 if(getVcardType(EditCardActivity.this)==2){
                     startActivityForResult(new Intent(EditCardActivity.this, SearchFirmsActivity.class), 202);

                 }else  if(getVcardType(EditCardActivity.this)==1){
                     startActivityForResult(new Intent(EditCardActivity.this, SearchGovActivity.class), 203);

                 }

            }
        });


        // 底部确认按钮，确认后保存数据
        RxViewUtil.RxViewOnclick(binding.tvSubmit, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Saving starts only after the overwrite warning is confirmed; cancelling leaves
                // the form untouched.
                PopUtil.dialogSet("确定后，原来名片信息将被当前页面展示信息覆盖", EditCardActivity.this, new PopUtil.Confirm() {
                    @Override
                    public void dothing() {
                        callSaveCard(EditCardActivity.this);

                    }

                    @Override
                    public void cancle() {

                    }
                });

            }
        });


        binding.cardLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the preview via callPreviewCard; this button uses a plain click listener,
                // unlike the others.
                callPreviewCard(EditCardActivity.this);
            }
        });

        // The avatar tap offers camera or album. Both paths end in a crop, and the crop result
        // (request 3) uploads the picture.
        RxViewUtil.RxViewOnclick(avatarImage, new RxViewUtil.RxViewInterface() {
            // Dismisses the sheet, then opens the camera at once when CAMERA is granted. Otherwise
            // the permission explanation page runs first and RxPermissions asks only after the
            // user agrees; a second refusal sends the user to the explanation page with no
            // callback.
            private void takePhoto(BottomSheetDialog dialog) {
                dialog.dismiss();
                // 检查是否有相机权限
                if (ContextCompat.checkSelfPermission(EditCardActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // 已有权限，执行拍照操作
                    callOpenCamera(EditCardActivity.this);
                } else {
                    PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "相机", "用于拍摄照片", new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(EditCardActivity.this);
                            rxPermissions.request(Manifest.permission.CAMERA)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            callOpenCamera(EditCardActivity.this);
                                        } else {
                                            PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "相机", "用于拍摄照片");
                                        }
                                    });

                        }
                    });
                }
            }

            private void pickFromAlbum(BottomSheetDialog dialog) {
                dialog.dismiss();
                // 检查是否有读取存储权限
                if (ContextCompat.checkSelfPermission(EditCardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // 已有权限，执行从相册中选择照片操作
                    Intent intent = new Intent(Intent.ACTION_PICK);

                    intent.setType("image/*");
                    startActivityForResult(intent, 2);
                } else {
                    PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "存储", "用于存储图片", new PermissionPageUtils.Success() {
                        @Override
                        public void getOk() {
                            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(EditCardActivity.this);
                            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            // 权限已授予，执行从相册中选择照片操作
                                            Intent intent = new Intent(Intent.ACTION_PICK);

                                            intent.setType("image/*");
                                            startActivityForResult(intent, 2);
                                        } else {
                                            // 权限被拒绝，提示用户授予权限

                                            PermissionPageUtils.jumpPermissionPage(EditCardActivity.this, "存储", "用于存储图片");

                                        }
                                    });

                        }
                    });
                }
            }

            // A new bottom sheet is inflated on every tap, so no dialog state carries over between
            // taps.
            @Override
            public void onNext() {
                // 使用BottomSheetDialog 显示选择对话框 包括拍照和从相册中选择
                // 获取对话框布局
                View dialogView = getLayoutInflater().inflate(R.layout.photo_dialog, null, false);
                // 创建BottomSheetDialog
                BottomSheetDialog dialog = new BottomSheetDialog(EditCardActivity.this, R.style.BottomSheetDialog);
                dialog.setContentView(dialogView);
                // 显示BottomSheetDialog
                dialog.show();
                // 获取对话框中的按钮
                Button takePhotoButton = dialogView.findViewById(R.id.photo_take);
                Button pickFromAlbumButton = dialogView.findViewById(R.id.photo_book);
                Button cancleButton = dialogView.findViewById(R.id.photo_close);

                RxViewUtil.RxViewOnclick(takePhotoButton, () -> {
                    takePhoto(dialog);
                });

                RxViewUtil.RxViewOnclick(pickFromAlbumButton, () -> {
                    pickFromAlbum(dialog);
                });

                RxViewUtil.RxViewOnclick(cancleButton, () -> {
                    dialog.dismiss();

                });
            }
        });

        // On losing focus an empty name shows headerText and a non-empty one hides it; only the
        // name decides, although the phone text is read as well.
        edtFirmName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                    if (!hasFocus) {
                        // 焦点离开editText
                        String name = getFirmNameEdit(EditCardActivity.this).getText().toString().trim();
                        String address = getMobilePhoneEdit(EditCardActivity.this).getText().toString().trim();

                        // 执行需要在失去焦点时进行的操作
                        if (name.equals("")) {
                            getHeaderText(EditCardActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            getHeaderText(EditCardActivity.this).setVisibility(View.GONE);
                        }
                    }
                }


        });

        // An empty phone shows both companyErrorText and addressLabel, because isValidPhone also
        // rejects the empty string.
        addressInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                    if (!hasFocus) {
                        // 焦点离开editText
                        String name = getFirmNameEdit(EditCardActivity.this).getText().toString().trim();
                        String address = getMobilePhoneEdit(EditCardActivity.this).getText().toString().trim();

                        // 执行需要在失去焦点时进行的操作
                        if (address.equals("")) {
                            getCompanyErrorText(EditCardActivity.this).setVisibility(View.VISIBLE);
                        } else {
                            getCompanyErrorText(EditCardActivity.this).setVisibility(View.GONE);
                        }

                        if(!checkPhone(EditCardActivity.this,address)){
                            getAddressLabel(EditCardActivity.this).setVisibility(View.VISIBLE);

                        }
                        else {

                            getAddressLabel(EditCardActivity.this).setVisibility(View.GONE);
                        }

                    }
                }


        });

        // An empty email hides addressLabel2, because isValidEmail accepts "".
        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    // 焦点离开editText
                    String name = getEmailEdit(EditCardActivity.this).getText().toString().trim();


                    if(!checkEmail(EditCardActivity.this,name)){
                        getAddressLabel2(EditCardActivity.this).setVisibility(View.VISIBLE);
                    }
                    else {
                        getAddressLabel2(EditCardActivity.this).setVisibility(View.GONE);

                    }
                }
            }


        });

        // Every loss of focus sends the current text to iscompanygov, even when it is empty or
        // unchanged. Only answer types 1 and 2 offer a switch; any other type, an error or a
        // failure does nothing.
        companyCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    // 焦点离开editText
                    String content = getCompanyCodeInput(EditCardActivity.this).getText().toString().trim();
                    HttpGetMessage.getInstance().iscompanygov(content, new ModelCallback<IsCompanyGovBean>() {
                        @Override
                        public void onSuccess(IsCompanyGovBean bean) {

                            // getData() is used without a null check, so the answer must carry
                            // data.
                            int type = bean.getData().getType();
                            // 如果输入的单位类型为政府, 则提示是否切换至政府名片
                            if (type == 1) {
                                // Cancelling either switch empties companyCodeInput, so the next
                                // loss of focus sends an empty lookup.
                                PopUtil.dialogSet("您输入的单位类型为地方政府，系统将自动切换至该类型",  EditCardActivity.this, new PopUtil.Confirm() {
                                    @Override
                                    public void dothing() {
                                        // callShowRegionMode runs clearForm, which empties
                                        // companyCodeInput, cityName and areaCode. The setters
                                        // after it supply what loadCompanyData reads, with
                                        // cardTypeName taken from companyCodeInput after that
                                        // clearing.
                                        callShowRegionMode(EditCardActivity.this);
                                        setCardTypeName(EditCardActivity.this,getCompanyCodeInput(EditCardActivity.this).getText().toString());
                                        setCityName(EditCardActivity.this, bean.getData().getGovId());
                                        setAreaCode(EditCardActivity.this,  bean.getData().getBaseCode());
                                        callLoadCompanyData(EditCardActivity.this);

                                    }

                                    @Override
                                    public void cancle() {
                                        // 重置输入框
                                        getCompanyCodeInput(EditCardActivity.this).setText("");
                                    }
                                });

                            } else if (type == 2) {
                                // 如果输入的单位类型为企业, 则提示是否切换至企业名片
                                PopUtil.dialogSet("您输入的单位类型为企业，系统将自动切换至该类型", EditCardActivity.this, new PopUtil.Confirm() {
                                    @Override
                                    public void cancle() {
                                        // 重置输入框
                                        getCompanyCodeInput(EditCardActivity.this).setText("");
                                    }

                                    @Override
                                    public void dothing() {

                                        // Confirming the enterprise switch sets the title from the
                                        // returned base code, then switches to the enterprise form and
                                        // the module state in that order.
                                        setCompanyId(EditCardActivity.this,bean.getData().getBaseCode());
                                        // companyId is set before the switch because clearForm
                                        // does not reset companyId, so the chosen id survives into
                                        // loadCompanyDetails.
                                        callShowEnterpriseMode(EditCardActivity.this);
                                        callLoadCompanyDetails(EditCardActivity.this);

                                    }
                                });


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
     * Binds every tap in the card body: back, the update banner, scroll-to-top, the eye toggles,
     * the public and private switch, and the rows that open a section editor. Each editor is
     * started for a result, and onActivityResult dispatches on its request code.
     */
    public void setListeners() {
        // Leaves without saving or confirming.
        RxViewUtil.RxViewOnclick(avatarView, () -> closeActivity());

        // Confirming calls modifyVcardSynctime for this card and hides the update banner only on
        // success; errors and failures keep the banner.
        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopUtil.dialogSet("关闭后，将取消本次更新内容，不影响下次更新提示", EditCardActivity.this, new PopUtil.Confirm() {
                    @Override
                    public void dothing() {
                        HttpGetMessage.getInstance().modifyVcardSynctime(getCardId(EditCardActivity.this), new ModelCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean t) {
                                getBinding(EditCardActivity.this).llTan.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(String errorMsg) {

                            }

                            @Override
                            public void onFailure(String errorMsg) {

                            }
                        });
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });

        // Hands the pending change tags and their count to CompanyUpdateActivity; the items the
        // user accepts come back as result 1003.
        binding.tvTan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EditCardActivity.this, CompanyUpdateActivity.class);
                intent.putParcelableArrayListExtra("data", getChangeTags(EditCardActivity.this));
                intent.putExtra("changeNum", updateCount);
                intent.putExtra("companyName", getCompanyNameText(EditCardActivity.this).getText().toString());
                startActivityForResult(intent, 1003);
            }
        });
        // The scroll-to-top button shows for any scroll position above 0 and hides at the top.
        binding.scrollView.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollY) {
                if (scrollY > 0) {
                    getBinding(EditCardActivity.this).imgTop.setVisibility(View.VISIBLE);
                } else {
                    getBinding(EditCardActivity.this).imgTop.setVisibility(View.GONE);
                }
            }
        });

        // Jumps straight to the top without animation.
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBinding(EditCardActivity.this).scrollView.scrollTo(0, 0);//跳转到顶部
            }
        });
        // ivEye drives module 1: concurrentJobDisplay is that module's ifDisplay on save, and
        // result 100 checks it before showing the part-time text.
        binding.ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (concurrentJobDisplay == 1) {
                    getBinding(EditCardActivity.this).ivEye.setImageResource(R.drawable.icon_eyeclose);
                    concurrentJobDisplay = 0;
                    getBinding(EditCardActivity.this).tvPartList.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).ivEye.setImageResource(R.drawable.icon_eye);
                    concurrentJobDisplay = 1;
                    getBinding(EditCardActivity.this).tvPartList.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hiding the company block also clicks each of the five sub-eyes whose flag is 1, and
        // showing clicks those at 0. Both paths end with audioIndex, fileIndex, linkIndex,
        // clientEyeState and honorEyeState all equal to companyInfoDisplay, so a sub-section
        // hidden on its own is shown again when the block reopens.
        this.binding.includedCompany.companyEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EditCardActivity.this.companyInfoDisplay == 1) {
                    getBinding(EditCardActivity.this).includedCompany.companyEye.setImageResource(R.drawable.icon_eyeclose);
                    companyInfoDisplay = 0;
                    getBinding(EditCardActivity.this).includedCompany.companyContent.setVisibility(View.GONE);
                    if (audioIndex == 1)
                        getBinding(EditCardActivity.this).includedCompany.audioEye.performClick();
                    if (fileIndex == 1)
                        getBinding(EditCardActivity.this).includedCompany.fileEye.performClick();
                    if (linkIndex == 1)
                        getBinding(EditCardActivity.this).includedCompany.linkEye.performClick();
                    if (clientEyeState == 1)
                        getBinding(EditCardActivity.this).includedCompany.ivMemberEye.performClick();
                    if (honorEyeState == 1)
                        getBinding(EditCardActivity.this).includedCompany.ivBusinessScopeEye.performClick();
                } else {
                    getBinding(EditCardActivity.this).includedCompany.companyEye.setImageResource(R.drawable.icon_eye);
                    companyInfoDisplay = 1;
                    getBinding(EditCardActivity.this).includedCompany.companyContent.setVisibility(View.VISIBLE);
                    // The title is reset only on the show path; hiding leaves it as it was.
                    getBinding(EditCardActivity.this).includedCompany.companyTitle.setText("公司信息");
                    if (audioIndex == 0)
                        getBinding(EditCardActivity.this).includedCompany.audioEye.performClick();
                    if (fileIndex == 0)
                        getBinding(EditCardActivity.this).includedCompany.fileEye.performClick();
                    if (linkIndex == 0)
                        getBinding(EditCardActivity.this).includedCompany.linkEye.performClick();
                    if (clientEyeState == 0)
                        getBinding(EditCardActivity.this).includedCompany.ivMemberEye.performClick();
                    if (honorEyeState == 0)
                        getBinding(EditCardActivity.this).includedCompany.ivBusinessScopeEye.performClick();
                }
            }
        });


        // Toggles module 6 (产业布局) through audioIndex, which saveCard sends as that module's
        // display flag.
        binding.includedCompany.audioEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (audioIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.audioEye.setImageResource(R.drawable.icon_eyeclose);
                    audioIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.audioContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.audioEye.setImageResource(R.drawable.icon_eye);
                    audioIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.audioContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 7 (资质榜单) through fileIndex.
        binding.includedCompany.fileEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fileIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.fileEye.setImageResource(R.drawable.icon_eyeclose);
                    fileIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.fileContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.fileEye.setImageResource(R.drawable.icon_eye);
                    fileIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.fileContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 8 (技术领域) through linkIndex.
        binding.includedCompany.linkEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (linkIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.linkEye.setImageResource(R.drawable.icon_eyeclose);
                    linkIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.linkContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.linkEye.setImageResource(R.drawable.icon_eye);
                    linkIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.linkContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 9 (产品与服务) through clientEyeState.
        binding.includedCompany.ivMemberEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clientEyeState == 1) {
                    getBinding(EditCardActivity.this).includedCompany.ivMemberEye.setImageResource(R.drawable.icon_eyeclose);
                    clientEyeState = 0;
                    getBinding(EditCardActivity.this).includedCompany.clientContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.ivMemberEye.setImageResource(R.drawable.icon_eye);
                    clientEyeState = 1;
                    getBinding(EditCardActivity.this).includedCompany.clientContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 10 (业务范围) through honorEyeState and shows or hides scopeText.
        binding.includedCompany.ivBusinessScopeEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (honorEyeState == 1) {
                    getBinding(EditCardActivity.this).includedCompany.ivBusinessScopeEye.setImageResource(R.drawable.icon_eyeclose);
                    honorEyeState = 0;
                    getBinding(EditCardActivity.this).includedCompany.scopeText.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.ivBusinessScopeEye.setImageResource(R.drawable.icon_eye);
                    honorEyeState = 1;
                    getBinding(EditCardActivity.this).includedCompany.scopeText.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 11 (产品列表) through businessScopeDisplay.
        binding.includedCompany.businessEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (businessScopeDisplay == 1) {
                    getBinding(EditCardActivity.this).includedCompany.businessEye.setImageResource(R.drawable.icon_eyeclose);
                    businessScopeDisplay = 0;
                    getBinding(EditCardActivity.this).includedCompany.businessContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.businessEye.setImageResource(R.drawable.icon_eye);
                    businessScopeDisplay = 1;
                    getBinding(EditCardActivity.this).includedCompany.businessContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 12 (主要客户/合作伙伴) through certificateCount.
        binding.includedCompany.certEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (certificateCount == 1) {
                    getBinding(EditCardActivity.this).includedCompany.certEye.setImageResource(R.drawable.icon_eyeclose);
                    certificateCount = 0;
                    getBinding(EditCardActivity.this).includedCompany.certContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.certEye.setImageResource(R.drawable.icon_eye);
                    certificateCount = 1;
                    getBinding(EditCardActivity.this).includedCompany.certContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 13 (荣誉/资质) through countIndex; countText is hidden along with the
        // content, so the honor text disappears too.
        binding.includedCompany.countEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (countIndex == 1) {
                    getBinding(EditCardActivity.this).includedCompany.countEye.setImageResource(R.drawable.icon_eyeclose);
                    countIndex = 0;
                    getBinding(EditCardActivity.this).includedCompany.countContent.setVisibility(View.GONE);
                    getBinding(EditCardActivity.this).includedCompany.countText.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedCompany.countEye.setImageResource(R.drawable.icon_eye);
                    countIndex = 1;
                    getBinding(EditCardActivity.this).includedCompany.countContent.setVisibility(View.VISIBLE);
                    getBinding(EditCardActivity.this).includedCompany.countText.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.includedAbout.aboutEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dynamicModuleId is the dynamics section's visibility flag, saved with module 14.
                if (dynamicModuleId == 1) {
                    getBinding(EditCardActivity.this).includedAbout.aboutEye.setImageResource(R.drawable.icon_eyeclose);
                    dynamicModuleId = 0;
                    getBinding(EditCardActivity.this).includedAbout.aboutContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedAbout.aboutEye.setImageResource(R.drawable.icon_eye);
                    dynamicModuleId = 1;
                    getBinding(EditCardActivity.this).includedAbout.aboutContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 17 (股票行情) through contactEyeState. A hidden chart is not revealed again
        // by loadStockQuotes until the flag is back at 1.
        binding.includedChart.chartEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (contactEyeState == 1) {
                    getBinding(EditCardActivity.this).includedChart.chartEye.setImageResource(R.drawable.icon_eyeclose);
                    contactEyeState = 0;
                    getBinding(EditCardActivity.this).includedChart.chartContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedChart.chartEye.setImageResource(R.drawable.icon_eye);
                    contactEyeState = 1;
                    getBinding(EditCardActivity.this).includedChart.chartContent.setVisibility(View.VISIBLE);
                }

            }
        });

        // Toggles module 3 (区域概况) through addressEyeState.
        binding.includedGovernment.govEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (addressEyeState == 1) {
                    getBinding(EditCardActivity.this).includedGovernment.govEye.setImageResource(R.drawable.icon_eyeclose);
                    addressEyeState = 0;
                    getBinding(EditCardActivity.this).includedGovernment.govContent.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedGovernment.govEye.setImageResource(R.drawable.icon_eye);
                    addressEyeState = 1;
                    getBinding(EditCardActivity.this).includedGovernment.govContent.setVisibility(View.VISIBLE);
                }

            }
        });
        // Toggles module 4 (宣传片) through honorModuleId.
        binding.includedGovernment.govEye2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (honorModuleId == 1) {
                    getBinding(EditCardActivity.this).includedGovernment.govEye2.setImageResource(R.drawable.icon_eyeclose);
                    honorModuleId = 0;
                    getBinding(EditCardActivity.this).includedGovernment.govContent2.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedGovernment.govEye2.setImageResource(R.drawable.icon_eye);
                    honorModuleId = 1;
                    getBinding(EditCardActivity.this).includedGovernment.govContent2.setVisibility(View.VISIBLE);
                }

            }
        });
        // Toggles module 5 (相关图片) through customerModuleId.
        binding.includedGovernment.govEye3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (customerModuleId == 1) {
                    getBinding(EditCardActivity.this).includedGovernment.govEye3.setImageResource(R.drawable.icon_eyeclose);
                    customerModuleId = 0;
                    getBinding(EditCardActivity.this).includedGovernment.govContent3.setVisibility(View.GONE);
                } else {
                    getBinding(EditCardActivity.this).includedGovernment.govEye3.setImageResource(R.drawable.icon_eye);
                    customerModuleId = 1;
                    getBinding(EditCardActivity.this).includedGovernment.govContent3.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.tvCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At card status 1 the tap is passed to callShowPrivacyDialog. Otherwise the card is
                // switched to public in one step. The step sets the status to 1, pre-checks the
                // public box through publicCheckState = 1, relabels the button to "设置私密" and reveals
                // the check box and its layout. The check box image itself is not reloaded here.
                if (getCardStatus(EditCardActivity.this) == 1) {
                    callShowPrivacyDialog(EditCardActivity.this);
                } else {
                    showToast("设置公开成功");
                    setCardStatus(EditCardActivity.this, 1);
                    publicCheckState = 1;
                    getBinding(EditCardActivity.this).tvCut.setText("设置私密");
                    getBinding(EditCardActivity.this).ivCheck.setVisibility(View.VISIBLE);
                    getBinding(EditCardActivity.this).checkLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //视频
        binding.includedGovernment.videoRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(EditCardActivity.this,
                        VideoListActivity.class);
                intent1.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_FIVE, null, null,
                        getAttachList(EditCardActivity.this)));
                startActivityForResult(intent1, 115);

            }

        });
        //相关图片
        binding.includedGovernment.imageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(EditCardActivity.this,
                        RedactImgContentActivity.class);
                intent1.putExtra("data", new EditBean(
                        RedactImgContentActivity.CODE_HIDE_FIELDS, null, null,
                        getPicList(EditCardActivity.this)));
                intent1.putExtra("title", "相关图片");

                startActivityForResult(intent1, 114);

            }
        });
        //自定义
        binding.tvDefined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent6 = new Intent(EditCardActivity.this,
                        DefindRedactContentActivity.class);
                intent6.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_TWO, null, "", null));
                intent6.putExtra("title", "自定义");
                startActivityForResult(intent6, 113);
            }
        });
        // Sends the whole recordList, not only the five shown; result 112 replaces the list and
        // deletedDynamic.
        binding.includedAbout.conditionRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, ConditionListActivity.class);
                it.putExtra("data", getRecordList(EditCardActivity.this));
                startActivityForResult(it, 112);
            }
        });
        //公开
        binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publicCheckState == 0) {
                    publicCheckState = 1;
                    GlideUtils.getInstance().loadImage(EditCardActivity.this, R.drawable.img_checked, getBinding(EditCardActivity.this).ivCheck);
                    Log.d("====", "===onClick=");
                } else if (publicCheckState == 1) {
                    publicCheckState = 0;
                    GlideUtils.getInstance().loadImage(EditCardActivity.this, R.drawable.check_box_unselected, getBinding(EditCardActivity.this).ivCheck);
                    Log.d("====", "===onClick=meiyou");
                }
            }
        });
        //业务范围
        binding.includedCompany.bizScopeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCardActivity.this,
                        RedactContentActivity.class);
                intent.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_ONE, null, getBinding(EditCardActivity.this).includedCompany.scopeText.getText().toString(), null));
                intent.putExtra("title", "业务范围");
                startActivityForResult(intent, 101);
            }
        });
        //兼任职位
        binding.clPartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCardActivity.this,
                        RedactContentActivity.class);
                intent.putExtra("data", new EditBean(
                        RedactContentActivity.TYPE_ONE, null, getBinding(EditCardActivity.this).tvPartList.getText().toString(), null));
                intent.putExtra("title", "兼任职务");
                startActivityForResult(intent, 100);
            }
        });
        //主要客户
        binding.includedCompany.clientRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(EditCardActivity.this,
                        RedactImgContentActivity.class);
                EditBean data = new EditBean(
                        RedactImgContentActivity.CODE_HIDE_FIELDS, null, null, getCertificateList(EditCardActivity.this));
                intent1.putExtra("title", "主要客户/合作伙伴");
                intent1.putExtra("data", data);
                startActivityForResult(intent1, 103);
            }
        });
        //产品与服务
        binding.includedCompany.productRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, ProductListActivity.class);
                // The product list screen gets the product list under "data" (request 102).
                // This differs from productRow2, which opens the tag editor (request 110).
                it.putExtra("data", getEditBeanList(EditCardActivity.this));
                startActivityForResult(it, 102);
            }
        });
        //产业布局
        binding.includedCompany.industryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                it.putParcelableArrayListExtra("bean", getCompanyInfoList(EditCardActivity.this));
                it.putExtra("lesbian", 1);
                it.putExtra("title", "产业布局");
                startActivityForResult(it, 106);

            }

        });

        //资质荣誉

        binding.includedCompany.certRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                it.putExtra("data", getKeyList(EditCardActivity.this));
                it.putExtra("title", "资质榜单");
                startActivityForResult(it, 107);
            }
        });
        //技术领域
        binding.includedCompany.fieldRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                it.putExtra("data", getDutyList(EditCardActivity.this));
                it.putExtra("title", "技术领域");
                startActivityForResult(it, 109);
            }
        });
        //产品与服务
        binding.includedCompany.productRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(EditCardActivity.this, RedactTagActivity.class);
                it.putExtra("data", getHonorList(EditCardActivity.this));
                it.putExtra("title", "产品与服务");
                startActivityForResult(it, 110);
            }
        });
        //荣誉
        binding.includedCompany.honorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditCardActivity.this,
                        HorRedactContentActivity.class);
                intent.putExtra("data", new EditBean(
                        HorRedactContentActivity.MODE_IMAGE, null, getBinding(EditCardActivity.this).includedCompany.countText.getText().toString(), getImageList(EditCardActivity.this)));
                intent.putExtra("title", "荣誉/资质");
                startActivityForResult(intent, 104);
            }
        });
    }

    @Override
    public void initData() {
        // initViews3 runs first because it looks up the form views and creates the adapters that
        // setListeners and the detail callback use. loadCardDetail runs last, so its performClick
        // calls reach listeners that are already set.
        initViews3();
        setupChart();
        setListeners();
        loadCardDetail();
    }

    /**
     * Confirming makes the card private: the card status and cardType become 0 and the public
     * section is hidden. Cancelling only clears the hint text and leaves cardType unchanged.
     */
    public final void showPrivacyDialog() {
        PopUtil.dialogSet("设为私密后，在组织中无法找到您，已经有您电子名片的朋友依旧可以看到私密名片的更新，同时您也可以转发私密的电子名片给朋友", this, new PopUtil.Confirm() {
            @Override
            public void dothing() {
                EditCardActivity.setCardStatus(EditCardActivity.this, 0);
                EditCardActivity.getBinding(EditCardActivity.this).tvPrivacy.setText("设置公开");
                EditCardActivity.getBinding(EditCardActivity.this).publicSection.setVisibility(View.GONE);
                EditCardActivity.getBinding(EditCardActivity.this).publicDivider.setVisibility(View.GONE);
                EditCardActivity activity = EditCardActivity.this;
                activity.cardType = 0;
                activity.showToast("设置私密成功");
            }

            @Override
            public void cancle() {
                EditCardActivity.getCompanyNameText(EditCardActivity.this).setText("");
            }
        });
    }

    /**
     * Fills the government block for the region in cityName and areaCode. It sets businessMode,
     * reveals the region container, refreshes related dynamics for cityName, and shows
     * cardTypeName as the organisation name. With an areaCode it loads region details, videos and
     * pictures from regiobase; without one it unlocks the region name fields and starts an empty
     * regionData.
     */
    public final void loadCompanyData() {

            // For example cardTypeName "X" with cityName "" gives businessMode 1, while any other
            // combination gives 0. Only the type 1 save sends this value.
            if (!TextUtils.isEmpty(cardTypeName) && TextUtils.isEmpty(cityName)) {
                businessMode = 1;
            } else {
                businessMode = 0;
            }
            // The container is shown before any answer, so an empty region form appears while
            // requests run.
            binding.regionLayout.regionContainer.setVisibility(View.VISIBLE);
            // An empty cityName still passes this null check, so the dynamics request can go out
            // with an empty company id.
            if (cityName != null) {
                requestBean = new RequestDynamicBean();
                requestBean.setCompanyId(cityName);
                requestBean.setCurrent(1);
                requestBean.setSize(10);
                requestBean.setType(vcardType);
                HttpGetMessage.getInstance().getRelatedDynamicPage(requestBean, new ModelCallback<DynamicPageBean>() {
                    @Override
                    public void onSuccess(DynamicPageBean bean) {
                        // The dynamics container is shown on any successful answer, even one with
                        // no data.
                        EditCardActivity.getBinding(EditCardActivity.this).dynamicLayout.dynamicContainer.setVisibility(View.VISIBLE);
                        DynamicPageBean.DataBean data = bean.getData();
                        if (data != null) {

                            EditCardActivity.getRecordList(EditCardActivity.this).clear();
                            EditCardActivity.getRecordList(EditCardActivity.this).addAll(data.getRecords());
                                        EditCardActivity.getDynamicDisplayList(EditCardActivity.this).clear();
                                        // show at most the first five records
                                        if (EditCardActivity.getRecordList(EditCardActivity.this).size() > 5) {
                                            EditCardActivity.getDynamicDisplayList(EditCardActivity.this)
                                                    .addAll(EditCardActivity.getRecordList(EditCardActivity.this).subList(0, 5));
                                        } else {
                                            EditCardActivity.getDynamicDisplayList(EditCardActivity.this)
                                                    .addAll(EditCardActivity.getRecordList(EditCardActivity.this));
                                        }
                                        EditCardActivity.getDynamicAdapter(EditCardActivity.this).notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onError(String message) {

                    }
                });

            }
            if (!TextUtils.isEmpty(cardTypeName)) {
                countView.setText(cardTypeName);
                countView.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
            }

            //设置所属地区
            if (!TextUtils.isEmpty(areaCode)) {
                    // Region details arrive by area code. Failures are ignored, which leaves the
                    // region fields as they were.
                    HttpGetMessage.getInstance().regiobase(areaCode, new ModelCallback<RegiobaseBean>() {
                        @Override
                        public void onSuccess(RegiobaseBean bean) {
                            RegiobaseBean.DataBean data = bean.getData();
                          // Joins the well-known companies' names with commas: [{company_name A},
                          // {company_name B}] gives "A,B". A null list gives "".
                          String    replace = new String();
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<RegiobaseBean.Bean>>() {
                                }.getType();
                                // getWellKnownCom holds a JSON array, and Gson maps it to
                                // RegiobaseBean.Bean items.
                                List<RegiobaseBean.Bean> list = gson.fromJson(data.getWellKnownCom(), type);
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // join the company names with commas
                                for (int j=0;j<list.size();j++){
                                    if(j==(list.size()-1)){
                                        replace+=list.get(j).getCompany_name();

                                    }else {
                                        replace+=list.get(j).getCompany_name()+",";
                                    }
                                }
                            Log.d("===", "==replace=" + replace);
                            Log.d("===", "==databean.getWellKnownCom()=" + data.getWellKnownCom());
                            // The new regionData copies the answer field by field but uses the
                            // joined names for wellKnownCom, so saving sends "A,B" rather than the
                            // JSON array.
                            EditCardActivity.setRegionData(EditCardActivity.this, new RegiobaseBean.DataBean(data.getRegionId(), data.getRegionName(), data.getRegionFullname(), data.getRegionArea(),
                                    data.getGdp(), data.getPopulationAmt(), data.getAirportNames(), data.getTrainStations(), data.getScenicSpots(), data.getHistoricalFigures(),
                                    data.getLocalSpecialty(), data.getHonoraryTitle(), data.getFeaturedIndustry(),replace));
                          // The snapshot is taken after setRegionData, so it holds the region
                          // just built. It is stored in industryText further down.
                          JSON   json = JSON.parseObject(JSON.toJSONString(EditCardActivity.getRegionData(EditCardActivity.this)));
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionName.setText(EditCardActivity.getRegionData(EditCardActivity.this).getRegionName());//区域
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionFullname.setText(EditCardActivity.getRegionData(EditCardActivity.this).getRegionFullname());//全称
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionFullname.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
                            // Loaded region names are locked; the else branch below unlocks them
                            // when no areaCode is set.
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionName.setEnabled(false);
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionFullname.setEnabled(false);
                            // The address field is overwritten with the region's full name.
                            EditCardActivity.getRegAddressEdit(EditCardActivity.this).setText(EditCardActivity.getRegionData(EditCardActivity.this).getRegionFullname());
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etRegionArea.setText(EditCardActivity.getRegionData(EditCardActivity.this).getRegionArea());//区域面积
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etGdp.setText(EditCardActivity.getRegionData(EditCardActivity.this).getGdp());//GDP
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etPopulation.setText(EditCardActivity.getRegionData(EditCardActivity.this).getPopulationAmt());//人口总数
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etAirports.setText(EditCardActivity.getRegionData(EditCardActivity.this).getAirportNames());//机场
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etTrainStations.setText(EditCardActivity.getRegionData(EditCardActivity.this).getTrainStations());//火车站
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etScenicSpots.setText(EditCardActivity.getRegionData(EditCardActivity.this).getScenicSpots());//景区
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etHistoricalFigures.setText(EditCardActivity.getRegionData(EditCardActivity.this).getHistoricalFigures());//历史人物
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etLocalSpecialty.setText(EditCardActivity.getRegionData(EditCardActivity.this).getLocalSpecialty());//地方特产
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etHonoraryTitle.setText(EditCardActivity.getRegionData(EditCardActivity.this).getHonoraryTitle());//荣誉称号
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etFeaturedIndustry.setText(EditCardActivity.getRegionData(EditCardActivity.this).getFeaturedIndustry());//特色产业
                            EditCardActivity.getBinding(EditCardActivity.this).regionLayout.etWellKnownCompanies.setText(EditCardActivity.getRegionData(EditCardActivity.this).getWellKnownCom());//知名企业
                            // industryText (module 3) is replaced by the JSON of the region built
                            // above.
                            industryText=json.toJSONString();
                                    // Videos become both attachList and attachJson, each URL
                                    // paired with its index: two videos give Pic(v0, "0") and
                                    // Pic(v1, "1").
                                    if (data.getVideo() != null) {
                                        ArrayList<RegiobaseBean.DataBean.Pic> picList = new ArrayList<>();
                                        for (int j = 0; j < bean.getData().getVideo().size(); j++) {
                                            picList.add(new RegiobaseBean.DataBean.Pic(bean.getData().getVideo().get(j), "" + j));
                                        }
                                        EditCardActivity.getAttachList(EditCardActivity.this).clear();
                                        EditCardActivity.getAttachList(EditCardActivity.this).addAll(bean.getData().getVideo());
                                        attachJson = JSON.toJSONString(picList);
                                        EditCardActivity.getAddressAdapter(EditCardActivity.this).notifyDataSetChanged();
                                    }
                                    // The adapter is notified before picJson is built. Picture
                                    // URLs get the same index pairing as the videos.
                                    if (data.getPic() != null) {
                                        // Pictures are handled like videos but fill picList and
                                        // picJson; a null picture list leaves both untouched.
                                        EditCardActivity.getPicList(EditCardActivity.this).clear();
                                        EditCardActivity.getPicList(EditCardActivity.this).addAll(data.getPic());
                                        EditCardActivity.getPicAdapter(EditCardActivity.this).notifyDataSetChanged();
                                        ArrayList<RegiobaseBean.DataBean.Pic> picList = new ArrayList<>();
                                        for (int j = 0; j < bean.getData().getPic().size(); j++) {
                                            picList.add(new RegiobaseBean.DataBean.Pic(bean.getData().getPic().get(j), "" + j));
                                        }
                                        picJson = JSON.toJSONString(picList);
                                    }

                        }

                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onError(String message) {

                        }
                    });

            } else {
                // Without an areaCode the user types the region, so its fields are unlocked and
                // regionData starts empty for the type 1 save.
                binding.regionLayout.etRegionName.setEnabled(true);
                binding.regionLayout.etRegionFullname.setEnabled(true);
                regionData = new RegiobaseBean.DataBean();
            }
        }

        // Returns the part of the path from "upload/" on, or "" if there is none
        public final String toUploadPath(String realPath) {
                // For example "h/upload/a/b.png" splits into "h/" and "a/b.png" and gives
                // "upload/a/b.png". A path ending in "upload/" gives "" because split drops
                // trailing empty strings, and a null path throws NullPointerException.
                String[] split = realPath.split("upload/");
                String filePath = split.length > 1 ? split[1] : null;
                if (filePath != null) {
                return "upload/" + filePath;
                 } else {
                            return "";
                                    }
                            }

     /**
      * Saves the edited card. It checks the inputs in a fixed order and stops at the first one
      * that fails. Only when all checks pass does it build the module list for the current
      * vcardType (2, 1 or any other value) and send one updateVcard request.
      */
     public final void saveCard() {

        //保存电子名片
        String accountName = addressEdit.getText().toString().trim();
        // The local names do not match the views: mobilePhone is the dept input, deptName is the
        // post input, contactName is the personal name and mobilePhone2 is the required phone.
        String mobilePhone = contactEdit.getText().toString().trim();
        String deptName = addressInput2.getText().toString().trim();
        String contactName = edtFirmName.getText().toString().trim();
        String companyNameText = this.companyNameText.getText().toString().trim();
        //联系电话
        String mobilePhone2 = addressInput.getText().toString().trim();
        String companyCode = companyCodeInput.getText().toString().trim();

        // These organisation checks only show erroCompany; they do not stop the save. The
        // enterprise placeholder is stopped later in the type 2 branch.
        if (vcardType == 2) {

            if (TextUtils.isEmpty(companyNameText) || companyNameText.equals("请添加企业名称")) {
                binding.erroCompany.setVisibility(View.VISIBLE);
                binding.erroCompany.setText("请添加企业名称");
            }
        } else {
            if (vcardType == 1) {
                if (companyNameText.equals("请添加地方政府名称")) {
                    binding.erroCompany.setVisibility(View.VISIBLE);
                    binding.erroCompany.setText("请添加地方政府名称");
                }
            }
        }

        // An empty phone scrolls to the top and stops, before the phone format and the email are
        // checked.
        if (mobilePhone2.equals("")) {
            companyErrorText.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        } else {
            companyErrorText.setVisibility(View.GONE);
        }
        // This runs only for a non-empty phone, so at most one of companyErrorText and
        // addressLabel is visible after a check.
        if (!isValidPhone(mobilePhone2)) {
            addressLabel.setVisibility(View.VISIBLE);
            return;
        } else {
            addressLabel.setVisibility(View.GONE);
        }

        // The email is checked only after the phone passes, so at most one of the phone and email
        // errors appears per attempt.
        String email = emailEdit.getText().toString().trim();

        if (!isValidEmail(email)) {
            addressLabel2.setVisibility(View.VISIBLE);
            return;
        } else {
            addressLabel2.setVisibility(View.GONE);
        }
        // The name is checked after phone and email, so a form with several problems shows them
        // one attempt at a time.
        if (edtFirmName.getText().toString().trim().equals("")) {
            headerText.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        } else {
            headerText.setVisibility(View.GONE);
        }


        //判断类型是否选择
        if (typeLabel.getText().toString().trim().equals("请选择类型")) {
            showToast("请选择类型");
            return;
        }

        // The user id comes from shared preferences, with "" when none is stored.
        String userId = ShareUtils.getString(this, ConstantUtil.USER_ID, "");

        // Each *State value is 0 when the value equals what loadCardDetail stored and 1 when it
        // changed. accountNameState compares the organisation text with cityCode, which holds the
        // loaded organisation name, so an untouched name gives 0.
        int accountNameState = 1;
        if (TextUtils.equals(companyNameText, cityCode)) {
            accountNameState = 0;
        } else {
            accountNameState = 1;
        }
        // contactPhaneState compares the dept text with companyText, which holds the dept loaded
        // from the detail.
        int contactPhaneState = 1;
        if (TextUtils.equals(mobilePhone, companyText)) {
            contactPhaneState = 0;
        } else {
            contactPhaneState = 1;
        }
        // The local deptName (post text) shadows the field, so this.deptName, the loaded post, is
        // the old value.
        int deptNameState = 1;
        if (TextUtils.equals(deptName, this.deptName)) {
            deptNameState = 0;
        } else {
            deptNameState = 1;
        }
        ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleList1;
        if (vcardType == 2) {

            // This check stops the enterprise save only for the placeholder text itself.
            if (companyNameText.equals("请添加企业名称")) {
                ToastUtil.toastLongMessage("请选择企业");
                return;
            }

            vcardModuleList1 = new ArrayList<>();
            // Enterprise cards send modules 1, 2, 6 to 14, 16 and 17 in that order. Each bean
            // carries its code as both code and sort, and the id moduleIdMap recorded at load, or
            // null for a module the card never had.
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("公司信息", 2, companyInfo, companyInfoDisplay, 2, 0, cardId, moduleIdMap.get("2")));
            // The flags come from fields with unrelated names: module 6 uses audioIndex, 7
            // fileIndex, 8 linkIndex, 9 clientEyeState, 10 honorEyeState, 11 businessScopeDisplay,
            // 12 certificateCount and 13 countIndex.
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("产业布局", 6, industryLayout, audioIndex, 6, 0, cardId, moduleIdMap.get("6")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("资质榜单", 7, qualificationList, fileIndex, 7, 0, cardId, moduleIdMap.get("7")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("技术领域", 8, fieldText, linkIndex, 8, 0, cardId, moduleIdMap.get("8")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("产品与服务", 9, module9Content, clientEyeState, 9, 0, cardId, moduleIdMap.get("9")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("业务范围", 10, businessScope, honorEyeState, 10, 0, cardId, moduleIdMap.get("10")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("产品列表", 11, beanJson, businessScopeDisplay, 11, 0, cardId, moduleIdMap.get("11")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("主要客户/合作伙伴", 12, customerInfo, certificateCount, 12, 0, cardId, moduleIdMap.get("12")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("荣誉/资质", 13, honorContentJson, countIndex, 13, 0, cardId, moduleIdMap.get("13")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("相关动态", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));
            vcardModuleList1.add(new SaveCardBean.VcardModuleDTOListBean("股票行情", 17, stockInfo, contactEyeState, 17, 0, cardId, moduleIdMap.get("17")));

            // Custom modules follow the standard ones, so they come last in the enterprise list.
            vcardModuleList1.addAll(moduleList);
            // Every loaded id is first marked deleted, then each id still used by a bean is taken
            // back. For example, map {"1": "a", "51": "b"} with custom module 51 removed leaves a
            // list using only "a", so the deleted list ends as ["b"].
            deletedModuleIdList.addAll(moduleIdMap.values());
            moduleIdMap.values().forEach(s -> removeEntriesByIdFirst(vcardModuleList1, s));
            Log.d("===", "==deletedModuleIdList==d==" + deletedModuleIdList);
            String s = "";
            // changeTags goes as JSON only when it was loaded; otherwise "" is sent.
            if (changeTags != null) {
                s = new Gson().toJson(changeTags);
            }
            // The enterprise save sends companyId as the organisation id and the company name
            // text; businessMode is sent as 0.
            HttpGetMessage.getInstance().
                    updateVcard(cardId, accountName, avatar, mobilePhone, this.companyText, email, cardStatus,
                            contactPhaneState, accountNameState, deptNameState, cardType, companyId, "",
                            companyNameText, cityCode, mobilePhone2, deptName, this.deptName, vcardType, userId,
                            contactName, vcardModuleList1, deletedModuleIdList, s, 0, new ModelCallback<MsgBean>() {
                                @Override
                                public void onSuccess(MsgBean data) {
                                    // On success the screen posts an EDIT_CARD ClickEvent for
                                    // other screens and closes.
                                    showToast("电子名片更新成功");
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.EDIT_CARD, null, ""));
                                    finish();

                                }

                                // Errors only toast, so the form stays open and can be saved
                                // again.
                                @Override
                                public void onError(String errorMsg) {
                                    ToastUtil.toastLongMessage(errorMsg);
                                }


                                @Override
                                public void onFailure(String message) {
                                    ToastUtil.toastLongMessage(message);
                                }
                            });
        } else if (vcardType == 1) {

            // A government card cannot be saved while the placeholder name is shown.
            if (companyNameText.equals("请添加地方政府名称")) {
                ToastUtil.toastLongMessage("请添加地方政府名称");
                return;
            }

            // Only non-empty region inputs overwrite regionData, so a cleared input keeps the
            // loaded value. regionData has to exist already; module 3 of the detail or
            // loadCompanyData sets it.
            if (!TextUtils.isEmpty(binding.includedGovernment.edtRegionName.getText().toString())) {
                regionData.setRegionName(binding.includedGovernment.edtRegionName.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtRegionFullname.getText().toString())) {
                regionData.setRegionFullname(binding.includedGovernment.edtRegionFullname.getText().toString());

            }
            if (!TextUtils.isEmpty(binding.includedGovernment.edtRegionArea.getText().toString())) {
                regionData.setRegionArea(binding.includedGovernment.edtRegionArea.getText().toString());

            }
            if (!TextUtils.isEmpty(binding.includedGovernment.edtGdp.getText().toString())) {
                regionData.setGdp(binding.includedGovernment.edtGdp.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtPopulation.getText().toString())) {
                regionData.setPopulationAmt(binding.includedGovernment.edtPopulation.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtAirport.getText().toString())) {
                regionData.setAirportNames(binding.includedGovernment.edtAirport.getText().toString());

            }


            if (!TextUtils.isEmpty(binding.includedGovernment.edtTrainStation.getText().toString())) {
                regionData.setTrainStations(binding.includedGovernment.edtTrainStation.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtScenicSpot.getText().toString())) {
                regionData.setScenicSpots(binding.includedGovernment.edtScenicSpot.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtHistoricalFigure.getText().toString())) {
                regionData.setHistoricalFigures(binding.includedGovernment.edtHistoricalFigure.getText().toString());

            }


            if (!TextUtils.isEmpty(binding.includedGovernment.edtLocalSpecialty.getText().toString())) {
                regionData.setLocalSpecialty(binding.includedGovernment.edtLocalSpecialty.getText().toString());

            }


            if (!TextUtils.isEmpty(binding.includedGovernment.edtHonoraryTitle.getText().toString())) {
                regionData.setHonoraryTitle(binding.includedGovernment.edtHonoraryTitle.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtFeaturedIndustry.getText().toString())) {
                regionData.setFeaturedIndustry(binding.includedGovernment.edtFeaturedIndustry.getText().toString());

            }

            if (!TextUtils.isEmpty(binding.includedGovernment.edtWellKnownCom.getText().toString())) {
                regionData.setWellKnownCom(binding.includedGovernment.edtWellKnownCom.getText().toString());

            }


            // Serialising and re-parsing regionData turns it into the JSON text that module 3
            // stores in industryText.
            JSON json = JSON.parseObject(JSON.toJSONString(regionData));

            if (json != null) {
                industryText = json.toJSONString();
            }

            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleList;
            vcardModuleList = new ArrayList<>();
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            // Module 3 is sent with sort 2, while the other modules use their own code as the
            // sort.
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("区域概况", 3, industryText, addressEyeState, 2, 0, cardId, moduleIdMap.get("3")));
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("宣传片", 4, attachJson, honorModuleId, 4, 0, cardId, moduleIdMap.get("4")));
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("相关图片", 5, picJson, customerModuleId, 5, 0, cardId, moduleIdMap.get("5")));
            // For government cards the custom modules sit between module 5 and modules 14 and 16.
            vcardModuleList.addAll(moduleList);
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("相关动态", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("删除的系统推送动态", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));
            // Same deletion rule as the enterprise branch: ids of modules no longer in the list
            // stay in deletedModuleIdList.
            deletedModuleIdList.addAll(moduleIdMap.values());
            moduleIdMap.values().forEach(s -> removeEntriesByIdChecked(vcardModuleList, s));
            Log.d("===", "==deletedModuleIdList====" + deletedModuleIdList);

            // The government save sends cityName as the organisation id and businessMode;
            // changeTags is not sent.
            HttpGetMessage.getInstance().updateVcard(cardId, accountName, avatar, mobilePhone, this.companyText, email, cardStatus,
                    contactPhaneState, accountNameState, deptNameState, cardType, cityName, "",
                    companyNameText, cityCode, mobilePhone2, deptName, this.deptName, vcardType, userId,
                    contactName, vcardModuleList, deletedModuleIdList, "", businessMode, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean data) {
                            showToast("电子名片更新成功");
                            EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.EDIT_CARD, null, ""));
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtil.toastLongMessage(errorMsg);
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtil.toastLongMessage(message);
                        }
                    });
        } else {
            ArrayList<SaveCardBean.VcardModuleDTOListBean> vcardModuleList;
            int companyState;
            // companyState compares the typed unit name with cityCode, the organisation name
            // loaded from the detail: equal gives 0, different gives 1.
            if (TextUtils.equals(companyCode, cityCode)) {
                companyState = 0;
            } else {
                companyState = 1;
            }
            vcardModuleList = new ArrayList<>();
            // Other card types send only module 1 and the custom modules.
            vcardModuleList.add(new SaveCardBean.VcardModuleDTOListBean("兼任职务", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            vcardModuleList.addAll(moduleList);
            // Ids of the loaded standard modules other than 1 stay in deletedModuleIdList here.
            // For example, a card loaded with module 2 id "b" and saved as this type sends "b" as
            // deleted.
            deletedModuleIdList.addAll(moduleIdMap.values());
            moduleIdMap.values().forEach(s -> removeEntriesByIdOnce(vcardModuleList, s));


            // The unit save sends "" as the organisation id and the typed unit name in the
            // organisation name slot.
            HttpGetMessage.getInstance().
                    updateVcard(cardId, accountName, avatar, mobilePhone, this.companyText, email, cardStatus,
                            contactPhaneState, companyState, deptNameState, cardType, "", "",
                            companyCode, cityCode, mobilePhone2, deptName, this.deptName, vcardType, userId,
                            contactName, vcardModuleList, deletedModuleIdList, "", 0, new ModelCallback<MsgBean>() {
                                @Override
                                public void onSuccess(MsgBean data) {
                                    showToast("电子名片更新成功");
                                    EventBus.getDefault().post(new ClickEvent(ClickEvent.EventType.EDIT_CARD, null, ""));
                                    finish();
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    ToastUtil.toastLongMessage(errorMsg);
                                }

                                @Override
                                public void onFailure(String message) {
                                    ToastUtil.toastLongMessage(message);
                                }
                            });
        }

    }

     /**
      * Resets module content for a type or organisation change: it empties all module lists,
      * strings and government inputs and refreshes every adapter. companyId, moduleIdMap, the eye
      * flags and the contact fields are left as they are, so the loaded module ids still reach
      * saveCard.
      */
     public final void clearForm() {
        // 重置计数为默认值
        displayCount = 50;

        // 清空所有列表
        industryList.clear();
        dutyList.clear();
        keyList.clear();
        honorList.clear();
        editBeanList.clear();
        imageList.clear();
        certificateList.clear();
        recordList.clear();
        dynamicDisplayList.clear();
        moduleList.clear();
        deletedModuleIdList.clear();
        picList.clear();
        attachList.clear();

        // 清空字符串
        cityName = "";
        // cityName, cardTypeName and areaCode go to "", so loadCompanyData after a clear sees no
        // government until a search result sets them.
        cardTypeName = "";
        areaCode = "";
        companyInfo = "";
        industryText = "";
        attachJson = "";
        picJson = "";
        industryLayout = "";
        qualificationList = "";
        fieldText = "";
        module9Content = "";
        businessScope = "";
        beanJson = "";
        customerInfo = "";
        honorContentJson = "";
        customDynamicsJson = "";
        // deletedDynamic becomes "" here, while the constructor starts it at "[]".
        deletedDynamic = "";

        binding.includedInfo.infoText.setText("");
        binding.includedInfo.infoExtraText.setText("");
        // Emptying companyCodeInput also changes what the company-code listener reads after a type
        // switch.
        companyCodeInput.setText("");

        // 通知适配器数据变化
        dynamicAdapter.notifyDataSetChanged();
        picAdapter.notifyDataSetChanged();
        addressAdapter.notifyDataSetChanged();
        moduleAdapter.notifyDataSetChanged();
        honorAdapter.notifyDataSetChanged();
        // Rebinds the product adapter to editBeanList itself, since result 102 and module 11 may
        // have given it a two-item sublist.
        attachAdapter.setNewInstance(editBeanList);
        attachAdapter.notifyDataSetChanged();
        certificateAdapter.notifyDataSetChanged();

        // The tag adapters are notified after their lists are cleared, so the tag rows empty at
        // once.
        industryAdapter.notifyDataChanged();
        fieldAdapter.notifyDataChanged();
        articleAdapter.notifyDataChanged();
        footerHolder.notifyDataChanged();

        // 隐藏其他视图
        binding.includedHint.hintView.setVisibility(View.GONE);

        // 重置错误提示
        binding.erroCompany.setVisibility(View.GONE);

        // 清空输入框
        binding.includedGovernment.edtRegionName.setText("");
        // Only the includedGovernment inputs are cleared; the regionLayout fields that
        // loadCompanyData fills keep their text.
        binding.includedGovernment.edtRegionFullname.setText("");
        binding.includedGovernment.edtRegionArea.setText("");
        binding.includedGovernment.edtGdp.setText("");
        binding.includedGovernment.edtPopulation.setText("");
        binding.includedGovernment.edtAirport.setText("");
        binding.includedGovernment.edtTrainStation.setText("");
        binding.includedGovernment.edtScenicSpot.setText("");
        binding.includedGovernment.edtHistoricalFigure.setText("");
        binding.includedGovernment.edtLocalSpecialty.setText("");
        binding.includedGovernment.edtHonoraryTitle.setText("");
        binding.includedGovernment.edtFeaturedIndustry.setText("");
        binding.includedGovernment.edtWellKnownCom.setText("");
    }

     /**
      * Quotes each comma-separated part: "a,b" gives ["a","b"]. An inner quote is doubled, so x"y
      * becomes "x""y". Trailing empty parts are dropped by split, so "a,b," also gives ["a","b"],
      * and "" gives [""]. A null string throws NullPointerException.
      */
     public final String toJsonArray(String string) {
        StringBuilder jsonArray = new StringBuilder("[");
        for (String item : string.split(",")) {
            String escapedItem = item.replace("\"", "\"\""); // 转义内部引号
            jsonArray.append("\"").append(escapedItem).append("\",");
        }
        // The builder starts with "[", so this test always passes, and setLength removes the comma
        // after the last item.
        if (jsonArray.length() > 0) {
            jsonArray.setLength(jsonArray.length() - 1);
        }
        jsonArray.append("]");
        return jsonArray.toString();
    }


    /**
     * The layout is chosen by vcardType before the detail request, so the right sections are
     * visible before any data arrives. Type 1 shows the government block, type 2 the company
     * block, and every other value shows the unit-name input with no organisation modules.
     */
    public final void loadCardDetail() {
        // 根据用户身份显示不同的UI
        if (vcardType == 1) {
            // 政府
            typeLabel.setText("地方政府");
            companyNameText.setVisibility(View.VISIBLE);
            companyCodeInput.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
            typeLabel.setTextColor(getResources().getColor(R.color.black));
            nameLabel.setText("地方政府");
            companyNameText.setText("请添加地方政府名称");
            // The government layout also shows the dynamic block and the organisation modules.
            binding.includedGovernment.llGovernment.setVisibility(View.VISIBLE);
            binding.llCompany.setVisibility(View.GONE);
            binding.includedDynamic.llDynamic.setVisibility(View.VISIBLE);
            binding.llOrgModules.setVisibility(View.VISIBLE);

        } else if (vcardType == 2) {
            // 企业
            typeLabel.setText("企业");
            binding.includedGovernment.llGovernment.setVisibility(View.GONE);
            binding.includedDynamic.llDynamic.setVisibility(View.VISIBLE);
            binding.llCompany.setVisibility(View.VISIBLE);
            companyNameText.setVisibility(View.VISIBLE);
            companyCodeInput.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
            typeLabel.setTextColor(getResources().getColor(R.color.black));
            nameLabel.setText("企业名称");
            companyNameText.setText("请添加企业名称");
            binding.llOrgModules.setVisibility(View.VISIBLE);

        } else {
            // 个人或其他
            typeLabel.setText("中央国家机关/机构/协会/个人/其他");
            typeLabel.setTextColor(getResources().getColor(R.color.black));
            nameLabel.setText("单位名称");
            addIcon.setVisibility(View.GONE);
            // The unit type shows the typed unit name input and hides every organisation section,
            // since only module 1 and custom modules apply.
            companyCodeInput.setVisibility(View.VISIBLE);
            companyNameText.setVisibility(View.GONE);
            binding.includedGovernment.llGovernment.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
            binding.includedDynamic.llDynamic.setVisibility(View.GONE);
            binding.llOrgModules.setVisibility(View.GONE);
        }
// 获取名片详情数据
        HttpGetMessage.getInstance().getVcardDetailById(cardId, new ModelCallback<CardHaveBean>() {
            // Failures of the detail request are ignored, so the form keeps the layout chosen
            // above with placeholder texts.
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(CardHaveBean result) {
                CardHaveBean.DataBean data = result.getData();

                // ifOpened becomes cardStatus, and isCustomizeGov is kept in pageNumber.
                EditCardActivity.setCardStatus(EditCardActivity.this, data.getIfOpened());
                EditCardActivity.setPageNumber(EditCardActivity.this, data.getIsCustomizeGov());

                // A public card shows the check box and text and gets cardType 1; a private card
                // hides them and gets cardType 0.
                if (EditCardActivity.getCardStatus(EditCardActivity.this) == 1) {
                    EditCardActivity.getBinding(EditCardActivity.this).tvCut.setText("设置私密");
                    EditCardActivity.getBinding(EditCardActivity.this).ivCheck.setVisibility(View.VISIBLE);
                    EditCardActivity.getBinding(EditCardActivity.this).tvCheckText.setVisibility(View.VISIBLE);
                    cardType = 1;
                } else {
                    EditCardActivity.getBinding(EditCardActivity.this).tvCut.setText("公开");
                    cardType = 0;
                    EditCardActivity.getBinding(EditCardActivity.this).ivCheck.setVisibility(View.GONE);
                    EditCardActivity.getBinding(EditCardActivity.this).tvCheckText.setVisibility(View.GONE);

                }

                // orgId becomes cityName for government cards and companyId for enterprise cards,
                // which are the ids the dynamics request uses.
                if (EditCardActivity.getVcardType(EditCardActivity.this) == 1) {
                    EditCardActivity.setCityName(EditCardActivity.this, data.getOrgId());
                }

                if (EditCardActivity.getVcardType(EditCardActivity.this) == 2) {
                    EditCardActivity.setCompanyId(EditCardActivity.this, data.getOrgId());
                }

                // Change tags are fetched only when companyId is set, which means enterprise cards
                // or an id left over from earlier on this screen.
                if (!TextUtils.isEmpty(EditCardActivity.getCompanyId(EditCardActivity.this))) {
                    HttpGetMessage.getInstance().changeTag(EditCardActivity.getCardId(EditCardActivity.this),
                            EditCardActivity.getCompanyId(EditCardActivity.this), data.getSyncTime(), new ModelCallback<ChangeTagBean>() {

                        @Override
                        public void onFailure(String message) {

                        }

                        @Override
                        public void onSuccess(ChangeTagBean bean) {
                            if (bean != null && bean.getData() != null) {
                                // The count is recomputed from scratch; changeTags is stored only
                                // when it is above 0, and an answer with an empty list leaves the
                                // banner untouched.
                                updateCount = 0;
                                if (bean.getData().size() > 0) {
                                    for (ChangeTagBean.DataBean dataBean : bean.getData()) {
                                        if (dataBean.getContentList() != null) {
                                            updateCount += dataBean.getContentList().size();
                                        }
                                    }

                                    if (updateCount > 0) {
                                        EditCardActivity.getBinding(EditCardActivity.this).llTan.setVisibility(View.VISIBLE);
                                        EditCardActivity.getBinding(EditCardActivity.this).tvTan.setText("您所在的企业有" + updateCount + "条更新");
                                        EditCardActivity.setChangeTags(EditCardActivity.this, (ArrayList<ChangeTagBean.DataBean>) bean.getData());
                                    } else {
                                        EditCardActivity.getBinding(EditCardActivity.this).llTan.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                }

                // The avatar link is stored before loading, so saving without a new upload sends
                // the same link back.
                EditCardActivity.setAvatar(EditCardActivity.this, data.getAvatar());

                Glide.with(getBaseContext()).load(data.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(EditCardActivity.getBinding(EditCardActivity.this).userImg);

                // The organisation name fills both companyNameText and companyCodeInput, of which
                // only one is visible per type. It is also stored as cityCode for the change check
                // in saveCard.
                EditCardActivity.getCompanyNameText(EditCardActivity.this).setText(data.getOrgName());
                EditCardActivity.getCompanyCodeInput(EditCardActivity.this).setText(data.getOrgName());
                EditCardActivity.getCompanyCodeInput(EditCardActivity.this).setTextColor(getResources().getColor(R.color.black));
                EditCardActivity.getCompanyNameText(EditCardActivity.this).setTextColor(getResources().getColor(R.color.black));
                EditCardActivity.setCityCode(EditCardActivity.this, data.getOrgName());
                EditCardActivity.getFirmNameEdit(EditCardActivity.this).setText(data.getUserName());
                // Dept and post are stored as companyText and deptName, so saveCard can mark them
                // as unchanged.
                EditCardActivity.getContactEdit(EditCardActivity.this).setText(data.getDept());
                EditCardActivity.setCompanyText(EditCardActivity.this, data.getDept());
                EditCardActivity.getJobTitleEdit(EditCardActivity.this).setText(data.getPost());
                EditCardActivity.setDeptName(EditCardActivity.this, data.getPost());
                EditCardActivity.getRegAddressEdit(EditCardActivity.this).setText(data.getAddress());
                EditCardActivity.getMobilePhoneEdit(EditCardActivity.this).setText(data.getPhone());
                EditCardActivity.getEmailEdit(EditCardActivity.this).setText(data.getEmail());

                // Each module's code is switched on as a string. Codes 1 to 14, 16 and 17 fill
                // fixed sections, 15 and any other code below 50 are skipped, and codes of 50 and
                // above are custom modules.
                Gson gson = new Gson();
                for (CardHaveBean.DataBean.VcardModuleVOListBean listBean : data.getVcardModuleVOList()) {
                    switch ("" + listBean.getModuleCode()) {
                        case "1": {
                            // Every handled code records its server id in moduleIdMap, which
                            // saveCard uses to attach ids and to work out deletions.
                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("1", listBean.getId());
                            clientText = listBean.getContent();

                            EditCardActivity.getBinding(EditCardActivity.this).tvPartList.setText(clientText);
                            if (!TextUtils.isEmpty(clientText)) {
                                EditCardActivity.getBinding(EditCardActivity.this).tvPartList.setVisibility(View.VISIBLE);
                            }
                            // A hidden module is applied by clicking its eye, so the icon, the
                            // view and the flag change together as one tap would change them.
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).ivPartListEye.performClick();
                                partListDisplay = listBean.getIfDisplay();
                            }
                            break;
                        }
                        case "2": {
                            // For a hidden module 2 the click happens before companyInfoDisplay is
                            // set to 0, and the status view below then reads that flag.
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivBasicInfoEye.performClick();
                                companyInfoDisplay = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("2", listBean.getId());
                            companyInfo = listBean.getContent();
                            // Gson reads back the fastjson text that loadCompanyDetails stored, so
                            // both sides use the same DataBean shape.
                            CompanyInfoByCompanyIdsBean.DataBean dataBean = gson.fromJson(companyInfo, CompanyInfoByCompanyIdsBean.DataBean.class);

                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvCompanyName.setText(dataBean.getCompanyName());//企业名称
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvScaleTag.setText(dataBean.getCompanyScaleTag());//企业规模
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setText(dataBean.getRegStatusName());//注册状态

                            // An empty status hides the view; otherwise companyInfoDisplay
                            // decides, 0 hiding and 1 showing it.
                            if (TextUtils.isEmpty(dataBean.getRegStatusName())) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setVisibility(View.GONE);
                            } else {
                                if (companyInfoDisplay == 0) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setVisibility(View.GONE);
                                }
                                if (companyInfoDisplay == 1) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvRegStatus.setVisibility(View.VISIBLE);
                                }
                            }
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvTypeTag.setText(dataBean.getCompanyTypeTag());//企业类型
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLegalInfo.setText(dataBean.getLegalEntityName() + " | "
                                    + dataBean.getRegCapital() + " | " + dataBean.getEsDt());

                            // The logo placeholder starts hidden, and only a failed logo load
                            // shows it.
                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.llLogoText.setVisibility(View.GONE);
                            Glide.with(EditCardActivity.this)
                                    .load(dataBean.getLogoPath())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.llLogoText.setVisibility(View.VISIBLE);
                                            EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivLogo.setVisibility(View.INVISIBLE);

                                            String constantLogo = "";

                                            // constantLogo is the empty literal, so the name
                                            // branch runs: a name shorter than 4 characters shows
                                            // whole, a longer one shows its first 4.
                                            if (TextUtils.isEmpty(constantLogo)) {
                                                String name = dataBean.getCompanyName();
                                                if (name.length() < 4) {
                                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLogoText.setText(name);
                                                } else {
                                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLogoText.setText(name.substring(0, 4));
                                                }
                                            } else {
                                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvLogoText.setText("");
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivLogo);
                            break;
                        }
                        case "3": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.ivRegionEye.performClick();
                                regionDisplay = listBean.getIfDisplay();
                            }

                            // Module 3 stores the region overview JSON; industryText keeps it
                            // verbatim, so an unedited government card saves it back unchanged.
                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("3", listBean.getId());
                            industryText = listBean.getContent();

                            // The region is parsed into a fresh DataBean copy, so later edits to
                            // regionData do not change the parsed object.
                            RegiobaseBean.DataBean dataBean2 = gson.fromJson(industryText, RegiobaseBean.DataBean.class);
                            if (dataBean2 != null) {
                                EditCardActivity.setRegionData(EditCardActivity.this, new RegiobaseBean.DataBean(dataBean2.getRegionId(), dataBean2.getRegionName(),
                                        dataBean2.getRegionFullname(), dataBean2.getRegionArea(), dataBean2.getGdp(),
                                        dataBean2.getPopulationAmt(), dataBean2.getAirportNames(), dataBean2.getTrainStations(),
                                        dataBean2.getScenicSpots(), dataBean2.getHistoricalFigures(), dataBean2.getLocalSpecialty(),
                                        dataBean2.getHonoraryTitle(), dataBean2.getFeaturedIndustry(), dataBean2.getWellKnownCom()));

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionName.setText(dataBean2.getRegionName());
                                // The region name is enabled when it is empty or the card is a
                                // customised government (isCustomizeGov 1); otherwise it keeps the
                                // layout's enabled state. The full name follows the same rule.
                                if (TextUtils.isEmpty(dataBean2.getRegionName()) || data.getIsCustomizeGov() == 1) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionName.setEnabled(true);
                                }

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setText(dataBean2.getRegionFullname());
                                if (TextUtils.isEmpty(dataBean2.getRegionFullname()) || data.getIsCustomizeGov() == 1) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setEnabled(true);
                                }

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setTextColor(getResources().getColor(R.color.black));

                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionArea.setText(dataBean2.getRegionArea());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etGdp.setText(dataBean2.getGdp());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etPopulation.setText(dataBean2.getPopulationAmt());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etAirports.setText(dataBean2.getAirportNames());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etTrainStations.setText(dataBean2.getTrainStations());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etScenicSpots.setText(dataBean2.getScenicSpots());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etHistoricalFigures.setText(dataBean2.getHistoricalFigures());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etLocalSpecialty.setText(dataBean2.getLocalSpecialty());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etHonoraryTitle.setText(dataBean2.getHonoraryTitle());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etFeaturedIndustry.setText(dataBean2.getFeaturedIndustry());
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etWellKnownCom.setText(dataBean2.getWellKnownCom());
                            } else {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionName.setEnabled(true);
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.etRegionFullname.setEnabled(true);
                            }
                            break;
                        }
                        case "4": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.ivShowcaseEye.performClick();
                                honorModuleId = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("4", listBean.getId());
                            // Module 4 content is a JSON list of Pic entries, and their URLs are
                            // appended to attachList, which is not cleared first.
                            attachJson = listBean.getContent();
                            if (!TextUtils.isEmpty(attachJson)) {
                                Type type = new TypeToken<List<RegiobaseBean.DataBean.Pic>>() {
                                }.getType();
                                List<RegiobaseBean.DataBean.Pic> lists = gson.fromJson(attachJson, type);
                                for (int i = 0; i < lists.size(); i++) {
                                    EditCardActivity.getAttachList(EditCardActivity.this).add(lists.get(i).getUrl());
                                }
                            }
                            EditCardActivity.getAddressAdapter(EditCardActivity.this).notifyDataSetChanged();
                            break;
                        }
                        case "5": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedGovernment.ivDeedsEye.performClick();
                                customerModuleId = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("5", listBean.getId());
                            // Module 5 fills picList the same way module 4 fills the video list.
                            picJson = listBean.getContent();
                            if (!TextUtils.isEmpty(picJson)) {
                                Type type = new TypeToken<List<RegiobaseBean.DataBean.Pic>>() {
                                }.getType();
                                List<RegiobaseBean.DataBean.Pic> lists = gson.fromJson(picJson, type);
                                for (int i = 0; i < lists.size(); i++) {
                                    EditCardActivity.getPicList(EditCardActivity.this).add(lists.get(i).getUrl());
                                }
                            }
                            EditCardActivity.getPicAdapter(EditCardActivity.this).notifyDataSetChanged();
                            break;
                        }
                        case "6": {
                            if (listBean.getIfDisplay() == 0) {
                                // The click is skipped when audioIndex already holds 0. This
                                // way the eye's click handler runs at most once to reach the
                                // hidden state.
                                if (listBean.getIfDisplay() != audioIndex) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivIndustryLayoutEye.performClick();
                                }
                                audioIndex = listBean.getIfDisplay();
                            }

                            // Module 6 content is a JSON array of industry names.
                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("6", listBean.getId());
                            industryLayout = listBean.getContent();

                            if (!TextUtils.isEmpty(industryLayout)) {
                                // Each name becomes an IndustrLayoutListBean with only the name
                                // set, so ["A","B"] gives two beans named A and B with no industry
                                // code.
                                List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> infoList =
                                        (List<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>) gson.fromJson(industryLayout, List.class).stream().map(str -> {
                                            CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean bean = new CompanyInfoByCompanyIdsBean.
                                                    DataBean.IndustrLayoutListBean();
                                            bean.setIndustryName((String) str);
                                            return bean;
                                        }).collect(Collectors.toList());

                                EditCardActivity.getCompanyInfoList(EditCardActivity.this).clear();
                                if (infoList != null) {
                                    EditCardActivity.getCompanyInfoList(EditCardActivity.this).addAll(infoList);
                                }
                                EditCardActivity.getIndustryAdapter(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "7": {
                            if (listBean.getIfDisplay() == 0) {
                                if (listBean.getIfDisplay() != fileIndex) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivQualificationEye.performClick();
                                }

                                fileIndex = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("7", listBean.getId());
                            // Module 7 content is a JSON array of strings, read with Gson as a
                            // plain List and appended to keyList.
                            qualificationList = listBean.getContent();
                            if (!TextUtils.isEmpty(qualificationList)) {
                                List<String> list = gson.fromJson(qualificationList, List.class);
                                EditCardActivity.getKeyList(EditCardActivity.this).addAll(list);
                                EditCardActivity.getArticleAdapter(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "8": {
                            if (listBean.getIfDisplay() == 0) {
                                if (listBean.getIfDisplay() != linkIndex) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivFieldEye.performClick();
                                }

                                linkIndex = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("8", listBean.getId());
                            // Module 8 content is read the same way and appended to dutyList.
                            fieldText = listBean.getContent();
                            if (!TextUtils.isEmpty(fieldText)) {
                                List<String> nameList = gson.fromJson(fieldText, List.class);
                                EditCardActivity.getDutyList(EditCardActivity.this).addAll(nameList);
                                EditCardActivity.getFieldAdapter(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "9": {
                            if (listBean.getIfDisplay() == 0) {
                                if (listBean.getIfDisplay() != linkIndex) {
                                    EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivMemberEye.performClick();
                                }

                                clientEyeState = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("9", listBean.getId());
                            // Module 9 content is read the same way and appended to honorList.
                            module9Content = listBean.getContent();
                            if (!TextUtils.isEmpty(module9Content)) {
                                List<String> list = gson.fromJson(module9Content, List.class);
                                EditCardActivity.getHonorList(EditCardActivity.this).addAll(list);
                                EditCardActivity.getFooterHolder(EditCardActivity.this).notifyDataChanged();
                            }
                            break;
                        }
                        case "10": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivBusinessScopeEye.performClick();
                                honorEyeState = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("10", listBean.getId());
                            businessScope = listBean.getContent();

                            // The scope text view is forced visible only for a displayed module; a
                            // hidden one was already handled by the eye click above.
                            if (listBean.getIfDisplay() == 1) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvBusinessScope.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(businessScope)) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvBusinessScope.setText(businessScope);
                            }
                            break;
                        }
                        case "11": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivProductEye.performClick();
                                productDisplay = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("11", listBean.getId());
                            // Module 11 content is a JSON list of SaveCardProductContentBean
                            // entries.
                            beanJson = listBean.getContent();
                            if (!TextUtils.isEmpty(beanJson)) {
                                Type type = new TypeToken<List<SaveCardProductContentBean>>() {
                                }.getType();
                                List<SaveCardProductContentBean> beanList = gson.fromJson(beanJson, type);

                                // Products with no name and no attachments are dropped first; for
                                // example three products, one of them blank, leave two. The rest
                                // become TYPE_SIX EditBeans holding their attachment URLs.
                                beanList.removeIf(bean -> TextUtils.isEmpty(bean.getProductName()) && bean.getAttachList().size() == 0);

                                List<EditBean> editBeans = beanList.stream()
                                        .map(bean -> new EditBean(
                                                RedactContentActivity.TYPE_SIX,
                                                bean.getProductName(),
                                                "",
                                                bean.getAttachList().stream()
                                                        .map(attach -> attach.getUrlAddr())
                                                        .collect(Collectors.toList())
                                        ))
                                        .collect(Collectors.toList());
                                EditCardActivity.getEditBeanList(EditCardActivity.this).clear();
                                EditCardActivity.getEditBeanList(EditCardActivity.this).addAll(editBeans);
                                // editBeanList keeps every product, while the adapter receives at
                                // most the first two.
                                if (EditCardActivity.getEditBeanList(EditCardActivity.this).size() > 2) {
                                    EditCardActivity.getAttachAdapter(EditCardActivity.this).setList(EditCardActivity.getEditBeanList(EditCardActivity.this).subList(0, 2));
                                } else {
                                    EditCardActivity.getAttachAdapter(EditCardActivity.this).setList(EditCardActivity.getEditBeanList(EditCardActivity.this));
                                }
                                EditCardActivity.getAttachAdapter(EditCardActivity.this).notifyDataSetChanged();
                            }
                            break;
                        }
                        case "12": {
                            Log.d("===moduleContent12", "=moduleContent12===" + customerInfo);
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivPartnerEye.performClick();
                                certificateCount = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("12", listBean.getId());
                            // Module 12 content is a JSON list of partner beans; only their URLs
                            // are kept in certificateList.
                            customerInfo = listBean.getContent();
                            if (!TextUtils.isEmpty(customerInfo)) {
                                Type type = new TypeToken<List<SaveCardpartnerContentBean>>() {
                                }.getType();
                                List<SaveCardpartnerContentBean> nameList = gson.fromJson(customerInfo, type);
                                // certificateList is cleared before the URLs are added, so a
                                // reload does not repeat partners.
                                EditCardActivity.getCertificateList(EditCardActivity.this).clear();
                                EditCardActivity.getCertificateList(EditCardActivity.this).addAll(nameList.stream().map(SaveCardpartnerContentBean::getUrlAddr).collect(Collectors.toList()));
                                EditCardActivity.getCertificateAdapter(EditCardActivity.this).notifyDataSetChanged();
                            }
                            break;
                        }
                        case "13": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.ivHonorEye.performClick();
                                countIndex = listBean.getIfDisplay();
                            }

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("13", listBean.getId());
                            honorContentJson = listBean.getContent();
                            Log.d("===moduleContent13", "=moduleContent13===" + honorContentJson);

                            // Content of "[]" or "{}" counts as no honor data. Otherwise it is
                            // read as one object whose text fills tvHonorContent and whose
                            // attachment URLs join imageList.
                            if (!TextUtils.isEmpty(honorContentJson) && !honorContentJson.equals("[]") && !honorContentJson.equals("{}")) {
                                SaveCardhonorContentBean2 bean2 = gson.fromJson(honorContentJson, SaveCardhonorContentBean2.class);
                                EditCardActivity.getBinding(EditCardActivity.this).includedCompany.tvHonorContent.setText(bean2.getHonorContent());
                                EditCardActivity.getImageList(EditCardActivity.this).addAll(bean2.getAttachList().stream().map(attach -> attach.getUrlAddr()).collect(Collectors.toList()));
                                EditCardActivity.getHonorAdapter(EditCardActivity.this).notifyDataSetChanged();
                            }
                            break;
                        }
                        case "14": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedDynamic.ivDynamicEye.performClick();
                                dynamicModuleId = listBean.getIfDisplay();
                            }

                            Log.d("===moduleContent14", "=moduleContent14===" + customDynamicsJson);

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("14", listBean.getId());
                            // Module 14 is only stored here; the dynamics request at the end of
                            // the loop sends it.
                            customDynamicsJson = listBean.getContent();
                            Log.d("===moduleContent14", "=moduleContent14===" + customDynamicsJson);
                            break;
                        }
                        case "16": {
                            Log.d("===moduleContent16", "==moduleContent16==" + deletedDynamic);

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("16", listBean.getId());
                            // Module 16's deleted ids are likewise only stored until the dynamics
                            // request below.
                            deletedDynamic = listBean.getContent();
                            Log.d("===moduleContent16", "==moduleContent16==" + deletedDynamic);
                            break;
                        }
                        case "17": {
                            if (listBean.getIfDisplay() == 0) {
                                EditCardActivity.getBinding(EditCardActivity.this).includedStock.ivStockEye.performClick();
                                contactEyeState = listBean.getIfDisplay();
                            }

                            Log.d("===moduleContent17", "==moduleContent17==" + stockInfo);

                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put("17", listBean.getId());
                            stockInfo = listBean.getContent();
                            // Stock quotes are loaded only for enterprise cards, using the
                            // companyId set above.
                            if (EditCardActivity.getVcardType(EditCardActivity.this) == 2) {
                                EditCardActivity.callLoadStockQuotes(EditCardActivity.this);
                            }

                            Log.d("===moduleContent17", "==moduleContent17==" + stockInfo);
                            break;
                        }
                        default: {
                            // Unknown codes below 50 are skipped without recording their id, so
                            // saveCard never sends them and never marks them deleted.
                            if (listBean.getModuleCode() < 50) {
                                break;
                            }
                            // 扩展模块
                            EditCardActivity.getModuleIdMap(EditCardActivity.this).put(listBean.getModuleCode() + "", listBean.getId());
                            // displayCount follows the largest code seen so far, and the module
                            // takes displayCount as both code and sort, so codes arriving in
                            // rising order keep their values, for example 52 and then 55.
                            if (listBean.getModuleCode() > displayCount) {
                                displayCount = listBean.getModuleCode();
                            }

                            SaveCardBean.VcardModuleDTOListBean dtoListBean = new SaveCardBean.VcardModuleDTOListBean();
                            String content = listBean.getContent();
                            // One replace pass can leave pairs behind: "a\n\n\nb" becomes "a\n\nb"
                            // after one pass and "a\nb" after the next, which is why this loops
                            // until no blank line is left.
                            while (content.contains("\n\n")) {
                                content = content.replace("\n\n", "\n");
                            }
                            dtoListBean.setContent(content);
                            dtoListBean.setModuleName(listBean.getModuleName());
                            dtoListBean.setSort(displayCount);
                            dtoListBean.setType(listBean.getType());
                            dtoListBean.setModuleCode(displayCount);
                            dtoListBean.setIfDisplay(listBean.getIfDisplay());
                            dtoListBean.setId(listBean.getId());

                            // The server id is kept on the bean, so saveCard's deletion step sees
                            // this module as still in use.
                            moduleList.add(dtoListBean);
                            EditCardActivity.getModuleAdapter(EditCardActivity.this).notifyDataSetChanged();

                            // With 20 or more custom modules the add row is hidden; result 113
                            // applies the same limit.
                            if (EditCardActivity.getModuleAdapter(EditCardActivity.this).getData().size() >= 20) {
                                EditCardActivity.getBinding(EditCardActivity.this).tvDefined.setVisibility(View.GONE);
                            } else {
                                EditCardActivity.getBinding(EditCardActivity.this).tvDefined.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }

                // Runs after the loop so that the request carries the saved deletedDynamic and
                // customDynamicsJson.
                EditCardActivity.callLoadRelatedDynamics(EditCardActivity.this);
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Compresses imageFile with Luban and uploads the result; the returned link becomes the avatar
     * and is shown in userImg. Files under 100 KB skip compression (ignoreBy(100)), and if
     * compression fails photoFile is uploaded instead.
     */
    public final void pickAndUploadImage() {
        top.zibin.luban.Luban.with(this)
                .load(imageFile)
                .ignoreBy(100)
                .filter(new top.zibin.luban.CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF paths are excluded from compression by this filter.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new top.zibin.luban.OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        //上传压缩生成的图片 file
                        HttpGetMessage.getInstance().uploadImage(file, new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean args) {

                                // The returned link is stored through setAvatar and then read
                                // back through getAvatar for Glide. The stored value and the
                                // image shown in userImg therefore come from the same link.
                                EditCardActivity.setAvatar(EditCardActivity.this, args.getData().getLink());
                                Glide.with(EditCardActivity.this).load(EditCardActivity.getAvatar(EditCardActivity.this))
                                        .into(EditCardActivity.getBinding(EditCardActivity.this).userImg);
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

                    // On a compression error the camera original in photoFile is uploaded, not the
                    // cropped imageFile.
                    @Override
                    public void onError(Throwable e) {
                        //压缩失败时上传原图
                        HttpGetMessage.getInstance().uploadImage(EditCardActivity.getPhotoFile(EditCardActivity.this), new ModelCallback<UpFileBean>() {
                            @Override
                            public void onSuccess(UpFileBean args) {
                                EditCardActivity.setAvatar(EditCardActivity.this, args.getData().getLink());
                                Glide.with(EditCardActivity.this)
                                        .load(EditCardActivity.getAvatar(EditCardActivity.this))
                                        .into(EditCardActivity.getBinding(EditCardActivity.this).userImg);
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
                    public void onStart() {
                    }
                }).launch();
    }

    //    保存名片
    public final void previewCard() {
        // Runs the same checks as saveCard in the same order, then builds a CardHaveBean from the
        // form and the module beans and opens CardDetailActivity with it under "databean"; nothing
        // is sent to the server. Like saveCard, it marks every moduleIdMap value deleted and takes
        // back the ones still used.
        String cardAddress1 = addressEdit.getText().toString().trim();  //地址
        String cardDept = contactEdit.getText().toString().trim();  //dept
        String cardPost = addressInput2.getText().toString().trim();  //职务
        String cardUserName = edtFirmName.getText().toString().trim();  //个人姓名
        String cardOrgName = companyNameText.getText().toString().trim();  //公司名称
        String cardPhone = addressInput.getText().toString().trim();  //电话
        String companyPhone = companyCodeInput.getText().toString().trim();

        //企业或地方政府名称未添加  样式提示
        if (vcardType == 2) {
            if (TextUtils.isEmpty(cardOrgName) || cardOrgName.equals("\u8bf7\u6dfb\u52a0\u4f01\u4e1a\u540d\u79f0")) {
                binding.erroCompany.setVisibility(View.VISIBLE);
                binding.erroCompany.setText("\u8bf7\u6dfb\u52a0\u4f01\u4e1a\u540d\u79f0");
            }
        } else if (vcardType == 1) {
            if (cardOrgName.equals("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0")) {
                binding.erroCompany.setVisibility(View.VISIBLE);
                binding.erroCompany.setText("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0");
            }
        }
        //电话 为空  样式提示
        if (cardPhone.equals("")) {
            companyErrorText.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        }
        // Each passed check hides its own error label, so stale errors from an earlier attempt
        // disappear step by step.
        companyErrorText.setVisibility(View.GONE);
        //电话合法性判断
        if (!isValidPhone(cardPhone)) {
            addressLabel.setVisibility(View.VISIBLE);
            return;
        }

        addressLabel.setVisibility(View.GONE);
        String cardEmail = emailEdit.getText().toString().trim();
        //邮箱判断
        if (!isValidEmail(cardEmail)) {
            addressLabel2.setVisibility(View.VISIBLE);
            return;
        }
        addressLabel2.setVisibility(View.GONE);

        //名字不可以为空 样式点击提示
        String trim = edtFirmName.getText().toString().trim();
        if (trim.equals("")) {
            headerText.setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            return;
        }
        headerText.setVisibility(View.GONE);

        //没有选择名片类型  弹窗提示
        if (typeLabel.getText().toString().trim().equals("\u8bf7\u9009\u62e9\u7c7b\u578b")) {
            showToast("\u8bf7\u9009\u62e9\u7c7b\u578b");
            return;
        }
        // The preview bean gets the stored user id, "" when none is stored.
        String id = ShareUtils.getString(EditCardActivity.this, ConstantUtil.USER_ID, "");
        //生成 cardhavebean   跳转名片详情
        CardHaveBean cardHaveBean = new CardHaveBean();
        // One bean is filled per call, so each preview starts from a clean object.
        CardHaveBean.DataBean dataBean = new CardHaveBean.DataBean();
        // The enterprise preview builds the same module list, in the same order and with the same
        // flags, as the enterprise save.
        if (vcardType == 2) {
            if (cardOrgName.equals("\u8bf7\u6dfb\u52a0\u4f01\u4e1a\u540d\u79f0")) {
                ToastUtil.toastLongMessage("\u8bf7\u9009\u62e9\u4f01\u4e1a");
                return;
            }

            ArrayList<SaveCardBean.VcardModuleDTOListBean> modules = new ArrayList<>();
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u517c\u4efb\u804c\u52a1", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u516c\u53f8\u4fe1\u606f", 2, companyInfo, companyInfoDisplay, 2, 0, cardId, moduleIdMap.get("2")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4ea7\u4e1a\u5e03\u5c40", 6, industryLayout, audioIndex, 6, 0, cardId, moduleIdMap.get("6")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u8d44\u8d28\u699c\u5355", 7, qualificationList, fileIndex, 7, 0, cardId, moduleIdMap.get("7")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u6280\u672f\u9886\u57df", 8, fieldText, linkIndex, 8, 0, cardId, moduleIdMap.get("8")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4ea7\u54c1\u4e0e\u670d\u52a1", 9, module9Content, clientEyeState, 9, 0, cardId, moduleIdMap.get("9")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4e1a\u52a1\u8303\u56f4", 10, businessScope, honorEyeState, 10, 0, cardId, moduleIdMap.get("10")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4ea7\u54c1\u5217\u8868", 11, beanJson, businessScopeDisplay, 11, 0, cardId, moduleIdMap.get("11")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u4e3b\u8981\u5ba2\u6237/\u5408\u4f5c\u4f19\u4f34", 12, customerInfo, certificateCount, 12, 0, cardId, moduleIdMap.get("12")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u8363\u8a89/\u8d44\u8d28", 13, honorContentJson, countIndex, 13, 0, cardId, moduleIdMap.get("13")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u76f8\u5173\u52a8\u6001", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u5220\u9664\u7684\u7cfb\u7edf\u63a8\u9001\u52a8\u6001", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u80a1\u7968\u884c\u60c5", 17, stockInfo, contactEyeState, 17, 0, cardId, moduleIdMap.get("17")));
            // Custom modules come after module 17 here, as in saveCard.
            modules.addAll(moduleList);

            // Previewing also changes deletedModuleIdList, so the list already holds these ids
            // when saveCard runs later.
            deletedModuleIdList.addAll(moduleIdMap.values());
            for (String moduleId : moduleIdMap.values()) {
                removeEntriesById(modules, moduleId);
            }
            Log.d("===", "==deletedModuleIdList==d==" + deletedModuleIdList);
            // The contact fields go into the bean as typed, with the dept and post values in their
            // own slots.
            dataBean.setAddress(cardAddress1);
            dataBean.setAvatar(avatar);
            dataBean.setDept(cardDept);
            dataBean.setEmail(cardEmail);
            dataBean.setIfOpened(cardStatus);
            dataBean.setUserId(id);
            dataBean.setUserName(cardUserName);
            dataBean.setPost(cardPost);
            dataBean.setOrgId(enterpriseId);
            dataBean.setOrgName(cardOrgName);
            dataBean.setPhone(cardPhone);
            dataBean.setType(vcardType);
            // Each module bean becomes a VcardModuleVOListBean with the same card id, code, name,
            // content, flag, sort and type, which is the shape CardDetailActivity receives.
            List<CardHaveBean.DataBean.VcardModuleVOListBean> collect = modules.stream().map(model -> {
                CardHaveBean.DataBean.VcardModuleVOListBean vcardModuleVOListBean = new CardHaveBean.DataBean.VcardModuleVOListBean();

                vcardModuleVOListBean.setCardId(model.getCardId());
                vcardModuleVOListBean.setModuleCode(model.getModuleCode());
                vcardModuleVOListBean.setModuleName(model.getModuleName());
                vcardModuleVOListBean.setContent(model.getContent());
                vcardModuleVOListBean.setId(model.getContent());
                vcardModuleVOListBean.setIfDisplay(model.getIfDisplay());
                vcardModuleVOListBean.setSort(model.getSort());
                vcardModuleVOListBean.setType(model.getType());
                return vcardModuleVOListBean;

            }).collect(Collectors.toList());
            dataBean.setVcardModuleVOList(collect);
            cardHaveBean.setData(dataBean);
            Intent intent = new Intent(EditCardActivity.this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }else if (vcardType == 1) {
            // A government preview stops with a toast while the placeholder name is shown, as the
            // save does.
            if (cardOrgName.equals("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0")) {
                ToastUtil.toastLongMessage("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0");
                return;
            }

            // A missing regionData is created here, so the region inputs below always have a
            // target.
            if (regionData == null)  regionData = new RegiobaseBean.DataBean();
            // The preview reads the includedGovernment region inputs and overwrites regionData
            // only with non-empty values, so a blank input keeps the loaded value.
            if (!TextUtils.isEmpty(binding.includedGovernment.regionName.getText().toString())){
                regionData.setRegionName(binding.includedGovernment.regionName.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.regionFullname.getText().toString())){
                regionData.setRegionFullname(binding.includedGovernment.regionFullname.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.regionArea.getText().toString())){
                regionData.setRegionArea(binding.includedGovernment.regionArea.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.gdp.getText().toString())){
                regionData.setGdp(binding.includedGovernment.gdp.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.populationAmt.getText().toString())){
                regionData.setPopulationAmt(binding.includedGovernment.populationAmt.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.airportNames.getText().toString())){
                regionData.setAirportNames(binding.includedGovernment.airportNames.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.trainStations.getText().toString())){
                regionData.setTrainStations(binding.includedGovernment.trainStations.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.scenicSpots.getText().toString())){
                regionData.setScenicSpots(binding.includedGovernment.scenicSpots.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.historicalFigures.getText().toString())){
                regionData.setHistoricalFigures(binding.includedGovernment.historicalFigures.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.localSpecialty.getText().toString())){
                regionData.setLocalSpecialty(binding.includedGovernment.localSpecialty.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.honoraryTitle.getText().toString())){
                regionData.setHonoraryTitle(binding.includedGovernment.honoraryTitle.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.featuredIndustry.getText().toString())){
                regionData.setFeaturedIndustry(binding.includedGovernment.featuredIndustry.getText().toString());
            }
            if (!TextUtils.isEmpty(binding.includedGovernment.wellKnownCom.getText().toString())){
                regionData.setWellKnownCom(binding.includedGovernment.wellKnownCom.getText().toString());
            }
            // The region object is turned into JSON for module 3, which the preview carries as
            // industryText.
            JSON jsonObject = JSON.parseObject(JSON.toJSONString(regionData));
            if (jsonObject !=null)  industryText = jsonObject.toJSONString();

            // Government preview modules: 1, 3, 4 and 5, then custom modules, then 14 and 16, the
            // same order as the government save.
            ArrayList<SaveCardBean.VcardModuleDTOListBean> modules = new ArrayList<>();
            modules.add( new SaveCardBean.VcardModuleDTOListBean("\u517c\u4efb\u804c\u52a1", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u533a\u57df\u6982\u51b5", 3, industryText, addressEyeState, 2, 0, cardId, moduleIdMap.get("3")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u5ba3\u4f20\u7247", 4, attachJson, honorModuleId, 4, 0, cardId, moduleIdMap.get("4")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u76f8\u5173\u56fe\u7247", 5, picJson, customerModuleId, 5, 0, cardId, moduleIdMap.get("5")));
            modules.addAll(moduleList);
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u76f8\u5173\u52a8\u6001", 14, customDynamicsJson, dynamicModuleId, 14, 0, cardId, moduleIdMap.get("14")));
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u5220\u9664\u7684\u7cfb\u7edf\u63a8\u9001\u52a8\u6001", 16, deletedDynamic, deletedModuleId, 16, 0, cardId, moduleIdMap.get("16")));

            deletedModuleIdList.addAll(moduleIdMap.values());
            for (String moduleId : moduleIdMap.values()) {
                removeEntriesByIdAll(modules, moduleId);
            }
            dataBean.setAddress(cardAddress1);
            dataBean.setAvatar(avatar);
            dataBean.setDept(cardDept);
            dataBean.setEmail(cardEmail);
            dataBean.setIfOpened(cardStatus);
            dataBean.setUserId(id);
            dataBean.setUserName(cardUserName);
            dataBean.setPost(cardPost);
            // The government preview uses companyId as the organisation id.
            dataBean.setOrgId(companyId);
            dataBean.setOrgName(cardOrgName);
            dataBean.setPhone(cardPhone);
            dataBean.setType(vcardType);
            List<CardHaveBean.DataBean.VcardModuleVOListBean> collect = modules.stream().map(model -> {
                CardHaveBean.DataBean.VcardModuleVOListBean vcardModuleVOListBean = new CardHaveBean.DataBean.VcardModuleVOListBean();

                vcardModuleVOListBean.setCardId(model.getCardId());
                vcardModuleVOListBean.setModuleCode(model.getModuleCode());
                vcardModuleVOListBean.setModuleName(model.getModuleName());
                vcardModuleVOListBean.setContent(model.getContent());
                vcardModuleVOListBean.setId(model.getContent());
                vcardModuleVOListBean.setIfDisplay(model.getIfDisplay());
                vcardModuleVOListBean.setSort(model.getSort());
                vcardModuleVOListBean.setType(model.getType());
                return vcardModuleVOListBean;

            }).collect(Collectors.toList());
            dataBean.setVcardModuleVOList(collect);
            cardHaveBean.setData(dataBean);
            Intent intent = new Intent(EditCardActivity.this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }
        else  {
            // Other card types preview only module 1 and the custom modules.
            ArrayList<SaveCardBean.VcardModuleDTOListBean> modules = new ArrayList<>();
            modules.add(new SaveCardBean.VcardModuleDTOListBean("\u517c\u4efb\u804c\u52a1", 1, clientText, concurrentJobDisplay, 1, 0, cardId, moduleIdMap.get("1")));
            modules.addAll(moduleList);
            deletedModuleIdList.addAll(moduleIdMap.values());
            for (String moduleId : moduleIdMap.values()) {
                removeEntriesByIdEvery(modules, moduleId);
            }
            List<CardHaveBean.DataBean.VcardModuleVOListBean> vcardModuleVOList = modules.stream().map(model -> {
                CardHaveBean.DataBean.VcardModuleVOListBean vcardModuleVOListBean = new CardHaveBean.DataBean.VcardModuleVOListBean();

                vcardModuleVOListBean.setCardId(model.getCardId());
                vcardModuleVOListBean.setModuleCode(model.getModuleCode());
                vcardModuleVOListBean.setModuleName(model.getModuleName());
                vcardModuleVOListBean.setContent(model.getContent());
                vcardModuleVOListBean.setId(model.getContent());
                vcardModuleVOListBean.setIfDisplay(model.getIfDisplay());
                vcardModuleVOListBean.setSort(model.getSort());
                vcardModuleVOListBean.setType(model.getType());
                return vcardModuleVOListBean;

            }).collect(Collectors.toList());
            dataBean.setAddress(cardAddress1);
            dataBean.setAvatar(avatar);
            dataBean.setDept(cardDept);
            dataBean.setEmail(cardEmail);
            dataBean.setIfOpened(cardStatus);
            dataBean.setUserId(id);
            dataBean.setUserName(cardUserName);
            dataBean.setPost(cardPost);
            dataBean.setOrgId(companyId);
            // For the unit type the organisation name comes from the typed unit name input.
            dataBean.setOrgName(companyPhone);
            dataBean.setPhone(cardPhone);
            dataBean.setType(vcardType);
            dataBean.setVcardModuleVOList(vcardModuleVOList);
            cardHaveBean.setData(dataBean);

            Intent intent = new Intent(EditCardActivity.this, CardDetailActivity.class);
            intent.putExtra("databean", cardHaveBean);
            startActivity(intent);
        }
    }

    /**
     * Builds the type picker as a full-width dialog at the bottom of the screen and keeps it in
     * loadingDialog for later taps. Each option runs its mode switch, which clears the form, and
     * reloads the card when the chosen type equals the intent's, so returning to the original type
     * restores the saved content.
     */
    public final void showCardTypeDialog() {
        LayoutInflater inflater =   LayoutInflater.from(this);
        View toastLayout = inflater.inflate(R.layout.dialog_select_cardtype, null);
        // A new Dialog is created on every call; initEvents calls this only while loadingDialog is
        // null.
        loadingDialog = new Dialog(this, com.talrivan.chain.R.style.no_animation_dialog);
        loadingDialog.setContentView(toastLayout);

        loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics =    getResources().getDisplayMetrics();
        // The dialog is stretched to the full screen width.
        lp.width = displayMetrics.widthPixels;
        loadingDialog.getWindow().setAttributes(lp);

        TextView tvCancel = toastLayout.findViewById(R.id.tvCancel);
        TextView tvUnity = toastLayout.findViewById(R.id.tv_company);
        TextView tvRepositories = toastLayout.findViewById(R.id.tv_government);
        TextView tvPlaceholder = toastLayout.findViewById(R.id.tv_unity);
        // tv_company (tvUnity) picks the enterprise type, tv_government (tvRepositories) the
        // government type and tv_unity (tvPlaceholder) the unit type.
        tvUnity.setOnClickListener(view -> {
            callShowEnterpriseMode(EditCardActivity.this);

            // The type handler runs first, so this comparison sees whatever that handler changed;
            // callLoadCardDetail runs only when the two values are equal, and the dialog is dismissed
            // either way.
            if (getVcardType(EditCardActivity.this) == originalVcardType) {
                callLoadCardDetail(EditCardActivity.this);
            }

            getLoadingDialog(EditCardActivity.this).dismiss();
        });

        // The government option follows the same switch, compare and dismiss steps.
        tvRepositories.setOnClickListener(view -> {
            callShowRegionMode(EditCardActivity.this);

            if (getVcardType(EditCardActivity.this) == originalVcardType) {
                callLoadCardDetail(EditCardActivity.this);
            }

            getLoadingDialog(EditCardActivity.this).dismiss();
        });

        // The unit option follows the same steps through showUnitMode, which assigns vcardType 3
        // at its end, before the comparison.
        tvPlaceholder.setOnClickListener(view -> {
            callShowUnitMode(EditCardActivity.this);

            if (getVcardType(EditCardActivity.this) == originalVcardType) {
                callLoadCardDetail(EditCardActivity.this);
            }

            getLoadingDialog(EditCardActivity.this).dismiss();
        });

        // Cancel only dismisses; the type and the form stay as they were.
        tvCancel.setOnClickListener(view -> getLoadingDialog(EditCardActivity.this).dismiss());

    }

    /**
     * Looks up the form views by id, applies InputValidator filters to five inputs and creates
     * every list adapter over the activity's own lists. Later code therefore changes a list in
     * place and notifies its adapter rather than replacing the list.
     */
    public final void initViews3() {



        // The unit name input is looked up first because the type listeners and loadCardDetail
        // show or hide it.
        companyCodeInput = findViewById(R.id.edt_unit_value);

        addIcon = findViewById(R.id.user_city_todo);
        containerView = findViewById(R.id.top_layout);
        avatarView = findViewById(R.id.top_return);

        // saveButton shares its id with binding.cardLook, the preview button.
        saveButton = findViewById(R.id.card_look);
        avatarImage = findViewById(R.id.update_img);
        companyNameText = findViewById(R.id.firm_code_value);
        edtFirmName = findViewById(R.id.firm_name_value);
        contactEdit = findViewById(R.id.firm_people_value);
        addressInput2 = findViewById(R.id.firm_city_value);
        addressEdit = findViewById(R.id.firm_add_values);
        addressInput = findViewById(R.id.firm_phone_values);
        emailEdit = findViewById(R.id.firm_code_values);
        typeLabel = findViewById(R.id.tv_select_type);
        nameLabel = findViewById(R.id.firm_code);

        // Five inputs get the InputValidator filters; companyCodeInput and addressEdit are not
        // among them.
        InputValidator.applyInputFilters(edtFirmName);
        InputValidator.applyInputFilters(contactEdit);
        InputValidator.applyInputFilters(emailEdit);
        InputValidator.applyInputFilters(addressInput);
        InputValidator.applyInputFilters(addressInput2);

        headerText = findViewById(R.id.erro_name);
        companyErrorText = findViewById(R.id.erro_phone);
        addressLabel = findViewById(R.id.erro_phonen);
        addressLabel2 = findViewById(R.id.erro_email);
        companySearchLayout = findViewById(R.id.sgs_code_layout);

        // countView is the same view as companyNameText, since both are found by firm_code_value.
        countView = findViewById(R.id.firm_code_value);
        intervalTop(containerView);//最上方间隔
        // 2. 设置线性布局管理器
        binding.includedGovernment.rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 3. 初始化适配器
        addressAdapter = new VideoListAdapter(attachList);
        // 4. 绑定适配器
        binding.includedGovernment.rvVideo.setAdapter(addressAdapter);
        // Tapping a video opens VideoActivity with the tapped URL and every video as a FilesModel
        // list.
        addressAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String videoUrl = getAddressAdapter(EditCardActivity.this).getData().get(position);
                ArrayList<FilesModel> pathList = (ArrayList<FilesModel>) getAddressAdapter(EditCardActivity.this).getData().stream()
                        .map(item -> new FilesModel("", item, 0L, false))
                        .collect(Collectors.toList());
                // Empty URLs are dropped from the list passed on, while the tapped URL is sent as
                // it is.
                pathList.removeIf(item -> TextUtils.isEmpty(item.getFilePath()));
                Intent intent = new Intent(EditCardActivity.this, VideoActivity.class);
                intent.putExtra("path", videoUrl);
                intent.putParcelableArrayListExtra("pathList", pathList);
                startActivity(intent);
            }
        });

        binding.includedGovernment.rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 3. 初始化适配器
        picAdapter = new ImageListAdapter(picList);
        // 4. 绑定适配器
        binding.includedGovernment.rvImage.setAdapter(picAdapter);
        // Deleting a picture removes it from picList and rebuilds picJson with fresh indexes.
        picAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For example, deleting index 0 of [a, b, c] leaves Pic(b, "0") and Pic(c, "1").
                if (view.getId() == R.id.ivDel) {
                    getPicList(EditCardActivity.this).remove(position);
                    adapter.notifyDataSetChanged();
                    ArrayList<RegiobaseBean.DataBean.Pic> pictures = new ArrayList<>();
                    for (int i = 0; i < getPicList(EditCardActivity.this).size(); i++) {
                        pictures.add(new RegiobaseBean.DataBean.Pic((String) getPicList(EditCardActivity.this).get(i),i+""));
                    }
                    picJson = JSON.toJSONString(pictures);
                }

            }
        });



        // 2. 设置线性布局管理器
        binding.ryDefined.setLayoutManager(new LinearLayoutManager(this));
        moduleAdapter = new DefinedAdapter(moduleList);
        // 4. 绑定适配器
        binding.ryDefined.setAdapter(moduleAdapter);
        // Tapping a custom module opens it for editing with its module code as the id, so result
        // 113 can find it.
        moduleAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {//自定义模块,可跳转到编辑模块界面
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SaveCardBean.VcardModuleDTOListBean data = moduleList.get(position);
                Intent intent = new Intent(EditCardActivity.this, DefindRedactContentActivity.class);
                EditBean bean = new EditBean(DefindRedactContentActivity.CODE_WITH_IMAGES,
                        data.getModuleName(),data.getContent(),null);
                // The id is the module code as text, which is what the edit and delete branches of
                // result 113 compare against.
                bean.setId(data.getModuleCode()+"");
                intent.putExtra("data",bean);
                startActivityForResult(intent,113);
            }
        });


        // 2. 设置线性布局管理器
        binding.includedAbout.rvDynamic.setLayoutManager(new LinearLayoutManager(this));
        dynamicAdapter = new DynamicAdapter(dynamicDisplayList);
        // 4. 绑定适配器
        binding.includedAbout.rvDynamic.setAdapter(dynamicAdapter);
        // Dynamic taps read recordList at the tapped position; that works because the display list
        // is the first five records in the same order.
        dynamicAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {//动态信息点击事件
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // isSys decides the action: 1 opens the detail read-only, 2 opens it for editing
                // under request 111, and 3 only shows a notice.
                DynamicPageBean.DataBean.RecordsBean data = (DynamicPageBean.DataBean.RecordsBean) getRecordList(EditCardActivity.this).get(position);
                if (data!=null) {
                    // isSys 1 opens the detail read-only, 2 opens it for a result under request
                    // code 111 in edit mode, 3 only shows a notice that this
                    // type's details are still being added, and any other value is ignored.
                    if (data.getIsSys() == 1) {
                        Intent toDyna = new Intent(EditCardActivity.this, DynamicDetailActivity.class);
                        toDyna.putExtra("data",data);
                        startActivity(toDyna);
                    } else if(data.getIsSys() == 2){
                        Intent toDyna = new Intent(EditCardActivity.this, DynamicDetailActivity.class);
                        toDyna.putExtra("data",data);
                        toDyna.putExtra("isEdit",ConditionListActivity.EDIT_MODE);
                        startActivityForResult(toDyna,111);
                    }else if(data.getIsSys() == 3){
                        showToast("该类型的动态详情正在补充中");
                    }
                }
            }
        });

        // The partner strip scrolls horizontally and reads certificateList in place.
        binding.includedCompany.rvPartner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        certificateAdapter = new ImageListAdapter(certificateList);
        // 4. 绑定适配器
        binding.includedCompany.rvPartner.setAdapter(certificateAdapter);
        // Deleting a partner removes it and rebuilds customerInfo from the remaining URLs.
        certificateAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    getCertificateList(EditCardActivity.this).remove(position);
                    Gson gson = new Gson();
                    // One timestamp is taken per delete, so all rebuilt entries share the same
                    // uid.
                    String time = System.currentTimeMillis()+"";
                    customerInfo =  gson.toJson(getCertificateList(EditCardActivity.this).stream()
                            .map(item -> buildContent(time, (String) item))
                            .collect(Collectors.toList()));

                    // The refresh follows the rebuild, so customerInfo already matches the
                    // list when the row redraws.
                    adapter.notifyDataSetChanged();
                    Log.d("======","===moduleContent12=="+customerInfo);
                }
            }

            // The file name comes from the URL through toUploadPath, and the timestamp goes in the
            // uid slot.
            private SaveCardpartnerContentBean buildContent(String o, String item) {
                return new SaveCardpartnerContentBean(callGetFileName(EditCardActivity.this, item), item, o);
            }
        });

        binding.includedCompany.rvProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Products start with the full editBeanList; result 102 and module 11 later hand the
        // adapter a two-item sublist when there are more.
        attachAdapter = new ProductListAdapter(editBeanList);
        // 4. 绑定适配器
        binding.includedCompany.rvProduct.setAdapter(attachAdapter);

        // setLimit(true) is applied to each flow layout before its adapter is set.
        binding.includedCompany.flowIndustry.setLimit(true);
        // One tag view per industry bean, built from the shared tv_history layout.
        industryAdapter = new TagAdapter<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean>(industryList) {

            @Override
            public View getView(FlowLayout parent, int position, CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean s) {
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowIndustry, false);
                // An empty name leaves the tag's layout text in place.
                if (!s.getIndustryName().isEmpty()){
                    textView.setText(s.getIndustryName());
                }
                return textView;
            }
        };
        binding.includedCompany.flowIndustry.setAdapter(industryAdapter);

        binding.includedCompany.flowDuty.setLimit(true);
        // Tech field tags read dutyList in place.
        fieldAdapter = new TagAdapter<String>(dutyList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowDuty, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.includedCompany.flowDuty.setAdapter(fieldAdapter);
        binding.includedCompany.flowHonor.setLimit(true);
        // footerHolder shows honorList, the product and service tags.
        footerHolder = new TagAdapter<String>(honorList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowHonor, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.includedCompany.flowHonor.setAdapter(footerHolder);
        binding.includedCompany.flowKey.setLimit(true);
        // articleAdapter shows keyList, the qualification tags.
        articleAdapter = new TagAdapter<String>(keyList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(EditCardActivity.this).inflate(R.layout.tv_history, getBinding(EditCardActivity.this).includedCompany.flowKey, false);
                textView.setText(s);
                return textView;
            }
        };
        binding.includedCompany.flowKey.setAdapter(articleAdapter);

        // 公司荣誉简介
        binding.includedCompany.rvHonor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The honor strip reads imageList in place.
        honorAdapter = new ImageListAdapter(imageList);
        binding.includedCompany.rvHonor.setAdapter(honorAdapter);
        // Deleting an honor image rebuilds honorContentJson from the remaining images and the
        // current edtHonor text.
        honorAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    getImageList(EditCardActivity.this).remove(position);
                    Gson gson = new Gson();
                    String time = System.currentTimeMillis()+"";
                    List<CardContentDataBean> attachList = (List<CardContentDataBean>) getImageList(EditCardActivity.this).stream()
                            .map(item -> buildContent(time, (String) item))
                            .collect(Collectors.toList());
                    SaveCardhonorContentBean contentBean = new SaveCardhonorContentBean();
                    contentBean.setAttachList(attachList);
                    // The honor text is taken from edtHonor at the time of the delete, not from
                    // the stored JSON.
                    contentBean.setHonorContent(getBinding(EditCardActivity.this).includedCompany.edtHonor.getText().toString().trim());
                    honorContentJson =  gson.toJson(contentBean);
                    getHonorAdapter(EditCardActivity.this).notifyDataSetChanged();
                }
            }

            private CardContentDataBean buildContent(String o, String item) {
                return new CardContentDataBean(callGetFileName(EditCardActivity.this, item), item, o);
            }
        });





    }

    /**
     * Dispatches editor and picker results by request code; anything other than RESULT_OK is
     * ignored. Most branches replace a backing list, notify its adapter and rebuild the module
     * string that saveCard sends. 106 and 109 return right after their work, and 1 and 2 return
     * early when the photo is too large.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One Gson instance is shared by all branches of this call.
        if (resultCode == RESULT_OK) {
            Gson gson = new Gson();
            // Accepted change items are appended to the four tag lists, not replacing them, and
            // each accepted id is removed from its change tag. Then updateCount is counted again.
            // changeTags is set by loadCardDetail together with the banner that opens this editor.
            if (requestCode == 1003) {
                //主营行业
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list = data.getParcelableArrayListExtra("recordList_checked");
                if (list != null && list.size() > 0) {
                    // Accepted industries become layout beans with both name and code, unlike the
                    // name-only beans of module 6 at load.
                    industryList.addAll(list.stream().map(bean -> {
                        CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean bean1 = new CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean();
                        bean1.setIndustryName(bean.getTagName());
                        bean1.setIndustryCode(bean.getId());
                        return bean1;
                    }).collect(Collectors.toList()));
                    industryAdapter.notifyDataChanged();
                    Log.d("=========moduleContent6=", "======232====" + industryLayout.toString());
                    // joinQuoted turns names A and B into ["A", "B"], the module 6 string.
                    industryLayout = joinQuoted(industryList.stream().map(CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean::getIndustryName).collect(Collectors.toList()));
                    // Only tags whose code is "industrLayoutList" lose the accepted ids; the other
                    // tags keep theirs.
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("industrLayoutList", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list) {
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                            }
                        }
                    }
                }

                //技术领域
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list2 = data.getParcelableArrayListExtra("fieldList_checked");
                // Tech field results follow the same steps with dutyList, fieldText and the
                // "techFieldTags" tag.
                if (list2 != null && list2.size() > 0) {
                    dutyList.addAll(list2.stream().map(ChangeTagBean.DataBean.ContentListBean::getTagName).collect(Collectors.toList()));
                    fieldAdapter.notifyDataChanged();
                    Log.d("=========moduleContent8=", "=====sdaff=====" + fieldText.toString());
                    fieldText = joinQuoted(dutyList);
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("techFieldTags", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list2) {
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                            }
                        }
                    }
                }

                //服务与产品
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list3 = data.getParcelableArrayListExtra("productList_checked");
                // Product and service results follow the same steps with honorList, module9Content
                // and the "serviceAndProductTags" tag.
                if (list3 != null && list3.size() > 0) {
                    honorList.addAll(list3.stream().map(ChangeTagBean.DataBean.ContentListBean::getTagName).collect(Collectors.toList()));
                    footerHolder.notifyDataChanged();
                    module9Content = joinQuoted(honorList);
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("serviceAndProductTags", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list3) {
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                            }
                        }
                    }
                }

                //经营资质
                ArrayList<ChangeTagBean.DataBean.ContentListBean> list4 = data.getParcelableArrayListExtra("materialsList_checked");
                // Qualification results follow the same steps with keyList, qualificationList and
                // the "qualificationTags" tag.
                if (list4 != null && list4.size() > 0) {
                    keyList.addAll(list4.stream().map(ChangeTagBean.DataBean.ContentListBean::getTagName).collect(Collectors.toList()));
                    articleAdapter.notifyDataChanged();
                    qualificationList = joinQuoted(keyList);
                    for (ChangeTagBean.DataBean updateBean : changeTags) {
                        if (updateBean.getContentList() != null && updateBean.getContentList().size() > 0) {
                            if (TextUtils.equals("qualificationTags", updateBean.getChangeTagCode())) {
                                for (ChangeTagBean.DataBean.ContentListBean bean : list4) {
                                    updateBean.getContentList().removeIf(contentListBean -> (contentListBean.getId().equals(bean.getId())));
                                }
                                Log.d("====", "==bean.getContentList()==" + updateBean.getContentList().size());
                            }
                        }
                    }
                }
                // For example, tags left with 2 and 0 items give 2, and the banner reads
                // "您所在的企业有2条更新"; 0 hides the banner.
                updateCount = 0;
                if (changeTags.size() > 0) {
                    for (ChangeTagBean.DataBean changeTagBean : changeTags) {
                        if (changeTagBean.getContentList() != null) {
                            updateCount += changeTagBean.getContentList().size();
                        }
                    }
                    if (updateCount == 0) {
                        binding.llTan.setVisibility(View.GONE);
                    } else {
                        binding.llTan.setVisibility(View.VISIBLE);
                        binding.tvTan.setText("您所在的企业有" + updateCount + "条更新");
                    }

                } else {
                    binding.llTan.setVisibility(View.GONE);
                }
            }

            // The part-time text replaces clientText (module 1).
            if (requestCode == 100) {
                // 并发岗位
                clientText = ((EditBean) data.getSerializableExtra("data")).getMsg();
                // Blank lines collapse until none are left, for example "a\n\n\nb" becomes "a\nb".
                while (clientText.contains("\n\n")) {
                    clientText = clientText.replace("\n\n", "\n");
                }
                // The text shows only when it is non-empty and module 1 is not hidden.
                if (!TextUtils.isEmpty(clientText) && concurrentJobDisplay != 0) {
                    binding.tvPartList.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPartList.setVisibility(View.GONE);
                }
                binding.tvPartList.setText(clientText);
            }
            // The edited text replaces businessScope (module 10) and is shown in tvIntro.
            if (requestCode == 101) {
                // 公司简介
                businessScope = ((EditBean) data.getSerializableExtra("data")).getMsg();
                while (businessScope.contains("\n\n")) {
                    businessScope = businessScope.replace("\n\n", "\n");
                }
                if (!TextUtils.isEmpty(businessScope)) {
                    binding.includedCompany.tvIntro.setVisibility(View.VISIBLE);
                }
                binding.includedCompany.tvIntro.setText(businessScope);
            }
            // The returned images replace certificateList; a missing list leaves it empty.
            if (requestCode == 103) {
                //更新合作伙伴
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                gson.toJson(data2.getImgList());
                certificateList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    certificateList.addAll(data2.getImgList());
                }
                certificateAdapter.notifyDataSetChanged();
                // All entries from one result share one timestamp uid.
                String time3 = System.currentTimeMillis() + "";
                List everyHonorList = certificateList.stream().map(item -> buildPartnerContent(time3, item)).collect(Collectors.toList());
                customerInfo = gson.toJson(everyHonorList);
                Log.d("======", "===moduleContent12==" + customerInfo);
            }
            // Replaces the product list with the single returned product, kept only if it has
            // images or a title.
            if (requestCode == 105) {
                //添加主推产品
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                editBeanList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0 || !FileNameUtil.isEmpty(data2.getTitle())) {
                    //这里添加时不能为空
                    editBeanList.add(data2);
                }
                attachAdapter.notifyDataSetChanged();

                String time = System.currentTimeMillis() + "";
                List everyBeanList = editBeanList.stream().map(bean -> buildProductContent(time, bean)).collect(Collectors.toList());
                beanJson = gson.toJson(everyBeanList);
                Log.d("======", "===moduleContent11==" + beanJson);
            }
            // The returned list replaces editBeanList; a null list keeps the current products.
            if (requestCode == 102) {
                //更新产品
                ArrayList<EditBean> data2 = (ArrayList<EditBean>) data.getSerializableExtra("data");
                if (data2 != null) {
                    editBeanList.clear();
                    editBeanList.addAll(data2);
                }
                // With more than two products the adapter shows only the first two, for example
                // two of five.
                if (editBeanList.size() > 2) {
                    attachAdapter.setNewData(editBeanList.subList(0, 2));
                } else {
                    attachAdapter.setNewData(editBeanList);
                }
                attachAdapter.notifyDataSetChanged();
                // beanJson is rebuilt from every product, not only the two shown.
                String time2 = System.currentTimeMillis() + "";
                List everyBeanList = editBeanList.stream().map(bean -> buildProductItem(time2, bean)).collect(Collectors.toList());
                beanJson = gson.toJson(everyBeanList);
            }

            // The returned industries replace industryList, and industryLayout is rebuilt from
            // their names.
            if (requestCode == 106) {
                //主营业务
                ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> data2 = data.getParcelableArrayListExtra("bean");
                industryList.clear();
                if (data2 != null) {
                    industryList.addAll(data2);
                }
                industryAdapter.notifyDataChanged();
                Log.d("=========moduleContent6=", "======232====" + industryLayout.toString());
                industryLayout = joinQuoted(industryList.stream().map(CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean::getIndustryName).collect(Collectors.toList()));
                Log.d("=========moduleContent6=", "==========" + industryLayout.toString());
                // Returning here skips the later request checks, none of which could match 106.
                return;
            }

            // The returned tech fields replace dutyList and fieldText, then the method returns.
            if (requestCode == 109) {
                //技术领域
                ArrayList<String> data2 = (ArrayList<String>) data.getSerializableExtra("data");
                dutyList.clear();
                if (data2 != null) {
                    dutyList.addAll(data2);
                }
                fieldAdapter.notifyDataChanged();
                Log.d("=========moduleContent8=", "=====sdaff=====" + fieldText.toString());
                fieldText = joinQuoted(dutyList);
                Log.d("=========moduleContent8=", "==========" + fieldText.toString());
                return;
            }
            // The returned qualifications replace keyList and qualificationList.
            if (requestCode == 107) {
                //经营资质
                ArrayList<String> data2 = (ArrayList<String>) data.getSerializableExtra("data");
                keyList.clear();
                if (data2 != null) {
                    keyList.addAll(data2);
                }
                articleAdapter.notifyDataChanged();
                qualificationList = joinQuoted(keyList);
                Log.d("=========moduleContent7=", "==========" + qualificationList.toString());
            }

            // The returned product and service tags replace honorList and module9Content.
            if (requestCode == 110) {
                //核心产品
                ArrayList<String> data2 = (ArrayList<String>) data.getSerializableExtra("data");

                honorList.clear();
                if (data2 != null) {
                    honorList.addAll(data2);
                }
                footerHolder.notifyDataChanged();
                module9Content = joinQuoted(honorList);

            }

            // The honor text and images replace module 13: the text goes to includedCompany.tvCut
            // and the images to imageList.
            if (requestCode == 104) {
                //公司荣誉
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                // A null message leaves the shown text alone but is still written into
                // honorContentJson.
                if (data2.getMsg() != null) {
                    binding.includedCompany.tvCut.setText(data2.getMsg());
                }
                imageList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    imageList.addAll(data2.getImgList());
                }
                String time = System.currentTimeMillis() + "";
                List list1 = imageList.stream().map(item -> buildCardEntry(time, item)).collect(Collectors.toList());
                SaveCardhonorContentBean sc = new SaveCardhonorContentBean();
                sc.setAttachList(list1);
                sc.setHonorContent(data2.getMsg());
                honorContentJson = gson.toJson(sc);
                Log.d("======", "===moduleContent13==" + honorContentJson);
                honorAdapter.notifyDataSetChanged();

            }


            // The edited dynamics replace recordList and the display list; removed ids replace
            // deletedDynamic.
            if (requestCode == 112) {
                //更新动态
                ArrayList<DynamicPageBean.DataBean.RecordsBean> data2 = (ArrayList) data.getSerializableExtra("data");
                ArrayList<String> removeIds = (ArrayList<String>) data.getSerializableExtra("removeData");
                if (data2 != null) {
                    recordList.clear();
                    recordList.addAll(data2);

                    dynamicDisplayList.clear();
                    if (recordList.size() > 5) {
                        dynamicDisplayList.addAll(recordList.subList(0, 5));
                    } else {
                        dynamicDisplayList.addAll(recordList);
                    }
                }
                // Removed ids "7" and "9" become ["7", "9"]; without a removed list deletedDynamic
                // keeps its value.
                if (removeIds != null) {
                    deletedDynamic = joinQuoted(removeIds);
                }
                dynamicAdapter.notifyDataSetChanged();
                // The custom dynamics JSON is rebuilt with the current time and the stored user
                // name as author for every isSys 2 record.
                String name = ShareUtils.getString(this, ConstantUtil.USER_NAME, "");
                String time = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                List<SaveCardDynamicBean> customDynamics = recordList.stream().filter(bean -> bean.getIsSys() == 2).map(bean -> new SaveCardDynamicBean(bean.getTitle(), bean.getContent(), bean.getUrl(), time, name)).collect(Collectors.toList());
                customDynamicsJson = gson.toJson(customDynamics);
            }
            // A dynamic returned from the detail screen is added as a custom one (isSys 2) unless
            // both title and message are empty.
            if (requestCode == 111) {
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                if (FileNameUtil.isEmpty(data2.getTitle()) && FileNameUtil.isEmpty(data2.getMsg())) {
                    //标题和内容都为空时不添加
                } else {
                    //这里添加时不能为空
                    DynamicPageBean.DataBean.RecordsBean recordsBean = new DynamicPageBean.DataBean.RecordsBean();
                    recordsBean.setUrl(data2.getUrl());
                    recordsBean.setContent(data2.getMsg());
                    recordsBean.setTitle(data2.getTitle());
                    recordsBean.setIsSys(2);//自定义动态
                    recordList.add(recordsBean);
                    dynamicDisplayList.clear();
                    if (recordList.size() > 5) {
                        dynamicDisplayList.addAll(recordList.subList(0, 5));
                    } else {
                        dynamicDisplayList.addAll(recordList);
                    }
                }
                dynamicAdapter.notifyDataSetChanged();

                String name = ShareUtils.getString(this, ConstantUtil.USER_NAME, "");
                String time = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                List<SaveCardDynamicBean> customDynamics = recordList.stream().filter(bean -> bean.getIsSys() == 2).map(bean -> new SaveCardDynamicBean(bean.getTitle(), bean.getContent(), bean.getUrl(), time, name)).collect(Collectors.toList());
                customDynamicsJson = gson.toJson(customDynamics);
                Log.d("======", "===moduleContent14==" + customDynamicsJson);
            }
            // An empty title and message change nothing. A result without an id adds a module, and
            // a result with an id edits or deletes the module whose code matches it.
            if (requestCode == 113) {
                //自定义模块
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                if (FileNameUtil.isEmpty(data2.getTitle()) && FileNameUtil.isEmpty(data2.getMsg())) {
                    //标题和内容都为空时不处理
                } else {
                    //没有id时新增模块
                    if (TextUtils.isEmpty(data2.getId())) {
                        SaveCardBean.VcardModuleDTOListBean moduleBean = new SaveCardBean.VcardModuleDTOListBean();
                        // The new module takes the next code, so the first one added after load
                        // with displayCount 50 gets 51.
                        displayCount++;
                        String content = data2.getMsg();
                        while (content.contains("\n\n")) {
                            content = content.replace("\n\n", "\n");
                        }
                        moduleBean.setContent(content);
                        moduleBean.setModuleName(data2.getTitle());
                        moduleBean.setSort(displayCount);
                        moduleBean.setType(vcardType);
                        moduleBean.setModuleCode(displayCount);
                        moduleBean.setIfDisplay(1);
                        moduleBean.setId(moduleIdMap.get(displayCount));
                        moduleList.add(moduleBean);

                    } else {
                        // Delete flag 1 removes every module whose code matches the id;
                        // moduleIdMap keeps its id, so saveCard sends it as deleted.
                        if (data2.getDelete() == 1) {
                            moduleList.removeIf(bean -> TextUtils.equals(bean.getModuleCode() + "", data2.getId()));
                        } else {
                            // An edit updates name and collapsed content in place and keeps code,
                            // sort and flag.
                            moduleList.forEach(bean -> {
                                if (TextUtils.equals(bean.getModuleCode() + "", data2.getId())) {
                                    String content = data2.getMsg();
                                    while (content.contains("\n\n")) {
                                        content = content.replace("\n\n", "\n");
                                    }
                                    bean.setContent(content);
                                    bean.setModuleName(data2.getTitle());
                                }
                            });
                        }

                    }
                }
                moduleAdapter.notifyDataSetChanged();
                // The add row hides once there are 20 custom modules, the same limit that
                // loadCardDetail applies.
                if (moduleAdapter.getData().size() >= 20) {
                    binding.tvDefined.setVisibility(View.GONE);
                } else {
                    binding.tvDefined.setVisibility(View.VISIBLE);
                }

            }

            // The returned pictures replace picList, and picJson pairs each with its new index.
            if (requestCode == 114) {
                //轮播图
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                gson.toJson(data2.getImgList());
                picList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    picList.addAll(data2.getImgList());
                }
                picAdapter.notifyDataSetChanged();
                ArrayList<RegiobaseBean.DataBean.Pic> picList3 = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    RegiobaseBean.DataBean.Pic pic = new RegiobaseBean.DataBean.Pic(picList.get(i), i + "");
                    picList3.add(pic);
                }
                picJson = JSON.toJSONString(picList3);

            }

            // The returned videos replace attachList, and attachJson pairs each with its new
            // index.
            if (requestCode == 115) {
                EditBean data2 = (EditBean) data.getSerializableExtra("data");
                attachList.clear();
                if (data2.getImgList() != null && data2.getImgList().size() > 0) {
                    attachList.addAll(data2.getImgList());
                }
                ArrayList<RegiobaseBean.DataBean.Pic> picList3 = new ArrayList<>();
                for (int i = 0; i < attachList.size(); i++) {
                    RegiobaseBean.DataBean.Pic pic = new RegiobaseBean.DataBean.Pic(attachList.get(i), i + "");
                    picList3.add(pic);
                }
                attachJson = JSON.toJSONString(picList3);
                addressAdapter.notifyDataSetChanged();
            }
            // A chosen firm clears the form first, then loads that company, so module strings of
            // the previous company are gone before the new data arrives.
            if (requestCode == 202) {//选择企业后重新加载
                if (data != null) {
                    clearForm();
                    companyId = data.getStringExtra("companyId");
                    Log.i("dong", "companyId---" + companyId);
                    loadCompanyDetails();
                }
            } else if (requestCode == 203) {//选择政府单位后重新加载
                // A chosen government clears the form, then sets cardTypeName, cityName and
                // areaCode from the result before loading the region.
                if (data != null) {
                    clearForm();
                    Log.i("dong", "govname-----" + data.getStringExtra("govname"));
                    cardTypeName = data.getStringExtra("govname");
                    cityName = data.getStringExtra("govcode");
                    areaCode = data.getStringExtra("areaCode");
                    loadGovDetails();
                }
            }


            // Request 3 is the crop result; the cropped imageFile is uploaded from here.
            if (requestCode == 3) {
                pickAndUploadImage();
            }
            // Camera result: finds the photo under the name in cardId2, checks its size and starts
            // a square crop into imageFile.
            if (requestCode == 1) {
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The camera photo is read under the name openCamera gave it (cardId2).
                photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/" + cardId2);

                // From Android N on, a FileProvider content Uri is used instead of a file Uri.
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }

                // The camera crop target is named "s" plus cardId with no extension, while the
                // album path uses a timestamp name with ".jpg".
                imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/s" + cardId);
                // FileSizeUtil measures the photo in the unit that argument 3 selects; a value
                // above 8.0 stops with a toast before cropping.
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(photoFile.getAbsolutePath(), 3);
                if (fileOrFilesSize > 8.0) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                // The crop uses a 1:1 ratio and a 300 × 300 output.
                ImageCropUtil.startCrop(this, uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile)
                        : Uri.fromFile(imageFile), 1, 1, 300, 300, 3, true);
            } else if (requestCode == 2) {
                Uri uri = data.getData();
                // The file path is read from the "_data" column only for the size check. The crop
                // still reads from the original Uri. Without a file path the size is not known, and
                // the picture goes on to cropping.
                String[] proj = {"_data"};
                // The "_data" column of the picked image is read only to find its size;
                // managedQuery may return null or no such column.
                Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                int actual_image_column_index = actualimagecursor == null ? -1 : actualimagecursor.getColumnIndex("_data");
                String path = actual_image_column_index >= 0 && actualimagecursor.moveToFirst() ? actualimagecursor.getString(actual_image_column_index) : null;

                File pickedFile = path == null ? null : new File(path);

                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The album crop target gets a timestamped ".jpg" name.
                imageFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image/s" + System.currentTimeMillis() + ".jpg");
                // Without a file path the size counts as 0, so the picture goes on to cropping.
                double fileOrFilesSize = pickedFile == null ? 0 : FileSizeUtil.getFileOrFilesSize(pickedFile.getAbsolutePath(), 3);
                if (fileOrFilesSize > 8.0) {
                    ToastUtil.toastLongMessage("上传照片体积过大!");
                    return;
                }
                ImageCropUtil.startCrop(this, uri, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile)
                        : Uri.fromFile(imageFile), 1, 1, 300, 300, 3, true);
            }
        }
    }

    /**
     * The content view comes from setContentView(binding.getRoot()) in onCreate, not from this
     * value.
     */
    @Override
    public int getLayoutId() {

        return 0;
    }


    @Override
    public void onCreate(Bundle saveInstanceState) {
        // binding is assigned before super.onCreate, so code the base class runs during onCreate
        // already finds it set.
        binding = EditCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.onCreate(saveInstanceState);


    }


    // 判断邮箱格式（空字符串视为合法）
    public final boolean isValidEmail(String email) {
        // A null email throws NullPointerException here; callers pass trimmed EditText text, which
        // is never null.
        if (email.equals("")) {
            return true;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // 判断手机格式
    public final boolean isValidPhone(String mobile) {
        // Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9: "13800000000"
        // passes, while "12800000000" and "" fail.
        String regex = "^1[3-9]\\d{9}$";
        return Pattern.matches(regex, mobile);
    }

    // 给每一项加上双引号后转成列表字符串

    public final String joinQuoted(List<String> list) {
        // Quotes each item and relies on List.toString, so ["a", "b"] becomes ["a", "b"] with ", "
        // between items, and an empty list becomes []. Inner quotes are not escaped.
        return list.stream()
                .map(s -> "\"" + s + "\"")
                .collect(Collectors.toList())
                .toString();
    }

    // 拍摄照片

    public final void openCamera() {
        // cardId2 gets a fresh timestamp name on every call, and result 1 reads the photo back
        // under that name.
        cardId2 = System.currentTimeMillis() + ".jpg";
        String bucket = Environment.getExternalStorageState();
        // The camera runs only while external storage is mounted; otherwise a toast explains and
        // nothing starts.
        if (bucket.equals(Environment.MEDIA_MOUNTED)) {
            try {
                String phonePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/image";
                File phonePathFile = new File(phonePath);
                if (!phonePathFile.exists()) {
                    phonePathFile.mkdirs();
                }

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes into pictures/image/cardId2 under the app's external files
                // folder.
                File file = new File(phonePathFile, cardId2);
                Uri outUri;
                int currentApiVersion = Build.VERSION.SDK_INT;
                // From Android N on, the output Uri goes through the FileProvider, as in the
                // result handling.
                if (currentApiVersion >= Build.VERSION_CODES.N) {
                    outUri = FileProvider.getUriForFile(this,
                            getPackageName() + ".fileprovider", file);
                } else {
                    outUri = Uri.fromFile(file);
                }
                // The photo comes back as request 1 to onActivityResult.
                intent.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException anf) {
                ToastUtil.toastLongMessage("没有找到储存目录");
            }
        } else {
            ToastUtil.toastLongMessage("没有储存卡");
        }
    }


    // 切换到企业
    public final void showEnterpriseMode() {
        // The government-specific custom row is hidden and the enterprise name placeholder is
        // shown in grey until a firm is chosen.
        binding.includedGovernment.tvDefined.setVisibility(View.GONE);
        companyNameText.setVisibility(View.VISIBLE);
        companyCodeInput.setVisibility(View.GONE);
        addIcon.setVisibility(View.VISIBLE);
        binding.tvPostStar.setVisibility(View.VISIBLE);
        typeLabel.setText("企业");
        typeLabel.setTextColor(getResources().getColor(R.color.black));
        nameLabel.setText("企业名称");
        companyNameText.setText("请添加企业名称");
        companyNameText.setTextColor(getResources().getColor(R.color.color_edit_hint));
        // vcardType becomes 2 before clearForm, as in showRegionMode, so the clearing already
        // happens with the enterprise type set.
        vcardType = 2;
        clearForm();
        binding.clCompany.setVisibility(View.VISIBLE);
        binding.clPartTime.setVisibility(View.VISIBLE);
        binding.includedAbout.aboutLayout.setVisibility(View.VISIBLE);
        // companyLayout stays hidden while the company and part-time blocks and the about section
        // are shown.
        binding.includedCompany.companyLayout.setVisibility(View.GONE);


    }
}
