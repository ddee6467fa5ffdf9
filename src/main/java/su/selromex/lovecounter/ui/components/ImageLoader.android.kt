package su.selromex.lovecounter.ui.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** One decode at a time: the Robolectric host's native graphics can abort on decodes in parallel. */
private val decoding = Mutex()

/** Neither side of a picked photo is decoded larger, so a camera picture fits in memory and can be drawn. */
private const val MAX_PHOTO_SIDE = 4096

/**
 * Reads the picture that [open] gives twice, first for its size, then decoded at the power-of-two
 * step that keeps both sides within [MAX_PHOTO_SIDE]; null when it can't be opened or decoded.
 */
fun decodeSampledBitmap(open: () -> InputStream?): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
    var sampleSize = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_PHOTO_SIDE) sampleSize *= 2
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    return open()?.use { BitmapFactory.decodeStream(it, null, options) }
}

/**
 * Runs on IO; missing, unreadable or undecodable files yield null instead of throwing.
 */
suspend fun loadImageFromPath(path: String): ImageBitmap? = withContext(Dispatchers.IO) {
    try {
        decoding.withLock { BitmapFactory.decodeFile(path) }?.asImageBitmap()
    } catch (_: Exception) {
        null
    }
}
