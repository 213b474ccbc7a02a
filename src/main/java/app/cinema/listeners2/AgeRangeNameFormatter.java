/*
 * A Kotlin one-argument function object that turns an AgeRange into its name in single quotes, so
 * a name Kids becomes 'Kids'.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.AgeRange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AgeRangeNameFormatter extends Lambda<String> implements Function1<AgeRange, String> {
    public static final AgeRangeNameFormatter INSTANCE = new AgeRangeNameFormatter();

    public AgeRangeNameFormatter() {
        // Passes arity 1 to the Lambda base; a null name is concatenated as 'null'.
        super(1);
    }

    @Override
    public String invoke(AgeRange it) {
        return "'" + it.getName() + "'";
    }
}
