package app.handlers

suspend fun BaseAdActivity.initAd(isFist: Boolean) {
    getAdManager().showAdAsync(this, null, isFist)
    // The second call passes true only when it is first use and adEnabled is also set.
    getAdManager().showAd(this, null, isFist && adEnabled, false)
}
