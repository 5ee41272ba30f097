/*
 * Both inflate paths end in bind, which looks up the eight child views in a fixed order and passes
 * them to the constructor; the first one not found stops the lookup and throws a
 * NullPointerException naming that id. The inflater is never asked to attach the root, so
 * attaching is done by hand and only when attachToParent is true, and bind always runs on the same
 * root view.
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
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;

/**
 * View references for R.layout.activity_dynamic_detail, the detail page of one dynamic: title,
 * source lines, date, content and its link. bind checks every view, so all fields are non-null.
 */
public final class DynamicDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView originalSource;

  @NonNull
  public final TextView publishDate;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout urlLayout;

  @NonNull
  public final TextView urlText;

  /**
   * Stores the references without checking them, so any caller other than bind must pass views
   * that are not null itself.
   */
  public DynamicDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView title, @NonNull TextView source, @NonNull TextView originalSource,
      @NonNull TextView publishDate, @NonNull TextView content, @NonNull LinearLayout urlLayout,
      @NonNull TextView urlText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.source = source;
    this.originalSource = originalSource;
    this.publishDate = publishDate;
    this.content = content;
    this.urlLayout = urlLayout;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static DynamicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false still lets the inflater build the root's layout params from
    // that parent while leaving the adding to the next lines.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and reports its resource name.
    int id;
    // A break jumps past the return to the throw below with id still holding the failed lookup: if
    // tv_source is missing, id is R.id.tv_source when the block exits, and its resource name goes
    // into the message.
    missingId: {
      // The order only decides which id gets reported when several are missing, because the first
      // one missing in this order ends the lookup.
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_original_source;
      TextView originalSource = rootView.findViewById(id);
      if (originalSource == null) {
        break missingId;
      }

      // The field names do not follow the ids, so this field is publishDate while its view is
      // tv_publishDt.
      id = R.id.tv_publishDt;
      TextView publishDate = rootView.findViewById(id);
      if (publishDate == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The link row; hidden until the dynamic has a link.
      id = R.id.ll_url;
      LinearLayout urlLayout = rootView.findViewById(id);
      if (urlLayout == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView urlText = rootView.findViewById(id);
      if (urlText == null) {
        break missingId;
      }

      // The root of activity_dynamic_detail must be a LinearLayout for this cast to succeed.
      return new DynamicDetailBinding((LinearLayout) rootView, backButton, title, source,
          originalSource, publishDate, content, urlLayout, urlText);
    }
    // getResourceName returns the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
