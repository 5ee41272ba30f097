package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;

/**
 * View references for R.layout.activity_defind_redact_content, the editor of a user-defined card
 * module: title, content and link fields, the content counter and the image area. bind checks
 * every view, so all fields are non-null.
 */
public final class DefindRedactContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText title;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText url;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final RelativeLayout imageContainer;

  public DefindRedactContentBinding(@NonNull RelativeLayout rootView, @NonNull EditText title,
      @NonNull EditText content, @NonNull EditText url, @NonNull TextView countText,
      @NonNull TextView deleteButton, @NonNull TextView tipView, @NonNull TextView viewText,
      @NonNull RelativeLayout imageContainer) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.url = url;
    this.countText = countText;
    this.deleteButton = deleteButton;
    this.tipView = tipView;
    this.viewText = viewText;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefindRedactContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static DefindRedactContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_defind_redact_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefindRedactContentBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and reports its resource name.
    int id;
    missingId: {
      id = R.id.etTitle;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The id is etContext, the same content field the activity looks up itself.
      id = R.id.etContext;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.etUrl;
      EditText url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // Shows the title in read-only mode, when the title field is hidden.
      id = R.id.tv_title;
      TextView viewText = rootView.findViewById(id);
      if (viewText == null) {
        break missingId;
      }

      // Its parent must be the RelativeLayout root: the activity casts its layout params to RelativeLayout.LayoutParams.
      id = R.id.rl_img;
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      // The root of activity_defind_redact_content must be a RelativeLayout for this cast to succeed.
      return new DefindRedactContentBinding((RelativeLayout) rootView, title, content, url,
          countText, deleteButton, tipView, viewText, imageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
