/*
 * Runs aapt to regenerate R.java under target, then checks that every field of each nested class
 * in the compiled R appears as an assignment inside the same-named class block of the generated
 * text.
 */
package com.Lannelor.Onlypro;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.Test;

public class RTest {
    // Names only: Debian's aapt always gives type 1 to attr, so ids differ from R's.
    @Test
    public void aaptMakesWhatRNames() throws Exception {
        // A zero exit code from waitFor means aapt succeeded; inheritIO shows its output in the
        // test log.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start().waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            int at = made.indexOf("class " + type.getSimpleName() + " {");
            // A missing class yields an empty body, so all its fields fail; the block ends at the
            // first closing brace after the header.
            String body = at < 0 ? "" : made.substring(at, made.indexOf('}', at));
            for (var field : type.getDeclaredFields()) {
                // The leading space and "=" stop "icon" from matching "app_icon=" or "icon_big=".
                assertTrue(field.getName(), body.contains(" " + field.getName() + "="));
            }
        }
    }
}
