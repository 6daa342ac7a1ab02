package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/** Stand-in: serves the files under its paths xml's external-path roots, read-only, as content://authority/root/path. */
public class FileProvider extends ContentProvider {

    public static SimplePathStrategy getPathStrategy(Context context, String authority) {
        SimplePathStrategy strategy = new SimplePathStrategy(authority);
        PackageManager packageManager = context.getPackageManager();
        // Only external-path entries are read here; AndroidX also maps root, files, cache and
        // external-files paths.
        try (XmlResourceParser paths = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS")) {
            for (int type; (type = paths.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (type == XmlPullParser.START_TAG && paths.getName().equals("external-path")) {
                    File root = new File(Environment.getExternalStorageDirectory(), paths.getAttributeValue(null, "path"));
                    strategy.roots.put(paths.getAttributeValue(null, "name"), root.getCanonicalFile());
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException(e);
        }
        return strategy;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath();
        int slash = path.indexOf('/', 1);
        File root = getPathStrategy(getContext(), uri.getAuthority()).roots.get(path.substring(1, slash));
        // The mode argument is ignored and files always open read-only; AndroidX opens them in the
        // requested mode.
        return ParcelFileDescriptor.open(new File(root, path.substring(slash + 1)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // This stub returns null, whereas AndroidX derives a MIME type from the file extension.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public static class SimplePathStrategy {

        public final String authority;
        public final HashMap<String, File> roots = new HashMap<>();

        SimplePathStrategy(String authority) {
            this.authority = authority;
        }
    }
}
