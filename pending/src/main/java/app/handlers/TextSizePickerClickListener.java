package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.os.Bundle;
import android.view.View;

/**
 * Opens the same dialog as the color picker, seeded with textSize. The picked value goes to
 * applyColor with mode 1.
 */
public class TextSizePickerClickListener implements View.OnClickListener {
    public final TextActivity activity;

    public TextSizePickerClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ad.g_2 colorPickerDialog = new ad.g_2(this.activity, this.activity.textSize, new ad.g_2.a_2() {
            @Override
            public void a(ad.g_2 dialog, int color) {
                TextActivity textActivity = TextSizePickerClickListener.this.activity;
                Bundle stateBundle = TextActivity.stateBundle;
                // Mode 1 sets this apart from the color picker, which passes 2.
                textActivity.applyColor(color, 1);
            }

            @Override
            public void b(ad.g_2 dialog) {}
        });
        colorPickerDialog.a.show();
    }
}
