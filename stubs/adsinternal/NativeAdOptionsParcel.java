// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): native ad options of a mediation request.
package adsinternal;

public final class NativeAdOptionsParcel {
}
