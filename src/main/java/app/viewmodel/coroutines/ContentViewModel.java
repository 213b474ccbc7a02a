/*
 * Creates one MovieRepository from the Application at construction and exposes it for the
 * ViewModel's lifetime.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.MovieRepository;

public final class ContentViewModel extends AndroidViewModel {
    public final MovieRepository contentRepository;

    public ContentViewModel(Application application) {
        super(application);
        this.contentRepository = new MovieRepository(application);
    }
}
