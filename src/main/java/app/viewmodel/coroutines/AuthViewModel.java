/*
 * Holds an AuthRepository built from the application and two empty MutableLiveData holders for
 * results. No method in this class writes to the holders, so their values are posted by code
 * outside it.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.network.Resource;
import app.data.repository.AuthRepository;

import ir.zendetro.studio.cinema.network.networkModels.AuthResponse;
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse;
import ir.zendetro.studio.cinema.network.networkModels.RegisterData;

import kotlin.Pair;

public final class AuthViewModel extends AndroidViewModel {
    public final AuthRepository authRepository;
    public final MutableLiveData<Resource<AuthResponse, ErrorResponse>> authResult;
    /**
     * Each value pairs a Resource outcome with a RegisterData, so an observer can read both from
     * one emission.
     */
    public final MutableLiveData<Pair<Resource<AuthResponse, ErrorResponse>, RegisterData>> registerResult;

    public AuthViewModel(Application application) {
        super(application);
        this.authRepository = new AuthRepository(application);
        this.authResult = new MutableLiveData<>();
        this.registerResult = new MutableLiveData<>();
    }
}
