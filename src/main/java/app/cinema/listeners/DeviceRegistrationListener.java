package app.cinema.listeners;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.viewmodel.coroutines.AuthViewModel;
import app.viewmodel.coroutines.RegisterDeviceCoroutine;
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import l.p.b.g_2;

/**
 * Registers this device once the task completes with a token.
 */
public final class DeviceRegistrationListener implements h.e.a.c.e.c {
    public final AuthActivity activity;

    public final void a(h.e.a.c.e.h_2 task) {
        AuthActivity activity = this.activity;
        String token;
        int UNSETID = AuthActivity.UNSET_ID;
        g_2.f(activity, "this$0");
        g_2.f(task, "task");
        // Registration happens only when task.l() holds and task.h() gives a non-null token.
        // Otherwise nothing is sent.
        if (task.l()) {
            token = (String)task.h();
            if (token != null) {
                g_2.f(activity, "context");
                String deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                g_2.e(deviceId, "getString(context.conten…ttings.Secure.ANDROID_ID)");
                String osVersion = Build.VERSION.RELEASE;
                g_2.e(osVersion, "RELEASE");
                // The manufacturer and model are joined with " - ", for example "Maker - Model1".
                String deviceModel = Build.MANUFACTURER + " - " + Build.MODEL;
                g_2.f(activity, "context");

                int versionCode;

                try {
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    g_2.e(packageInfo, "context.packageManager.g…o(context.packageName, 0)");
                    versionCode = packageInfo.versionCode;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionCode = 0;
                }


                RegisterDeviceData registerDeviceData = new RegisterDeviceData(deviceId, osVersion, null, deviceModel, versionCode, token, 4, null);

                AuthViewModel viewModel = activity.viewModel;
                // A null viewModel ends in the throw, so the activity must assign it before the
                // task completes.
                if (viewModel != null) {
                    g_2.f(registerDeviceData, "registerDeviceData");
                    f.h.b.f_2.E(d.a.l0.b_3, 0L, new RegisterDeviceCoroutine(viewModel, registerDeviceData, null), 2).e(activity, new AuthRegisterObserver(activity));
                } else {
                    g_2.l("viewModel");
                    throw null;
                }
            }
        }
    }

    public DeviceRegistrationListener(AuthActivity activity) {
        this.activity = activity;
    }
}
