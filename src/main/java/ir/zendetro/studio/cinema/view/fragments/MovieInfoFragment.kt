/*
 * Fills a movie details screen from a Post passed in the fragment arguments under "movie".
 * onCreateView inflates the layout and reads the Post. It then writes one labelled line per
 * attribute into the CustomTextViews and wires the back button to a MovieInfoClickListener built
 * around this fragment. Nothing is fetched or refreshed later, so the text reflects the Post as it
 * was when the view was created.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.cinema.listeners2.AgeRangeNameFormatter
import app.cinema.listeners2.CategoryNameFormatter
import app.cinema.listeners2.CountryNameFormatter
import app.cinema.listeners2.GenreNameFormatter
import app.cinema.listeners2.LanguageNameFormatter
import app.cinema.listeners2.MovieInfoClickListener
import app.cinema.listeners2.SubtitleLangNameFormatter
import app.cinema.listeners2.TaxonomyNameFormatter
import app.cinema.listeners2.TimeVideoNameFormatter
import app.cinema.view.nav.NavigationFragment
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.widget.CustomTextView
import ir.iranimovie.android.R

class MovieInfoFragment : NavigationFragment() {
    /**
     * Set on each onCreateView call; because it is lateinit, reading it before the first call
     * throws.
     */
    lateinit var rootView: View
    /**
     * The non-null cast in onCreateView means this holds a Post once that method has returned.
     */
    private var post: Post? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_movie_info, container, false)

        // Requires a Post stored as a Serializable under "movie". If the key or the arguments are
        // missing, the cast to the non-null type throws, so the fragment fails here instead of
        // showing empty fields.
        post = arguments?.getSerializable("movie") as Post

        // Each field is shown as a comma-separated list with apostrophes stripped, or "unknown" when empty
        post?.let {
            // joinToString uses its default ", " separator, and the apostrophe removal runs on the
            // joined string, so it also strips apostrophes the formatter produced. For two genres
            // formatted as A and B, the tag receives "A, B".
            rootView.findViewById<CustomTextView>(R.id.genre_tv).text = if(it.genre.isNotEmpty()) {
                getString(R.string.genreTag, it.genre.joinToString(transform = GenreNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.genreTag, getString(R.string.unknown))
            }

            rootView.findViewById<CustomTextView>(R.id.country_tv).text = if(it.country.isNotEmpty()) {
                getString(R.string.countryTag, it.country.joinToString(transform = CountryNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.countryTag, getString(R.string.unknown))
            }

            // The score has no empty fallback: rateAverage is passed straight to the format string
            // whatever its value.
            rootView.findViewById<CustomTextView>(R.id.cinema_score_tv).text = getString(R.string.cinemaScore, it.rateAverage)

            rootView.findViewById<CustomTextView>(R.id.language_tv).text = if(it.language.isNotEmpty()) {
                getString(R.string.language, it.language.joinToString(transform = LanguageNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.language, getString(R.string.unknown))
            }

            rootView.findViewById<CustomTextView>(R.id.movie_time_tv).text = if(it.timeVideo.isNotEmpty()) {
                getString(R.string.movieTimeTag, it.timeVideo.joinToString(transform = TimeVideoNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.movieTimeTag, getString(R.string.unknown))
            }

            rootView.findViewById<CustomTextView>(R.id.release_date_tv).text = if(it.initialRelease.isNotEmpty()) {
                // Release dates use the generic TaxonomyNameFormatter instead of a field-specific
                // formatter like the other lists.
                getString(R.string.releaseDateTag, it.initialRelease.joinToString(transform = TaxonomyNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.releaseDateTag, getString(R.string.unknown))
            }

            rootView.findViewById<CustomTextView>(R.id.movie_cat_tv).text = if(it.category.isNotEmpty()) {
                getString(R.string.movieCatTag, it.category.joinToString(transform = CategoryNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.movieCatTag, getString(R.string.unknown))
            }

            rootView.findViewById<CustomTextView>(R.id.subtitle_tv).text = if(it.subtitleLang.isNotEmpty()) {
                getString(R.string.subtitleTag, it.subtitleLang.joinToString(transform = SubtitleLangNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.subtitleTag, getString(R.string.unknown))
            }

            rootView.findViewById<CustomTextView>(R.id.age_range_tv).text = if(it.ageRange.isNotEmpty()) {
                getString(R.string.ageRangeTag, it.ageRange.joinToString(transform = AgeRangeNameFormatter()).replace("'", ""))
            } else {
                getString(R.string.ageRangeTag, getString(R.string.unknown))
            }

            // Like the score, the view count is formatted directly without an unknown fallback.
            rootView.findViewById<CustomTextView>(R.id.views_tv).text = getString(R.string.views, it.viewCount)
        }

        // The listener receives this fragment instance; what a click does is decided there.
        rootView.findViewById<ImageButton>(R.id.back_btn).setOnClickListener(MovieInfoClickListener(this))


        return rootView
    }
}
