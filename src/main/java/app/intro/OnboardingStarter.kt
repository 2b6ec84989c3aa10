/*
 * Shows an interstitial through the hosting activity's ad manager. Once it is shown, it opens the
 * home screen from the onboarding fragment and turns off the show-intro preference, leaving the
 * host activity running.
 */
package app.intro

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import android.app.Activity
import android.content.Intent
import app.handlers.BaseAdActivity

class OnboardingStarter(private val fragment: ViewPagerFragment) {
    suspend fun start() {

        // requireActivity throws if the fragment is detached, and the cast needs the host to be a
        // BaseAdActivity.
        val adController = (fragment.requireActivity() as BaseAdActivity).getAdManager()
        adController.showInterstitial(
            fragment.context as Activity,
            onShown = {

                val i = Intent(fragment.context, HomeActivity::class.java)
                fragment.startActivity(i)
                fragment.prefs!!.setShowIntro(false)
            }
        )

    }
}
