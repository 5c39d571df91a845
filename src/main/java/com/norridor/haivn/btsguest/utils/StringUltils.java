/*
 * Holds the preference file name and key strings that PreferencesUtils reads, and picks one random
 * message from a fixed set of true or fail string resources. Each message method builds its list
 * from the Context on every call, then draws an index bounded by the list size.
 */
package com.norridor.haivn.btsguest.utils;

import android.content.Context;

import com.norridor.haivn.btsguest.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class StringUltils {
    /**
     * These are public and not final, so reassigning one at runtime makes PreferencesUtils use a
     * different file or key and miss values already saved.
     */
    public static String NAME_DATA = "NAME_DATA_BTS";
    public static String LEVEL = "LEVEL";
    public static String STAR = "TYM";
    public static String USERNAME = "USERNAME";
    public static String ID_USER = "ID_USER";
    public static String CHECK_TIME = "CHECK_TIME";

    public static String getMessageTrue(Context context){
        List<String>messages = Arrays.asList(context.getString(R.string.message_true_1),
                context.getString(R.string.message_true_2),
                context.getString(R.string.message_true_3),
                context.getString(R.string.message_true_4),
                context.getString(R.string.message_true_5),
                context.getString(R.string.message_true_6),
                context.getString(R.string.message_true_7),
                context.getString(R.string.message_true_8));
        Random random = new Random();
        // With eight messages nextInt(8) yields 0 to 7, so each entry is equally likely; because
        // the bound comes from size, adding a resource needs no other change.
        int x = random.nextInt(messages.size());
        return messages.get(x);
    }

    public static String getMessageFalse(Context context){
        List<String>messages = Arrays.asList(
                context.getString(R.string.message_fail_1),
                context.getString(R.string.message_fail_2),
                context.getString(R.string.message_fail_3),
                context.getString(R.string.message_fail_4),
                context.getString(R.string.message_fail_5));
        Random random = new Random();
        // Here the bound is 5, giving indexes 0 to 4.
        int x = random.nextInt(messages.size());
        return messages.get(x);
    }
}
