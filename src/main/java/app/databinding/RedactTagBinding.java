/*
 * Binds the activity_redact_tag layout, whose root is a LinearLayout, to fields for five required
 * children of types Button, TagFlowLayout, ConstraintLayout, ImageView and TextView. inflate
 * builds the tree and delegates to bind, which fetches the children by id in a fixed order and
 * passes them to the constructor. The first child that is absent stops the lookup with a
 * NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class RedactTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cardAdd;

  @NonNull
  public final TagFlowLayout tagList;

  /**
   * All lookups search from the root, so topReturn and topTitle are found whether or not they sit
   * inside topLayout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topReturn;

  @NonNull
  public final TextView topTitle;

  public RedactTagBinding(@NonNull LinearLayout rootView, @NonNull Button cardAdd,
      @NonNull TagFlowLayout tagList, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView topReturn, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.cardAdd = cardAdd;
    this.tagList = tagList;
    this.topLayout = topLayout;
    this.topReturn = topReturn;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedactTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedactTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional parent only supplies layout params. Attachment
    // happens below only on request, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_redact_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedactTagBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and reports its resource name.
    int id;
    // The lookups run in the order card_add, tag_list, top_layout, top_return, top_title. id is
    // reassigned before each one, so after a break it holds the first missing id. For example, if
    // top_layout and top_title are both absent, the message names top_layout.
    missingId: {
      id = R.id.card_add;
      Button cardAdd = rootView.findViewById(id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.tag_list;
      TagFlowLayout tagList = rootView.findViewById(id);
      if (tagList == null) {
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

      // The cast to LinearLayout is unchecked. A root of another type throws ClassCastException
      // once all five children have been found.
      return new RedactTagBinding((LinearLayout) rootView, cardAdd, tagList, topLayout, topReturn,
          topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
