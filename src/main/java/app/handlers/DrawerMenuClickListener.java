package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import editmode.Analytics;

import photobackgrounderaser.objectremoval.cropphotoscut.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

/**
 * action picks the handler. 0 starts the delete flow, 1 opens the drawer, 2 opens the store
 * developer page, 3 shares the app link, and any other value opens the policy document.
 */
public final class DrawerMenuClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public DrawerMenuClickListener(HomeActivity homeActivity, int i) {
        this.action = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity home;
        switch (this.action) {
            case 0:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Analytics.tracker.logEvent("main_delete", null);
                // Only logs and launches the coroutine. The rest of the delete flow runs there.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(home), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> {
                    HomeOnCreateDialogContinuationKt.homeOnCreateDialog(home);
                    return Unit.INSTANCE;
                });
                return;
            case 1:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                // open the drawer at the start edge (8388611 = Gravity.START)
                DrawerLayout drawerLayout = home.getBinding().drawerLayout;
                // With no drawer at the start edge the click throws instead of doing nothing, and
                // no event is logged.
                drawerLayout.openDrawer(8388611, true);
                Analytics.tracker.logEvent("main_menu", null);
                return;
            case 2:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example_Studio"));
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start a browser or store activity
                // in its own task.
                intent.addFlags(268435456);
                home.startActivity(intent);
                home.getBinding().drawerLayout.closeDrawer(8388611);
                Analytics.tracker.logEvent("menu_more", null);
                return;
            case 3:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intent sharingIntent = new Intent("android.intent.action.SEND");
                sharingIntent.setType("text/plain");
                // 524288 (0x80000) is FLAG_ACTIVITY_NEW_DOCUMENT.
                sharingIntent.addFlags(524288);
                // The download string is joined straight onto the link with no separator. Any
                // spacing must come from the string resource itself.
                sharingIntent.putExtra("android.intent.extra.TEXT", home.getString(R.string.download) + "http://play.google.com/store/apps/details?id=" + home.getPackageName());
                home.startActivity(Intent.createChooser(sharingIntent, home.getString(R.string.share_with)));
                home.getBinding().drawerLayout.closeDrawer(8388611);
                Analytics.tracker.logEvent("menu_share", null);
                return;
            default:
                // Every action value above 3 lands here.
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://docs.google.com/document/d/example-policy-document/edit"));
                intent2.addFlags(268435456);
                home.startActivity(intent2);
                home.getBinding().drawerLayout.closeDrawer(8388611);
                Analytics.tracker.logEvent("menu_policy", null);
                return;
        }
    }
}
