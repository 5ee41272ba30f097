/*
 * Gives typed access to the views of the activity_add_card layout, built either by inflating that
 * layout or by binding a view tree that already exists. inflate turns the layout resource into a
 * root view, attaches it when asked and hands it to bind. bind finds each required view by ID,
 * hands the four included sections to AboutListBinding, StockDetailBinding, CompanyDetailBinding
 * and AreaBinding, and passes everything to the constructor. A missing view ends binding with a
 * NullPointerException naming its ID, so a binding object exists only when every lookup succeeded.
 * All fields are final and set once in the constructor, including alias fields that share
 * references with the primary ones.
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

public final class AddCardBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addCoed;

  /**
   * This is a nested binding for the section included as included_about, built by
   * AboutListBinding.bind on that included view rather than on this root.
   */
  @NonNull
  public final AboutListBinding aboutBinding;

  @NonNull
  public final Button cardLook;

  @NonNull
  public final ConstraintLayout cardTop;

  /**
   * This is the nested binding for the included_chart section, built by StockDetailBinding.bind.
   */
  @NonNull
  public final StockDetailBinding chartBinding;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final ConstraintLayout cityLayout;

  /**
   * This is the nested binding for the included_company section, built by
   * CompanyDetailBinding.bind.
   */
  @NonNull
  public final CompanyDetailBinding companyBinding;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView companyError;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final TextView codeErrorTitle;

  @NonNull
  public final ImageView cutIcon;

  @NonNull
  public final TextView cutText;

  @NonNull
  public final ConstraintLayout coedLayout;

  @NonNull
  public final RecyclerView definedList;

  @NonNull
  public final TextView definedText;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextView firmCity;

  @NonNull
  public final EditText firmCityValue;

  @NonNull
  public final TextView firmCode;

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
  public final TextView errorTitle;

  @NonNull
  public final EditText firmAddValue;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout governmentLayout;

  /**
   * This is the nested binding for the included_government section, built by AreaBinding.bind.
   */
  @NonNull
  public final AreaBinding governmentBinding;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ConstraintLayout peopleLayout;

  @NonNull
  public final TextView partList;

  @NonNull
  public final ConstraintLayout partTimeLayout;

  @NonNull
  public final TextView partTime;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneCoed;

  @NonNull
  public final TextView phoneNError;

  @NonNull
  public final TextView postStar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final MyScrollView scroll;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ImageView selectTypeIcon;

  @NonNull
  public final TextView selectTypeText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topReturn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ShapeableImageView updateImage;

  @NonNull
  public final EditText unitValue;

  @NonNull
  public final ImageView userCityTodo;

  @NonNull
  public final ConstraintLayout valueLayout;

  @NonNull
  public final LinearLayout orgSelectGroup;

  // The same views under the other names the screens read them by.
  @NonNull
  public final CompanyDetailBinding companyPanel;
  /**
   * This holds the same AreaBinding object as governmentBinding, so views reached through either
   * name are the same instances.
   */
  @NonNull
  public final AreaBinding regionPanel;
  @NonNull
  public final StockDetailBinding stockPanel;
  @NonNull
  public final AboutListBinding dynamicPanel;
  @NonNull
  public final MyScrollView scrollView;
  @NonNull
  public final LinearLayout regionLayout;
  /**
   * This is the same RecyclerView as definedList. An adapter or layout manager set through one
   * name is seen through the other.
   */
  @NonNull
  public final RecyclerView moduleRecycler;
  /**
   * This holds the submitText TextView, and the alias keeps that declared type. Only TextView and
   * View members are available through it.
   */
  @NonNull
  public final TextView createButton;
  @NonNull
  public final Button previewButton;
  @NonNull
  public final TextView privacyButton;
  /**
   * This is the same ImageView as checkIcon. Any state set on it, such as an image or a listener,
   * is shared with that field.
   */
  @NonNull
  public final ImageView publicCheckBox;
  @NonNull
  public final TextView publicTipText;
  @NonNull
  public final TextView orgErrorText;
  /**
   * This is the cl_part_time ConstraintLayout, the same object as partTimeLayout, exposed under a
   * second name.
   */
  @NonNull
  public final ConstraintLayout partTimeEditButton;
  @NonNull
  public final ImageView partTimeEye;
  @NonNull
  public final TextView partTimeText;
  @NonNull
  public final TextView addModuleButton;
  @NonNull
  public final ImageView backTopButton;

  /**
   * Arguments are positional and many share a type, such as TextView, EditText or
   * ConstraintLayout. Passing two of them in swapped order would compile and bind the wrong views.
   * The order here differs from the field order above, and bind's call follows this parameter
   * order.
   */
  public AddCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCoed,
      @NonNull Button cardLook, @NonNull ConstraintLayout cardTop,
      @NonNull LinearLayout companyLayout, @NonNull ConstraintLayout partTimeLayout,
      @NonNull TextView codeErrorTitle, @NonNull EditText unitValue,
      @NonNull TextView companyError, @NonNull TextView emailError, @NonNull TextView nameError,
      @NonNull TextView phoneError, @NonNull TextView phoneNError, @NonNull TextView errorTitle,
      @NonNull EditText firmAddValue, @NonNull TextView firmCity, @NonNull EditText firmCityValue,
      @NonNull TextView firmCode, @NonNull TextView firmCodeValue,
      @NonNull EditText firmCodeValues, @NonNull TextView firmCoed, @NonNull TextView firmName,
      @NonNull EditText firmNameValue, @NonNull TextView firmPeople,
      @NonNull EditText firmPeopleValue, @NonNull EditText firmPhoneValues,
      @NonNull ImageView imgTop, @NonNull AboutListBinding aboutBinding,
      @NonNull StockDetailBinding chartBinding, @NonNull CompanyDetailBinding companyBinding,
      @NonNull AreaBinding governmentBinding, @NonNull ImageView checkIcon,
      @NonNull ImageView cutIcon, @NonNull ImageView eyeIcon, @NonNull ImageView rightIcon,
      @NonNull ImageView selectTypeIcon, @NonNull LinearLayout governmentLayout,
      @NonNull LinearLayout submitLayout, @NonNull TextView phoneCoed,
      @NonNull RecyclerView definedList, @NonNull MyScrollView scroll,
      @NonNull ConstraintLayout addLayout, @NonNull ConstraintLayout cityLayout,
      @NonNull ConstraintLayout codeLayout, @NonNull ConstraintLayout coedLayout,
      @NonNull ConstraintLayout nameLayout, @NonNull ConstraintLayout peopleLayout,
      @NonNull ConstraintLayout phoneLayout, @NonNull ConstraintLayout typeLayout,
      @NonNull ConstraintLayout valueLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView topReturn, @NonNull TextView topTitle, @NonNull TextView checkText,
      @NonNull TextView cutText, @NonNull TextView definedText, @NonNull TextView partList,
      @NonNull TextView partTime, @NonNull TextView postStar, @NonNull TextView selectTypeText,
      @NonNull TextView submitText, @NonNull TextView typeText,
      @NonNull ShapeableImageView updateImage, @NonNull ImageView userCityTodo,
      @NonNull LinearLayout orgSelectGroup) {
    this.rootView = rootView;
    this.addCoed = addCoed;
    this.aboutBinding = aboutBinding;
    this.cardLook = cardLook;
    this.cardTop = cardTop;
    this.chartBinding = chartBinding;
    this.checkIcon = checkIcon;
    this.checkText = checkText;
    this.cityLayout = cityLayout;
    this.companyBinding = companyBinding;
    this.companyLayout = companyLayout;
    this.companyError = companyError;
    this.codeLayout = codeLayout;
    this.codeErrorTitle = codeErrorTitle;
    this.cutIcon = cutIcon;
    this.cutText = cutText;
    this.coedLayout = coedLayout;
    this.definedList = definedList;
    this.definedText = definedText;
    this.eyeIcon = eyeIcon;
    this.emailError = emailError;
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
    this.errorTitle = errorTitle;
    this.firmAddValue = firmAddValue;
    this.imgTop = imgTop;
    this.governmentLayout = governmentLayout;
    this.governmentBinding = governmentBinding;
    this.nameError = nameError;
    this.nameLayout = nameLayout;
    this.peopleLayout = peopleLayout;
    this.partList = partList;
    this.partTimeLayout = partTimeLayout;
    this.partTime = partTime;
    this.phoneError = phoneError;
    this.phoneLayout = phoneLayout;
    this.phoneCoed = phoneCoed;
    this.phoneNError = phoneNError;
    this.postStar = postStar;
    this.rightIcon = rightIcon;
    this.scroll = scroll;
    this.addLayout = addLayout;
    this.submitLayout = submitLayout;
    this.submitText = submitText;
    this.selectTypeIcon = selectTypeIcon;
    this.selectTypeText = selectTypeText;
    this.topLayout = topLayout;
    this.topReturn = topReturn;
    this.topTitle = topTitle;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
    this.updateImage = updateImage;
    this.unitValue = unitValue;
    this.userCityTodo = userCityTodo;
    this.valueLayout = valueLayout;
    this.orgSelectGroup = orgSelectGroup;
    // Each alias is assigned the reference of an already-set field, not a new lookup, so both
    // names always point to one view. For example, scrollView and scroll are the same
    // MyScrollView, and previewButton and cardLook are the same Button.
    this.companyPanel = companyBinding;
    this.regionPanel = governmentBinding;
    this.stockPanel = chartBinding;
    this.dynamicPanel = aboutBinding;
    this.scrollView = scroll;
    this.regionLayout = governmentLayout;
    this.moduleRecycler = definedList;
    this.createButton = submitText;
    this.previewButton = cardLook;
    this.privacyButton = cutText;
    this.publicCheckBox = checkIcon;
    this.publicTipText = checkText;
    this.orgErrorText = companyError;
    this.partTimeEditButton = partTimeLayout;
    this.partTimeEye = eyeIcon;
    this.partTimeText = partList;
    this.addModuleButton = definedText;
    this.backTopButton = imgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with no parent and no attaching, so the inflater has no container from which to
   * build layout parameters for the root.
   */
  @NonNull
  public static AddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When a parent is given, it only supplies layout
    // parameters here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    // addView is called on parent only in this branch, so a null parent is acceptable only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if bind throws, the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Unlike AboutListBinding.bind, this method casts the root to ConstraintLayout only in the final
   * constructor call. A root of another type therefore fails with ClassCastException only after
   * every lookup has succeeded.
   */
  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every break out of this labeled block skips the return and reaches the throw below, with id
    // still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.add_coed;
      // findViewById is generic, so the cast to the local's type happens at this assignment. A
      // view of another class under this ID throws ClassCastException here rather than being
      // reported as missing.
      TextView addCoed = rootView.findViewById(id);
      if (addCoed == null) {
        break missingId;
      }

      id = R.id.card_look;
      Button cardLook = rootView.findViewById(id);
      if (cardLook == null) {
        break missingId;
      }

      id = R.id.card_top;
      ConstraintLayout cardTop = rootView.findViewById(id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cl_company;
      LinearLayout companyLayout = rootView.findViewById(id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.cl_part_time;
      ConstraintLayout partTimeLayout = rootView.findViewById(id);
      if (partTimeLayout == null) {
        break missingId;
      }

      id = R.id.code_error_title;
      TextView codeErrorTitle = rootView.findViewById(id);
      if (codeErrorTitle == null) {
        break missingId;
      }

      id = R.id.edt_unit_value;
      EditText unitValue = rootView.findViewById(id);
      if (unitValue == null) {
        break missingId;
      }

      id = R.id.erro_company;
      TextView companyError = rootView.findViewById(id);
      if (companyError == null) {
        break missingId;
      }

      id = R.id.erro_email;
      TextView emailError = rootView.findViewById(id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.erro_name;
      TextView nameError = rootView.findViewById(id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.erro_phone;
      TextView phoneError = rootView.findViewById(id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.erro_phonen;
      TextView phoneNError = rootView.findViewById(id);
      if (phoneNError == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.firm_add_values;
      EditText firmAddValue = rootView.findViewById(id);
      if (firmAddValue == null) {
        break missingId;
      }

      id = R.id.firm_city;
      TextView firmCity = rootView.findViewById(id);
      if (firmCity == null) {
        break missingId;
      }

      id = R.id.firm_city_value;
      EditText firmCityValue = rootView.findViewById(id);
      if (firmCityValue == null) {
        break missingId;
      }

      id = R.id.firm_code;
      TextView firmCode = rootView.findViewById(id);
      if (firmCode == null) {
        break missingId;
      }

      id = R.id.firm_code_value;
      TextView firmCodeValue = rootView.findViewById(id);
      if (firmCodeValue == null) {
        break missingId;
      }

      id = R.id.firm_code_values;
      EditText firmCodeValues = rootView.findViewById(id);
      if (firmCodeValues == null) {
        break missingId;
      }

      id = R.id.firm_coed;
      TextView firmCoed = rootView.findViewById(id);
      if (firmCoed == null) {
        break missingId;
      }

      id = R.id.firm_name;
      TextView firmName = rootView.findViewById(id);
      if (firmName == null) {
        break missingId;
      }

      id = R.id.firm_name_value;
      EditText firmNameValue = rootView.findViewById(id);
      if (firmNameValue == null) {
        break missingId;
      }

      id = R.id.firm_people;
      TextView firmPeople = rootView.findViewById(id);
      if (firmPeople == null) {
        break missingId;
      }

      id = R.id.firm_people_value;
      EditText firmPeopleValue = rootView.findViewById(id);
      if (firmPeopleValue == null) {
        break missingId;
      }

      id = R.id.firm_phone_values;
      EditText firmPhoneValues = rootView.findViewById(id);
      if (firmPhoneValues == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      // For an included section, only its container is checked here. The nested bind then checks
      // the section's own children and throws its own NullPointerException for an absent inner ID.
      // That exception is not caught here, so it leaves this method before the later lookups, such
      // as iv_check, are tried.
      id = R.id.included_about;
      View includedAbout = rootView.findViewById(id);
      if (includedAbout == null) {
        break missingId;
      }
      // AboutListBinding.bind casts includedAbout to ConstraintLayout before its own lookups, so
      // the included root must be of that type.
      AboutListBinding binding_aboutBinding = AboutListBinding.bind(includedAbout);

      id = R.id.included_chart;
      View includedChart = rootView.findViewById(id);
      if (includedChart == null) {
        break missingId;
      }
      // StockDetailBinding.bind receives the included_chart container found just above, which is
      // never null at this point.
      StockDetailBinding binding_chartBinding = StockDetailBinding.bind(includedChart);

      id = R.id.included_company;
      View includedCompany = rootView.findViewById(id);
      if (includedCompany == null) {
        break missingId;
      }
      // CompanyDetailBinding.bind receives the included_company container, which is checked for
      // null on the preceding lines.
      CompanyDetailBinding binding_companyBinding = CompanyDetailBinding.bind(includedCompany);

      id = R.id.included_government;
      View includedGovernment = rootView.findViewById(id);
      if (includedGovernment == null) {
        break missingId;
      }
      // AreaBinding.bind receives the included_government container. This is the last included
      // section bound before the plain lookups resume.
      AreaBinding binding_governmentBinding = AreaBinding.bind(includedGovernment);

      id = R.id.iv_check;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      ImageView cutIcon = rootView.findViewById(id);
      if (cutIcon == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView eyeIcon = rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      // The included_about section also has a child with ID iv_right, and it lies inside this
      // root's tree. findViewById returns the first match in a depth-first search beneath
      // rootView, so which view this lookup returns depends on where each sits in the tree.
      id = R.id.iv_right;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_type;
      ImageView selectTypeIcon = rootView.findViewById(id);
      if (selectTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_government;
      LinearLayout governmentLayout = rootView.findViewById(id);
      if (governmentLayout == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.phone_coed;
      TextView phoneCoed = rootView.findViewById(id);
      if (phoneCoed == null) {
        break missingId;
      }

      id = R.id.ry_defined;
      RecyclerView definedList = rootView.findViewById(id);
      if (definedList == null) {
        break missingId;
      }

      id = R.id.scroll;
      MyScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sgs_add_layout;
      ConstraintLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.sgs_city_layout;
      ConstraintLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.sgs_code_layout;
      ConstraintLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.sgs_coed_layout;
      ConstraintLayout coedLayout = rootView.findViewById(id);
      if (coedLayout == null) {
        break missingId;
      }

      id = R.id.sgs_name_layout;
      ConstraintLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.sgs_people_layout;
      ConstraintLayout peopleLayout = rootView.findViewById(id);
      if (peopleLayout == null) {
        break missingId;
      }

      id = R.id.sgs_phone_layout;
      ConstraintLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.sgs_type_layout;
      ConstraintLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.sgs_value_layout;
      ConstraintLayout valueLayout = rootView.findViewById(id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_return;
      ImageView topReturn = rootView.findViewById(id);
      if (topReturn == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView checkText = rootView.findViewById(id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      TextView cutText = rootView.findViewById(id);
      if (cutText == null) {
        break missingId;
      }

      id = R.id.tv_defined;
      TextView definedText = rootView.findViewById(id);
      if (definedText == null) {
        break missingId;
      }

      id = R.id.tv_part_list;
      TextView partList = rootView.findViewById(id);
      if (partList == null) {
        break missingId;
      }

      id = R.id.tv_part_time;
      TextView partTime = rootView.findViewById(id);
      if (partTime == null) {
        break missingId;
      }

      id = R.id.tv_post_star;
      TextView postStar = rootView.findViewById(id);
      if (postStar == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView selectTypeText = rootView.findViewById(id);
      if (selectTypeText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.update_img;
      ShapeableImageView updateImage = rootView.findViewById(id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.user_city_todo;
      ImageView userCityTodo = rootView.findViewById(id);
      if (userCityTodo == null) {
        break missingId;
      }

      id = R.id.ll_org_modules;
      LinearLayout orgSelectGroup = rootView.findViewById(id);
      if (orgSelectGroup == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned a view. The positional argument list
      // must match the constructor's parameter order exactly, as many neighbouring arguments share
      // a type.
      return new AddCardBinding((ConstraintLayout) rootView, addCoed, cardLook, cardTop,
          companyLayout, partTimeLayout, codeErrorTitle, unitValue, companyError, emailError,
          nameError, phoneError, phoneNError, errorTitle, firmAddValue, firmCity, firmCityValue,
          firmCode, firmCodeValue, firmCodeValues, firmCoed, firmName, firmNameValue, firmPeople,
          firmPeopleValue, firmPhoneValues, imgTop, binding_aboutBinding, binding_chartBinding,
          binding_companyBinding, binding_governmentBinding, checkIcon, cutIcon, eyeIcon,
          rightIcon, selectTypeIcon, governmentLayout, submitLayout, phoneCoed, definedList,
          scroll, addLayout, cityLayout, codeLayout, coedLayout, nameLayout, peopleLayout,
          phoneLayout, typeLayout, valueLayout, topLayout, topReturn, topTitle, checkText, cutText,
          definedText, partList, partTime, postStar, selectTypeText, submitText, typeText,
          updateImage, userCityTodo,
          orgSelectGroup);
    }
    // getResourceName gives the full resource name for the failing ID. For example, if tv_submit
    // is absent, the message reads "Missing required view with ID: " followed by its
    // package:id/tv_submit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
