package app.handlers

suspend fun BaseAdActivity.initAd(isFist: Boolean) {
    adManager.showAdAsync(this, null, isFist)
    // The second call passes true only when it is first use and adEnabled is also set.
    adManager.showAd(this, null, isFist && adEnabled, false)
}
