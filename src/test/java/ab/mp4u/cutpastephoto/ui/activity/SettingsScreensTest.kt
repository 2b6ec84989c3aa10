/*
 * Tests three screens: the language picker, the support form and the premium offer. Before each
 * test a GreenMail SMTP server starts, and the test reads the mails it receives; after each test
 * the server and Koin are stopped. languageRows builds LanguageActivity, lets it settle and
 * returns the RecyclerView's attached rows in order. send fills in the email and message fields,
 * presses send and settles. The premium test drives PurchaseService directly, through its price
 * LiveData and onPurchasesUpdated.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.AppOpenAdController
import app.purchase.PurchaseService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetupTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import photobackgrounderaser.objectremoval.cropphotoscut.R
import testsupport.AppTestSupport.await
import testsupport.AppTestSupport.service
import testsupport.AppTestSupport.settle
import testsupport.AppTestSupport.stopServices

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * Uses GreenMail's test SMTP setup; receivedMessages lists every mail the server accepted
     * during the test.
     */
    private val mail = GreenMail(ServerSetupTest.SMTP)

    @Before
    fun setUp() = mail.start()

    @After
    fun tearDown() {
        mail.stop()
        stopServices()
    }

    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    private fun languageRows(): List<View> {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        settle()
        val list = screen.findViewById<RecyclerView>(R.id.languageList)
        // Only attached children are returned, so the tests rely on English, Français and Deutsch
        // being among the rows laid out.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.label() = findViewById<TextView>(R.id.text).text.toString()

    @Test
    fun theLanguageListMarksTheCurrentOneAndATapAppliesAnotherAndRestartsHome() {
        // Stores "fr" under current_locale in the "Locale" preferences (mode 0 is private) before
        // the screen opens, as an earlier choice would.
        context.getSharedPreferences("Locale", 0).edit().putString("current_locale", "fr").commit()
        val rows = languageRows()
        assertEquals("English", rows[0].label())
        assertTrue(rows.all { it.findViewById<android.widget.ImageView>(R.id.langFlagImage).drawable != null })
        val marked = rows.filter { it.findViewById<View>(R.id.select_back).visibility == View.VISIBLE }
        assertEquals(listOf("Français"), marked.map { it.label() })

        val german = rows.first { it.label() == "Deutsch" }
        // The tap must do three things: store "de", switch the app configuration's first locale,
        // and start Home.
        german.findViewById<View>(R.id.fullContain).performClick()
        assertEquals("de", context.getSharedPreferences("Locale", 0).getString("current_locale", null))
        assertEquals("de", context.resources.configuration.locales[0].language)
        val home = shadowOf(german.context as android.app.Activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags)
        val restarted = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // A Home built from that intent shows its add-photo label in German, so resources follow
        // the new locale.
        assertEquals("Foto hinzufügen", (restarted.binding.addPhoto as TextView).text.toString())
    }

    @Test
    fun withNoStoredChoiceTheDeviceLanguageIsMarkedAndARecycledRowLosesTheMark() {
        val rows = languageRows()
        val marked = rows.filter { it.findViewById<View>(R.id.select_back).visibility == View.VISIBLE }
        // With no stored choice, Robolectric's default locale, English, is the one marked.
        assertEquals(listOf("English"), marked.map { it.label() })

        val list = rows[0].parent as RecyclerView
        val holder = list.getChildViewHolder(rows[0])
        // Rebinds the first row's holder to the French position, as recycling would. French is not
        // current, so the mark must go and the text must return to darkViolet. Binding therefore
        // has to reset both, not only set them.
        list.adapter!!.onBindViewHolder(holder, rows.indexOfFirst { it.label() == "Français" })
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.select_back).visibility)
        assertEquals(context.getColor(R.color.darkViolet), rows[0].findViewById<TextView>(R.id.text).currentTextColor)
    }

    private fun support() = Robolectric.buildActivity(SupportActivity::class.java).setup().get()

    private fun SupportActivity.send(email: String, message: String) {
        binding.emailInput.setText(email)
        binding.messageInput.setText(message)
        binding.sendButton.performClick()
        settle()
    }

    @Test
    fun theTagButtonsToggleTheirLook() {
        val screen = support()
        val white = context.getColor(R.color.white)
        val violet = context.getColor(R.color.darkViolet)
        // Each tag toggles: the first tap turns its text white, the second turns it back to
        // darkViolet.
        for (tag in listOf(screen.binding.difficultToUseButton, screen.binding.tooMuchAdsButton, screen.binding.appNotWorkingButton)) {
            tag.performClick()
            assertEquals(white, tag.currentTextColor)
            tag.performClick()
            assertEquals(violet, tag.currentTextColor)
        }
    }

    @Test
    fun anIncompleteOrInvalidFormOrNoNetworkSendsNothing() {
        val screen = support()
        // An empty address or an empty message both give the fill_the_form toast.
        screen.send("", "Hello")
        assertEquals(screen.getString(R.string.fill_the_form), ShadowToast.getTextOfLatestToast())
        screen.send("user@example.com", "")
        assertEquals(screen.getString(R.string.fill_the_form), ShadowToast.getTextOfLatestToast())
        screen.send("not an address", "Hello")
        // A malformed address is reported as an error on the email field, not as a toast.
        assertEquals(screen.getString(R.string.email_adrres_not_val), screen.binding.emailInput.error.toString())

        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // With no active network, sending is refused with the check_internet toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        screen.send("user@example.com", "Hello")
        assertEquals(screen.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        // 300 ms of real time lets any background send reach the server, so zero messages proves
        // no mail was attempted.
        Thread.sleep(300)
        assertEquals(0, mail.receivedMessages.size)
    }

    @Test
    fun aValidFormSendsOneMailThenThanksAndCloses() {
        val screen = support()
        screen.binding.difficultToUseButton.performClick()
        screen.binding.tooMuchAdsButton.performClick()
        screen.send("user@example.com", "It stops when I save")
        // Waits for both the mail to arrive and the screen to finish, since the send happens off
        // the main thread.
        await("the mail") { mail.receivedMessages.size == 1 && screen.isFinishing }
        val body = GreenMailUtil.getBody(mail.receivedMessages[0])
        // The mail body must carry the labels of both selected tags, the sender's address and the
        // message.
        for (part in listOf("Difficult to use", "Too much ads", "user@example.com", "It stops when I save")) {
            assertTrue(body, body.contains(part))
        }
        assertEquals(screen.getString(R.string.thank_for_letter), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMailThatCannotBeSentKeepsTheFormOpen() {
        // With the server stopped before sending, the SMTP connection fails. The screen reports
        // this with the check_internet toast and stays open.
        mail.stop()
        val screen = support()
        screen.send("user@example.com", "Hello")
        // Waits for any toast, because it only appears after the background send has failed.
        await("the failed send") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun thePremiumScreenCountsDownShowsThePriceAndABuyTurnsAdsOff() {
        val screen = Robolectric.buildActivity(PremActivity::class.java).setup().get()
        val service = service(PurchaseService::class.java)
        settle()
        val first = screen.binding.timerText.text.toString()
        // The countdown starts just under a day, so the first reading is 23:59 followed by seconds
        // from 00 to 59.
        assertTrue(first, first.matches(Regex("23:59:[0-5]\\d")))
        // Sleeps more than one real second, so the timer must have ticked at least once.
        Thread.sleep(1100)
        settle()
        assertNotEquals(first, screen.binding.timerText.text.toString())

        // postValue delivers on the main looper, so the text is only read after settle.
        service.priceLiveData.postValue("$1.99")
        settle()
        // The price is shown followed by " / forever".
        assertEquals("$1.99 / forever", screen.binding.priceText.text.toString())

        screen.binding.buyButton.performClick()
        // Pressing buy leaves a pendingCallback on the service; until a purchase arrives,
        // prIsNeeded still reports true.
        await("the buy flow") { service.pendingCallback != null }
        assertTrue(runBlocking { service.prIsNeeded() })

        // purchaseState 0 in this JSON is a completed purchase, unlike state 4, which the services
        // test treats as pending.
        val purchase = Purchase("""{"orderId":"o1","productId":"no_ad_id","purchaseState":0,"purchaseToken":"t","acknowledged":false}""", "s")
        service.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        // The screen must already be finishing when onPurchasesUpdated returns; turning ads off
        // happens later and is awaited.
        assertTrue(screen.isFinishing)
        await("ads off") { !service(AppOpenAdController::class.java).isAdsEnabled() && !runBlocking { service.prIsNeeded() } }
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
