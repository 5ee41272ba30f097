/*
 * Exposes the activity_imglist layout as eight child views under a ConstraintLayout root, among
 * them a back image, a loading indicator, an image RecyclerView and three TextViews. Callers get
 * an instance in one of two ways: through inflate, which ends in bind, or by calling bind directly
 * on a root that already exists. bind resolves every child or throws, so a binding it returns has
 * no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ImgListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no lookups or checks; it only stores views that were already resolved, normally by
   * bind.
   */
  public ImgListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerViewImage, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvComplete, @NonNull TextView tvImgSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.reTop = reTop;
    this.recyclerViewImage = recyclerViewImage;
    this.rlImg = rlImg;
    this.tvComplete = tvComplete;
    this.tvImgSize = tvImgSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the ConstraintLayout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_imglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgListBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before calling findViewById, so on a break id names the child whose
    // lookup returned null; with iv_back present but loading_view absent, the message reports
    // loading_view.
    missingId: {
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

      // The root is cast to ConstraintLayout to match the return type of getRoot; a root of
      // another type throws ClassCastException.
      return new ImgListBinding((ConstraintLayout) rootView, ivBack, loadingView, reTop,
          recyclerViewImage, rlImg, tvComplete, tvImgSize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as a NullPointerException carrying its resource name, rather than
    // left as a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
