/*
 * Runs the quiz screen: it loads one question per level from the Firestore collection "guest",
 * checks the tapped answer, and charges or awards stars. The level and star count live in both
 * fields and PreferencesUtils, and every change is written back at once. Dialog callbacks from the
 * implemented listener interfaces drive moves to the next question, watching a rewarded video or
 * leaving. Ads are kept loaded so that they can be shown at once. When the screen stops, a level
 * that changed since it opened is pushed to the "rank" node of the Realtime Database, which the
 * ranking screen reads.
 */
package com.norridor.haivn.btsguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norridor.haivn.btsguest.R;
import com.norridor.haivn.btsguest.dialog.CustomDialog;
import com.norridor.haivn.btsguest.dialog.TrueFalseDialog;
import com.norridor.haivn.btsguest.model.Guest;
import com.norridor.haivn.btsguest.protocol.DialogListener;
import com.norridor.haivn.btsguest.protocol.LastQuesListener;
import com.norridor.haivn.btsguest.protocol.TrueFailListener;
import com.norridor.haivn.btsguest.utils.PreferencesUtils;

import java.util.Objects;

public class PlayGameActivity extends AppCompatActivity implements DialogListener, TrueFailListener, LastQuesListener {

    /**
     * Bound fields are protected, not private, so that PlayGameActivity_ViewBinding, in the same
     * package, can assign and clear them.
     */
    @BindView(R.id.img_question)
    protected ImageView imgQuestion;
    @BindView(R.id.tv_case_a)
    protected TextView tvCaseA;
    @BindView(R.id.tv_case_b)
    protected TextView tvCaseB;
    @BindView(R.id.tv_case_c)
    protected TextView tvCaseC;
    @BindView(R.id.tv_case_d)
    protected TextView tvCaseD;
    @BindView(R.id.tv_coin)
    protected TextView tvStar;
    @BindView(R.id.tv_level)
    protected TextView tvLevel;
    @BindView(R.id.adView)
    protected AdView adBanner;
    @BindView(R.id.loading)
    protected LinearLayout loading;

    private FirebaseFirestore firestore;
    /**
     * Number of the right answer for the loaded question, matched against 1 to 4 for answers A to
     * D; it keeps the old value if a load brings no question.
     */
    private int caseTrue;
    private int level;
    /**
     * Level when the screen opened; savePoint compares against it so the database is written only
     * if the level moved.
     */
    private int oldLevel;
    /**
     * Cached star count; every change is saved to preferences straight away.
     */
    private int mStar;
    /**
     * Zero until the first counted tap; elapsedRealtime counts from boot, so the first tap
     * normally passes the one-second guard.
     */
    private long mLastClickTime = 0;
    private InterstitialAd mInterstitialAd;
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner.loadAd(adRequest);

        initAdVideo();
        initAdFull();
        firestore = FirebaseFirestore.getInstance();
        // Level and oldLevel start from the same stored value, so savePoint writes nothing unless
        // play changes the level.
        level = PreferencesUtils.getLevel(PlayGameActivity.this);
        oldLevel = PreferencesUtils.getLevel(PlayGameActivity.this);
        mStar = PreferencesUtils.getStar(PlayGameActivity.this);
        tvStar.setText(String.valueOf(mStar));

