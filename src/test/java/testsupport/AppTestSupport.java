/*
 * Static helpers shared by the app's tests. They reach the Koin services the app started, drive
 * Robolectric's paused main looper until a condition holds or a fixed time has passed, and search
 * Robolectric's log for analytics events. They also create the manifest's content providers and
 * stop Koin. await and settle work in the same rounds: each idles the looper 50 ms of virtual
 * time, then sleeps 10 ms of real time so background threads can progress. await stops as soon as
 * its condition holds, while settle always runs every round.
 */
package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import android.util.Log;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.koin.core.Koin;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowLog;

/** What the app's tests share: the services the app started, waiting for them, and stopping them. */
public final class AppTestSupport {
    /**
     * Only static members; no instances.
     */
    private AppTestSupport() {
    }

    public static Koin koin() {
        // Needs the app to have started Koin; GlobalContext throws otherwise.
        return GlobalContext.INSTANCE.get();
    }

    public static <T> T service(Class<T> type) {
        // Calls Koin's Kotlin API from Java: the Java class becomes a KClass, with no qualifier
        // and no parameters.
        return koin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Runs the main looper, and lets background threads work, until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        // 300 rounds allow 15 s of looper time and at least 3 s of real time before the test
        // fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Checked after idling, so the looper always runs at least one round, even if the
            // condition already holds.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Lets the app's background work and the main looper settle. */
    public static void settle() {
        // 20 rounds give 1 s of looper time and at least 200 ms of real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the analytics tracker logged the event. */
    public static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Matches only INFO entries whose message is exactly "logEvent " followed by the event
            // name.
            if (item.type == Log.INFO && item.msg.equals("logEvent " + event)) return true;
        }
        return false;
    }

    /**
     * Creates the content providers of the merged manifest, as the system does when the process
     * starts; Robolectric creates them only when first used. androidx.startup's provider starts the
     * process lifecycle.
     */
    public static void createManifestProviders() {
        Context context = ApplicationProvider.getApplicationContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                // Acquiring a client forces the provider to be created; the client is closed
                // straight away.
                context.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void stopServices() {
        // After this, service() fails until the next test's application starts Koin again.
        DefaultContextExtKt.stopKoin();
    }
}
