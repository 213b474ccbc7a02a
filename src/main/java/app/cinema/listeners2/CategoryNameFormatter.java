/*
 * A Kotlin one-argument function object that returns a Category's name wrapped in single quotes,
 * for example Drama becomes 'Drama'.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.Category;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryNameFormatter extends Lambda<String> implements Function1<Category, String> {
    public static final CategoryNameFormatter INSTANCE = new CategoryNameFormatter();

    public CategoryNameFormatter() {
        // Arity 1 matches the single Category parameter; a null category throws
        // NullPointerException in invoke.
        super(1);
    }

    @Override
    public String invoke(Category it) {
        return "'" + it.getName() + "'";
    }
}