        initData(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tvStar != null) {
            // Re-read on every resume, so a count stored while another screen was in front is
            // shown.
            mStar = PreferencesUtils.getStar(PlayGameActivity.this);
            tvStar.setText(String.valueOf(mStar));
        }
    }

    private void initAdFull() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.full_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each close starts a new load, so the next time onTrueQuestion checks isLoaded an ad may
        // be ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private void initAdVideo() {

        rewardedAd = createAndLoadRewardedAd();
    }

    /**
     * A RewardedAd serves only one showing, so showAdVideo calls this again after a close or when
     * nothing has loaded yet.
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

    /**
     * If no rewarded ad has finished loading, starts a new load for the next try; the user gets
     * no message.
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
                    // Ad closed.
                    rewardedAd = createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    // User earned reward.
                    mStar += 10;
                    PreferencesUtils.setStar(PlayGameActivity.this, mStar);
                    tvStar.setText(String.valueOf(mStar));
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                }
            };
            rewardedAd.show(PlayGameActivity.this, adCallback);
        } else {
            rewardedAd = createAndLoadRewardedAd();
        }
    }

    private void initData(int level) {
        // Keeps the field in line when the caller passes a new level, as onNextQuestion and
        // onTrueQuestion do.
        this.level = level;
        loading.setVisibility(View.VISIBLE);
        tvLevel.setText(getString(R.string.txt_play_level).concat(" ").concat(String.valueOf(level)));

        // The document id is the level as text, so level 5 reads document "5".
        firestore.collection("guest").document(level + "")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // If the document has no data, toObject gives null and the previous
                        // question and caseTrue stay on screen.
                        Guest guest = Objects.requireNonNull(task.getResult()).toObject(Guest.class);
                        if (guest != null) {
                            caseTrue = guest.getCaseTrue();
                            Glide.with(PlayGameActivity.this).load(guest.getImage()).into(imgQuestion);
                            tvCaseA.setText(guest.getCaseA());
                            tvCaseB.setText(guest.getCaseB());
                            tvCaseC.setText(guest.getCaseC());
                            tvCaseD.setText(guest.getCaseD());
                        }
                        // The loading view is hidden on success and on failure, so the screen is
                        // never left blocked.
                        loading.setVisibility(View.GONE);

                    } else {
                        Toast.makeText(PlayGameActivity.this, getString(R.string.message_network), Toast.LENGTH_SHORT).show();
                        loading.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick(R.id.tv_case_a)
    public void onClickCaseA() {
        checkClickCase(1);
    }

    @OnClick(R.id.tv_case_b)
    public void onClickCaseB() {
        checkClickCase(2);
    }

    @OnClick(R.id.tv_case_c)
    public void onClickCaseC() {
        checkClickCase(3);
    }

    @OnClick(R.id.tv_case_d)
    public void onClickCaseD() {
        checkClickCase(4);
    }

    /**
     * Answering needs at least 10 stars, even though only a wrong answer costs them. A right
     * answer stores level + 1 with no charge, and a wrong answer takes 10 stars, so 25 becomes 15.
     * With under 10 stars the video dialog is offered instead. The one-second guard is checked
     * only after the star test.
     */
    private void checkClickCase(int number) {
        if (mStar >= 10) {
            if (delayDoubleClick()) {
                return;
            }
            if (caseTrue == number) {

                // The pre-increment makes the stored value the next level; the question for it is
                // loaded later by onTrueQuestion.
                PreferencesUtils.setLevel(PlayGameActivity.this, ++level);
                showTrueFalseDialog(TrueFalseDialog.DialogType.CASE_TRUE);
            } else {
                PreferencesUtils.setStar(PlayGameActivity.this, mStar -= 10);
                tvStar.setText(String.valueOf(mStar));
                showTrueFalseDialog(TrueFalseDialog.DialogType.CASE_FAIL);
            }
        } else {
            showDialog(CustomDialog.DialogType.VIDEO);
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        showDialog(CustomDialog.DialogType.HOME);
    }

    @OnClick(R.id.btn_video)
    public void onClickVideo() {
        showDialog(CustomDialog.DialogType.VIDEO);
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        showDialog(CustomDialog.DialogType.NEXT_QUESTION);
    }

    @OnClick(R.id.tv_coin)
    public void getCoin() {
        startActivity(new Intent(this, GetCoinsActivity.class));
    }

    private void showDialog(CustomDialog.DialogType type) {
        new CustomDialog(this, type, this).show();
    }

    private void showTrueFalseDialog(TrueFalseDialog.DialogType type) {
        new TrueFalseDialog<>(PlayGameActivity.this, type, PlayGameActivity.this).show();
    }

    /**
     * True for a tap within a second of the last one that counted, which is then ignored.
     */
    private boolean delayDoubleClick() {
        // A tap at 5000 ms counts and sets the mark; a tap at 5600 ms is ignored and leaves the
        // mark alone; a tap at 6100 ms counts again.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }


    @Override
    public void onNextQuestion() {
        if (mStar >= 10) {
            level += 1;
            PreferencesUtils.setStar(PlayGameActivity.this, mStar -= 10);
            PreferencesUtils.setLevel(PlayGameActivity.this, level);
            tvStar.setText(String.valueOf(mStar));
            initData(level);
        } else {
            showDialog(CustomDialog.DialogType.VIDEO);
        }
    }

    @Override
    public void onWatchVideo() {
        showAdVideo();
    }

    @Override
    public void onNext() {
        finish();
    }

    @Override
    public void onBackHome() {
        finish();
    }

    @Override
    public void onTrueQuestion() {
        // show interstitial ad every 8 levels
        if (level % 8 == 0 && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        initData(level);
    }

    @Override
    public void onBackPressed() {

        onBack();
    }

    @Override
    protected void onStop() {
        super.onStop();
        savePoint();
    }

    private void savePoint() {
        // With no user id, as before a name has been saved on the ranking screen, nothing is sent.
        String idUser = PreferencesUtils.getIdUser(this);
        if (!TextUtils.isEmpty(idUser) && oldLevel != level)
            FirebaseDatabase.getInstance().getReference("rank").child(idUser).child("level").setValue(level);
    }
}
