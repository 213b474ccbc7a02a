/*
 * Defines the generic type `List` of `Filter` subtypes for Gson to serialize.
 */
package app.cinema.view.nav;

import com.google.gson.reflect.TypeToken;

import ir.zendetro.studio.cinema.model.Filter;

import java.util.List;

public final class FilterListTypeToken extends TypeToken<List<? extends Filter>> {
}
