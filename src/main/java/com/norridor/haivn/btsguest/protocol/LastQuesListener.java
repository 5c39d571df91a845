/*
 * Two no-argument callbacks; the implementing class supplies both behaviours.
 */
package com.norridor.haivn.btsguest.protocol;

public interface LastQuesListener {
    void onBackHome();
    void onNext();
}
