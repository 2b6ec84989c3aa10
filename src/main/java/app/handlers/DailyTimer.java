/*
 * Measures a one-day trial from the first launch time. That time is kept in the default shared
 * preferences under the key firstL and cached in the instance after it is first read.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class DailyTimer {
    public final SharedPreferences prefs;
    public long firstLaunchTime;

    /**
     * Left-pads a number to at least two characters: 5 gives "05" and 42 stays "42". The timer
     * argument is only null-checked.
     */
    public static final String formatTwoDigits(DailyTimer timer, long value) {
        Objects.requireNonNull(timer);
        String text = String.valueOf(value);
        return text.length() < 2 ? Intrinsics.stringPlus("0", text) : text;
    }

    public DailyTimer(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(context)");
        this.prefs = sharedPreferences;
    }

    /**
     * Returns milliseconds left; a negative result means the day has passed. The first call with
     * nothing stored saves the current time, so it returns about one full day.
     */
    public final long remainingTrialMillis() {
        long time = this.firstLaunchTime;
        if (time == 0) {
            time = this.prefs.getLong("firstL", 0L);
        }
        this.firstLaunchTime = time;
        if (time == 0) {
            this.firstLaunchTime = System.currentTimeMillis();
            this.prefs.edit().putLong("firstL", this.firstLaunchTime).apply();
        }
        // Example: with a launch stored at time t and a call at t plus 2 hours, the result is
        // 86,400,000 minus 7,200,000, or 79,200,000 ms left.
        return (TimeUnit.DAYS.toMillis(1L) + this.firstLaunchTime) - System.currentTimeMillis();
    }
}
