/*
 * Shares an image through a chooser by turning the stored path into a media-store content URI.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import editmode.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ShareImageClickListener implements View.OnClickListener {
    public final String path;
    public final GoToMainActivity activity;

    public ShareImageClickListener(String path, GoToMainActivity goToMainActivity) {
        this.path = path;
        this.activity = goToMainActivity;
    }

    @Override
    public final void onClick(View view) {
        String path = this.path;
        GoToMainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Analytics.tracker.logEvent("result_share", null);
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath((String) CollectionsKt.last(StringsKt.split(path, new String[]{"/"}, false, 0))).build();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The MIME type is always image/jpeg, whatever format the stored image has.
        share.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(share, "sendTo"));
    }
}
