package su.selromex.lovecounter.ui.components

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** One decode at a time: the Robolectric host's native graphics can abort on decodes in parallel. */
private val decoding = Mutex()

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
