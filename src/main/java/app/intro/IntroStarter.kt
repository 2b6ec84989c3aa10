/*
 * Shows an interstitial from the intro activity's ad manager. Once it is shown, it opens the home
 * screen, turns off the show-intro preference and finishes the intro activity.
 */
package app.intro

import ab.mp4u.cutpastephoto.intro.IntroActivity
import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import android.content.Intent

class IntroStarter(private val activity: IntroActivity) {
    suspend fun start() {
        val adController = activity.getAdManager()
        adController.showInterstitial(activity, onShown = {
            val i = Intent(
                activity.applicationContext,
                HomeActivity::class.java
            )
            activity.startActivity(i)
            activity.prefs!!.setShowIntro(false)
            activity.finish()
        })
    }
}
