/*
 * Watches layout passes of the text screen to tell whether the soft keyboard is showing. While it
 * is, the screen switches to the keyboard layout; once it closes, the panel of the selected tab is
 * restored.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.TextActivity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import photobackgrounderaser.objectremoval.cropphotoscut.R;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextActivity activity;

    public KeyboardLayoutListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        TextActivity textActivity = this.activity;
        View rootView = textActivity.textInput.getRootView();
        Rect r = new Rect();
        // The visible frame excludes the area the keyboard covers, so the root's bottom minus the
        // frame's bottom is the hidden height. At density 2.75 the limit is 352 px.
        rootView.getWindowVisibleDisplayFrame(r);
        // The keyboard counts as open when it covers more than 128dp of the root view.
        boolean keyboardOpen = rootView.getBottom() - r.bottom > (rootView.getResources().getDisplayMetrics().density * 128.0f);
        if (keyboardOpen) {
            textActivity.optionsPanel.setVisibility(View.INVISIBLE);
            textActivity.showLayout(R.id.laykeyboard);
            textActivity.keyboardClosed = false;
        } else if (!textActivity.keyboardClosed) {
            textActivity.showLayout(textActivity.selectedTab.getId());
            textActivity.selectedTab.performClick();
        }
    }
}
