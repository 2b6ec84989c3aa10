// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): wraps an object for a remote call.
package adsinternal;

public final class RemoteObjectWrapper<T> {
    public final T a;

    public RemoteObjectWrapper(T value) {
        a = value;
    }
}
