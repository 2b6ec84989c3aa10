/*
 * Serves the media store authority for Robolectric tests, keeping each picture as a row in an
 * id-ordered map backed by a temp file. A test calls install() first and may seed rows with add();
 * the app's inserts, updates, queries, file opens and deletes then all work on that one rows map.
 * Rows marked pending stay hidden from query() until update() clears the flag, which follows a
 * write-then-publish save. Delete requests through call() are only recorded, and refuseInserts
 * makes insert() return null.
 */
package testsupport;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.robolectric.Robolectric;

/**
 * The Android media store is the host's and Robolectric has none: this small stand-in serves the
 * media authority for the tests, with its pictures as files.
 */
public class FakeMediaStore extends ContentProvider {
    /** A picture: its folder (bucket), whether it is still being written, and its file. */
    public static final class Row {
        public final String bucket;
        public final String name;
        public boolean pending;
        public final File file;

        Row(String bucket, String name, boolean pending, File file) {
            this.bucket = bucket;
            this.name = name;
            this.pending = pending;
            this.file = file;
        }
    }

    /**
     * The TreeMap keeps ids in order, so query() lists rows oldest first; ids come from nextId and
     * are never reused.
     */
    public final Map<Long, Row> rows = new TreeMap<>();
    /** The pictures of each delete request the app made. */
    public final List<List<Uri>> deleteRequests = new ArrayList<>();
    /** When set, the store refuses new pictures, as a full disk would. */
    public boolean refuseInserts;
    private long nextId = 1;

    public static FakeMediaStore install() {
        // Registered with Robolectric under MediaStore.AUTHORITY, so the app's resolver calls on
        // media URIs reach this instance.
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a picture file to a bucket, as another app or an earlier save would have. */
    public Uri add(String bucket, byte[] content) throws IOException {
        long id = nextId++;
        File file = File.createTempFile("media" + id, ".png");
        java.nio.file.Files.write(file.toPath(), content);
        rows.put(id, new Row(bucket, file.getName(), false, file));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (refuseInserts) return null;
        String path = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // split drops trailing empty strings, so 'Pictures/App/' gives Pictures and App, and the
        // bucket is App; with no RELATIVE_PATH, path is null and split throws.
        String[] parts = path.split("/");
        Integer pending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        try {
            long id = nextId++;
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            // Pending only when IS_PENDING is exactly 1. The temp file starts empty; the app fills
            // it through openFile().
            rows.put(id, new Row(parts[parts.length - 1], name, pending != null && pending == 1, File.createTempFile("media" + id, "_" + name)));
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Row row = rows.get(ContentUris.parseId(uri));
        // An unknown id updates nothing; of the values, only IS_PENDING is read.
        if (row == null) return 0;
        Integer pending = values.getAsInteger(MediaStore.MediaColumns.IS_PENDING);
        if (pending != null) row.pending = pending == 1;
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every projected column but _ID receives the bucket; selection, arguments and sort order
        // are ignored.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map.Entry<Long, Row> entry : rows.entrySet()) {
            if (entry.getValue().pending) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = projection[i].equals(MediaStore.MediaColumns._ID) ? entry.getKey() : entry.getValue().bucket;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = rows.get(ContentUris.parseId(uri));
        if (row == null) throw new FileNotFoundException(uri.toString());
        // parseMode turns 'w', 'rw' and the like into flags, so the app's writes land in the row's
        // temp file.
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 1 if the id had a row, else 0; the temp file is not deleted.
        return rows.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
    }

    /** The delete request: the system asks the user, through the PendingIntent it returns. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Other methods get null. Nothing is deleted: the request's URIs are recorded, and its
        // PendingIntent uses the request count as its code, so the first gets 1 and each stays
        // distinct.
        if (!"create_delete_request".equals(method)) return null;
        ClipData clip = extras.getParcelable("clip_data");
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        deleteRequests.add(uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), deleteRequests.size(),
                new Intent("test.DELETE_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }
}
