// Stand-in for a Crashlytics internal under a readable name (not served public): a Firebase component value.
package crashlyticsinternal;

public final class ComponentValue {
}
