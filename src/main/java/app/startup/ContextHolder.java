/*
 * Keeps only the application context of whatever context is passed in, so holding it does not keep
 * an activity alive.
 */
package app.startup;

import android.content.Context;

/** Holds the application context once the ads are set up. */
public final class ContextHolder {
    public static volatile ContextHolder instance;
    public static final Object lock = new Object();

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
