package com.norridor.haivn.btsguest.protocol;

/**
 * isUpdate travels with userName, so one callback serves both flag values.
 */
public interface SavePointListenner {
    void onSave(String userName, boolean isUpdate);
}
