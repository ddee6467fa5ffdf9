/*
 * Loads a picture from a Uri, turns it upright from its EXIF orientation, and shows it full screen
 * behind a heart or rectangle mask that the user can pan and pinch-zoom; confirming writes the
 * part under the mask to a JPEG. PhotoCropDialog owns the scale and offset state and clamps every
 * change, while CropView draws the image and overlay, reports the canvas size and pushes a
 * starting scale back through the same callback. cropBitmap maps the mask back through that scale
 * and offset to bitmap pixels. getCropAreaSize feeds the clamp, the first-frame scale and the
 * crop, so all three agree on one mask rectangle. For the heart, the saved image is that bounding
 * rectangle; the heart outline only shapes the dim overlay.
 */
package su.selromex.lovecounter.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import su.selromex.lovecounter.R

/**
 * Waits for decoding before showing anything, then holds the transform that the gesture handler
 * updates and the save button reads, so what is saved matches what was on screen.
 */
@Composable
fun PhotoCropDialog(
    uri: Uri,
    isHeartCrop: Boolean,
    outputFile: File, // Куда сохранить результат
    originalFile: File? = null, // Куда сохранить оригинал
    onCropped: (File) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Stays null until the IO work ends; a null result after loading closes the dialog instead of
    // showing it.
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    
    // Состояние трансформации (масштаб и смещение)
    var scale by remember { mutableFloatStateOf(1f) }
    var offsetX by remember { mutableFloatStateOf(0f) }
    var offsetY by remember { mutableFloatStateOf(0f) }
    // Canvas width and height stay 0 until CropView reports them; the clamp below and cropBitmap
    // both treat 0 as an unknown size.
    var canvasW by remember { mutableFloatStateOf(0f) }
    var canvasH by remember { mutableFloatStateOf(0f) }

    // Загружаем и исправляем ориентацию изображения (ExifInterface)
    LaunchedEffect(uri) {
        bitmap = withContext(Dispatchers.IO) {
            // Any exception while decoding or rotating becomes null, which leads to onDismiss
            // below.
            val loadedBitmap: Bitmap? = try { loadAndRotateBitmap(context, uri) } catch (_: Exception) { null }
            
            // Если передан originalFile, сохраняем повернутый оригинал
            if (originalFile != null && loadedBitmap != null) {
                // The rotated bitmap is written rather than the raw stream, so the kept original
                // is already upright; the quality is 95 here and 90 for the crop.
                originalFile.parentFile?.mkdirs()
                FileOutputStream(originalFile).use { out ->
                    loadedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
                }
            }
            
            loadedBitmap
        }
        // A picture that can't be read closes the dialog, so the caller stops waiting.
        if (bitmap == null) onDismiss()
    }

    // Nothing is composed until decoding finishes.
    val currentBitmap = bitmap ?: return

    // With the platform default width turned off, the black column can cover the whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Верхняя панель управления
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, stringResource(R.string.cancel), tint = Color.White)
                }
                // Two equal-weight spacers centre the title between the two buttons.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.photo_crop_title),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.weight(1f))
                // Reads scale, offsets and canvas size at click time, so the last clamped gesture
                // state is what gets cropped.
                IconButton(
                    onClick = {
                        val croppedBitmap = cropBitmap(
                            currentBitmap,
                            isHeartCrop,
                            scale,
                            offsetX,
                            offsetY,
                            canvasW,
                            canvasH
                        )
                        outputFile.parentFile?.mkdirs()
                        FileOutputStream(outputFile).use { out ->
                            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                        }
                        if (croppedBitmap !== currentBitmap) {
                            // cropBitmap can hand back the displayed bitmap itself, so it is
                            // recycled only when a new one was made; recycling the source would
                            // break later drawing.
                            croppedBitmap.recycle()
                        }
                        onCropped(outputFile)
                    }
                    ) {
                    Icon(Icons.Default.Check, stringResource(R.string.save), tint = Color.White)
                }
            }

            // Область кадрирования
            CropView(
                bitmap = currentBitmap,
                isHeartCrop = isHeartCrop,
                scale = scale,
                offsetX = offsetX,
                offsetY = offsetY,
                onScaleOffsetChange = { nScale, nOffX, nOffY ->
                    scale = nScale
                    if (canvasW > 0 && canvasH > 0) {
                        // Worked example: canvas 1000x2000 with the heart gives a 700x635.4 mask
                        // at cl 150, ct 682.3; a 4000x3000 image at scale 0.25 is 1000x750.
                        val cropArea = getCropAreaSize(isHeartCrop, canvasW, canvasH)
                        val cl = (canvasW - cropArea.width) / 2f
                        val ct = (canvasH - cropArea.height) / 2f
                        val bW = currentBitmap.width * nScale
                        val bH = currentBitmap.height * nScale

                        // Строгие границы (зазоров нет, изображение всегда заполняет маску)
                        val minOffX = cl + cropArea.width - bW
                        val maxOffX = cl
                        val minOffY = ct + cropArea.height - bH
                        val maxOffY = ct

                        // На случай, если изображение меньше кадра, центрируем его
                        offsetX = if (minOffX <= maxOffX) nOffX.coerceIn(minOffX, maxOffX) else cl + (cropArea.width - bW) / 2f
                        offsetY = if (minOffY <= maxOffY) nOffY.coerceIn(minOffY, maxOffY) else ct + (cropArea.height - bH) / 2f
                    } else {
                        // Before a canvas size is known there is no mask to clamp against, so the
                        // values are stored as given.
                        offsetX = nOffX
                        offsetY = nOffY
                    }
                },
                onCanvasSizeChange = { w, h ->
                    canvasW = w
                    canvasH = h
                },
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            )
        }
    }
}

