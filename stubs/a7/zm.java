// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): an ad request builder; d holds the test device ids.
package a7;

import java.util.ArrayList;
import java.util.Collection;

public final class zm {
    public final Collection<String> d = new ArrayList<>();
}
