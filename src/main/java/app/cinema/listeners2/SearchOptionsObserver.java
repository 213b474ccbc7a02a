/*
 * Populates the search screen when search options arrive. It stores the options on the fragment,
 * then builds a spinner adapter for each of seven filters: genre, country, IMDb score, age range,
 * subtitle, release date and running time. Each adapter gets its own string resource label. It
 * then swaps the loading indicator for the options panel and merges the options' categories into
 * the fragment's category list. Adapters and list live in fragment fields, so the fragment's other
 * code reads what this observer sets.
 */
package app.cinema.listeners2;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.AgeRange;
import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.Country;
import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.ImdbScore;
import ir.zendetro.studio.cinema.model.InitialRelease;
import ir.zendetro.studio.cinema.model.SearchOptions;
import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.model.TimeVideo;
import ir.iranimovie.android.R;

import java.util.List;

import app.ui.adapter.TaxonomySpinnerAdapter;

/**
 * Fills the search screen from SearchOptions in three steps: one spinner adapter per filter, then
 * the category list, then any pending category and genre id.
 */
public final class SearchOptionsObserver implements Observer {
    /**
     * Search screen whose views, adapter fields and category list this observer writes.
     */
    public final SearchFragment fragment;

    public SearchOptionsObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchOptions options = (SearchOptions) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws on a null emission before anything on the fragment is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(options, "searchOptions");
        // Stored first, so the fragment keeps the new options even if a later step throws.
        fragment.searchOptions = options;
        // requireContext throws if the fragment is not attached, which stops the whole update at
        // this point.
        Context genreContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(genreContext, "requireContext()");
        List<Genre> genres = options.getGenres();
        String genreTitle = fragment.getString(R.string.genre);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(genreTitle, "getString(R.string.genre)");
        // Stored in a fragment field before being attached, so the field and the spinner hold the
        // same adapter object.
        fragment.genreAdapter = new TaxonomySpinnerAdapter(genreContext, genres, genreTitle);
        ((Spinner) fragment.findCachedViewById(R.id.genre_spinner)).setAdapter(fragment.genreAdapter);
        // Each remaining filter repeats the genre steps with its own list, label and spinner id.
        Context countryContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countryContext, "requireContext()");
        List<Country> countries = options.getCountries();
        String countryTitle = fragment.getString(R.string.country);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countryTitle, "getString(R.string.country)");
        fragment.countryAdapter = new TaxonomySpinnerAdapter(countryContext, countries, countryTitle);
        ((Spinner) fragment.findCachedViewById(R.id.country_spinner)).setAdapter(fragment.countryAdapter);
        Context imdbContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imdbContext, "requireContext()");
        List<ImdbScore> imdbRates = options.getImdbRates();
        String imdbTitle = fragment.getString(R.string.imdb_score);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imdbTitle, "getString(R.string.imdb_score)");
        fragment.imdbScoreAdapter = new TaxonomySpinnerAdapter(imdbContext, imdbRates, imdbTitle);
        ((Spinner) fragment.findCachedViewById(R.id.imdb_score_spinner)).setAdapter(fragment.imdbScoreAdapter);
        Context ageContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ageContext, "requireContext()");
        List<AgeRange> ageRanges = options.getAgeRanges();
        String ageTitle = fragment.getString(R.string.age_range);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ageTitle, "getString(R.string.age_range)");
        fragment.ageRangeAdapter = new TaxonomySpinnerAdapter(ageContext, ageRanges, ageTitle);
        ((Spinner) fragment.findCachedViewById(R.id.age_range_spinner)).setAdapter(fragment.ageRangeAdapter);
        Context subtitleContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtitleContext, "requireContext()");
        List<SubtitleLang> subtitles = options.getSubtitles();
        String subtitleTitle = fragment.getString(R.string.Subtitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtitleTitle, "getString(R.string.Subtitle)");
        fragment.subtitleAdapter = new TaxonomySpinnerAdapter(subtitleContext, subtitles, subtitleTitle);
        ((Spinner) fragment.findCachedViewById(R.id.subtitles_spinner)).setAdapter(fragment.subtitleAdapter);
        Context releaseContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(releaseContext, "requireContext()");
        List<InitialRelease> releaseDates = options.getReleaseDates();
        String releaseTitle = fragment.getString(R.string.release_date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(releaseTitle, "getString(R.string.release_date)");
        fragment.releaseDateAdapter = new TaxonomySpinnerAdapter(releaseContext, releaseDates, releaseTitle);
        ((Spinner) fragment.findCachedViewById(R.id.release_date_spinner)).setAdapter(fragment.releaseDateAdapter);
        Context timeContext = fragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeContext, "requireContext()");
        List<TimeVideo> videoTimes = options.getVideoTimes();
        String timeTitle = fragment.getString(R.string.movie_time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeTitle, "getString(R.string.movie_time)");
        fragment.videoTimeAdapter = new TaxonomySpinnerAdapter(timeContext, videoTimes, timeTitle);
        ((Spinner) fragment.findCachedViewById(R.id.video_time_spinner)).setAdapter(fragment.videoTimeAdapter);
        // The loading indicator is hidden only after all seven spinners have adapters; a failure
        // above leaves it showing.
        fragment.findCachedViewById(R.id.search_lyt_pb).setVisibility(View.GONE);
        // The options panel appears only once every dropdown has an adapter.
        fragment.findCachedViewById(R.id.search_lyt_options).setVisibility(View.VISIBLE);
        // categoryList must already be initialised; an unset list throws here before any category
        // is added.
        List<Category> catList = fragment.categoryList;
        if (catList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryList");
            throw null;
        }
        // Appended to whatever categoryList already holds; nothing clears it, so each emission
        // adds its categories again.
        catList.addAll(options.getCategories());
        List<Category> categories = fragment.categoryList;
        if (categories == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoryList");
            throw null;
        }
        // Example: with selectedCategory A, options categories [B, C] and an empty list, the list
        // becomes [A, B, C].
        Category selectedCategory = fragment.selectedCategory;
        // selectedCategory must be set before options arrive, or this throws after the categories
        // were already appended.
        if (selectedCategory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedCategory");
            throw null;
        }
        // The selected category leads the list
        categories.add(0, selectedCategory);
        // The adapter may still be null; the list changes stand either way.
        RecyclerView.Adapter<?> categoryAdapter = fragment.categoryAdapter;
        if (categoryAdapter != null) {
            // Full refresh, because the append and the insert at index 0 together shift every
            // position.
            categoryAdapter.notifyDataSetChanged();
        }
        // Runs after the categories are in place. A pending category id is applied before a pending
        // genre id, and each only when non-null.
        String selectedCategoryId = fragment.selectedCategoryId;
        if (selectedCategoryId != null) {
            fragment.setCategoryId(selectedCategoryId);
        }
        String selectedGenreId = fragment.selectedGenreId;
        if (selectedGenreId != null) {
            fragment.setGenreId(selectedGenreId);
        }
    }
}
