package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): the replacement server from stubs/, then the app from its launcher activity
 * under Robolectric, through its own start-up into the main screen; writes target/screen.png and prints the texts
 * on screen. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().startServer();
        try {
            host.launch();
            host.run(Long.getLong("start.millis", 15000L));
            File png = new File(System.getProperty("start.png", "target/screen.png"));
            host.screenshot(png);
            System.out.println("== " + host.current.getClass().getSimpleName() + " (" + png + ")");
            for (String text : host.texts()) System.out.println(text);
        } finally {
            host.stop();
        }
    }
}
