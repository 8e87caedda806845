package com.wf.cydx.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wf.cydx.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects the profile screen's views to the fragment. Each clickable view is found by id, kept in
 * a private reference here and given a debouncing listener that forwards to the one onViewClicked
 * method, which receives the clicked view. Most clickable views are also stored in a fragment
 * field, but ll_ziliao, ll_bbs, ll_order, ll_exam and ll_wallet get only the listener.
 * myClassDivider, tvVersion, tvUsername and tvRole are stored without a listener. unbind nulls the
 * fields, then removes every listener through the private references, and it may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These references keep each clicked view reachable after the fragment fields are cleared, so
   * unbind can still remove its listener. For the five views without a fragment field they are the
   * only handle.
   */
  private View viewLlScore;
  private View viewLlFavor;
  private View viewLlAttention;
  private View viewLayoutHelp;
  private View viewLayoutSetting;
  private View viewLayoutSuggestion;
  private View viewLayoutShare;
  private View viewLayoutAbout;
  private View viewLayoutVersion;
  private View viewIvHeader;
  private View viewTvName;
  private View viewLayoutMyClass;
  private View viewLayoutChangePassword;
  private View viewIvMsg;
  private View viewLayoutBuxi;
  private View viewLayoutCommunication;
  private View viewLlDdjl;
  private View viewLlZiliao;
  private View viewLlBbs;
  private View viewLlOrder;
  private View viewLlExam;
  private View viewLlWallet;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable lookup. Each block copies it into its own
    // private field before it is reassigned.
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain every id used in this constructor.
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is stored in the
    // fragment field.
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    viewLlScore = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 22 listeners call this same method with the clicked view, so the fragment must tell
        // the cases apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favor, "field 'llFavor' and method 'onViewClicked'");
    target.llFavor = Utils.castView(view, R.id.ll_favor, "field 'llFavor'", LinearLayout.class);
    viewLlFavor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    viewLlAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "field 'layoutHelp' and method 'onViewClicked'");
    target.layoutHelp = Utils.castView(view, R.id.layout_help, "field 'layoutHelp'", LinearLayout.class);
    viewLayoutHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is only stored and is not clickable, so it has no private reference and no
    // listener.
    target.myClassDivider = Utils.findRequiredView(source, R.id.my_class_divider, "field 'myClassDivider'");
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    viewLayoutSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suggestion, "field 'layoutSuggestion' and method 'onViewClicked'");
    target.layoutSuggestion = Utils.castView(view, R.id.layout_suggestion, "field 'layoutSuggestion'", LinearLayout.class);
    viewLayoutSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share, about and version rows below follow the same four steps: find by id, cast,
    // remember the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    viewLayoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = Utils.castView(view, R.id.layout_about, "field 'layoutAbout'", LinearLayout.class);
    viewLayoutAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_version, "field 'layoutVersion' and method 'onViewClicked'");
    target.layoutVersion = Utils.castView(view, R.id.layout_version, "field 'layoutVersion'", LinearLayout.class);
    viewLayoutVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text is display-only and is bound and type-checked in one call.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The header image is checked against CircleImageView, the one non-platform view type in this
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text is both a stored TextView and a click target, unlike the username and role
    // texts, which only display.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUsername is display-only, and it is still cleared in unbind.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_class, "field 'layoutMyClass' and method 'onViewClicked'");
    target.layoutMyClass = Utils.castView(view, R.id.layout_my_class, "field 'layoutMyClass'", LinearLayout.class);
    viewLayoutMyClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    // If an id is missing, the constructor stops at that lookup with an exception, so views listed
    // after it stay unbound.
    view = Utils.findRequiredView(source, R.id.layout_change_password, "field 'layoutChangePassword' and method 'onViewClicked'");
    target.layoutChangePassword = Utils.castView(view, R.id.layout_change_password, "field 'layoutChangePassword'", LinearLayout.class);
    viewLayoutChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    viewIvMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment must declare these fields with exactly these lower-case spellings: layoutbuxi,
    // layoutcommunication and llddjl.
    view = Utils.findRequiredView(source, R.id.layout_buxi, "field 'layoutbuxi' and method 'onViewClicked'");
    target.layoutbuxi = Utils.castView(view, R.id.layout_buxi, "field 'layoutbuxi'", LinearLayout.class);
    viewLayoutBuxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_communication, "field 'layoutcommunication' and method 'onViewClicked'");
    target.layoutcommunication = Utils.castView(view, R.id.layout_communication, "field 'layoutcommunication'", LinearLayout.class);
    viewLayoutCommunication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ddjl, "field 'llddjl' and method 'onViewClicked'");
    target.llddjl = Utils.castView(view, R.id.ll_ddjl, "field 'llddjl'", LinearLayout.class);
    viewLlDdjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the description names only the method. These five views are never assigned to
    // the fragment and are reachable only through the private references.
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'onViewClicked'");
    viewLlZiliao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bbs, "method 'onViewClicked'");
    viewLlBbs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewLlOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam, "method 'onViewClicked'");
    viewLlExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and cleared first, so a repeated call hits the null check and
    // throws instead of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled here, display-only ones included, so
    // the fragment loses its view references at once.
    target.llScore = null;
    target.llFavor = null;
    target.llAttention = null;
    target.layoutHelp = null;
    target.myClassDivider = null;
    target.layoutSetting = null;
    target.layoutSuggestion = null;
    target.layoutShare = null;
    target.layoutAbout = null;
    target.layoutVersion = null;
    target.tvVersion = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvUsername = null;
    target.layoutMyClass = null;
    target.tvRole = null;
    target.layoutChangePassword = null;
    target.ivMsg = null;
    target.layoutbuxi = null;
    target.layoutcommunication = null;
    target.llddjl = null;

    // Listeners are removed through the private references, and each reference is dropped right
    // after, so this binding no longer holds any view.
    viewLlScore.setOnClickListener(null);
    viewLlScore = null;
    viewLlFavor.setOnClickListener(null);
    viewLlFavor = null;
    viewLlAttention.setOnClickListener(null);
    viewLlAttention = null;
    viewLayoutHelp.setOnClickListener(null);
    viewLayoutHelp = null;
    viewLayoutSetting.setOnClickListener(null);
    viewLayoutSetting = null;
    viewLayoutSuggestion.setOnClickListener(null);
    viewLayoutSuggestion = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
    viewLayoutVersion.setOnClickListener(null);
    viewLayoutVersion = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewLayoutMyClass.setOnClickListener(null);
    viewLayoutMyClass = null;
    viewLayoutChangePassword.setOnClickListener(null);
    viewLayoutChangePassword = null;
    viewIvMsg.setOnClickListener(null);
    viewIvMsg = null;
    viewLayoutBuxi.setOnClickListener(null);
    viewLayoutBuxi = null;
    viewLayoutCommunication.setOnClickListener(null);
    viewLayoutCommunication = null;
    viewLlDdjl.setOnClickListener(null);
    viewLlDdjl = null;
    // These five views had no fragment field to null above, so this is the only place their
    // listeners are removed.
    viewLlZiliao.setOnClickListener(null);
    viewLlZiliao = null;
    viewLlBbs.setOnClickListener(null);
    viewLlBbs = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
    viewLlExam.setOnClickListener(null);
    viewLlExam = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
  }
}
