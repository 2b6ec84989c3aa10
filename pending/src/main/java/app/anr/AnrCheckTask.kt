package app.anr

import android.app.ActivityManager
import android.content.Context
import c4.m_2
import t4.a_2

/**
 * Runnable that runs one ANR check against the system ActivityManager.
 */
internal object AnrCheckTask : Runnable {

    override fun run() {
        if (a_2.b(this)) {
            return
        }
        try {
            // Exceptions are dropped silently; only other throwables go to a_2.a.
            val activityManager = m_2.b().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.checkProcessErrors(activityManager)
        } catch (e: Exception) {
            // ignore
        } catch (e: Throwable) {
            a_2.a(e, this)
        }
    }
}
