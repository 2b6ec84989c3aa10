// Stand-in for a Crashlytics internal under a readable name (not served public): a Crashlytics report with its session id.
package crashlyticsinternal;

public interface CrashlyticsReportWithSessionId {
    String getSessionId();
}