/**
 * Draws the scaled bitmap at the given offsets under a dimmed overlay with a mask-shaped hole, and
 * turns pan and pinch gestures into new scale and offset requests.
 */
@Composable
private fun CropView(
    bitmap: Bitmap,
    isHeartCrop: Boolean,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    onScaleOffsetChange: (Float, Float, Float) -> Unit,
    onCanvasSizeChange: (Float, Float) -> Unit,
    modifier: Modifier = Modifier
) {
    var initialized by remember { mutableStateOf(false) }
    // 0.1 is only a floor until the first sized frame replaces it with the scale at which the
    // whole image fits inside the mask.
    var minScale by remember { mutableFloatStateOf(0.1f) }
    val imageBitmap = remember(bitmap) { bitmap.asImageBitmap() }
    // pointerInput(Unit) starts its gesture coroutine once; these holders let that coroutine see
    // the latest scale, offsets, callback and floor instead of the first ones.
    val currentScale by rememberUpdatedState(scale)
    val currentOffsetX by rememberUpdatedState(offsetX)
    val currentOffsetY by rememberUpdatedState(offsetY)
    val currentOnScaleOffsetChange by rememberUpdatedState(onScaleOffsetChange)
    val currentMinScale by rememberUpdatedState(minScale)

    Box(
        modifier = modifier
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    val newScale = (currentScale * zoom).coerceIn(currentMinScale, 5f)
                    currentOnScaleOffsetChange(newScale, currentOffsetX + pan.x, currentOffsetY + pan.y)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val canvasWidth = size.width
            val canvasHeight = size.height

            // При первой инициализации вычисляем стартовый масштаб
            if (!initialized && canvasWidth > 0 && canvasHeight > 0) {
                onCanvasSizeChange(canvasWidth, canvasHeight)
                val cropArea = getCropAreaSize(isHeartCrop, canvasWidth, canvasHeight)
                val scaleX = cropArea.width / bitmap.width
                val scaleY = cropArea.height / bitmap.height
                // Масштаб, при котором изображение целиком помещается в рамку
                val fitScale = minOf(scaleX, scaleY)
                minScale = fitScale // Устанавливаем лимит минимального зума
                
                // Заполняем кадр целиком (Cover)
                val initialScale = maxOf(scaleX, scaleY)
                // Continuing: offsetX = (1000 - 847.2) / 2 = 76.4 and offsetY = (2000 - 635.4) / 2
                // = 682.3, centring the image on the canvas and so on the mask.
                val initialOffsetX = (canvasWidth - bitmap.width * initialScale) / 2f
                val initialOffsetY = (canvasHeight - bitmap.height * initialScale) / 2f
                onScaleOffsetChange(initialScale, initialOffsetX, initialOffsetY)
                initialized = true
                // Nothing is drawn this frame; the next draw uses the new scale and offsets once
                // they come back as parameters.
                return@Canvas // Пропускаем первый отрисовочный кадр
            }

            // Reported on every draw so a later change in canvas size still reaches the clamp and
            // the crop.
            onCanvasSizeChange(canvasWidth, canvasHeight)

            // 1. Рисуем само растровое изображение
            val dstWidth = (bitmap.width * scale).roundToInt()
            val dstHeight = (bitmap.height * scale).roundToInt()
            
            drawImage(
                image = imageBitmap,
                srcOffset = IntOffset.Zero,
                srcSize = IntSize(bitmap.width, bitmap.height),
                dstOffset = IntOffset(offsetX.roundToInt(), offsetY.roundToInt()),
                dstSize = IntSize(dstWidth, dstHeight)
            )

            // 2. Рисуем полупрозрачный оверлей с вырезом сердца/прямоугольника
            val overlayPath = Path().apply {
                // With even-odd filling, the area covered by both the full rectangle and the mask
                // path counts twice and stays unpainted, leaving the hole.
                fillType = PathFillType.EvenOdd
                addRect(Rect(0f, 0f, canvasWidth, canvasHeight))
                addPath(getCropPath(isHeartCrop, canvasWidth, canvasHeight))
            }

            drawPath(
                path = overlayPath,
                color = Color.Black.copy(alpha = 0.6f)
            )
        }
    }
}

