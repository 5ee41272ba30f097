/*
 * Exposes the activity_product_list layout as eight child views under a LinearLayout root: a top
 * bar with a return image and a title, a RecyclerView list, an add button, and a not_search group
 * with its own image and text. The inflate overloads create the tree and defer to bind. bind looks
 * up each child once by ID and throws, naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cardAdd;

  @NonNull
  public final ConstraintLayout notSearch;

  @NonNull
  public final ImageView notSearchImg;

  @NonNull
  public final TextView notSearchTxt;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView topReturn;

  @NonNull
  public final TextView topTitle;

  /**
   * Accepts views that were already resolved; no lookup happens here, so the guarantee that none
   * of them is null comes from bind.
   */
  public ProductListBinding(@NonNull LinearLayout rootView, @NonNull Button cardAdd,
      @NonNull ConstraintLayout notSearch, @NonNull ImageView notSearchImg,
      @NonNull TextView notSearchTxt, @NonNull RecyclerView rlList,
      @NonNull ConstraintLayout topLayout, @NonNull ImageView topReturn,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.cardAdd = cardAdd;
    this.notSearch = notSearch;
    this.notSearchImg = notSearchImg;
    this.notSearchTxt = notSearchTxt;
    this.rlList = rlList;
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
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind and the
    // cast below need.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every findViewById, so any break leaves it holding the ID that failed; the
    // lookup order runs from card_add first to top_title last.
    missingId: {
      id = R.id.card_add;
      Button cardAdd = rootView.findViewById(id);
      if (cardAdd == null) {
        break missingId;
      }

      id = R.id.not_search;
      ConstraintLayout notSearch = rootView.findViewById(id);
      if (notSearch == null) {
        break missingId;
      }

      // not_search_img is searched for across the whole root, not just inside notSearch, so it is
      // found wherever it sits in the layout.
      id = R.id.not_search_img;
      ImageView notSearchImg = rootView.findViewById(id);
      if (notSearchImg == null) {
        break missingId;
      }

      id = R.id.not_search_txt;
      TextView notSearchTxt = rootView.findViewById(id);
      if (notSearchTxt == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = rootView.findViewById(id);
      if (rlList == null) {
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

      // The cast assumes a LinearLayout root; getRoot then returns that same object.
      return new ProductListBinding((LinearLayout) rootView, cardAdd, notSearch, notSearchImg,
          notSearchTxt, rlList, topLayout, topReturn, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
