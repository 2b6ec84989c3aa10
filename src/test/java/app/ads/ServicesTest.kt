/*
 * Tests the ad and purchase services the app gets from Koin, and the Room premium table behind
 * them. helper is the app's AppOpenAdController cast to AdHelperImpl, so the tests can reach its
 * database and awaitReady. Purchases are built from JSON and passed straight to
 * PurchaseService.onPurchasesUpdated. The premium button on GoToMainActivity shows the outcome.
 * The last test uses its own in-memory database, so it does not touch the app's services.
 */
package app.ads

import ab.mp4u.cutpastephoto.ui.activity.SupportActivity
import android.app.Activity
import android.view.View
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.purchase.PurchaseService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.main.ad_module.AppOpenAds
import com.main.database.AppDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import photobackgrounderaser.objectremoval.cropphotoscut.R
import premium.PremiumEntity
import testsupport.AppTestSupport.await
import testsupport.AppTestSupport.createManifestProviders
import testsupport.AppTestSupport.service
import testsupport.AppTestSupport.stopServices

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @After
    fun tearDown() = stopServices()

    /**
     * The cast fails if Koin binds another AdHelper implementation.
     */
    private val helper get() = service(AppOpenAdController::class.java) as AdHelperImpl

    /**
     * Only purchaseState varies: the tests use 0 for a purchase and 4 for a pending one.
     */
    private fun purchase(state: Int) = Purchase(
        """{"orderId":"o1","productId":"no_ad_id","purchaseState":$state,"purchaseToken":"token","acknowledged":false}""",
        "signature"
    )

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    private fun premiumButton(activity: Activity) = activity.findViewById<View>(R.id.prem)

    private fun screenWithAds() = Robolectric.buildActivity(ab.mp4u.cutpastephoto.ui.activity.GoToMainActivity::class.java).setup().get()

    @Test
    fun freshInstallHasAdsOnAndThePremiumButton() {
        val screen = screenWithAds()
        // The ad state is loaded in the background, so it is awaited rather than read once.
        await("the ad state") { helper.getAdsEnabledState().value == true }
        assertTrue(helper.isAdsEnabled())
        assertEquals(View.VISIBLE, premiumButton(screen).visibility)
    }

    @Test
    fun aPurchaseTurnsAdsOffHidesThePremiumButtonAndRunsTheCallback() {
        val screen = screenWithAds()
        await("the ad state") { helper.isAdsEnabled() }
        val service = service(PurchaseService::class.java)
        var ran = false
        service.pendingCallback = { ran = true }

        service.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), listOf(purchase(0)))

        // Checked before any waiting, so the callback must run during onPurchasesUpdated itself.
        assertTrue(ran)
        await("ads off") { !helper.isAdsEnabled() && premiumButton(screen).visibility == View.GONE }
        assertFalse(runBlocking { service.prIsNeeded() })
    }

    @Test
    fun anItemAlreadyOwnedCountsAsBoughtAndAPendingPurchaseChangesNothing() {
        screenWithAds()
        await("the ad state") { helper.isAdsEnabled() }
        val service = service(PurchaseService::class.java)
        var ran = 0
        service.pendingCallback = { ran++ }

        service.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), listOf(purchase(4)))
        // 200 ms of real time gives any background work a chance to run. A pending purchase must
        // leave the callback unrun and premium still needed.
        Thread.sleep(200)
        assertEquals(0, ran)
        assertTrue(runBlocking { service.prIsNeeded() })

        // ITEM_ALREADY_OWNED with a null list still counts as a purchase: the callback runs at
        // once and ads are turned off.
        service.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null)
        assertEquals(1, ran)
        await("ads off") { !helper.isAdsEnabled() }
    }

    @Test
    fun anActionBehindAnInterstitialRunsWhenNoAdLoadsAndAtOnceWithAdsOff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var runs = 0
        // With ads on and no ad able to load, the action still runs exactly once before
        // showInterstitial returns.
        runBlocking { helper.showInterstitial(activity) { runs++ } }
        assertEquals(1, runs)

        runBlocking { helper.database.premDao().update(PremiumEntity(0, false)) }
        // Once this row is written, awaitReady reports false and the next action runs at once,
        // without an ad.
        assertFalse(runBlocking { helper.awaitReady() })
        runBlocking { helper.showInterstitial(activity) { runs++ } }
        assertEquals(2, runs)
    }

    @Test
    fun startingTheProcessFetchesAnAppOpenAdThatDoesNotFill() {
        val ads = service(AppOpenAds::class.java)
        // Creating the manifest providers starts the process lifecycle, as at a real process
        // start. The activity started next then triggers the app-open fetch.
        createManifestProviders()
        Robolectric.buildActivity(SupportActivity::class.java).setup()
        await("the app-open fetch") { ads.loadCallback != null }
        // loadCallback set means a load was requested. appOpenAd staying null means nothing was
        // filled, while the current activity is still tracked.
        assertNull(ads.appOpenAd)
        assertNotNull(ads.currentActivity)
    }

    @Test
    fun thePremiumRowRoundTripsAndItsFlowEmitsTheChange() {
        // Main-thread queries are allowed because runBlocking calls the DAO on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.premDao()
        runBlocking {
            assertNull(dao.getPremium())
            // drop(1) skips the flow's first emission of the current state, so the awaited value
            // is a later change.
            val change = async { dao.getPremState().drop(1).first() }
            // Lets the async collector start before the updates. Without it, the collection would
            // begin only after both writes.
            yield()
            dao.update(PremiumEntity(0, false))
            assertEquals(PremiumEntity(0, false), dao.getPremium())
            // Writing the same id 0 again replaces the row, so getPremium returns the newer value.
            dao.update(PremiumEntity(0, true))
            assertEquals(PremiumEntity(0, true), dao.getPremium())
            assertNotNull(change.await())
        }
        db.close()
    }
}
