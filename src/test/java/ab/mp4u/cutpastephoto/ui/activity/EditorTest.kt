/*
 * Exercises the editor activity under Robolectric with native graphics, so bitmaps hold real
 * pixels. Each test installs a fake media store and a known cut-out bitmap in a static field
 * before the activity is built, then drives buttons, dialogs, recycler items and touches.
 * Background changes from the library, gallery and colour sources are undone and redone as one
 * sequence, as are sticker and text additions. Most checks compare bitmap identity, so every step
 * must produce a new object.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import app.stickers.StickerLayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import sticker.StickerView
import sticker.TextSticker
import testsupport.AppTestSupport.await
import testsupport.AppTestSupport.settle
import testsupport.AppTestSupport.stopServices
import testsupport.FakeMediaStore
import testsupport.Pictures

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
    private lateinit var editor: MainEditActivity
    private lateinit var store: FakeMediaStore

    @Before
    fun setUp() {
        store = FakeMediaStore.install()
        // Set before the build because the activity takes its cut-out from this field as it
        // starts; the first test checks that the very same object is used.
        MainEditActivity.placeholderBitmap = Pictures.redSquareOnBlue()
        editor = Robolectric.buildActivity(MainEditActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = stopServices()

    private val shown: Bitmap get() = (editor.binding.previewImage.drawable as BitmapDrawable).bitmap
    /**
     * single() throws unless exactly one layer exists.
     */
    private val cutOut get() = editor.layers.single() as StickerLayer

    /**
     * Settling lets the panel's recycler lay out before the holder at position is looked up; a
     * holder that was not laid out makes !! throw.
     */
    private fun pickFromPanel(button: android.view.View, position: Int) {
        button.performClick()
        settle()
        editor.binding.itemList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun pickColour(): Bitmap {
        editor.binding.colorButton.performClick()
        // Accepts the colour dialog with its starting colour, which the history test expects to
        // paint white at (0, 0).
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        return shown
    }

    private fun pickFromGallery(): Bitmap {
        editor.binding.galleryButton.performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        // Answers the gallery's pick request as if a picture saved to the fake store's Camera
        // folder had been chosen.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(store.add("Camera", Pictures.png())))
        return shown
    }

    private fun undo() = editor.binding.undoButton.performClick()
    private fun redo() = editor.binding.redoButton.performClick()

    /**
     * A down and an up at the same time and place make a tap at view-local coordinates, with no
     * move between them.
     */
    private fun tap(view: android.view.View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theEditorOpensWithTheCutOutOverTheBaseBackground() {
        assertSame(MainEditActivity.baseBitmap, shown)
        assertSame(MainEditActivity.placeholderBitmap, cutOut.bitmap)
        assertSame(cutOut, editor.selectedLayer)
        assertSame(editor.binding.canvasLayout, cutOut.parent)
    }

    @Test
    fun eachUndoShowsTheBackgroundBeforeItsStepAndEachRedoTheOneAfter() {
        pickFromPanel(editor.binding.backgroundsButton, 1)
        val library = shown
        val gallery = pickFromGallery()
        val colour = pickColour()
        // The identity checks prove that each of the three picks replaced the shown bitmap, so the
        // undo steps below have distinct states to tell apart.
        assertTrue(library !== MainEditActivity.baseBitmap && gallery !== library && colour !== gallery)
        assertEquals(Color.WHITE, colour.getPixel(0, 0))

        undo(); assertSame(gallery, shown)
        undo(); assertSame(library, shown)
        undo(); assertSame(MainEditActivity.baseBitmap, shown)
        redo(); assertSame(library, shown)
        redo(); assertSame(gallery, shown)
        redo(); assertSame(colour, shown)
    }

    @Test
    fun stickersAndTextsComeGoAndComeBackAndTheCutOutLayerCanBeSelectedRaisedAndDeleted() {
        pickFromPanel(editor.binding.stickersButton, 0)
        val sticker = editor.binding.stickerLayer.getChildAt(0) as StickerView
        val canvas = editor.binding.canvasLayout
        assertEquals(canvas.width / 2f, sticker.translationX + sticker.layoutParams.width / 2f, 1f)

        editor.binding.textButton.performClick()
        val textRequest = shadowOf(editor).nextStartedActivityForResult
        assertEquals(TextActivity::class.java.name, textRequest.intent.component!!.className)
        shadowOf(editor).receiveResult(textRequest.intent, Activity.RESULT_OK,
            Intent().putExtra(TextActivity.EXTRA_TEXT, "Hi").putExtra(TextActivity.EXTRA_COLOR, Color.RED))
        val text = editor.binding.textLayer.getChildAt(0) as TextSticker
        assertEquals("Hi", text.text.toString())

        // The text was added last, so the first undo removes it; redo puts back the very same view
        // objects rather than new ones.
        undo(); assertEquals(0, editor.binding.textLayer.childCount)
        undo(); assertEquals(0, editor.binding.stickerLayer.childCount)
        redo(); assertSame(sticker, editor.binding.stickerLayer.getChildAt(0))
        redo(); assertSame(text, editor.binding.textLayer.getChildAt(0))

        val layer = cutOut
        // Deselecting first makes the centre tap's effect visible: the tap must select the layer
        // again.
        layer.setInEdit(false)
        tap(layer, layer.width / 2f, layer.height / 2f)
        assertTrue(layer.isInEdit)
        assertSame(layer, editor.selectedLayer)
        // A tap near the top-right corner is expected to raise the layer to the top of
        // canvasLayout, and a tap near the top-left corner to delete it.
        tap(layer, layer.width - 1f, 1f)
        assertSame(layer, canvas.getChildAt(canvas.childCount - 1))
        tap(layer, 1f, 1f)
        assertTrue(editor.layers.isEmpty())
        assertFalse(layer.parent === canvas)
    }

    @Test
    fun clearResetsEveryHistoryAndNoKeepsThem() {
        pickFromPanel(editor.binding.stickersButton, 1)
        val colour = pickColour()
        editor.binding.clearButton.performClick()
        // The neutral answer keeps everything, while the negative answer below clears the
        // backgrounds, the stickers and every history.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
        assertSame(colour, shown)
        assertEquals(1, editor.binding.stickerLayer.childCount)

        editor.binding.clearButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertSame(MainEditActivity.baseBitmap, shown)
        assertEquals(0, editor.binding.stickerLayer.childCount)
        for (history in listOf(editor.galleryUndo, editor.colorUndo, editor.libraryUndo, editor.colorRedo)) {
            // After a clear, each background history holds just the base bitmap.
            assertEquals(listOf(MainEditActivity.baseBitmap), history)
        }
        assertTrue(editor.stickerUndo.isEmpty() && editor.undoTags.isEmpty())
    }

    @Test
    fun savePngAndSaveJpegOpenTheResultScreenWithTheComposition() {
        for (save in listOf(editor.binding.savePngButton, editor.binding.saveJpegButton)) {
            // Reset before each click, so the non-null check proves that this click stored the
            // composition.
            MainEditActivity.editBitmap = null
            save.performClick()
            var result: Intent? = null
            await("the result screen") { result = shadowOf(editor).nextStartedActivity; result != null }
            assertEquals(GoToMainActivity::class.java.name, result!!.component!!.className)
            assertNotNull(MainEditActivity.editBitmap)
            // The saved bitmap's width matches canvasLayout, so the composition is rendered at the
            // canvas size.
            assertEquals(editor.binding.canvasLayout.width, MainEditActivity.editBitmap!!.width)
        }
    }
}
