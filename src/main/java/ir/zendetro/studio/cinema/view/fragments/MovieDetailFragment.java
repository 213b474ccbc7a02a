/*
 * Shows one post's detail screen and wires up its actions. onCreateView inflates the layout. It
 * then either fills the layout at once from a Post passed in the arguments, or asks the
 * fragment-scoped detail view model to load a post by id. populateMovieDetails binds the titles,
 * images, cast, story, favorite state, downloads, rating controls, related posts, comments and
 * seasons, and passes clicks to listener objects that each receive this fragment. Filling depends
 * on the activity-scoped view model's application data, so onCreate must run first and that data
 * should already be loaded. Comment voting and the add-comment bottom sheet are separate entry
 * points.
 */
package ir.zendetro.studio.cinema.view.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import ir.zendetro.studio.cinema.App;
import ir.zendetro.studio.cinema.model.AppOptions;
import ir.zendetro.studio.cinema.model.ApplicationData;
import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.CinemaLinks;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.model.DataWrapper;
import ir.zendetro.studio.cinema.model.Film;
import ir.zendetro.studio.cinema.model.Image;
import ir.zendetro.studio.cinema.model.ImdbScore;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.model.Season;
import ir.zendetro.studio.cinema.model.Taxonomy;
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomEditText;
import ir.zendetro.studio.cinema.widget.CustomTextView;
import ir.iranimovie.android.R;

