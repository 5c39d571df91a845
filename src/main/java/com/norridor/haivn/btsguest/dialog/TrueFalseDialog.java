/*
 * Shows the verdict on an answer in a message dialog. The type picks the message and the
 * background colour, and only a right answer calls the listener back on OK.
 */
package com.norridor.haivn.btsguest.dialog;

import android.content.Context;

import com.norridor.haivn.btsguest.R;
import com.norridor.haivn.btsguest.protocol.TrueFailListener;
import com.norridor.haivn.btsguest.utils.StringUltils;

/**
 * Says whether the answer was right; closing a right answer's dialog moves on to the next
 * question.
 */
public class TrueFalseDialog<T extends TrueFailListener> extends MessageDialog {

    public enum DialogType {
        CASE_TRUE,
        CASE_FAIL
    }

    private final DialogType type;
    private final T listener;

    public TrueFalseDialog(Context context, DialogType type, T listener) {
        super(context, type == DialogType.CASE_TRUE ? StringUltils.getMessageTrue(context)
                : StringUltils.getMessageFalse(context),
                type == DialogType.CASE_TRUE ? R.color.positive : R.color.negative);
        this.type = type;
        this.listener = listener;
        // Back and outside taps cannot close it, so the player must press OK, and a right answer
        // always reaches onTrueQuestion.
        setCancelable(false);
    }

    @Override
    protected void onConfirm() {
        if (type == DialogType.CASE_TRUE) {
            listener.onTrueQuestion();
        }
    }
}
