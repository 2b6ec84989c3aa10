/*
 * Writes the first-use flag to private preferences. With a null context, prefs is null and
 * setShowIntro does nothing.
 */
package app.intro

import android.content.Context

/** Whether the onboarding still has to show: the flag the splash reads. */
class IntroPreferences(context: Context?) {
    private val prefs = context?.getSharedPreferences("WelcomeApp", Context.MODE_PRIVATE)

    fun setShowIntro(show: Boolean) {
        prefs?.edit()?.putBoolean("isFistUse", show)?.apply()
    }
}
