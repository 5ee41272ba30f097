/*
 * Exposes the activity_productredact_content layout as thirteen child views under a RelativeLayout
 * root: three EditText inputs, a back image, a loading indicator, two RelativeLayout sections, an
 * image RecyclerView and five TextViews. Both inflate overloads produce the view tree and pass it
 * to bind. bind must find every child before a binding is built. The resulting fields and getRoot
 * then give holders direct access to the views.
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

public final class ProductRedactContentBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvDoPulish;

  @NonNull
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the thirteen views and the root exactly as passed, with no null checks; bind is the
   * path that verifies each one was found.
   */
  public ProductRedactContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContext, @NonNull EditText etTitle, @NonNull EditText etUrl,
      @NonNull ImageView ivBack, @NonNull AVLoadingIndicatorView loadingView,
      @NonNull RelativeLayout reTop, @NonNull RecyclerView recyclerViewImage,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvComplete, @NonNull TextView tvDelete,
      @NonNull TextView tvDoPulish, @NonNull TextView tvImgSize, @NonNull TextView tvTitle) {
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
    this.tvDoPulish = tvDoPulish;
    this.tvImgSize = tvImgSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRedactContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRedactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the layout root; attachment happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_productredact_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRedactContentBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks out of this block with id still set to the failed ID,
    // which bypasses the constructor call.
    missingId: {
      // Lookup order is fixed and starts with etContext; if both etTitle and tv_title were
      // missing, only etTitle would be reported because it is checked first.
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
      TextView tvDoPulish = rootView.findViewById(id);
      if (tvDoPulish == null) {
        break missingId;
      }

      id = R.id.tvImgSize;
      TextView tvImgSize = rootView.findViewById(id);
      if (tvImgSize == null) {
        break missingId;
      }

      // tv_title is the final check; the binding is created only once it passes.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, which matches the type getRoot returns.
      return new ProductRedactContentBinding((RelativeLayout) rootView, etContext, etTitle, etUrl,
          ivBack, loadingView, reTop, recyclerViewImage, rlImg, tvComplete, tvDelete, tvDoPulish,
          tvImgSize, tvTitle);
    }
    // getResourceName turns the int ID into a readable name, such as one ending in id/tv_delete,
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers see the missing view at bind
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
