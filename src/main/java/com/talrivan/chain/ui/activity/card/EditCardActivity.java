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
import com.talrivan.chain.adapter.card.SelectedDynamicAdapter;
import com.talrivan.chain.base.BaseActivity;
import app.databinding.EditCardBinding;
import com.talrivan.chain.widget.OptionAdapter;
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

public class EditCardActivity extends BaseActivity {
    public TextView typeLabel;
    public TextView nameLabel;
    public EditText edtFirmName;
    public ImageView addIcon;
    public OptionAdapter industryAdapter;
    public OptionAdapter fieldAdapter;
    public OptionAdapter articleAdapter;
    public OptionAdapter footerHolder;
    public ImageListAdapter honorAdapter;
    public ProductListAdapter productAdapter;
    public ImageListAdapter picAdapter;
    public DynamicAdapter dynamicAdapter;
    public RequestDynamicBean requestBean;
    public SelectedDynamicAdapter selectedDynamicAdapter;
    public String cardId;
    public ArrayList<ChangeTagBean.DataBean> changeTags;
    public ImageListAdapter imageAdapter;
    public EditCardBinding binding;
    public Dialog loadingDialog;
    public File photoFile;
    public DefinedAdapter moduleAdapter;
    public File imageFile;
    public int cardType;
    public ImageView avatarView;
    public int editMode;
    public ViewGroup contentLayout;
    public String provinceCode;
    public Button saveButton;
    public String cityCode;
    public ImageView avatarImage;
    public String areaCode;
    public String companyId;
    public RegiobaseBean.DataBean regionData;
    public EditText phoneEdit;
    public String provinceName;
    public EditText emailEdit;
    public String cityName;
    public EditText positionEdit;
    public String areaName;
    public EditText addressEdit;
    public EditText companyCodeInput;
    public EditText contactEdit;
    public TextView addressLabel;
    public TextView addressLabel2;
    public TextView headerText;
    public TextView companyErrorText;
    public TextView companyNameText;
    public ConstraintLayout companySearchLayout;
    public TextView countView;
    public String avatar;
    public final String imageType;
    public String imagePath;
    public final int maxCount;
    public ArrayList<CompanyInfoByCompanyIdsBean.DataBean.IndustrLayoutListBean> industryList;
    public ArrayList<String> dutyList;
    public ArrayList<String> keyList;
    public ArrayList<String> honorList;
    public ArrayList<String> certificateList;
    public ArrayList<EditBean> editBeanList;
    public ArrayList<String> imageList;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> recordList;
    public ArrayList<DynamicPageBean.DataBean.RecordsBean> dynamicDisplayList;
    public ArrayList<SaveCardBean.VcardModuleDTOListBean> moduleList;
    public ArrayList<String> deletedModuleIdList;
    public ArrayList<String> picList;
    public ArrayList<String> attachList;
    public HashMap<String, String> moduleIdMap;
    public String qualificationJson;
    public String industryLayoutJson;
    public String businessScope;
    public String companyInfo;
    public String customerInfo;
    public String honorContentJson;
    public String customDynamicsJson;
    public String stockInfo;
    public String fieldText;
    public String industryText;
    public String clientText;
    public String module9Content;
    public String attachJson;
    public String picJson;
    public String deletedDynamic;
    public String beanJson;
    public int contactEyeState;
    public int addressEyeState;
    public int emailEyeState;
    public int phoneEyeState;
    public int clientEyeState;
    public int businessScopeDisplay;
    public int companyInfoDisplay;
    public int honorEyeState;
    public int certificateEyeState;
    public int customerEyeState;
    public int productEyeState;
    public int dynamicEyeState;
    public int pictureEyeState;
    public int attachEyeState;
    public int concurrentJobDisplay;
    public int industryEyeState;
    public int qualificationEyeState;
    public int pageSize;
    public int pageNumber;
    public int updateCount;
    public int uploadCount;

