/*
 * Applies the colour at the clicked list position to the text activity.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;
    public final ListAdapter adapter;

    public ItemClickListener(TextActivity textActivity, ListAdapter listAdapter) {
        this.activity = textActivity;
        this.adapter = listAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextActivity textActivity = this.activity;
        // The adapter's items must be Integers. Unboxing throws on a null item, and the cast fails
        // on any other type.
        int value = (Integer) this.adapter.getItem(position);
        textActivity.applyColor(value, 1);
    }
}
