package app.handlers

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the remaining time as padded hours, minutes and seconds once a second,
 * starting after the first second.
 */
class CountdownFlow(
    private val launcher: DailyTimer
) {

    /**
     * Never ends by itself; it stops only when the collecting coroutine is cancelled.
     */
    suspend fun collect(collector: FlowCollector<TimeLeft>) {
        delay(1000L)
        while (true) {
            val remaining = launcher.remainingTrialMillis()
            // Example: remaining = 3,725,000 ms gives hours 1, minutes 62 - 60 = 2, seconds 3725 -
            // 3600 - 120 = 5, each passed through formatTwoDigits.
            val hours = TimeUnit.MILLISECONDS.toHours(remaining)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) - hours * 60

            val newTimeLeft = TimeLeft(
                DailyTimer.formatTwoDigits(launcher, hours),
                DailyTimer.formatTwoDigits(launcher, minutes),
                DailyTimer.formatTwoDigits(launcher, (TimeUnit.MILLISECONDS.toSeconds(remaining) - (hours * 60) * 60 - minutes * 60))
            )
            collector.emit(newTimeLeft)
            delay(1000L)
        }
    }
}
