/*
 * Holds typed references to the views of the activity_publish_orient layout, so callers can reach
 * them without repeated id lookups. Either inflate overload inflates that layout and hands its
 * root to bind. bind calls findViewById once per required id in a fixed order and, when every
 * lookup succeeds, passes the results to the constructor, which stores each one in a final field.
 * A missing id stops binding with a NullPointerException naming that resource, so a partly filled
 * instance is never returned. The root must be a LinearLayout, because bind casts it and getRoot
 * returns it as one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.talrivan.chain.view.SuperExpandableListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances cannot change after construction: every field is final and set once, so a binding
 * describes exactly one inflated view tree. Binding a tree again yields a new instance rather than
 * updating this one.
 */
public final class ActivityPublishOrientBinding implements ViewBinding {
  /**
   * This is the layout's root view itself. bind receives it as rootView and casts it rather than
   * looking it up by id, so it has no null check of its own.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from the view with id add_colleague. Like every field here it is non-null once
   * construction succeeds, because bind refuses to build an instance when any lookup returns null.
   */
  @NonNull
  public final Button addColleague;

  /**
   * Resolved with the id constant from com.minminaya.R rather than the app package's constant, so
   * the inflated layout must contain a view whose id equals that value.
   */
  @NonNull
  public final SmartRefreshLayout bottom;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomTitle;

  /**
   * Bound from id city_img; the field name and the id do not share spelling, so trace it to the
   * layout by the id.
   */
  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final RelativeLayout cityLayout;

  /**
   * Bound from id city_layout_gary; the field name and the id spell the suffix differently, so
   * search by the id when tracing it to the layout.
   */
  @NonNull
  public final ConstraintLayout cityLayoutGray;

  /**
   * Bound from city_reycone. cityRecyclerThree and cityRecyclerTwo come from city_reycthree and
   * city_reyctwo. The declaration order One, Three, Two follows the alphabetical order of the ids,
   * not the numeric word in the names.
   */
  @NonNull
  public final RecyclerView cityRecyclerOne;

  @NonNull
  public final RecyclerView cityRecyclerThree;

  @NonNull
  public final RecyclerView cityRecyclerTwo;

  @NonNull
  public final TextView cityText;

  /**
   * Bound from confirm_but. groupConfirmButton is a separate Button, bound from group_confirm_but.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout companySearchLayout;

  /**
   * Bound from ctl_not_val.
   */
  @NonNull
  public final ConstraintLayout notValLayout;

  /**
   * A second view resolved through com.minminaya.R (edit_query) instead of the app package's id
   * constants.
   */
  @NonNull
  public final EditText queryEdit;

  /**
   * Bound from follor_img; followName likewise comes from follor_name.
   */
  @NonNull
  public final ImageView followImage;

  @NonNull
  public final TextView followName;

  @NonNull
  public final TagFlowLayout gmFlowLayout;

  @NonNull
  public final TextView gmText;

  @NonNull
  public final ConstraintLayout groupButtonLayout;

  @NonNull
  public final Button groupConfirmButton;

  @NonNull
  public final Button groupResetButton;

  /**
   * Bound from group_search_lay.
   */
  @NonNull
  public final RelativeLayout groupSearchLayout;

  @NonNull
  public final TagFlowLayout gxFlowLayout;

  @NonNull
  public final TextView gxText;

  @NonNull
  public final TagFlowLayout hjFlowLayout;

  @NonNull
  public final TextView hjText;

  /**
   * Bound from iv_back. clearSearchImage and searchImage come from iv_clear_search and iv_search.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearSearchImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TagFlowLayout kjFlowLayout;

  @NonNull
  public final TextView kjText;

  /**
   * Bound from left_recyc. leftScroll, the NestedScrollView declared next, comes from left_scroll.
   */
  @NonNull
  public final RecyclerView leftRecycler;

  @NonNull
  public final NestedScrollView leftScroll;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linSelect;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final TagFlowLayout lxFlowLayout;

  @NonNull
  public final TextView lxText;

