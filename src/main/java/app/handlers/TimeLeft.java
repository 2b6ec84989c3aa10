/*
 * Immutable value holding hours, minutes and seconds as non-null strings, compared by all three.
 * hashCode folds them with the usual multiplier 31, so equal values hash alike, and toString
 * prints e.g. TimeLeft(h=01, m=05, s=09).
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLeft {
    public final String hours;
    public final String minutes;
    public final String seconds;

    /**
     * Each argument is checked, and a null throws before any field is set.
     */
    public TimeLeft(String h, String m, String s) {
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(m, "m");
        Intrinsics.checkNotNullParameter(s, "s");
        this.hours = h;
        this.minutes = m;
        this.seconds = s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeLeft)) {
            return false;
        }
        TimeLeft timeLeft = (TimeLeft) other;
        // Strings are compared by content, so "05" and "5" make different values.
        if (!Intrinsics.areEqual((Object) this.hours, (Object) timeLeft.hours)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.minutes, (Object) timeLeft.minutes)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.seconds, (Object) timeLeft.seconds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.hours.hashCode() * 31) + this.minutes.hashCode()) * 31) + this.seconds.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("TimeLeft(h=").append(this.hours).append(", m=").append(this.minutes).append(", s=").append(this.seconds).append(')').toString();
    }
}
