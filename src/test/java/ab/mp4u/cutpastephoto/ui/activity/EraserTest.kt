/*
 * Tests the eraser activity under Robolectric with native graphics on a picture of a red square on
 * blue. It checks pixels of the current bitmap after strokes, the auto fill, restore, reset and
 * apply. Gestures are given in picture pixels and converted to view coordinates, and the looper
 * settles after each gesture so the bitmap reflects it.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.content.DialogInterface
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.handlers.RefreshCanvasTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppTestSupport.await
import testsupport.AppTestSupport.settle
import testsupport.AppTestSupport.stopServices
import testsupport.Pictures

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EraserTest {
    private lateinit var eraser: MainRemoverActivity

    @Before
    fun setUp() {
        MainRemoverActivity.sourceBitmap = Pictures.redSquareOnBlue()
        eraser = Robolectric.buildActivity(MainRemoverActivity::class.java).setup().get()
        settle()
    }

    @After
    fun tearDown() = stopServices()

    private fun pixel(x: Int, y: Int) = eraser.currentBitmap.getPixel(x, y)

    /** A touch gesture on the editor view through the given picture pixels. */
    private fun touch(vararg points: Pair<Float, Float>) {
        // The picture is drawn at view.scale and centred, so dx and dy are half the spare room. If
        // 100 view pixels are spare across, dx is 50, and picture x 20 at scale 10 lands at 50 +
        // 200 = 250.
        val view = eraser.binding.editorView
        val scale = view.scale
        val dx = (view.width - Pictures.SIZE * scale) / 2
        val dy = (view.height - Pictures.SIZE * scale) / 2
        val time = SystemClock.uptimeMillis()
        // The first point is the down and the last the up, with moves between them and each event
        // 1 ms later. Because 0 is matched first, a single point gives a down with no up.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, dx + x * scale, dy + y * scale, 0))
        }
        settle()
    }

    /**
     * The last point is repeated so x 38 is reached by a move and then lifted in place, stroking
     * row 5 from x 1 to 38.
     */
    private fun dragAlongRow5() = touch(1f to 5f, 20f to 5f, 38f to 5f, 38f to 5f)

    @Test
    fun aDragErasesAndUndoRedoTakeItBackAndAgain() {
        dragAlongRow5()
        assertEquals(0, Color.alpha(pixel(20, 5)))
        assertEquals(Color.BLUE, pixel(20, 20 + 15))
        assertTrue(eraser.binding.undoButton.isEnabled)

        eraser.binding.undoButton.performClick()
        assertEquals(Color.BLUE, pixel(20, 5))
        assertTrue(eraser.binding.redoButton.isEnabled)
        // With its one stroke undone, nothing is left to undo, so the undo button is disabled.
        assertFalse(eraser.binding.undoButton.isEnabled)

        eraser.binding.redoButton.performClick()
        assertEquals(0, Color.alpha(pixel(20, 5)))
    }

    @Test
    fun restoreShowsTheGreenPreviewAndPaintsTheOriginalBack() {
        dragAlongRow5()
        eraser.binding.restoreButton.performClick()
        assertEquals(MainRemoverActivity.MODE_RESTORE, eraser.toolMode)
        val preview = pixel(20, 5)
        // In restore mode the erased pixel is no longer transparent and carries green.
        assertTrue(Color.alpha(preview) > 0 && Color.green(preview) > 0)

        dragAlongRow5()
        assertEquals(Color.BLUE, pixel(20, 5))
        assertEquals(Color.RED, pixel(15, 15))
    }

    @Test
    fun autoClearsTheTouchedColourRegionOnly() {
        eraser.binding.autoButton.performClick()
        touch(2f to 2f, 2f to 2f)
        // The fill result is polled until pixel (38, 38), also blue, clears, rather than read
        // after a single settle.
        await("the fill") { Color.alpha(pixel(38, 38)) == 0 }
        assertEquals(0, Color.alpha(pixel(2, 2)))
        // The red square is a separate colour region, so the fill leaves it intact.
        assertEquals(Color.RED, pixel(15, 15))
        assertTrue(eraser.binding.undoButton.isEnabled)
        eraser.binding.undoButton.performClick()
        assertEquals(Color.BLUE, pixel(38, 38))
    }

    @Test
    fun aFillThatFailsStillHidesTheOverlay() {
        eraser.binding.progressLayout.visibility = View.VISIBLE
        eraser.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // A touchX equal to the picture size is one past the last pixel index, so the fill starts
        // outside the picture. Meanwhile the visible overlay and the untouchable flag mimic a fill
        // in progress.
        eraser.touchX = Pictures.SIZE
        // Run directly on the test thread, then settled so any work it posts to the main looper
        // runs.
        RefreshCanvasTask(eraser).run()
        settle()
        assertEquals(View.INVISIBLE, eraser.binding.progressLayout.visibility)
        assertEquals(0, eraser.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun resetReturnsTheOriginalAndNoKeepsTheEdits() {
        dragAlongRow5()
        eraser.binding.resetButton.performClick()
        // The neutral answer keeps the edits; the negative answer restores the original and
        // empties both path stacks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
        assertEquals(0, Color.alpha(pixel(20, 5)))

        eraser.binding.resetButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(Color.BLUE, pixel(20, 5))
        assertTrue(eraser.undoPaths.isEmpty() && eraser.redoPaths.isEmpty())
        assertFalse(eraser.binding.undoButton.isEnabled)
    }

    @Test
    fun applyOpensTheEditorWithTheCutOutAndBackClosesTheEraser() {
        dragAlongRow5()
        eraser.binding.applyButton.performClick()
        var editor: android.content.Intent? = null
        await("the editor") { editor = shadowOf(eraser).nextStartedActivity; editor != null }
        assertEquals(MainEditActivity::class.java.name, editor!!.component!!.className)
        // The editor receives the edited cut-out: the erased pixel is transparent while the red
        // square stays opaque.
        assertEquals(0, Color.alpha(MainEditActivity.placeholderBitmap.getPixel(20, 5)))
        assertNotEquals(0, Color.alpha(MainEditActivity.placeholderBitmap.getPixel(15, 15)))

        eraser.binding.backButton.performClick()
        assertTrue(eraser.isFinishing)
    }
}
