/*
 * Converts dp to pixels by screen density, rounded: 64 dp at density 2.75 gives 176 px.
 */
package app.stickers;

import android.content.Context;

public final class UnitUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
