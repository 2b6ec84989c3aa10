/*
 * Opens an AmbilWarna colour dialog seeded with TextActivity's selectedColor; confirming passes
 * the picked colour to applyColor with mode 2, and cancelling changes nothing.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.view.View;
import yuku.ambilwarna.AmbilWarnaDialog;

public class TextColorPickerClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextColorPickerClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this.activity, this.activity.selectedColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                TextActivity textActivity = TextColorPickerClickListener.this.activity;
                // Mode 2 separates this picker's result from the one that calls applyColor with 1.
                textActivity.applyColor(color, 2);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {}
        });
        colorPickerDialog.show();
    }
}
