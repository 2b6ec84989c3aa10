// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): an ad request.
package adsinternal;

public final class AdRequestData {
    public final RequestBuilder builder;

    public AdRequestData(RequestBuilder builder) {
        this.builder = builder;
    }
}