    /**
     * Only imageType and maxCount are final. Every list and map is created here, so none of them
     * is ever null unless a setter such as setChangeTags replaces it. changeTags is not created
     * here and stays null until set.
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
        // deletedDynamic starts as the text "[]", not the empty string used by the other text
        // fields. Code that reads it can treat it as a list with no entries before anything has
        // been deleted.
        deletedDynamic = "[]";
        beanJson = "";
        // Every eye-state and display flag starts at 1, so each section begins in the same state
        // until the card data or the user changes it.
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
        // Dynamic records are requested 50 at a time, starting from page 1. setPageNumber is how
        // callbacks move to another page or back to the first.
        pageSize = 50;
        pageNumber = 1;
        // Both counters start at zero for each new activity instance.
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
     * CardContentDataBean always describe the same file. s2 is passed through unchanged as the
     * third argument.
     */
    private CardContentDataBean toProductContent(String s2, String s3) {
        return new CardContentDataBean(getFileName(s3), s3, s2);
    }

    public static EditText getEmailEdit(EditCardActivity activity) {
        return activity.emailEdit;
    }

    public static String setProvinceName(EditCardActivity activity, String provinceName) {
        activity.provinceName = provinceName;
        return provinceName;
    }

    private CardContentDataBean toCaseContent(String s2, String s3) {
        return new CardContentDataBean(getFileName(s3), s3, s2);
    }

    public static EditText getContactEdit(EditCardActivity activity) {
        return activity.contactEdit;
    }

    public static String setAreaName(EditCardActivity activity, String areaName) {
        activity.areaName = areaName;
        return areaName;
    }

