/*
 * A Kotlin one-argument function object that returns a SubtitleLang's name inside single quotes,
 * for example English becomes 'English'.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.SubtitleLang;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubtitleLangNameFormatter extends Lambda<String> implements Function1<SubtitleLang, String> {
    public static final SubtitleLangNameFormatter INSTANCE = new SubtitleLangNameFormatter();

    public SubtitleLangNameFormatter() {
        // Arity 1 for the Lambda base; a null name is rendered as 'null'.
        super(1);
    }

    @Override
    public String invoke(SubtitleLang it) {
        return "'" + it.getName() + "'";
    }
}
