/*
 * Connects GetCoinsActivity to its layout. It looks up the banner and seven buttons under a root
 * view, assigns the banner field and wires each button's clicks to the matching handler method.
 * Each button view is kept in a field so that unbind can detach its listener and drop the
 * reference, leaving the activity with no link to its views.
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

public class GetCoinsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null then marks the bindings as released.
   */
  private GetCoinsActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View view7f080060;

  private View view7f080067;

  private View view7f080061;

  private View view7f08006c;

  private View view7f080062;

  private View view7f080063;

  private View view7f080064;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public GetCoinsActivity_ViewBinding(GetCoinsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCoinsActivity_ViewBinding(final GetCoinsActivity target, View source) {
    this.target = target;

    View view;
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adBanner'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view7f080060 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap doesn't run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_coins_today, "method 'onGetCoinToday'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGetCoinToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'onVideo'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_1, "method 'onBuy1'");
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuy1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_2, "method 'onBuy2'");
    view7f080062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuy2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_3, "method 'onBuy3'");
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuy3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_4, "method 'onBuy4'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuy4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCoinsActivity target = this.target;
    // A second call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the banner and detaches every listener, so the views stop calling into the released
    // activity.
    target.adBanner = null;

    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
