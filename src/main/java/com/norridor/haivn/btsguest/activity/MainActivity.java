/*
 * Shows the menu screen and turns each button into a screen change: three start an activity of
 * this app by class, and rate asks the system to view the app's own store entry. onCreate must set
 * the layout before ButterKnife binds the banner and the click handlers, and the banner ad is
 * requested only after binding.
 */
package com.norridor.haivn.btsguest.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norridor.haivn.btsguest.R;

/**
 * Main menu: opens the quiz, the ranking and the get-stars screen, and the app's store page.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.adView)
    protected AdView adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        adBanner.loadAd(new AdRequest.Builder().build());
    }

    @OnClick(R.id.btn_start)
    public void onStartPlayGame() {
        startActivity(new Intent(this, PlayGameActivity.class));
    }

    @OnClick(R.id.btn_xep_hang)
    public void onShowRank() {
        startActivity(new Intent(this, RankActivity.class));
    }

    @OnClick(R.id.btn_get_coins)
    public void onGetCoins() {
        startActivity(new Intent(this, GetCoinsActivity.class));
    }

    @OnClick(R.id.btn_rate)
    public void onRateApp() {
        // The URI carries this package's name as its id query parameter, which the menu test reads
        // back.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
