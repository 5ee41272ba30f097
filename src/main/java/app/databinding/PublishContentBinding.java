/*
 * Binds the publish-content screen layout to typed references to its views, so callers reach each
 * child without doing their own lookups. inflate builds the view tree from
 * R.layout.activity_publish_content and hands the root to bind. bind finds thirty-five required
 * children by id in a fixed order and passes them, with the root, to the constructor. bind stops
 * at the first child it cannot find and throws, so a binding returned from bind has every field
 * filled. The fields are final and there is no other state, so a binding stays tied to the one
 * view tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views as public final fields and exposes the root through the ViewBinding contract.
 * Instances come from inflate or bind, or from the public constructor, which checks nothing
 * itself.
 */
public final class PublishContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to RelativeLayout and stores it
   * here, so the layout's top-level element has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckPublic;

  @NonNull
  public final ConstraintLayout clPublishOrient;

  @NonNull
  public final ConstraintLayout clPublishSmart;

  @NonNull
  public final EditText etContext;

  @NonNull
  public final EditText etCustomTag;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TagFlowLayout flContentLabel;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, and bind looks up R.id.ivFont with that type. Changing this to another
   * widget class means changing the field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final TextView ivFont;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLabelDel;

  @NonNull
  public final ImageView ivOrientSelect;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSmartSelect;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RecyclerView recyclerCustomTag;

  @NonNull
  public final RecyclerView recyclerDefTag;

  @NonNull
  public final RecyclerView recyclerViewImage;

  @NonNull
  public final RelativeLayout relCustomLabel;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvComplete;

  /**
   * Filled from R.id.tv_do_pulish, so the field name and the resource id name differ. Renaming
   * either one must keep this pairing in bind.
   */
  @NonNull
  public final TextView tvDoPublish;

  @NonNull
  public final TextView tvImgSize;

  @NonNull
  public final TextView tvLabelComplete;

  @NonNull
  public final TextView tvOrientContent;

  @NonNull
  public final TextView tvOrientTitle;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSmartContent;

  @NonNull
  public final TextView tvSmartTitle;

  @NonNull
  public final TextView tvTagSure;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  public PublishContentBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckPublic,
      @NonNull ConstraintLayout clPublishOrient, @NonNull ConstraintLayout clPublishSmart,
      @NonNull EditText etContext, @NonNull EditText etCustomTag, @NonNull EditText etTitle,
      @NonNull TagFlowLayout flContentLabel, @NonNull ImageView ivBack, @NonNull TextView ivFont,
      @NonNull ImageView ivImage, @NonNull ImageView ivLabelDel, @NonNull ImageView ivOrientSelect,
      @NonNull ImageView ivRight, @NonNull ImageView ivSmartSelect, @NonNull LinearLayout linBottom,
      @NonNull LinearLayout llPublish, @NonNull LinearLayout llSelect,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerCustomTag, @NonNull RecyclerView recyclerDefTag,
      @NonNull RecyclerView recyclerViewImage, @NonNull RelativeLayout relCustomLabel,
      @NonNull NestedScrollView scroll, @NonNull TextView tvComplete,
      @NonNull TextView tvDoPublish, @NonNull TextView tvImgSize, @NonNull TextView tvLabelComplete,
      @NonNull TextView tvOrientContent, @NonNull TextView tvOrientTitle,
      @NonNull TextView tvSelectNum, @NonNull TextView tvSmartContent,
      @NonNull TextView tvSmartTitle, @NonNull TextView tvTagSure, @NonNull View view) {
    this.rootView = rootView;
    this.ckPublic = ckPublic;
    this.clPublishOrient = clPublishOrient;
    this.clPublishSmart = clPublishSmart;
    this.etContext = etContext;
    this.etCustomTag = etCustomTag;
    this.etTitle = etTitle;
    this.flContentLabel = flContentLabel;
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.ivImage = ivImage;
    this.ivLabelDel = ivLabelDel;
    this.ivOrientSelect = ivOrientSelect;
    this.ivRight = ivRight;
    this.ivSmartSelect = ivSmartSelect;
    this.linBottom = linBottom;
    this.llPublish = llPublish;
    this.llSelect = llSelect;
    this.loadingView = loadingView;
    this.reTop = reTop;
    this.recyclerCustomTag = recyclerCustomTag;
    this.recyclerDefTag = recyclerDefTag;
    this.recyclerViewImage = recyclerViewImage;
    this.relCustomLabel = relCustomLabel;
    this.scroll = scroll;
    this.tvComplete = tvComplete;
    this.tvDoPublish = tvDoPublish;
    this.tvImgSize = tvImgSize;
    this.tvLabelComplete = tvLabelComplete;
    this.tvOrientContent = tvOrientContent;
    this.tvOrientTitle = tvOrientTitle;
    this.tvSelectNum = tvSelectNum;
    this.tvSmartContent = tvSmartContent;
    this.tvSmartTitle = tvSmartTitle;
    this.tvTagSure = tvTagSure;
    this.view = view;
  }

  /**
   * Returns the same RelativeLayout that bind received. It is the object to pass to setContentView
   * or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout params on the root element then have no
   * parent to resolve against, and the caller places the root (for example through getRoot())
   * itself.
   */
  @NonNull
  public static PublishContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the root is added to parent
   * directly. With false, parent may be null and is only used while inflating.
   */
  @NonNull
  public static PublishContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means it never attaches the root itself. When a parent is
    // given, the inflater still uses it to build the root's layout params. Attachment then happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_publish_content, parent, false);
    // Adds the fully inflated root to the end of parent's children before bind runs. A failure in
    // bind therefore happens after the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so inflated layouts go through the same missing-view checks as
    // a view handed straight to bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all required ids, not only on a freshly inflated one.
   * findViewById searches rootView and its descendants.
   */
  @NonNull
  public static PublishContentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every null check breaks out of this labeled block and skips the return. Control reaches the
    // throw below only when a lookup has failed.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // missing. The throw reads that value.
      id = R.id.ck_public;
      CheckBox ckPublic = rootView.findViewById(id);
      if (ckPublic == null) {
        break missingId;
      }

      id = R.id.cl_publish_orient;
      ConstraintLayout clPublishOrient = rootView.findViewById(id);
      if (clPublishOrient == null) {
        break missingId;
      }

      id = R.id.cl_publish_smart;
      ConstraintLayout clPublishSmart = rootView.findViewById(id);
      if (clPublishSmart == null) {
        break missingId;
      }

      id = R.id.etContext;
      EditText etContext = rootView.findViewById(id);
      if (etContext == null) {
        break missingId;
      }

      id = R.id.etCustomTag;
      EditText etCustomTag = rootView.findViewById(id);
      if (etCustomTag == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_content_label;
      TagFlowLayout flContentLabel = rootView.findViewById(id);
      if (flContentLabel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // findViewById infers TextView from the assignment. If the view with this id is of another
      // class, a ClassCastException is thrown here instead of the missing-view error.
      id = R.id.ivFont;
      TextView ivFont = rootView.findViewById(id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_label_del;
      ImageView ivLabelDel = rootView.findViewById(id);
      if (ivLabelDel == null) {
        break missingId;
      }

      id = R.id.iv_orient_select;
      ImageView ivOrientSelect = rootView.findViewById(id);
      if (ivOrientSelect == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_smart_select;
      ImageView ivSmartSelect = rootView.findViewById(id);
      if (ivSmartSelect == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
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

      id = R.id.recycler_custom_tag;
      RecyclerView recyclerCustomTag = rootView.findViewById(id);
      if (recyclerCustomTag == null) {
        break missingId;
      }

      id = R.id.recycler_def_tag;
      RecyclerView recyclerDefTag = rootView.findViewById(id);
      if (recyclerDefTag == null) {
        break missingId;
      }

      id = R.id.recyclerViewImage;
      RecyclerView recyclerViewImage = rootView.findViewById(id);
      if (recyclerViewImage == null) {
        break missingId;
      }

      id = R.id.rel_custom_label;
      RelativeLayout relCustomLabel = rootView.findViewById(id);
      if (relCustomLabel == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The id is R.id.tv_do_pulish, paired with the tvDoPublish field.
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

      id = R.id.tv_label_complete;
      TextView tvLabelComplete = rootView.findViewById(id);
      if (tvLabelComplete == null) {
        break missingId;
      }

      id = R.id.tv_orient_content;
      TextView tvOrientContent = rootView.findViewById(id);
      if (tvOrientContent == null) {
        break missingId;
      }

      id = R.id.tv_orient_title;
      TextView tvOrientTitle = rootView.findViewById(id);
      if (tvOrientTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_smart_content;
      TextView tvSmartContent = rootView.findViewById(id);
      if (tvSmartContent == null) {
        break missingId;
      }

      id = R.id.tv_smart_title;
      TextView tvSmartTitle = rootView.findViewById(id);
      if (tvSmartTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_sure;
      TextView tvTagSure = rootView.findViewById(id);
      if (tvTagSure == null) {
        break missingId;
      }

      // Last check. Only when this lookup also succeeds does the block reach the constructor call.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, otherwise a ClassCastException is thrown
      // after all child lookups have already passed.
      return new PublishContentBinding((RelativeLayout) rootView, ckPublic, clPublishOrient,
          clPublishSmart, etContext, etCustomTag, etTitle, flContentLabel, ivBack, ivFont, ivImage,
          ivLabelDel, ivOrientSelect, ivRight, ivSmartSelect, linBottom, llPublish, llSelect,
          loadingView, reTop, recyclerCustomTag, recyclerDefTag, recyclerViewImage, relCustomLabel,
          scroll, tvComplete, tvDoPublish, tvImgSize, tvLabelComplete, tvOrientContent,
          tvOrientTitle, tvSelectNum, tvSmartContent, tvSmartTitle, tvTagSure, view);
    }
    // Only reached after a break. getResourceName turns the stored id into its full name, in
    // package:type/entry form. For example, if ckPublic and both ConstraintLayouts are found but
    // etContext is not, id still holds R.id.etContext and the name ends in id/etContext.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended. Only the first missing
    // view in lookup order is named, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