  @NonNull
  public final ConstraintLayout moreButtonLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView moreText;

  /**
   * Bound from morelayout_gary. It is declared after moreText because '_' sorts before 'l', so
   * every more_ id comes ahead of morelayout_gary.
   */
  @NonNull
  public final ConstraintLayout moreLayoutGray;

  @NonNull
  public final ImageView notSearchImage;

  @NonNull
  public final TextView notSearchText;

  @NonNull
  public final TagFlowLayout qiangFlowLayout;

  @NonNull
  public final TextView qiangText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final Button resetButton;

  /**
   * Despite its name this field is a SuperExpandableListView, not a RecyclerView. It is bound from
   * right_recyc.
   */
  @NonNull
  public final SuperExpandableListView rightRecycler;

  @NonNull
  public final NestedScrollView rightScroll;

  @NonNull
  public final TagFlowLayout rzFlowLayout;

  @NonNull
  public final TextView rzText;

  @NonNull
  public final ConstraintLayout screenLayouts;

  @NonNull
  public final ConstraintLayout sgsBottom;

  @NonNull
  public final ImageView sortImage;

  /**
   * Bound from sort_indu_reyc; sortIndustryLayoutGray comes from sort_indulayout_gary.
   */
  @NonNull
  public final RecyclerView sortIndustryRecycler;

  @NonNull
  public final ConstraintLayout sortIndustryLayoutGray;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final ConstraintLayout sortLayoutGray;

  /**
   * The sortPatent, sortPolicy and sortReport pairs each bind a ConstraintLayout from an id ending
   * in _gary and a RecyclerView from an id ending in _recy. The ids for sortRecycler and the city
   * recyclers are spelled with reyc instead.
   */
  @NonNull
  public final ConstraintLayout sortPatentGray;

  @NonNull
  public final RecyclerView sortPatentRecycler;

  @NonNull
  public final ConstraintLayout sortPolicyGray;

  @NonNull
  public final RecyclerView sortPolicyRecycler;

  @NonNull
  public final ConstraintLayout sortReportGray;

  @NonNull
  public final RecyclerView sortReportRecycler;

  /**
   * Bound from sort_reyc. It is declared after the sort_report pair because 'y' sorts after 'p'
   * following the shared sort_re prefix.
   */
  @NonNull
  public final RecyclerView sortRecycler;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TagFlowLayout ssFlowLayout;

  @NonNull
  public final TextView ssText;

  @NonNull
  public final TextView topTitle;

  /**
   * Bound from tv_group; groupMemberText comes from tv_group_member and searchText from tv_search.
   */
  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView groupMemberText;

  @NonNull
  public final TextView searchText;

  /**
   * Bound from tv_text.
   */
  @NonNull
  public final TextView plainText;

  /**
   * Each field ending in FlowLayout pairs with a TextView of the same prefix, bound from ids of
   * the form prefix_flowlayout and prefix_txt. zb and zc are the last two such pairs.
   */
  @NonNull
  public final TagFlowLayout zbFlowLayout;

  @NonNull
  public final TextView zbText;

  @NonNull
  public final TagFlowLayout zcFlowLayout;

  @NonNull
  public final TextView zcText;

