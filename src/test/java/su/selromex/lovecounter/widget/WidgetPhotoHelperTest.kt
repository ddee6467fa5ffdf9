/*
 * Builds JPEG photos, with and without an EXIF orientation, and checks the bitmap sizes that
 * WidgetPhotoHelper.loadShapedBitmap returns for each shape, that a missing file gives null, and
 * that an EXIF rotation is applied before the square crop.
 */
package su.selromex.lovecounter.widget

import android.graphics.Bitmap
import android.graphics.Color
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WidgetPhotoHelperTest {
    private val dir = ApplicationProvider.getApplicationContext<android.content.Context>().filesDir

    /** A 200×100 JPEG, with the EXIF [orientation] if one is given. */
    private fun photo(orientation: Int? = null): String {
        // Every call writes the same file, so each photo replaces the one before.
        val file = File(dir, "photo.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        orientation?.let {
            // The orientation tag is written after the JPEG is saved, since the compress call
            // writes only the image.
            ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$it") }.saveAttributes()
        }
        return file.path
    }

    private fun load(path: String, width: Int, shape: PhotoShape) =
        WidgetPhotoHelper.loadShapedBitmap(path, width, Color.WHITE, shape)

    @Test
    fun eachShapeHasItsSizeAndAMissingFileGivesNone() {
        val path = photo()
        // A heart is as wide as asked and 236/260 of that in height; circle and square are square
        // at the given width.
        assertEquals(260 to 236, load(path, 260, PhotoShape.HEART)!!.let { it.width to it.height })
        assertEquals(100 to 100, load(path, 100, PhotoShape.CIRCLE)!!.let { it.width to it.height })
        assertEquals(100 to 100, load(path, 100, PhotoShape.SQUARE)!!.let { it.width to it.height })
        assertNull(load(File(dir, "gone.jpg").path, 100, PhotoShape.SQUARE))
    }

    @Test
    fun exifRotationIsTurnedUprightBeforeTheCrop() {
        // Robolectric's bitmaps record how they were made: turned a quarter, the 200×100 photo is
        // 100×200, so the square is cut from its middle height, not from its middle width.
        val upright = shadowOf(load(photo(), 100, PhotoShape.SQUARE)).description
        // Upright, a 100×100 square cut from 200×100 starts at x = (200 − 100) / 2 = 50.
        assertTrue(upright, upright.contains("at (50,0) with width 100 and height 100"))
        val turned = shadowOf(load(photo(ExifInterface.ORIENTATION_ROTATE_90), 100, PhotoShape.SQUARE)).description
        assertTrue(turned, turned.contains("post=[rotate 90.0]"))
        // After the quarter turn the bitmap is 100×200, so the cut starts at y = (200 − 100) / 2 =
        // 50 instead.
        assertTrue(turned, turned.contains("at (0,50) with width 100 and height 100"))
    }
}
