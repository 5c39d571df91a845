package com.norridor.haivn.btsguest.dialog;

import android.content.Context;

import com.norridor.haivn.btsguest.R;

/**
 * Daily bonus result: green when stars were given, red when today's were already taken.
 */
public class GetStarDialog extends MessageDialog {

    public enum TYPE {
        START,
        END
    }

    public GetStarDialog(Context context, String message, TYPE type) {
        super(context, message, type == TYPE.START ? R.color.positive : R.color.negative);
    }
}
