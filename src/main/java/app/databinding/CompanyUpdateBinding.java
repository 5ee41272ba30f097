/*
 * Holds typed references to the views of the activity_company_update layout so that screens can
 * reach them without doing their own lookups. A binding is built in one of two ways: inflate
 * creates the view tree and hands it to bind, or bind is called directly on a tree that already
 * exists. bind finds each view by id, in a fixed order, and passes them all to the constructor.
 * The constructor stores each view, and it also stores a second reference to fourteen of them
 * under another field name, so both names read the same view object. If any looked-up view is
 * absent, no binding is created and bind throws instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CompanyUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clField;

  @NonNull
  public final ConstraintLayout clIndustrial;

  @NonNull
  public final ConstraintLayout clMaterials;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivEyeField;

  @NonNull
  public final ImageView ivEyeIndustrial;

  @NonNull
  public final ImageView ivEyeMaterials;

  @NonNull
  public final ImageView ivEyeProduct;

  /**
   * Though named like an image view, this field is looked up and typed as a TextView. The same
   * holds for the other three "right" fields that follow.
   */
  @NonNull
  public final TextView ivFieldRight;

  @NonNull
  public final TextView ivIndustrialRight;

  @NonNull
  public final TextView ivRightMaterials;

  @NonNull
  public final TextView ivRightProduct;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llTan;

  @NonNull
  public final TagFlowLayout tagListField;

  @NonNull
  public final TagFlowLayout tagListIndustrial;

  @NonNull
  public final TagFlowLayout tagListMaterials;

  @NonNull
  public final TagFlowLayout tagListProduct;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topReturn;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvField;

  @NonNull
  public final TextView tvIndustrial;

  @NonNull
  public final TextView tvMaterials;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTan;

  // The same views under the other names the screens read them by.
  @NonNull
  public final TextView industrialText;
  @NonNull
  public final ConstraintLayout industrialLayout;
  @NonNull
  public final TextView industrialRight;
  @NonNull
  public final TextView productText;
  @NonNull
  public final ConstraintLayout productLayout;
  @NonNull
  public final TextView productRight;
  @NonNull
  public final TextView fieldText;
  @NonNull
  public final ConstraintLayout fieldLayout;
  @NonNull
  public final TextView fieldRight;
  @NonNull
  public final TextView materialsText;
  @NonNull
  public final ConstraintLayout materialsLayout;
  @NonNull
  public final TextView materialsRight;
  @NonNull
  public final TextView tanText;
  @NonNull
  public final TextView addText;

  /**
   * Takes every view already found by bind and does no lookups or null checks of its own. Code
   * that calls it directly must supply the non-null views its annotations ask for.
   */
  public CompanyUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clField, @NonNull ConstraintLayout clIndustrial,
      @NonNull ConstraintLayout clMaterials, @NonNull ConstraintLayout clProduct,
      @NonNull ImageView ivEyeField, @NonNull ImageView ivEyeIndustrial,
      @NonNull ImageView ivEyeMaterials, @NonNull ImageView ivEyeProduct,
      @NonNull TextView ivFieldRight, @NonNull TextView ivIndustrialRight,
      @NonNull TextView ivRightMaterials, @NonNull TextView ivRightProduct, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull LinearLayout llTan, @NonNull TagFlowLayout tagListField,
      @NonNull TagFlowLayout tagListIndustrial, @NonNull TagFlowLayout tagListMaterials,
      @NonNull TagFlowLayout tagListProduct, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView topReturn, @NonNull TextView topTitle, @NonNull TextView tvAdd,
      @NonNull TextView tvField, @NonNull TextView tvIndustrial, @NonNull TextView tvMaterials,
      @NonNull TextView tvProduct, @NonNull TextView tvTan) {
    this.rootView = rootView;
    this.clField = clField;
    this.clIndustrial = clIndustrial;
    this.clMaterials = clMaterials;
    this.clProduct = clProduct;
    this.ivEyeField = ivEyeField;
    this.ivEyeIndustrial = ivEyeIndustrial;
    this.ivEyeMaterials = ivEyeMaterials;
    this.ivEyeProduct = ivEyeProduct;
    this.ivFieldRight = ivFieldRight;
    this.ivIndustrialRight = ivIndustrialRight;
    this.ivRightMaterials = ivRightMaterials;
    this.ivRightProduct = ivRightProduct;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llTan = llTan;
    this.tagListField = tagListField;
    this.tagListIndustrial = tagListIndustrial;
    this.tagListMaterials = tagListMaterials;
    this.tagListProduct = tagListProduct;
    this.topLayout = topLayout;
    this.topReturn = topReturn;
    this.topTitle = topTitle;
    this.tvAdd = tvAdd;
    this.tvField = tvField;
    this.tvIndustrial = tvIndustrial;
    this.tvMaterials = tvMaterials;
    this.tvProduct = tvProduct;
    this.tvTan = tvTan;
    // These assignments copy references, not views. industrialText and tvIndustrial are one
    // object, so text or visibility set through either name shows through both. Example: setting
    // tanText's text also changes what tvTan returns.
    this.industrialText = tvIndustrial;
    this.industrialLayout = clIndustrial;
    this.industrialRight = ivIndustrialRight;
    this.productText = tvProduct;
    this.productLayout = clProduct;
    this.productRight = ivRightProduct;
    this.fieldText = tvField;
    this.fieldLayout = clField;
    this.fieldRight = ivFieldRight;
    this.materialsText = tvMaterials;
    this.materialsLayout = clMaterials;
    this.materialsRight = ivRightMaterials;
    this.tanText = tvTan;
    this.addText = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which is the top of the tree when inflate
    // created it.
    return rootView;
  }

  @NonNull
  public static CompanyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to build layout params,
    // and any attachment happens on the next lines instead. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_company_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required id fails here with the
    // exception that bind throws.
    return bind(root);
  }

  @NonNull
  public static CompanyUpdateBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block with its id.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // error code, with id still holding the id that failed. Views found earlier in the block are
    // simply dropped.
    missingId: {
      id = R.id.cl_field;
      // findViewById searches rootView and all its descendants, so these views can sit at any
      // depth below the root.
      ConstraintLayout clField = rootView.findViewById(id);
      if (clField == null) {
        break missingId;
      }

      id = R.id.cl_industrial;
      ConstraintLayout clIndustrial = rootView.findViewById(id);
      if (clIndustrial == null) {
        break missingId;
      }

      id = R.id.cl_materials;
      ConstraintLayout clMaterials = rootView.findViewById(id);
      if (clMaterials == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = rootView.findViewById(id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.iv_eye_field;
      ImageView ivEyeField = rootView.findViewById(id);
      if (ivEyeField == null) {
        break missingId;
      }

      id = R.id.iv_eye_industrial;
      ImageView ivEyeIndustrial = rootView.findViewById(id);
      if (ivEyeIndustrial == null) {
        break missingId;
      }

      id = R.id.iv_eye_materials;
      ImageView ivEyeMaterials = rootView.findViewById(id);
      if (ivEyeMaterials == null) {
        break missingId;
      }

      id = R.id.iv_eye_product;
      ImageView ivEyeProduct = rootView.findViewById(id);
      if (ivEyeProduct == null) {
        break missingId;
      }

      id = R.id.iv_field_right;
      TextView ivFieldRight = rootView.findViewById(id);
      if (ivFieldRight == null) {
        break missingId;
      }

      id = R.id.iv_industrial_right;
      TextView ivIndustrialRight = rootView.findViewById(id);
      if (ivIndustrialRight == null) {
        break missingId;
      }

      id = R.id.iv_right_materials;
      TextView ivRightMaterials = rootView.findViewById(id);
      if (ivRightMaterials == null) {
        break missingId;
      }

      id = R.id.iv_right_product;
      TextView ivRightProduct = rootView.findViewById(id);
      if (ivRightProduct == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's, but the lookup works
      // the same way.
      id = butterknife.R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.ll_tan;
      LinearLayout llTan = rootView.findViewById(id);
      if (llTan == null) {
        break missingId;
      }

      id = R.id.tag_list_field;
      TagFlowLayout tagListField = rootView.findViewById(id);
      if (tagListField == null) {
        break missingId;
      }

      id = R.id.tag_list_industrial;
      TagFlowLayout tagListIndustrial = rootView.findViewById(id);
      if (tagListIndustrial == null) {
        break missingId;
      }

      id = R.id.tag_list_materials;
      TagFlowLayout tagListMaterials = rootView.findViewById(id);
      if (tagListMaterials == null) {
        break missingId;
      }

      id = R.id.tag_list_product;
      TagFlowLayout tagListProduct = rootView.findViewById(id);
      if (tagListProduct == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = rootView.findViewById(id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_industrial;
      TextView tvIndustrial = rootView.findViewById(id);
      if (tvIndustrial == null) {
        break missingId;
      }

      id = R.id.tv_materials;
      TextView tvMaterials = rootView.findViewById(id);
      if (tvMaterials == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_tan;
      TextView tvTan = rootView.findViewById(id);
      if (tvTan == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CompanyUpdateBinding((ConstraintLayout) rootView, clField, clIndustrial,
          clMaterials, clProduct, ivEyeField, ivEyeIndustrial, ivEyeMaterials, ivEyeProduct,
          ivFieldRight, ivIndustrialRight, ivRightMaterials, ivRightProduct, line2, line3, line4,
          line5, llTan, tagListField, tagListIndustrial, tagListMaterials, tagListProduct,
          topLayout, topReturn, topTitle, tvAdd, tvField, tvIndustrial, tvMaterials, tvProduct,
          tvTan);
    }
    // Turns the failing id into its resource name for the message. Example: if tag_list_product is
    // absent, every lookup before it succeeds, id holds R.id.tag_list_product, and the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
