/*
 * Formats a Language as its name wrapped in single quotes, for example English becomes 'English',
 * through the single static instance.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.Language;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageNameFormatter extends Lambda<String> implements Function1<Language, String> {
    public static final LanguageNameFormatter instance = new LanguageNameFormatter();

    public LanguageNameFormatter() {
        super(1);
    }

    @Override
    public String invoke(Language language) {
        // Throws on a null language; a null name gives 'null'.
        Intrinsics.checkNotNullParameter(language, "it");
        String name = language.getName();
        return "'" + name + "'";
    }
}
