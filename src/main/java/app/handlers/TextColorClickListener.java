/*
 * Opens a color picker seeded with the text screen's current selectedColor and, when a color is
 * confirmed, applies it as a plain preview background. Cancelling changes nothing.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class TextColorClickListener implements View.OnClickListener {

    public final TextActivity activity;

    public TextColorClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        TextActivity textActivity = this.activity;
        new AmbilWarnaDialog(textActivity, textActivity.selectedColor, new OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog colorPickerDialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
                TextActivity target = TextColorClickListener.this.activity;
                // Choosing a color replaces selectedName with "0" and clears the preview bitmap,
                // so only the background color shows; the drawable picker does the reverse by
                // setting selectedColor to 0.
                target.selectedName = "0";
                target.selectedColor = color;
                target.previewImage.setImageBitmap(null);
                TextActivity current = TextColorClickListener.this.activity;
                current.previewImage.setBackgroundColor(current.selectedColor);
                TextColorClickListener.this.activity.previewImage.setVisibility(View.VISIBLE);
            }
        }).show();
    }
}
