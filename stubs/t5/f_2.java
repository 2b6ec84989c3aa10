// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): a banner size in dp.
package t5;

public final class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