  /**
   * Stores each argument in the field of the same name, except rootView, which goes to rootLayout.
   * Many parameters share a type; there are 21 TextView parameters alone. Reordering the arguments
   * in bind's call would still compile but attach views to the wrong fields, so keep this
   * parameter list and that call in the same order.
   */
  public ActivityPublishOrientBinding(@NonNull LinearLayout rootView, @NonNull Button addColleague,
      @NonNull SmartRefreshLayout bottom, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView bottomTitle, @NonNull ImageView cityImage,
      @NonNull RelativeLayout cityLayout, @NonNull ConstraintLayout cityLayoutGray,
      @NonNull RecyclerView cityRecyclerOne, @NonNull RecyclerView cityRecyclerThree,
      @NonNull RecyclerView cityRecyclerTwo, @NonNull TextView cityText,
      @NonNull Button confirmButton, @NonNull ConstraintLayout companySearchLayout,
      @NonNull ConstraintLayout notValLayout, @NonNull EditText queryEdit,
      @NonNull ImageView followImage, @NonNull TextView followName,
      @NonNull TagFlowLayout gmFlowLayout, @NonNull TextView gmText,
      @NonNull ConstraintLayout groupButtonLayout, @NonNull Button groupConfirmButton,
      @NonNull Button groupResetButton, @NonNull RelativeLayout groupSearchLayout,
      @NonNull TagFlowLayout gxFlowLayout, @NonNull TextView gxText,
      @NonNull TagFlowLayout hjFlowLayout, @NonNull TextView hjText, @NonNull ImageView backImage,
      @NonNull ImageView clearSearchImage, @NonNull ImageView searchImage,
      @NonNull TagFlowLayout kjFlowLayout, @NonNull TextView kjText,
      @NonNull RecyclerView leftRecycler, @NonNull NestedScrollView leftScroll,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linSelect,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull TagFlowLayout lxFlowLayout,
      @NonNull TextView lxText, @NonNull ConstraintLayout moreButtonLayout,
      @NonNull ImageView moreImage, @NonNull RelativeLayout moreLayout, @NonNull TextView moreText,
      @NonNull ConstraintLayout moreLayoutGray, @NonNull ImageView notSearchImage,
      @NonNull TextView notSearchText, @NonNull TagFlowLayout qiangFlowLayout,
      @NonNull TextView qiangText, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relTitle, @NonNull Button resetButton,
      @NonNull SuperExpandableListView rightRecycler, @NonNull NestedScrollView rightScroll,
      @NonNull TagFlowLayout rzFlowLayout, @NonNull TextView rzText,
      @NonNull ConstraintLayout screenLayouts, @NonNull ConstraintLayout sgsBottom,
      @NonNull ImageView sortImage, @NonNull RecyclerView sortIndustryRecycler,
      @NonNull ConstraintLayout sortIndustryLayoutGray, @NonNull RelativeLayout sortLayout,
      @NonNull ConstraintLayout sortLayoutGray, @NonNull ConstraintLayout sortPatentGray,
      @NonNull RecyclerView sortPatentRecycler, @NonNull ConstraintLayout sortPolicyGray,
      @NonNull RecyclerView sortPolicyRecycler, @NonNull ConstraintLayout sortReportGray,
      @NonNull RecyclerView sortReportRecycler, @NonNull RecyclerView sortRecycler,
      @NonNull TextView sortText, @NonNull TagFlowLayout ssFlowLayout, @NonNull TextView ssText,
      @NonNull TextView topTitle, @NonNull TextView groupText, @NonNull TextView groupMemberText,
      @NonNull TextView searchText, @NonNull TextView plainText,
      @NonNull TagFlowLayout zbFlowLayout, @NonNull TextView zbText,
      @NonNull TagFlowLayout zcFlowLayout, @NonNull TextView zcText) {
    // No null checks happen here. The @NonNull annotations only document the contract at compile
    // time; bind is what upholds it, by checking each lookup before calling this constructor.
    this.rootLayout = rootView;
    this.addColleague = addColleague;
    this.bottom = bottom;
    this.bottomLayout = bottomLayout;
    this.bottomTitle = bottomTitle;
    this.cityImage = cityImage;
    this.cityLayout = cityLayout;
    this.cityLayoutGray = cityLayoutGray;
    this.cityRecyclerOne = cityRecyclerOne;
    this.cityRecyclerThree = cityRecyclerThree;
    this.cityRecyclerTwo = cityRecyclerTwo;
    this.cityText = cityText;
    this.confirmButton = confirmButton;
    this.companySearchLayout = companySearchLayout;
    this.notValLayout = notValLayout;
    this.queryEdit = queryEdit;
    this.followImage = followImage;
    this.followName = followName;
    this.gmFlowLayout = gmFlowLayout;
    this.gmText = gmText;
    this.groupButtonLayout = groupButtonLayout;
    this.groupConfirmButton = groupConfirmButton;
    this.groupResetButton = groupResetButton;
    this.groupSearchLayout = groupSearchLayout;
    this.gxFlowLayout = gxFlowLayout;
    this.gxText = gxText;
    this.hjFlowLayout = hjFlowLayout;
    this.hjText = hjText;
    this.backImage = backImage;
    this.clearSearchImage = clearSearchImage;
    this.searchImage = searchImage;
    this.kjFlowLayout = kjFlowLayout;
    this.kjText = kjText;
    this.leftRecycler = leftRecycler;
    this.leftScroll = leftScroll;
    this.linBottom = linBottom;
    this.linSelect = linSelect;
    this.loadingView = loadingView;
    this.lxFlowLayout = lxFlowLayout;
    this.lxText = lxText;
    this.moreButtonLayout = moreButtonLayout;
    this.moreImage = moreImage;
    this.moreLayout = moreLayout;
    this.moreText = moreText;
    this.moreLayoutGray = moreLayoutGray;
    this.notSearchImage = notSearchImage;
    this.notSearchText = notSearchText;
    this.qiangFlowLayout = qiangFlowLayout;
    this.qiangText = qiangText;
    this.recyclerView = recyclerView;
    this.relTitle = relTitle;
    this.resetButton = resetButton;
    this.rightRecycler = rightRecycler;
    this.rightScroll = rightScroll;
    this.rzFlowLayout = rzFlowLayout;
    this.rzText = rzText;
    this.screenLayouts = screenLayouts;
    this.sgsBottom = sgsBottom;
    this.sortImage = sortImage;
    this.sortIndustryRecycler = sortIndustryRecycler;
    this.sortIndustryLayoutGray = sortIndustryLayoutGray;
    this.sortLayout = sortLayout;
    this.sortLayoutGray = sortLayoutGray;
    this.sortPatentGray = sortPatentGray;
    this.sortPatentRecycler = sortPatentRecycler;
    this.sortPolicyGray = sortPolicyGray;
    this.sortPolicyRecycler = sortPolicyRecycler;
    this.sortReportGray = sortReportGray;
    this.sortReportRecycler = sortReportRecycler;
    this.sortRecycler = sortRecycler;
    this.sortText = sortText;
    this.ssFlowLayout = ssFlowLayout;
    this.ssText = ssText;
    this.topTitle = topTitle;
    this.groupText = groupText;
    this.groupMemberText = groupMemberText;
    this.searchText = searchText;
    this.plainText = plainText;
    this.zbFlowLayout = zbFlowLayout;
    this.zbText = zbText;
    this.zcFlowLayout = zcFlowLayout;
    this.zcText = zcText;
  }

