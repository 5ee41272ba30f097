/*
 * Binds the fragment_groupmember layout to typed fields; its root is a FrameLayout containing a
 * SmartRefreshLayout and a RecyclerView. Both inflate overloads end in bind, which finds the two
 * views by id and builds the binding. If a view is not found, bind throws NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GroupMemberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with id refush.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  public GroupMemberBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_groupmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and reports its resource name.
    int id;
    // refush is looked up before rv_list, so if both are absent, only refush appears in the
    // message.
    missingId: {
      id = R.id.refush;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new GroupMemberBinding((FrameLayout) rootView, refresh, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
