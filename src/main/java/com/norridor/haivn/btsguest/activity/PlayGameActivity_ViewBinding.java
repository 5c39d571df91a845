/*
 * Connects PlayGameActivity to its layout: it finds each view by id, stores it in the activity's
 * bound fields, and attaches click listeners that call the matching handler. ButterKnife.bind in
 * the activity's onCreate builds it. It keeps its own references to the clickable views so that
 * unbind can detach their listeners. unbind clears all of it, and a second call fails. Each lookup
 * is required, so a layout that lacks any of these ids fails during binding, before the activity
 * can use the view.
 */
package com.norridor.haivn.btsguest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.norridor.haivn.btsguest.R;

public class PlayGameActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private PlayGameActivity target;

  private View caseAView;

  private View caseBView;

  private View caseCView;

  private View caseDView;

  private View coinView;

  private View backView;

  private View videoView;

  private View nextView;

  @UiThread
  public PlayGameActivity_ViewBinding(PlayGameActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayGameActivity_ViewBinding(final PlayGameActivity target, View source) {
    this.target = target;

    // The quoted text names the field or method for the error raised when the id is missing or the
    // view has another type.
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view object is stored
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_case_a, "field 'tvCaseA' and method 'onClickCaseA'");
    target.tvCaseA = Utils.castView(view, R.id.tv_case_a, "field 'tvCaseA'", TextView.class);
    caseAView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, while the activity's own
    // one-second guard on answers works separately.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCaseA();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_case_b, "field 'tvCaseB' and method 'onClickCaseB'");
    target.tvCaseB = Utils.castView(view, R.id.tv_case_b, "field 'tvCaseB'", TextView.class);
    caseBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCaseB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_case_c, "field 'tvCaseC' and method 'onClickCaseC'");
    target.tvCaseC = Utils.castView(view, R.id.tv_case_c, "field 'tvCaseC'", TextView.class);
    caseCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCaseC();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_case_d, "field 'tvCaseD' and method 'onClickCaseD'");
    target.tvCaseD = Utils.castView(view, R.id.tv_case_d, "field 'tvCaseD'", TextView.class);
    caseDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCaseD();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coin, "field 'tvStar' and method 'getCoin'");
    target.tvStar = Utils.castView(view, R.id.tv_coin, "field 'tvStar'", TextView.class);
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCoin();
      }
    });
    // These views get no click handler, so no view reference is kept for them.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adBanner'", AdView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // Views with only a click handler are not stored in the activity, just kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'onClickVideo'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGameActivity target = this.target;
    // Unbinding twice throws instead of failing silently on the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQuestion = null;
    target.tvCaseA = null;
    target.tvCaseB = null;
    target.tvCaseC = null;
    target.tvCaseD = null;
    target.tvStar = null;
    target.tvLevel = null;
    target.adBanner = null;
    target.loading = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    caseAView.setOnClickListener(null);
    caseAView = null;
    caseBView.setOnClickListener(null);
    caseBView = null;
    caseCView.setOnClickListener(null);
    caseCView = null;
    caseDView.setOnClickListener(null);
    caseDView = null;
    coinView.setOnClickListener(null);
    coinView = null;
    backView.setOnClickListener(null);
    backView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
