/*
 * Formats a Genre as its name in single quotes, for example Drama becomes 'Drama'. One shared
 * formatter is exposed as the static instance.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.Taxonomy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreNameFormatter extends Lambda<String> implements Function1<Genre, String> {
    public static final GenreNameFormatter instance = new GenreNameFormatter();

    public GenreNameFormatter() {
        super(1);
    }

    @Override
    public String invoke(Genre value) {
        Taxonomy genre = (Genre) value;
        // Throws on a null genre; a genre whose name is null still yields 'null'.
        Intrinsics.checkNotNullParameter(genre, "it");
        String name = genre.getName();
        return "'" + name + "'";
    }
}
