/*
 * Registers this device with the backend once an asynchronous task yields a string token. It
 * gathers the Android ID, the OS release, a "manufacturer - model" label and the app's version
 * code. These are packed with the token into RegisterDeviceData and sent through the activity's
 * view model. The reply is observed with a DeviceRegisterObserver bound to the activity.
 */
package app.cinema.listeners;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.viewmodel.coroutines.AuthViewModel;
import app.viewmodel.coroutines.RegisterDeviceCoroutineKt;
import ir.zendetro.studio.cinema.network.networkModels.RegisterDeviceData;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRegistrationListener implements OnCompleteListener<String> {
    public final AuthActivity activity;

    public final void onComplete(Task<String> task) {
        String token;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Registration happens only when task.isSuccessful() holds and task.getResult() gives a
        // non-null token. Otherwise nothing is sent.
        if (task.isSuccessful()) {
            token = task.getResult();
            if (token != null) {
                Intrinsics.checkNotNullParameter(activity, "context");
                // The "android_id" key is the secure setting exposed as
                // Settings.Secure.ANDROID_ID.
                String deviceId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(deviceId, "getString(context.conten…ttings.Secure.ANDROID_ID)");
                String osVersion = Build.VERSION.RELEASE;
                Intrinsics.checkNotNullExpressionValue(osVersion, "RELEASE");
                // A manufacturer X and model Y give the label "X - Y".
                String deviceModel = Build.MANUFACTURER + " - " + Build.MODEL;
                Intrinsics.checkNotNullParameter(activity, "context");

                int versionCode;

                // Looking up the app's own package normally succeeds; if it throws, the version
                // code falls back to 0 and registration still goes ahead.
                try {
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "context.packageManager.g…o(context.packageName, 0)");
                    versionCode = packageInfo.versionCode;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionCode = 0;
                }


                // The token from the task sits in the sixth position, right after the version
                // code.
                RegisterDeviceData registerDeviceData = new RegisterDeviceData(deviceId, osVersion, null, deviceModel, versionCode, token, 4, null);

                // viewModel must be set on the activity before the task completes; otherwise an
                // uninitialized-property exception is thrown.
                AuthViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    Intrinsics.checkNotNullParameter(registerDeviceData, "registerDeviceData");
                    RegisterDeviceCoroutineKt.registerDeviceLiveData(viewModel, registerDeviceData).observe(activity, new DeviceRegisterObserver(activity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    public DeviceRegistrationListener(AuthActivity activity) {
        this.activity = activity;
    }
}
