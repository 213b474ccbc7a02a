package jobs;

import android.provider.Settings;

import java.net.BindException;

import host.AppHost;

/**
 * Starts the host's server, waiting while another test run holds its port, and gives the device an
 * ANDROID_ID, as every Android device has (Robolectric's is unset).
 */
final class Servers {
    static AppHost start() throws Exception {
        for (int i = 0; ; i++) {
            try {
                AppHost host = new AppHost().startServer();
                Settings.Secure.putString(host.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
                return host;
            } catch (BindException e) {
                if (i > 900) throw e;
                Thread.sleep(1000);
            }
        }
    }
}
