/*
 * A Kotlin one-argument function object that returns a TimeVideo's name in single quotes, so Short
 * becomes 'Short'.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.TimeVideo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeVideoNameFormatter extends Lambda<String> implements Function1<TimeVideo, String> {
    public static final TimeVideoNameFormatter INSTANCE = new TimeVideoNameFormatter();

    public TimeVideoNameFormatter() {
        // Arity 1 for the Lambda base; a null name becomes 'null' in the result.
        super(1);
    }

    @Override
    public String invoke(TimeVideo it) {
        return "'" + it.getName() + "'";
    }
}
