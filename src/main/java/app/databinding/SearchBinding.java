/*
 * Holds typed references to the views of the activity_all_search layout. inflate builds the tree
 * and passes it to bind, which can also be called on an existing tree. bind finds the ten required
 * views in a fixed order and passes them, with the root, to the constructor, or throws naming the
 * first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final RelativeLayout groupSearchLay;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvAssociatedKey;

  @NonNull
  public final TabLayout tablayoutSearch;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 viewPager;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editQuery,
      @NonNull RelativeLayout groupSearchLay, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvAssociatedKey, @NonNull TabLayout tablayoutSearch,
      @NonNull TextView tvSearchCancel, @NonNull View viewDivider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editQuery = editQuery;
    this.groupSearchLay = groupSearchLay;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rvAssociatedKey = rvAssociatedKey;
    this.tablayoutSearch = tablayoutSearch;
    this.tvSearchCancel = tvSearchCancel;
    this.viewDivider = viewDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. The view is added to
    // parent on the next lines only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_all_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block with its id.
    int id;
    // Each failed lookup leaves the labelled block with id still set to the missing view's id,
    // skipping the constructor call.
    missingId: {
      // The query field's id comes from another package's R class, not the app's, but the lookup
      // itself is no different.
      id = com.minminaya.R.id.edit_query;
      EditText editQuery = rootView.findViewById(id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.group_search_lay;
      RelativeLayout groupSearchLay = rootView.findViewById(id);
      if (groupSearchLay == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_associated_key;
      RecyclerView rvAssociatedKey = rootView.findViewById(id);
      if (rvAssociatedKey == null) {
        break missingId;
      }

      id = R.id.tablayout_search;
      TabLayout tablayoutSearch = rootView.findViewById(id);
      if (tablayoutSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the layout's top element to
      // be a ConstraintLayout; otherwise it throws ClassCastException.
      return new SearchBinding((ConstraintLayout) rootView, editQuery, groupSearchLay, ivClearSearch,
          ivSearch, llSearch, rvAssociatedKey, tablayoutSearch, tvSearchCancel, viewDivider,
          viewPager);
    }
    // Example: with no view_divider in the tree, id still holds R.id.view_divider when the block
    // ends, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
