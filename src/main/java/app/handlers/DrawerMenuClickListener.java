/*
 * Routes clicks from HomeActivity's controls to one of five actions, chosen by the action code
 * fixed at construction. Code 0 logs an event and starts a lifecycle-scoped coroutine that shows a
 * dialog; code 1 opens the drawer; code 2 opens the developer's store page; code 3 offers a share
 * chooser with the app's store link; any other code opens the policy document. Every branch
 * records an analytics event, and the link and share branches also close the drawer after starting
 * their activity.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import editmode.Analytics;

import photobackgrounderaser.objectremoval.cropphotoscut.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;

public final class DrawerMenuClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;

    public DrawerMenuClickListener(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity home;
        // A value outside 0 to 3, including a negative one, takes the default policy branch rather
        // than being rejected.
        switch (this.action) {
            case 0:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Analytics.tracker.logEvent("main_delete", null);
                // The dialog is shown from a coroutine in the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed before it runs.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(home), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> {
                    HomeOnCreateDialogContinuationKt.homeOnCreateDialog(home);
                    return Unit.INSTANCE;
                });
                return;
            case 1:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                // open the drawer at the start edge
                DrawerLayout drawerLayout = home.getBinding().drawerLayout;
                drawerLayout.openDrawer(GravityCompat.START, true);
                Analytics.tracker.logEvent("main_menu", null);
                return;
            case 2:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example_Studio"));
                // A browser or store activity starts in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.startActivity(intent);
                // If no app can handle the intent, startActivity throws and this close call is
                // never reached, leaving the drawer open.
                home.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                Analytics.tracker.logEvent("menu_more", null);
                return;
            case 3:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The shared text is the download string followed directly by the store link for
                // this package, with no separator added; for a package com.example.app the link
                // ends in id=com.example.app.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, home.getString(R.string.download) + "http://play.google.com/store/apps/details?id=" + home.getPackageName());
                home.startActivity(Intent.createChooser(sharingIntent, home.getString(R.string.share_with)));
                home.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                Analytics.tracker.logEvent("menu_share", null);
                return;
            default:
                home = this.activity;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://docs.google.com/document/d/example-policy-document/edit"));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.startActivity(intent2);
                home.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                Analytics.tracker.logEvent("menu_policy", null);
                return;
        }
    }
}
