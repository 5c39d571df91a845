package com.norridor.haivn.btsguest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norridor.haivn.btsguest.activity.MainActivity;
import com.norridor.haivn.btsguest.model.User;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Test helper: reaches each screen the way a player does, from the main menu. */
public final class Screens {

    private Screens() {
    }

    /** Starts the main menu, taps buttonId and starts the screen that the tap asked for. */
    public static <T extends Activity> ActivityController<T> open(int buttonId, Class<T> screen) {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(menu.findViewById(buttonId));
        return follow(menu, screen);
    }

    /** Starts the screen that from last asked for, checking that it is screen. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a second after the last click, as a player does, and lets the main looper run, as
     * clicks are debounced until it does.
     */
    public static void click(android.view.View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String dialogText() {
        return ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Stores a leaderboard entry under rank/id. */
    public static void storeEntry(String id, String name, int level) {
        User user = new User();
        user.setName(name);
        user.setLevel(level);
        FirebaseDatabase.getInstance().getReference("rank").child(id).setValue(user);
    }

    /** The value stored in the leaderboard database at path, null when there is none. */
    public static Object stored(String path) {
        Object[] value = {null};
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(path);
        reference.removeEventListener(reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        }));
        return value[0];
    }

    /** Taps a button of the showing dialog. */
    public static void confirm(int buttonId) {
        click(dialog().findViewById(buttonId));
    }
}
