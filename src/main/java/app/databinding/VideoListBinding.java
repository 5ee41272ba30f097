/*
 * Binds the activity_video_list layout to typed fields for its twelve required child views,
 * including a RecyclerView, an AVLoadingIndicatorView and several text and image views. Both
 * inflate overloads funnel into bind, which finds each child by id in a fixed order. bind stops at
 * the first child not found and throws a NullPointerException naming it. Otherwise it passes all
 * twelve children to the constructor, along with the root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The twelve child fields and rootView are final and assigned once. Nothing here looks them up
 * again, so they keep pointing at the views found when bind ran.
 */
public final class VideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llTan;

  /**
   * Found under the id loading_view but typed as AVLoadingIndicatorView. The layout must declare
   * that view class for this id, or the assignment in bind fails with ClassCastException.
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
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTan;

  @NonNull
  public final TextView tvTitle;

  public VideoListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llTan,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerViewImage, @NonNull RelativeLayout rlImg,
      @NonNull TextView tvComplete, @NonNull TextView tvImgSize, @NonNull TextView tvNum,
      @NonNull TextView tvTan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llNum = llNum;
    this.llTan = llTan;
    this.loadingView = loadingView;
    this.reTop = reTop;
    this.recyclerViewImage = recyclerViewImage;
    this.rlImg = rlImg;
    this.tvComplete = tvComplete;
    this.tvImgSize = tvImgSize;
    this.tvNum = tvNum;
    this.tvTan = tvTan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the combination that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to resolve layout params. Attaching is left to the check below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and reports its resource name.
    int id;
    // id is set before each findViewById, so after a break it names the lookup that failed. For
    // example, if tv_complete and tv_title are both missing, only tv_complete is reported because
    // it is checked first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_tan;
      LinearLayout llTan = rootView.findViewById(id);
      if (llTan == null) {
        break missingId;
      }

      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Ids here mix camelCase (reTop, recyclerViewImage, tvImgSize) with snake_case. Each must
      // match the layout's id exactly as written.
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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tan;
      TextView tvTan = rootView.findViewById(id);
      if (tvTan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast to ConstraintLayout runs only after all twelve lookups succeed. A wrong
      // root type therefore shows up as a ClassCastException rather than as the missing-view
      // message.
      return new VideoListBinding((ConstraintLayout) rootView, ivBack, llNum, llTan, loadingView,
          reTop, recyclerViewImage, rlImg, tvComplete, tvImgSize, tvNum, tvTan, tvTitle);
    }
    // The resource name returned here is the full form of package, type and entry, for example one
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
