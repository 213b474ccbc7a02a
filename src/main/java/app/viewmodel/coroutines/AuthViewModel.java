package app.viewmodel.coroutines;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.AuthRepository;

import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;

import kotlin.Pair;

/**
 * Owns the auth repository and two result holders. registerResult pairs each outcome with the
 * RegisterData that produced it.
 */
public final class AuthViewModel extends AndroidViewModel {
    public final AuthRepository authRepository;
    public final f.n.w<h.f.a.d_2<AuthResponse, ErrorResponse>> authResult;
    public final f.n.w<Pair<h.f.a.d_2<AuthResponse, ErrorResponse>, RegisterData>> registerResult;

    public AuthViewModel(Application application) {
        super(application);
        this.authRepository = new AuthRepository(application);
        this.authResult = new f.n.w<>();
        this.registerResult = new f.n.w<>();
    }
}
