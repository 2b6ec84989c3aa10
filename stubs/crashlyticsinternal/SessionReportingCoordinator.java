// Stand-in for a Crashlytics internal under a readable name (not served public): the Crashlytics report sender and its report persistence.
package crashlyticsinternal;

public final class SessionReportingCoordinator {
    public final CrashlyticsReportPersistence reportPersistence;

    public SessionReportingCoordinator(CrashlyticsReportPersistence reportPersistence) {
        this.reportPersistence = reportPersistence;
    }
}
