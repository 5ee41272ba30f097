/*
 * Exposes the views of the activity_home_entrust layout as final fields under a LinearLayout root:
 * a content frame, a search title bar and a spacer view. The inflate overloads build the view tree
 * and hand it to bind. bind looks up each child once by ID and either returns a complete binding
 * or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.talrivan.chain.view.SearchTitleBar;

public final class HomeEntrustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SearchTitleBar searchTitlebar;

  @NonNull
  public final View spaceView;

  public HomeEntrustBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull SearchTitleBar searchTitlebar, @NonNull View spaceView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.searchTitlebar = searchTitlebar;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's own root rather than
    // the parent; when attaching is requested, addView below does it.
    View root = inflater.inflate(R.layout.activity_home_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEntrustBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first child that was not found,
    // and the exception names that child.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.search_titlebar;
      SearchTitleBar searchTitlebar = rootView.findViewById(id);
      if (searchTitlebar == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new HomeEntrustBinding((LinearLayout) rootView, flContent, searchTitlebar, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
