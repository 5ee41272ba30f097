/*
 * Holds typed references to the views of one inflated layout, so callers reach them through fields
 * instead of repeated findViewById calls. The static bind method looks up every required id under
 * a given root view in a fixed order. It stops at the first id it cannot find and throws with that
 * id's resource name; otherwise it passes every view to the constructor. The constructor stores
 * each view in a field, then points a second group of fields at the same instances. Many fields
 * are therefore aliases, and a change made through one is seen through all of them. getRoot
 * returns the view that bind was given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ViewBinding, so getRoot must return the top view of the bound hierarchy. Beyond the
 * final view references set once in the constructor, an instance keeps no state.
 */
public final class CompanyDetailBinding implements ViewBinding {
    /**
     * Same object as the rootView passed to bind. bind casts that view to ConstraintLayout, so a
     * root of any other type fails with ClassCastException before the constructor runs.
     */
    public final ConstraintLayout root;

    /**
     * Found by bind under R.id.cl_business; the alias scopeLayout below holds this same instance.
     */
    public final ConstraintLayout clBusiness;

    public final ConstraintLayout clCompanyDetail;

    /**
     * Also reachable as companyContent, infoLayout and companyDetailsLayout. A visibility change
     * made through any of these four names is seen through all of them.
     */
    public final ConstraintLayout clCompanyDetailList;

    /**
     * Has no alias. Like every view here it must exist in the layout, or bind throws before any
     * field is set.
     */
    public final ConstraintLayout clError;

    public final ConstraintLayout clField;

    public final ConstraintLayout clIndustrial;

    public final ConstraintLayout clMaterials;

    public final ConstraintLayout clPartner;

    public final ConstraintLayout clProduct;

    public final ConstraintLayout clProductList;
    public final ConstraintLayout clTvHonour;
    
    /**
     * Found under R.id.firm_name_error; no alias field points to it.
     */
    public final TextView firmNameError;
    
    /**
     * Same ImageView as logoImage and ivLogo.
     */
    public final ImageView ivCompany;
    
    /**
     * Shared with companyEye, ivBasicInfoEye and infoEye. A View keeps a single OnClickListener,
     * so a listener set through one of these names replaces a listener set through another.
     */
    public final ImageView ivEye2;
    
    public final ImageView ivEyeBusiness;
    
    public final ImageView ivEyeField;
    
    public final ImageView ivEyeHonour;
    
    public final ImageView ivEyeIndustrial;
    
    public final ImageView ivEyeMaterials;
    
    public final ImageView ivEyePartner;
    
    public final ImageView ivEyeProduct;
    
    /**
     * Shared with businessEye, ivProductEye and productEye.
     */
    public final ImageView ivEyeProductList;
    
    public final ImageView ivFieldRight;
    
    public final ImageView ivIndustrialRight;
    
    public final ImageView ivPartnerRight;
    
    public final ImageView ivRightBusiness;
    
    public final ImageView ivRightHonour;
    
    public final ImageView ivRightMaterials;
    
    public final ImageView ivRightProduct;
    
    /**
     * Shared with productRow, productEdit, productMore and productMoreBar; all four names reach
     * this one ImageView.
     */
    public final ImageView ivRightProductList;
    
    /**
     * The nine dividers are looked up and required like every other view, but none of them has an
     * alias.
     */
    public final View divider1;
    
    public final View divider2;
    
    public final View divider3;
    
    public final View divider4;
    
    public final View divider5;
    
    public final View divider6;
    
    public final View divider7;
    
    public final View divider8;
    
    public final View divider9;
    
    /**
     * Also countContent, rvHonor and honorRecycler. An adapter or layout manager set through any
     * of these names replaces the one set through the others, because they are the same
     * RecyclerView.
     */
    public final RecyclerView ryHonour;
    
    public final RecyclerView ryPartner;
    
    public final RecyclerView ryProductList;
    
    /**
     * tagListField is also linkContent, flowDuty, techFieldFlow and techFlow, so an adapter set
     * through any of those five names drives this single TagFlowLayout.
     */
    public final TagFlowLayout tagListField;
    
    public final TagFlowLayout tagListIndustrial;
    
    public final TagFlowLayout tagListMaterials;
    
    public final TagFlowLayout tagListProduct;
    
    public final TextView tvBusiness;
    
    /**
     * Has five aliases: scopeText, businessScopeText, tvBusinessScope, tvIntro and infoText.
     */
    public final TextView tvBusinessLine;
    
    public final TextView tvCompanyName;
    
    /**
     * Its only alias is companyTitle.
     */
    public final TextView tvCompanyOpen;
    
