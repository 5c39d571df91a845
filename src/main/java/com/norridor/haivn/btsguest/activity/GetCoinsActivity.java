/*
 * Screen where the player earns stars in three ways: a daily bonus, a rewarded video and four
 * in-app purchases; a banner ad also loads on creation. onCreate binds the views, starts ad
 * loading and opens the billing connection. Once billing setup reports OK, the product details are
 * queried and cached in detailsList. A buy tap stores an index into that cache in skuPosition and
 * launches the purchase flow; onPurchasesUpdated then credits stars for that index and consumes
 * the purchase. Every reward path reads the star total from PreferencesUtils and writes back the
 * sum.
 */
package com.norridor.haivn.btsguest.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.norridor.haivn.btsguest.R;
import com.norridor.haivn.btsguest.dialog.CustomDialog;
import com.norridor.haivn.btsguest.dialog.GetStarDialog;
import com.norridor.haivn.btsguest.protocol.DialogListener;
import com.norridor.haivn.btsguest.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class GetCoinsActivity extends AppCompatActivity implements
        DialogListener,
        PurchasesUpdatedListener {

    /**
     * Current rewarded ad; it is replaced by a freshly loading one after it closes, or when a show
     * is requested before it has loaded.
     */
    private RewardedAd rewardedAd;
    @BindView(R.id.adView)
    protected AdView adBanner;

    /**
     * Product ids sent in the details query; the results are cached in detailsList by position,
     * not looked up by id.
     */
    private List<String> skuList = Arrays.asList(
            "bts.who.7k",
            "bts.who.10k",
            "bts.who.20k",
            "bts.who.50k");
    /**
     * Filled only by a successful, non-empty details response; while it is empty, every buy button
     * does nothing.
     */
    private List<SkuDetails> detailsList = new ArrayList<>();
    private BillingClient billingClient;
    /**
     * Index chosen by the last buy tap. buySuccess reads it to pick the star amount and then
     * resets it to -1, so an update that arrives without a new tap matches no case.
     */
    private int skuPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coins);
        // Binding must come before initView, which uses adBanner.
        ButterKnife.bind(this);
        initView();
        setupBillingClient();
    }

    private void initView() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner.loadAd(adRequest);
        rewardedAd = createAndLoadRewardedAd();
    }

    private void setupBillingClient() {
        // Pending purchases are enabled, and this activity receives purchase results through
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(GetCoinsActivity.this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // The BillingClient is ready; load the product details.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs();
                }
            }

            // No reconnect is attempted here; detailsList keeps whatever it already holds.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Builds a rewarded ad for the unit id from resources and starts loading it at once; the
     * returned object reports isLoaded only after loading succeeds, and both load callbacks ignore
     * the outcome.
     */
    public RewardedAd createAndLoadRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(this,
                getResources().getString(R.string.ads_video_id));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load.
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    private void loadAllSKUs() {
        // Skips the query while the connection is not ready.
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                 List<SkuDetails> skuDetailsList) {
                    // Process the result
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK
                            && !skuDetailsList.isEmpty()) {
                        // Replaces the cache rather than appending, so repeated successful queries
                        // don't duplicate entries; a failed or empty response keeps the old list.
                        detailsList.clear();
                        detailsList.addAll(skuDetailsList);
                    }
                }
            });
        }
    }


    /**
     * Shows the ad only if it has finished loading; otherwise it just starts a new load, and the
     * user has to ask again later.
     */
    private void showAdVideo() {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Load a new ad so the next request has one ready; the ad just shown is not
                    // reused.
                    rewardedAd = createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // Watching to the reward adds 10 stars.
                    int star = PreferencesUtils.getStar(GetCoinsActivity.this);
                    PreferencesUtils.setStar(GetCoinsActivity.this, star + 10);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                }
            };
            rewardedAd.show(this, adCallback);
        } else {
            rewardedAd = createAndLoadRewardedAd();
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_get_coins_today)
    public void onGetCoinToday() {
        // Stored time of the last claimed daily bonus.
        long times = PreferencesUtils.getCheckTime(this);
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        // Both keys are year-month-day strings in which Calendar.MONTH is zero-based. Only their
        // equality matters, so the bonus counts once per calendar day in the device time zone: two
        // taps on the same day give START, then END.
        String currentDate = today.get(Calendar.YEAR) + "-"
                + today.get(Calendar.MONTH) + "-"
                + today.get(Calendar.DATE);
        String checkDate = calendar.get(Calendar.YEAR) + "-"
                + calendar.get(Calendar.MONTH) + "-"
                + calendar.get(Calendar.DATE);
        // Already claimed today, so only the ended message is shown.
        if (currentDate.equals(checkDate)) {
            showGetStarDialog(getString(R.string.message_dailly_1), GetStarDialog.TYPE.END);
        } else {
            showGetStarDialog(getString(R.string.message_dailly_2), GetStarDialog.TYPE.START);
            // Saving the current time makes the next tap on the same day take the branch above;
            // this claim adds 20 stars.
            PreferencesUtils.setCheckTime(this, today.getTimeInMillis());
            int star = PreferencesUtils.getStar(GetCoinsActivity.this);
            PreferencesUtils.setStar(this, star + 20);
        }
    }

    private void showGetStarDialog(String message, GetStarDialog.TYPE type) {
        GetStarDialog dialog = new GetStarDialog(this, message, type);
        dialog.show();
    }

    /**
     * These dialog callbacks have no action on this screen.
     */
    @Override
    public void onBackHome() {

    }

    @Override
    public void onNextQuestion() {

    }

    /**
     * Hands the dialog's watch-video choice to the rewarded-ad flow.
     */
    @Override
    public void onWatchVideo() {
        showAdVideo();
    }

    @OnClick(R.id.btn_video)
    public void onVideo() {
        // Passes this activity as the dialog's DialogListener.
        CustomDialog dialog = new CustomDialog(this, CustomDialog.DialogType.VIDEO, this);
        dialog.show();
    }

    /**
     * Buttons map to cache indices 3, 0, 1 and 2, which buySuccess turns into 30, 60, 150 and 600
     * stars; the indices follow detailsList in the order the query returned it.
     */
    @OnClick(R.id.btn_buy_1)
    public void onBuy1() {
        getBilling(3);
    }

    @OnClick(R.id.btn_buy_2)
    public void onBuy2() {
        getBilling(0);
    }

    @OnClick(R.id.btn_buy_3)
    public void onBuy3() {
        getBilling(1);
    }

    @OnClick(R.id.btn_buy_4)
    public void onBuy4() {
        getBilling(2);
    }

    /**
     * Does nothing if the cache lacks that index, for example position 3 with only three details
     * loaded; otherwise it stores the index and opens the purchase flow for that product.
     */
    private void getBilling(int position) {
        if (detailsList.size() > position) {
            this.skuPosition = position;
            SkuDetails details = detailsList.get(position);
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(details)
                    .build();
            billingClient.launchBillingFlow(this, flowParams);
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Only an OK result with at least one purchase is handled; any other response code is
        // ignored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null && !purchases.isEmpty()) {
            // Only the first purchase is inspected, and it credits stars only in the PURCHASED
            // state, not while pending.
            Purchase purchase = purchases.get(0);
            if (purchase != null
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Stars are credited first, then the purchase is consumed so the same product can
                // be bought again.
                buySuccess();
                allowMultiplePurchases(purchases);
            }
        }
    }

    /**
     * Consumes the first purchase's token. The consume result is ignored, so stars already
     * credited stay even if consumption fails.
     */
    private void allowMultiplePurchases(List<Purchase> purchases) {
        Purchase purchase = purchases.get(0);
        if (purchase != null) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            ConsumeResponseListener listener =
                    new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        }
                    };
            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    private void buySuccess() {
        // An index outside 0..3, such as the -1 left by an earlier credit, adds nothing.
        switch (skuPosition) {
            case 0:
                saveStar(60);
                break;
            case 1:
                saveStar(150);
                break;
            case 2:
                saveStar(600);
                break;
            case 3:
                saveStar(30);
                break;
        }
        skuPosition = -1;
    }

    /**
     * Adds value to the stored total: 40 stored plus 150 saves 190.
     */
    private void saveStar(int value) {
        int star = PreferencesUtils.getStar(GetCoinsActivity.this);
        PreferencesUtils.setStar(this, star + value);
    }
}
