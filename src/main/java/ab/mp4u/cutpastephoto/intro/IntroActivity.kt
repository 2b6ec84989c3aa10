/*
 * Shows the onboarding pager and recolours the screen per page. The adapter creates one
 * ViewPagerFragment per entry of ONBOARD_BACKGROUNDS and passes the index as position. The page
 * listener reads the same array, so page count and colours stay in step. Get started hands control
 * to MainScreenClickListener.
 */
package ab.mp4u.cutpastephoto.intro

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.handlers.BaseAdActivity
import app.handlers.MainScreenClickListener
import app.intro.IntroPreferences
import app.intro.ViewPagerFragment
import photobackgrounderaser.objectremoval.cropphotoscut.R

/** The onboarding: three pages, then get started opens Home. */
class IntroActivity : BaseAdActivity() {
    var prefs: IntroPreferences? = null
    lateinit var pager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        prefs = IntroPreferences(this)
        val root = findViewById<View>(R.id.introRoot)!!
        pager = findViewById(R.id.pager)!!
        // With this behaviour, only the visible page is resumed and the others stop at started.
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = ONBOARD_BACKGROUNDS.size

            // FragmentPagerAdapter calls this only when no fragment for the position exists yet.
            // The fragment reads its page from the position argument.
            override fun getItem(position: Int): Fragment =
                ViewPagerFragment().apply { arguments = bundleOf("position" to position) }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                root.setBackgroundResource(ONBOARD_BACKGROUNDS[position])
            }
        })
        // The listener only fires on a change, so the first colour is set directly. INITIAL_PAGE
        // must be an index of the array, 0 to 2.
        root.setBackgroundResource(ONBOARD_BACKGROUNDS[ViewPagerFragment.INITIAL_PAGE])
        findViewById<View>(R.id.getStarted)!!.setOnClickListener(MainScreenClickListener(this))
    }

    companion object {
        /** The background of each onboarding page. */
        @JvmField
        val ONBOARD_BACKGROUNDS = intArrayOf(R.color.onboard1, R.color.onboard2, R.color.onboard3)
    }
}
