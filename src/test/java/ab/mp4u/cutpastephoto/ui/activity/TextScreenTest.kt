/*
 * Tests the text screen and its handoff to the editor, with native graphics so that typefaces,
 * bitmaps and shaders are real. pick clicks a grid item by position, and previewColour reads the
 * preview's plain background colour. The first tests check the hint, fonts, colours, textures and
 * the fill-colour dialog on a standalone TextActivity. The last test builds TextActivity from the
 * editor's result request and returns the result to the editor. It then checks that undo and redo
 * on the text layer remove and restore the sticker.
 */
package ab.mp4u.cutpastephoto.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.GridView
import android.widget.ListView
import font.FontAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import photobackgrounderaser.objectremoval.cropphotoscut.R
import sticker.TextSticker
import testsupport.AppTestSupport.settle
import testsupport.AppTestSupport.stopServices
import testsupport.Pictures

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextScreenTest {
    @After
    fun tearDown() = stopServices()

    private fun textScreen() = Robolectric.buildActivity(TextActivity::class.java).setup().get()

    private fun TextActivity.pick(grid: Int, position: Int) {
        // No item view is passed, and the row id is set equal to the position.
        findViewById<GridView>(grid).performItemClick(null, position, position.toLong())
    }

    /**
     * A cast, so it only works while the preview background is a ColorDrawable.
     */
    private val TextActivity.previewColour get() = (previewImage.background as ColorDrawable).color

    @Test
    fun typingHidesTheHintAndClearingShowsIt() {
        val text = textScreen()
        assertEquals(View.VISIBLE, text.hintView.visibility)
        text.textInput.setText("Hello")
        assertEquals(View.GONE, text.hintView.visibility)
        text.textInput.setText("")
        assertEquals(View.VISIBLE, text.hintView.visibility)
    }

    @Test
    fun fontColourAndTextureChangeThePreviewAndReplaceEachOther() {
        val text = textScreen()
        text.textInput.setText("Hello")
        val fonts = text.findViewById<ListView>(R.id.fontPanel)
        fonts.performItemClick(null, 1, 1)
        assertEquals((fonts.adapter as FontAdapter).fontNames[1], text.fontName)
        // Choosing a font also applies a non-default typeface to the input field.
        assertNotSame(Typeface.DEFAULT, text.textInput.typeface)

        text.findViewById<View>(R.id.colorTab).performClick()
        assertEquals(View.VISIBLE, text.findViewById<View>(R.id.colorPanel).visibility)
        text.pick(R.id.fillColors, 2)
        // Picking colour 2 sets the selected colour and paints the preview background with it.
        assertEquals(TextActivity.COLORS[2], text.selectedColor)
        assertEquals(TextActivity.COLORS[2], text.previewColour)

        text.findViewById<View>(R.id.textureTab).performClick()
        text.pick(R.id.texturePanel, 1)
        assertEquals("text_2", text.selectedName)
        // Picking texture 1 sets the name to text_2 and resets the colour to 0, so a texture and a
        // fill colour replace each other.
        assertEquals(0, text.selectedColor)
        assertNotNull((text.previewImage.drawable as BitmapDrawable).bitmap)

        text.findViewById<View>(R.id.fillPicker).performClick()
        // Confirming the fill-colour picker switches back to a colour: the texture name becomes
        // "0" and the preview bitmap is cleared.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("0", text.selectedName)
        assertNull((text.previewImage.drawable as BitmapDrawable).bitmap)
        assertEquals(text.selectedColor, text.previewColour)
    }

    @Test
    fun doneAddsTheTextToTheEditorAsAStickerThatUndoAndRedoTakeAndGiveBack() {
        // The editor takes its picture from this static field, so it must be set before the editor
        // is built.
        MainEditActivity.placeholderBitmap = Pictures.redSquareOnBlue()
        val editor = Robolectric.buildActivity(MainEditActivity::class.java).setup().get()
        editor.binding.textButton.performClick()
        // The text button starts TextActivity for a result; the request's intent is reused to
        // build TextActivity with the same extras.
        val request = shadowOf(editor).nextStartedActivityForResult
        val text = Robolectric.buildActivity(TextActivity::class.java, request.intent).setup().get()
        text.textInput.setText("Hello")
        text.findViewById<View>(R.id.textureTab).performClick()
        text.pick(R.id.texturePanel, 0)
        text.pick(R.id.outlineColors, 2)
        text.findViewById<View>(R.id.doneButton).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(text).resultCode)

        // The result is handed back with the original request intent, so the editor matches it to
        // its own request.
        shadowOf(editor).receiveResult(request.intent, shadowOf(text).resultCode, shadowOf(text).resultIntent)
        val sticker = editor.binding.textLayer.getChildAt(0) as TextSticker
        assertEquals("Hello", sticker.text.toString())
        // The chosen texture reaches the sticker as a shader on its paint.
        assertNotNull(sticker.paint.shader)
        // The outline colour picked above becomes the sticker's shadow colour.
        assertEquals(TextActivity.COLORS[2], sticker.shadowColor)
        editor.binding.undoButton.performClick()
        assertEquals(0, editor.binding.textLayer.childCount)
        editor.binding.redoButton.performClick()
        // assertSame: redo restores the same sticker object, not a new one.
        assertSame(sticker, editor.binding.textLayer.getChildAt(0))
    }
}
