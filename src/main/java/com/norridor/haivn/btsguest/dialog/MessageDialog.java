package com.norridor.haivn.btsguest.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatDialog;

import com.norridor.haivn.btsguest.R;

/**
 * A message on a coloured panel with an OK button that closes it and then calls onConfirm.
 */
class MessageDialog extends AppCompatDialog {

    MessageDialog(Context context, CharSequence message, @ColorRes int background) {
        super(context);
        setContentView(R.layout.dialog_message);
        findViewById(R.id.layout_dialog).setBackgroundResource(background);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            onConfirm();
        });
    }

    protected void onConfirm() {
    }
}
