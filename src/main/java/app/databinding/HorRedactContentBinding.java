/*
 * Exposes the activity_hor_redact_content layout as fifteen child views under a RelativeLayout
 * root: a ConstraintLayout container, three EditText inputs, a back image, two RelativeLayout
 * sections, a loading indicator, an image RecyclerView and six TextViews. Both inflate overloads
 * build the tree and delegate to bind. bind must find every child before the binding is
 * constructed. Holders then reach the views through the public final fields and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class HorRedactContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContext;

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
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given and does not check them; bind is the path that ensures each one was
   * actually found, so a caller constructing directly carries that duty.
   */
  public HorRedactContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContext, @NonNull EditText etContext, @NonNull EditText etTitle,
      @NonNull EditText etUrl, @NonNull ImageView ivBack,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerViewImage, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvComplete, @NonNull TextView tvDelete, @NonNull TextView tvDoPulish,
      @NonNull TextView tvImgSize, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContext = clContext;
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
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorRedactContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorRedactContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; a
    // non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_hor_redact_content, parent, false);
    // Attaching is done by hand after inflation, so the value passed to bind is the layout root in
    // either case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorRedactContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // set to the ID just tried, which skips the return.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing, only the first one,
      // counting from cl_Context, is reported.
      id = R.id.cl_Context;
      ConstraintLayout clContext = rootView.findViewById(id);
      if (clContext == null) {
        break missingId;
      }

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

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast expects the layout root to be a
      // RelativeLayout.
      return new HorRedactContentBinding((RelativeLayout) rootView, clContext, etContext, etTitle,
          etUrl, ivBack, loadingView, reTop, recyclerViewImage, rlImg, tvComplete, tvDelete,
          tvDoPulish, tvImgSize, tvSize, tvTitle);
    }
    // getResourceName gives the full resource name of the ID that failed; for example, a missing
    // tv_size yields a message ending in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
