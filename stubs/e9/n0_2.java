// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the Crashlytics executors.
package e9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
