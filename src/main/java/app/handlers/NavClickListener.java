/*
 * One click listener class serving several buttons of the result screen. Each instance is bound to
 * a fixed mode and to the activity it acts on.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.ComponentActivity;

import databinding.ActivityGoToMainBinding;

import editmode.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final GoToMainActivity activity;

    public NavClickListener(GoToMainActivity goToMainActivity, int mode) {
        this.mode = mode;
        this.activity = goToMainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 saves the image as PNG, mode 1 toggles the save options panel, and any other mode
        // only goes back.
        switch (this.mode) {
            case 0:
                GoToMainActivity goToMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(goToMainActivity, "this$0");
                // Saves in the lossless PNG format, which keeps transparent pixels.
                goToMainActivity.saveImage(Bitmap.CompressFormat.PNG);
                return;
            case 1:
                GoToMainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityGoToMainBinding binding = mainActivity.binding;
                // The binding is a late-initialised property and reading it before it is set
                // throws, so each access checks it again.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding.saveOptions.getVisibility() == View.GONE) {
                    ActivityGoToMainBinding bindingToShow = mainActivity.binding;
                    if (bindingToShow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bindingToShow.saveOptions.setVisibility(View.VISIBLE);
                } else {
                    ActivityGoToMainBinding bindingToHide = mainActivity.binding;
                    if (bindingToHide == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bindingToHide.saveOptions.setVisibility(View.GONE);
                }
                // The card_save event is logged on every toggle, whether the panel was shown or
                // hidden.
                Analytics.tracker.logEvent("card_save", null);
                return;
            default:
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Going through the dispatcher gives any enabled back callback the event first.
                // Only when there is none does the default back handling run.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
