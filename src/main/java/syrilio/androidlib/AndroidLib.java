/*
 * Tracks permission grant results for an activity and unpacks bundled resources into the
 * activity's private files directory. CheckAppResources reads one hash line and compares it with
 * the saved "hash" file, keeping the line in a field. UnpackAppResources extracts a zip stream and
 * then saves that kept hash, so the check must run first on the same instance. Results are int
 * codes: 0 done or up to date, 1 unpack needed, -1 check failed, -2 unpack failed.
 */
package syrilio.androidlib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.*;
import java.nio.file.*;
import java.util.HashMap;
import java.util.zip.*;

public class AndroidLib {
    private Activity activity;
    private String hash;
    /**
     * Maps permission name to whether it was granted; a later result for the same name overwrites
     * the earlier one.
     */
    public HashMap<String, Boolean> permissions = new HashMap<>();
    public AndroidLib(Activity activity) {
        this.activity = activity;
    }

    public void SetNewIntent(Intent intent) {
        activity.setIntent(intent);
    }

    /**
     * requestCode is not used; grantResults must be at least as long as permissions.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++)
            this.permissions.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns -1 when the stream is empty (readLine gives null) or reading fails; for example, a
     * stored "abc" and first line "abc" give 0, and no stored file gives 1.
     */
    public int CheckAppResources(InputStream in) { // 0 - данные на месте, 1 - распаковать
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
            hash = r.readLine();
            Path old = activity.getFilesDir().toPath().resolve("hash");
            return hash == null ? -1 : Files.exists(old) && hash.equals(Files.readString(old)) ? 0 : 1;
        } catch (IOException e) {
            return -1;
        }
    }

    public int UnpackAppResources(InputStream in) {
        Path dir = activity.getFilesDir().toPath();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path f = dir.resolve(e.getName());
                // Creates parent folders first, e.g. data/ for "data/level1.txt".
                Files.createDirectories(e.isDirectory() ? f : f.getParent());
                if (!e.isDirectory()) Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
            }
            // Written only after every entry succeeds, so a failed unpack leaves the new hash
            // unrecorded.
            Files.writeString(dir.resolve("hash"), hash);
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }
}
