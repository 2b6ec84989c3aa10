/*
 * Runnable that gets the ActivityManager from the Facebook SDK's application context and hands it
 * to AnrDetector for an ANR check, unless CrashShieldHandler has marked this object as crashing.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object AnrCheckTask : Runnable {

    override fun run() {
        // A flagged object skips the check entirely.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // Exceptions are dropped silently; only other throwables go to CrashShieldHandler.
            val activityManager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.checkProcessErrors(activityManager)
        } catch (e: Exception) {
            // ignore
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }
}
