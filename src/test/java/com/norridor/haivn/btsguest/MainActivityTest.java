/*
 * Checks, from a fully set-up main menu, that each button starts its intended screen and that rate
 * opens a view intent for this app's store entry.
 */
package com.norridor.haivn.btsguest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norridor.haivn.btsguest.activity.GetCoinsActivity;
import com.norridor.haivn.btsguest.activity.MainActivity;
import com.norridor.haivn.btsguest.activity.PlayGameActivity;
import com.norridor.haivn.btsguest.activity.RankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachMenuButtonOpensItsScreen() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are parallel: button i must open screens[i].
        int[] buttons = {R.id.btn_start, R.id.btn_xep_hang, R.id.btn_get_coins};
        Class<?>[] screens = {PlayGameActivity.class, RankActivity.class, GetCoinsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(menu.findViewById(buttons[i]));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // the one its own click started.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        Screens.click(menu.findViewById(R.id.btn_rate));
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The package name is compared with the id query parameter of the market URI.
        assertEquals("com.norridor.haivn.btsguest", rate.getData().getQueryParameter("id"));
    }
}
