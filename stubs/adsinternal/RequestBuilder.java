// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): an ad request builder; entries holds the test device ids.
package adsinternal;

import java.util.ArrayList;
import java.util.Collection;

public final class RequestBuilder {
    public final Collection<String> entries = new ArrayList<>();
}
