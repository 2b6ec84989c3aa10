/*
 * Tracks the app's foreground activity and, each time the whole process comes to the foreground,
 * starts an AppOpenShowCoroutine bound to this object on the main thread. The constructor
 * registers the instance for per-activity callbacks on the application and as an observer of the
 * process lifecycle, so one instance receives both kinds of event. Started and resumed activities
 * are stored in currentActivity, and any activity's destruction sets it back to null, so readers
 * of that field must expect null.
 */
package com.main.ad_module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.ads.AppOpenShowCoroutine;
import app.ads.AppOpenAdController;

import com.google.android.gms.ads.appopen.AppOpenAd;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final Application application;
    public final String adUnitId;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final AppOpenAdController adService;
    /**
     * Coroutines for showing ads run in this scope. It is built once in the constructor and shared
     * by every launch from onStart.
     */
    public final CoroutineScope scope;

    public AppOpenAds(Application application, AppOpenAdController adService) {
        // Only adService is checked explicitly. A null application fails at the callback
        // registration below.
        Intrinsics.checkNotNullParameter(adService, "adService");
        this.application = application;
        this.adService = adService;
        // The scope pairs the main dispatcher with its own Job, so launched coroutines run on the
        // UI thread under one shared parent.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job((Job) null)));
        adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // Registration happens in the constructor, so callbacks begin as soon as the object
        // exists.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The event comes from ProcessLifecycleOwner, so it fires when the app as a whole starts, not
     * once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // A DEFAULT start schedules the coroutine at once. The lambda ignores its scope argument
        // and only forwards the continuation.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new AppOpenShowCoroutine(this).invoke(c));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // The field is cleared whichever activity is destroyed, even one that is not
        // currentActivity.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(outState, "p1");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // Both onActivityStarted and onActivityResumed set the field, so it holds the latest
        // activity to reach either state.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }
}
