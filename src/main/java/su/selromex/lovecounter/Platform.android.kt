/*
 * Android implementations of the platform functions: a preferences DataStore, files under the
 * app's private photos directory, locale switching, and an image picker that saves an upright
 * JPEG. Everything that reaches appContext needs initAndroid to have run first, which
 * LoveCounterApp does in onCreate. The picker and saveImageToPhotos both write into the same
 * directory that getPhotosDirectory returns.
 */
package su.selromex.lovecounter

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import su.selromex.lovecounter.data.model.AppLanguage
import su.selromex.lovecounter.ui.components.decodeSampledBitmap
import su.selromex.lovecounter.util.LocaleHelper

/**
 * Set only by initAndroid; every function that reads it throws until that call has run.
 */
private lateinit var appContext: Application

/**
 * Must run before createDataStore, getPhotosDirectory or saveImageToPhotos. Calling it again only
 * replaces the stored Application.
 */
fun initAndroid(app: Application) {
    appContext = app
}

/**
 * The delegate keeps one DataStore per process for this file name, since two instances on the same
 * file are not allowed.
 */
private val Application.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "love_settings"
)

fun createDataStore(): DataStore<Preferences> {
    return appContext.dataStore
}

/**
 * Returns false when nothing exists at the path or it cannot be removed. A directory is removed
 * only when it is empty.
 */
fun deleteFile(path: String): Boolean {
    return File(path).delete()
}

/**
 * This is the same directory the picker and saveImageToPhotos write into, created on demand.
 */
fun getPhotosDirectory(): String {
    val dir = File(appContext.filesDir, "photos")
    // The mkdirs result is ignored, because it is false both when the directory already exists and
    // when creation fails, so the path is returned either way.
    dir.mkdirs()
    return dir.absolutePath
}

fun setAppLocale(language: AppLanguage) {
    LocaleHelper.setLocale(language)
}

fun scheduleNotification(
    id: String,
    title: String,
    body: String,
    delayMinutes: Long
) {
    // No-op on Android.
}

fun cancelNotification(id: String) {
    // No-op on Android.
}

/**
 * Registers a photo picker for this composition and returns a function that opens it. A picked
 * image is decoded through decodeSampledBitmap, turned upright from its EXIF tag, written as JPEG
 * at quality 90 into the photos directory, and its path is passed to onImageSaved.
 */
@Composable
fun rememberImagePicker(onImageSaved: (String) -> Unit): () -> Unit {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            try {
                val photosDir = File(context.filesDir, "photos").apply { mkdirs() }
                // The name is unique per millisecond only, so two saves in the same millisecond
                // share one file.
                val file = File(photosDir, "photo_${System.currentTimeMillis()}.jpg")
                // A null bitmap ends the callback before any file is created, so nothing is
                // written and onImageSaved is not called.
                val originalBitmap = decodeSampledBitmap { context.contentResolver.openInputStream(uri) }
                    ?: return@rememberLauncherForActivityResult

                // Читаем EXIF-ориентацию
                val exif = context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) } ?: run {
                    // The URI is opened a second time to read its EXIF data. If it cannot be
                    // reopened, the decoded bitmap is freed before the callback returns.
                    originalBitmap.recycle()
                    return@rememberLauncherForActivityResult
                }

                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                val matrix = Matrix()
                // Only the three pure rotations change the matrix. Any other tag leaves the matrix
                // as identity, and the image is saved as decoded. For example,
                // ORIENTATION_ROTATE_90 turns a 4000x3000 decode into a 3000x4000 bitmap.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                }

                // Rotation is baked into the pixels because the JPEG written below carries no EXIF
                // orientation. createBitmap may return its source, so only a distinct copy allows
                // recycling the original.
                val bitmap = if (!matrix.isIdentity) {
                    Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
                        .also { if (it !== originalBitmap) originalBitmap.recycle() }
                } else originalBitmap

                // Opening the stream creates or truncates the file. use closes the stream even if
                // compress throws, and the catch below then swallows the error.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                bitmap.recycle()
                // onImageSaved runs only on success; a cancelled pick or any exception leaves it
                // uncalled.
                onImageSaved(file.absolutePath)
            } catch (_: Exception) { }
        }
    }
    // The returned lambda opens the system picker limited to images.
    return {
        launcher.launch(PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}

/**
 * Writes the bytes exactly as given, with no decoding. Returns the absolute path, or null if the
 * directory or file cannot be written.
 */
fun saveImageToPhotos(
    fileName: String,
    sourceBytes: ByteArray
): String? {
    return try {
        val photosDir = File(appContext.filesDir, "photos").apply { mkdirs() }
        val dest = File(photosDir, fileName)
        // Overwrites any existing file with the same name.
        dest.writeBytes(sourceBytes)
        dest.absolutePath
    } catch (_: Exception) {
        null
    }
}

fun syncWidgetData(
    userName: String,
    partnerName: String,
    daysTogether: Long,
    daysLabel: String,
    nextEventTitle: String?,
    nextEventDaysRemaining: Long?,
    nextEventProgress: Float?,
    nextEventDate: String?,
    userPhotoPath: String?,
    partnerPhotoPath: String?,
    isSingleMode: Boolean,
    singleCountFromBirthday: Boolean
) {
    // No-op on Android.
}
