/*
 * Shows the drawable matching a tapped list position in the text screen's preview, scaled to the
 * preview container, and records its name as the selection.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public class TextDrawableItemClickListener implements AdapterView.OnItemClickListener {

    public final TextActivity activity;

    public TextDrawableItemClickListener(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            this.activity.previewImage.setVisibility(View.VISIBLE);
            // Positions are 0-based and names 1-based: position 4 loads text_5.
            String string = "text_" + String.valueOf(position + 1);
            Log.e("mDrawableName", string.toString());
            int identifier = this.activity.getResources().getIdentifier(string, "drawable", this.activity.getPackageName());
            TextActivity textActivity = this.activity;
            textActivity.selectedName = string;
            // A drawable choice zeroes selectedColor, while the color picker sets selectedName to
            // "0".
            textActivity.selectedColor = 0;
            textActivity.previewImage.setImageBitmap(textActivity.loadScaledBitmap(textActivity, identifier, textActivity.previewContainer.getWidth(), this.activity.previewContainer.getHeight()));
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }
}
