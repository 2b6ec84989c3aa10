/*
 * Text watcher for the text screen that toggles the activity's hint view on each change. Only
 * onTextChanged acts, and it checks the whole new text, not the changed range.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class SearchTextWatcher implements TextWatcher {
    public final TextActivity activity;

    public SearchTextWatcher(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextView textView;
        int visibility;
        // The hint shows only while the field is empty.
        if (charSequence.length() == 0) {
            textView = this.activity.hintView;
            visibility = View.VISIBLE;
        } else {
            textView = this.activity.hintView;
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);
    }
}
