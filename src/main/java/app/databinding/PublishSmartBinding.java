/*
 * Binds the publish-smart screen layout to typed references to its views, so screen code reaches
 * search, sort and list widgets without its own lookups. inflate builds the tree from
 * R.layout.activity_publish_smart and passes the root to bind. bind looks up thirty-seven required
 * children in a fixed order and hands them, with the root, to the constructor. Lookup stops at the
 * first missing child and throws, so a binding returned from bind has every field filled. Two ids
 * come from com.minminaya.R rather than the app's R. All fields are final, and the binding stays
 * tied to the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Exposes its views as public final fields and its root through getRoot. Instances come from
 * inflate or bind, or from the public constructor, which does no checks.
 */
public final class PublishSmartBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout and stores it here, so the layout's top-level
   * element has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addColleague;

  /**
   * Filled from the id named bottom in com.minminaya.R, not from the app's R. The layout has to
   * use that resource id for this view.
   */
  @NonNull
  public final SmartRefreshLayout bottomRefresh;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ConstraintLayout constraintLayoutCompanySearch;

  @NonNull
  public final ConstraintLayout ctlNotVal;

  /**
   * Also resolved through com.minminaya.R, using edit_query.
   */
  @NonNull
  public final EditText editQuery;

  @NonNull
  public final ImageView follorImg;

  @NonNull
  public final TextView follorName;

  @NonNull
  public final RelativeLayout groupSearchLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linSelect;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final ImageView notSearchImg;

  @NonNull
  public final TextView notSearchTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ConstraintLayout sgsBottom;

  @NonNull
  public final ImageView sortImg;

  /**
   * Filled from R.id.sort_indu_reyc, so the field name and the resource id name differ. Renaming
   * either one must keep this pairing in bind.
   */
  @NonNull
  public final RecyclerView sortIndustryRecy;

  @NonNull
  public final ConstraintLayout sortIndulayoutGary;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final ConstraintLayout sortLayoutGary;

  @NonNull
  public final ConstraintLayout sortPatentGary;

  @NonNull
  public final RecyclerView sortPatentRecy;

  @NonNull
  public final ConstraintLayout sortPolicyGary;

  @NonNull
  public final RecyclerView sortPolicyRecy;

  @NonNull
  public final ConstraintLayout sortReportGary;

  @NonNull
  public final RecyclerView sortReportRecy;

  /**
   * Filled from R.id.sort_reyc. Like sortIndustryRecy, its field name and id name differ.
   */
  @NonNull
  public final RecyclerView sortRecy;

  @NonNull
  public final TextView sortTxt;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvText;

  public PublishSmartBinding(@NonNull LinearLayout rootView, @NonNull Button addColleague,
      @NonNull SmartRefreshLayout bottomRefresh, @NonNull TextView bottomTitle,
      @NonNull ConstraintLayout constraintLayoutCompanySearch,
      @NonNull ConstraintLayout ctlNotVal, @NonNull EditText editQuery,
      @NonNull ImageView follorImg, @NonNull TextView follorName,
      @NonNull RelativeLayout groupSearchLay, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linSelect,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull ImageView notSearchImg,
      @NonNull TextView notSearchTxt, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relTitle, @NonNull ImageView search,
      @NonNull ConstraintLayout sgsBottom, @NonNull ImageView sortImg,
      @NonNull RecyclerView sortIndustryRecy, @NonNull ConstraintLayout sortIndulayoutGary,
      @NonNull RelativeLayout sortLayout, @NonNull ConstraintLayout sortLayoutGary,
      @NonNull ConstraintLayout sortPatentGary, @NonNull RecyclerView sortPatentRecy,
      @NonNull ConstraintLayout sortPolicyGary, @NonNull RecyclerView sortPolicyRecy,
      @NonNull ConstraintLayout sortReportGary, @NonNull RecyclerView sortReportRecy,
      @NonNull RecyclerView sortRecy, @NonNull TextView sortTxt, @NonNull TextView topTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.addColleague = addColleague;
    this.bottomRefresh = bottomRefresh;
    this.bottomTitle = bottomTitle;
    this.constraintLayoutCompanySearch = constraintLayoutCompanySearch;
    this.ctlNotVal = ctlNotVal;
    this.editQuery = editQuery;
    this.follorImg = follorImg;
    this.follorName = follorName;
    this.groupSearchLay = groupSearchLay;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.linBottom = linBottom;
    this.linSelect = linSelect;
    this.loadingView = loadingView;
    this.notSearchImg = notSearchImg;
    this.notSearchTxt = notSearchTxt;
    this.recyclerView = recyclerView;
    this.relTitle = relTitle;
    this.search = search;
    this.sgsBottom = sgsBottom;
    this.sortImg = sortImg;
    this.sortIndustryRecy = sortIndustryRecy;
    this.sortIndulayoutGary = sortIndulayoutGary;
    this.sortLayout = sortLayout;
    this.sortLayoutGary = sortLayoutGary;
    this.sortPatentGary = sortPatentGary;
    this.sortPatentRecy = sortPatentRecy;
    this.sortPolicyGary = sortPolicyGary;
    this.sortPolicyRecy = sortPolicyRecy;
    this.sortReportGary = sortReportGary;
    this.sortReportRecy = sortReportRecy;
    this.sortRecy = sortRecy;
    this.sortTxt = sortTxt;
    this.topTitle = topTitle;
    this.tvSearch = tvSearch;
    this.tvText = tvText;
  }

  /**
   * Returns the LinearLayout that bind received. It is what callers place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The caller adds getRoot() to the screen itself.
   */
  @NonNull
  public static PublishSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, since addView is called on it
   * directly. When it is false, parent only serves the inflater and may be null.
   */
  @NonNull
  public static PublishSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater false keeps it from attaching the root while still letting it use parent
    // to build layout params. Attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_publish_smart, parent, false);
    // The root is added to parent before bind checks the children, so if bind throws, the view
    // stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants funnel into bind, so inflated layouts get the same required-view
    // checks.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required id. findViewById searches rootView and
   * all its descendants.
   */
  @NonNull
  public static PublishSmartBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw.
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      id = R.id.add_colleague;
      Button addColleague = rootView.findViewById(id);
      if (addColleague == null) {
        break missingId;
      }

      // The id comes from com.minminaya.R. If the layout tags the refresh view with an app-level
      // id of the same name instead, this lookup misses and the throw below names this id.
      id = com.minminaya.R.id.bottom;
      // The lookup type is inferred as SmartRefreshLayout. A view of another class with this id
      // causes a ClassCastException rather than the missing-view error.
      SmartRefreshLayout bottomRefresh = rootView.findViewById(id);
      if (bottomRefresh == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout_company_search;
      ConstraintLayout constraintLayoutCompanySearch = rootView.findViewById(id);
      if (constraintLayoutCompanySearch == null) {
        break missingId;
      }

      id = R.id.ctl_not_val;
      ConstraintLayout ctlNotVal = rootView.findViewById(id);
      if (ctlNotVal == null) {
        break missingId;
      }

      // Another lookup through com.minminaya.R, paired with the editQuery field.
      id = com.minminaya.R.id.edit_query;
      EditText editQuery = rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.follor_img;
      ImageView follorImg = rootView.findViewById(id);
      if (follorImg == null) {
        break missingId;
      }

      id = R.id.follor_name;
      TextView follorName = rootView.findViewById(id);
      if (follorName == null) {
        break missingId;
      }

      id = R.id.group_search_lay;
      RelativeLayout groupSearchLay = rootView.findViewById(id);
      if (groupSearchLay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.not_search_img;
      ImageView notSearchImg = rootView.findViewById(id);
      if (notSearchImg == null) {
        break missingId;
      }

      id = R.id.not_search_txt;
      TextView notSearchTxt = rootView.findViewById(id);
      if (notSearchTxt == null) {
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

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sgs_bottom;
      ConstraintLayout sgsBottom = rootView.findViewById(id);
      if (sgsBottom == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImg = rootView.findViewById(id);
      if (sortImg == null) {
        break missingId;
      }

      // The id is sort_indu_reyc, paired with the sortIndustryRecy field.
      id = R.id.sort_indu_reyc;
      RecyclerView sortIndustryRecy = rootView.findViewById(id);
      if (sortIndustryRecy == null) {
        break missingId;
      }

      id = R.id.sort_indulayout_gary;
      ConstraintLayout sortIndulayoutGary = rootView.findViewById(id);
      if (sortIndulayoutGary == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout_gary;
      ConstraintLayout sortLayoutGary = rootView.findViewById(id);
      if (sortLayoutGary == null) {
        break missingId;
      }

      id = R.id.sort_patent_gary;
      ConstraintLayout sortPatentGary = rootView.findViewById(id);
      if (sortPatentGary == null) {
        break missingId;
      }

      id = R.id.sort_patent_recy;
      RecyclerView sortPatentRecy = rootView.findViewById(id);
      if (sortPatentRecy == null) {
        break missingId;
      }

      id = R.id.sort_policy_gary;
      ConstraintLayout sortPolicyGary = rootView.findViewById(id);
      if (sortPolicyGary == null) {
        break missingId;
      }

      id = R.id.sort_policy_recy;
      RecyclerView sortPolicyRecy = rootView.findViewById(id);
      if (sortPolicyRecy == null) {
        break missingId;
      }

      id = R.id.sort_report_gary;
      ConstraintLayout sortReportGary = rootView.findViewById(id);
      if (sortReportGary == null) {
        break missingId;
      }

      id = R.id.sort_report_recy;
      RecyclerView sortReportRecy = rootView.findViewById(id);
      if (sortReportRecy == null) {
        break missingId;
      }

      // The id is sort_reyc, paired with the sortRecy field.
      id = R.id.sort_reyc;
      RecyclerView sortRecy = rootView.findViewById(id);
      if (sortRecy == null) {
        break missingId;
      }

      id = R.id.sort_txt;
      TextView sortTxt = rootView.findViewById(id);
      if (sortTxt == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Final lookup. Reaching the return requires all thirty-seven checks above to succeed.
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after every child was found. A root of
      // another class throws ClassCastException at this point.
      return new PublishSmartBinding((LinearLayout) rootView, addColleague, bottomRefresh,
          bottomTitle, constraintLayoutCompanySearch, ctlNotVal, editQuery, follorImg, follorName,
          groupSearchLay, ivBack, ivClearSearch, ivSearch, linBottom, linSelect, loadingView,
          notSearchImg, notSearchTxt, recyclerView, relTitle, search, sgsBottom, sortImg,
          sortIndustryRecy, sortIndulayoutGary, sortLayout, sortLayoutGary, sortPatentGary,
          sortPatentRecy, sortPolicyGary, sortPolicyRecy, sortReportGary, sortReportRecy, sortRecy,
          sortTxt, topTitle, tvSearch, tvText);
    }
    // Reached only after a break. For example, if add_colleague and bottom are found but
    // bottom_title is not, id holds R.id.bottom_title, and getResourceName gives its full
    // package:id/bottom_title name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first missing id in lookup order. Views after it were never
    // looked up, so other missing ones show up only on later calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
