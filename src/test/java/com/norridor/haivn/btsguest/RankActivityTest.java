/*
 * Robolectric tests of the leaderboard screen, opened from the main menu, against the rank node of
 * the database, which is emptied after each test. Entries are seeded with Screens.storeEntry, and
 * rows reads back what the list actually shows. Tests that are not about the name dialog store a
 * user name first; as the first-visit test shows, the dialog appears when no name is stored.
 */
package com.norridor.haivn.btsguest;

import static com.norridor.haivn.btsguest.Screens.click;
import static com.norridor.haivn.btsguest.Screens.storeEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norridor.haivn.btsguest.activity.PlayGameActivity;
import com.norridor.haivn.btsguest.activity.RankActivity;
import com.norridor.haivn.btsguest.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseReference rank = FirebaseDatabase.getInstance().getReference("rank");

    @After
    public void tearDown() {
        rank.setValue(null);
    }

    private RankActivity open() {
        return Screens.open(R.id.btn_xep_hang, RankActivity.class).get();
    }

    /** Each shown row as "place name level". */
    private List<String> rows(RankActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycle_xep_hang);
        // The list is measured and laid out by hand at a fixed 1000 by 2000 size so that rows for
        // the current data are bound and attached before they are counted.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(Screens.text(list.getChildAt(i), R.id.tv_position) + " "
                    + Screens.text(list.getChildAt(i), R.id.tv_name) + " "
                    + Screens.text(list.getChildAt(i), R.id.tv_level));
        }
        return rows;
    }

    private void saveName(String name) {
        ((EditText) Screens.dialog().findViewById(R.id.edt_name)).setText(name);
        Screens.confirm(R.id.btn_save);
    }

    @Test
    public void firstVisitAsksForANameAndCreatesThisDevicesEntry() {
        PreferencesUtils.setLevel(context, 3);
        RankActivity activity = open();
        assertTrue(Screens.dialog().isShowing());
        saveName("Ann");
        String id = PreferencesUtils.getIdUser(context);
        // The new entry's id is made on this device and stored in preferences; the test relies
        // only on its leading N.
        assertTrue(id.startsWith("N"));
        assertEquals("Ann", PreferencesUtils.getUserName(context));
        assertEquals("Ann", Screens.stored("rank/" + id + "/name"));
        // The entry takes the stored level 3, read back as Long.
        assertEquals(3L, Screens.stored("rank/" + id + "/level"));
        assertEquals(List.of("1 Ann 3"), rows(activity));
    }

    @Test
    public void listShowsHighestLevelFirst() {
        storeEntry("a", "Ann", 4);
        storeEntry("b", "Bob", 12);
        storeEntry("c", "Cid", 7);
        PreferencesUtils.setUserName(context, "Bob");
        // Stored out of order, shown by falling level: 12, 7, 4.
        assertEquals(List.of("1 Bob 12", "2 Cid 7", "3 Ann 4"), rows(open()));
    }

    @Test
    public void listFollowsALevelWrittenByTheQuiz() {
        storeEntry("a", "Bob", 2);
        storeEntry("b", "Ann", 2);
        PreferencesUtils.setUserName(context, "Ann");
        PreferencesUtils.setIdUser(context, "b");
        PreferencesUtils.setLevel(context, 2);
        RankActivity activity = open();
        // Both entries are at level 2; Bob is shown first.
        assertEquals(List.of("1 Bob 2", "2 Ann 2"), rows(activity));
        ActivityController<PlayGameActivity> game = Screens.open(R.id.btn_start, PlayGameActivity.class);
        // C is right at level 2, so Ann moves to 3.
        click(game.get().findViewById(R.id.tv_case_c));
        game.pause().stop();
        // The rank screen, still open, reorders without being reopened, so it follows changes to
        // the node.
        assertEquals(List.of("1 Ann 3", "2 Bob 2"), rows(activity));
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheList() {
        storeEntry("a", "Ann", 4);
        PreferencesUtils.setUserName(context, "Ann");
        ActivityController<RankActivity> screen = Screens.open(R.id.btn_xep_hang, RankActivity.class);
        // Once destroyed, the screen stops listening, so Bob's later entry never appears.
        screen.pause().stop().destroy();
        storeEntry("b", "Bob", 12);
        assertEquals(List.of("1 Ann 4"), rows(screen.get()));
    }

    @Test
    public void syncRenamesThisDevicesEntryWithoutANewOne() {
        storeEntry("a", "Ann", 5);
        PreferencesUtils.setUserName(context, "Ann");
        PreferencesUtils.setIdUser(context, "a");
        RankActivity activity = open();
        click(activity.findViewById(R.id.btn_sync));
        // Sync reopens the name dialog pre-filled with the stored name.
        assertEquals("Ann", ((EditText) Screens.dialog().findViewById(R.id.edt_name)).getText().toString());
        saveName("Bea");
        // Saving with a name already stored renames entry a in place: the node still has one
        // child, now Bea at level 5.
        assertEquals(1, ((Map<?, ?>) Screens.stored("rank")).size());
        assertEquals(List.of("1 Bea 5"), rows(activity));
    }

    @Test
    public void backClosesTheScreen() {
        PreferencesUtils.setUserName(context, "Ann");
        RankActivity activity = open();
        click(activity.findViewById(R.id.btn_back));
        assertTrue(activity.isFinishing());
    }
}
