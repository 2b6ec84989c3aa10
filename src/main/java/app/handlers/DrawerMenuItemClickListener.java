/*
 * Dispatches clicks from HomeActivity's drawer and home screen by an action code fixed at
 * construction. Code 0 runs a lifecycle-scoped coroutine that handles ads; code 1 only closes the
 * drawer; codes 2 and 4 open the premium and support screens; any other code opens the language
 * screen. Code 3 builds a rating dialog by binding each child view of the rate_dialog layout by
 * hand, wires its rating bar and buttons to listeners that share one counter, then shows it. Every
 * branch logs an analytics event, and every branch except 0 closes the drawer.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;
import ab.mp4u.cutpastephoto.ui.activity.LanguageActivity;
import ab.mp4u.cutpastephoto.ui.activity.PremActivity;
import ab.mp4u.cutpastephoto.ui.activity.SupportActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;

import app.databinding.RateDialogBinding;
import com.willy.ratingbar.ScaleRatingBar;
import editmode.Analytics;

import photobackgrounderaser.objectremoval.cropphotoscut.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class DrawerMenuItemClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public DrawerMenuItemClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity home;
        switch (this.action) {
            case 0:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Analytics.tracker.logEvent("main_add", null);
                // The coroutine body hands its continuation to homeOnCreateAds, so the coroutine
                // completes only when that call does.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(home), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> HomeOnCreateContinuationKt.homeOnCreateAds(home, c));
                return;
            case 1:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Analytics.tracker.logEvent("main_cancel", null);
                home.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                return;
            case 2:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Analytics.tracker.logEvent("menu_prem", null);
                home.startActivity(new Intent(home, PremActivity.class));
                home.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                return;
            case 3:
                HomeActivity homeActivity = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Dialog dialog = new Dialog(homeActivity);
                // Inflated with no parent, so layout attributes on the root element are ignored.
                View root = homeActivity.getLayoutInflater().inflate(R.layout.rate_dialog, null, false);
                // missingId always names the view about to be looked up, so when a lookup returns
                // null the exception below reports that view; for example, if notNow is absent the
                // message names R.id.notNow.
                int missingId = R.id.cancel;
                TextView cancel = (TextView) ViewBindings.findChildViewById(root, R.id.cancel);
                if (cancel != null) {
                    missingId = R.id.notNow;
                    TextView notNow = (TextView) ViewBindings.findChildViewById(root, R.id.notNow);
                    if (notNow != null) {
                        missingId = R.id.simpleRatingBar;
                        ScaleRatingBar ratingBar = (ScaleRatingBar) ViewBindings.findChildViewById(root, R.id.simpleRatingBar);
                        if (ratingBar != null) {
                            missingId = R.id.submit;
                            TextView submit = (TextView) ViewBindings.findChildViewById(root, R.id.submit);
                            if (submit != null) {
                                missingId = R.id.textView27;
                                TextView textView27 = (TextView) ViewBindings.findChildViewById(root, R.id.textView27);
                                if (textView27 != null) {
                                    missingId = R.id.textView28;
                                    TextView textView28 = (TextView) ViewBindings.findChildViewById(root, R.id.textView28);
                                    if (textView28 != null) {
                                        missingId = R.id.textView30;
                                        TextView textView30 = (TextView) ViewBindings.findChildViewById(root, R.id.textView30);
                                        if (textView30 != null) {
                                            missingId = R.id.view6;
                                            View view6 = ViewBindings.findChildViewById(root, R.id.view6);
                                            if (view6 != null) {
                                                // All eight children were found, so the root is cast
                                                // to ConstraintLayout; a root of another type would
                                                // throw ClassCastException here.
                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                RateDialogBinding binding = new RateDialogBinding(layout, cancel, notNow, ratingBar, submit,
                                                        textView27, textView28, textView30, view6);
                                                // The root becomes the dialog's content before the
                                                // window background is changed; getWindow can return
                                                // null, and then that step is skipped.
                                                dialog.setContentView(layout);
                                                Window window = dialog.getWindow();
                                                if (window != null) {
                                                    // No default window background shows around the
                                                    // layout.
                                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                }
                                                // The same IntRef instance is passed to both the
                                                // rating-change listener and the submit listener,
                                                // giving them one mutable int to share; it starts at
                                                // 0.
                                                Ref.IntRef counter = new Ref.IntRef();
                                                binding.ratingBar.setOnRatingChangeListener(new RatingChangeListener(counter, binding));
                                                // Cancel and not-now get separate dismiss listener
                                                // classes, both built with the dialog and the value
                                                // 1.
                                                binding.cancel.setOnClickListener(new DismissDialogListener(dialog, 1));
                                                binding.notNow.setOnClickListener(new DialogDismissListener(dialog, 1));
                                                // Submit also receives the activity and the dialog
                                                // along with the counter and binding.
                                                binding.submit.setOnClickListener(new RatingSubmitListener(counter, binding, homeActivity, dialog));
                                                // The dialog is shown before the drawer closes, and
                                                // both happen only after every listener is attached.
                                                dialog.show();
                                                homeActivity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                                                Analytics.tracker.logEvent("menu_rate", null);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName turns the recorded id into
                // its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            case 4:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                home.startActivity(new Intent(home, SupportActivity.class));
                home.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                Analytics.tracker.logEvent("menu_support", null);
                return;
            // Any code other than 0 to 4 lands here and opens the language screen.
            default:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                home.startActivity(new Intent(home, LanguageActivity.class));
                home.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                Analytics.tracker.logEvent("menu_lang", null);
                return;
        }
    }
}
