// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the remote native ad loader.
package adsinternal;

public final class RemoteNativeAdLoader {
    public AdListenerWrapper adListener;
}
