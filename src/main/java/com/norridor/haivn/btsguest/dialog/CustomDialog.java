/*
 * Builds a two-button confirmation on top of the message dialog. The enum constant picks both the
 * text shown and which listener method OK triggers, and Cancel only dismisses.
 */
package com.norridor.haivn.btsguest.dialog;

import android.content.Context;
import android.view.View;

import com.norridor.haivn.btsguest.R;
import com.norridor.haivn.btsguest.protocol.DialogListener;

/**
 * Asks before an action; OK hands it to the listener, Cancel only closes.
 */
public class CustomDialog extends MessageDialog {

    public enum DialogType {
        VIDEO(R.string.dialog_video),
        HOME(R.string.dialog_home),
        NEXT_QUESTION(R.string.dialog_next);

        private final int message;

        DialogType(int message) {
            this.message = message;
        }
    }

    private final DialogType type;
    private final DialogListener listener;

    public CustomDialog(Context context, DialogType type, DialogListener listener) {
        super(context, context.getString(type.message), R.color.panel);
        this.type = type;
        this.listener = listener;
        // Only this dialog makes Cancel visible; the lookup works because the superclass
        // constructor has already set the layout.
        View btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onConfirm() {
        // A constant with no case here would close on OK without calling the listener.
        switch (type) {
            case VIDEO:
                listener.onWatchVideo();
                break;
            case HOME:
                listener.onBackHome();
                break;
            case NEXT_QUESTION:
                listener.onNextQuestion();
                break;
        }
    }
}