// --- ВСПОМОГАТЕЛЬНЫЕ ФУНКЦИИ РИСОВАНИЯ И КОНВЕРТАЦИИ ---

/**
 * Возвращает размер рамки кадрирования
 */
private fun getCropAreaSize(isHeartCrop: Boolean, canvasW: Float, canvasH: Float): Size {
    // The heart size depends only on the width: 70% of it, with height at 118/130 of that. The
    // rectangle is 90% of the width at 16:9, but no taller than half the canvas; for 1000x1200
    // that is 900 by min(506.25, 600).
    return if (isHeartCrop) {
        // Строго константное отношение сторон сердца (130:118)
        val maxWidth = canvasW * 0.7f
        val cropHeight = maxWidth * 118f / 130f
        Size(maxWidth, cropHeight)
    } else {
        // Размер 16:9 
        val maxWidth = canvasW * 0.9f
        val cropHeight = minOf(maxWidth * 9f / 16f, canvasH * 0.5f) // кадр не выше половины экрана
        Size(maxWidth, cropHeight)
    }
}

/**
 * Builds the mask outline centred on the canvas; the heart repeats the width and height formula of
 * getCropAreaSize, so the two must change together.
 */
private fun getCropPath(isHeartCrop: Boolean, canvasW: Float, canvasH: Float): Path {
    val path = Path()
    if (isHeartCrop) {
        // Рисуем векторное сердце
        val maxWidth = canvasW * 0.7f
        val cropHeight = maxWidth * 118f / 130f
        
        val left = (canvasW - maxWidth) / 2f
        val top = (canvasH - cropHeight) / 2f
        val w = maxWidth
        val h = cropHeight

        path.apply {
            // The outline starts at the bottom tip and runs through four cubic curves: left side,
            // left lobe to the dip at 18% height, right lobe, right side; control points touch the
            // box edges.
            moveTo(left + w * 0.5f, top + h * 0.92f)
            cubicTo(left + w * 0.12f, top + h * 0.7f, left, top + h * 0.35f, left + w * 0.12f, top + h * 0.15f)
            cubicTo(left + w * 0.22f, top, left + w * 0.42f, top, left + w * 0.5f, top + h * 0.18f)
            cubicTo(left + w * 0.58f, top, left + w * 0.78f, top, left + w * 0.88f, top + h * 0.15f)
            cubicTo(left + w * 1.0f, top + h * 0.35f, left + w * 0.88f, top + h * 0.7f, left + w * 0.5f, top + h * 0.92f)
            close()
        }
    } else {
        val cropSize = getCropAreaSize(false, canvasW, canvasH)
        val left = (canvasW - cropSize.width) / 2f
        val top = (canvasH - cropSize.height) / 2f
        path.addRect(Rect(left, top, left + cropSize.width, top + cropSize.height))
    }
    return path
}

