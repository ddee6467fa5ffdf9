/*
 * Draws a tappable heart-shaped frame of fixed size that shows a photo read from a file path, an
 * empty heart while that photo is missing, or a plus icon when no path is given. HeartShape builds
 * its outline for whatever size it receives, and HeartPhotoFrame uses that shape for both clipping
 * and the border. The photo loads in the background through loadImageFromPath, keyed on the path,
 * so a new path starts a new load.
 */
package su.selromex.lovecounter.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Heart outline built from four cubic curves, scaled to the given size
val HeartShape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val w = size.width
        val h = size.height
        val path = Path().apply {
            // The path starts at the bottom tip, runs up the left side to the left lobe, dips into
            // the notch at 18% of the height, crosses the right lobe and returns to the tip; at
            // 130 by 118 the tip sits at (65, 108.56).
            moveTo(w * 0.5f, h * 0.92f)
            cubicTo(w * 0.12f, h * 0.70f, 0f, h * 0.35f, w * 0.12f, h * 0.15f)
            cubicTo(w * 0.22f, 0f, w * 0.42f, 0f, w * 0.50f, h * 0.18f)
            cubicTo(w * 0.58f, 0f, w * 0.78f, 0f, w * 0.88f, h * 0.15f)
            cubicTo(w * 1.00f, h * 0.35f, w * 0.88f, h * 0.70f, w * 0.50f, h * 0.92f)
            close()
        }
        return Outline.Generic(path)
    }
}

/**
 * Fed to requiredSize, so the heart keeps this size even when the parent offers more or less room.
 */
private val HeartSize = DpSize(130.dp, 118.dp)

@Composable
fun HeartPhotoFrame(
    photoPath: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (photoPath != null) {
        // The state starts as null and restarts its load whenever photoPath changes; a failed load
        // also yields null.
        val imageState = produceState<ImageBitmap?>(initialValue = null, photoPath) {
            value = loadImageFromPath(photoPath)
        }
        val bitmap = imageState.value
        if (bitmap != null) {
            // Clip comes before the border so the photo and its outline both stay inside the
            // heart, and Crop fills the heart without stretching the picture.
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = modifier
                    .requiredSize(HeartSize)
                    .clip(HeartShape)
                    .border(2.dp, MaterialTheme.colorScheme.primary, HeartShape)
                    .clickable(onClick = onClick),
                contentScale = ContentScale.Crop
            )
        } else {
            // Empty frame while the image is loading or could not be decoded
            Box(
                modifier = modifier
                    .requiredSize(HeartSize)
                    .border(2.dp, MaterialTheme.colorScheme.primary, HeartShape)
                    .clickable(onClick = onClick),
                contentAlignment = Alignment.Center
            ) { }
        }
    } else {
        // With no path, an outline-coloured heart and a plus icon take the same onClick as the
        // other branches.
        Box(
            modifier = modifier
                .requiredSize(HeartSize)
                .border(2.dp, MaterialTheme.colorScheme.outline, HeartShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.outline
            )
        }
    }
}