import app.ui.adapter.CastAdapter;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.DownloadAdapter;
import app.ui.adapter.PostListAdapter;
import app.ui.adapter.SeasonAdapter;
import app.cinema.view.nav.NavigationFragment;
import app.core.PreferenceKey;
import app.core.StatusType;
import app.core.VoteType;
import app.cinema.client.core.html.HtmlImageGetter;
import app.util.UiUtils;
import app.util.DateConverter;
import app.cinema.listeners2.CastClickListener;
import app.cinema.listeners2.MovieCommentSubmitListener;
import app.cinema.listeners2.FavoriteClickListener;
import app.cinema.listeners2.MovieCommentActionListener;
import app.cinema.listeners2.MovieCommentActionObserver;
import app.cinema.listeners2.MovieCommentsObserver;
import app.cinema.listeners2.MovieCommentsOpenListener;
import app.cinema.listeners2.MovieDetailBackListener;
import app.cinema.listeners2.MovieDetailCallback;
import app.cinema.listeners2.MovieDetailClickListener;
import app.cinema.listeners2.MovieDetailDismissListener;
import app.cinema.listeners2.MovieDetailMovieClickListener;
import app.cinema.listeners2.MovieDetailPostObserver;
import app.cinema.listeners2.MovieFavoriteObserver;
import app.cinema.listeners2.MovieInfoOpenListener;
import app.cinema.listeners2.MovieLikeClickListener;
import app.cinema.listeners2.MovieRatingClickListener;
import app.cinema.listeners2.MovieRatingListener;
import app.cinema.listeners2.MovieAddCommentClickListener;
import app.cinema.listeners2.MovieRelatedObserver;
import app.cinema.listeners2.MovieStoryExpandClickListener;
import app.cinema.listeners2.PlayClickListener;
import app.cinema.listeners2.UrlClickListener;
import app.detail.viewmodels.MovieDetailViewModel;
import app.viewmodel.coroutines.MainActivityViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class MovieDetailFragment extends NavigationFragment {

    /**
     * Activity-scoped view model set in onCreate; its applicationData feeds appData, so it must be
     * assigned before populateMovieDetails runs or that method throws
     * UninitializedPropertyAccessException.
     */
    public MainActivityViewModel mainActivityViewModel;
    /**
     * The post being shown: null until the arguments supply it as a Serializable under "movie" or
     * the load-by-id path supplies it. populateMovieDetails asserts it is non-null and may insert
     * the director into its actor list.
     */
    public Post movie;
    /**
     * Snapshot of the activity's application data taken when details are filled; several later
     * steps assert it is non-null, so the data must already be loaded at that point.
     */
    public ApplicationData appData;

    /**
     * Emptied in clearViewCache and in onDestroyView, so it never holds entries past the view they
     * belong to.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public PostListAdapter relatedMoviesAdapter;
    public CommentAdapter commentsAdapter;
    public CastAdapter actorsAdapter;
    public SeasonAdapter seasonsAdapter;
    public DownloadAdapter downloadAdapter;
    /**
     * Backing list given to relatedMoviesAdapter at construction; a fresh empty list is made on
     * every populate, so the adapter shows nothing until this list is filled.
     */
    public List<Object> relatedMovies;
    public List<Object> comments;

    /**
     * Held in a field so the dialog outlives showCommentSheet; each call replaces it with a new
     * dialog.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Inflated layout root that every lookup goes through. Each read checks for null and throws
     * UninitializedPropertyAccessException naming the property, matching Kotlin lateinit behavior.
     */
    public View rootView;

    /**
     * Built in the constructor but resolved only on the first getViewModel call. Its store is this
     * fragment's own, so the view model survives view recreation and is cleared with the fragment.
     * The null factory argument selects the fragment's default factory.
     */
    public final Lazy viewModelLazy;

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * The first call creates the view model, so the fragment must already be attached;
     * Fragment.getViewModelStore throws IllegalStateException otherwise.
     */
    public final MovieDetailViewModel getViewModel() {
        return (MovieDetailViewModel) this.viewModelLazy.getValue();
    }

    public MovieDetailFragment() {
        // FragmentProvider returns this fragment and ViewModelStoreProvider turns that into its
        // store, so nothing touches the store until the lazy is read.
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MovieDetailViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the host activity, so every fragment in it shares this instance and its
        // applicationData.
        ViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(MainActivityViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ityViewModel::class.java)");
        this.mainActivityViewModel = (MainActivityViewModel) viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Maps a wrapper's status to a short snackbar. The status at ordinal 0 shows the message as
     * INFO, ordinal 1 shows it as ERROR, and any other status shows nothing. Because the switch is
     * on ordinal, reordering the status enum changes which branch runs.
     */
    public final void handleDataStatus(DataWrapper dataWrapper) {
        switch (dataWrapper.getStatus().ordinal()) {
            case 0: {
                showSnackbar(dataWrapper.getMessage(), Snackbar.LENGTH_SHORT, StatusType.INFO, false, "", null);
                return;
            }
            case 1: {
                showSnackbar(dataWrapper.getMessage(), Snackbar.LENGTH_SHORT, StatusType.ERROR, false, "", null);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_movie_detail_new_design, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflater.inflate(R.layou\u2026design, container, false)");
        this.rootView = rootView;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A post passed in directly wins; the id-based load below runs only when there is no
            // "movie" entry.
            Serializable serializable = arguments.getSerializable("movie");
            if (serializable != null) {
                this.movie = (Post) serializable;
            }
        }

        if (this.movie != null) {
            // The full post is already in hand, so the view is filled synchronously before it is
            // returned.
            this.populateMovieDetails();
        } else {
            if (arguments != null) {
                // With a default value, Bundle.getString returns "" instead of null for a missing
                // key, so this check passes whenever arguments exist. The id must therefore be
                // decimal text, or Integer.parseInt throws NumberFormatException.
                String movieIdText = arguments.getString("movieId", "");
                if (movieIdText != null) {
                    MovieDetailViewModel detailViewModel = getViewModel();
                    int movieId = Integer.parseInt(movieIdText);
                    Objects.requireNonNull(detailViewModel);
                    // Observed with the view lifecycle owner so delivery stops when this view is
                    // destroyed; MovieDetailPostObserver is given this fragment to act on the
                    // loaded post.
                    detailViewModel.getMovie(movieId).observe(getViewLifecycleOwner(), new MovieDetailPostObserver(this));
                }
            }
        }

        // The root is returned even while the post is still loading, so the layout appears before
        // its content is filled.
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    /**
     * Fills each section from movie and appData and attaches the listeners. Preconditions: movie
     * is non-null, appData is loaded with options, the post has at least one category, and the
     * horizontal image string is non-null. Sections run in order, and the seasons block must stay
     * last because it returns early.
     */
    public final void populateMovieDetails() {
        MainActivityViewModel mainActivityViewModel = this.mainActivityViewModel;
        if (mainActivityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivityViewModel");
            throw null;
        }
        // getValue reads the current value without observing, so later changes to application data
        // do not refresh this screen.
        this.appData = mainActivityViewModel.applicationData.getValue();
        View view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The loading spinner gives way to the content layout now that a post is available.
        view.findViewById(R.id.content_pb).setVisibility(View.GONE);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        view.findViewById(R.id.content_lyt).setVisibility(View.VISIBLE);
        MovieDetailViewModel detailViewModel = getViewModel();
        Post movie = this.movie;
        Intrinsics.checkNotNull(movie);
        int id = movie.getId();
        Objects.requireNonNull(detailViewModel);
        // Starts the favorite lookup early; its result arrives through the isFavorite observer
        // registered further down.
        detailViewModel.checkIsFav(id);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        view.findViewById(R.id.toolbar_menu_btn).setOnClickListener(new MovieDetailClickListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        view.findViewById(R.id.back_btn).setOnClickListener(new MovieDetailBackListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        CustomButton expandStoryTxtBtn = view.findViewById(R.id.expand_story_txt_btn);
        expandStoryTxtBtn.setOnClickListener(new MovieStoryExpandClickListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        view.findViewById(R.id.watch_btn).setOnClickListener(new PlayClickListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        view.findViewById(R.id.fav_btn).setOnClickListener(new FavoriteClickListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        CustomButton allCommentsBtn = view.findViewById(R.id.all_comments_btn);
        allCommentsBtn.setOnClickListener(new MovieCommentsOpenListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        CustomButton insertCmBtn = view.findViewById(R.id.insert_cm_btn);
        insertCmBtn.setOnClickListener(new MovieAddCommentClickListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        RelativeLayout movieInfoBtn = view.findViewById(R.id.movie_info_btn);
        movieInfoBtn.setOnClickListener(new MovieInfoOpenListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        TextView moviePersianTitleTv = view.findViewById(R.id.movie_persian_title);
        moviePersianTitleTv.setText(this.movie != null ? this.movie.getPostTitle() : null);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        TextView movieLatinTitleTv = view.findViewById(R.id.movie_latin_title);
        movieLatinTitleTv.setText(this.movie != null ? this.movie.getEnTitle() : null);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        ImageView movieBackgroundCover = view.findViewById(R.id.movie_background_cover);
        Intrinsics.checkNotNullExpressionValue(movieBackgroundCover, "rootView.movie_background_cover");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        UiUtils.loadImage(movieBackgroundCover, context, this.movie != null ? this.movie.getBanner() : null, 0, 4);

        // Use the regular image when no horizontal image is available
        ImageView movieImg;
        Context imageContext;
        String imageUrl;
        // An empty horizontal image falls back to the portrait image: "" uses getImage(), while
        // any other value is used as is. length() is called on the local movie, so
        // getHorizontalImage must not return null.
        if (movie.getHorizontalImage().length() == 0) {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            movieImg = view.findViewById(R.id.movie_img);
            Intrinsics.checkNotNullExpressionValue(movieImg, "rootView.movie_img");
            imageContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(imageContext, "requireContext()");
            imageUrl = this.movie != null ? this.movie.getImage() : null;
        } else {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            movieImg = view.findViewById(R.id.movie_img);
            Intrinsics.checkNotNullExpressionValue(movieImg, "rootView.movie_img");
            imageContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(imageContext, "requireContext()");
            imageUrl = this.movie != null ? this.movie.getHorizontalImage() : null;
        }
        UiUtils.loadImage(movieImg, imageContext, imageUrl, 0, 4);

        // The score view is filled only for a non-null, non-empty score list, and only the first
        // entry's name is shown; otherwise the view keeps its layout default.
        if ((this.movie != null ? this.movie.getImdbScore() : null) != null) {
            Collection imdbScore = this.movie != null ? this.movie.getImdbScore() : null;
            Intrinsics.checkNotNull(imdbScore);
            if (!imdbScore.isEmpty()) {
                view = this.rootView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                TextView imdbScoreTv = view.findViewById(R.id.imdb_score_tv);
                List<ImdbScore> scores;
                Taxonomy taxonomy;
                String scoreName;
                if (this.movie != null && (scores = this.movie.getImdbScore()) != null
                        && (taxonomy = scores.get(0)) != null) {
                    scoreName = taxonomy.getName();
                } else {
                    scoreName = null;
                }
                imdbScoreTv.setText(scoreName);
            }
        }

        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        TextView viewCountTv = view.findViewById(R.id.view_count_tv);
        viewCountTv.setText(this.movie != null ? this.movie.getViewCount() : null);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        TextView rateAverageTv = view.findViewById(R.id.rate_average_tv);
        rateAverageTv.setText(this.movie != null ? this.movie.getRateAverage() : null);

        // Put the director at the head of the cast list
        if (this.movie != null) {
            Intrinsics.checkNotNull(this.movie);
            if (!this.movie.getDirector().isEmpty()) {
                Intrinsics.checkNotNull(this.movie);
                Collection actors = this.movie.getActors();
                if (actors != null && !actors.isEmpty()) {
                    Intrinsics.checkNotNull(this.movie);
                    // Checking the first actor's director flag makes this repeatable. After
                    // insertion, index 0 holds the flagged director, so a second populate with the
                    // same Post, for example after view recreation, does not insert it again.
                    // Nothing is inserted when the actor list is empty.
                    if (!this.movie.getActors().get(0).isDirector()) {
                        Intrinsics.checkNotNull(this.movie);
                        this.movie.getDirector().get(0).setDirector(true);
                        Intrinsics.checkNotNull(this.movie);
                        List actorList = this.movie.getActors();
                        Intrinsics.checkNotNull(this.movie);
                        actorList.add(0, this.movie.getDirector().get(0));
                    }
                }
            }
        }

        Intrinsics.checkNotNull(this.movie);
        // An empty cast list hides both the list and its heading; getActors must not return null
        // here.
        if (!this.movie.getActors().isEmpty()) {
            Context castContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(castContext, "requireContext()");
            List actorList = this.movie != null ? this.movie.getActors() : null;
            this.actorsAdapter = new CastAdapter(castContext, actorList);
            // The click listener is set after construction; CastClickListener receives this
            // fragment.
            this.actorsAdapter.listener = new CastClickListener(this);
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            ((RecyclerView) view.findViewById(R.id.actors_rv)).setAdapter(this.actorsAdapter);
        } else {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.actors_rv).setVisibility(View.GONE);
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.actors_tag_tv).setVisibility(View.GONE);
        }

        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        CustomTextView movieStoryTv = view.findViewById(R.id.movie_story_tv);
        HtmlImageGetter htmlTagHandler = new HtmlImageGetter(movieStoryTv);
        // Windows line breaks become <br /> because HTML parsing collapses raw newlines, so
        // "a\r\nb" renders on two lines. A lone \n is left unchanged.
        String storyText = String.valueOf(this.movie != null ? this.movie.getPostContent() : null).replace("\r\n", "<br />");
        TextView storyView;
        Spanned spanned;
        // API 24 and above need an explicit mode flag; LEGACY separates block elements with blank
        // lines, as the older overload does. HtmlImageGetter is bound to the story view to resolve
        // <img> sources, and no tag handler is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            storyView = view.findViewById(R.id.movie_story_tv);
            spanned = Html.fromHtml(storyText, Html.FROM_HTML_MODE_LEGACY, htmlTagHandler, null);
        } else {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            storyView = view.findViewById(R.id.movie_story_tv);
            spanned = Html.fromHtml(storyText, htmlTagHandler, null);
        }
        storyView.setText(spanned);

        // Registered after checkIsFav was started, so the observer receives the favorite state for
        // this post.
        getViewModel().isFavorite.observe(this.getViewLifecycleOwner(), new MovieFavoriteObserver(this));
        // Logged-out users get the favorite button immediately; logged-in users start with the
        // progress indicator showing and the button hidden.
        if (!App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.fav_pb).setVisibility(View.GONE);
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.fav_btn).setVisibility(View.VISIBLE);
        } else {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.fav_pb).setVisibility(View.VISIBLE);
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.fav_btn).setVisibility(View.GONE);
        }

        // The download section stays visible only when there are film links and the app allows them
        downloadSection:
        {
            if ((this.movie != null ? this.movie.getCinemaLinks() : null) != null) {
                CinemaLinks cinemaLinks;
                List<Film> films;
                if (this.movie != null && (cinemaLinks = this.movie.getCinemaLinks()) != null) {
                    films = cinemaLinks.getFilm();
                } else {
                    films = null;
                }
                if (films != null) {
                    // Control breaks out of the labeled block, skipping the hide step, only when
                    // the film list is non-empty and the showDownloadLink option is set. Every
                    // other path falls through and hides download_lyt. appData must be non-null
                    // here.
                    if (!movie.getCinemaLinks().getFilm().isEmpty()) {
                        ApplicationData appData = this.appData;
                        Intrinsics.checkNotNull(appData);
                        if (appData.getOptions().getShowDownloadLink()) {
                            Context downloadContext = this.requireContext();
                            Intrinsics.checkNotNullExpressionValue(downloadContext, "requireContext()");
                            List<Film> downloadFilms = movie.getCinemaLinks().getFilm();
                            this.downloadAdapter = new DownloadAdapter(downloadContext, downloadFilms);
                            view = this.rootView;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                            ((RecyclerView) view.findViewById(R.id.download_rv)).setAdapter(this.downloadAdapter);
                            DownloadAdapter downloadAdapter = this.downloadAdapter;
                            if (downloadAdapter == null) {
                                // Both branches leave the block; the URL listener is attached only
                                // when the adapter exists.
                                break downloadSection;
                            }
                            downloadAdapter.listener = new UrlClickListener(this);
                            break downloadSection;
                        }
                    }
                }
            }
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.download_lyt).setVisibility(View.GONE);
        }

        ApplicationData toolbarAppData = this.appData;
        if (toolbarAppData != null) {
            AppOptions toolbarOptions = toolbarAppData.getOptions();
            if (toolbarOptions != null) {
                Image toolbarImage = toolbarOptions.getToolbarImage();
                if (toolbarImage != null) {
                    // DiskCacheStrategy.ALL caches both the source image and the transformed
                    // result on disk. A null anywhere along appData, options or toolbar image
                    // leaves the logo view untouched.
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.requireContext()).load(toolbarImage.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);
                    view = this.rootView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    requestBuilder.into((AppCompatImageView) view.findViewById(R.id.toolbar_logo));
                }
            }
        }

        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        TextView rateHintTv = view.findViewById(R.id.rate_hint_tv);
        Object[] formatArgs = new Object[1];
        Intrinsics.checkNotNull(this.movie);
        formatArgs[0] = this.movie.getPostTitle();
        // rate_hint is a format string whose single argument is the post title.
        rateHintTv.setText(this.getString(R.string.rate_hint, formatArgs));
        ApplicationData rateAppData = this.appData;
        Intrinsics.checkNotNull(rateAppData);
        // A rateView of 0 shows the star rating bar; any other value shows the like/dislike
        // layout. Listeners are attached to both controls below, whichever one is visible.
        if (rateAppData.getOptions().getRateView() == 0) {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.rate_bar).setVisibility(View.VISIBLE);
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.like_rating_lyt).setVisibility(View.GONE);
        } else {
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.rate_bar).setVisibility(View.GONE);
            view = this.rootView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            }
            view.findViewById(R.id.like_rating_lyt).setVisibility(View.VISIBLE);
        }

        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        MaterialRatingBar rateBar = view.findViewById(R.id.rate_bar);
        rateBar.setOnRatingBarChangeListener(new MovieRatingListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        AppCompatImageButton likeBtn = view.findViewById(R.id.like_btn);
        likeBtn.setOnClickListener(new MovieRatingClickListener(this));
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        AppCompatImageButton dislikeBtn = view.findViewById(R.id.dislike_btn);
        dislikeBtn.setOnClickListener(new MovieLikeClickListener(this));

        // A new empty list is created on every populate and given to the adapter at construction.
        this.relatedMovies = new ArrayList<>();
        Context relatedContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(relatedContext, "requireContext()");
        ApplicationData relatedAppData = this.appData;
        AppOptions appOptions = relatedAppData != null ? relatedAppData.getOptions() : null;
        List<Object> relatedMovies = this.relatedMovies;
        if (relatedMovies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("relatedMovies");
            throw null;
        }
        this.relatedMoviesAdapter = new PostListAdapter(relatedContext, appOptions, relatedMovies);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        ((RecyclerView) view.findViewById(R.id.related_movies_rv)).setAdapter(this.relatedMoviesAdapter);
        PostListAdapter relatedMoviesAdapter = this.relatedMoviesAdapter;
        if (relatedMoviesAdapter != null) {
            relatedMoviesAdapter.callback = new MovieDetailMovieClickListener(this);
        }
        // Related posts are looked up by the first category, so the post needs at least one
        // category or get(0) throws IndexOutOfBoundsException.
        Category category = movie.getCategory().get(0);
        Intrinsics.checkNotNullParameter(category, "category");
        // Loading only while the LiveData has no value lets a recreated view reuse the results
        // held by the fragment-scoped view model. The observer added next still receives that held
        // value.
        if (detailViewModel.relatedMovies.getValue() == null) {
            detailViewModel.getRelatedMovies(category);
        }
        detailViewModel.relatedMovies.observe(this.getViewLifecycleOwner(), new MovieRelatedObserver(this));

        // Follows the related-posts pattern: a fresh backing list, an adapter with
        // MovieCommentActionListener, and a load by post id only if the comments LiveData is still
        // empty.
        this.comments = new ArrayList<>();
        Context commentsContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(commentsContext, "requireContext()");
        List<Object> comments = this.comments;
        if (comments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comments");
            throw null;
        }
        this.commentsAdapter = new CommentAdapter(commentsContext, comments);
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        ((RecyclerView) view.findViewById(R.id.comments_rv)).setAdapter(this.commentsAdapter);
        CommentAdapter commentsAdapter = this.commentsAdapter;
        if (commentsAdapter != null) {
            commentsAdapter.listener = new MovieCommentActionListener(this);
        }
        int postId = movie.getId();
        if (detailViewModel.comments.getValue() == null) {
            detailViewModel.getComments(postId);
        }
        detailViewModel.comments.observe(this.getViewLifecycleOwner(), new MovieCommentsObserver(this));

        if ((this.movie != null ? this.movie.getCinemaLinks() : null) != null) {
            Intrinsics.checkNotNull(this.movie);
            // When cinemaLinks exists, getSeries must return a non-null list; a non-empty list
            // turns on the seasons section.
            if (!this.movie.getCinemaLinks().getSeries().isEmpty()) {
                Context seasonsContext = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(seasonsContext, "requireContext()");
                ApplicationData seasonsAppData = this.appData;
                Intrinsics.checkNotNull(seasonsAppData);
                Intrinsics.checkNotNull(this.movie);
                List<Season> series = this.movie.getCinemaLinks().getSeries();
                this.seasonsAdapter = new SeasonAdapter(seasonsContext, seasonsAppData, series);
                view = this.rootView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                ((RecyclerView) view.findViewById(R.id.seasons_rv)).setAdapter(this.seasonsAdapter);
                SeasonAdapter seasonsAdapter = this.seasonsAdapter;
                if (seasonsAdapter == null) {
                    // Both branches return, so the hide step below runs only when there are no
                    // seasons; any new section must be placed above this block.
                    return;
                }
                seasonsAdapter.listener = new MovieDetailCallback(this);
                return;
            }
        }
        view = this.rootView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        view.findViewById(R.id.seasons_rv).setVisibility(View.GONE);
    }

    /**
     * Static entry point that takes the fragment explicitly. LIKE sends "like" and any other
     * VoteType sends "dislike". position is passed to the view model with the request, and the
     * shared MovieCommentActionObserver singleton observes the result for the life of the view.
     */
    public static final void sendCommentAction(MovieDetailFragment fragment, String commentId, VoteType voteType, int position) {
        String action = voteType == VoteType.LIKE ? "like" : "dislike";
        MovieDetailViewModel detailViewModel = fragment.getViewModel();
        CommentActionBody body = new CommentActionBody(commentId, action);
        Objects.requireNonNull(detailViewModel);
        Intrinsics.checkNotNullParameter(body, "body");
        detailViewModel.commentAction(position, body).observe(fragment.getViewLifecycleOwner(), MovieCommentActionObserver.INSTANCE);
    }

    /**
     * Opens a bottom sheet for writing a comment. A non-null replyComment makes it a reply and
     * shows that comment's text, author and formatted date above the form; null hides the reply
     * preview.
     */
    public final void showCommentSheet(Comment replyComment) {
        // Inflated with a null parent because the dialog provides the container when
        // setContentView is called.
        View sheetView = this.getLayoutInflater().inflate(R.layout.sheet_add_comment, null);

        final CustomEditText nameEt = sheetView.findViewById(R.id.name_et);
        final CustomEditText emailEt = sheetView.findViewById(R.id.email_et);
        final CustomEditText commentEt = sheetView.findViewById(R.id.comment_content_et);
        final View addCommentProgress = sheetView.findViewById(R.id.add_cm_progress);
        final View addCommentBtnText = sheetView.findViewById(R.id.add_cm_btn_title);
        final View btnView = sheetView.findViewById(R.id.add_cm_btn);
        final View nameLyt = sheetView.findViewById(R.id.name_input_lyt);
        final View emailLyt = sheetView.findViewById(R.id.email_input_lyt);
        final View replyLyt = sheetView.findViewById(R.id.reply_lyt);
        final TextView userName = sheetView.findViewById(R.id.comment_user_name_tv);
        final TextView commentDate = sheetView.findViewById(R.id.comment_date_tv);
        final TextView replyContent = sheetView.findViewById(R.id.reply_content);

        // Logged-in users do not see the name and email fields, but the submit listener still
        // receives both.
        if (App.getPreferenceStore().getBoolean(PreferenceKey.IS_LOGIN.toString(), false)) {
            nameLyt.setVisibility(View.GONE);
            emailLyt.setVisibility(View.GONE);
        }

        if (replyComment != null) {
            replyLyt.setVisibility(View.VISIBLE);
            replyContent.setText(replyComment.getCommentContent());
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            commentDate.setText(DateConverter.formatDate(context, replyComment.getCommentDate()));
            userName.setText(replyComment.getCommentAuthor());
        } else {
            replyLyt.setVisibility(View.GONE);
        }

        // The submit listener receives the three inputs, this fragment, the button's title and
        // progress views, and the comment being replied to (null for a top-level comment).
        btnView.setOnClickListener(new MovieCommentSubmitListener(commentEt, nameEt, emailEt, this, addCommentBtnText, addCommentProgress, replyComment));

        bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(sheetView);
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
        if (bottomSheetDialog != null) {
            // MovieDetailDismissListener receives this fragment for when the sheet is closed.
            bottomSheetDialog.setOnDismissListener(new MovieDetailDismissListener(this));
        }

        BottomSheetBehavior<FrameLayout> behavior = null;
        if (bottomSheetDialog != null) {
            behavior = bottomSheetDialog.getBehavior();
        }

        if (behavior != null) {
            // Forces the sheet fully open so the whole form is visible instead of stopping at the
            // peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
