/*
 * Receives the outcome of a permission request as a Kotlin one-argument function: true saves the
 * image in the compression format given at construction, and false shows a short permission-denied
 * toast.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.MainEditActivity;

import android.graphics.Bitmap;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavePermissionCallback extends Lambda implements Function1 {
    public final MainEditActivity activity;
    public final Bitmap.CompressFormat format;

    public SavePermissionCallback(MainEditActivity mainEditActivity, Bitmap.CompressFormat compressFormat) {
        super(1);
        this.activity = mainEditActivity;
        this.format = compressFormat;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed as a Boolean, so a null or any other type throws here.
        if (((Boolean) obj).booleanValue()) {
            this.activity.saveImage(this.format);
        } else {
            Toast.makeText(this.activity, "permission denied", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
