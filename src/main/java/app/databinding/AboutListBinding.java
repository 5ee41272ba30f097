/*
 * Holds typed references to the views of one list section: a title, a RecyclerView, a divider and
 * two icons under a ConstraintLayout root. bind looks up each child by ID beneath a given root and
 * builds the object only when all five are found; otherwise it throws, naming the first ID that is
 * absent. The constructor also copies each view into extra alias fields, so one view can be
 * reached under several names, and no field changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;

public final class AboutListBinding implements ViewBinding {
  /**
   * This is the same object as layout, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutList;

  @NonNull
  public final TextView aboutListTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView rightIcon;

  // The same views under the other names the screens read them by.
  @NonNull
  public final ConstraintLayout aboutLayout;
  @NonNull
  public final ConstraintLayout llDynamic;
  @NonNull
  public final ConstraintLayout dynamicContainer;
  @NonNull
  public final ConstraintLayout dynamicLayout;
  @NonNull
  public final ImageView aboutEye;
  @NonNull
  public final ImageView ivDynamicEye;
  @NonNull
  public final RecyclerView aboutContent;
  @NonNull
  public final RecyclerView rvDynamic;
  @NonNull
  public final RecyclerView dynamicRecycler;
  @NonNull
  public final RecyclerView dynamicsRecycler;
  @NonNull
  public final ImageView conditionRow;
  @NonNull
  public final ImageView editButton;
  @NonNull
  public final ImageView dynamicsMore;
  @NonNull
  public final ImageView dynamicsMoreBar;
  @NonNull
  public final TextView dynamicsTitle;

  /**
   * Several parameters share a type, so swapping two ImageView arguments would still compile.
   * Callers must keep this exact order, which bind follows.
   */
  public AboutListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView eyeIcon, @NonNull ImageView rightIcon, @NonNull View divider,
      @NonNull RecyclerView aboutList, @NonNull TextView aboutListTitle) {
    this.rootView = rootView;
    this.aboutList = aboutList;
    this.aboutListTitle = aboutListTitle;
    this.divider = divider;
    this.eyeIcon = eyeIcon;
    this.layout = layout;
    this.rightIcon = rightIcon;
    // Each alias takes the reference of its source field rather than a new view. For example,
    // aboutLayout, llDynamic, dynamicContainer and dynamicLayout all equal layout, which bind sets
    // to the root itself.
    this.aboutLayout = layout;
    this.llDynamic = layout;
    this.dynamicContainer = layout;
    this.dynamicLayout = layout;
    this.aboutEye = eyeIcon;
    this.ivDynamicEye = eyeIcon;
    this.aboutContent = aboutList;
    this.rvDynamic = aboutList;
    this.dynamicRecycler = aboutList;
    this.dynamicsRecycler = aboutList;
    this.conditionRow = rightIcon;
    this.editButton = rightIcon;
    this.dynamicsMore = rightIcon;
    this.dynamicsMoreBar = rightIcon;
    this.dynamicsTitle = aboutListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a ConstraintLayout. It is cast before any lookup, so a root of another
   * type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static AboutListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    // A break skips the return and falls through to the throw with id still holding the failing
    // ID. For example, if iv_right is absent, id is R.id.iv_right and the message names it.
    missingId: {
      id = R.id.iv_eye_about_list;
      ImageView eyeIcon = rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ry_about_list;
      RecyclerView aboutList = rootView.findViewById(id);
      if (aboutList == null) {
        break missingId;
      }

      id = R.id.tv_about_list;
      TextView aboutListTitle = rootView.findViewById(id);
      if (aboutListTitle == null) {
        break missingId;
      }

      return new AboutListBinding((ConstraintLayout) rootView, layout, eyeIcon, rightIcon, divider,
          aboutList, aboutListTitle);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
