/*
 * Holds typed references to the views of the activity_edit_card layout, so screen code can reach
 * them without doing its own lookups. inflate builds the view tree from that layout and passes its
 * root to bind. bind finds each required view by ID, wraps four included sub-layouts in their own
 * binding objects, and hands everything to the constructor. The constructor stores each reference
 * in a final field and copies several of them into second fields, so one view can be read under
 * more than one name. If any required view is absent, bind throws before an instance exists, so an
 * instance built by bind holds no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talrivan.chain.R;
import com.talrivan.chain.view.MyScrollView;

/**
 * Implements ViewBinding, so getRoot gives the layout's outer ConstraintLayout. Every field is
 * final, so what an instance points at never changes after construction.
 */
public final class EditCardBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the view it receives to this type, so the layout must
   * start with a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addCoed;

  @NonNull
  public final Button cardLook;

  @NonNull
  public final ConstraintLayout cardTop;

  /**
   * Typed as LinearLayout, so the view under cl_company must be a LinearLayout or a subclass. The
   * same object is also read as llCompany and enterpriseLayout.
   */
  @NonNull
  public final LinearLayout clCompany;

  @NonNull
  public final ConstraintLayout clPartTime;

  @NonNull
  public final TextView codeErrorTitle;

  @NonNull
  public final EditText edtUnitValue;

  @NonNull
  public final TextView erroCompany;

  @NonNull
  public final TextView erroEmail;

  @NonNull
  public final TextView erroName;

  @NonNull
  public final TextView erroPhone;

  @NonNull
  public final TextView erroPhonen;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final EditText firmAddValues;

  @NonNull
  public final TextView firmCity;

  @NonNull
  public final EditText firmCityValue;

  @NonNull
  public final TextView firmCode;

  /**
   * Read as a TextView, while firmCodeValues below is an EditText. Their IDs differ only by a
   * final s, so keep each field matched to its own ID and type when editing.
   */
  @NonNull
  public final TextView firmCodeValue;

  @NonNull
  public final EditText firmCodeValues;

  @NonNull
  public final TextView firmCoed;

  @NonNull
  public final TextView firmName;

  @NonNull
  public final EditText firmNameValue;

  @NonNull
  public final TextView firmPeople;

  @NonNull
  public final EditText firmPeopleValue;

  @NonNull
  public final EditText firmPhoneValues;

  @NonNull
  public final ImageView imgTop;

  /**
   * Nested binding for an included sub-layout that exposes that sub-layout's own views. The same
   * object is also reachable as includedDynamic and dynamicLayout.
   */
  @NonNull
  public final AboutListBinding includedAbout;

  /**
   * Nested binding also reachable as includedHint and includedStock.
   */
  @NonNull
  public final StockDetailBinding includedChart;

  /**
   * Nested binding also reachable under three further names: businessSection, companySection and
   * includedInfo.
   */
  @NonNull
  public final CompanyDetailBinding includedCompany;

  /**
   * Nested binding also reachable as regionLayout.
   */
  @NonNull
  public final AreaBinding includedGovernment;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivDel;

  /**
   * Also exposed as ivPartListEye, so either name reaches this one ImageView.
   */
  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelectType;

  /**
   * Also exposed as governmentLayout.
   */
  @NonNull
  public final LinearLayout llGovernment;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTan;

  @NonNull
  public final TextView phoneCoed;

  @NonNull
  public final RecyclerView ryDefined;

  /**
   * The app's own scroll view class, which is also exposed as scrollView.
   */
  @NonNull
  public final MyScrollView scroll;

  @NonNull
  public final ConstraintLayout sgsAddLayout;

  @NonNull
  public final ConstraintLayout sgsCityLayout;

  @NonNull
  public final ConstraintLayout sgsCodeLayout;

  @NonNull
  public final ConstraintLayout sgsCoedLayout;

  @NonNull
  public final ConstraintLayout sgsNameLayout;

  @NonNull
  public final ConstraintLayout sgsPeopleLayout;

  @NonNull
  public final ConstraintLayout sgsPhoneLayout;

  @NonNull
  public final ConstraintLayout sgsTypeLayout;

  @NonNull
  public final ConstraintLayout sgsValueLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topReturn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvCheckText;

  /**
   * Also exposed as tvPrivacy.
   */
  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvDefined;

  @NonNull
  public final TextView tvPartList;

  @NonNull
  public final TextView tvPartTime;

  @NonNull
  public final TextView tvPostStar;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTan;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ShapeableImageView updateImg;

  @NonNull
  public final ImageView userCityTodo;

  @NonNull
  public final ShapeableImageView userImg;

  @NonNull
  public final LinearLayout llOrgModules;

  /**
   * Filled from the ID ll_check, not from an ID shaped like the field name. It is also exposed as
   * publicSection.
   */
  @NonNull
  public final LinearLayout checkLayout;

  /**
   * Filled from the ID line_public and typed as plain View, so any view class under that ID is
   * accepted.
   */
  @NonNull
  public final View publicDivider;

  // The same views under the other names the screens read them by.
  @NonNull
  public final LinearLayout publicSection;
  /**
   * The same object as scroll, not a second view, so a change made through either name affects one
   * widget.
   */
  @NonNull
  public final MyScrollView scrollView;
  @NonNull
  public final LinearLayout llCompany;
  @NonNull
  public final LinearLayout enterpriseLayout;
  @NonNull
  public final LinearLayout governmentLayout;
  @NonNull
  public final TextView tvPrivacy;
  @NonNull
  public final ImageView ivPartListEye;
  /**
   * businessSection, companySection and includedInfo all point at the single binding held in
   * includedCompany.
   */
  @NonNull
  public final CompanyDetailBinding businessSection;
  @NonNull
  public final CompanyDetailBinding companySection;
  @NonNull
  public final CompanyDetailBinding includedInfo;
  /**
   * includedDynamic and dynamicLayout both point at the binding held in includedAbout.
   */
  @NonNull
  public final AboutListBinding includedDynamic;
  @NonNull
  public final AboutListBinding dynamicLayout;
  /**
   * includedHint and includedStock both point at the binding held in includedChart.
   */
  @NonNull
  public final StockDetailBinding includedHint;
  @NonNull
  public final StockDetailBinding includedStock;
  @NonNull
  public final AreaBinding regionLayout;

  /**
   * Takes every view already resolved and does no lookups or checks of its own, so any caller
   * other than bind must supply the matching views itself. The argument order must match bind's
   * call exactly: many neighbouring parameters share a type, so a swap would still compile but
   * bind the wrong views.
   */
  public EditCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCoed,
      @NonNull Button cardLook, @NonNull ConstraintLayout cardTop, @NonNull LinearLayout clCompany,
      @NonNull ConstraintLayout clPartTime, @NonNull TextView codeErrorTitle,
      @NonNull EditText edtUnitValue, @NonNull TextView erroCompany, @NonNull TextView erroEmail,
      @NonNull TextView erroName, @NonNull TextView erroPhone, @NonNull TextView erroPhonen,
      @NonNull TextView errorTitle, @NonNull EditText firmAddValues, @NonNull TextView firmCity,
      @NonNull EditText firmCityValue, @NonNull TextView firmCode, @NonNull TextView firmCodeValue,
      @NonNull EditText firmCodeValues, @NonNull TextView firmCoed, @NonNull TextView firmName,
      @NonNull EditText firmNameValue, @NonNull TextView firmPeople,
      @NonNull EditText firmPeopleValue, @NonNull EditText firmPhoneValues,
      @NonNull ImageView imgTop, @NonNull AboutListBinding includedAbout,
      @NonNull StockDetailBinding includedChart, @NonNull CompanyDetailBinding includedCompany,
      @NonNull AreaBinding includedGovernment, @NonNull ImageView ivCheck, @NonNull ImageView ivCut,
      @NonNull ImageView ivDel, @NonNull ImageView ivEye, @NonNull ImageView ivRight,
      @NonNull ImageView ivSelectType, @NonNull LinearLayout llGovernment,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llTan, @NonNull TextView phoneCoed,
      @NonNull RecyclerView ryDefined, @NonNull MyScrollView scroll,
      @NonNull ConstraintLayout sgsAddLayout, @NonNull ConstraintLayout sgsCityLayout,
      @NonNull ConstraintLayout sgsCodeLayout, @NonNull ConstraintLayout sgsCoedLayout,
      @NonNull ConstraintLayout sgsNameLayout, @NonNull ConstraintLayout sgsPeopleLayout,
      @NonNull ConstraintLayout sgsPhoneLayout, @NonNull ConstraintLayout sgsTypeLayout,
      @NonNull ConstraintLayout sgsValueLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView topReturn, @NonNull TextView topTitle, @NonNull TextView tvCheckText,
      @NonNull TextView tvCut, @NonNull TextView tvDefined, @NonNull TextView tvPartList,
      @NonNull TextView tvPartTime, @NonNull TextView tvPostStar, @NonNull TextView tvSelectType,
      @NonNull TextView tvSubmit, @NonNull TextView tvTan, @NonNull TextView tvType,
      @NonNull ShapeableImageView updateImg, @NonNull ImageView userCityTodo,
      @NonNull ShapeableImageView userImg,
      @NonNull LinearLayout llOrgModules,
      @NonNull LinearLayout checkLayout,
      @NonNull View publicDivider) {
    this.rootView = rootView;
    this.addCoed = addCoed;
    this.cardLook = cardLook;
    this.cardTop = cardTop;
    this.clCompany = clCompany;
    this.clPartTime = clPartTime;
    this.codeErrorTitle = codeErrorTitle;
    this.edtUnitValue = edtUnitValue;
    this.erroCompany = erroCompany;
    this.erroEmail = erroEmail;
    this.erroName = erroName;
    this.erroPhone = erroPhone;
    this.erroPhonen = erroPhonen;
    this.errorTitle = errorTitle;
    this.firmAddValues = firmAddValues;
    this.firmCity = firmCity;
    this.firmCityValue = firmCityValue;
    this.firmCode = firmCode;
    this.firmCodeValue = firmCodeValue;
    this.firmCodeValues = firmCodeValues;
    this.firmCoed = firmCoed;
    this.firmName = firmName;
    this.firmNameValue = firmNameValue;
    this.firmPeople = firmPeople;
    this.firmPeopleValue = firmPeopleValue;
    this.firmPhoneValues = firmPhoneValues;
    this.imgTop = imgTop;
    this.includedAbout = includedAbout;
    this.includedChart = includedChart;
    this.includedCompany = includedCompany;
    this.includedGovernment = includedGovernment;
    this.ivCheck = ivCheck;
    this.ivCut = ivCut;
    this.ivDel = ivDel;
    this.ivEye = ivEye;
    this.ivRight = ivRight;
    this.ivSelectType = ivSelectType;
    this.llGovernment = llGovernment;
    this.llSubmit = llSubmit;
    this.llTan = llTan;
    this.phoneCoed = phoneCoed;
    this.ryDefined = ryDefined;
    this.scroll = scroll;
    this.sgsAddLayout = sgsAddLayout;
    this.sgsCityLayout = sgsCityLayout;
    this.sgsCodeLayout = sgsCodeLayout;
    this.sgsCoedLayout = sgsCoedLayout;
    this.sgsNameLayout = sgsNameLayout;
    this.sgsPeopleLayout = sgsPeopleLayout;
    this.sgsPhoneLayout = sgsPhoneLayout;
    this.sgsTypeLayout = sgsTypeLayout;
    this.sgsValueLayout = sgsValueLayout;
    this.topLayout = topLayout;
    this.topReturn = topReturn;
    this.topTitle = topTitle;
    this.tvCheckText = tvCheckText;
    this.tvCut = tvCut;
    this.tvDefined = tvDefined;
    this.tvPartList = tvPartList;
    this.tvPartTime = tvPartTime;
    this.tvPostStar = tvPostStar;
    this.tvSelectType = tvSelectType;
    this.tvSubmit = tvSubmit;
    this.tvTan = tvTan;
    this.tvType = tvType;
    this.updateImg = updateImg;
    this.userCityTodo = userCityTodo;
    this.userImg = userImg;
    this.llOrgModules = llOrgModules;
    this.checkLayout = checkLayout;
    this.publicDivider = publicDivider;
    // Alias fields are filled last, straight from the constructor's parameters, so each one points
    // at the very object passed for its primary field and no extra lookups happen.
    this.publicSection = checkLayout;
    this.scrollView = scroll;
    // Two more names for the one view passed as clCompany.
    this.llCompany = clCompany;
    this.enterpriseLayout = clCompany;
    this.governmentLayout = llGovernment;
    this.tvPrivacy = tvCut;
    this.ivPartListEye = ivEye;
    // One nested binding, three extra names.
    this.businessSection = includedCompany;
    this.companySection = includedCompany;
    this.includedInfo = includedCompany;
    this.includedDynamic = includedAbout;
    this.dynamicLayout = includedAbout;
    this.includedHint = includedChart;
    this.includedStock = includedChart;
    this.regionLayout = includedGovernment;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root therefore gets no layout params from a
   * container, and the caller must place it, for example with setContentView.
   */
  @NonNull
  public static EditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for that container.
   * attachToParent only decides whether the root is then added to it.
   */
  @NonNull
  public static EditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root, not the parent.
    // bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    // Attaching needs a non-null parent. addView with a single argument places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, but it searches from root downward, so the lookups see the
    // same subtree either way.
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout, including one inflated elsewhere.
   * rootView itself becomes the binding's root after a cast to ConstraintLayout, so it must be the
   * layout's outer view, not a container holding it.
   */
  @NonNull
  public static EditCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block works as a jump. Each failed check breaks out with id still holding the ID
    // that was not found. On success the method returns from inside the block, so the code after
    // the block runs only on failure.
    missingId: {
      // For example, if only card_look were absent: add_coed passes, id becomes card_look's value,
      // that lookup gives null, and the exception below names card_look.
      id = R.id.add_coed;
      // The cast also checks the type. EditText and Button extend TextView and would pass here,
      // but a view of an unrelated class under this ID throws ClassCastException instead of the
      // missing-view message.
      TextView addCoed = (TextView) rootView.findViewById(id);
      if (addCoed == null) {
        break missingId;
      }

      id = R.id.card_look;
      Button cardLook = (Button) rootView.findViewById(id);
      if (cardLook == null) {
        break missingId;
      }

      id = R.id.card_top;
      ConstraintLayout cardTop = (ConstraintLayout) rootView.findViewById(id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cl_company;
      LinearLayout clCompany = (LinearLayout) rootView.findViewById(id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_part_time;
      ConstraintLayout clPartTime = (ConstraintLayout) rootView.findViewById(id);
      if (clPartTime == null) {
        break missingId;
      }

      id = R.id.code_error_title;
      TextView codeErrorTitle = (TextView) rootView.findViewById(id);
      if (codeErrorTitle == null) {
        break missingId;
      }

      id = R.id.edt_unit_value;
      EditText edtUnitValue = (EditText) rootView.findViewById(id);
      if (edtUnitValue == null) {
        break missingId;
      }

      id = R.id.erro_company;
      TextView erroCompany = (TextView) rootView.findViewById(id);
      if (erroCompany == null) {
        break missingId;
      }

      id = R.id.erro_email;
      TextView erroEmail = (TextView) rootView.findViewById(id);
      if (erroEmail == null) {
        break missingId;
      }

      id = R.id.erro_name;
      TextView erroName = (TextView) rootView.findViewById(id);
      if (erroName == null) {
        break missingId;
      }

      id = R.id.erro_phone;
      TextView erroPhone = (TextView) rootView.findViewById(id);
      if (erroPhone == null) {
        break missingId;
      }

      id = R.id.erro_phonen;
      TextView erroPhonen = (TextView) rootView.findViewById(id);
      if (erroPhonen == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = (TextView) rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.firm_add_values;
      EditText firmAddValues = (EditText) rootView.findViewById(id);
      if (firmAddValues == null) {
        break missingId;
      }

      id = R.id.firm_city;
      TextView firmCity = (TextView) rootView.findViewById(id);
      if (firmCity == null) {
        break missingId;
      }

      id = R.id.firm_city_value;
      EditText firmCityValue = (EditText) rootView.findViewById(id);
      if (firmCityValue == null) {
        break missingId;
      }

      id = R.id.firm_code;
      TextView firmCode = (TextView) rootView.findViewById(id);
      if (firmCode == null) {
        break missingId;
      }

      id = R.id.firm_code_value;
      // Cast to TextView, while firm_code_values below is cast to EditText. The layout must keep
      // the view class each of these two IDs expects.
      TextView firmCodeValue = (TextView) rootView.findViewById(id);
      if (firmCodeValue == null) {
        break missingId;
      }

      id = R.id.firm_code_values;
      EditText firmCodeValues = (EditText) rootView.findViewById(id);
      if (firmCodeValues == null) {
        break missingId;
      }

      id = R.id.firm_coed;
      TextView firmCoed = (TextView) rootView.findViewById(id);
      if (firmCoed == null) {
        break missingId;
      }

      id = R.id.firm_name;
      TextView firmName = (TextView) rootView.findViewById(id);
      if (firmName == null) {
        break missingId;
      }

      id = R.id.firm_name_value;
      EditText firmNameValue = (EditText) rootView.findViewById(id);
      if (firmNameValue == null) {
        break missingId;
      }

      id = R.id.firm_people;
      TextView firmPeople = (TextView) rootView.findViewById(id);
      if (firmPeople == null) {
        break missingId;
      }

      id = R.id.firm_people_value;
      EditText firmPeopleValue = (EditText) rootView.findViewById(id);
      if (firmPeopleValue == null) {
        break missingId;
      }

      id = R.id.firm_phone_values;
      EditText firmPhoneValues = (EditText) rootView.findViewById(id);
      if (firmPhoneValues == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = (ImageView) rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.included_about;
      // An include is fetched as a plain View with no cast, because it is only handed on as the
      // root for the nested binding.
      View includedAbout = rootView.findViewById(id);
      if (includedAbout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it is made from a view that
      // exists. The binding_ prefix keeps the binding apart from the View variable of the same
      // base name.
      AboutListBinding binding_includedAbout = AboutListBinding.bind(includedAbout);

      id = R.id.included_chart;
      View includedChart = rootView.findViewById(id);
      if (includedChart == null) {
        break missingId;
      }
      // Same pattern as above: the included view is found, checked for null, then wrapped.
      StockDetailBinding binding_includedChart = StockDetailBinding.bind(includedChart);

      id = R.id.included_company;
      View includedCompany = rootView.findViewById(id);
      if (includedCompany == null) {
        break missingId;
      }
      CompanyDetailBinding binding_includedCompany = CompanyDetailBinding.bind(includedCompany);

      id = R.id.included_government;
      View includedGovernment = rootView.findViewById(id);
      if (includedGovernment == null) {
        break missingId;
      }
      AreaBinding binding_includedGovernment = AreaBinding.bind(includedGovernment);

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      ImageView ivCut = (ImageView) rootView.findViewById(id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = (ImageView) rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_select_type;
      ImageView ivSelectType = (ImageView) rootView.findViewById(id);
      if (ivSelectType == null) {
        break missingId;
      }

      id = R.id.ll_government;
      LinearLayout llGovernment = (LinearLayout) rootView.findViewById(id);
      if (llGovernment == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = (LinearLayout) rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_tan;
      LinearLayout llTan = (LinearLayout) rootView.findViewById(id);
      if (llTan == null) {
        break missingId;
      }

      id = R.id.phone_coed;
      TextView phoneCoed = (TextView) rootView.findViewById(id);
      if (phoneCoed == null) {
        break missingId;
      }

      id = R.id.ry_defined;
      RecyclerView ryDefined = (RecyclerView) rootView.findViewById(id);
      if (ryDefined == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The view under scroll must be MyScrollView or a subclass; a plain ScrollView there would
      // fail this cast.
      MyScrollView scroll = (MyScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sgs_add_layout;
      ConstraintLayout sgsAddLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsAddLayout == null) {
        break missingId;
      }

      id = R.id.sgs_city_layout;
      ConstraintLayout sgsCityLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsCityLayout == null) {
        break missingId;
      }

      id = R.id.sgs_code_layout;
      ConstraintLayout sgsCodeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsCodeLayout == null) {
        break missingId;
      }

      id = R.id.sgs_coed_layout;
      ConstraintLayout sgsCoedLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsCoedLayout == null) {
        break missingId;
      }

      id = R.id.sgs_name_layout;
      ConstraintLayout sgsNameLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsNameLayout == null) {
        break missingId;
      }

      id = R.id.sgs_people_layout;
      ConstraintLayout sgsPeopleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsPeopleLayout == null) {
        break missingId;
      }

      id = R.id.sgs_phone_layout;
      ConstraintLayout sgsPhoneLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsPhoneLayout == null) {
        break missingId;
      }

      id = R.id.sgs_type_layout;
      ConstraintLayout sgsTypeLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsTypeLayout == null) {
        break missingId;
      }

      id = R.id.sgs_value_layout;
      ConstraintLayout sgsValueLayout = (ConstraintLayout) rootView.findViewById(id);
      if (sgsValueLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_return;
      ImageView topReturn = (ImageView) rootView.findViewById(id);
      if (topReturn == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = (TextView) rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = (TextView) rootView.findViewById(id);
      if (tvCheckText == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      TextView tvCut = (TextView) rootView.findViewById(id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tv_defined;
      TextView tvDefined = (TextView) rootView.findViewById(id);
      if (tvDefined == null) {
        break missingId;
      }

      id = R.id.tv_part_list;
      TextView tvPartList = (TextView) rootView.findViewById(id);
      if (tvPartList == null) {
        break missingId;
      }

      id = R.id.tv_part_time;
      TextView tvPartTime = (TextView) rootView.findViewById(id);
      if (tvPartTime == null) {
        break missingId;
      }

      id = R.id.tv_post_star;
      TextView tvPostStar = (TextView) rootView.findViewById(id);
      if (tvPostStar == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = (TextView) rootView.findViewById(id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tan;
      TextView tvTan = (TextView) rootView.findViewById(id);
      if (tvTan == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.update_img;
      // Must be the Material ShapeableImageView or a subclass; a plain ImageView under update_img
      // fails the cast.
      ShapeableImageView updateImg = (ShapeableImageView) rootView.findViewById(id);
      if (updateImg == null) {
        break missingId;
      }

      id = R.id.user_city_todo;
      ImageView userCityTodo = (ImageView) rootView.findViewById(id);
      if (userCityTodo == null) {
        break missingId;
      }

      id = R.id.user_img;
      ShapeableImageView userImg = (ShapeableImageView) rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.ll_org_modules;
      LinearLayout llOrgModules = (LinearLayout) rootView.findViewById(id);
      if (llOrgModules == null) {
        break missingId;
      }

      // The ID ll_check fills the field checkLayout. Field names here do not always follow their
      // IDs, so look up by ID when editing the layout.
      id = R.id.ll_check;
      LinearLayout checkLayout = (LinearLayout) rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      // line_public fills publicDivider. The View cast accepts any view class, so this lookup can
      // fail only when the ID is absent.
      id = R.id.line_public;
      View publicDivider = (View) rootView.findViewById(id);
      if (publicDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast happens here, after the
      // searches, so a root of another type fails with ClassCastException only once all child
      // views have been found.
      return new EditCardBinding((ConstraintLayout) rootView, addCoed, cardLook, cardTop, clCompany,
          clPartTime, codeErrorTitle, edtUnitValue, erroCompany, erroEmail, erroName, erroPhone,
          erroPhonen, errorTitle, firmAddValues, firmCity, firmCityValue, firmCode, firmCodeValue,
          firmCodeValues, firmCoed, firmName, firmNameValue, firmPeople, firmPeopleValue,
          firmPhoneValues, imgTop, binding_includedAbout, binding_includedChart,
          binding_includedCompany, binding_includedGovernment, ivCheck, ivCut, ivDel, ivEye,
          ivRight, ivSelectType, llGovernment, llSubmit, llTan, phoneCoed, ryDefined, scroll,
          sgsAddLayout, sgsCityLayout, sgsCodeLayout, sgsCoedLayout, sgsNameLayout,
          sgsPeopleLayout, sgsPhoneLayout, sgsTypeLayout, sgsValueLayout, topLayout, topReturn,
          topTitle, tvCheckText, tvCut, tvDefined, tvPartList, tvPartTime, tvPostStar, tvSelectType,
          tvSubmit, tvTan, tvType, updateImg, userCityTodo, userImg,
          llOrgModules, checkLayout, publicDivider);
    }
    // getResourceName turns the numeric id into its full resource name, made of package, type and
    // entry, so the message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate and bind never get a binding with a
    // missing view. Nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
