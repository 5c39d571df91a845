/*
 * Connects RankActivity to its layout: it stores the list and banner views in the activity's
 * fields and routes the back and sync buttons to onBack and onSync. ButterKnife.bind in onCreate
 * builds it after the content view is set. unbind clears the fields, detaches both listeners, and
 * throws if called twice. Every lookup is required, so a missing id fails during binding.
 */
package com.norridor.haivn.btsguest.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.norridor.haivn.btsguest.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View backView;

  private View syncView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_xep_hang, "field 'recyclerView'", RecyclerView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adBanner'", AdView.class);
    View view;
    // The two buttons are kept only here, so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sync, "method 'onSync'");
    syncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSync();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.adBanner = null;

    backView.setOnClickListener(null);
    backView = null;
    syncView.setOnClickListener(null);
    syncView = null;
  }
}
