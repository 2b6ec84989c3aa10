// Stand-in for a Crashlytics internal under a readable name (not served public): the Crashlytics native component.
package crashlyticsinternal;

public interface CrashlyticsNativeComponent {
}
