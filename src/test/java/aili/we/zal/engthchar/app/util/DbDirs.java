package aili.we.zal.engthchar.app.util;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * DbPaths fixes its paths with the first app of the process, while Robolectric gives every test a
 * new data dir (kept until the JVM exits). Called before a test that reads the bundled databases,
 * this links the test's mydb dir to the first one, so unpacking and opening meet in one place.
 */
public final class DbDirs {

    public static void keepFirst() throws IOException {
        Path first = Paths.get(DbPaths.dreamsDbPath).getParent().getParent();
        Path now = Paths.get(RuntimeEnvironment.getApplication().getDataDir().getPath(), "mydb");
        if (!now.equals(first) && Files.notExists(now)) {
            Files.createSymbolicLink(now, first);
        }
    }
}
