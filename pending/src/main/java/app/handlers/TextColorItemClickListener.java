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
        // A plain color pick resets colorKey to "0". The bitmap is cleared so the solid color
        // shows in the preview.
        this.activity.colorKey = "0";
        // Adapter items must be Integer, or this cast throws ClassCastException.
        this.activity.color = (Integer) this.adapter.getItem(p);
        this.activity.preview.setImageBitmap(null);
        this.activity.preview.setBackgroundColor(this.activity.color);
        // 0 is View.VISIBLE.
        this.activity.preview.setVisibility(0);
    }
}
