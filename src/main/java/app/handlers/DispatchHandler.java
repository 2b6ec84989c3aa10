/*
 * Bundles many unrelated callbacks into one class. Each constructor records a kind code and a
 * target object, and each interface method casts the target to the type it expects for the kind it
 * serves. The observer path either starts ad setup on a base activity (kind 0) or rebuilds the
 * home library list with ad placeholders. execute either loads client metrics (kind 4) or
 * reschedules active transport contexts, and then either deletes a session's report files (kind 9)
 * or counts down a latch. Pairing a constructor with a callback meant for another kind fails with
 * a ClassCastException on the cast.
 */
package app.handlers;

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import photo.PhotoData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.arch.core.util.Function;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import crashlyticsinternal.CrashlyticsNativeComponent;
import crashlyticsinternal.CrashlyticsNativeComponentDeferredProxy;
import crashlyticsinternal.CrashlyticsReportPersistence;
import crashlyticsinternal.CrashlyticsReportWithSessionId;
import crashlyticsinternal.ComponentValue;
import crashlyticsinternal.SessionFileFilter;
import crashlyticsinternal.SessionReportingCoordinator;
import transportinternal.SQLiteEventStore;
import transportinternal.WorkInitializer;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.collections.CollectionsKt;
import app.ads.AdHelperImpl;

public final class DispatchHandler implements Observer, Function, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation, NativeAd.OnNativeAdLoadedListener {
    // Selects which of the callbacks below this instance serves.
    public final int kind;
    /**
     * The object the selected callback acts on. Its runtime type must match what that callback
     * casts it to.
     */
    public final Object target;

    /**
     * Kind 1 takes the default branch of onChanged, which rebuilds the home screen's library list.
     */
    public DispatchHandler(HomeActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    /**
     * Kind 8 is served by handle, which stores the native component once the provider makes it
     * available.
     */
    public DispatchHandler(CrashlyticsNativeComponentDeferredProxy component) {
        this.kind = 8;
        this.target = component;
    }

    /**
     * Kind 9: after a successful enqueue, then deletes that session's report files.
     */
    public DispatchHandler(SessionReportingCoordinator reporter) {
        this.kind = 9;
        this.target = reporter;
    }

    /**
     * Kind 0: onChanged starts ad initialisation on this activity.
     */
    public DispatchHandler(BaseAdActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    /**
     * Kind 10 reaches the default branch of then, which only counts the latch down.
     */
    public DispatchHandler(CountDownLatch latch) {
        this.kind = 10;
        this.target = latch;
    }

    /**
     * Kind 5 reaches the default branch of execute, which reschedules active contexts.
     */
    public DispatchHandler(WorkInitializer owner) {
        this.kind = 5;
        this.target = owner;
    }

    /**
     * Kind 4 makes execute return the client metrics loaded from this store.
     */
    public DispatchHandler(ClientHealthMetricsStore source) {
        this.kind = 4;
        this.target = source;
    }

    public DispatchHandler(ComponentValue value) {
        this.kind = 11;
        this.target = value;
    }

    public DispatchHandler(AdHelperImpl helper) {
        this.kind = 12;
        this.target = helper;
    }

    @Override
    public void onChanged(Object result) {
        switch (this.kind) {
            case 0:
                BaseAdActivity baseActivity = (BaseAdActivity) this.target;
                Boolean it = (Boolean) result;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Ads are asked for only when the observed flag is true and a network is
                // available. Otherwise initAd still runs, but with false.
                boolean showAd = it.booleanValue() && baseActivity.getAdManager().isNetworkAvailable();
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> BaseActivityInitAdContinuationKt.initAd(baseActivity, showAd, c));
                return;
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                List<PhotoData> myLibrary = (List) result;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                View view = homeActivity.getBinding().empty;
                Intrinsics.checkNotNullExpressionValue(view, "binding.empty");
                // The empty-state view shows only for an empty library.
                view.setVisibility(myLibrary.isEmpty() ? View.VISIBLE : View.GONE);
                // With ads enabled and no photos, the empty-state ad container is raised, shown in
                // place of the banner, and a native ad load starts. In every other case the banner
                // shows and the container is hidden and flattened.
                if (homeActivity.getAdManager().isAdsEnabled() && myLibrary.isEmpty()) {
                    homeActivity.getBinding().emptyAdContainer.setElevation(4.0f);
                    homeActivity.getBinding().emptyAdContainer.setVisibility(View.VISIBLE);
                    homeActivity.getBinding().bannerContainer.setVisibility(View.GONE);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new HomeNativeAdLoader(homeActivity).load(c));
                } else {
                    homeActivity.getBinding().emptyAdContainer.setVisibility(View.GONE);
                    homeActivity.getBinding().bannerContainer.setVisibility(View.VISIBLE);
                    homeActivity.getBinding().emptyAdContainer.setElevation(0.0f);
                }
                List<PhotoData> list = new ArrayList<>();
                if (homeActivity.getAdManager().isAdsEnabled()) {
                    // Interleave ad placeholders between the library items.
                    int index = 0;
                    for (PhotoData photoData : myLibrary) {
                        int nextIndex = index + 1;
                        // Throws if the running index has wrapped negative after more than
                        // Integer.MAX_VALUE items.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Trace for seven items p0 to p6. Index 0 gives [p0, ad]. Index 1 removes
                        // that ad and gives [p0, p1, ad]. Index 2 appends p2, and indexes 3 to 5
                        // append plainly. Index 6 has shifted 8, so an ad goes before p6. Result:
                        // p0, p1, ad, p2, p3, p4, p5, ad, p6.
                        if (index == 0) {
                            list.add(photoData);
                            list.add(new PhotoData(null, false, true, null, 11));
                        } else if (index == 1) {
                            // Drops the placeholder added after the first item, so with two or
                            // more items the first ad sits after the second item instead.
                            list.remove(1);
                            list.add(photoData);
                            list.add(new PhotoData(null, false, true, null, 11));
                        } else if (index == 2 || index == 0) {
                            list.add(photoData);
                        } else {
                            // From index 3 on, a placeholder goes before each item whose index
                            // plus two is a multiple of four, which gives indexes 6, 10, 14 and so
                            // on.
                            int shifted = index + 2;
                            if (shifted % 4 == 0) {
                                list.add(new PhotoData(null, false, true, null, 11));
                            }
                            list.add(photoData);
                        }
                        index = nextIndex;
                    }
                } else {
                    // Without ads the observed list itself is used, so the adapter receives the
                    // same instance the observer got.
                    list = myLibrary;
                }
                homeActivity.setPhotoList(list);
                ListAdapter libraryAdapter = homeActivity.getAdapter();
                // When no adapter exists yet, only the activity's photo list is updated.
                if (libraryAdapter != null) {
                    // Hand the new list to the adapter's differ.
                    // The counter rises on every submission and travels with the background diff,
                    // so a result computed for an older list can be told apart from the latest
                    // one.
                    // The check is on identity: resubmitting the same list instance does nothing,
                    // even if its contents changed in place.
                    if (list != libraryAdapter.getCurrentList()) {
                        libraryAdapter.submitList(list);
                    }
                }
                return;
        }
    }

