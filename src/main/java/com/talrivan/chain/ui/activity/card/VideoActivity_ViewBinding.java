/*
 * Wires the views of VideoActivity's layout to its fields and sends clicks on four of them to
 * VideoActivity.onClick, in the form ButterKnife binding code takes. The constructor finds every
 * view by id under the given root, casts each one to its field type and keeps the four clickable
 * views so unbind can detach their listeners. unbind clears the activity's view fields and those
 * listeners, and it may run only once.
 */
package com.talrivan.chain.ui.activity.card;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talrivan.chain.R;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  public VideoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their click listeners.
   */
  public View imgReturnView;

  public View imgMenuView;

  public View surfaceView;

  public View playIconView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing under source, and
   * castView throws if the view has another type. A layout lacking any of these ids therefore
   * fails here at binding time.
   */
  public VideoActivity_ViewBinding(final VideoActivity target,
      final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_return, "field 'imgReturn' and method 'onClick'");
    target.imgReturn = Utils.castView(view, R.id.img_return, "field 'imgReturn'", ImageView.class);
    imgReturnView = view;
    // DebouncingOnClickListener filters out clicks repeated in quick succession before forwarding
    // the click to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.surface, "field 'videoSuf' and method 'onClick'");
    target.videoSuf = Utils.castView(view, R.id.surface, "field 'videoSuf'", SurfaceView.class);
    surfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'startTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb, "field 'mSeekBar'", SeekBar.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.text_over, "field 'endTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_play, "field 'playOrPauseIv' and method 'onClick'");
    target.playOrPauseIv = Utils.castView(view, R.id.icon_play, "field 'playOrPauseIv'", ImageView.class);
    playIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p0) {
        target.onClick(p0);
      }
    });
    target.controlLl = Utils.findRequiredViewAsType(source, R.id.layout_conctrol, "field 'controlLl'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layoutPlay, "field 'layout'", FrameLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Nulling the fields
   * drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.textName = null;
    target.imgMenu = null;
    target.layoutTitle = null;
    target.videoSuf = null;
    target.startTime = null;
    target.mSeekBar = null;
    target.endTime = null;
    target.playOrPauseIv = null;
    target.controlLl = null;
    target.layout = null;

    imgReturnView.setOnClickListener(null);
    imgReturnView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    surfaceView.setOnClickListener(null);
    surfaceView = null;
    playIconView.setOnClickListener(null);
    playIconView = null;
  }
}
