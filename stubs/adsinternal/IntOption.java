// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): an option of the remote manager.
package adsinternal;

public final class IntOption {
    public final int value;

    public IntOption(int value) {
        this.value = value;
    }
}
