/*
 * Tests the picture result screen, GoToMainActivity, under Robolectric: saving as PNG or JPEG, a
 * failed save, sharing, deleting, editing again, going home and going back. A FakeMediaStore is
 * installed before each test. The screen is opened in one of two ways. fromEditor puts a bitmap in
 * MainEditActivity's static editBitmap before building the screen. fromHome first stores a PNG in
 * the app's folder and passes that file's path with check_layout set. Activities the screen starts
 * are read from its Robolectric shadow. Koin is stopped after every test, so each test gets fresh
 * services.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import editmode.PhotoStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import photobackgrounderaser.objectremoval.cropphotoscut.R
import testsupport.AppTestSupport.await
import testsupport.AppTestSupport.service
import testsupport.AppTestSupport.settle
import testsupport.AppTestSupport.stopServices
import testsupport.FakeMediaStore
import testsupport.Pictures

@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    /**
     * Replaced before every test, so saved rows and the refuseInserts switch never carry over from
     * an earlier test.
     */
    private lateinit var store: FakeMediaStore

    @Before
    fun setUp() {
        store = FakeMediaStore.install()
    }

    @After
    fun tearDown() = stopServices()

    /**
     * This is a getter, not a stored value, so it asks the Koin container of the current test;
     * tearDown stops the previous one.
     */
    private val folder get() = service(PhotoStore::class.java).folderName

    private fun fromEditor(): GoToMainActivity {
        // The picture reaches the screen through a static field rather than the intent, so it must
        // be set before setup() creates the activity.
        MainEditActivity.editBitmap = Pictures.redSquareOnBlue()
        return Robolectric.buildActivity(GoToMainActivity::class.java).setup().get()
    }

    /** The result screen as Home opens it for a saved picture. */
    private fun fromHome(): Pair<GoToMainActivity, android.net.Uri> {
        val saved = store.add(folder, Pictures.png())
        MainEditActivity.currentImageUri = saved
        // This path comes with check_layout set, and the share test below expects the save button
        // to be hidden for it.
        val intent = Intent().putExtra("image_path", saved.path).putExtra("check_layout", true)
        return Robolectric.buildActivity(GoToMainActivity::class.java, intent).setup().get() to saved
    }

    private fun nextScreen(from: GoToMainActivity): Intent {
        var next: Intent? = null
        // await idles the main looper and sleeps in rounds until a start is recorded, so a start
        // that follows background saving is still caught; after 300 rounds it fails with "the next
        // screen".
        await("the next screen") { next = shadowOf(from).nextStartedActivity; next != null }
        // Not null here, because await only returns once next has been set.
        return next!!
    }

    @Test
    fun saveWritesAPngOrJpegIntoTheAppsFolderAndReturnsHome() {
        // Runs the whole flow once per format; the regex then expects names such as IMG_123.png on
        // the first pass and IMG_123.jpeg on the second.
        for ((option, extension) in listOf(R.id.savePng to "png", R.id.saveJpeg to "jpeg")) {
            val result = fromEditor()
            assertEquals(View.GONE, result.binding.saveOptions.visibility)
            result.binding.saveButton.performClick()
            assertEquals(View.VISIBLE, result.binding.saveOptions.visibility)
            result.findViewById<View>(option).performClick()
            assertEquals(HomeActivity::class.java.name, nextScreen(result).component!!.className)
            // Takes the newest row, assuming rows iterate in insertion order so that it is the one
            // this pass wrote.
            val saved = store.rows.values.last()
            assertEquals(folder, saved.bucket)
            assertTrue(saved.name, saved.name.matches(Regex("IMG_\\d+\\.$extension")))
            // The row must no longer be marked pending, which shows the write was completed.
            assertFalse(saved.pending)
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Entries with showAd set are excluded from the count, so 2 means the home list shows both
        // the PNG and the JPEG saved above.
        await("the saved pictures") { home.photoList.count { !it.showAd } == 2 }
    }

    @Test
    fun aSaveThatFailsStaysOnTheScreen() {
        // Every insert into the store now fails, so the save cannot complete.
        store.refuseInserts = true
        val result = fromEditor()
        result.binding.saveButton.performClick()
        result.binding.savePng.performClick()
        // settle runs a fixed number of rounds instead of waiting for a condition, because the
        // expected outcome is that nothing is started.
        settle()
        assertNull(shadowOf(result).nextStartedActivity)
        assertFalse(result.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareSendsAChooserWithThePicturesMediaStoreUri() {
        val (result, saved) = fromHome()
        assertEquals(View.GONE, result.binding.saveButton.visibility)
        result.binding.shareButton.performClick()
        val chooser = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual ACTION_SEND intent, which is read back from EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The expected URI is built from the external images content URI plus the stored row's id.
        // The share must therefore point at the MediaStore row, not at the file path in the
        // intent.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(saved.lastPathSegment).build(),
            send.getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun deleteRemovesThePictureAndReturnsHomeAndCancelKeepsIt() {
        val (result, saved) = fromHome()
        result.binding.deleteButton.performClick()
        // Cancel in the confirmation dialog must leave the single stored row in place.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancelButton).performClick()
        assertEquals(1, store.rows.size)

        result.binding.deleteButton.performClick()
        // The dialog's confirm button shares the deleteButton id with the screen's button, so it
        // is looked up inside the dialog.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.deleteButton).performClick()
        assertTrue(store.rows.isEmpty())
        assertEquals(HomeActivity::class.java.name, nextScreen(result).component!!.className)
        assertTrue(result.isFinishing)
        assertTrue(result.editModeState.selectedPaths.isEmpty())
        assertNotNull(saved)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editAgainOpensTheEraserHomeOpensAFreshHomeAndBackCloses() {
        val (result, _) = fromHome()
        // Cleared first, so the assertNotNull below proves that the edit button stored a new
        // bitmap.
        MainRemoverActivity.sourceBitmap = null
        result.binding.editButton.performClick()
        assertEquals(MainRemoverActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        assertNotNull(MainRemoverActivity.sourceBitmap)

        result.binding.homeButton.performClick()
        val home = shadowOf(result).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The flags must be exactly NEW_TASK or CLEAR_TASK, so Home becomes the only activity of a
        // new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)

        result.binding.backButton.performClick()
        assertTrue(result.isFinishing)
    }
}
