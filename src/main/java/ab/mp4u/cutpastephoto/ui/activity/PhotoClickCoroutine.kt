/*
 * Sets the result screen's static current picture to the tapped photo's path; nothing is awaited.
 */
@file:JvmName("PhotoClickCoroutine")

package ab.mp4u.cutpastephoto.ui.activity

import photo.PhotoData

/** The tapped picture becomes the current picture of the result screen. */
suspend fun PhotoClickCoroutine(activity: HomeActivity, data: PhotoData) {
    MainEditActivity.currentImageUri = data.path
}
