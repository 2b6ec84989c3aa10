/*
 * Builds a 40 by 40 blue bitmap with a red square, and png() encodes a fresh one as PNG bytes.
 */
package testsupport

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream

/** Test pictures: a red square on a blue field, as PNG bytes or a bitmap. */
object Pictures {
    const val SIZE = 40
    const val SQUARE_FROM = 10
    const val SQUARE_TO = 30

    @JvmStatic
    fun redSquareOnBlue(): Bitmap {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.BLUE)
        // until excludes SQUARE_TO, so the square spans pixels 10 to 29 on each axis: 400 of the
        // 1600 pixels.
        for (x in SQUARE_FROM until SQUARE_TO) for (y in SQUARE_FROM until SQUARE_TO) bitmap.setPixel(x, y, Color.RED)
        return bitmap
    }

    @JvmStatic
    fun png(): ByteArray = ByteArrayOutputStream().also { redSquareOnBlue().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}
