/*
 * Opens an AmbilWarna colour dialog seeded with TextActivity's textSize field as the starting
 * colour; confirming calls applyColor with mode 1, and cancelling changes nothing.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.view.View;
import yuku.ambilwarna.AmbilWarnaDialog;

public class TextSizePickerClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextSizePickerClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this.activity, this.activity.textSize, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                TextActivity textActivity = TextSizePickerClickListener.this.activity;
                // Mode 1 separates this picker's result from the mode 2 one in applyColor.
                textActivity.applyColor(color, 1);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}
        });
        colorPickerDialog.show();
    }
}
