// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the native ad loader builder: keeps the ad listener for the loader it builds.
package a7;

public final class hl {
    private tj listener;

    public void D3(my nativeListener) {
    }

    public void J2(tj adListener) {
        listener = adListener;
    }

    public hn h() {
        in loader = new in();
        loader.a = listener;
        return new hn(loader);
    }
}
