package app.callback;

import ir.zendetro.studio.cinema.model.Post;

/**
 * Receives the post tapped in a movie list.
 */
public interface PostClickListener {
    void onPostClick(Post movie);
}
