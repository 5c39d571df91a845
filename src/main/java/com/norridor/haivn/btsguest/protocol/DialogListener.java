/*
 * Three no-argument callbacks; the implementer decides what each action does.
 */
package com.norridor.haivn.btsguest.protocol;

public interface DialogListener {
    void onWatchVideo();
    void onBackHome();
    void onNextQuestion();
}
