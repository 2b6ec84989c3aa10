/*
 * The private constructor keeps exactly one of fragment and activity non-null. onClick checks
 * activity first. Otherwise it reads the page position from the fragment's arguments to choose
 * between moving the pager and starting the app.
 */
package app.intro

import ab.mp4u.cutpastephoto.intro.IntroActivity
import ab.mp4u.cutpastephoto.ui.activity.PremActivity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.handlers.BaseAdActivity
import kotlinx.coroutines.launch

/**
 * An onboarding page's skip goes on to the next page, and from the last page starts the app;
 * a screen's premium button opens the premium screen.
 */
class NextPageListener private constructor(
    private val fragment: ViewPagerFragment?,
    private val activity: BaseAdActivity?
) : View.OnClickListener {
    constructor(fragment: ViewPagerFragment) : this(fragment, null)
    constructor(activity: BaseAdActivity) : this(null, activity)

    override fun onClick(v: View) {
        if (activity != null) {
            activity.startActivity(Intent(activity, PremActivity::class.java))
            return
        }
        val page = fragment!!
        // requireArguments throws if the page was created without arguments.
        val position = page.requireArguments().getInt("position")
        val intro = page.requireActivity() as IntroActivity
        // With four onboarding backgrounds, pages 0 to 2 move forward and page 3 starts the app.
        if (position < IntroActivity.ONBOARD_BACKGROUNDS.size - 1) {
            intro.pager.currentItem = position + 1
        } else {
            // Launched in the page's lifecycle scope, so the start is cancelled if the page is
            // destroyed first.
            page.lifecycleScope.launch { OnboardingStarter(page).start() }
        }
    }
}