    public final TextView tvCompanyPerson;
    
    public final TextView tvCompanyScale;
    
    public final TextView tvCompanyStock;
    
    public final TextView tvField;
    
    public final TextView tvHonour;
    
    /**
     * Shared by six aliases, from countText to honorText. For example, text set through tvCut and
     * read back through honorText is the same string, because both fields hold this one TextView.
     */
    public final TextView tvHonourText;
    
    public final TextView tvIndustrial;
    
    public final TextView tvMaterials;
    
    public final TextView tvPartner;
    
    public final TextView tvProduct;
    
    public final TextView tvProductList;
    
    /**
     * Also statusText, tvRegStatus and regStatusText.
     */
    public final TextView tvRegStatusName;
    
    /**
     * Also placeholderLayout and logoPlaceholder.
     */
    public final LinearLayout llLogoText;

    /**
     * Also logoText and logoFallbackText.
     */
    public final TextView tvLogoText;

    // The same views under the other names the screens read them by.
    public final ImageView companyEye;
    /**
     * Every field from here to honorTitle is assigned from one of the constructor's view
     * parameters. Each is therefore another reference to a view that bind already found, not a
     * separate lookup.
     */
    public final ImageView ivBasicInfoEye;
    public final ImageView infoEye;
    public final ConstraintLayout companyContent;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout companyDetailsLayout;
    /**
     * companyLayout, logoGroup and companyTypeLayout are the only fields that hold the view bind
     * finds under R.id.ll_company_header. That view has no field under its own name.
     */
    public final LinearLayout companyLayout;
    public final LinearLayout logoGroup;
    public final LinearLayout companyTypeLayout;
    /**
     * Holds tvCompanyOpen, not tvCompanyName, which backs nameText, companyNameText and
     * companyName below.
     */
    public final TextView companyTitle;
    public final ImageView logoImage;
    public final ImageView ivLogo;
    public final LinearLayout placeholderLayout;
    public final LinearLayout logoPlaceholder;
    public final TextView logoText;
    public final TextView logoFallbackText;
    public final TextView nameText;
    public final TextView companyNameText;
    public final TextView companyName;
    public final TextView statusText;
    public final TextView tvRegStatus;
    public final TextView regStatusText;
    public final TextView scaleText;
    public final TextView tvScaleTag;
    public final TextView scaleTagText;
    /**
     * These four names, typeText through companyTypeText, all hold tvCompanyStock.
     */
    public final TextView typeText;
    public final TextView tvTypeTag;
    public final TextView typeTagText;
    public final TextView companyTypeText;
    /**
     * All three legal fields hold tvCompanyPerson.
     */
    public final TextView legalInfoText;
    public final TextView tvLegalInfo;
    public final TextView legalText;
    public final ImageView audioEye;
    public final ImageView ivIndustryLayoutEye;
    public final ImageView industryEye;
    /**
     * audioContent, flowIndustry and industryFlow all hold tagListIndustrial.
     */
    public final TagFlowLayout audioContent;
    public final TagFlowLayout flowIndustry;
    public final TagFlowLayout industryFlow;
    /**
     * Four names for the single ImageView ivIndustrialRight.
     */
    public final ImageView industryRow;
    public final ImageView industryEdit;
    public final ImageView industryMore;
    public final ImageView industryMoreBar;
    public final TextView industryTitle;
    public final ImageView fileEye;
    public final ImageView ivQualificationEye;
    public final ImageView qualificationEye;
    /**
     * fileContent, flowKey and qualificationFlow all hold tagListMaterials.
     */
    public final TagFlowLayout fileContent;
    public final TagFlowLayout flowKey;
    public final TagFlowLayout qualificationFlow;
    public final ImageView certRow;
    public final ImageView qualificationEdit;
    public final ImageView qualificationMore;
    public final ImageView qualificationMoreBar;
    public final TextView qualificationTitle;
    public final ImageView linkEye;
    public final ImageView ivFieldEye;
    public final ImageView techFieldEye;
    public final ImageView techEye;
    /**
     * All four hold tagListField.
     */
    public final TagFlowLayout linkContent;
    public final TagFlowLayout flowDuty;
    public final TagFlowLayout techFieldFlow;
    public final TagFlowLayout techFlow;
    public final ImageView fieldRow;
    public final ImageView techFieldEdit;
    public final ImageView techMore;
    public final ImageView techMoreBar;
    public final TextView techTitle;
    public final ImageView ivMemberEye;
    public final ImageView serviceEye;
    public final ImageView productServiceEye;
    /**
     * All four hold tagListProduct.
     */
    public final TagFlowLayout clientContent;
    public final TagFlowLayout flowHonor;
    public final TagFlowLayout serviceFlow;
    public final TagFlowLayout productServiceFlow;
    public final ImageView productRow2;
    public final ImageView serviceEdit;
    public final ImageView productServiceMore;
    public final ImageView productServiceMoreBar;
    public final TextView productServiceTitle;
    /**
     * Same ConstraintLayout as clBusiness.
     */
    public final ConstraintLayout scopeLayout;
    public final ImageView ivBusinessScopeEye;
    public final ImageView businessScopeEye;
    public final ImageView scopeEye;
    public final TextView scopeText;
    public final TextView businessScopeText;
    public final TextView tvBusinessScope;
    /**
     * tvIntro and infoText hold tvBusinessLine, like scopeText above them.
     */
    public final TextView tvIntro;
    public final TextView infoText;
    public final ImageView bizScopeRow;
    public final ImageView businessScopeEdit;
    public final ImageView scopeMore;
    public final ImageView scopeMoreBar;
    public final TextView scopeTitle;
    public final ImageView businessEye;
    public final ImageView ivProductEye;
    public final ImageView productEye;
    /**
     * businessContent, rvProduct and productRecycler all hold ryProductList.
     */
    public final RecyclerView businessContent;
    public final RecyclerView rvProduct;
    public final RecyclerView productRecycler;
    public final ImageView productRow;
    public final ImageView productEdit;
    public final ImageView productMore;
    public final ImageView productMoreBar;
    public final TextView productTitle;
    public final ImageView certEye;
    public final ImageView ivPartnerEye;
    public final ImageView clientEye;
    public final ImageView partnerEye;
    /**
     * All four hold ryPartner.
     */
    public final RecyclerView certContent;
    public final RecyclerView rvPartner;
    public final RecyclerView clientRecycler;
    public final RecyclerView partnerRecycler;
    public final ImageView clientRow;
    public final ImageView clientEdit;
    public final ImageView partnerMore;
    public final ImageView partnerMoreBar;
    public final TextView partnerTitle;
    public final ImageView countEye;
    public final ImageView ivHonorEye;
    public final ImageView honorEye;
    /**
     * All three hold ryHonour.
     */
    public final RecyclerView countContent;
    public final RecyclerView rvHonor;
    public final RecyclerView honorRecycler;
    /**
     * Together with the five fields below it, these names all hold tvHonourText.
     */
    public final TextView countText;
    public final TextView edtHonor;
    public final TextView tvHonorContent;
    public final TextView tvCut;
    public final TextView infoExtraText;
    public final TextView honorText;
    public final ImageView honorRow;
    public final ImageView honorEdit;
    public final ImageView honorMore;
    public final ImageView honorMoreBar;
    /**
     * Same TextView as tvHonour.
     */
    public final TextView honorTitle;

