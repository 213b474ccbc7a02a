/*
 * Holds one cinema post parsed from JSON, with Gson matching each snake_case key to a camelCase
 * property through @SerializedName. Nested values such as cast, genres, links and scores map into
 * their own model types, so one Gson parse builds the whole tree. Several numeric-looking values,
 * including comment count, IMDb votes, view count and rating average, stay as strings exactly as
 * received, so any arithmetic needs parsing first. Implementing Serializable lets a Post go
 * through Java serialization, which throws NotSerializableException if any nested object it holds
 * is not serializable as well.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only onlineStreamLinks is declared nullable, yet Gson builds the object without calling this
 * constructor, so Kotlin's non-null checks never run and a missing key leaves other properties
 * null too. Key matching is case-sensitive, so mixed-case names like has_farsiDubbed must match
 * the payload exactly, while renaming a property is harmless. The two List<Any> fields receive
 * Gson's generic maps, lists, strings, doubles and booleans.
 */
data class Post(
    @SerializedName("actors")
    val actors: List<Cast>,
    @SerializedName("age_range")
    val ageRange: List<AgeRange>,
    @SerializedName("banner")
    val banner: String,
    @SerializedName("category")
    val category: List<Category>,
    @SerializedName("cinema_links")
    val cinemaLinks: CinemaLinks,
    @SerializedName("comment_count")
    val commentCount: String,
    @SerializedName("comment_status")
    val commentStatus: String,
    @SerializedName("country")
    val country: List<Country>,
    @SerializedName("director")
    val director: List<Cast>,
    @SerializedName("en_title")
    val enTitle: String,
    @SerializedName("flex_download_film_links")
    val flexDownloadFilmLinks: List<Any>,
    @SerializedName("flex_download_series_links")
    val flexDownloadSeriesLinks: List<Any>,
    @SerializedName("genre")
    val genre: List<Genre>,
    @SerializedName("guid")
    val guid: String,
    @SerializedName("has_farsiDubbed")
    val hasFarsiDubbed: Boolean,
    @SerializedName("has_subtitle_fa")
    val hasSubtitleFa: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("imdb_id")
    val imdbId: String,
    @SerializedName("imdb_ranking")
    val imdbRanking: String,
    @SerializedName("imdb_score")
    val imdbScore: List<ImdbScore>,
    @SerializedName("imdb_votes")
    val imdbVotes: String,
    @SerializedName("initial_release")
    val initialRelease: List<Taxonomy>,
    @SerializedName("language")
    val language: List<Language>,
    @SerializedName("metacritic")
    val metacritic: String,
    @SerializedName("online_stream_links")
    val onlineStreamLinks: List<StreamLink>?,
    @SerializedName("ping_status")
    val pingStatus: String,
    @SerializedName("post_author")
    val postAuthor: String,
    @SerializedName("post_content")
    val postContent: String,
    @SerializedName("post_date")
    val postDate: String,
    @SerializedName("post_date_gmt")
    val postDateGmt: String,
    @SerializedName("post_excerpt")
    val postExcerpt: String,
    @SerializedName("post_modified")
    val postModified: String,
    @SerializedName("post_modified_gmt")
    val postModifiedGmt: String,
    @SerializedName("post_name")
    val postName: String,
    @SerializedName("post_parent")
    val postParent: Int,
    @SerializedName("post_status")
    val postStatus: String,
    @SerializedName("post_title")
    val postTitle: String,
    @SerializedName("post_type")
    val postType: String,
    @SerializedName("quality_name")
    val qualityName: String,
    @SerializedName("series_week_day")
    val seriesWeekDay: String,
    @SerializedName("subtitle_lang")
    val subtitleLang: List<SubtitleLang>,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("synopsis")
    val synopsis: String,
    @SerializedName("tags")
    val tags: List<Tag>,
    @SerializedName("thriller_link")
    val thrillerLink: String,
    @SerializedName("time_video")
    val timeVideo: List<TimeVideo>,
    @SerializedName("tv_channel")
    val tvChannel: String,
    @SerializedName("tv_show_status")
    val tvShowStatus: String,
    @SerializedName("years_of_broadcast")
    val yearsOfBroadcast: String,
    @SerializedName("view")
    val viewCount: String,
    @SerializedName("ratings_average")
    val rateAverage: String,
    @SerializedName("user_access")
    val userAccess: Boolean,
    @SerializedName("horizontal_image") val horizontalImage: String
    ) : Serializable
