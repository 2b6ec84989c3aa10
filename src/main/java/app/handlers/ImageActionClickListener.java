/*
 * Serves two unrelated clicks, told apart by kind, which each constructor fixes: kind 0 for a
 * delete action behind a dialog in GoToMainActivity and kind 1 for a photo tap in HomeActivity.
 * Because the two owners have different types, they are kept in the untyped primary and secondary
 * fields and cast back in onClick. Kind 0 deletes every selected path, removing files directly up
 * to Android 9 and through the media store after that, then dismisses the dialog. Kind 1 toggles
 * the tapped photo in the selection while a selection exists, and otherwise opens the photo in
 * GoToMainActivity.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity;
import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;
import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;
import ab.mp4u.cutpastephoto.ui.activity.PhotoClickCoroutine;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import editmode.EditModeClickCoroutine;
import editmode.EditModeState;
import photo.PhotoData;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ImageActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ImageActionClickListener(GoToMainActivity goToMainActivity, Dialog dialog) {
        this.kind = 0;
        this.primary = goToMainActivity;
        this.secondary = dialog;
    }

    public ImageActionClickListener(PhotoData photoData, HomeActivity homeActivity) {
        this.kind = 1;
        this.primary = photoData;
        this.secondary = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        String currentPath;
        switch (this.kind) {
            case 0:
                GoToMainActivity activity = (GoToMainActivity) this.primary;
                Dialog dialog = (Dialog) this.secondary;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                activity.getEditModeState().disableEditMode();
                EditModeState editModeState = activity.getEditModeState();
                Uri uri = MainEditActivity.currentImageUri;
                if (uri == null) {
                    currentPath = null;
                } else {
                    currentPath = uri.getPath();
                }
                // A null currentImageUri, or a URI with no path, makes this check throw before any
                // path is deleted.
                Intrinsics.checkNotNull(currentPath);
                // The current image's path is passed to togglePath before iterating, so its effect
                // on selectedPaths is seen by the loop below.
                editModeState.togglePath(currentPath);
                Iterator<String> it = activity.getEditModeState().selectedPaths.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    // Up to API 28 the entry is treated as a file path and deleted directly; the
                    // boolean result is not checked.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        new File(next).delete();
                    } else {
                        long mediaId = Long.parseLong((String) CollectionsKt.last(StringsKt.split(next, new String[]{"/"}, false, 0)));
                        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
                        Uri withAppendedId = ContentUris.withAppendedId(contentUri, mediaId);
                        Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(contentUri, mediaId)");
                        // delete returns the number of rows removed, so 0 means nothing was
                        // deleted and a toast is shown; the loop continues either way.
                        if (activity.getContentResolver().delete(withAppendedId, null, null) == 0) {
                            Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
                        }
                    }
                    // A delete coroutine is launched once per selected path, in the activity's
                    // lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> GoToMainDeleteCoroutineKt.GoToMainDeleteCoroutine(activity, c));
                }
                dialog.dismiss();
                activity.getEditModeState().disableEditMode();
                return;
            default:
                PhotoData data = (PhotoData) this.primary;
                HomeActivity homeActivity = (HomeActivity) this.secondary;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                String path = data.path.getPath();
                // A photo whose URI has no path is ignored.
                if (path != null) {
                    EditModeState editModeState2 = homeActivity.getEditModeState();
                    Objects.requireNonNull(editModeState2);
                    boolean selectionChanged = false;
                    // A non-empty selection means selection mode: the tap flips this path's
                    // membership and runs editModeClick in the state's own scope. Removing the
                    // last selected path still counts as a change, so that tap does not open the
                    // photo.
                    if (!editModeState2.selectedPaths.isEmpty()) {
                        if (editModeState2.selectedPaths.contains(path)) {
                            editModeState2.selectedPaths.remove(path);
                        } else {
                            editModeState2.selectedPaths.add(path);
                        }
                        BuildersKt.launch(editModeState2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> EditModeClickCoroutine.editModeClick(editModeState2, c));
                        selectionChanged = true;
                    }
                    if (!selectionChanged) {
                        Intent intent = new Intent(homeActivity, GoToMainActivity.class);
                        // CLEAR_TOP finishes any activities above an existing GoToMainActivity in
                        // the task instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("image_path", path);
                        intent.putExtra("check_layout", true);
                        homeActivity.startActivity(intent);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> PhotoClickCoroutine.PhotoClickCoroutine(homeActivity, data, c));
                    }
                }
                return;
        }
    }
}