    /**
     * Stores views without null checks, because bind calls it only after every lookup has
     * succeeded. Arguments are positional and many share a type, so two swapped TextView arguments
     * still compile but put views in the wrong fields. The parameter order must match the call at
     * the end of bind. llCompanyHeader is accepted but kept only through its aliases.
     */
    public CompanyDetailBinding(ConstraintLayout rootView, ConstraintLayout clBusiness,
            ConstraintLayout clCompanyDetail, ConstraintLayout clCompanyDetailList,
            ConstraintLayout clError, ConstraintLayout clField, ConstraintLayout clIndustrial,
            ConstraintLayout clMaterials, ConstraintLayout clPartner, ConstraintLayout clProduct,
            ConstraintLayout clProductList, ConstraintLayout clTvHonour,
            TextView firmNameError, ImageView ivCompany,
            ImageView ivEye2, ImageView ivEyeBusiness, ImageView ivEyeField, ImageView ivEyeHonour,
            ImageView ivEyeIndustrial, ImageView ivEyeMaterials, ImageView ivEyePartner,
            ImageView ivEyeProduct, ImageView ivEyeProductList, ImageView ivFieldRight,
            ImageView ivIndustrialRight, ImageView ivPartnerRight, ImageView ivRightBusiness,
            ImageView ivRightHonour, ImageView ivRightMaterials, ImageView ivRightProduct,
            ImageView ivRightProductList, View divider1, View divider2, View divider3,
            View divider4, View divider5, View divider6, View divider7, View divider8,
            View divider9, RecyclerView ryHonour, RecyclerView ryPartner,
            RecyclerView ryProductList, TagFlowLayout tagListField, TagFlowLayout tagListIndustrial,
            TagFlowLayout tagListMaterials, TagFlowLayout tagListProduct, TextView tvBusiness,
            TextView tvBusinessLine, TextView tvCompanyName, TextView tvCompanyOpen,
            TextView tvCompanyPerson, TextView tvCompanyScale, TextView tvCompanyStock,
            TextView tvField, TextView tvHonour, TextView tvHonourText, TextView tvIndustrial,
            TextView tvMaterials, TextView tvPartner, TextView tvProduct, TextView tvProductList,
            TextView tvRegStatusName,
            LinearLayout llCompanyHeader,
            LinearLayout llLogoText,
            TextView tvLogoText) {
        // The primary fields come first, one per parameter, with llCompanyHeader as the one
        // parameter left out.
        this.root = rootView;
        this.clBusiness = clBusiness;
        this.clCompanyDetail = clCompanyDetail;
        this.clCompanyDetailList = clCompanyDetailList;
        this.clError = clError;
        this.clField = clField;
        this.clIndustrial = clIndustrial;
        this.clMaterials = clMaterials;
        this.clPartner = clPartner;
        this.clProduct = clProduct;
        this.clProductList = clProductList;
        this.clTvHonour = clTvHonour;
        this.firmNameError = firmNameError;
        this.ivCompany = ivCompany;
        this.ivEye2 = ivEye2;
        this.ivEyeBusiness = ivEyeBusiness;
        this.ivEyeField = ivEyeField;
        this.ivEyeHonour = ivEyeHonour;
        this.ivEyeIndustrial = ivEyeIndustrial;
        this.ivEyeMaterials = ivEyeMaterials;
        this.ivEyePartner = ivEyePartner;
        this.ivEyeProduct = ivEyeProduct;
        this.ivEyeProductList = ivEyeProductList;
        this.ivFieldRight = ivFieldRight;
        this.ivIndustrialRight = ivIndustrialRight;
        this.ivPartnerRight = ivPartnerRight;
        this.ivRightBusiness = ivRightBusiness;
        this.ivRightHonour = ivRightHonour;
        this.ivRightMaterials = ivRightMaterials;
        this.ivRightProduct = ivRightProduct;
        this.ivRightProductList = ivRightProductList;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.ryHonour = ryHonour;
        this.ryPartner = ryPartner;
        this.ryProductList = ryProductList;
        this.tagListField = tagListField;
        this.tagListIndustrial = tagListIndustrial;
        this.tagListMaterials = tagListMaterials;
        this.tagListProduct = tagListProduct;
        this.tvBusiness = tvBusiness;
        this.tvBusinessLine = tvBusinessLine;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyOpen = tvCompanyOpen;
        this.tvCompanyPerson = tvCompanyPerson;
        this.tvCompanyScale = tvCompanyScale;
        this.tvCompanyStock = tvCompanyStock;
        this.tvField = tvField;
        this.tvHonour = tvHonour;
        this.tvHonourText = tvHonourText;
        this.tvIndustrial = tvIndustrial;
        this.tvMaterials = tvMaterials;
        this.tvPartner = tvPartner;
        this.tvProduct = tvProduct;
        this.tvProductList = tvProductList;
        this.tvRegStatusName = tvRegStatusName;
        // llLogoText and tvLogoText are assigned in the primary group, so their aliases further
        // down resolve to the same views.
        this.llLogoText = llLogoText;
        this.tvLogoText = tvLogoText;
        // From here on, each assignment reuses a parameter, so an alias and its source are always
        // the same object. Passing a different view for a primary parameter changes every alias of
        // it as well.
        this.companyEye = ivEye2;
        this.ivBasicInfoEye = ivEye2;
        this.infoEye = ivEye2;
        this.companyContent = clCompanyDetailList;
        this.infoLayout = clCompanyDetailList;
        this.companyDetailsLayout = clCompanyDetailList;
        // llCompanyHeader enters the instance only here, under three names.
        this.companyLayout = llCompanyHeader;
        this.logoGroup = llCompanyHeader;
        this.companyTypeLayout = llCompanyHeader;
        // companyTitle takes tvCompanyOpen. The name fields that follow take tvCompanyName.
        this.companyTitle = tvCompanyOpen;
        this.logoImage = ivCompany;
        this.ivLogo = ivCompany;
        this.placeholderLayout = llLogoText;
        this.logoPlaceholder = llLogoText;
        this.logoText = tvLogoText;
        this.logoFallbackText = tvLogoText;
        this.nameText = tvCompanyName;
        this.companyNameText = tvCompanyName;
        this.companyName = tvCompanyName;
        this.statusText = tvRegStatusName;
        this.tvRegStatus = tvRegStatusName;
        this.regStatusText = tvRegStatusName;
        this.scaleText = tvCompanyScale;
        this.tvScaleTag = tvCompanyScale;
        this.scaleTagText = tvCompanyScale;
        this.typeText = tvCompanyStock;
        this.tvTypeTag = tvCompanyStock;
        this.typeTagText = tvCompanyStock;
        this.companyTypeText = tvCompanyStock;
        this.legalInfoText = tvCompanyPerson;
        this.tvLegalInfo = tvCompanyPerson;
        this.legalText = tvCompanyPerson;
        // Each section below follows the same pattern: an eye icon, a content view (a
        // TagFlowLayout or RecyclerView), an arrow icon and a title, each under several names.
        this.audioEye = ivEyeIndustrial;
        this.ivIndustryLayoutEye = ivEyeIndustrial;
        this.industryEye = ivEyeIndustrial;
        this.audioContent = tagListIndustrial;
        this.flowIndustry = tagListIndustrial;
        this.industryFlow = tagListIndustrial;
        // Four fields share ivIndustrialRight. The same four-name grouping is used for the
        // materials, field, product, business, product-list, partner and honour arrow views.
        this.industryRow = ivIndustrialRight;
        this.industryEdit = ivIndustrialRight;
        this.industryMore = ivIndustrialRight;
        this.industryMoreBar = ivIndustrialRight;
        this.industryTitle = tvIndustrial;
        this.fileEye = ivEyeMaterials;
        this.ivQualificationEye = ivEyeMaterials;
        this.qualificationEye = ivEyeMaterials;
        this.fileContent = tagListMaterials;
        this.flowKey = tagListMaterials;
        this.qualificationFlow = tagListMaterials;
        this.certRow = ivRightMaterials;
        this.qualificationEdit = ivRightMaterials;
        this.qualificationMore = ivRightMaterials;
        this.qualificationMoreBar = ivRightMaterials;
        this.qualificationTitle = tvMaterials;
        this.linkEye = ivEyeField;
        this.ivFieldEye = ivEyeField;
        this.techFieldEye = ivEyeField;
        this.techEye = ivEyeField;
        this.linkContent = tagListField;
        this.flowDuty = tagListField;
        this.techFieldFlow = tagListField;
        this.techFlow = tagListField;
        this.fieldRow = ivFieldRight;
        this.techFieldEdit = ivFieldRight;
        this.techMore = ivFieldRight;
        this.techMoreBar = ivFieldRight;
        this.techTitle = tvField;
        this.ivMemberEye = ivEyeProduct;
        this.serviceEye = ivEyeProduct;
        this.productServiceEye = ivEyeProduct;
        this.clientContent = tagListProduct;
        this.flowHonor = tagListProduct;
        this.serviceFlow = tagListProduct;
        this.productServiceFlow = tagListProduct;
        this.productRow2 = ivRightProduct;
        this.serviceEdit = ivRightProduct;
        this.productServiceMore = ivRightProduct;
        this.productServiceMoreBar = ivRightProduct;
        this.productServiceTitle = tvProduct;
        // scopeLayout is the only alias of clBusiness. The other section containers keep just
        // their primary field.
        this.scopeLayout = clBusiness;
        this.ivBusinessScopeEye = ivEyeBusiness;
        this.businessScopeEye = ivEyeBusiness;
        this.scopeEye = ivEyeBusiness;
        // tvBusinessLine receives five names here, more than most views.
        this.scopeText = tvBusinessLine;
        this.businessScopeText = tvBusinessLine;
        this.tvBusinessScope = tvBusinessLine;
        this.tvIntro = tvBusinessLine;
        this.infoText = tvBusinessLine;
        this.bizScopeRow = ivRightBusiness;
        this.businessScopeEdit = ivRightBusiness;
        this.scopeMore = ivRightBusiness;
        this.scopeMoreBar = ivRightBusiness;
        this.scopeTitle = tvBusiness;
        this.businessEye = ivEyeProductList;
        this.ivProductEye = ivEyeProductList;
        this.productEye = ivEyeProductList;
        this.businessContent = ryProductList;
        this.rvProduct = ryProductList;
        this.productRecycler = ryProductList;
        this.productRow = ivRightProductList;
        this.productEdit = ivRightProductList;
        this.productMore = ivRightProductList;
        this.productMoreBar = ivRightProductList;
        this.productTitle = tvProductList;
        this.certEye = ivEyePartner;
        this.ivPartnerEye = ivEyePartner;
        this.clientEye = ivEyePartner;
        this.partnerEye = ivEyePartner;
        this.certContent = ryPartner;
        this.rvPartner = ryPartner;
        this.clientRecycler = ryPartner;
        this.partnerRecycler = ryPartner;
        this.clientRow = ivPartnerRight;
        this.clientEdit = ivPartnerRight;
        this.partnerMore = ivPartnerRight;
        this.partnerMoreBar = ivPartnerRight;
        this.partnerTitle = tvPartner;
        this.countEye = ivEyeHonour;
        this.ivHonorEye = ivEyeHonour;
        this.honorEye = ivEyeHonour;
        this.countContent = ryHonour;
        this.rvHonor = ryHonour;
        this.honorRecycler = ryHonour;
        // tvHonourText receives six names, the most of any view in this binding.
        this.countText = tvHonourText;
        this.edtHonor = tvHonourText;
        this.tvHonorContent = tvHonourText;
        this.tvCut = tvHonourText;
        this.infoExtraText = tvHonourText;
        this.honorText = tvHonourText;
        this.honorRow = ivRightHonour;
        this.honorEdit = ivRightHonour;
        this.honorMore = ivRightHonour;
        this.honorMoreBar = ivRightHonour;
        // This is the last alias. After it, all fields are set and the instance is never
        // reassigned, since every field is final.
        this.honorTitle = tvHonour;
    }

