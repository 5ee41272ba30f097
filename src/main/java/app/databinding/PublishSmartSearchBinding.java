/*
 * Gives typed, final access to the 34 views that the activity_publish_smart_search layout must
 * contain, plus its root LinearLayout, so callers skip repeated lookups. Both inflate methods
 * build the view tree from that layout and pass its root to bind. bind can also be called on a
 * tree that already exists. It looks up every ID in a fixed order and passes the results to the
 * constructor, so a finished instance never holds a null. The first ID it cannot find ends the
 * work with a NullPointerException that names that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PublishSmartSearchBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind casts the view it is given to
   * LinearLayout, so this field is only filled when the layout's root element is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three ImageViews with near-identical names come from three separate IDs:
   * clear_all_records, clear_all_records_company and clear_allcompany_records. Check that mapping
   * in bind before renaming or swapping them.
   */
  @NonNull
  public final ImageView clearAllRecords;

  @NonNull
  public final ImageView clearAllRecordsCompany;

  @NonNull
  public final ImageView clearAllcompanyRecords;

  /**
   * The only field whose ID comes from another package's R class instead of the app's own, so the
   * layout must carry that package's edit_query ID.
   */
  @NonNull
  public final EditText editQuery;

  /**
   * A TagFlowLayout from an external flow-layout library rather than a platform widget. The view
   * under fl_search_records must be of that type, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flSearchRecords;

  @NonNull
  public final RelativeLayout groupSearchLay;

  @NonNull
  public final ImageView ivArrowCompanyMore;

  @NonNull
  public final ImageView ivArrowMore;

  @NonNull
  public final ImageView ivArrowMoreCompany;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Bound to the ID lin__hot_list, which has a double underscore, not to a name that follows the
   * field.
   */
  @NonNull
  public final LinearLayout linHotList;

  @NonNull
  public final LinearLayout linIsCompanyExpand;

  @NonNull
  public final LinearLayout linIsExpand;

  @NonNull
  public final LinearLayout linIsExpandCompany;

  @NonNull
  public final LinearLayout linSearchHistory;

  @NonNull
  public final LinearLayout llCompanyContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llHistoryCompany;

  @NonNull
  public final LinearLayout llHistoryContent;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final RecyclerView rvSearchRecords;

  @NonNull
  public final RecyclerView rvSearchlist;

  @NonNull
  public final RecyclerView ryCompanyHistoryList;

  @NonNull
  public final TextView tvAllDelete;

  @NonNull
  public final TextView tvCompanyHistoryHint;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHistoryHint;

  @NonNull
  public final TextView tvHistoryHintCompany;

  @NonNull
  public final TextView tvIsCompanyExpand;

  @NonNull
  public final TextView tvIsExpand;

  @NonNull
  public final TextView tvIsExpandCompany;

  @NonNull
  public final TextView tvSearch;

  /**
   * Declared as plain View, so any widget type carrying view_line is accepted here without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores each reference as given and checks none of them. The non-null promise rests on bind,
   * which calls this only after all 34 lookups have succeeded, so any other caller must keep the
   * same rule.
   */
  public PublishSmartSearchBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView clearAllRecords,
                                    @NonNull ImageView clearAllRecordsCompany,
                                    @NonNull ImageView clearAllcompanyRecords,
                                    @NonNull EditText editQuery,
                                    @NonNull TagFlowLayout flSearchRecords,
                                    @NonNull RelativeLayout groupSearchLay,
                                    @NonNull ImageView ivArrowCompanyMore,
                                    @NonNull ImageView ivArrowMore,
                                    @NonNull ImageView ivArrowMoreCompany,
                                    @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearch,
                                    @NonNull LinearLayout linHotList,
                                    @NonNull LinearLayout linIsCompanyExpand,
                                    @NonNull LinearLayout linIsExpand,
                                    @NonNull LinearLayout linIsExpandCompany,
                                    @NonNull LinearLayout linSearchHistory,
                                    @NonNull LinearLayout llCompanyContent, @NonNull LinearLayout llEdit,
                                    @NonNull LinearLayout llHistoryCompany,
                                    @NonNull LinearLayout llHistoryContent,
                                    @NonNull RecyclerView recyclerHot,
                                    @NonNull RecyclerView rvSearchRecords,
                                    @NonNull RecyclerView rvSearchlist,
                                    @NonNull RecyclerView ryCompanyHistoryList,
                                    @NonNull TextView tvAllDelete,
                                    @NonNull TextView tvCompanyHistoryHint,
                                    @NonNull TextView tvComplete, @NonNull TextView tvHistoryHint,
                                    @NonNull TextView tvHistoryHintCompany,
                                    @NonNull TextView tvIsCompanyExpand,
                                    @NonNull TextView tvIsExpand,
                                    @NonNull TextView tvIsExpandCompany, @NonNull TextView tvSearch,
                                    @NonNull View viewLine) {
    this.rootView = rootView;
    this.clearAllRecords = clearAllRecords;
    this.clearAllRecordsCompany = clearAllRecordsCompany;
    this.clearAllcompanyRecords = clearAllcompanyRecords;
    this.editQuery = editQuery;
    this.flSearchRecords = flSearchRecords;
    this.groupSearchLay = groupSearchLay;
    this.ivArrowCompanyMore = ivArrowCompanyMore;
    this.ivArrowMore = ivArrowMore;
    this.ivArrowMoreCompany = ivArrowMoreCompany;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.linHotList = linHotList;
    this.linIsCompanyExpand = linIsCompanyExpand;
    this.linIsExpand = linIsExpand;
    this.linIsExpandCompany = linIsExpandCompany;
    this.linSearchHistory = linSearchHistory;
    this.llCompanyContent = llCompanyContent;
    this.llEdit = llEdit;
    this.llHistoryCompany = llHistoryCompany;
    this.llHistoryContent = llHistoryContent;
    this.recyclerHot = recyclerHot;
    this.rvSearchRecords = rvSearchRecords;
    this.rvSearchlist = rvSearchlist;
    this.ryCompanyHistoryList = ryCompanyHistoryList;
    this.tvAllDelete = tvAllDelete;
    this.tvCompanyHistoryHint = tvCompanyHistoryHint;
    this.tvComplete = tvComplete;
    this.tvHistoryHint = tvHistoryHint;
    this.tvHistoryHintCompany = tvHistoryHintCompany;
    this.tvIsCompanyExpand = tvIsCompanyExpand;
    this.tvIsExpand = tvIsExpand;
    this.tvIsExpandCompany = tvIsExpandCompany;
    this.tvSearch = tvSearch;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same LinearLayout instance on every call. This is the view the ViewBinding
   * interface exposes to whoever attaches the layout to a screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the layout_ attributes on the
   * layout's root element have no container to produce layout parameters, and the caller must
   * place the returned root itself.
   */
  @NonNull
  public static PublishSmartSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishSmartSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters suited to parent without
    // adding the view. Attaching then happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_publish_smart_search, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Can be used on any existing tree whose root is a LinearLayout and that holds all 34 IDs. Views
   * are found by searching the tree, not created, so the instance refers to the very views already
   * on screen.
   */
  @NonNull
  public static PublishSmartSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message below then reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw after it. The return runs only when every lookup has produced a view.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if
      // clear_all_records is found but clear_all_records_company is not, id still holds
      // clear_all_records_company, the error names it, and no later ID is tried.
      id = R.id.clear_all_records;
      // findViewById searches rootView and its descendants and returns the first match. The result
      // is cast to the variable's type on assignment, so a view of the wrong type under this ID
      // throws ClassCastException rather than taking the missing-view path.
      ImageView clearAllRecords = rootView.findViewById(id);
      if (clearAllRecords == null) {
        break missingId;
      }

      id = R.id.clear_all_records_company;
      ImageView clearAllRecordsCompany = rootView.findViewById(id);
      if (clearAllRecordsCompany == null) {
        break missingId;
      }

      id = R.id.clear_allcompany_records;
      ImageView clearAllcompanyRecords = rootView.findViewById(id);
      if (clearAllcompanyRecords == null) {
        break missingId;
      }

      // Resolved through a different R class than every other ID here. If that package's
      // edit_query ID is absent from the layout, this lookup fails even when the layout has a
      // similarly named view.
      id = com.minminaya.R.id.edit_query;
      EditText editQuery = rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.fl_search_records;
      TagFlowLayout flSearchRecords = rootView.findViewById(id);
      if (flSearchRecords == null) {
        break missingId;
      }

      id = R.id.group_search_lay;
      RelativeLayout groupSearchLay = rootView.findViewById(id);
      if (groupSearchLay == null) {
        break missingId;
      }

      id = R.id.iv_arrow_company_more;
      ImageView ivArrowCompanyMore = rootView.findViewById(id);
      if (ivArrowCompanyMore == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more;
      ImageView ivArrowMore = rootView.findViewById(id);
      if (ivArrowMore == null) {
        break missingId;
      }

      id = R.id.iv_arrow_more_company;
      ImageView ivArrowMoreCompany = rootView.findViewById(id);
      if (ivArrowMoreCompany == null) {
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

      id = R.id.lin__hot_list;
      LinearLayout linHotList = rootView.findViewById(id);
      if (linHotList == null) {
        break missingId;
      }

      id = R.id.lin_is_company_expand;
      LinearLayout linIsCompanyExpand = rootView.findViewById(id);
      if (linIsCompanyExpand == null) {
        break missingId;
      }

      id = R.id.lin_is_expand;
      LinearLayout linIsExpand = rootView.findViewById(id);
      if (linIsExpand == null) {
        break missingId;
      }

      id = R.id.lin_is_expand_company;
      LinearLayout linIsExpandCompany = rootView.findViewById(id);
      if (linIsExpandCompany == null) {
        break missingId;
      }

      id = R.id.lin_search_history;
      LinearLayout linSearchHistory = rootView.findViewById(id);
      if (linSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_company_content;
      LinearLayout llCompanyContent = rootView.findViewById(id);
      if (llCompanyContent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_history_company;
      LinearLayout llHistoryCompany = rootView.findViewById(id);
      if (llHistoryCompany == null) {
        break missingId;
      }

      id = R.id.ll_history_content;
      LinearLayout llHistoryContent = rootView.findViewById(id);
      if (llHistoryContent == null) {
        break missingId;
      }

      id = R.id.recycler_hot;
      RecyclerView recyclerHot = rootView.findViewById(id);
      if (recyclerHot == null) {
        break missingId;
      }

      id = R.id.rv_search_records;
      RecyclerView rvSearchRecords = rootView.findViewById(id);
      if (rvSearchRecords == null) {
        break missingId;
      }

      id = R.id.rv_searchlist;
      RecyclerView rvSearchlist = rootView.findViewById(id);
      if (rvSearchlist == null) {
        break missingId;
      }

      id = R.id.ry_company_history_list;
      RecyclerView ryCompanyHistoryList = rootView.findViewById(id);
      if (ryCompanyHistoryList == null) {
        break missingId;
      }

      id = R.id.tv_all_delete;
      TextView tvAllDelete = rootView.findViewById(id);
      if (tvAllDelete == null) {
        break missingId;
      }

      id = R.id.tv_company_history_hint;
      TextView tvCompanyHistoryHint = rootView.findViewById(id);
      if (tvCompanyHistoryHint == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_history_hint;
      TextView tvHistoryHint = rootView.findViewById(id);
      if (tvHistoryHint == null) {
        break missingId;
      }

      id = R.id.tv_history_hint_company;
      TextView tvHistoryHintCompany = rootView.findViewById(id);
      if (tvHistoryHintCompany == null) {
        break missingId;
      }

      id = R.id.tv_is_company_expand;
      TextView tvIsCompanyExpand = rootView.findViewById(id);
      if (tvIsCompanyExpand == null) {
        break missingId;
      }

      id = R.id.tv_is_expand;
      TextView tvIsExpand = rootView.findViewById(id);
      if (tvIsExpand == null) {
        break missingId;
      }

      id = R.id.tv_is_expand_company;
      TextView tvIsExpandCompany = rootView.findViewById(id);
      if (tvIsExpandCompany == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All views are found before this cast. A root that is not a LinearLayout therefore fails
      // here with ClassCastException, after the lookups, not with the missing-view message.
      return new PublishSmartSearchBinding((LinearLayout) rootView, clearAllRecords,
              clearAllRecordsCompany, clearAllcompanyRecords, editQuery, flSearchRecords,
              groupSearchLay, ivArrowCompanyMore, ivArrowMore, ivArrowMoreCompany, ivClearSearch,
              ivSearch, linHotList, linIsCompanyExpand, linIsExpand, linIsExpandCompany,
              linSearchHistory, llCompanyContent, llEdit, llHistoryCompany, llHistoryContent,
              recyclerHot, rvSearchRecords, rvSearchlist, ryCompanyHistoryList, tvAllDelete,
              tvCompanyHistoryHint, tvComplete, tvHistoryHint, tvHistoryHintCompany,
              tvIsCompanyExpand, tvIsExpand, tvIsExpandCompany, tvSearch, viewLine);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, for example
    // "<package>:id/tv_search". It throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to handle a layout
    // lacking a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
