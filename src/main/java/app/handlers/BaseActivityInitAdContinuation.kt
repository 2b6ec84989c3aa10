/*
 * Shows banner and native ads, passing the native call isFirst only when adEnabled.
 */
package app.handlers

suspend fun BaseAdActivity.initAd(isFirst: Boolean) {
    adManager.showBanner(this, null, isFirst)
    adManager.showNative(this, null, isFirst && adEnabled, false)
}
