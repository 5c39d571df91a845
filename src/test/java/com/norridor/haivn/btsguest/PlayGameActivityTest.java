/*
 * Robolectric tests of the quiz screen. Each test stores a level and a star count, opens the
 * screen from the main menu and drives it by taps. It then checks preferences, labels, the latest
 * dialog and the leaderboard database. As the tests show, D is right at level 1, B at level 7 and
 * A at level 8.
 */
package com.norridor.haivn.btsguest;

import static com.norridor.haivn.btsguest.Screens.click;
import static com.norridor.haivn.btsguest.Screens.confirm;
import static com.norridor.haivn.btsguest.Screens.dialogText;
import static com.norridor.haivn.btsguest.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norridor.haivn.btsguest.activity.GetCoinsActivity;
import com.norridor.haivn.btsguest.activity.PlayGameActivity;
import com.norridor.haivn.btsguest.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseReference rank = FirebaseDatabase.getInstance().getReference("rank");

    @After
    public void tearDown() {
        // The last test points this property at a missing file; clearing it keeps later tests on
        // the normal question data.
        System.clearProperty("firestore.data");
        // Deleting the whole rank node removes entries that a test stored or the screen wrote.
        rank.setValue(null);
    }

    /**
     * Level and stars are stored before opening, and the screen then shows them, as the first test
     * checks.
     */
    private ActivityController<PlayGameActivity> play(int level, int stars) {
        PreferencesUtils.setLevel(context, level);
        PreferencesUtils.setStar(context, stars);
        return Screens.open(R.id.btn_start, PlayGameActivity.class);
    }

    /**
     * Right and wrong messages come from a set, so tests accept any of the given string ids.
     */
    private boolean isOneOf(String text, int... messages) {
        return Arrays.stream(messages).anyMatch(id -> context.getString(id).equals(text));
    }

    @Test
    public void showsTheQuestionOfTheStoredLevel() {
        PlayGameActivity game = play(2, 30).get();
        assertEquals("Level 2", text(game, R.id.tv_level));
        assertEquals("30", text(game, R.id.tv_coin));
        assertEquals("Blue diamond", text(game, R.id.tv_case_a));
        assertEquals("Purple square", text(game, R.id.tv_case_b));
        assertEquals("Blue square", text(game, R.id.tv_case_c));
        assertEquals("Blue triangle", text(game, R.id.tv_case_d));
        assertEquals(View.GONE, game.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void rightAnswerStoresNextLevelAndShowsNextQuestionWhenClosed() {
        PlayGameActivity game = play(1, 30).get();
        click(game.findViewById(R.id.tv_case_d));
        // The new level is stored at once, while the label keeps showing Level 1 until OK closes
        // the verdict dialog.
        assertEquals(2, PreferencesUtils.getLevel(context));
        assertTrue(isOneOf(dialogText(), R.string.message_true_1, R.string.message_true_2,
                R.string.message_true_3, R.string.message_true_4, R.string.message_true_5,
                R.string.message_true_6, R.string.message_true_7, R.string.message_true_8));
        assertEquals("Level 1", text(game, R.id.tv_level));
        confirm(R.id.btn_ok);
        assertEquals("Level 2", text(game, R.id.tv_level));
        assertEquals("Blue diamond", text(game, R.id.tv_case_a));
        // A right answer leaves the stars at 30: it neither costs nor pays.
        assertEquals(30, PreferencesUtils.getStar(context));
    }

    @Test
    public void aQuickSecondTapOnTheRightAnswerCountsOnce() {
        PlayGameActivity game = play(1, 30).get();
        click(game.findViewById(R.id.tv_case_d));
        // Unlike click, this second tap comes at the same clock time and without idling; counting
        // once means the level ends at 2, not 3.
        game.findViewById(R.id.tv_case_d).performClick();
        Screens.idle();
        assertEquals(2, PreferencesUtils.getLevel(context));
    }

    @Test
    public void interstitialShowsOnlyWhenTheNewLevelIsAMultipleOfEight() throws Exception {
        PlayGameActivity game = play(7, 30).get();
        // Reads the private interstitial by reflection so the test can count its closes, taken
        // here as the mark of a show.
        Field field = PlayGameActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        int[] shown = {0};
        ((InterstitialAd) field.get(game)).setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
            }
        });
        // B is right at level 7, so the level becomes 8; 8 % 8 == 0, so the ad is shown once.
        click(game.findViewById(R.id.tv_case_b));
        confirm(R.id.btn_ok);
        assertEquals(1, shown[0]);
        ((InterstitialAd) field.get(game)).loadAd(null);
        click(game.findViewById(R.id.tv_case_a));
        confirm(R.id.btn_ok);
        assertEquals("Level 9", text(game, R.id.tv_level));
        assertEquals(1, shown[0]);
    }

    @Test
    public void wrongAnswerCostsTenStarsAndShowsAFailMessage() {
        PlayGameActivity game = play(1, 30).get();
        click(game.findViewById(R.id.tv_case_a));
        // A wrong answer costs ten: 30 - 10 = 20, in both preferences and the label.
        assertEquals(20, PreferencesUtils.getStar(context));
        assertEquals("20", text(game, R.id.tv_coin));
        assertTrue(isOneOf(dialogText(), R.string.message_fail_1, R.string.message_fail_2,
                R.string.message_fail_3, R.string.message_fail_4, R.string.message_fail_5));
        confirm(R.id.btn_ok);
        assertEquals(1, PreferencesUtils.getLevel(context));
        assertEquals("Level 1", text(game, R.id.tv_level));
    }

    @Test
    public void belowTenStarsAnswerAndSkipOfferTheVideo() {
        PlayGameActivity game = play(1, 9).get();
        click(game.findViewById(R.id.tv_case_d));
        // With 9 stars, below ten, even the right answer D is not judged; the video offer comes
        // instead and the level stays 1.
        assertEquals(context.getString(R.string.dialog_video), dialogText());
        assertEquals(1, PreferencesUtils.getLevel(context));
        confirm(R.id.btn_cancel);
        click(game.findViewById(R.id.btn_next));
        // OK here confirms the skip, which with 9 stars leads to the video offer again, and
        // neither stars nor level change.
        confirm(R.id.btn_ok);
        assertEquals(context.getString(R.string.dialog_video), dialogText());
        assertEquals(1, PreferencesUtils.getLevel(context));
        assertEquals(9, PreferencesUtils.getStar(context));
    }

    @Test
    public void skipCostsTenStarsAndMovesToTheNextLevel() {
        PlayGameActivity game = play(1, 30).get();
        click(game.findViewById(R.id.btn_next));
        assertEquals(context.getString(R.string.dialog_next), dialogText());
        confirm(R.id.btn_ok);
        // Skipping costs ten (30 - 10 = 20) and stores level 2, whose question is then shown.
        assertEquals(20, PreferencesUtils.getStar(context));
        assertEquals(2, PreferencesUtils.getLevel(context));
        assertEquals("Level 2", text(game, R.id.tv_level));
        assertEquals("Blue diamond", text(game, R.id.tv_case_a));
    }

    @Test
    public void videoGivesTenStarsAfterConfirming() {
        PlayGameActivity game = play(1, 30).get();
        click(game.findViewById(R.id.btn_video));
        confirm(R.id.btn_ok);
        // Watching a video credits ten: 30 + 10 = 40, also shown on the label.
        assertEquals(40, PreferencesUtils.getStar(context));
        assertEquals("40", text(game, R.id.tv_coin));
    }

    @Test
    public void backAsksBeforeClosing() {
        PlayGameActivity game = play(1, 30).get();
        click(game.findViewById(R.id.btn_back));
        assertEquals(context.getString(R.string.dialog_home), dialogText());
        confirm(R.id.btn_cancel);
        assertFalse(game.isFinishing());
        game.onBackPressed();
        confirm(R.id.btn_ok);
        assertTrue(game.isFinishing());
    }

    @Test
    public void starCountOpensGetStarsAndIsFreshOnReturn() {
        ActivityController<PlayGameActivity> game = play(1, 30);
        click(game.get().findViewById(R.id.tv_coin));
        ActivityController<GetCoinsActivity> coins = Screens.follow(game.get(), GetCoinsActivity.class);
        // The quiz is paused and stopped as it would be while covered, then brought back after the
        // daily bonus of 20 took the count from 30 to 50. The label must show 50, so it is
        // refreshed on return.
        game.pause().stop();
        click(coins.get().findViewById(R.id.btn_get_coins_today));
        coins.pause().stop().destroy();
        game.restart().start().resume();
        assertEquals("50", text(game.get(), R.id.tv_coin));
    }

    @Test
    public void leavingWritesTheNewLevelToThisDevicesEntry() {
        Screens.storeEntry("N1", "Ann", 1);
        PreferencesUtils.setIdUser(context, "N1");
        ActivityController<PlayGameActivity> game = play(1, 30);
        click(game.get().findViewById(R.id.tv_case_d));
        game.pause().stop();
        // The database hands whole numbers back as Long, hence 2L; the name stays as stored.
        assertEquals(2L, Screens.stored("rank/N1/level"));
        assertEquals("Ann", Screens.stored("rank/N1/name"));
    }

    @Test
    public void noRankWriteWithoutAMoveOrWithoutAnEntry() {
        Screens.storeEntry("N1", "Ann", 1);
        PreferencesUtils.setIdUser(context, "N1");
        // Opening at level 5 and leaving without an answer writes nothing, so the entry keeps
        // level 1.
        play(5, 30).pause().stop();
        assertEquals(1L, Screens.stored("rank/N1/level"));

        rank.setValue(null);
        // With no stored entry id, leaving after a move creates no entry under rank.
        PreferencesUtils.setIdUser(context, "");
        ActivityController<PlayGameActivity> game = play(1, 30);
        click(game.get().findViewById(R.id.tv_case_d));
        game.pause().stop();
        assertNull(Screens.stored("rank"));
    }

    @Test
    public void unreadableQuestionStoreShowsTheNetworkMessage() {
        // Points the question data at a file that does not exist, so loading fails.
        System.setProperty("firestore.data", "target/missing.json");
        PlayGameActivity game = play(1, 30).get();
        // A failed load shows the network message and still hides the loading view.
        assertEquals(context.getString(R.string.message_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, game.findViewById(R.id.loading).getVisibility());
    }
}
