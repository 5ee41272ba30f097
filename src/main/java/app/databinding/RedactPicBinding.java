/*
 * Gives typed access to the 13 views that the activity_redact_pic layout must contain, plus its
 * RelativeLayout root. Each inflate method builds that layout and hands its root to bind. bind
 * looks up the IDs one after another and builds the instance only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing ID. This layout requires the same
 * title, text, URL, image list and action views as the content editor's binding, but none of its
 * cl_Context, tv_size or divider views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class RedactPicBinding implements ViewBinding {
  /**
   * The instance only exists when bind's cast of the incoming root to RelativeLayout succeeds.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivBack;

  /**
   * Its class comes from an external loading-animation library. A view of another type under
   * loading_view makes bind throw ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  /**
   * Filled from the ID tv_do_pulish, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView tvDoPublish;

  @NonNull
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the 13 views plus the root as given, with no null checks. That guarantee comes from
   * bind's lookups.
   */
  public RedactPicBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContext,
                           @NonNull EditText etTitle, @NonNull EditText etUrl,
                           @NonNull ImageView ivBack, @NonNull AVLoadingIndicatorView loadingView,
                           @NonNull RelativeLayout reTop,
                           @NonNull RecyclerView recyclerViewImage, @NonNull RelativeLayout rlImg,
                           @NonNull TextView tvComplete, @NonNull TextView tvDelete,
                           @NonNull TextView tvDoPublish, @NonNull TextView tvImgSize,
                           @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContext = etContext;
    this.etTitle = etTitle;
    this.etUrl = etUrl;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.reTop = reTop;
    this.recyclerViewImage = recyclerViewImage;
    this.rlImg = rlImg;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.tvDoPublish = tvDoPublish;
    this.tvImgSize = tvImgSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedactPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root element's layout_ attributes have no
    // container to turn into layout parameters. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedactPicBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without adding it.
    // The addView below adds it only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_redact_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static RedactPicBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks from this block, keeping the failing ID in id for the message. Later
    // IDs are never searched. For example, a missing iv_back stops the lookup before loading_view.
    missingId: {
      id = R.id.etContext;
      EditText etContext = rootView.findViewById(id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reTop;
      RelativeLayout reTop = rootView.findViewById(id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_do_pulish;
      TextView tvDoPublish = rootView.findViewById(id);
      if (tvDoPublish == null) {
        break missingId;
      }

      id = R.id.tvImgSize;
      TextView tvImgSize = rootView.findViewById(id);
      if (tvImgSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens after all 13 lookups. A root of another type fails here with
      // ClassCastException.
      return new RedactPicBinding((RelativeLayout) rootView, etContext, etTitle, etUrl, ivBack,
              loadingView, reTop, recyclerViewImage, rlImg, tvComplete, tvDelete, tvDoPublish,
              tvImgSize, tvTitle);
    }
    // Turns the failed numeric ID into package:id/name form, for example "...:id/tvImgSize". It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
