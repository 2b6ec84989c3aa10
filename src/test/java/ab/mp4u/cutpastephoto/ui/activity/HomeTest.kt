/*
 * Tests the home gallery under Robolectric on a fake media store. Only pictures in the app's own
 * folder are listed; ad slots are mixed in while ads are enabled and dropped after a purchase, and
 * an empty folder shows the empty state. It also covers picking a picture for the eraser,
 * multi-selection with deletion through the system's delete request, and opening the result screen
 * with a tap.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads.AppOpenAdController
import app.purchase.PurchaseService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import common.PhotoSpanSizeLookup
import editmode.PhotoStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestSupport.await
import testsupport.AppTestSupport.service
import testsupport.AppTestSupport.stopServices
import testsupport.FakeMediaStore
import testsupport.Pictures

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var store: FakeMediaStore

    @Before
    fun setUp() {
        store = FakeMediaStore.install()
    }

    @After
    fun tearDown() = stopServices()

    /**
     * Pictures added under this folder name are the ones the gallery lists; the first test adds
     * one elsewhere that must not appear.
     */
    private val folder get() = service(PhotoStore::class.java).folderName
    private val adsShowing get() = service(AppOpenAdController::class.java).isAdsEnabled()

    /**
     * photoList mixes pictures with ad slots marked by showAd; this keeps pictures only, in list
     * order.
     */
    private fun photos(home: HomeActivity) = home.photoList.filter { !it.showAd }

    /** Home with the saved pictures listed, after the ad state is known. */
    private fun home(pictures: Int): Pair<HomeActivity, List<Uri>> {
        // Pictures are stored before the activity starts, and the returned URIs keep the order
        // they were added in.
        val uris = (1..pictures).map { store.add(folder, Pictures.png()) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("the ad state") { adsShowing }
        // The list is reloaded once ads are known to be on, so ad slots get inserted. The wait
        // covers the picture count, at least one slot, the adapter having taken the list, and the
        // recycler having drawn cells.
        home.getService().updatePhotoList()
        await("the gallery with its ad slots") {
            photos(home).size == pictures && home.photoList.any { it.showAd } &&
                home.adapter!!.currentList == home.photoList && home.binding.rv.childCount > 0
        }
        return home to uris
    }

    private fun holder(home: HomeActivity, photo: Int): HomeActivity.PhotoHolder {
        // Maps a picture's index among pictures only to its adapter position, which ad slots
        // shift, and scrolls there so a holder gets bound.
        val position = home.photoList.indexOf(photos(home)[photo])
        home.binding.rv.scrollToPosition(position)
        await("the cell") { home.binding.rv.findViewHolderForAdapterPosition(position) != null }
        return home.binding.rv.findViewHolderForAdapterPosition(position) as HomeActivity.PhotoHolder
    }

    @Test
    fun theGalleryListsTheAppsPicturesTwoToARowWithAdSlotsUntilPremium() {
        store.add("other_app", Pictures.png())
        val (home, _) = home(3)
        assertEquals(3, photos(home).size)
        val adSlot = home.photoList.indexOfFirst { it.showAd }
        assertTrue(adSlot >= 0)
        val spans = PhotoSpanSizeLookup(home)
        // An ad slot spans two columns and a picture one, which gives two pictures to a row.
        assertEquals(2, spans.getSpanSize(adSlot))
        assertEquals(1, spans.getSpanSize(home.photoList.indexOf(photos(home)[0])))
        assertEquals(View.GONE, home.binding.empty.visibility)

        // An already-owned purchase result counts as premium and turns ads off; reloading the list
        // then removes every ad slot.
        service(PurchaseService::class.java).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null)
        await("ads off") { !adsShowing }
        home.getService().updatePhotoList()
        await("no ad slots") { home.photoList.size == 3 && home.photoList.none { it.showAd } }
    }

    @Test
    fun anEmptyFolderShowsTheEmptyState() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        await("the empty state") { home.binding.empty.visibility == View.VISIBLE }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addPicksAPictureForTheEraserAndAClosedPickerOpensNothing() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Write permission is granted before the click so the add button reaches the picker.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        home.binding.addPhoto.performClick()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        await("the picker") { pick = shadowOf(home).nextStartedActivityForResult; pick != null }
        assertEquals(Intent.ACTION_PICK, pick!!.intent.action)
        assertEquals(HomeActivity.REQUEST_CODE, pick!!.requestCode)
        val picked = store.add("Camera", Pictures.png())
        shadowOf(home).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(MainRemoverActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The eraser's source bitmap is decoded from the picked picture at its full width.
        assertEquals(Pictures.SIZE, MainRemoverActivity.sourceBitmap.width)

        home.binding.addPhoto.performClick()
        await("the picker") { pick = shadowOf(home).nextStartedActivityForResult; pick != null }
        // Cleared so the null check below proves the cancelled pick stored no bitmap.
        MainRemoverActivity.sourceBitmap = null
        shadowOf(home).receiveResult(pick!!.intent, Activity.RESULT_CANCELED, null)
        // Drains every started intent; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == MainRemoverActivity::class.java.name })
        assertNull(MainRemoverActivity.sourceBitmap)
    }

    @Test
    fun selectedPicturesAreCountedAndDeletedThroughTheSystemRequest() {
        val (home, uris) = home(3)
        // A long click starts selection with one picture. A click then toggles another picture in
        // and out, and back clears the whole selection.
        holder(home, 0).binding.itemImage.performLongClick()
        await("one selected") { home.binding.selectCount.text == "1" && home.binding.deleteBt.visibility == View.VISIBLE }
        holder(home, 1).binding.itemImage.performClick()
        await("two selected") { home.binding.selectCount.text == "2" }
        holder(home, 1).binding.itemImage.performClick()
        await("one selected") { home.binding.selectCount.text == "1" }
        home.onBackPressed()
        await("none selected") { home.binding.deleteBt.visibility == View.GONE }
        assertTrue(holder(home, 0).binding.selectMark.visibility != View.VISIBLE)

        holder(home, 0).binding.itemImage.performLongClick()
        holder(home, 2).binding.itemImage.performClick()
        await("two selected") { home.binding.selectCount.text == "2" }
        home.binding.deleteBt.performClick()
        // Deletion goes through an IntentSender request, and the fake store records the URIs it
        // was asked to delete; they are compared by last path segment.
        await("the delete request") { shadowOf(home).lastIntentSenderRequest != null }
        val selected = listOf(photos(home)[0].path, photos(home)[2].path)
        assertEquals(selected.map { it.lastPathSegment }, store.deleteRequests.single().map { it.lastPathSegment })

        // The user allows it: the system deletes the pictures and answers OK.
        store.deleteRequests.single().forEach { store.delete(it, null, null) }
        // Dispatching OK under the request's code runs the activity's result callback as if the
        // user had confirmed.
        home.activityResultRegistry.dispatchResult(shadowOf(home).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, Intent())
        // Pictures 0 and 2 were deleted, so only the second added URI is left.
        await("the refreshed gallery") { photos(home).map { it.path } == listOf(uris[1]) }
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(home.editModeState.selectedPaths.isEmpty())
    }

    @Test
    fun aTapWithNothingSelectedOpensTheResultScreenForThatPicture() {
        val (home, _) = home(2)
        val photo = photos(home)[1]
        holder(home, 1).binding.itemImage.performClick()
        val result = shadowOf(home).nextStartedActivity
        assertEquals(GoToMainActivity::class.java.name, result.component!!.className)
        // The result screen gets the URI's path string as image_path with check_layout set, and
        // the URI is kept in MainEditActivity.currentImageUri.
        assertEquals(photo.path.path, result.getStringExtra("image_path"))
        assertTrue(result.getBooleanExtra("check_layout", false))
        assertEquals(photo.path, MainEditActivity.currentImageUri)
    }
}
