// Stand-in for a Crashlytics internal under a readable name (not served public): the Crashlytics report store: its three report folders and the file listing.
package crashlyticsinternal;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CrashlyticsReportPersistence {
    public final File priorityReportsDirectory;
    public final File reportsDirectory;
    public final File nativeReportsDirectory;

    public CrashlyticsReportPersistence(File priorityReportsDirectory, File reportsDirectory, File nativeReportsDirectory) {
        this.priorityReportsDirectory = priorityReportsDirectory;
        this.reportsDirectory = reportsDirectory;
        this.nativeReportsDirectory = nativeReportsDirectory;
    }

    public static List<File> getFilesInDirectory(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @SafeVarargs
    public static ArrayList<File> combineReportFiles(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) all.addAll(list);
        return all;
    }
}
