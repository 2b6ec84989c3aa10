package com.main.ad_module;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.u_2;

import bc.c0_2;
import bc.e0_2;
import bc.m0_2;

import g0.h_2;

import m.b_2;

import app.ads.AppOpenShowCoroutine;
import app.ads.AppOpenAdController;

import v5.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final Application application;
    public final String adUnitId;
    public a_2 appOpenAd;
    public Activity currentActivity;
    public a_2.a_3 loadCallback;
    public final AppOpenAdController adService;
    public final e0_2 scope;

    public AppOpenAds(Application application, AppOpenAdController _adService) {
        Intrinsics.checkNotNullParameter(_adService, "adService");
        this.application = application;
        adService = _adService;
        c0_2 dispatcher = m0_2.a;
        scope = w.a_2.a(gc.l_2.a.plus(h_2.a(null, 1, null)));
        adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // Registration comes after every final field is assigned, so a lifecycle callback arriving
        // early never sees an unset adService or scope.
        application.registerActivityLifecycleCallbacks(this);
        u_2.i.f.a(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Each ON_START launches a fresh AppOpenShowCoroutine in scope and passes this instance to
        // it.
        b_2.d(scope, null, 0, new AppOpenShowCoroutine(this, null), 3, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // Any activity being destroyed clears the reference, so readers of currentActivity must
        // handle null.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // Both started and resumed update the reference, so it holds whichever activity most
        // recently reached either state.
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
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }
}
