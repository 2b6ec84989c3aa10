/*
 * Handles the submit button of the rating dialog. It first logs one analytics event for the star
 * count kept in ratingInt, then a general submit event. The rating bar's current value then picks
 * the destination: low ratings open the in-app support screen, and higher ones open the app's
 * store page, falling back to a web link. The dialog is dismissed after either destination is
 * opened.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;
import ab.mp4u.cutpastephoto.ui.activity.SupportActivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.RateDialogBinding;

import editmode.Analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** Handles rate submit button in the rating dialog (logs star analytics and opens store/support). */
public final class RatingSubmitListener implements View.OnClickListener {
    public final Ref.IntRef ratingInt;
    public final RateDialogBinding dialogBinding;
    public final HomeActivity activity;
    public final Dialog dialog;

    public RatingSubmitListener(Ref.IntRef ratingInt, RateDialogBinding dialogBinding, HomeActivity activity, Dialog dialog) {
        this.ratingInt = ratingInt;
        this.dialogBinding = dialogBinding;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef ratingInt = this.ratingInt;
        RateDialogBinding dialogBinding = this.dialogBinding;
        HomeActivity activity = this.activity;
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(ratingInt, "$ratingInt");
        Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // ratingInt.element is read for the per-star event. A value outside 1 to 5, such as 0,
        // logs no star event, but rate_submit is still logged.
        switch (ratingInt.element) {
            case 1:
                Analytics.tracker.logEvent("rate_star1", null);
                break;
            case 2:
                Analytics.tracker.logEvent("rate_star2", null);
                break;
            case 3:
                Analytics.tracker.logEvent("rate_star3", null);
                break;
            case 4:
                Analytics.tracker.logEvent("rate_star4", null);
                break;
            case 5:
                Analytics.tracker.logEvent("rate_star5", null);
                break;
        }
        Analytics.tracker.logEvent("rate_submit", null);
        // The destination uses the rating bar's value, not ratingInt. A rating of 2.0 or below
        // opens support, while 2.5 goes to the store.
        if (dialogBinding.ratingBar.getRating() <= 2.0f) {
            activity.startActivity(new Intent(activity, SupportActivity.class));
        } else {
            Uri parse = Uri.parse(Intrinsics.stringPlus("market://details?id=", activity.getPackageName()));
            Intent intent = new Intent(Intent.ACTION_VIEW, parse);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException exc) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", activity.getPackageName()))));
            }
        }
        dialog.dismiss();
    }
}
