package host;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's shadow of Material's snackbar queue (SnackbarManager, set in robolectric.properties). Each test is a new
 * app process on Android, but the JVM keeps this singleton: it starts anew for each test. Material holds a snackbar
 * that waits behind the one showing only weakly until its turn; this JVM collects far more often than a device, and
 * a message so collected never shows: the queue here also holds each snackbar handed to it.
 */
@Implements(className = ShadowSnackbarManager.SNACKBAR_MANAGER, isInAndroidSdk = false)
public class ShadowSnackbarManager {
    static final String SNACKBAR_MANAGER = "com.google.android.material.snackbar.SnackbarManager";
    private static final String CALLBACK = SNACKBAR_MANAGER + "$Callback";

    @RealObject
    private Object realManager;
    private final List<Object> snackbars = new ArrayList<>();

    @Implementation
    protected void show(int duration, @ClassName(CALLBACK) Object snackbar) {
        snackbars.add(snackbar);
        ReflectionHelpers.callInstanceMethod(realManager, Shadow.directMethodName(SNACKBAR_MANAGER, "show"),
                ClassParameter.from(int.class, duration), ClassParameter.from(load(CALLBACK), snackbar));
    }

    /** A new queue for a new test (AppHost), as a new app process has. */
    static void reset() {
        ReflectionHelpers.setStaticField(load(SNACKBAR_MANAGER), "snackbarManager", null);
    }

    private static Class<?> load(String name) {
        return ReflectionHelpers.loadClass(ShadowSnackbarManager.class.getClassLoader(), name);
    }
}
