/*
 * Drives HomeActivity as a user would, through clicks, menu actions, touches and back presses. It
 * asserts on the pager, the word list fragment, toasts, spoken text, started intents and the local
 * word store. Each test starts a fresh activity through start(), and most steps are followed by
 * idle() so posted and delayed work finishes before the checks. Helpers read state back:
 * currentWord from the pager adapter, pageText and currentPage from AppLauncher, wordList from the
 * fragment in frame_layout, and spoken from the last TextToSpeech instance.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

import static com.eltefen.mobolearner.englishdictionary.AppLauncher.currentPage;
import static com.eltefen.mobolearner.englishdictionary.AppLauncher.pageText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.biotuandroidAplica.biologytu.R;
import com.eltefen.mobolearner.englishdictionary.activity.widget.WordTextView;
import com.eltefen.mobolearner.englishdictionary.database.WordDatabase;
import com.eltefen.mobolearner.englishdictionary.database.WordEntry;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the home screen, driven through HomeActivity as the app starts it, with the
 * dictionary database stand-in reading stubs/firebase-database.json.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /**
     * The expected target of both the shared text and the rate intent.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.biotuandroidAplica.biologytu";

    private static HomeActivity start() {
        // The window is given focus, as a real launch would, before any step runs.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().windowFocusChanged(true).get();
        idle();
        return activity;
    }

    private static void idle() {
        // Advances 600 ms of simulated time on the main looper and runs every task due in that
        // span. Tasks delayed longer stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void search(HomeActivity activity, String text) {
        // The text is set without typing, then the search button is clicked and the looper idled
        // so the result is in place.
        activity.editTextSearch.setText(text);
        activity.searchButton.performClick();
        idle();
    }

    /**
     * Runs the frames in which the drawer slides, as drawing would.
     */
    private static void settle(HomeActivity activity) {
        // 40 steps of 20 ms cover 800 ms. computeScroll advances the drawer's slide at each step,
        // because nothing draws frames here.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
    }

    private static String currentWord(HomeActivity activity) {
        return ((WordPagerAdapter) activity.view_pager.getAdapter()).getWordAt(activity.view_pager.getCurrentItem());
    }

    private static String spoken() {
        // Reads from the most recently created engine, so a test that causes a new engine reads
        // the new one.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /**
     * Touches the word in the first row of the current page that holds it, as a finger would.
     */
    private static WordTextView touch(HomeActivity activity, String word) {
        WordTextView row = find(currentPage(activity), word);
        // The +1 aims one character into the word so the touch falls inside it. For "bʊk" in
        // "/bʊk/", indexOf gives 1, so the offset is 2, the 'ʊ'.
        int offset = row.getText().toString().indexOf(word) + 1;
        // x is that character's horizontal position plus padding, and y is one pixel below the top
        // of its line, so the point maps back to that offset.
        float x = row.getLayout().getPrimaryHorizontal(offset) + row.getTotalPaddingLeft();
        float y = row.getLayout().getLineTop(row.getLayout().getLineForOffset(offset)) + row.getTotalPaddingTop() + 1;
        // Only ACTION_DOWN is sent. WordTextView records that point, and the caller then triggers
        // the click itself.
        row.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return row;
    }

    private static WordTextView find(View view, String word) {
        // The search is depth-first and the first match wins. Matching is by substring, so "book"
        // also matches a row containing "booked".
        if (view instanceof WordTextView && ((WordTextView) view).getText().toString().contains(word)) {
            return (WordTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WordTextView found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView wordList(HomeActivity activity) {
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Returns null when no fragment occupies frame_layout, which is how tests check that the
        // list is closed.
        return list == null ? null : (RecyclerView) list.getView().findViewById(R.id.recycler_view);
    }

    private static String listWords(RecyclerView list) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is cast to TextView, so list rows must be TextViews at their root.
            words.append(((TextView) list.getChildAt(i)).getText()).append(' ');
        }
        return words.toString().trim();
    }

    private static void drawer(HomeActivity activity, int itemId) {
        // Fires the menu item as if it were chosen in the navigation drawer, without opening the
        // drawer first.
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    @Test
    public void startShowsSavedWordsNewestFirst() {
        // Times 100 and 200 make book the newer entry, so book must come first in the pager and be
        // the page shown.
        WordDatabase.saveWord(new WordEntry("apple", "false", "{\"time\":\"100\"}", "100"));
        WordDatabase.saveWord(new WordEntry("book", "false", "{\"time\":\"200\"}", "200"));
        HomeActivity activity = start();
        assertEquals(Arrays.asList("book", "apple"), ((WordPagerAdapter) activity.view_pager.getAdapter()).getWordList());
        assertEquals("book", pageText(activity));
        assertEquals(View.VISIBLE, activity.search_bar_layout.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithNoSavedWordsSearchesTheEmptyBoxOnce() {
        HomeActivity activity = start();
        assertEquals(0, activity.view_pager.getAdapter().getCount());
        // A count of exactly 1 checks that start-up searches only once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Word not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchCleansTheTextReadsTheDatabaseAndShowsANewLastPage() {
        HomeActivity activity = start();
        // The digit and the '!' are dropped before lookup, so "boo3k!" loads book.
        search(activity, "boo3k!");
        assertEquals("book | /bʊk/ | noun: | 1. | a written or printed work of pages bound together | take a book on a walk. | "
                + "synonyms: | volume, tome; | verb: | 1. | reserve a seat or room in advance | we booked a table.", pageText(activity));
        assertNotNull(WordDatabase.findWord("book"));

        search(activity, "apple");
        // apple joins as the second page, index 1, after book, and the pager moves to it.
        assertEquals(1, activity.view_pager.getCurrentItem());
        assertEquals("apple", currentWord(activity));
        assertTrue(pageText(activity).contains("2. | the tree which bears apples"));
    }

    @Test
    public void searchShowsAWordFromTheLocalStoreWhenThePagerLacksIt() {
        WordDatabase.saveWord(new WordEntry("apple", "true", "{\"fav\":\"true\",\"time\":\"1\"}", "1"));
        WordDatabase.saveWord(new WordEntry("zoo", "false", "{\"raw\":{\"phonetic\":\"/zuː/\"},\"time\":\"2\"}", "2"));
        HomeActivity activity = start();
        // After favourites and then home, the expected pager holds apple then zoo, so zoo comes
        // from the store and is appended after apple.
        drawer(activity, R.id.action_favourite);
        drawer(activity, R.id.action_home);
        search(activity, "zoo");
        assertEquals(Arrays.asList("apple", "zoo"), ((WordPagerAdapter) activity.view_pager.getAdapter()).getWordList());
        // A page built from stored JSON that holds only a phonetic shows just the word and that
        // phonetic.
        assertEquals("zoo | /zuː/", pageText(activity));
    }

    @Test
    public void searchMapsTypedWordsToTheWordList() {
        HomeActivity activity = start();
        // Each pair is the typed text and the list word it should load: plain, plural, past tense,
        // -ing, plural -ing, and a longer word matched by prefix.
        String[][] cases = {{"run", "run"}, {"apples", "apple"}, {"walked", "walk"}, {"making", "make"},
                {"bookings", "book"}, {"applesauce", "apple"}};
        for (String[] typed : cases) {
            search(activity, typed[0]);
            // typed[0] is the failure message, naming the input that mapped wrongly.
            assertEquals(typed[0], typed[1], currentWord(activity));
        }
        // The prefix match also puts the prefix in the box and opens the suggestions.
        assertEquals("apple", activity.editTextSearch.getText().toString());
        assertTrue(activity.editTextSearch.isPopupShowing());
    }

    @Test
    public void wordsTheDatabaseLacksAndBlankSearchesShowNotFound() {
        WordDatabase.saveWord(new WordEntry("apple", "false", "{\"time\":\"100\"}", "100"));
        HomeActivity activity = start();
        // A word the dictionary lacks and a blank or digits-only search both toast not-found. The
        // reset clears the first toast so the second check cannot pass on it.
        search(activity, "xyz");
        assertEquals("Word not found.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search(activity, " 42 ");
        assertEquals("Word not found.", ShadowToast.getTextOfLatestToast());
        // An entry without "raw" is neither saved nor shown.
        search(activity, "quark");
        assertNull(WordDatabase.findWord("quark"));
        // The count of 1 is the apple page loaded at start.
        assertEquals(1, activity.view_pager.getAdapter().getCount());
    }

    @Test
    public void entriesWithoutExampleOrSynonymsShowWhatTheyHave() {
        HomeActivity activity = start();
        search(activity, "run");
        assertEquals("run | /rʌn/ | verb: | 1. | move at a speed faster than a walk | synonyms: | sprint, race; | "
                + "noun: | 1. | an act of running", pageText(activity));
        search(activity, "make");
        // make has no synonyms, so that label must be absent from its page.
        assertFalse(pageText(activity).contains("synonyms"));
    }

    @Test
    public void typingTwoLettersSuggestsWordsAndTappingOneLoadsIt() throws Exception {
        HomeActivity activity = start();
        activity.editTextSearch.requestFocus();
        activity.editTextSearch.setText("ap");
        // Suggestions arrive asynchronously, so the loop sleeps in real time and idles until three
        // appear, giving up after 100 tries. The asserts below then report any shortfall.
        for (int i = 0; i < 100 && activity.editTextSearch.getAdapter().getCount() != 3; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("apple", activity.editTextSearch.getAdapter().getItem(0));
        assertEquals(3, activity.editTextSearch.getAdapter().getCount());
        assertTrue(activity.editTextSearch.isPopupShowing());
        ListView suggestions = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clicking the first popup row as the list would picks "apple", which then loads like a
        // search.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        idle();
        assertEquals("apple", currentWord(activity));
        assertTrue(pageText(activity).startsWith("apple | /ˈæp.əl/"));
    }

    @Test
    public void swipingPutsThePageWordInTheSearchBox() {
        HomeActivity activity = start();
        search(activity, "apple");
        search(activity, "book");
        // Clearing the log first lets the count below check that one page change logs
        // SELECTED_PAGE_value exactly once.
        ShadowLog.clear();
        activity.view_pager.setCurrentItem(0);
        idle();
        assertEquals("apple", activity.editTextSearch.getText().toString());
        assertEquals(1, ShadowLog.getLogsForTag("SELECTED_PAGE_value").size());
    }

    @Test
    public void speakerTitleAndTappedWordsAreSpoken() {
        HomeActivity activity = start();
        search(activity, "book");
        ImageButton speaker = currentPage(activity).findViewById(R.id.ic_speaker);
        // The speaker speaks the page's title word.
        speaker.performClick();
        assertEquals("book", spoken());
        // Tapping a word in a row speaks only that word, whether it sits in the phonetic, the
        // definition or the synonyms.
        touch(activity, "bʊk").performClick();
        assertEquals("bʊk", spoken());
        touch(activity, "printed").performClick();
        assertEquals("printed", spoken());
        touch(activity, "tome").performClick();
        assertEquals("tome", spoken());
        // No touch is sent to this row, so its down point is still 0,0, which maps to offset 0,
        // and the word read is the first, "book".
        find(currentPage(activity), "book").performClick();
        assertEquals("book", spoken());
        // QUEUE_FLUSH means each request replaces any speech still in progress.
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getQueueMode());
    }

    @Test
    public void longPressingAWordSearchesIt() {
        HomeActivity activity = start();
        search(activity, "book");
        // "walk" appears in book's example line, and a long press on it runs a search that loads
        // walk's page.
        touch(activity, "walk").performLongClick();
        idle();
        assertEquals("walk", currentWord(activity));
        assertTrue(pageText(activity).startsWith("walk | /wɔːk/ | verb:"));
    }

    @Test
    public void heartTogglesTheFavouriteAndItStaysAfterANewStart() {
        HomeActivity activity = start();
        search(activity, "apple");
        search(activity, "book");
        // Tapping the heart on the current page marks book as a favourite.
        currentPage(activity).findViewById(R.id.ic_favourite).performClick();
        idle();
        // The page is made again from the pager's updated entry.
        ImageButton heart = currentPage(activity).findViewById(R.id.ic_favourite);
        assertEquals(R.drawable.ic_favourite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Only book is a favourite, while apple, searched earlier, stays unmarked.
        assertEquals(Arrays.asList("book"), Arrays.asList(WordDatabase.getWords(true).keySet().toArray()));

        // A second activity reads the same store, which checks that the flag survived. There, book
        // is at index 0.
        HomeActivity restarted = start();
        restarted.view_pager.setCurrentItem(0);
        idle();
        assertEquals("book", currentWord(restarted));
        heart = currentPage(restarted).findViewById(R.id.ic_favourite);
        assertEquals(R.drawable.ic_favourite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        // A second tap clears the flag, and the icon changes without idling, so the click updates
        // it directly.
        assertEquals(R.drawable.ic_favourite_border, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(WordDatabase.getWords(true).isEmpty());
    }

    @Test
    public void leavingAndComingBackKeepsOneSpeechEngineAndTheListLoadedMeanwhile() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        idle();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.pause().resume();
        // Either the same engine is kept across pause and resume, or the old one was shut down
        // when a new one was made, so two live engines never exist.
        assertTrue(ShadowTextToSpeech.getLastTextToSpeechInstance() == engine || shadowOf(engine).isShutdown());

        search(activity, "book");
        currentPage(activity).findViewById(R.id.ic_favourite).performClick();
        // The favourites list is opened without idling and the activity is then stopped, so the
        // list's pending load must land once the activity returns.
        activity.navigationView.getMenu().performIdentifierAction(R.id.action_favourite, 0);
        controller.pause().stop();
        idle();
        controller.start().resume();
        assertEquals("book", listWords(wordList(activity)));
    }

    @Test
    public void favouritesListShowsTheFavouriteWords() {
        HomeActivity activity = start();
        search(activity, "apple");
        search(activity, "book");
        currentPage(activity).findViewById(R.id.ic_favourite).performClick();
        drawer(activity, R.id.action_favourite);
        assertEquals("Favourite Words", activity.toolbar.getTitle().toString());
        assertTrue(activity.toolbar.getMenu().findItem(R.id.action_filter).isVisible());
        assertEquals(View.GONE, activity.search_bar_layout.getVisibility());
        assertEquals(View.GONE, activity.fab.getVisibility());
        assertEquals("book", listWords(wordList(activity)));
    }

    @Test
    public void recentListShowsTheSavedWords() {
        HomeActivity activity = start();
        search(activity, "apple");
        search(activity, "book");
        drawer(activity, R.id.action_recent);
        assertEquals("Recent Words", activity.toolbar.getTitle().toString());
        // Two rows, one for each searched word, show that searches are saved to the recent list.
        assertEquals(2, wordList(activity).getChildCount());
    }

    @Test
    public void emptyListsShowTheirMessage() {
        HomeActivity activity = start();
        drawer(activity, R.id.action_favourite);
        assertEquals("Favourite List is empty.", ShadowToast.getTextOfLatestToast());
        drawer(activity, R.id.action_recent);
        assertEquals("Recent List is empty.", ShadowToast.getTextOfLatestToast());
        // An empty list shows only its toast, and no list fragment is left in frame_layout.
        assertNull(wordList(activity));
    }

    @Test
    public void sortMenuOrdersListAndPager() {
        // Times 100, 200 and 300 make the time order book, apple, run, unlike the alphabetical
        // apple, book, run, so each of the four sorts gives a distinct sequence.
        WordDatabase.saveWord(new WordEntry("book", "false", "{\"time\":\"100\"}", "100"));
        WordDatabase.saveWord(new WordEntry("apple", "false", "{\"time\":\"200\"}", "200"));
        WordDatabase.saveWord(new WordEntry("run", "false", "{\"time\":\"300\"}", "300"));
        HomeActivity activity = start();
        drawer(activity, R.id.action_recent);
        WordPagerAdapter pager = (WordPagerAdapter) activity.view_pager.getAdapter();
        int[] items = {R.id.menu_a_to_z, R.id.menu_z_to_a, R.id.menu_first_added, R.id.menu_last_added};
        String[] orders = {"apple book run", "run book apple", "run apple book", "book apple run"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            idle();
            assertEquals(orders[i], listWords(wordList(activity)));
            // The pager is reordered along with the list, so both must show the same sequence.
            assertEquals(orders[i], String.join(" ", pager.getWordList()));
        }
    }

    @Test
    public void tappingARowClosesTheListAndShowsThatWord() {
        HomeActivity activity = start();
        search(activity, "apple");
        search(activity, "book");
        drawer(activity, R.id.action_recent);
        RecyclerView list = wordList(activity);
        // Child 1 is the apple row. Tapping it must close the list and move the pager to apple.
        list.getChildAt(1).performClick();
        idle();
        assertNull(wordList(activity));
        assertEquals("apple", currentWord(activity));
        assertEquals(View.VISIBLE, activity.search_bar_layout.getVisibility());
    }

    @Test
    public void hamburgerOpensTheDrawerAndHomeClosesTheList() {
        HomeActivity activity = start();
        search(activity, "apple");
        activity.menu_hamburger.performClick();
        // The drawer slides over simulated frames, so it is open only after settle.
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        drawer(activity, R.id.action_recent);
        assertNotNull(wordList(activity));
        // Home from the drawer both closes the drawer and removes the list, restoring the filter
        // item and fab state.
        drawer(activity, R.id.action_home);
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(wordList(activity));
        assertFalse(activity.toolbar.getMenu().findItem(R.id.action_filter).isVisible());
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
    }

    @Test
    public void drawerSharesAndRatesTheApp() {
        HomeActivity activity = start();
        drawer(activity, R.id.action_share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Best English Dictionary", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_URL));
        drawer(activity, R.id.action_rate_app);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_URL, rate.getDataString());
    }

    @Test
    public void fabMenuSharesTheDefinitionAndOpensWebPages() {
        HomeActivity activity = start();
        search(activity, "book");
        // The main fab flips isFabExpanded on each click.
        activity.fab.performClick();
        assertTrue(activity.isFabExpanded);
        activity.fab.performClick();
        assertFalse(activity.isFabExpanded);

        activity.fab1.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("book", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the formatted entry: the word, its phonetic, then each part of
        // speech with numbered meanings, example and synonyms, parts separated by blank lines.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Word: book\nPhonetic: /bʊk/\n\n\n"
                + "--> noun:\n1. a written or printed work of pages bound together\ntake a book on a walk.\n"
                + "* Synonym: volume, tome;\n\n\n\n--> verb:\n1. reserve a seat or room in advance\nwe booked a table.\n"));
        activity.fab2.performClick();
        // Both web pages put the current word into the URL.
        assertEquals("https://en.wikipedia.org/wiki/book", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.fab3.performClick();
        assertEquals("https://www.google.com/search?q=book+meaning&oq=book+meaning",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesDrawerThenListThenStepsBackAndExitsOnASecondQuickPress() {
        HomeActivity activity = start();
        search(activity, "apple");
        search(activity, "book");
        drawer(activity, R.id.action_recent);
        activity.menu_hamburger.performClick();
        settle(activity);
        // Each back press undoes one layer: the drawer, then the list, then a pager step, then the
        // exit.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNotNull(wordList(activity));
        activity.onBackPressed();
        idle();
        assertNull(wordList(activity));

        // Without smooth scrolling the pager is on page 1 at once, so back can step it to page 0.
        activity.view_pager.setCurrentItem(1, false);
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals(0, activity.view_pager.getCurrentItem());
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
        // 2100 ms lets the window for a second press run out, so the next back does not finish the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle();
        // This press comes 600 ms after the previous one, inside the window, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
