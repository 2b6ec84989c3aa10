// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): matches the files of one session.
package j9;

import java.io.File;
import java.io.FilenameFilter;

public final class b_2 implements FilenameFilter {
    private final String sessionId;

    public b_2(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
