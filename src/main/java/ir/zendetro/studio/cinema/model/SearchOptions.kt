/*
 * Bundles the lists of choices offered for each search filter, such as countries, genres, IMDb
 * scores, subtitles and categories.
 */
package ir.zendetro.studio.cinema.model

data class SearchOptions(
    val countries: List<Country>,
    val genres: List<Genre>,
    val imdbRates: List<ImdbScore>,
    val ageRanges: List<AgeRange>,
    val subtitles: List<SubtitleLang>,
    val releaseDates: List<InitialRelease>,
    val videoTimes: List<TimeVideo>,
    val categories: List<Category>,
)
