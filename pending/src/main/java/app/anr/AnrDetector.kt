package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import q4.c_2
import q4.j_2
import t4.a_2

/**
 * Checks this app's entries in the system error list and reports each new main-thread stack only
 * once.
 */
internal object AnrDetector {
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val myUid = Process.myUid()
    private var lastStackTrace = ""

    internal fun checkProcessErrors(manager: ActivityManager) {
        if (a_2.b(AnrDetector::class.java)) {
            return
        }
        try {
            val processesInErrorState = manager.processesInErrorState
            if (processesInErrorState != null) {
                for (proc in processesInErrorState) {
                    // Only NOT_RESPONDING entries under this app's own uid count; other processes
                    // are skipped.
                    if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        proc.uid == myUid) {
                        // The stack comes from the main looper's thread, not from the error entry.
                        val mainLooperThread = Looper.getMainLooper().thread
                        val stackTraceArray = mainLooperThread.stackTrace
                        val stackTraceArrayJsonObj = JSONArray()
                        for (stackTraceElement in stackTraceArray) {
                            stackTraceArrayJsonObj.put(stackTraceElement.toString())
                        }
                        val stackTraceString = stackTraceArrayJsonObj.toString()

                        // Don't report duplicate ANR events
                        if (!stackTraceString.equals(lastStackTrace) && j_2.c(mainLooperThread)) {
                            // Stored before reporting so the same stack is not reported again on a
                            // later check.
                            lastStackTrace = stackTraceString
                            c_2(proc.shortMsg, stackTraceString, null).c()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable ends this check here without propagating.
            a_2.a(e, AnrDetector::class.java)
        }
    }
    private val checkTask = AnrCheckTask
}
