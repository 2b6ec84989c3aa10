// Stand-in for a Crashlytics internal under a readable name (not served public): the Crashlytics analytics listener; receiver takes the events.
package crashlyticsinternal;

public final class AnalyticsEventForwarder {
    public final AnalyticsEventReceiver receiver;

    public AnalyticsEventForwarder(AnalyticsEventReceiver receiver) {
        this.receiver = receiver;
    }
}
