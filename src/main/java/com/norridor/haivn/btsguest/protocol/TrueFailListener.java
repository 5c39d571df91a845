/*
 * Single no-argument callback, so a lambda can implement it.
 */
package com.norridor.haivn.btsguest.protocol;

public interface TrueFailListener {
    void onTrueQuestion();
}
