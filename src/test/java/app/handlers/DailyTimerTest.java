/*
 * Checks DailyTimer's one-day offer countdown. On first use it stores the launch time under
 * "firstL" in the default shared preferences and measures the time left from that stored value.
 * formatTwoDigits pads numbers to two digits.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyTimerTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @Test
    public void offerCountsDownOneDayFromTheFirstLaunch() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read before the timer exists, so the stored launch time must fall between this value and
        // the moment after.
        long before = System.currentTimeMillis();

        DailyTimer timer = new DailyTimer(context);
        long left = timer.remainingTrialMillis();

        long stored = prefs.getLong("firstL", 0L);
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
        // Allows up to 5 seconds of test runtime below a full day.
        assertTrue(left <= DAY && left > DAY - 5_000);

        // A launch ten hours ago, read again by a new timer, leaves fourteen hours.
        prefs.edit().putLong("firstL", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(10)).commit();
        long later = new DailyTimer(context).remainingTrialMillis();
        // 24 hours minus 10 hours leaves 14, within 5 seconds.
        assertTrue(Math.abs(later - TimeUnit.HOURS.toMillis(14)) < 5_000);
        // The timer that already knows its launch time keeps it.
        assertTrue(timer.remainingTrialMillis() > TimeUnit.HOURS.toMillis(23));

        // A single digit gets a leading zero; 12 is kept as it is.
        assertEquals("05", DailyTimer.formatTwoDigits(timer, 5));
        assertEquals("12", DailyTimer.formatTwoDigits(timer, 12));
    }
}
