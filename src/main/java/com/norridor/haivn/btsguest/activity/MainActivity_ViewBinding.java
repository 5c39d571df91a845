/*
 * Connects MainActivity to its layout: finds the banner ad and four buttons under a root view,
 * sets the banner field and routes clicks to onStartPlayGame, onShowRank, onRateApp or onGetCoins.
 * unbind reverses all of this, and calling it a second time throws.
 */
package com.norridor.haivn.btsguest.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.norridor.haivn.btsguest.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private MainActivity target;

  private View view7f08006a;

  private View view7f08006d;

  private View view7f080069;

  private View view7f080066;

  /**
   * Searches from the decor view, so it must run after the content view is set.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adBanner'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onStartPlayGame'");
    view7f08006a = view;
    // The debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartPlayGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xep_hang, "method 'onShowRank'");
    view7f08006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onRateApp'");
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_coins, "method 'onGetCoins'");
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGetCoins();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaches every listener and drops each view reference, so the released activity can no
    // longer be reached from its views.
    target.adBanner = null;

    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
  }
}
