// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the ad listener; told with an error when a load fails.
package t5;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public void c(LoadAdError error) {
    }
}
