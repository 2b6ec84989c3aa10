package editmode

import android.net.Uri

/** A picture of the media store and the folder (bucket) it lies in. */
data class MediaEntry(val bucketName: String?, val uri: Uri)
