// Stand-in for a Crashlytics internal under a readable name (not served public): holds the Crashlytics native component once it is available.
package crashlyticsinternal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>();
}
