package app.cinema.listeners2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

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
 * the category list, then any initial query and filter.
 */
public final class SearchOptionsObserver implements f.n.x {
    public final SearchFragment fragment;

    public SearchOptionsObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void a(Object obj) {
        SearchFragment fragment = this.fragment;
        SearchOptions options = (SearchOptions) obj;
        l.p.b.g_2.f(fragment, "this$0");
        l.p.b.g_2.e(options, "searchOptions");
        // The options are stored before any view work, so the fragment keeps them even if a later
        // step throws.
        fragment.searchOptions = options;
        Context genreContext = fragment.w0();
        l.p.b.g_2.e(genreContext, "requireContext()");
        List<Genre> genres = options.getGenres();
        String genreTitle = fragment.K(R.string.genre);
        l.p.b.g_2.e(genreTitle, "getString(R.string.genre)");
        // Each adapter is kept on the fragment and set on its spinner, so both refer to the same
        // instance. Replacing one without the other splits them.
        fragment.genreAdapter = new TaxonomySpinnerAdapter(genreContext, genres, genreTitle);
        ((Spinner) fragment.findCachedViewById(R.id.genre_spinner)).setAdapter(fragment.genreAdapter);
        Context countryContext = fragment.w0();
        l.p.b.g_2.e(countryContext, "requireContext()");
        List<Country> countries = options.getCountries();
        String countryTitle = fragment.K(R.string.country);
        l.p.b.g_2.e(countryTitle, "getString(R.string.country)");
        fragment.countryAdapter = new TaxonomySpinnerAdapter(countryContext, countries, countryTitle);
        ((Spinner) fragment.findCachedViewById(R.id.country_spinner)).setAdapter(fragment.countryAdapter);
        Context imdbContext = fragment.w0();
        l.p.b.g_2.e(imdbContext, "requireContext()");
        List<ImdbScore> imdbRates = options.getImdbRates();
        String imdbTitle = fragment.K(R.string.imdb_score);
        l.p.b.g_2.e(imdbTitle, "getString(R.string.imdb_score)");
        fragment.imdbScoreAdapter = new TaxonomySpinnerAdapter(imdbContext, imdbRates, imdbTitle);
        ((Spinner) fragment.findCachedViewById(R.id.imdb_score_spinner)).setAdapter(fragment.imdbScoreAdapter);
        Context ageContext = fragment.w0();
        l.p.b.g_2.e(ageContext, "requireContext()");
        List<AgeRange> ageRanges = options.getAgeRanges();
        String ageTitle = fragment.K(R.string.age_range);
        l.p.b.g_2.e(ageTitle, "getString(R.string.age_range)");
        fragment.ageRangeAdapter = new TaxonomySpinnerAdapter(ageContext, ageRanges, ageTitle);
        ((Spinner) fragment.findCachedViewById(R.id.age_range_spinner)).setAdapter(fragment.ageRangeAdapter);
        Context subtitleContext = fragment.w0();
        l.p.b.g_2.e(subtitleContext, "requireContext()");
        List<SubtitleLang> subtitles = options.getSubtitles();
        String subtitleTitle = fragment.K(R.string.Subtitle);
        l.p.b.g_2.e(subtitleTitle, "getString(R.string.Subtitle)");
        fragment.subtitleAdapter = new TaxonomySpinnerAdapter(subtitleContext, subtitles, subtitleTitle);
        ((Spinner) fragment.findCachedViewById(R.id.subtitles_spinner)).setAdapter(fragment.subtitleAdapter);
        Context releaseContext = fragment.w0();
        l.p.b.g_2.e(releaseContext, "requireContext()");
        List<InitialRelease> releaseDates = options.getReleaseDates();
        String releaseTitle = fragment.K(R.string.release_date);
        l.p.b.g_2.e(releaseTitle, "getString(R.string.release_date)");
        fragment.releaseDateAdapter = new TaxonomySpinnerAdapter(releaseContext, releaseDates, releaseTitle);
        ((Spinner) fragment.findCachedViewById(R.id.release_date_spinner)).setAdapter(fragment.releaseDateAdapter);
        Context timeContext = fragment.w0();
        l.p.b.g_2.e(timeContext, "requireContext()");
        List<TimeVideo> videoTimes = options.getVideoTimes();
        String timeTitle = fragment.K(R.string.movie_time);
        l.p.b.g_2.e(timeTitle, "getString(R.string.movie_time)");
        // This is the last of seven adapters. The progress bar is hidden and the options layout
        // shown only after it, so no spinner appears without its adapter.
        fragment.videoTimeAdapter = new TaxonomySpinnerAdapter(timeContext, videoTimes, timeTitle);
        ((Spinner) fragment.findCachedViewById(R.id.video_time_spinner)).setAdapter(fragment.videoTimeAdapter);
        ((ProgressBar) fragment.findCachedViewById(R.id.search_lyt_pb)).setVisibility(8);
        ((LinearLayout) fragment.findCachedViewById(R.id.search_lyt_options)).setVisibility(0);
        List<Category> catList = fragment.catList;
        if (catList == null) {
            l.p.b.g_2.l("catList");
            throw null;
        }
        // Categories are appended without clearing, so a second emission repeats them in the list.
        catList.addAll(options.getCategories());
        List<Category> categories = fragment.catList;
        if (categories == null) {
            l.p.b.g_2.l("catList");
            throw null;
        }
        // A null selected category throws after the categories were already added, leaving the
        // list without its leading entry.
        Category selectedCategory = fragment.selectedCategory;
        if (selectedCategory == null) {
            l.p.b.g_2.l("selectedCategory");
            throw null;
        }
        // The selected category leads the list
        categories.add(0, selectedCategory);
        // The adapter is notified only if it exists. The list itself is updated either way.
        RecyclerView.g_2 categoryAdapter = fragment.categoryAdapter;
        if (categoryAdapter != null) {
            categoryAdapter.a_4.b();
        }
        // Runs after the categories are in place. The query is applied before the filter, and each
        // only when non-null.
        String initialQuery = fragment.initialQuery;
        if (initialQuery != null) {
            fragment.applyInitialQuery(initialQuery);
        }
        String initialFilter = fragment.initialFilter;
        if (initialFilter != null) {
            fragment.applyInitialFilter(initialFilter);
        }
    }
}
