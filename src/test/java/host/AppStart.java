package host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's runner (see README): starts the app, then reads one action a line from the file
 * named by -Dstart.actions (the start script turns standard input into such a file) and shows the screen
 * after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws IOException {
        AppDriver.english = false;
        AppDriver driver = AppDriver.start(System.getProperty("start.uri", ""));
        driver.show();
        String actions = System.getProperty("start.actions", "");
        if (actions.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(actions))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line.trim());
                try {
                    if (!driver.play(line)) {
                        System.out.println("unknown action: " + line.trim());
                    } else if (!line.trim().startsWith("show") && !line.trim().startsWith("shot")) {
                        driver.show();
                    }
                } catch (RuntimeException e) {
                    System.out.println("failed: " + e);
                }
            }
        }
    }
}
