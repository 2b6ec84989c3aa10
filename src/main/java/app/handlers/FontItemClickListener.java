/*
 * Applies the font picked from a list to the text input. The chosen name is stored on the activity
 * and loaded from the app's fonts asset folder.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import font.FontAdapter;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;
    public final FontAdapter fonts;

    public FontItemClickListener(TextActivity textActivity, FontAdapter fontAdapter) {
        this.activity = textActivity;
        this.fonts = fontAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextActivity textActivity = this.activity;
        textActivity.fontName = this.fonts.fontNames[position];
        Editable text = textActivity.textInput.getText();
        // createFromAsset throws if no file with that name exists under fonts/ in the assets.
        Typeface typeface = Typeface.createFromAsset(textActivity.getAssets(), "fonts/" + textActivity.fontName);
        textActivity.textInput.setTypeface(typeface);
        // The current text is set back after the typeface change and the view is invalidated, so
        // the existing text is redrawn in the new font.
        textActivity.textInput.setText(text);
        textActivity.textInput.invalidate();
    }
}
