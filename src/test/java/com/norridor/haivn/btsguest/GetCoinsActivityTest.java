/*
 * Robolectric tests of the get-stars screen, each opened from the main menu with the star count a
 * fresh install has, which the assertions take as 30. They read the count back through
 * PreferencesUtils and the dialog text through Screens.
 */
package com.norridor.haivn.btsguest;

import static com.norridor.haivn.btsguest.Screens.click;
import static com.norridor.haivn.btsguest.Screens.confirm;
import static com.norridor.haivn.btsguest.Screens.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.norridor.haivn.btsguest.activity.GetCoinsActivity;
import com.norridor.haivn.btsguest.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GetCoinsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in the same order as the star amounts in the paid-purchase test.
     */
    private final int[] packs = {R.id.btn_buy_1, R.id.btn_buy_2, R.id.btn_buy_3, R.id.btn_buy_4};

    private GetCoinsActivity open() {
        return Screens.open(R.id.btn_get_coins, GetCoinsActivity.class).get();
    }

    @Test
    public void dailyBonusGivesTwentyStarsOncePerDay() {
        GetCoinsActivity coins = open();
        click(coins.findViewById(R.id.btn_get_coins_today));
        assertEquals(50, PreferencesUtils.getStar(context));
        assertEquals(context.getString(R.string.message_dailly_2), dialogText());
        confirm(R.id.btn_ok);
        click(coins.findViewById(R.id.btn_get_coins_today));
        // A second tap on the same day leaves the count at 50 and shows the other message.
        assertEquals(50, PreferencesUtils.getStar(context));
        assertEquals(context.getString(R.string.message_dailly_1), dialogText());
    }

    @Test
    public void videoGivesTenStarsAfterConfirming() {
        GetCoinsActivity coins = open();
        click(coins.findViewById(R.id.btn_video));
        assertEquals(context.getString(R.string.dialog_video), dialogText());
        confirm(R.id.btn_ok);
        // Stars are credited only after OK: 30 + 10 = 40.
        assertEquals(40, PreferencesUtils.getStar(context));
    }

    @Test
    public void storeAnswersUnpaidAndNoStarsAreGiven() {
        GetCoinsActivity coins = open();
        for (int pack : packs) {
            click(coins.findViewById(pack));
        }
        // Without a purchase callback, none of the four packs credits anything, so the count stays
        // at 30.
        assertEquals(30, PreferencesUtils.getStar(context));
    }

    @Test
    public void paidPurchaseCreditsThatPacksStars() {
        GetCoinsActivity coins = open();
        int[] stars = {30, 60, 150, 600};
        int expected = 30;
        for (int i = 0; i < packs.length; i++) {
            click(coins.findViewById(packs[i]));
            // The billing callback is called directly, as the store would call it after a paid
            // purchase; the click just before it chooses the pack, so each callback credits that
            // pack's stars. Running totals: 30 + 30 = 60, + 60 = 120, + 150 = 270, + 600 = 870.
            coins.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                    Collections.singletonList(new Purchase("token" + i, Purchase.PurchaseState.PURCHASED)));
            expected += stars[i];
            assertEquals(expected, PreferencesUtils.getStar(context));
        }
    }

    @Test
    public void backClosesTheScreen() {
        GetCoinsActivity coins = open();
        click(coins.findViewById(R.id.btn_back));
        assertTrue(coins.isFinishing());
    }
}
