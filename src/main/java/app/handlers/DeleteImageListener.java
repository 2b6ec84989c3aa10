package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;

import android.app.Dialog;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/** Deletes selected image(s) from storage and disables edit mode when confirmed. */
public final class DeleteImageListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public DeleteImageListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity homeActivity = activity;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Edit mode is disabled after the loop, once the dialog has been dismissed.
        // Up to API 28 the file is deleted directly by path. Newer versions go through MediaStore,
        // where scoped storage applies.
        for (String path : homeActivity.getEditModeState().selectedPaths) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                new File(path).delete();
            } else {
                // The media id is the last segment of the stored path.
                long mediaId = Long.parseLong((String) CollectionsKt.last(StringsKt.split(path, new String[]{"/"}, false, 0)));
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
                Uri withAppendedId = ContentUris.withAppendedId(contentUri, mediaId);
                Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(contentUri, mediaId)");
                // Zero deleted rows means nothing was removed. The user sees a toast and the loop
                // goes on with the next path.
                if (homeActivity.getContentResolver().delete(withAppendedId, null, null) == 0) {
                    Toast.makeText(homeActivity, "Error", Toast.LENGTH_LONG).show();
                }
            }
            // Started once for every deleted path, inside the loop, not once after it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> HomeDeleteCoroutineKt.HomeDeleteCoroutine(homeActivity, c));
        }
        dialog.dismiss();
        homeActivity.getEditModeState().disableEditMode();
    }
}
