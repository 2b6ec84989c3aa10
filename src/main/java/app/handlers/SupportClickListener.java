/*
 * Handles clicks on the support form: mode 0 validates and sends the message, and any other mode
 * toggles the app-not-working tag. Sending checks, in order, that the email and message are
 * non-empty, that a network is available, and that the email matches the platform's address
 * pattern. The first failed check shows a toast or a field error and, except in the offline case,
 * pulses the field at fault. A valid form becomes one text made of the selected tags, the email
 * and the message, and it is sent from a coroutine in the activity's lifecycle scope.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.SupportActivity;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import editmode.Analytics;

import photobackgrounderaser.objectremoval.cropphotoscut.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SupportClickListener implements View.OnClickListener {
    public final int mode;
    public final SupportActivity activity;

    public SupportClickListener(SupportActivity supportActivity, int mode) {
        this.mode = mode;
        this.activity = supportActivity;
    }

    @Override
    public final void onClick(View view) {
        EditText editText;
        YoYo.AnimationComposer with;
        switch (this.mode) {
            case 0:
                SupportActivity supportActivity = this.activity;
                Intrinsics.checkNotNullParameter(supportActivity, "this$0");
                String email = supportActivity.getBinding().emailInput.getText().toString();
                String text = supportActivity.getBinding().messageInput.getText().toString();
                // Only an exactly empty string counts as missing, so a field holding only spaces
                // passes this check.
                if (Intrinsics.areEqual(email, "")) {
                    Toast.makeText(supportActivity, supportActivity.getString(R.string.fill_the_form), Toast.LENGTH_SHORT).show();
                    with = YoYo.with(Techniques.Pulse).duration(300L).repeat(1);
                    editText = supportActivity.getBinding().emailInput;
                } else if (Intrinsics.areEqual(text, "")) {
                    Toast.makeText(supportActivity, supportActivity.getString(R.string.fill_the_form), Toast.LENGTH_SHORT).show();
                    with = YoYo.with(Techniques.Pulse).duration(300L).repeat(1);
                    editText = supportActivity.getBinding().messageInput;
                } else if (supportActivity.getAdManager().isNetworkAvailable()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        // Tag names are appended with no separator: selecting the first two gives
                        // "Tags: Difficult to useApp doesn't work". Each selected tag also logs
                        // its own analytics event.
                        String tags = "Tags: ";
                        if (supportActivity.difficultToUseSelected) {
                            tags = Intrinsics.stringPlus(tags, "Difficult to use");
                            Analytics.tracker.logEvent("support_difficult_to_use", null);
                        }
                        if (supportActivity.appNotWorkingSelected) {
                            tags = Intrinsics.stringPlus(tags, "App doesn't work");
                            Analytics.tracker.logEvent("support_app_does_not_work", null);
                        }
                        if (supportActivity.tooMuchAdsSelected) {
                            tags = Intrinsics.stringPlus(tags, "Too much ads");
                            Analytics.tracker.logEvent("support_too_much_ads", null);
                        }
                        // The message has three lines: the tag line, then "Email: " with the
                        // address, then "Text: " with the body. With no tags selected, the first
                        // line is just "Tags: ".
                        String message = tags + "\nEmail: " + email + "\nText: " + text;
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(supportActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SendEmailCoroutine(supportActivity, message).send(c));
                        // Returning here skips the pulse at the end of the branch, which runs only
                        // after a failed check.
                        return;
                    }
                    // A malformed address gets an inline error on the field and a 200 ms pulse,
                    // against 300 ms for empty fields.
                    supportActivity.getBinding().emailInput.setError(supportActivity.getString(R.string.email_adrres_not_val));
                    with = YoYo.with(Techniques.Pulse).duration(200L).repeat(1);
                    editText = supportActivity.getBinding().emailInput;
                } else {
                    Toast.makeText(supportActivity, supportActivity.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                    // Returns without animating, so no field is pulsed when offline.
                    return;
                }
                with.playOn(editText);
                return;
            default:
                SupportActivity toggleActivity = this.activity;
                Intrinsics.checkNotNullParameter(toggleActivity, "this$0");
                // The styling is chosen from the old flag value. An unselected tag gets the
                // suport_back background and white text as it becomes selected, and a selected one
                // gets delete_bt_back and darkViolet text.
                if (!toggleActivity.appNotWorkingSelected) {
                    toggleActivity.getBinding().appNotWorkingButton.setBackgroundResource(R.drawable.suport_back);
                    toggleActivity.getBinding().appNotWorkingButton.setTextColor(toggleActivity.getResources().getColor(R.color.white));
                } else {
                    toggleActivity.getBinding().appNotWorkingButton.setBackgroundResource(R.drawable.delete_bt_back);
                    toggleActivity.getBinding().appNotWorkingButton.setTextColor(toggleActivity.getResources().getColor(R.color.darkViolet));
                }
                // The flag flips only after styling, so the check above reads the value from
                // before the click.
                toggleActivity.appNotWorkingSelected = !toggleActivity.appNotWorkingSelected;
                return;
        }
    }
}
