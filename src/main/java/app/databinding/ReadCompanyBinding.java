/*
 * Gives typed access to the eight views that the activity_read_company layout must contain, plus
 * its LinearLayout root. Both inflate methods inflate that layout and pass its root to bind. bind
 * looks up each ID in order and stops at the first one missing, with a NullPointerException naming
 * it. Otherwise it builds the instance, so no field is ever null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.talrivan.chain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ReadCompanyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Filled from the view with ID refush, not from an ID that follows the field name. It must be a
   * SmartRefreshLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A Material Components TabLayout, looked up under the ID tabLayout, which is camel-cased unlike
   * the other IDs in this file.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvReadAlready;

  @NonNull
  public final TextView tvReadNone;

  /**
   * Assigns the references unchecked. Non-null values are guaranteed only when it is reached
   * through bind.
   */
  public ReadCompanyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                             @NonNull SmartRefreshLayout refreshLayout,
                             @NonNull RelativeLayout relTitle, @NonNull RecyclerView rvList,
                             @NonNull TabLayout tabLayout, @NonNull TextView topTitle,
                             @NonNull TextView tvReadAlready, @NonNull TextView tvReadNone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.relTitle = relTitle;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.topTitle = topTitle;
    this.tvReadAlready = tvReadAlready;
    this.tvReadNone = tvReadNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadCompanyBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from parent. The
    // optional addView below is then the only attaching step, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failed lookup's ID. For example, a layout
    // without rv_list stops here before tabLayout, top_title and the two read labels are searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refush;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = rootView.findViewById(id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_read_already;
      TextView tvReadAlready = rootView.findViewById(id);
      if (tvReadAlready == null) {
        break missingId;
      }

      id = R.id.tv_read_none;
      TextView tvReadNone = rootView.findViewById(id);
      if (tvReadNone == null) {
        break missingId;
      }

      // The cast runs only after all eight views are found. A root of another type fails here with
      // ClassCastException.
      return new ReadCompanyBinding((LinearLayout) rootView, ivBack, refreshLayout, relTitle, rvList,
              tabLayout, topTitle, tvReadAlready, tvReadNone);
    }
    // Converts the failed numeric ID into its package:id/name form for the message, so the error
    // reads, for example, "...:id/tv_read_none".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
