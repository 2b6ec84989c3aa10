/*
 * Applies the color stored in the tapped list item to the text screen: the adapter's item at that
 * position is read as an Integer and passed to applyColor with 2 as the second argument.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class TextItemSelectListener implements AdapterView.OnItemClickListener {

    public final TextActivity activity;

    public final ListAdapter adapter;

    public TextItemSelectListener(TextActivity textActivity, ListAdapter listAdapter) {
        this.activity = textActivity;
        this.adapter = listAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextActivity textActivity = this.activity;
        // Unboxing needs each adapter item to be a non-null Integer; any other item throws.
        int intValue = (Integer) this.adapter.getItem(position);
        textActivity.applyColor(intValue, 2);
    }
}