    /**
     * Finds each required view under rootView, in the order written. findViewById searches
     * rootView and its descendants. No view is optional: the first missing one ends the search,
     * and nothing after it is looked up. For example, if cl_business and cl_company_detail exist
     * but cl_company_detail_list does not, id holds R.id.cl_company_detail_list when the break
     * runs, and the exception names that id.
     */
    public static CompanyDetailBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Labels and local variables live in separate namespaces, so this label and the String
        // missingId below do not clash. A break leaves the block, skips the return and falls
        // through to the throw.
        missingId: {
            id = R.id.cl_business;
            // findViewById is generic, so the typed local performs the cast. A view that has this
            // id but a different class fails here with ClassCastException, not with the
            // missing-view message.
            ConstraintLayout clBusiness = rootView.findViewById(id);
            if (clBusiness == null) {
                break missingId;
            }

            id = R.id.cl_company_detail;
            ConstraintLayout clCompanyDetail = rootView.findViewById(id);
            if (clCompanyDetail == null) {
                break missingId;
            }

            id = R.id.cl_company_detail_list;
            ConstraintLayout clCompanyDetailList = rootView.findViewById(id);
            if (clCompanyDetailList == null) {
                break missingId;
            }

            id = R.id.cl_error;
            ConstraintLayout clError = rootView.findViewById(id);
            if (clError == null) {
                break missingId;
            }

            id = R.id.cl_field;
            ConstraintLayout clField = rootView.findViewById(id);
            if (clField == null) {
                break missingId;
            }

            id = R.id.cl_industrial;
            ConstraintLayout clIndustrial = rootView.findViewById(id);
            if (clIndustrial == null) {
                break missingId;
            }

            id = R.id.cl_materials;
            ConstraintLayout clMaterials = rootView.findViewById(id);
            if (clMaterials == null) {
                break missingId;
            }

            id = R.id.cl_partner;
            ConstraintLayout clPartner = rootView.findViewById(id);
            if (clPartner == null) {
                break missingId;
            }

            id = R.id.cl_product;
            ConstraintLayout clProduct = rootView.findViewById(id);
            if (clProduct == null) {
                break missingId;
            }

            id = R.id.cl_product_list;
            ConstraintLayout clProductList = rootView.findViewById(id);
            if (clProductList == null) {
                break missingId;
            }

            id = R.id.cl_tv_honour;
            ConstraintLayout clTvHonour = rootView.findViewById(id);
            if (clTvHonour == null) {
                break missingId;
            }

            id = R.id.firm_name_error;
            TextView firmNameError = rootView.findViewById(id);
            if (firmNameError == null) {
                break missingId;
            }

            id = R.id.iv_company;
            ImageView ivCompany = rootView.findViewById(id);
            if (ivCompany == null) {
                break missingId;
            }

            // ivEye2 becomes the source for companyEye, ivBasicInfoEye and infoEye in the
            // constructor.
            id = R.id.iv_eye2;
            ImageView ivEye2 = rootView.findViewById(id);
            if (ivEye2 == null) {
                break missingId;
            }

            id = R.id.iv_eye_business;
            ImageView ivEyeBusiness = rootView.findViewById(id);
            if (ivEyeBusiness == null) {
                break missingId;
            }

            id = R.id.iv_eye_field;
            ImageView ivEyeField = rootView.findViewById(id);
            if (ivEyeField == null) {
                break missingId;
            }

            id = R.id.iv_eye_honour;
            ImageView ivEyeHonour = rootView.findViewById(id);
            if (ivEyeHonour == null) {
                break missingId;
            }

            id = R.id.iv_eye_industrial;
            ImageView ivEyeIndustrial = rootView.findViewById(id);
            if (ivEyeIndustrial == null) {
                break missingId;
            }

            id = R.id.iv_eye_materials;
            ImageView ivEyeMaterials = rootView.findViewById(id);
            if (ivEyeMaterials == null) {
                break missingId;
            }

            id = R.id.iv_eye_partner;
            ImageView ivEyePartner = rootView.findViewById(id);
            if (ivEyePartner == null) {
                break missingId;
            }

            id = R.id.iv_eye_product;
            ImageView ivEyeProduct = rootView.findViewById(id);
            if (ivEyeProduct == null) {
                break missingId;
            }

            id = R.id.iv_eye_product_list;
            ImageView ivEyeProductList = rootView.findViewById(id);
            if (ivEyeProductList == null) {
                break missingId;
            }

            id = R.id.iv_field_right;
            ImageView ivFieldRight = rootView.findViewById(id);
            if (ivFieldRight == null) {
                break missingId;
            }

            id = R.id.iv_industrial_right;
            ImageView ivIndustrialRight = rootView.findViewById(id);
            if (ivIndustrialRight == null) {
                break missingId;
            }

            id = R.id.iv_partner_right;
            ImageView ivPartnerRight = rootView.findViewById(id);
            if (ivPartnerRight == null) {
                break missingId;
            }

            id = R.id.iv_right_business;
            ImageView ivRightBusiness = rootView.findViewById(id);
            if (ivRightBusiness == null) {
                break missingId;
            }

            id = R.id.iv_right_honour;
            ImageView ivRightHonour = rootView.findViewById(id);
            if (ivRightHonour == null) {
                break missingId;
            }

            id = R.id.iv_right_materials;
            ImageView ivRightMaterials = rootView.findViewById(id);
            if (ivRightMaterials == null) {
                break missingId;
            }

            id = R.id.iv_right_product;
            ImageView ivRightProduct = rootView.findViewById(id);
            if (ivRightProduct == null) {
                break missingId;
            }

            id = R.id.iv_right_productlist;
            ImageView ivRightProductList = rootView.findViewById(id);
            if (ivRightProductList == null) {
                break missingId;
            }

            // line1 and line3 take their ids from butterknife.R instead of the app R imported
            // above. findViewById compares only the integer, so the layout must contain a view
            // whose id equals that value.
            id = butterknife.R.id.line1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = butterknife.R.id.line3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View divider4 = rootView.findViewById(id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View divider5 = rootView.findViewById(id);
            if (divider5 == null) {
                break missingId;
            }

            id = R.id.line6;
            View divider6 = rootView.findViewById(id);
            if (divider6 == null) {
                break missingId;
            }

            id = R.id.line7;
            View divider7 = rootView.findViewById(id);
            if (divider7 == null) {
                break missingId;
            }

            id = R.id.line8;
            View divider8 = rootView.findViewById(id);
            if (divider8 == null) {
                break missingId;
            }

            id = R.id.line9;
            View divider9 = rootView.findViewById(id);
            if (divider9 == null) {
                break missingId;
            }

            // The three RecyclerViews are only looked up here. Adapters and layout managers are
            // left for callers to set.
            id = R.id.ry_honour;
            RecyclerView ryHonour = rootView.findViewById(id);
            if (ryHonour == null) {
                break missingId;
            }

            id = R.id.ry_partner;
            RecyclerView ryPartner = rootView.findViewById(id);
            if (ryPartner == null) {
                break missingId;
            }

            id = R.id.ry_product_list;
            RecyclerView ryProductList = rootView.findViewById(id);
            if (ryProductList == null) {
                break missingId;
            }

            id = R.id.tag_list_field;
            TagFlowLayout tagListField = rootView.findViewById(id);
            if (tagListField == null) {
                break missingId;
            }

            id = R.id.tag_list_industrial;
            TagFlowLayout tagListIndustrial = rootView.findViewById(id);
            if (tagListIndustrial == null) {
                break missingId;
            }

            id = R.id.tag_list_materials;
            TagFlowLayout tagListMaterials = rootView.findViewById(id);
            if (tagListMaterials == null) {
                break missingId;
            }

            id = R.id.tag_list_product;
            TagFlowLayout tagListProduct = rootView.findViewById(id);
            if (tagListProduct == null) {
                break missingId;
            }

            id = R.id.tv_business;
            TextView tvBusiness = rootView.findViewById(id);
            if (tvBusiness == null) {
                break missingId;
            }

            id = R.id.tv_business_line;
            TextView tvBusinessLine = rootView.findViewById(id);
            if (tvBusinessLine == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = rootView.findViewById(id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_company_open;
            TextView tvCompanyOpen = rootView.findViewById(id);
            if (tvCompanyOpen == null) {
                break missingId;
            }

            id = R.id.tv_company_person;
            TextView tvCompanyPerson = rootView.findViewById(id);
            if (tvCompanyPerson == null) {
                break missingId;
            }

            id = R.id.tv_company_scale;
            TextView tvCompanyScale = rootView.findViewById(id);
            if (tvCompanyScale == null) {
                break missingId;
            }

            id = R.id.tv_company_stock;
            TextView tvCompanyStock = rootView.findViewById(id);
            if (tvCompanyStock == null) {
                break missingId;
            }

            id = R.id.tv_field;
            TextView tvField = rootView.findViewById(id);
            if (tvField == null) {
                break missingId;
            }

            id = R.id.tv_honour;
            TextView tvHonour = rootView.findViewById(id);
            if (tvHonour == null) {
                break missingId;
            }

            id = R.id.tv__honour_text;
            TextView tvHonourText = rootView.findViewById(id);
            if (tvHonourText == null) {
                break missingId;
            }

            id = R.id.tv_industrial;
            TextView tvIndustrial = rootView.findViewById(id);
            if (tvIndustrial == null) {
                break missingId;
            }

            id = R.id.tv_materials;
            TextView tvMaterials = rootView.findViewById(id);
            if (tvMaterials == null) {
                break missingId;
            }

            id = R.id.tv_partner;
            TextView tvPartner = rootView.findViewById(id);
            if (tvPartner == null) {
                break missingId;
            }

            id = R.id.tv_product;
            TextView tvProduct = rootView.findViewById(id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tv_product_list;
            TextView tvProductList = rootView.findViewById(id);
            if (tvProductList == null) {
                break missingId;
            }

            id = R.id.tv_regStatusName;
            TextView tvRegStatusName = rootView.findViewById(id);
            if (tvRegStatusName == null) {
                break missingId;
            }

            // Found and checked like the rest, but passed on only to become companyLayout,
            // logoGroup and companyTypeLayout.
            id = R.id.ll_company_header;
            LinearLayout llCompanyHeader = rootView.findViewById(id);
            if (llCompanyHeader == null) {
                break missingId;
            }

            id = R.id.ll_logo_text;
            LinearLayout llLogoText = rootView.findViewById(id);
            if (llLogoText == null) {
                break missingId;
            }

            // This is the last lookup. If it is missing, id holds R.id.tv_logo_text at the break.
            id = R.id.tv_logo_text;
            TextView tvLogoText = rootView.findViewById(id);
            if (tvLogoText == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast of rootView happens
            // here, after all lookups, so a root of the wrong type fails with ClassCastException
            // even when all children exist.
            return new CompanyDetailBinding((ConstraintLayout) rootView, clBusiness,
                    clCompanyDetail, clCompanyDetailList, clError, clField, clIndustrial,
                    clMaterials, clPartner, clProduct, clProductList, clTvHonour, firmNameError,
                    ivCompany, ivEye2, ivEyeBusiness, ivEyeField, ivEyeHonour, ivEyeIndustrial,
                    ivEyeMaterials, ivEyePartner, ivEyeProduct, ivEyeProductList, ivFieldRight,
                    ivIndustrialRight, ivPartnerRight, ivRightBusiness, ivRightHonour,
                    ivRightMaterials, ivRightProduct, ivRightProductList, divider1, divider2,
                    divider3, divider4, divider5, divider6, divider7, divider8, divider9,
                    ryHonour, ryPartner, ryProductList, tagListField, tagListIndustrial,
                    tagListMaterials, tagListProduct, tvBusiness, tvBusinessLine, tvCompanyName,
                    tvCompanyOpen, tvCompanyPerson, tvCompanyScale, tvCompanyStock, tvField,
                    tvHonour, tvHonourText, tvIndustrial, tvMaterials, tvPartner, tvProduct,
                    tvProductList, tvRegStatusName,
                    llCompanyHeader, llLogoText, tvLogoText);
        }
        // Reached only through a break, so id still holds the id that failed. getResourceName
        // returns the package:type/entry form; for a missing cl_error, for example, it gives
        // <package>:id/cl_error.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view given to bind, already typed as ConstraintLayout by the cast in bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
