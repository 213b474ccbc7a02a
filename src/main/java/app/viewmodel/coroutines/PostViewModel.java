/*
 * Creates one CommentRepository from the Application at construction and exposes it for the
 * ViewModel's lifetime.
 */
package app.viewmodel.coroutines;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.CommentRepository;

public final class PostViewModel extends AndroidViewModel {
    public final CommentRepository commentRepository;

    public PostViewModel(Application application) {
        super(application);
        this.commentRepository = new CommentRepository(application);
    }
}
