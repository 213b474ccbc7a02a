/*
 * Tests the search panel, the archive list and the categories screen of MainActivity on a fixed
 * 360x640dp xhdpi screen, against a stub server that Servers.start supplies for each test. launch
 * opens the home screen and keeps the MainActivity; fragment returns whichever fragment the host
 * reports as shown, so each helper acts on the current screen. archive waits until the shown
 * fragment is an ArchiveFragment that has stopped loading, then returns its post titles, which the
 * tests compare with the server's order and paging. Failures are simulated by setting the server's
 * maintenance message, or by stopping the server and starting a new one on the same port.
 */
package jobs;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppHost;
import ir.iranimovie.android.R;
import ir.zendetro.studio.cinema.model.Post;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.fragments.ArchiveFragment;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;
import stubserver.StubServer;

import static org.junit.Assert.*;

/** Jobs 4-6: the search panel, the archive and the categories screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseTest {
    AppHost host;
    /**
     * Kept because the search panel lives in MainActivity's searchFragment and not in the fragment
     * shown.
     */
    MainActivity main;

    @Before
    public void start() throws Exception {
        host = Servers.start();
    }

    @After
    public void stop() {
        host.stop();
    }

    private void launch() throws Exception {
        main = host.launchHome();
    }

    private Fragment fragment() {
        // Asked anew on each call, because searches and taps replace the shown fragment.
        return host.shownFragment();
    }

    /** Titles of the posts the archive lists, once its page has come. */
    private List<String> archive() throws Exception {
        // Waits for both conditions, because a new archive appears while its first page is still
        // loading.
        assertTrue(host.runUntil(15000, () -> fragment() instanceof ArchiveFragment && !((ArchiveFragment) fragment()).isLoading()));
        List<String> titles = new ArrayList<>();
        // Only Post items are counted, so any other entries in the list are left out of the
        // titles.
        for (Object o : ((ArchiveFragment) fragment()).getItems()) if (o instanceof Post) titles.add(((Post) o).getPostTitle());
        return titles;
    }

    private void select(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Builds each adapter row to read its item_name text, because the spinner's items are
            // matched by the name they show.
            View row = spinner.getAdapter().getView(i, null, spinner);
            if (((TextView) row.findViewById(R.id.item_name)).getText().toString().equals(name)) { spinner.setSelection(i); return; }
        }
        // No row shows the name, so the test fails here instead of searching with a wrong filter.
        throw new AssertionError("no " + name);
    }

    /** Clicks the row of a RecyclerView that shows the text. */
    private void click(RecyclerView rv, String text) throws Exception {
        host.row(rv, text).performClick();
    }

    /** Opens the search panel from the screen showing, types the word and runs the search. */
    private void search(String word) throws Exception {
        fragment().getView().findViewById(R.id.search_btn).performClick();
        // The panel comes from MainActivity's searchFragment, whichever screen opened it.
        View panel = main.searchFragment.getView();
        // The options only become visible once the panel has opened, so typing waits for them.
        assertTrue(host.runUntil(15000, () -> panel.findViewById(R.id.search_lyt_options).getVisibility() == View.VISIBLE));
        ((TextView) panel.findViewById(R.id.search_query_et)).setText(word);
        panel.findViewById(R.id.search_btn).performClick();
    }

    /** Scrolls the archive back a little, then down to its end, as a user swiping. */
    private void scrollArchive() throws Exception {
        RecyclerView rv = fragment().getView().findViewById(R.id.archive_rv);
        // Lets pending layout run so the list has children before it is scrolled.
        host.run(200);
        rv.scrollBy(0, -300);
        // Scrolling back first means each call ends with a fresh movement down to the end, even
        // when the list already sat at its bottom.
        rv.scrollBy(0, 100000);
    }

    @Test
    public void searchPanelOpensTheArchiveWithItsFilters() throws Exception {
        launch();
        fragment().getView().findViewById(R.id.search_btn).performClick();
        View panel = main.searchFragment.getView();
        assertTrue(host.runUntil(15000, () -> panel.findViewById(R.id.search_lyt_options).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_frame_lyt).getVisibility());
        // Each of the seven lists has its title entry first, then the server's terms.
        int[] lists = {R.id.genre_spinner, R.id.country_spinner, R.id.imdb_score_spinner, R.id.age_range_spinner,
                R.id.subtitles_spinner, R.id.release_date_spinner, R.id.video_time_spinner};
        // Each count is the title entry plus the server's terms; the genre list's 5, for example,
        // is one title and four genres.
        int[] expected = {5, 4, 4, 4, 3, 4, 4}, counts = new int[lists.length];
        // The lists fill asynchronously, so counts is refilled on each pass; the assert after it
        // reports the last counts if they never matched.
        host.runUntil(10000, () -> {
            for (int i = 0; i < lists.length; i++) counts[i] = ((Spinner) panel.findViewById(lists[i])).getCount();
            return Arrays.equals(expected, counts);
        });
        assertArrayEquals(expected, counts);
        select(panel.findViewById(R.id.genre_spinner), "Drama");
        select(panel.findViewById(R.id.country_spinner), "Iran");
        panel.findViewById(R.id.cats_btn).performClick();
        // The category dialog lists four categories once they arrive.
        assertTrue(host.runUntil(10000, () -> host.dialog() != null
                && ((RecyclerView) host.dialog().findViewById(R.id.cats_rv)).getAdapter().getItemCount() == 4));
        click(host.dialog().findViewById(R.id.cats_rv), "Movies");
        // Choosing a category closes the dialog and writes its name into the panel.
        assertNull(host.dialog());
        assertEquals("Movies", ((TextView) panel.findViewById(R.id.cat_name_tv)).getText().toString());
        ((TextView) panel.findViewById(R.id.search_query_et)).setText("night");
        panel.findViewById(R.id.search_btn).performClick();
        // The query together with the genre, country and category filters leaves a single match.
        assertEquals(Arrays.asList("Night Shift"), archive());
        assertTrue(host.runUntil(10000, () -> host.texts().containsAll(Arrays.asList("Results for: night", "Night Shift"))));
        // Running the search hides the search frame again.
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.search_frame_lyt).getVisibility());
    }

    @Test
    public void categoriesOpenTheirArchiveAndSubCategories() throws Exception {
        launch();
        fragment().getView().findViewById(R.id.menu_btn).performClick();
        click(main.findViewById(R.id.drawer_items_rv), "Categories");
        assertTrue(host.runUntil(15000, () -> fragment() instanceof CategoriesFragment));
        click(fragment().getView().findViewById(R.id.cats_rv), "Movies");
        // All five movies of the category, in the server's order.
        assertEquals(Arrays.asList("Night Shift", "Red Horizon", "The Quiet Garden", "Winter Road", "Lunch Break"), archive());
        assertTrue(host.runUntil(10000, () -> host.texts().containsAll(Arrays.asList("Results for: Movies", "Iranian movies", "Foreign movies"))));
        click(fragment().getView().findViewById(R.id.sub_categories_rv), "Iranian movies");
        // The sub-category narrows the same archive to three of those five.
        assertEquals(Arrays.asList("Night Shift", "The Quiet Garden", "Winter Road"), archive());
        assertTrue(host.runUntil(10000, () -> host.texts().contains("Results for: Iranian movies")));
        // The search panel follows the chosen category.
        assertEquals("Movies", ((TextView) main.searchFragment.getView().findViewById(R.id.cat_name_tv)).getText().toString());
    }

    @Test
    public void archivePagesOnScrollAndRetriesAfterAnError() throws Exception {
        // Five per page, so the first page holds five of the eight titles and the rest needs a
        // scroll.
        host.server.perPage = 5;
        launch();
        // The home row's "All" opens the archive in that row's order.
        host.row(fragment().getView().findViewById(R.id.movieListRv), "Most viewed").findViewById(R.id.all_btn).performClick();
        List<String> first = Arrays.asList("Paper Planets", "Station Eleven Blocks", "Lunch Break", "Red Horizon", "Family Dinner");
        assertEquals(first, archive());
        // From now on the server answers with this message, so the next page request fails.
        host.server.maintenance = "Down for maintenance";
        scrollArchive();
        assertTrue(host.runUntil(15000, () -> host.texts().contains("Down for maintenance")));
        // The failed page adds nothing: the same five titles stay, with no extra item.
        assertEquals(first, archive());
        assertEquals(5, ((ArchiveFragment) fragment()).getItems().size());
        host.server.maintenance = null;
        // No answer at all (the server down): the app's own message, no loading row left, and the next scroll asks again.
        int port = host.server.getPort();
        host.stop();
        scrollArchive();
        assertTrue(host.runUntil(15000, () -> host.texts().contains(host.app.getString(R.string.error_happened))));
        assertEquals(first, archive());
        assertEquals(5, ((ArchiveFragment) fragment()).getItems().size());
        // A new server starts with its own settings, so the page size is set again.
        host.server = StubServer.start(port);
        host.server.perPage = 5;
        scrollArchive();
        // The retry after the failures brings the remaining three, for all eight in the row's
        // order.
        assertEquals(Arrays.asList("Paper Planets", "Station Eleven Blocks", "Lunch Break", "Red Horizon",
                "Family Dinner", "The Quiet Garden", "Night Shift", "Winter Road"), archive());
    }

    @Test
    public void archiveShowsNotFoundOnNoResultsAndTheServerMessageOnError() throws Exception {
        launch();
        search("no such movie");
        // A query with no match gives an empty archive, and the not-found text takes the list's
        // place.
        assertEquals(new ArrayList<>(), archive());
        View archive = fragment().getView();
        assertTrue(host.runUntil(10000, () -> archive.findViewById(R.id.not_found_archive_tv).getVisibility() == View.VISIBLE
                && archive.findViewById(R.id.archive_rv).getVisibility() == View.GONE));
        // A new search from the archive replaces it; a failing server shows its message.
        host.server.maintenance = "Down for maintenance";
        search("night");
        // A different root view shows that the new search replaced the old archive instead of
        // reusing it.
        assertTrue(host.runUntil(15000, () -> fragment() != null && fragment().getView() != archive && host.texts().contains("Down for maintenance")));
        assertEquals(new ArrayList<>(), archive());
        // The failed search shows the server's message, not the not-found text.
        assertEquals(View.GONE, fragment().getView().findViewById(R.id.not_found_archive_tv).getVisibility());
    }
}
