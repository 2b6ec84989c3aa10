// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the API broker.
package adsinternal;

public final class ClientApiBroker {
}
