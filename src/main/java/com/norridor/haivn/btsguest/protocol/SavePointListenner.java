package com.norridor.haivn.btsguest.protocol;

/**
 * isSave travels with userName, so one callback serves both flag values.
 */
public interface SavePointListenner {
    void onSave(String userName, boolean isSave);
}
