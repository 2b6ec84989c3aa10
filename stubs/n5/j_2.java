// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the DataTransport work initializer: b is its event store, c its scheduler.
package n5;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class j_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public j_2(EventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }
}
