/*
 * Handles a click in GoToMainActivity in one of two ways, chosen by the isEdit flag fixed at
 * construction. With isEdit false it restarts HomeActivity as the root of a cleared task. With
 * isEdit true it loads the current image through the activity's PhotoStore and opens
 * MainRemoverActivity.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity;
import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;
import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;
import ab.mp4u.cutpastephoto.ui.activity.MainRemoverActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import editmode.Analytics;
import editmode.PhotoStore;
import kotlin.jvm.internal.Intrinsics;

public final class EditOrHomeClickListener implements View.OnClickListener {
    public final boolean isEdit;
    public final GoToMainActivity activity;

    public EditOrHomeClickListener(boolean isEdit, GoToMainActivity goToMainActivity) {
        this.isEdit = isEdit;
        this.activity = goToMainActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean isEdit = this.isEdit;
        GoToMainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Home becomes the only activity in a fresh task.
        if (!isEdit) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            Analytics.tracker.logEvent("result_main", null);
            return;
        }
        PhotoStore service = activity.getService();
        Uri uri = MainEditActivity.currentImageUri;
        // currentImageUri is a static field that must already be set; if it is null this check
        // throws before any bitmap is loaded.
        Intrinsics.checkNotNull(uri);
        // The bitmap is handed to MainRemoverActivity through its static sourceBitmap field, which
        // is set before that activity is started.
        MainRemoverActivity.sourceBitmap = service.loadBitmap(uri);
        Analytics.tracker.logEvent("card_edit", null);
        activity.startActivity(new Intent(activity, MainRemoverActivity.class));
    }
}
