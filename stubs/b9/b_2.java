// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): holds the Crashlytics native component once it is available.
package b9;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<a_2> b_4 = new AtomicReference<>();
}
