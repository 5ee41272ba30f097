/*
 * Binds the views of the fragment_entrust_company layout to typed fields, so callers can reach
 * them without doing their own lookups. The inflate overloads build the view tree and then
 * delegate to bind. Callers that already have an inflated root can call bind directly. bind looks
 * up each required child by id, wraps the ll_empty child in a nested EmptyBinding, and passes
 * everything to the constructor.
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
import com.talrivan.chain.view.FullLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and is set once by the constructor. Instances normally come from inflate or
 * bind, which first confirm that each referenced view exists in the layout.
 */
public final class EntrustCompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout linSelect;

  /**
   * Holds a nested binding for the ll_empty child rather than a plain View.
   */
  @NonNull
  public final EmptyBinding llEmpty;

  @NonNull
  public final FullLoadingView loadingView;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final RecyclerView rvEntrust;

  @NonNull
  public final SmartRefreshLayout smartlay;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final TextView sortTxt;

  @NonNull
  public final TextView tvResult;

  public EntrustCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout linSelect, @NonNull EmptyBinding llEmpty,
      @NonNull FullLoadingView loadingView, @NonNull ImageView moreImg,
      @NonNull RelativeLayout moreLayout, @NonNull TextView moreTxt,
      @NonNull RecyclerView rvEntrust, @NonNull SmartRefreshLayout smartlay,
      @NonNull ImageView sortImg, @NonNull RelativeLayout sortLayout, @NonNull TextView sortTxt,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.clRoot = clRoot;
    this.linSelect = linSelect;
    this.llEmpty = llEmpty;
    this.loadingView = loadingView;
    this.moreImg = moreImg;
    this.moreLayout = moreLayout;
    this.moreTxt = moreTxt;
    this.rvEntrust = rvEntrust;
    this.smartlay = smartlay;
    this.sortImg = sortImg;
    this.sortLayout = sortLayout;
    this.sortTxt = sortTxt;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static EntrustCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrustCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_entrust_company, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrustCompanyBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and reports its resource name.
    int id;
    // Each lookup stores its id first, so when a break leaves the block, id still holds the id
    // that failed. The lookups run in a fixed order, and only the first missing view is reported.
    // For example, if more_img and sort_txt are both absent, the message names only more_img.
    missingId: {
      id = R.id.cl_result;
      ConstraintLayout clResult = rootView.findViewById(id);
      if (clResult == null) {
        break missingId;
      }

      // No lookup happens here. The root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.lin_select;
      LinearLayout linSelect = rootView.findViewById(id);
      if (linSelect == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even when a later
      // view turns out to be missing.
      EmptyBinding llEmptyBinding = EmptyBinding.bind(llEmpty);

      id = R.id.loading_view;
      FullLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = rootView.findViewById(id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_txt;
      TextView moreTxt = rootView.findViewById(id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.rv_entrust;
      RecyclerView rvEntrust = rootView.findViewById(id);
      if (rvEntrust == null) {
        break missingId;
      }

      id = R.id.smartlay;
      SmartRefreshLayout smartlay = rootView.findViewById(id);
      if (smartlay == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImg = rootView.findViewById(id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_txt;
      TextView sortTxt = rootView.findViewById(id);
      if (sortTxt == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      return new EntrustCompanyBinding((ConstraintLayout) rootView, clResult, clRoot, linSelect,
          llEmptyBinding, loadingView, moreImg, moreLayout, moreTxt, rvEntrust, smartlay, sortImg,
          sortLayout, sortTxt, tvResult);
    }
    // getResourceName returns the full name, for example one ending in id/tv_result, and that name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
