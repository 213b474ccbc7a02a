/*
 * Formats a Country as its name wrapped in single quotes, for example France becomes 'France'. One
 * shared formatter is exposed as the static instance, and a null name yields 'null'.
 */
package app.cinema.listeners2;

import ir.zendetro.studio.cinema.model.Country;
import ir.zendetro.studio.cinema.model.Taxonomy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryNameFormatter extends Lambda<String> implements Function1<Country, String> {
    public static final CountryNameFormatter instance = new CountryNameFormatter();

    public CountryNameFormatter() {
        super(1);
    }

    @Override
    public String invoke(Country value) {
        Taxonomy country = (Country) value;
        // Throws if passed a null country.
        Intrinsics.checkNotNullParameter(country, "it");
        String name = country.getName();
        return "'" + name + "'";
    }
}
