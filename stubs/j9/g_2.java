// Stand-in for a Crashlytics/DataTransport internal under its obfuscated name (not served public): the Crashlytics file store: its three report folders and the file listing.
package j9;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class g_2 {
    public final File c;
    public final File d;
    public final File e;

    public g_2(File c, File d, File e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public static List<File> e(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @SafeVarargs
    public static ArrayList<File> a(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) all.addAll(list);
        return all;
    }
}
