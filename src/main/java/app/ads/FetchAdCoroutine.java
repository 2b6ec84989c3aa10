/*
 * Runs one app-open ad request as a coroutine body: it installs a fresh AdLoadListener on the
 * AppOpenAds holder, builds a request, obtains a remote ad manager through the client broker and
 * starts the load. The manager reports back through a LoadCallbackAdapter that wraps that
 * listener, so a loaded ad ends up in the holder's appOpenAd field. The body never suspends, so
 * the whole request is issued synchronously inside invokeSuspend.
 */
package app.ads;

import adlogging.AdLogger;

import adsinternal.AdRequestData;
import adsinternal.AdSizeConfig;
import adsinternal.AdapterCreator;
import adsinternal.ClientApiBroker;
import adsinternal.ClientSingletons;
import adsinternal.IntOption;
import adsinternal.LoadCallbackAdapter;
import adsinternal.RemoteAdManager;
import adsinternal.RemoteAdManagerTask;
import adsinternal.RequestBuilder;
import adsinternal.RequestParcelFactory;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;

import com.google.android.gms.common.internal.Preconditions;
import com.main.ad_module.AppOpenAds;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.ResultKt;

@DebugMetadata(c="com.main.ad_module.AppOpenAds$fetchAd$1", f="AppOpenAds.kt", l={}, m="invokeSuspend")
public final class FetchAdCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object>
{
    public final AppOpenAds ads;

    public FetchAdCoroutine(AppOpenAds ads, Continuation<? super FetchAdCoroutine> completion) {
        super(2, (Continuation)completion);
        this.ads = ads;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)new FetchAdCoroutine(this.ads, (Continuation)completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        FetchAdCoroutine coroutine = new FetchAdCoroutine(this.ads, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit rather than the body's result; here both are
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any request work starts.
        ResultKt.throwOnFailure(result);
        AppOpenAds appOpenAds = this.ads;
        // Must be set before it is read back below, because the adapter handed to the manager
        // wraps this exact callback.
        appOpenAds.loadCallback = new AdLoadListener(appOpenAds);
        Objects.requireNonNull(appOpenAds);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.entries.add("");
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        AppOpenAds ads = this.ads;
        Application application = ads.application;
        String adUnitId = ads.adUnitId;
        AppOpenAd.AppOpenAdLoadCallback loadCallback = ads.loadCallback;

        // Fails fast on a missing context or ad unit id, before any remote call is attempted.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");

        AdapterCreator adapterCreator = new AdapterCreator();
        RequestParcelFactory parcelFactory = RequestParcelFactory.INSTANCE;
        try {
            AdSizeConfig adSize = AdSizeConfig.newInstance();
            ClientApiBroker apiBroker = ClientSingletons.INSTANCE.apiBroker;
            Objects.requireNonNull(apiBroker);
            RemoteAdManagerTask managerTask = new RemoteAdManagerTask(apiBroker, application, adSize, adUnitId, adapterCreator, 1);
            // A null manager means no load starts and no callback fires, so the holder keeps
            // whatever ad it had.
            RemoteAdManager adManager = (RemoteAdManager)managerTask.execute(application, false);
            IntOption option = new IntOption(1);
            if (null != adManager) {
                // The option and the listener are applied before loadAd, so the listener is in
                // place when the load reports.
                adManager.applyOption(option);
                adManager.setLoadListener(new LoadCallbackAdapter(loadCallback, adUnitId));
                adManager.loadAd(parcelFactory.create(application, adRequest));
            }
        } catch (RemoteException remoteException) {
            // Remote failures are logged and swallowed; the coroutine still completes normally
            // with Unit.
            AdLogger.log("#007 Could not call remote method.", remoteException);
        }
        return Unit.INSTANCE;
    }
}
