/*
 * Holds one static, mutable FirebaseAnalytics reference, which stays null until some code assigns
 * it.
 */
package editmode;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The analytics tracker the screens log their events to; set when the app starts. */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public static FirebaseAnalytics tracker;
}
