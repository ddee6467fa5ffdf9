/*
 * Sets the produced state to the bitmap loaded from the couple photo path, or to null when there
 * is no path.
 */
package su.selromex.lovecounter.ui.home

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import su.selromex.lovecounter.ui.components.loadImageFromPath

private suspend fun ProduceStateScope<ImageBitmap?>.loadCoupleImage(couplePhotoPath: String?) {
    value = couplePhotoPath?.let { loadImageFromPath(it) }
}