/**
 * Returns the input bitmap itself when the canvas size is unknown, the scale is not positive or
 * the mapped region is empty; the caller's identity check relies on this.
 */
private fun cropBitmap(
    bitmap: Bitmap,
    isHeartCrop: Boolean,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    canvasW: Float,
    canvasH: Float
): Bitmap {
    if (canvasW <= 0 || canvasH <= 0 || scale <= 0) return bitmap
    
    val cropSize = getCropAreaSize(isHeartCrop, canvasW, canvasH)
    val cropLeft = (canvasW - cropSize.width) / 2f
    val cropTop = (canvasH - cropSize.height) / 2f
    val cropRight = cropLeft + cropSize.width
    val cropBottom = cropTop + cropSize.height

    // Перевод координат рамки на экране → оригинальная Bitmap
    val srcLeft = ((cropLeft - offsetX) / scale).roundToInt().coerceIn(0, bitmap.width)
    val srcTop = ((cropTop - offsetY) / scale).roundToInt().coerceIn(0, bitmap.height)
    val srcRight = ((cropRight - offsetX) / scale).roundToInt().coerceIn(0, bitmap.width)
    val srcBottom = ((cropBottom - offsetY) / scale).roundToInt().coerceIn(0, bitmap.height)

    // Clamping to the bitmap bounds means an image smaller than the mask on one axis yields only
    // the part that exists.
    val srcWidth = srcRight - srcLeft
    val srcHeight = srcBottom - srcTop

    if (srcWidth <= 0 || srcHeight <= 0) return bitmap

    // Вырезаем регион прямо из исходного растра (без задействования холста)
    return Bitmap.createBitmap(bitmap, srcLeft, srcTop, srcWidth, srcHeight)
}

/**
 * Opens the Uri twice, once for decoding and once for EXIF, because each read uses up its stream;
 * if the second open gives no stream the unrotated bitmap is returned.
 */
private fun loadAndRotateBitmap(context: Context, uri: Uri): Bitmap? {
    // 1. Загружаем, уменьшая большие снимки
    val originalBitmap = decodeSampledBitmap { context.contentResolver.openInputStream(uri) } ?: return null

    // 2. Читаем метаданные EXIF для исправления повернутых селфи-фотографий
    val exif = context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) } ?: return originalBitmap

    val orientation = exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )

    val matrix = Matrix()
    // Only the three pure rotations change the matrix; any other orientation value leaves it
    // identity, and the bitmap is kept as decoded.
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
    }

    return if (matrix.isIdentity) {
        originalBitmap
    } else {
        val rotated = Bitmap.createBitmap(
            originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true
        )
        // createBitmap may return its source object, so the decoded bitmap is recycled only when a
        // separate rotated copy exists.
        if (rotated !== originalBitmap) {
            originalBitmap.recycle()
        }
        rotated
    }
}
