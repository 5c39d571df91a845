package com.norridor.haivn.btsguest.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.norridor.haivn.btsguest.R;
import com.norridor.haivn.btsguest.protocol.SavePointListenner;
import com.norridor.haivn.btsguest.utils.PreferencesUtils;

/**
 * Asks for the leaderboard name, pre-filled with the stored one. Saving reports whether a name
 * was already stored, so the entry is renamed rather than created.
 */
public class SavePointDialog extends AppCompatDialog {

    public SavePointDialog(Context context, SavePointListenner listener) {
        super(context);
        setContentView(R.layout.dialog_save_point);
        String storedName = PreferencesUtils.getUserName(context);
        EditText edtName = findViewById(R.id.edt_name);
        edtName.setText(storedName);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String name = edtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            listener.onSave(name, !TextUtils.isEmpty(storedName));
            dismiss();
        });
    }
}
