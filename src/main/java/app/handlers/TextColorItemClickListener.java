/*
 * Applies a colour chosen from a list of swatches in TextActivity: the adapter's item at the
 * tapped position becomes the selected colour and is shown, with no bitmap, in the visible
 * preview.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;
    public final ListAdapter adapter;

    public TextColorItemClickListener(TextActivity activity, ListAdapter listAdapter) {
        this.activity = activity;
        this.adapter = listAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
        this.activity.selectedName = "0";
        // The adapter item must be an Integer; it is unboxed into selectedColor.
        this.activity.selectedColor = (Integer) this.adapter.getItem(p);
        this.activity.previewImage.setImageBitmap(null);
        this.activity.previewImage.setBackgroundColor(this.activity.selectedColor);
        this.activity.previewImage.setVisibility(View.VISIBLE);
    }
}
