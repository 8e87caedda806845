/*
 * Fills LiveDetailActivity's view fields from its layout and sends clicks on the video area, the
 * fullscreen button and the back arrow to onClickView, each through a debouncing listener. unbind
 * reverses this: it nulls every bound field and detaches the three click listeners. A second
 * unbind throws IllegalStateException.
 */
package com.wf.cydx.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wf.cydx.R;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  private LiveDetailActivity target;

  /**
   * Holds the rl_play view so unbind can detach its click listener.
   */
  private View view2131296985;

  /**
   * Holds the fullscreen button for the same reason.
   */
  private View view2131296517;

  /**
   * Holds the back arrow for the same reason.
   */
  private View view2131296508;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run;
    // onCreate binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing, and the typed
    // variants also fail if the view is of a different class.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onClickView'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    view2131296985 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a rapid double tap
    // calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.radioIntro = Utils.findRequiredViewAsType(source, R.id.radio_intro, "field 'radioIntro'", RadioButton.class);
    target.radioRePlay = Utils.findRequiredViewAsType(source, R.id.radio_rePlay, "field 'radioRePlay'", RadioButton.class);
    target.radioChat = Utils.findRequiredViewAsType(source, R.id.radio_chat, "field 'radioChat'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioLine1 = Utils.findRequiredView(source, R.id.radio_line_1, "field 'radioLine1'");
    target.radioLine2 = Utils.findRequiredView(source, R.id.radio_line_2, "field 'radioLine2'");
    target.radioLine3 = Utils.findRequiredView(source, R.id.radio_line_3, "field 'radioLine3'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chatContainer, "field 'chatContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'onClickView'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back arrow is bound last among the clickable views but shares the same onClickView
    // dispatch, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.videoView = null;
    target.rlPlay = null;
    target.radioIntro = null;
    target.radioRePlay = null;
    target.radioChat = null;
    target.radioGroup = null;
    target.radioLine1 = null;
    target.radioLine2 = null;
    target.radioLine3 = null;
    target.container = null;
    target.llContent = null;
    target.chatContainer = null;
    target.ivFullscreen = null;
    target.ivBack = null;
    target.rlControl = null;

    // Listeners are removed through the kept view references, because the target's fields have
    // just been nulled.
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
