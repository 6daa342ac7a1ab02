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

import a0.i_2;

/** Stand-in for androidx's FileProvider: serves the files under the external-path roots of its paths xml, read-only, as content://authority/root/relative-path. */
public class FileProvider extends ContentProvider {

    public static i_2 a(Context context, String authority) {
        i_2 strategy = new i_2(authority);
        PackageManager packageManager = context.getPackageManager();
        try (XmlResourceParser paths = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS")) {
            for (int type; (type = paths.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (type == XmlPullParser.START_TAG && paths.getName().equals("external-path")) {
                    File root = new File(Environment.getExternalStorageDirectory(), paths.getAttributeValue(null, "path"));
                    strategy.b.put(paths.getAttributeValue(null, "name"), root.getCanonicalFile());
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
        File root = a(getContext(), uri.getAuthority()).b.get(path.substring(1, slash));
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
}
