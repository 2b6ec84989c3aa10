/*
 * After a short delay, routes the splash screen by a stored first-use flag. It opens the intro
 * screen when the flag is absent or true. Otherwise it opens the home screen from the ad manager's
 * showAdThen callback in lifecycleScope.
 */
package app.handlers

import ab.mp4u.cutpastephoto.intro.IntroActivity
import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import ab.mp4u.cutpastephoto.ui.activity.SplashActivity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Go to [IntroActivity] if user uses this app the first time, otherwise go to [HomeActivity] after the ad
 */
suspend fun splashStart(activity: SplashActivity) {
    delay(200L)
    val pref = activity.getSharedPreferences("WelcomeApp", Context.MODE_PRIVATE)
    val editor = pref.edit()
    // A missing key defaults to true, so a fresh install always opens the intro.
    val isFirst = pref.getBoolean("isFistUse", true)
    if (isFirst) {
        val intent = Intent(activity, IntroActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    } else {
        // A separate coroutine lets splashStart return without waiting for the ad.
        activity.lifecycleScope.launch {
            activity.adManager.showAdThen(activity) {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
        }
    }
}
