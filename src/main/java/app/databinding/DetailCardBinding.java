/*
 * Wraps the view tree of R.layout.activity_detail_card in an object whose final fields hold direct
 * references to its child views, so callers reach each view without calling findViewById again.
 * The two inflate methods build the tree from the layout resource and then pass its root to bind,
 * and bind can also be called on a tree inflated elsewhere. bind looks up each required id in a
 * fixed order and wraps the four included sub-trees in their own binding objects. Only when every
 * lookup succeeds does it call the constructor, which just stores the references. If an id is
 * absent, work stops at the first missing one and a NullPointerException names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrivan.chain.view.BoldTextView;
import com.talrivan.chain.view.MyScrollView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds one reference per required view id, plus the root. Every field is final and set once in
 * the constructor, so a binding reflects the tree it was built from and does not follow views
 * added or replaced later. Implementing ViewBinding lets code that only knows that interface reach
 * the root through getRoot.
 */
public final class DetailCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is also what getRoot returns and what
   * inflate may attach to a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addCoed;

  @NonNull
  public final ImageView cardDongtai;

  @NonNull
  public final ImageView cardPost;

  @NonNull
  public final ConstraintLayout cardTop;

  @NonNull
  public final LinearLayout clCompany;

  @NonNull
  public final ConstraintLayout clPartTime;

  @NonNull
  public final TextView codeErrorTitle;

  @NonNull
  public final EditText edtUnitValue;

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
   * Not a View but a binding object for the sub-tree whose root has id R.id.included_about,
   * produced by AboutListBinding.bind while bind runs.
   */
  @NonNull
  public final AboutListBinding aboutInclude;

  /**
   * Binding object built by StockDetailBinding.bind from the view with id R.id.included_chart.
   */
  @NonNull
  public final StockDetailBinding chartInclude;

  /**
   * Binding object built by CompanyDetailBinding.bind from the view with id R.id.included_company.
   */
  @NonNull
  public final CompanyDetailBinding companyInclude;

  /**
   * Binding object built by AreaBinding.bind from the view with id R.id.included_government.
   */
  @NonNull
  public final AreaBinding governmentInclude;

  @NonNull
  public final ImageView ivCardSave;

  @NonNull
  public final ImageView ivCardWatch;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCut;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSelectType;

  @NonNull
  public final LinearLayout llCardSave;

  @NonNull
  public final LinearLayout llCardWatch;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGovernment;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llWatch;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView phoneCoed;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView ryDefined;

  /**
   * Typed as MyScrollView, so the view with id R.id.scroll must be an instance of that class; a
   * plain ScrollView there would fail the assignment in bind with ClassCastException.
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
  public final BoldTextView topTitle;

  @NonNull
  public final TextView tvCardSave;

  @NonNull
  public final TextView tvCardWatch;

  @NonNull
  public final TextView tvDefined;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvPartList;

  @NonNull
  public final TextView tvPartTime;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  /**
   * ShapeableImageView from the Material library extends ImageView, so code that only needs
   * ImageView methods can treat this field as one.
   */
  @NonNull
  public final ShapeableImageView updateImg;

  @NonNull
  public final ImageView userCityTodo;

  public DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCoed,
      @NonNull ImageView cardDongtai, @NonNull ImageView cardPost,
      @NonNull ConstraintLayout cardTop, @NonNull LinearLayout clCompany,
      @NonNull ConstraintLayout clPartTime, @NonNull TextView codeErrorTitle,
      @NonNull EditText edtUnitValue, @NonNull TextView erroEmail, @NonNull TextView erroName,
      @NonNull TextView erroPhone, @NonNull TextView erroPhonen, @NonNull TextView errorTitle,
      @NonNull EditText firmAddValues, @NonNull TextView firmCity, @NonNull EditText firmCityValue,
      @NonNull TextView firmCode, @NonNull TextView firmCodeValue, @NonNull EditText firmCodeValues,
      @NonNull TextView firmCoed, @NonNull TextView firmName, @NonNull EditText firmNameValue,
      @NonNull TextView firmPeople, @NonNull EditText firmPeopleValue,
      @NonNull EditText firmPhoneValues, @NonNull ImageView imgTop,
      @NonNull AboutListBinding aboutInclude, @NonNull StockDetailBinding chartInclude,
      @NonNull CompanyDetailBinding companyInclude, @NonNull AreaBinding governmentInclude,
      @NonNull ImageView ivCardSave, @NonNull ImageView ivCardWatch, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCut, @NonNull ImageView ivEye, @NonNull ImageView ivFriend,
      @NonNull ImageView ivRight, @NonNull ImageView ivSelectType,
      @NonNull LinearLayout llCardSave, @NonNull LinearLayout llCardWatch,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llGovernment,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llWatch,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull ImageView phone,
      @NonNull TextView phoneCoed, @NonNull RecyclerView ryDefined, @NonNull MyScrollView scroll,
      @NonNull ConstraintLayout sgsAddLayout, @NonNull ConstraintLayout sgsCityLayout,
      @NonNull ConstraintLayout sgsCodeLayout, @NonNull ConstraintLayout sgsCoedLayout,
      @NonNull ConstraintLayout sgsNameLayout, @NonNull ConstraintLayout sgsPeopleLayout,
      @NonNull ConstraintLayout sgsPhoneLayout, @NonNull ConstraintLayout sgsTypeLayout,
      @NonNull ConstraintLayout sgsValueLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView topReturn, @NonNull BoldTextView topTitle, @NonNull TextView tvCardSave,
      @NonNull TextView tvCardWatch, @NonNull TextView tvDefined, @NonNull TextView tvFriend,
      @NonNull TextView tvPartList, @NonNull TextView tvPartTime, @NonNull TextView tvSelectType,
      @NonNull TextView tvSubmit, @NonNull TextView tvType, @NonNull ShapeableImageView updateImg,
      @NonNull ImageView userCityTodo) {
    this.rootView = rootView;
    this.addCoed = addCoed;
    this.cardDongtai = cardDongtai;
    this.cardPost = cardPost;
    this.cardTop = cardTop;
    this.clCompany = clCompany;
    this.clPartTime = clPartTime;
    this.codeErrorTitle = codeErrorTitle;
    this.edtUnitValue = edtUnitValue;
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
    // The four include fields receive binding objects, not raw Views; bind has already converted
    // each included root before this point.
    this.aboutInclude = aboutInclude;
    this.chartInclude = chartInclude;
    this.companyInclude = companyInclude;
    this.governmentInclude = governmentInclude;
    this.ivCardSave = ivCardSave;
    this.ivCardWatch = ivCardWatch;
    this.ivCheck = ivCheck;
    this.ivCut = ivCut;
    this.ivEye = ivEye;
    this.ivFriend = ivFriend;
    this.ivRight = ivRight;
    this.ivSelectType = ivSelectType;
    this.llCardSave = llCardSave;
    this.llCardWatch = llCardWatch;
    this.llFriend = llFriend;
    this.llGovernment = llGovernment;
    this.llSubmit = llSubmit;
    this.llWatch = llWatch;
    this.loadingView = loadingView;
    this.phone = phone;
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
    this.tvCardSave = tvCardSave;
    this.tvCardWatch = tvCardWatch;
    this.tvDefined = tvDefined;
    this.tvFriend = tvFriend;
    this.tvPartList = tvPartList;
    this.tvPartTime = tvPartTime;
    this.tvSelectType = tvSelectType;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.updateImg = updateImg;
    this.userCityTodo = userCityTodo;
  }

  /**
   * Returns the narrower ConstraintLayout type, which Java allows as a covariant return for the
   * interface's View-returning method, so callers holding a DetailCardBinding get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is left detached and the caller must add
   * it somewhere, for example through setContentView. With a null parent the inflater has no
   * container from which to build layout parameters for the root's layout_ attributes.
   */
  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException before bind runs.
   */
  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested: with true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build layout
    // parameters that match the container.
    View root = inflater.inflate(R.layout.activity_detail_card, parent, false);
    // Attaching by hand keeps root, not parent, as the value handed to bind. addView with one
    // argument places the view after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws for a missing view the root stays attached to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts a tree produced by any means, such as one already inflated elsewhere. rootView must be
   * a ConstraintLayout, or the cast in the final constructor call throws ClassCastException; that
   * cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break. Each step
    // writes id before the lookup, so after a break it holds the id that was not found.
    int id;
    // The label lets any failed lookup leave the block with a single break and fall through to the
    // error code below; the normal exit is the return at the end of the block. The label and the
    // later String variable share a name, which Java allows because labels live in a separate
    // namespace.
    missingId: {
      id = R.id.add_coed;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // matches. The result is assigned straight to the declared type, so a view that exists under
      // this id but has an incompatible class throws ClassCastException here instead of the
      // missing-view error.
      TextView addCoed = rootView.findViewById(id);
      if (addCoed == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, so when several views are absent only
      // the first in that order is reported. For example, if card_dongtai and card_post are both
      // missing, add_coed is found, id becomes R.id.card_dongtai, the check fails and the
      // exception names card_dongtai; card_post is never looked up.
      id = R.id.card_dongtai;
      ImageView cardDongtai = rootView.findViewById(id);
      if (cardDongtai == null) {
        break missingId;
      }

      id = R.id.card_post;
      ImageView cardPost = rootView.findViewById(id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.card_top;
      ConstraintLayout cardTop = rootView.findViewById(id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cl_company;
      LinearLayout clCompany = rootView.findViewById(id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_part_time;
      ConstraintLayout clPartTime = rootView.findViewById(id);
      if (clPartTime == null) {
        break missingId;
      }

      id = R.id.code_error_title;
      TextView codeErrorTitle = rootView.findViewById(id);
      if (codeErrorTitle == null) {
        break missingId;
      }

      id = R.id.edt_unit_value;
      EditText edtUnitValue = rootView.findViewById(id);
      if (edtUnitValue == null) {
        break missingId;
      }

      id = R.id.erro_email;
      TextView erroEmail = rootView.findViewById(id);
      if (erroEmail == null) {
        break missingId;
      }

      id = R.id.erro_name;
      TextView erroName = rootView.findViewById(id);
      if (erroName == null) {
        break missingId;
      }

      id = R.id.erro_phone;
      TextView erroPhone = rootView.findViewById(id);
      if (erroPhone == null) {
        break missingId;
      }

      id = R.id.erro_phonen;
      TextView erroPhonen = rootView.findViewById(id);
      if (erroPhonen == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.firm_add_values;
      EditText firmAddValues = rootView.findViewById(id);
      if (firmAddValues == null) {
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

      // Found as a plain View because it is not stored; only the binding built from it in the next
      // step is kept.
      id = R.id.included_about;
      View aboutInclude = rootView.findViewById(id);
      if (aboutInclude == null) {
        break missingId;
      }
      // AboutListBinding.bind runs at once, before the remaining ids of this layout are checked.
      // Anything it throws is not caught here and propagates out of this method, and later ids
      // such as iv_card_save are then never tested.
      AboutListBinding binding_aboutInclude = AboutListBinding.bind(aboutInclude);

      id = R.id.included_chart;
      View chartInclude = rootView.findViewById(id);
      if (chartInclude == null) {
        break missingId;
      }
      StockDetailBinding binding_chartInclude = StockDetailBinding.bind(chartInclude);

      id = R.id.included_company;
      View companyInclude = rootView.findViewById(id);
      if (companyInclude == null) {
        break missingId;
      }
      CompanyDetailBinding binding_companyInclude = CompanyDetailBinding.bind(companyInclude);

      id = R.id.included_government;
      View governmentInclude = rootView.findViewById(id);
      if (governmentInclude == null) {
        break missingId;
      }
      AreaBinding binding_governmentInclude = AreaBinding.bind(governmentInclude);

      id = R.id.iv_card_save;
      ImageView ivCardSave = rootView.findViewById(id);
      if (ivCardSave == null) {
        break missingId;
      }

      id = R.id.iv_card_watch;
      ImageView ivCardWatch = rootView.findViewById(id);
      if (ivCardWatch == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cut;
      ImageView ivCut = rootView.findViewById(id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      ImageView ivFriend = rootView.findViewById(id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_select_type;
      ImageView ivSelectType = rootView.findViewById(id);
      if (ivSelectType == null) {
        break missingId;
      }

      id = R.id.ll_card_save;
      LinearLayout llCardSave = rootView.findViewById(id);
      if (llCardSave == null) {
        break missingId;
      }

      id = R.id.ll_card_watch;
      LinearLayout llCardWatch = rootView.findViewById(id);
      if (llCardWatch == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_government;
      LinearLayout llGovernment = rootView.findViewById(id);
      if (llGovernment == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_watch;
      LinearLayout llWatch = rootView.findViewById(id);
      if (llWatch == null) {
        break missingId;
      }

      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_coed;
      TextView phoneCoed = rootView.findViewById(id);
      if (phoneCoed == null) {
        break missingId;
      }

      id = R.id.ry_defined;
      RecyclerView ryDefined = rootView.findViewById(id);
      if (ryDefined == null) {
        break missingId;
      }

      id = R.id.scroll;
      MyScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sgs_add_layout;
      ConstraintLayout sgsAddLayout = rootView.findViewById(id);
      if (sgsAddLayout == null) {
        break missingId;
      }

      id = R.id.sgs_city_layout;
      ConstraintLayout sgsCityLayout = rootView.findViewById(id);
      if (sgsCityLayout == null) {
        break missingId;
      }

      id = R.id.sgs_code_layout;
      ConstraintLayout sgsCodeLayout = rootView.findViewById(id);
      if (sgsCodeLayout == null) {
        break missingId;
      }

      id = R.id.sgs_coed_layout;
      ConstraintLayout sgsCoedLayout = rootView.findViewById(id);
      if (sgsCoedLayout == null) {
        break missingId;
      }

      id = R.id.sgs_name_layout;
      ConstraintLayout sgsNameLayout = rootView.findViewById(id);
      if (sgsNameLayout == null) {
        break missingId;
      }

      id = R.id.sgs_people_layout;
      ConstraintLayout sgsPeopleLayout = rootView.findViewById(id);
      if (sgsPeopleLayout == null) {
        break missingId;
      }

      id = R.id.sgs_phone_layout;
      ConstraintLayout sgsPhoneLayout = rootView.findViewById(id);
      if (sgsPhoneLayout == null) {
        break missingId;
      }

      id = R.id.sgs_type_layout;
      ConstraintLayout sgsTypeLayout = rootView.findViewById(id);
      if (sgsTypeLayout == null) {
        break missingId;
      }

      id = R.id.sgs_value_layout;
      ConstraintLayout sgsValueLayout = rootView.findViewById(id);
      if (sgsValueLayout == null) {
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
      BoldTextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_save;
      TextView tvCardSave = rootView.findViewById(id);
      if (tvCardSave == null) {
        break missingId;
      }

      id = R.id.tv_card_watch;
      TextView tvCardWatch = rootView.findViewById(id);
      if (tvCardWatch == null) {
        break missingId;
      }

      id = R.id.tv_defined;
      TextView tvDefined = rootView.findViewById(id);
      if (tvDefined == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_part_list;
      TextView tvPartList = rootView.findViewById(id);
      if (tvPartList == null) {
        break missingId;
      }

      id = R.id.tv_part_time;
      TextView tvPartTime = rootView.findViewById(id);
      if (tvPartTime == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = rootView.findViewById(id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.update_img;
      ShapeableImageView updateImg = rootView.findViewById(id);
      if (updateImg == null) {
        break missingId;
      }

      // user_city_todo is the last lookup, so passing this check means every required id was
      // found.
      id = R.id.user_city_todo;
      ImageView userCityTodo = rootView.findViewById(id);
      if (userCityTodo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Two views of the same type passed in
      // swapped positions would still compile and would bind the wrong fields, so any change here
      // must keep both lists aligned.
      return new DetailCardBinding((ConstraintLayout) rootView, addCoed, cardDongtai, cardPost,
          cardTop, clCompany, clPartTime, codeErrorTitle, edtUnitValue, erroEmail, erroName,
          erroPhone, erroPhonen, errorTitle, firmAddValues, firmCity, firmCityValue, firmCode,
          firmCodeValue, firmCodeValues, firmCoed, firmName, firmNameValue, firmPeople,
          firmPeopleValue, firmPhoneValues, imgTop, binding_aboutInclude, binding_chartInclude,
          binding_companyInclude, binding_governmentInclude, ivCardSave, ivCardWatch, ivCheck,
          ivCut, ivEye, ivFriend, ivRight, ivSelectType, llCardSave, llCardWatch, llFriend,
          llGovernment, llSubmit, llWatch, loadingView, phone, phoneCoed, ryDefined, scroll,
          sgsAddLayout, sgsCityLayout, sgsCodeLayout, sgsCoedLayout, sgsNameLayout, sgsPeopleLayout,
          sgsPhoneLayout, sgsTypeLayout, sgsValueLayout, topLayout, topReturn, topTitle, tvCardSave,
          tvCardWatch, tvDefined, tvFriend, tvPartList, tvPartTime, tvSelectType, tvSubmit, tvType,
          updateImg, userCityTodo);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.talrivan.chain:id/add_coed", so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: a caller gets either a complete binding or this exception,
    // with the resource name of the first missing view appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
