/*
 * Robolectric tests for MyNativeActivity: launcher registration, resource copying, intent
 * replacement, permission recording through its lib field, and rejection of an empty hash stream.
 */
package syrilio.virtualans3;

import static org.junit.Assert.*;

import android.content.Intent;

import java.io.ByteArrayInputStream;
import java.nio.file.*;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyNativeActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created, started and
     * resumed activity.
     */
    ActivityController<MyNativeActivity> controller = Robolectric.buildActivity(MyNativeActivity.class).setup();
    MyNativeActivity activity = controller.get();

    @Test
    public void startsAsLauncher() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MyNativeActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void copyResources() throws Exception {
        Path dir = activity.getFilesDir().toPath(), readme = dir.resolve("readme.txt");
        // Polls for up to 15 seconds, sleeping 9 ms between calls, while CopyResources returns
        // 100; during that time readme.txt must not exist yet.
        long end = System.currentTimeMillis() + 15000;
        int code;
        while ((code = activity.CopyResources()) == 100 && System.currentTimeMillis() < end) {
            assertFalse(Files.exists(readme));
            Thread.sleep(9);
        }
        // Prints the final code and the files tree to help diagnose a failing run.
        System.out.println("CopyResources() = " + code);
        Files.walk(dir).forEach(System.out::println);
        assertEquals(0, code);
        assertEquals("readme\n", Files.readString(readme));
        assertEquals("level 1\n", Files.readString(dir.resolve("data/level1.txt")));
        // A second call must report 0 straight away, as the resources are already in place.
        assertEquals(0, activity.CopyResources());
    }

    @Test
    public void newIntentBecomesActivityIntent() {
        Intent intent = new Intent("new");
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
    }

    @Test
    public void permissionResultsAreKept() {
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so "a" maps to true and "b" to
        // false.
        activity.onRequestPermissionsResult(1, new String[]{"a", "b"}, new int[]{0, -1});
        assertEquals(Map.of("a", true, "b", false), activity.lib.permissions);
    }

    @Test
    public void emptyHashIsAnError() {
        // An empty stream makes readLine return null, which CheckAppResources reports as -1.
        assertTrue(activity.lib.CheckAppResources(new ByteArrayInputStream(new byte[0])) < 0);
    }
}
