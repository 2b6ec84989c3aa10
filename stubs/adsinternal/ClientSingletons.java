// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the client singletons.
package adsinternal;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final ClientApiBroker apiBroker = new ClientApiBroker();
}
