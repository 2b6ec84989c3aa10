/*
 * Dispatches clicks for two screens through one listener: the host is a GoToMainActivity for types
 * 0 and 1, and an IntroActivity, fixed to type 2 by its constructor, for the default branch. Type
 * 0 saves the image as JPEG, type 1 opens a delete confirmation dialog, and the default starts the
 * intro flow in a coroutine.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.intro.IntroActivity;
import ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import databinding.DialogLayoutBinding;
import editmode.Analytics;
import app.intro.IntroStarter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MainScreenClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object and cast in onClick according to type; a GoToMainActivity built with a type
     * other than 0 or 1 reaches the IntroActivity cast and throws ClassCastException.
     */
    public final Object host;

    public MainScreenClickListener(IntroActivity introActivity) {
        this.type = 2;
        this.host = introActivity;
    }

    public MainScreenClickListener(GoToMainActivity goToMainActivity, int type) {
        this.type = type;
        this.host = goToMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                GoToMainActivity activity = (GoToMainActivity) this.host;
                activity.saveImage(Bitmap.CompressFormat.JPEG);
                return;
            }
            case 1: {
                GoToMainActivity activity = (GoToMainActivity) this.host;
                Analytics.tracker.logEvent("card_delete", null);
                final Dialog dialog = new Dialog(activity);
                final DialogLayoutBinding inflate = DialogLayoutBinding.inflate(activity.getLayoutInflater());
                dialog.setContentView(inflate.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Only the inflated layout's own background shows. getWindow may return null,
                    // hence the check.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                TextView deleteButton = inflate.deleteButton;
                // Both buttons receive this same dialog instance: ImageActionClickListener
                // together with the activity, DialogDismissListener alone to close it.
                deleteButton.setOnClickListener(new ImageActionClickListener(activity, dialog));
                TextView cancelButton = inflate.cancelButton;
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                return;
            }
            default: {
                IntroActivity activity = (IntroActivity) this.host;
                Analytics.tracker.logEvent("onboarding_get_started", null);
                // Runs in the intro activity's lifecycle scope, so the start is cancelled if that
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new IntroStarter(activity).start(c));
                return;
            }
        }
    }
}