    /**
     * This is called once per bean in a module list. It takes s2 out of deletedModuleIdList only
     * when that bean's id matches. ArrayList.remove(Object) drops just the first equal entry and
     * does nothing if there is none. TextUtils.equals treats two nulls as equal, so a null id with
     * a null s2 removes a null entry.
     */
    private void removeProductModuleId(String s2, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), s2)) {
            deletedModuleIdList.remove(s2);
        }
    }

    public static void callRefreshCardInfo(EditCardActivity activity) {
        activity.refreshCardInfo();
    }

    public static EditText getAddressEdit(EditCardActivity activity) {
        return activity.addressEdit;
    }

    /**
     * This has the same effect as the other remove*ModuleId helpers. The repeated test adds no
     * further condition.
     */
    private void removePartnerModuleId(String s2, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), s2) && TextUtils.equals(bean.getId(), s2)) {
            deletedModuleIdList.remove(s2);
        }
    }

    /**
     * This returns the activity's own map, not a copy, so a caller's puts and removes change the
     * activity's moduleIdMap.
     */
    public static HashMap getModuleIdMap(EditCardActivity activity) {
        return activity.moduleIdMap;
    }

    public static Dialog getLoadingDialog(EditCardActivity activity) {
        return activity.loadingDialog;
    }

    public static RegiobaseBean.DataBean getRegionData(EditCardActivity activity) {
        return activity.regionData;
    }

    private void removeHonorModuleId(String s2, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), s2)) {
            deletedModuleIdList.remove(s2);
        }
    }

    public static void callSaveCard(EditCardActivity activity) {
        activity.saveCard();
    }

    public static RegiobaseBean.DataBean setRegionData(EditCardActivity activity, RegiobaseBean.DataBean regionData) {
        activity.regionData = regionData;
        return regionData;
    }

    public static boolean checkEmail(EditCardActivity activity, String s2) {
        return activity.isValidEmail(s2);
    }

    public static ImageListAdapter getImageAdapter(EditCardActivity activity) {
        return activity.imageAdapter;
    }

    private void removePictureModuleId(String s2, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), s2)) {
            deletedModuleIdList.remove(s2);
        }
    }

    public static TextView getHeaderText(EditCardActivity activity) {
        return activity.headerText;
    }

    public static OptionAdapter getIndustryAdapter(EditCardActivity activity) {
        return activity.industryAdapter;
    }

    public static EditText getPositionEdit(EditCardActivity activity) {
        return activity.positionEdit;
    }

    public static OptionAdapter getArticleAdapter(EditCardActivity activity) {
        return activity.articleAdapter;
    }

    private void removeDynamicModuleId(String s2, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), s2)) {
            deletedModuleIdList.remove(s2);
        }
    }

    public static boolean checkPhone(EditCardActivity activity, String s2) {
        return activity.isValidPhone(s2);
    }

    public static OptionAdapter getFieldAdapter(EditCardActivity activity) {
        return activity.fieldAdapter;
    }

    public static TextView getCompanyErrorText(EditCardActivity activity) {
        return activity.companyErrorText;
    }

    public static OptionAdapter getFooterHolder(EditCardActivity activity) {
        return activity.footerHolder;
    }

    private void removeCustomModuleId(String s2, SaveCardBean.VcardModuleDTOListBean bean) {
        if (TextUtils.equals(bean.getId(), s2)) {
            deletedModuleIdList.remove(s2);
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

    public static EditText getPhoneEdit(EditCardActivity activity) {
        return activity.phoneEdit;
    }

    /**
     * This builds the same three values as toContentData, but into a SaveCardpartnerContentBean.
     */
    private SaveCardpartnerContentBean toPartnerContent(String s2, String s3) {
        return new SaveCardpartnerContentBean(getFileName(s3), s3, s2);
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

    public static SelectedDynamicAdapter getSelectedDynamicAdapter(EditCardActivity activity) {
        return activity.selectedDynamicAdapter;
    }

    /**
     * A null or empty image list still produces a bean with the title and an empty list, never a
     * null list. Otherwise each image path becomes one content entry, kept in the same order, and
     * each entry carries s2. For example, two paths give a list of two entries.
     */
    private SaveCardProductContentBean toProductBean(String s2, EditBean bean) {
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            List list = bean.getImgList().stream().map(s4 -> toProductContent(s2, s4)).collect(Collectors.toList());
            return new SaveCardProductContentBean(bean.getTitle(), list);
        }
        return new SaveCardProductContentBean(bean.getTitle(), new ArrayList<>());
    }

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
     * Like the other list getters, this hands out the live field, so adding or removing through it
     * changes what the activity holds.
     */
    public static ArrayList getDynamicDisplayList(EditCardActivity activity) {
        return activity.dynamicDisplayList;
    }

    /**
     * This matches toProductBean except that entries go through toCaseContent. Both give the same
     * bean type, with an empty list when there are no images.
     */
    private SaveCardProductContentBean toCaseBean(String s2, EditBean bean) {
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            List list = bean.getImgList().stream().map(s4 -> toCaseContent(s2, s4)).collect(Collectors.toList());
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

    public static String callNormalizeText(EditCardActivity activity, String s2) {
        return activity.normalizeText(s2);
    }

    private CardContentDataBean toContentData(String s2, String s3) {
        return new CardContentDataBean(getFileName(s3), s3, s2);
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

    public static int getEditMode(EditCardActivity activity) {
        return activity.editMode;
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

    public static String callGetFileName(EditCardActivity activity, String s2) {
        return activity.getFileName(s2);
    }

    public static File getPhotoFile(EditCardActivity activity) {
        return activity.photoFile;
    }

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

    public static String getCardId(EditCardActivity activity) {
        return activity.cardId;
    }

    public static ArrayList getChangeTags(EditCardActivity activity) {
        return activity.changeTags;
    }

    /**
     * This replaces the whole list reference. Anything still holding the old list will not see
     * later changes.
     */
    public static ArrayList setChangeTags(EditCardActivity activity, ArrayList changeTags) {
        activity.changeTags = changeTags;
        return changeTags;
    }

    public static TextView getCompanyNameText(EditCardActivity activity) {
        return activity.companyNameText;
    }

    public static int getPageNumber(EditCardActivity activity) {
        return activity.pageNumber;
    }

    /**
     * The value is stored as given, with no check against zero or negative numbers.
     */
    public static int setPageNumber(EditCardActivity activity, int i2) {
        activity.pageNumber = i2;
        return i2;
    }

    /**
     * This ends the activity through finish(), so teardown follows the normal activity lifecycle.
     */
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
     * other type throws ClassCastException. For each element whose id equals s2, one occurrence of
     * s2 leaves deletedModuleIdList. For example, two matching beans remove up to two copies. An
     * empty list changes nothing.
     */
    private void removePictureModuleIds(ArrayList list, String s2) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removePictureModuleId(s2, bean));
    }

    /**
     * This walks the list the same way as removePictureModuleIds, but through
     * removeProductModuleId.
     */
    private void removeProductModuleIds(ArrayList list, String s2) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeProductModuleId(s2, bean));
    }

    public static ArrayList getEditBeanList(EditCardActivity activity) {
        return activity.editBeanList;
    }

    public static ArrayList getIndustryList(EditCardActivity activity) {
        return activity.industryList;
    }

    /**
     * This walks the list the same way as removePictureModuleIds, with the partner test.
     */
    private void removePartnerModuleIds(ArrayList list, String s2) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removePartnerModuleId(s2, bean));
    }

    public static void callLoadCompanyInfo(EditCardActivity activity) {
        activity.loadCompanyInfo();
    }

    /**
     * This walks the list the same way as removePictureModuleIds, with the dynamic test.
     */
    private void removeDynamicModuleIds(ArrayList list, String s2) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeDynamicModuleId(s2, bean));
    }

    public static ArrayList getKeyList(EditCardActivity activity) {
        return activity.keyList;
    }

    /**
     * This walks the list the same way as removePictureModuleIds, with the honor test.
     */
    private void removeHonorModuleIds(ArrayList list, String s2) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeHonorModuleId(s2, bean));
    }

    public static ArrayList getDutyList(EditCardActivity activity) {
        return activity.dutyList;
    }

    public static ArrayList getHonorList(EditCardActivity activity) {
        return activity.honorList;
    }

    /**
     * This walks the list the same way as removePictureModuleIds, with the custom-module test.
     */
    private void removeCustomModuleIds(ArrayList list, String s2) {
        list.forEach((Consumer<SaveCardBean.VcardModuleDTOListBean>) bean -> removeCustomModuleId(s2, bean));
    }

    public static int setUpdateCount(EditCardActivity activity, int i2) {
        activity.updateCount = i2;
        return i2;
    }

    public static String getCompanyId(EditCardActivity activity) {
        return activity.companyId;
    }

    // Switches the form to the local government card type.
    public final void showRegionMode() {
        companyNameText.setVisibility(0);
        edtFirmName.setVisibility(8);
        addIcon.setVisibility(0);
        typeLabel.setText("\u5730\u65b9\u653f\u5e9c");
        typeLabel.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
        nameLabel.setText("\u5730\u65b9\u653f\u5e9c");
        // This placeholder is drawn in the hint colour set on the next line. It is plain text, not
        // an EditText hint, so its colour has to be set by hand.
        companyNameText.setText("\u8bf7\u6dfb\u52a0\u5730\u65b9\u653f\u5e9c\u540d\u79f0");
        companyNameText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.color_edit_hint));
        // cardType becomes 1 here, before clearCompanyInfo runs. showUnitMode sets its type only
        // after clearing, so the two modes do not clear in the same state.
        cardType = 1;
        binding.governmentLayout.setVisibility(0);
        binding.enterpriseLayout.setVisibility(8);
        // The company details are cleared before the scope and info sections are shown again, so a
        // switch from another type does not show stale company data.
        clearCompanyInfo();
        binding.businessSection.scopeLayout.setVisibility(0);
        binding.companySection.infoLayout.setVisibility(0);
    }

    // Switches the form to the central agency / association / individual / other card type.
    public final void showUnitMode() {
        // This is the reverse of showRegionMode. The free-text edtFirmName is shown and both
        // companyNameText and addIcon are hidden.
        companyNameText.setVisibility(8);
        edtFirmName.setVisibility(0);
        addIcon.setVisibility(8);
        typeLabel.setText("\u4e2d\u592e\u56fd\u5bb6\u673a\u5173/\u673a\u6784/\u534f\u4f1a/\u4e2a\u4eba/\u5176\u4ed6");
        typeLabel.setTextColor(getResources().getColor(com.talrivan.chain.R.color.black));
        nameLabel.setText("\u5355\u4f4d\u540d\u79f0");
        // Only the colour is reset here. The text is left as it was because companyNameText is
        // hidden in this mode.
        companyNameText.setTextColor(getResources().getColor(com.talrivan.chain.R.color.color_edit_hint));
        clearCompanyInfo();
        binding.governmentLayout.setVisibility(8);
        binding.enterpriseLayout.setVisibility(8);
        // Unlike the region mode, this mode hides the info and scope sections as well as both
        // type-specific layouts.
        binding.companySection.infoLayout.setVisibility(8);
        binding.businessSection.scopeLayout.setVisibility(8);
        // cardType is assigned last, after clearCompanyInfo and all the layout changes.
        cardType = 3;
    }
}
