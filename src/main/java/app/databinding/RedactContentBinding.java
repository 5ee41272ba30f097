/*
 * Gives typed access to the 16 views that the activity_redact_content layout must contain, plus
 * its RelativeLayout root. The inflate methods build that layout and pass its root to bind. bind
 * can also wrap an existing tree. bind finds each ID in a fixed order and hands the views to the
 * constructor. The first ID it cannot find stops the process with a NullPointerException naming
 * that ID, so a returned instance holds no null field.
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

public final class RedactContentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the incoming root to that class. A layout with
   * another root type cannot produce an instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound to the ID cl_Context, whose capital C differs from the lowercase style of most other IDs
   * here.
   */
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

  /**
   * A loading indicator from an external animation library. The view under loading_view must be of
   * that class, or the assignment in bind throws ClassCastException.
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
   * Bound to the ID tv_do_pulish, spelled differently from the field. Search for that ID, not the
   * field name, when editing the layout.
   */
  @NonNull
  public final TextView tvDoPublish;

  @NonNull
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the ID view, not view_line, and typed as plain View, so any widget under that ID
   * is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Stores all 16 references without checks. bind is what ensures that none is null before calling
   * it.
   */
  public RedactContentBinding(@NonNull RelativeLayout rootView,
                               @NonNull ConstraintLayout clContext, @NonNull EditText etContext,
                               @NonNull EditText etTitle, @NonNull EditText etUrl,
                               @NonNull ImageView ivBack,
                               @NonNull AVLoadingIndicatorView loadingView,
                               @NonNull RelativeLayout reTop,
                               @NonNull RecyclerView recyclerViewImage,
                               @NonNull RelativeLayout rlImg, @NonNull TextView tvComplete,
                               @NonNull TextView tvDelete, @NonNull TextView tvDoPublish,
                               @NonNull TextView tvImgSize, @NonNull TextView tvSize,
                               @NonNull TextView tvTitle, @NonNull View viewLine) {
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
    this.tvDoPublish = tvDoPublish;
    this.tvImgSize = tvImgSize;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedactContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedactContentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent supplying layout parameters but with attaching turned off. The
    // conditional addView then attaches only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_redact_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedactContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks from this block to the throw, and id keeps the failing ID. For
    // example, if etUrl is missing after cl_Context, etContext and etTitle are found, the message
    // names etUrl and the lookups stop there.
    missingId: {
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
      TextView tvDoPublish = rootView.findViewById(id);
      if (tvDoPublish == null) {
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

      // The lookup uses R.id.view. A layout that names its divider view_line would fail at this
      // step.
      id = R.id.view;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All 16 views exist before this cast. A non-RelativeLayout root fails here with
      // ClassCastException, not with the missing-view error.
      return new RedactContentBinding((RelativeLayout) rootView, clContext, etContext, etTitle,
              etUrl, ivBack, loadingView, reTop, recyclerViewImage, rlImg, tvComplete, tvDelete,
              tvDoPublish, tvImgSize, tvSize, tvTitle, viewLine);
    }
    // getResourceName renders the numeric ID as package:id/name for the message. It throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
