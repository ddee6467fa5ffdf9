/*
 * Turns a photo file into a bitmap of a given pixel width, cut to a heart, circle or rounded
 * square with a colored outline. The steps run in a fixed order. The file is decoded and turned
 * upright from its EXIF orientation, then center-cropped to the shape's aspect ratio and scaled to
 * the target size. Finally it is masked onto a transparent canvas and stroked with the border.
 * Each intermediate bitmap is recycled once the next one has been derived from it.
 */
package su.selromex.lovecounter.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import java.io.File

object WidgetPhotoHelper {
    /**
     * Only the ratio of these two values is used, as the heart's width to height.
     */
    private const val HEART_W_RATIO = 130f
    private const val HEART_H_RATIO = 118f

    /**
     * Returns a Bitmap with the chosen shape cut from the photo.
     * Corrects EXIF rotation.
     */
    fun loadShapedBitmap(
        path: String,
        widthPx: Int,
        borderColor: Int,
        shape: PhotoShape,
    ): Bitmap? {
        val file = File(path)
        // Returns null when the file is missing or cannot be decoded.
        if (!file.exists()) return null
        val raw = BitmapFactory.decodeFile(path) ?: return null
        val heightPx = when (shape) {
            // For example, a 260 px wide heart is 260 * 118 / 130 = 236 px tall.
            PhotoShape.HEART -> (widthPx * HEART_H_RATIO / HEART_W_RATIO).toInt()
            PhotoShape.SQUARE, PhotoShape.CIRCLE -> widthPx
        }
        // ── EXIF rotation correction ─────────────────────────────────────────
        val exif = ExifInterface(path)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )
        val matrix = Matrix()
        when (orientation) {
            // Only the three pure rotations change the matrix; any other orientation value leaves
            // it as the identity and the photo is used as decoded.
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        val correctedSource: Bitmap = if (!matrix.isIdentity) {
            Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true).also {
                // createBitmap may return the same instance, so the source is recycled only when a
                // new bitmap was made; the same check guards the crop and scale steps below.
                if (it != raw) raw.recycle()
            }
        } else {
            raw
        }
        // ── Center-crop to target aspect ratio ───────────────────────────────
        val srcAspect = correctedSource.width.toFloat() / correctedSource.height
        val dstAspect = widthPx.toFloat() / heightPx
        val cropW: Int
        val cropH: Int
        // For example, a 4000x3000 photo (1.33) going into a 260x236 heart (about 1.10) is too
        // wide. So cropH = 3000 and cropW = 3305, and cropX = 347 px is trimmed from each side.
        if (srcAspect > dstAspect) {
            // Too wide → trim sides
            cropH = correctedSource.height
            cropW = (cropH * dstAspect).toInt()
        } else {
            // Too tall → trim top/bottom
            cropW = correctedSource.width
            cropH = (cropW / dstAspect).toInt()
        }
        val cropX = (correctedSource.width - cropW) / 2
        val cropY = (correctedSource.height - cropH) / 2
        val cropped = Bitmap.createBitmap(correctedSource, cropX, cropY, cropW, cropH)
        if (cropped != correctedSource) correctedSource.recycle()
        val scaled = Bitmap.createScaledBitmap(cropped, widthPx, heightPx, true)
        if (scaled != cropped) cropped.recycle()
        // ── Build shaped bitmap ──────────────────────────────────────────────
        val out = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val w = widthPx.toFloat()
        val h = heightPx.toFloat()
        // The border is 2% of the width, for example 5.2 px at 260 px.
        val stroke = w * 0.02f
        when (shape) {
            PhotoShape.HEART -> {
                val path = Path().apply {
                    moveTo(w * 0.50f, h * 0.92f)
                    cubicTo(w * 0.12f, h * 0.70f, 0f, h * 0.35f, w * 0.12f, h * 0.15f)
                    cubicTo(w * 0.22f, 0f, w * 0.42f, 0f, w * 0.50f, h * 0.18f)
                    cubicTo(w * 0.58f, 0f, w * 0.78f, 0f, w * 0.88f, h * 0.15f)
                    cubicTo(w * 1.00f, h * 0.35f, w * 0.88f, h * 0.70f, w * 0.50f, h * 0.92f)
                    close()
                }
                canvas.drawPath(path, paint)
                // The shape was drawn first as a mask, so SRC_IN keeps photo pixels only where
                // that mask is.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(scaled, 0f, 0f, paint)
                paint.xfermode = null
                val bp = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = stroke
                    color = borderColor
                }
                // The stroke is centered on the path, so half of it lies outside the masked photo.
                canvas.drawPath(path, bp)
            }
            PhotoShape.CIRCLE -> {
                val r = w / 2f
                canvas.drawCircle(r, r, r, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(scaled, 0f, 0f, paint)
                paint.xfermode = null
                val bp = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = stroke
                    color = borderColor
                }
                // Shrinking the radius by half the stroke keeps the whole ring inside the bitmap;
                // the circle uses only the width because its height equals it.
                canvas.drawCircle(r, r, r - stroke / 2f, bp)
            }
            PhotoShape.SQUARE -> {
                // The corner radius is 12% of the width.
                val r = w * 0.12f
                canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(scaled, 0f, 0f, paint)
                paint.xfermode = null
                val bp = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = stroke
                    color = borderColor
                }
                // The rectangle is inset by half the stroke, so the outline is not clipped at the
                // bitmap edges.
                canvas.drawRoundRect(
                    RectF(stroke / 2f, stroke / 2f, w - stroke / 2f, h - stroke / 2f),
                    r, r, bp,
                )
            }
        }
        // The scaled photo has been copied into out, so it is freed here and only out is handed to
        // the caller.
        scaled.recycle()
        return out
    }
}
