package su.selromex.lovecounter.ui.components

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on IO; missing, unreadable or undecodable files yield null instead of throwing.
 */
suspend fun loadImageFromPath(path: String): ImageBitmap? = withContext(Dispatchers.IO) {
    try {
        BitmapFactory.decodeFile(path)?.asImageBitmap()
    } catch (_: Exception) {
        null
    }
}
