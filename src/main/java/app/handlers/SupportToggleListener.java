/*
 * Shares one click listener class between the support screen's back button and two of its tag
 * buttons, each instance fixed to a mode when it is built. A tag toggle restyles its button from
 * the flag's current value and then inverts the flag. SupportClickListener reads these same
 * activity flags when it builds the support message.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.SupportActivity;

import android.view.View;

import androidx.activity.ComponentActivity;

import photobackgrounderaser.objectremoval.cropphotoscut.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 only goes back. Mode 1 toggles the difficult-to-use tag, and any other
 * mode toggles the too-many-ads tag.
 */
public final class SupportToggleListener implements View.OnClickListener {
    public final int mode;
    public final SupportActivity activity;

    public SupportToggleListener(SupportActivity supportActivity, int mode) {
        this.mode = mode;
        this.activity = supportActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                // Going through the dispatcher lets any enabled back callback handle the event
                // before the default back handling runs.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                SupportActivity difficultActivity = this.activity;
                Intrinsics.checkNotNullParameter(difficultActivity, "this$0");
                // An unselected button gets suport_back and white text as its flag becomes true. A
                // selected one gets delete_bt_back and darkViolet text as it becomes false.
                if (!difficultActivity.difficultToUseSelected) {
                    difficultActivity.getBinding().difficultToUseButton.setBackgroundResource(R.drawable.suport_back);
                    difficultActivity.getBinding().difficultToUseButton.setTextColor(difficultActivity.getResources().getColor(R.color.white));
                } else {
                    difficultActivity.getBinding().difficultToUseButton.setBackgroundResource(R.drawable.delete_bt_back);
                    difficultActivity.getBinding().difficultToUseButton.setTextColor(difficultActivity.getResources().getColor(R.color.darkViolet));
                }
                // The flag is inverted last, so the branch above styles the button for the new
                // state from the old value.
                difficultActivity.difficultToUseSelected = !difficultActivity.difficultToUseSelected;
                return;
            default:
                SupportActivity adsActivity = this.activity;
                Intrinsics.checkNotNullParameter(adsActivity, "this$0");
                // Same scheme as the difficult-to-use tag, applied to the too-many-ads button and
                // its flag.
                if (!adsActivity.tooMuchAdsSelected) {
                    adsActivity.getBinding().tooMuchAdsButton.setBackgroundResource(R.drawable.suport_back);
                    adsActivity.getBinding().tooMuchAdsButton.setTextColor(adsActivity.getResources().getColor(R.color.white));
                } else {
                    adsActivity.getBinding().tooMuchAdsButton.setBackgroundResource(R.drawable.delete_bt_back);
                    adsActivity.getBinding().tooMuchAdsButton.setTextColor(adsActivity.getResources().getColor(R.color.darkViolet));
                }
                // This flag adds the "Too much ads" tag and its analytics event when the support
                // form is sent.
                adsActivity.tooMuchAdsSelected = !adsActivity.tooMuchAdsSelected;
                return;
        }
    }
}
