/*
 * Creates one SubPlansRepository from the Application at construction and exposes it as a final
 * field for the ViewModel's lifetime.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.SubPlansRepository;

public final class SettingsViewModel extends AndroidViewModel {
    public final SubPlansRepository subPlansRepository;

    public SettingsViewModel(Application application) {
        super(application);
        this.subPlansRepository = new SubPlansRepository(application);
    }
}
