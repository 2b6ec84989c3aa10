// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the adapter creator.
package adsinternal;

public final class AdapterCreator {
}
