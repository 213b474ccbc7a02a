/*
 * A Kotlin one-argument function object that wraps a Taxonomy's name in single quotes, so Action
 * becomes 'Action'.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.Taxonomy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaxonomyNameFormatter extends Lambda<String> implements Function1<Taxonomy, String> {
    public static final TaxonomyNameFormatter INSTANCE = new TaxonomyNameFormatter();

    public TaxonomyNameFormatter() {
        // Arity 1 matches invoke; passing a null taxonomy throws NullPointerException.
        super(1);
    }

    @Override
    public String invoke(Taxonomy it) {
        return "'" + it.getName() + "'";
    }
}
