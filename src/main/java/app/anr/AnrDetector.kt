/*
 * Scans the process error list for not-responding entries with this app's uid and records an ANR
 * report built from the main thread's current stack trace. The stack is serialized to a JSON array
 * string, which also serves as the deduplication key held in lastStackTrace. Any throwable raised
 * during the scan is passed to CrashShieldHandler.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object AnrDetector {
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Read once; compared with each error entry's uid so entries from other uids are skipped.
     */
    private val myUid = Process.myUid()
    /**
     * Holds the last saved trace string; an identical trace on a later check is not saved again.
     */
    private var lastStackTrace = ""

    internal fun checkProcessErrors(manager: ActivityManager) {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            val processesInErrorState = manager.processesInErrorState
            if (processesInErrorState != null) {
                for (proc in processesInErrorState) {
                    if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        proc.uid == myUid) {
                        val mainLooperThread = Looper.getMainLooper().thread
                        val stackTraceArray = mainLooperThread.stackTrace
                        val stackTraceArrayJsonObj = JSONArray()
                        for (stackTraceElement in stackTraceArray) {
                            stackTraceArrayJsonObj.put(stackTraceElement.toString())
                        }
                        val stackTraceString = stackTraceArrayJsonObj.toString()

                        // Don't report duplicate ANR events
                        if (!stackTraceString.equals(lastStackTrace) && InstrumentUtility.isSDKRelatedThread(mainLooperThread)) {
                            lastStackTrace = stackTraceString
                            InstrumentData.Builder.build(proc.shortMsg, stackTraceString).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }
    private val checkTask = AnrCheckTask
}
