/*
 * Tracks the app's saved photos and reads and writes images in a folder named after the app. On
 * Android Q and later it goes through MediaStore, and on older versions it uses plain files under
 * external storage. updatePhotoList scans on an IO coroutine and publishes the finished list on
 * the main thread through photos. loadBitmap decodes a URI into an editable bitmap. saveBitmap
 * builds a timestamped name and hands off to saveToMediaStore or saveToFile, which write into the
 * same folder the scan reads.
 */
package editmode

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.karumi.dexter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photo.PhotoData
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class PhotoStore(val context: Context) {
    val scope = CoroutineScope(Dispatchers.IO)
    val resolver: ContentResolver = context.contentResolver
    /**
     * The app name is lowercased and its spaces become underscores, so "My Photos" becomes
     * "my_photos". Scanning and both save paths share this value, so changing it hides photos
     * saved earlier.
     */
    val folderName = context.getString(R.string.app_name)
        .lowercase(Locale.getDefault())
        .replace(" ", "_")

    val mutablePhotos = MutableLiveData<List<PhotoData>>()
    val photos: LiveData<List<PhotoData>> = mutablePhotos


    init {
        // Starting with an empty list gives observers a non-null value before the first scan.
        // Setting value must happen on the main thread, so the store must be constructed there.
        mutablePhotos.value = emptyList()
    }

    /**
     * Each entry becomes a PhotoData built from its URI with the fixed values false, false and
     * null, and the bucket name is dropped.
     */
    private suspend fun toPhotoItems(list: List<MediaEntry>) = list.map {
        PhotoData(it.uri,
            false,
            false,
            null)
    }

    fun updatePhotoList(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            scope.launch {
                val list = ArrayList<MediaEntry>()
                val photosDir: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // The query has no selection, so every external image is read and the folder
                // filter is applied in memory afterward. A null cursor leaves the list empty.
                val query = resolver.query(photosDir,
                    arrayOf(MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME),
                    null,
                    null,
                    null)

                query?.use {
                    val col = it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

                    while (it.moveToNext()) {
                        // getLong(0) reads _ID because _ID is first in the projection, so that
                        // order must stay.
                        val item = MediaEntry(
                            it.getString(col),
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                it.getLong(0)))
                        list.add(item)
                    }
                }
                // Only images whose bucket equals folderName are kept, which is the directory
                // saveToMediaStore places under Pictures.
                val photos = toPhotoItems(list.filter { it.bucketName == folderName})
                withContext(Dispatchers.Main) {
                    mutablePhotos.value = photos
                }
            }
        }else{
            // Without the permission no scan is launched and the published list keeps its previous
            // value.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                scope.launch {
                    val folder = "${Environment.getExternalStorageDirectory()}/$folderName/"
                    val directory = File(folder)
                    if (!directory.exists())
                        directory.mkdir()
                    val files = directory.listFiles()

                    val extJpeg = Bitmap.CompressFormat.JPEG.name.lowercase(Locale.getDefault())
                    val extPng = Bitmap.CompressFormat.PNG.name.lowercase(Locale.getDefault())
                    // Only the lowercase extensions "jpeg" and "png" match, which are the ones
                    // saveBitmap writes, so a file ending in ".jpg" is skipped.
                    val entries = files.filter {
                        (it.extension == extJpeg || it.extension == extPng)
                    }.map {
                        MediaEntry(bucketName = folderName,
                            uri = Uri.fromFile(it))
                    }

                    val photos = toPhotoItems(entries)
                    withContext(Dispatchers.Main) {
                        mutablePhotos.value = photos
                    }
                }
            }
        }
    }

    /**
     * Decoding uses MediaStore before P and ImageDecoder from P onward. Either result is copied
     * into a mutable ARGB_8888 bitmap, so it can be edited, at the cost of a second allocation.
     */
    fun loadBitmap(selectedPhotoUri: Uri): Bitmap  {
        @Suppress("DEPRECATION")
        return (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            MediaStore.Images.Media.getBitmap(resolver, selectedPhotoUri)
        } else {
            ImageDecoder.createSource(resolver, selectedPhotoUri)
                .run {
                    ImageDecoder.decodeBitmap(this)
                }
        }).copy(Bitmap.Config.ARGB_8888, true)
    }

    /**
     * Any error is logged and swallowed, so callers detect failure by a null Uri. The filename may
     * already be set even then, for example "IMG_<millis>.png".
     */
    fun saveBitmap(bitmap: Bitmap, fmt: Bitmap.CompressFormat): Pair<Uri?, String> {
        var out: Uri? = null
        var filename = ""

        try {
            val ext = if (fmt == Bitmap.CompressFormat.JPEG)
                Bitmap.CompressFormat.JPEG.name.lowercase(Locale.getDefault())
            else
                Bitmap.CompressFormat.PNG.name.lowercase(Locale.getDefault())

            filename = "IMG_" + System.currentTimeMillis() + "." + ext
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                out = saveToMediaStore(bitmap, filename , fmt)
            }else{
                out = saveToFile(bitmap, filename, fmt)
            }
        } catch (e: Throwable) {
            Log.d("PhotoStore","-------> ${e.message}")
        }
        return  out to filename
    }

    fun saveToMediaStore(bitmap: Bitmap, fileOutput: String, format: Bitmap.CompressFormat): Uri? {
        // The entry stays pending until the bitmap has been written
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileOutput)
            put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + folderName)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // If insert returns null, nothing is written and null is returned.
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.also { uri ->
            resolver.openOutputStream(uri)?.use { stream ->
                bitmap.compress(format, 100, stream)
            }
            // The values are cleared so that the update only changes IS_PENDING and leaves the
            // name and path alone.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        }
    }

    fun saveToFile(bitmap: Bitmap, fileOutput: String, format: Bitmap.CompressFormat): Uri? {

        val folder = "${Environment.getExternalStorageDirectory()}/$folderName/"
        val directory = File(folder)
        if (!directory.exists()) {
            directory.mkdir()
        }
        val path = "$folder/$fileOutput"
        // The result is a file URI of the same kind that the older scan path builds, so the new
        // image appears on the next updatePhotoList.
        return File(path).also {
            FileOutputStream(it).use { stream ->
                bitmap.compress(format, 100, stream)
            }
        }.toUri()
    }
}