  /**
   * Returns the root stored at construction with its concrete LinearLayout type, narrowing the
   * View return type of ViewBinding. No lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes from XML are
   * therefore not resolved against any container.
   */
  @NonNull
  public static ActivityPublishOrientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root that match the parent's
   * type, even when attachToParent is false.
   */
  @NonNull
  public static ActivityPublishOrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. With attachToRoot
    // true, inflate would return the parent rather than the inflated root, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_publish_orient, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding refers to the same views that now sit
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing every id below, however it was
   * inflated. findViewById searches the root and all its descendants, so nesting depth does not
   * matter. If an id occurs more than once, only the first match its search finds is bound.
   */
  @NonNull
  public static ActivityPublishOrientBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out and is reported by its id.
    int id;
    // The labeled block gives failures a single exit. Each break skips the remaining lookups and
    // the constructor call and lands at the error path, with id still holding the constant that
    // failed. For example, if add_colleague is found but the bottom view is absent, id holds
    // com.minminaya.R.id.bottom when control reaches the throw.
    missingId: {
      // Assigning id before each lookup is what makes the error message accurate. A lookup added
      // without first updating id would report the previous view's id.
      id = R.id.add_colleague;
      // The result type is inferred from the declared variable. A view of a different class under
      // this id therefore fails here with ClassCastException, not with the missing-view error.
      Button addColleague = rootView.findViewById(id);
      if (addColleague == null) {
        break missingId;
      }

      // This lookup and the edit_query one read their ids from com.minminaya.R. The error path
      // below still names them through rootView's resources.
      id = com.minminaya.R.id.bottom;
      SmartRefreshLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.city_img;
      ImageView cityImage = rootView.findViewById(id);
      if (cityImage == null) {
        break missingId;
      }

      id = R.id.city_layout;
      RelativeLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.city_layout_gary;
      ConstraintLayout cityLayoutGray = rootView.findViewById(id);
      if (cityLayoutGray == null) {
        break missingId;
      }

      id = R.id.city_reycone;
      RecyclerView cityRecyclerOne = rootView.findViewById(id);
      if (cityRecyclerOne == null) {
        break missingId;
      }

      id = R.id.city_reycthree;
      RecyclerView cityRecyclerThree = rootView.findViewById(id);
      if (cityRecyclerThree == null) {
        break missingId;
      }

      id = R.id.city_reyctwo;
      RecyclerView cityRecyclerTwo = rootView.findViewById(id);
      if (cityRecyclerTwo == null) {
        break missingId;
      }

      id = R.id.city_txt;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.confirm_but;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout_company_search;
      ConstraintLayout companySearchLayout = rootView.findViewById(id);
      if (companySearchLayout == null) {
        break missingId;
      }

      id = R.id.ctl_not_val;
      ConstraintLayout notValLayout = rootView.findViewById(id);
      if (notValLayout == null) {
        break missingId;
      }

      // The second id taken from com.minminaya.R. If this view is missing, the error reports that
      // constant.
      id = com.minminaya.R.id.edit_query;
      EditText queryEdit = rootView.findViewById(id);
      if (queryEdit == null) {
        break missingId;
      }

      id = R.id.follor_img;
      ImageView followImage = rootView.findViewById(id);
      if (followImage == null) {
        break missingId;
      }

      id = R.id.follor_name;
      TextView followName = rootView.findViewById(id);
      if (followName == null) {
        break missingId;
      }

      id = R.id.gm_flowlayout;
      TagFlowLayout gmFlowLayout = rootView.findViewById(id);
      if (gmFlowLayout == null) {
        break missingId;
      }

      id = R.id.gm_txt;
      TextView gmText = rootView.findViewById(id);
      if (gmText == null) {
        break missingId;
      }

      id = R.id.group_but_layout;
      ConstraintLayout groupButtonLayout = rootView.findViewById(id);
      if (groupButtonLayout == null) {
        break missingId;
      }

      id = R.id.group_confirm_but;
      Button groupConfirmButton = rootView.findViewById(id);
      if (groupConfirmButton == null) {
        break missingId;
      }

      id = R.id.group_reset_but;
      Button groupResetButton = rootView.findViewById(id);
      if (groupResetButton == null) {
        break missingId;
      }

      id = R.id.group_search_lay;
      RelativeLayout groupSearchLayout = rootView.findViewById(id);
      if (groupSearchLayout == null) {
        break missingId;
      }

      id = R.id.gx_flowlayout;
      TagFlowLayout gxFlowLayout = rootView.findViewById(id);
      if (gxFlowLayout == null) {
        break missingId;
      }

      id = R.id.gx_txt;
      TextView gxText = rootView.findViewById(id);
      if (gxText == null) {
        break missingId;
      }

      id = R.id.hj_flowlayout;
      TagFlowLayout hjFlowLayout = rootView.findViewById(id);
      if (hjFlowLayout == null) {
        break missingId;
      }

      id = R.id.hj_txt;
      TextView hjText = rootView.findViewById(id);
      if (hjText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView clearSearchImage = rootView.findViewById(id);
      if (clearSearchImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.kj_flowlayout;
      TagFlowLayout kjFlowLayout = rootView.findViewById(id);
      if (kjFlowLayout == null) {
        break missingId;
      }

      id = R.id.kj_txt;
      TextView kjText = rootView.findViewById(id);
      if (kjText == null) {
        break missingId;
      }

      id = R.id.left_recyc;
      RecyclerView leftRecycler = rootView.findViewById(id);
      if (leftRecycler == null) {
        break missingId;
      }

      id = R.id.left_scroll;
      NestedScrollView leftScroll = rootView.findViewById(id);
      if (leftScroll == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_select;
      LinearLayout linSelect = rootView.findViewById(id);
      if (linSelect == null) {
        break missingId;
      }

      // Only the presence of this AVLoadingIndicatorView is checked; bind sets no state on it or
      // on any other view.
      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lx_flowlayout;
      TagFlowLayout lxFlowLayout = rootView.findViewById(id);
      if (lxFlowLayout == null) {
        break missingId;
      }

      id = R.id.lx_txt;
      TextView lxText = rootView.findViewById(id);
      if (lxText == null) {
        break missingId;
      }

      id = R.id.more_but_layout;
      ConstraintLayout moreButtonLayout = rootView.findViewById(id);
      if (moreButtonLayout == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_txt;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.morelayout_gary;
      ConstraintLayout moreLayoutGray = rootView.findViewById(id);
      if (moreLayoutGray == null) {
        break missingId;
      }

      id = R.id.not_search_img;
      ImageView notSearchImage = rootView.findViewById(id);
      if (notSearchImage == null) {
        break missingId;
      }

      id = R.id.not_search_txt;
      TextView notSearchText = rootView.findViewById(id);
      if (notSearchText == null) {
        break missingId;
      }

      id = R.id.qiang_flowlayout;
      TagFlowLayout qiangFlowLayout = rootView.findViewById(id);
      if (qiangFlowLayout == null) {
        break missingId;
      }

      id = R.id.qiang_txt;
      TextView qiangText = rootView.findViewById(id);
      if (qiangText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = rootView.findViewById(id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.reset_but;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      // The declared type is SuperExpandableListView, so the view with id right_recyc must be that
      // class or a subclass.
      id = R.id.right_recyc;
      SuperExpandableListView rightRecycler = rootView.findViewById(id);
      if (rightRecycler == null) {
        break missingId;
      }

      id = R.id.right_scroll;
      NestedScrollView rightScroll = rootView.findViewById(id);
      if (rightScroll == null) {
        break missingId;
      }

      id = R.id.rz_flowlayout;
      TagFlowLayout rzFlowLayout = rootView.findViewById(id);
      if (rzFlowLayout == null) {
        break missingId;
      }

      id = R.id.rz_txt;
      TextView rzText = rootView.findViewById(id);
      if (rzText == null) {
        break missingId;
      }

      id = R.id.screen_layouts;
      ConstraintLayout screenLayouts = rootView.findViewById(id);
      if (screenLayouts == null) {
        break missingId;
      }

      id = R.id.sgs_bottom;
      ConstraintLayout sgsBottom = rootView.findViewById(id);
      if (sgsBottom == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImage = rootView.findViewById(id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.sort_indu_reyc;
      RecyclerView sortIndustryRecycler = rootView.findViewById(id);
      if (sortIndustryRecycler == null) {
        break missingId;
      }

      id = R.id.sort_indulayout_gary;
      ConstraintLayout sortIndustryLayoutGray = rootView.findViewById(id);
      if (sortIndustryLayoutGray == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout_gary;
      ConstraintLayout sortLayoutGray = rootView.findViewById(id);
      if (sortLayoutGray == null) {
        break missingId;
      }

      id = R.id.sort_patent_gary;
      ConstraintLayout sortPatentGray = rootView.findViewById(id);
      if (sortPatentGray == null) {
        break missingId;
      }

      id = R.id.sort_patent_recy;
      RecyclerView sortPatentRecycler = rootView.findViewById(id);
      if (sortPatentRecycler == null) {
        break missingId;
      }

      id = R.id.sort_policy_gary;
      ConstraintLayout sortPolicyGray = rootView.findViewById(id);
      if (sortPolicyGray == null) {
        break missingId;
      }

      id = R.id.sort_policy_recy;
      RecyclerView sortPolicyRecycler = rootView.findViewById(id);
      if (sortPolicyRecycler == null) {
        break missingId;
      }

      id = R.id.sort_report_gary;
      ConstraintLayout sortReportGray = rootView.findViewById(id);
      if (sortReportGray == null) {
        break missingId;
      }

      id = R.id.sort_report_recy;
      RecyclerView sortReportRecycler = rootView.findViewById(id);
      if (sortReportRecycler == null) {
        break missingId;
      }

      id = R.id.sort_reyc;
      RecyclerView sortRecycler = rootView.findViewById(id);
      if (sortRecycler == null) {
        break missingId;
      }

      id = R.id.sort_txt;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.ss_flowlayout;
      TagFlowLayout ssFlowLayout = rootView.findViewById(id);
      if (ssFlowLayout == null) {
        break missingId;
      }

      id = R.id.ss_txt;
      TextView ssText = rootView.findViewById(id);
      if (ssText == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView groupText = rootView.findViewById(id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.tv_group_member;
      TextView groupMemberText = rootView.findViewById(id);
      if (groupMemberText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView plainText = rootView.findViewById(id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.zb_flowlayout;
      TagFlowLayout zbFlowLayout = rootView.findViewById(id);
      if (zbFlowLayout == null) {
        break missingId;
      }

      id = R.id.zb_txt;
      TextView zbText = rootView.findViewById(id);
      if (zbText == null) {
        break missingId;
      }

      id = R.id.zc_flowlayout;
      TagFlowLayout zcFlowLayout = rootView.findViewById(id);
      if (zcFlowLayout == null) {
        break missingId;
      }

      // This is the last lookup. The checks run in field order, so the reported id is the first
      // missing one in this sequence, not necessarily the only one.
      id = R.id.zc_txt;
      TextView zcText = rootView.findViewById(id);
      if (zcText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the root is not a LinearLayout, the cast
      // throws ClassCastException, and that happens only after all lookups have run.
      return new ActivityPublishOrientBinding((LinearLayout) rootView, addColleague, bottom,
          bottomLayout, bottomTitle, cityImage, cityLayout, cityLayoutGray, cityRecyclerOne,
          cityRecyclerThree, cityRecyclerTwo, cityText, confirmButton, companySearchLayout,
          notValLayout, queryEdit, followImage, followName, gmFlowLayout, gmText, groupButtonLayout,
          groupConfirmButton, groupResetButton, groupSearchLayout, gxFlowLayout, gxText,
          hjFlowLayout, hjText, backImage, clearSearchImage, searchImage, kjFlowLayout, kjText,
          leftRecycler, leftScroll, linBottom, linSelect, loadingView, lxFlowLayout, lxText,
          moreButtonLayout, moreImage, moreLayout, moreText, moreLayoutGray, notSearchImage,
          notSearchText, qiangFlowLayout, qiangText, recyclerView, relTitle, resetButton,
          rightRecycler, rightScroll, rzFlowLayout, rzText, screenLayouts, sgsBottom, sortImage,
          sortIndustryRecycler, sortIndustryLayoutGray, sortLayout, sortLayoutGray, sortPatentGray,
          sortPatentRecycler, sortPolicyGray, sortPolicyRecycler, sortReportGray,
          sortReportRecycler, sortRecycler, sortText, ssFlowLayout, ssText, topTitle, groupText,
          groupMemberText, searchText, plainText, zbFlowLayout, zbText, zcFlowLayout, zcText);
    }
    // Reached only through a break. getResourceName turns the failed id into a package:type/entry
    // name; for example, a missing add_colleague gives a name ending in id/add_colleague. If the
    // resources cannot resolve the id, getResourceName throws Resources.NotFoundException instead
    // of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with a null field. The exception is a
    // NullPointerException even though no null was dereferenced, so handlers must catch that type
    // to recover from a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