    /** Kind 12: the native ad loaded for AdHelperImpl completes its pending load. */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdHelperImpl helper = (AdHelperImpl) this.target;
        helper.getNativeAdDeferred().complete(nativeAd);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 4:
                ClientHealthMetricsStore source = (ClientHealthMetricsStore) this.target;
                return source.loadClientMetrics();
            default:
                WorkInitializer owner = (WorkInitializer) this.target;
                // Passes each context the store reports as active back to the scheduler, with 1 as
                // the second argument. The work has no result, so it returns null.
                Iterator it = owner.store.loadActiveContexts().iterator();
                while (it.hasNext()) {
                    owner.scheduler.schedule((TransportContext) it.next(), 1);
                }
                return null;
        }
    }

    /**
     * Groups cursor rows by the long id in column 0. Each row adds a Metadata built from columns 1
     * and 2 to the set for that id, and the set is created the first time an id is seen. Example:
     * rows (5,a,b), (5,c,d) and (7,e,f) give 5 mapped to two entries and 7 mapped to one. The
     * target must be a mutable map, the cursor is read to its end, and the result is always null.
     */
    @Override
    public Object apply(Object value) {
        Map mediaUriMap = (Map) this.target;
        Cursor it = (Cursor) value;
        while (it.moveToNext()) {
            long id = it.getLong(0);
            Set set = (Set) mediaUriMap.get(id);
            if (set == null) {
                set = new HashSet();
                mediaUriMap.put(id, set);
            }
            set.add(new SQLiteEventStore.Metadata(it.getString(1), it.getString(2), null));
        }
        return null;
    }

    /**
     * Stores the provider's component, replacing any earlier one. The debug line is written only
     * when the tag is loggable at DEBUG.
     */
    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy component = (CrashlyticsNativeComponentDeferredProxy) this.target;
        Objects.requireNonNull(component);
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        component.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public Object then(Task taskResult) {
        switch (this.kind) {
            case 9:
                SessionReportingCoordinator reporter = (SessionReportingCoordinator) this.target;
                Objects.requireNonNull(reporter);
                // On success, the files matching the session id in the priority, native and
                // regular report directories are deleted, and TRUE is returned. On failure, a
                // warning with the task's exception is logged and FALSE is returned.
                if (taskResult.isSuccessful()) {
                    CrashlyticsReportWithSessionId reportWithSessionId = (CrashlyticsReportWithSessionId) taskResult.getResult();
                    String message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(reportWithSessionId.getSessionId()).toString();
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    CrashlyticsReportPersistence persistence = reporter.reportPersistence;
                    String sessionId = reportWithSessionId.getSessionId();
                    SessionFileFilter fileFilter = new SessionFileFilter(sessionId);
                    for (File file : (ArrayList<File>) (ArrayList) CrashlyticsReportPersistence.combineReportFiles(CrashlyticsReportPersistence.getFilesInDirectory(persistence.priorityReportsDirectory, fileFilter),
                            CrashlyticsReportPersistence.getFilesInDirectory(persistence.nativeReportsDirectory, fileFilter), CrashlyticsReportPersistence.getFilesInDirectory(persistence.reportsDirectory, fileFilter))) {
                        file.delete();
                    }
                    return Boolean.TRUE;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", taskResult.getException());
                return Boolean.FALSE;
            default:
                // Every kind other than 9 treats the target as a latch and releases one count. The
                // task's outcome is not examined.
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
        }
    }
}
