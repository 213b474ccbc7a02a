package app.cinema.listeners;

import android.util.Log;

import app.core.StatusType;
import app.util.CoroutineUtils;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse;
import ir.zendetro.studio.cinema.view.activities.AuthActivity;

/**
 * Observes device registration. Success is only logged, while errors are shown to the user.
 */
public final class AuthRegisterObserver implements f.n.x {

    public final AuthActivity activity;

    public AuthRegisterObserver(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object it) {

        AuthActivity host = activity;
        if (it instanceof h.f.a.d_2.c){
            SimpleResponse data = (SimpleResponse) ((h.f.a.d_2.c) it).a_4;
            Log.i("register_device", data.getMessage());
        } else if (it instanceof h.f.a.d_2.b) {
            // A null error payload still triggers the error message, with null text.
            CoroutineUtils.showMessage(host, ((ErrorResponse) ((h.f.a.d_2.b) it).a_4) == null ? null : ((ErrorResponse) ((h.f.a.d_2.b) it).a_4).getMessage(), 0, StatusType.ERROR, false, null, null, 58);
        }
    }

}
