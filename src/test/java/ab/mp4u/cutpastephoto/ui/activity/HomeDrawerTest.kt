/*
 * Tests the home screen's navigation drawer and rate dialog under Robolectric. Each drawer item is
 * chosen through the menu button. The test checks that the drawer opened and closed, that the
 * item's event was logged, and which intent, if any, was started. Star ratings are set by touching
 * the rating bar, and the outcome depends on the star count and on whether a store app resolves.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import photobackgrounderaser.objectremoval.cropphotoscut.R
import testsupport.AppTestSupport.logged
import testsupport.AppTestSupport.settle
import testsupport.AppTestSupport.stopServices

@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = stopServices()

    private val drawerOpen get() = home.binding.drawerLayout.isDrawerOpen(GravityCompat.START)

    /** Frames drawn while time passes, so the drawer's slide runs to its end. */
    private fun frames() {
        // Sized to the decor view, which must already be laid out since createBitmap rejects zero
        // sizes; each of the 20 rounds settles the looper and then draws a frame.
        val screen = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        repeat(20) {
            settle()
            home.window.decorView.draw(Canvas(screen))
        }
    }

    /** Opens the drawer with the menu button, clicks an item; the drawer closes and the event is logged. */
    private fun choose(item: View, event: String): Intent? {
        home.binding.menu.performClick()
        frames()
        assertTrue(drawerOpen)
        item.performClick()
        frames()
        assertFalse(drawerOpen)
        assertTrue(logged(event))
        // Returns null when the item starts nothing; reading the intent also removes it from the
        // shadow's queue.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun theDrawerOpensClosesAndItsItemsOpenTheirScreensAndLinks() {
        assertTrue(choose(home.binding.menuClose, "main_cancel") == null)
        // main_menu comes from the menu button click inside choose.
        assertTrue(logged("main_menu"))
        assertEquals(PremActivity::class.java.name, choose(home.binding.clickArea1, "menu_prem")!!.component!!.className)
        assertEquals(SupportActivity::class.java.name, choose(home.binding.clickArea5, "menu_support")!!.component!!.className)
        assertEquals(LanguageActivity::class.java.name, choose(home.binding.clickArea7, "menu_lang")!!.component!!.className)

        val share = choose(home.binding.clickArea4, "menu_share")!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share goes through a chooser, and the wrapped send intent's text ends with this
        // package's store details id.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + home.packageName))

        // These links open view intents, which are told apart here by host only.
        assertEquals("play.google.com", choose(home.binding.clickArea2, "menu_more")!!.data!!.host)
        assertEquals("docs.google.com", choose(home.binding.clickArea6, "menu_policy")!!.data!!.host)
    }

    private fun rate(stars: Int): Dialog {
        home.binding.clickArea3.performClick()
        settle()
        assertTrue(logged("menu_rate"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val bar = dialog.findViewById<ScaleRatingBar>(R.id.simpleRatingBar)
        val starWidth = bar.width / 5f
        // Aims at the centre of the wanted star, assuming five equal stars across the bar's width.
        // A 500-wide bar gives 100 per star, so 3 stars touches x 250.
        val x = starWidth * (stars - 0.5f)
        val time = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
        assertEquals(stars.toFloat(), bar.rating)
        return dialog
    }

    @Test
    fun aLowRatingOpensSupportAndAHighOneTheStoreOrItsWebPage() {
        // Two stars counts as low: submit closes the dialog, logs rate_star2 and rate_submit, and
        // opens support.
        val low = rate(2)
        low.findViewById<TextView>(R.id.submit).performClick()
        assertFalse(low.isShowing)
        assertTrue(logged("rate_star2") && logged("rate_submit"))
        assertEquals(SupportActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val high = rate(5)
        high.findViewById<TextView>(R.id.submit).performClick()
        assertEquals("market", shadowOf(home).nextStartedActivity.data!!.scheme)

        // With no store app, the web page of the store opens.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With activity checking on, Robolectric makes startActivity throw when no activity
        // resolves the intent. Only the web page intent is registered, so the store-scheme link
        // fails and the fallback resolves.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        // Four stars takes the same high-rating path as five.
        rate(4).findViewById<TextView>(R.id.submit).performClick()
        assertEquals("http", shadowOf(home).nextStartedActivity.data!!.scheme)
    }

    @Test
    fun cancelAndNotNowCloseTheRateDialog() {
        rate(3).findViewById<TextView>(R.id.cancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        rate(3).findViewById<TextView>(R.id.notNow).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Neither cancel nor not now started anything, and opening the dialog starts nothing
        // either.
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }
}
