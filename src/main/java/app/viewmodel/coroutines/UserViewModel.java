/*
 * Creates one HomeRepository from the Application at construction and exposes it for the
 * ViewModel's lifetime.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.HomeRepository;

public final class UserViewModel extends AndroidViewModel {
    public final HomeRepository homeRepository;

    public UserViewModel(Application application) {
        super(application);
        this.homeRepository = new HomeRepository(application);
    }
}
