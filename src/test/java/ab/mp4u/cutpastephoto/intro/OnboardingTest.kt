/*
 * Drives the splash and intro activities under Robolectric. It checks where the splash routes on a
 * first run and on a later run, and that the intro's pager, skip and get-started controls lead
 * home and record that the intro was seen. That record is a boolean in the WelcomeApp preferences,
 * which start empty in each test.
 */
package ab.mp4u.cutpastephoto.intro

import ab.mp4u.cutpastephoto.ui.activity.HomeActivity
import ab.mp4u.cutpastephoto.ui.activity.SplashActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photobackgrounderaser.objectremoval.cropphotoscut.R
import testsupport.AppTestSupport.await
import testsupport.AppTestSupport.stopServices

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun tearDown() = stopServices()

    /**
     * The lambda keeps the last intent it read, so once await's condition holds that intent is
     * returned without another read, which would consume the next one from the shadow's queue.
     */
    private fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        await("the next screen") { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * An absent key defaults to true, meaning not seen; the negation turns a stored false into
     * true.
     */
    private fun introSeen() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("WelcomeApp", Context.MODE_PRIVATE).getBoolean("isFistUse", true).not()

    @Test
    fun theFirstRunShowsTheOnboardingAndGetStartedOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val toIntro = nextStarted(splash)
        assertEquals(IntroActivity::class.java.name, toIntro.component!!.className)

        val intro = Robolectric.buildActivity(IntroActivity::class.java, toIntro).setup().get()
        val page = intro.findViewById<android.view.View>(R.id.pager)
        // The pager adds its first page after setup, so the test waits for the title before
        // reading it.
        await("the first page") { page.findViewById<TextView>(R.id.title) != null }
        assertEquals(intro.getString(R.string.onboard1), page.findViewById<TextView>(R.id.title).text.toString())
        assertNotNull(page.findViewById<ImageView>(R.id.emoj_ic).drawable)

        page.findViewById<android.view.View>(R.id.skip).performClick()
        assertEquals(1, intro.pager.currentItem)

        intro.findViewById<android.view.View>(R.id.getStarted).performClick()
        assertEquals(HomeActivity::class.java.name, nextStarted(intro).component!!.className)
        assertTrue(introSeen())
    }

    @Test
    fun aLaterRunGoesStraightHome() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("WelcomeApp", Context.MODE_PRIVATE)
            .edit().putBoolean("isFistUse", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, nextStarted(splash).component!!.className)
    }
}
