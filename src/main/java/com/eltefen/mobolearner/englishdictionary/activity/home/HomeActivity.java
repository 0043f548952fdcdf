/*
 * Runs the dictionary's main screen: a search box with autocomplete over a bundled word list, a
 * pager that shows one stored word per page, a navigation drawer that can lay a favourite or
 * recent list over the pager, and a floating button menu for sharing and web lookups. A search
 * cleans the query, matches it against the bundled list, and jumps to the word if it is already in
 * wordMap. Otherwise it adds any local WordDatabase entry to the pager and then makes a single
 * Firebase Realtime Database read, whose result is saved locally and appended as a new page. The
 * wordMap field is the shared state: the pager adapter, list fragment, share text and sort options
 * all read or replace it, so each replacement is pushed into the adapter and fragment together.
 * The speech engine lives from onStart to onStop, and the progress dialog is dismissed on pause
 * and on stop.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biotuandroidAplica.biologytu.R;
import com.eltefen.mobolearner.englishdictionary.database.WordDatabase;
import com.eltefen.mobolearner.englishdictionary.database.WordEntry;
import com.eltefen.mobolearner.englishdictionary.activity.home.fragment.WordListFragment;
import com.eltefen.mobolearner.englishdictionary.activity.home.helpers.FabAnimator;
import com.eltefen.mobolearner.englishdictionary.activity.home.helpers.MapSorter;
import com.eltefen.mobolearner.englishdictionary.activity.home.helpers.WordsLoader;
import com.eltefen.mobolearner.englishdictionary.utils.AppUtils;
import com.eltefen.mobolearner.englishdictionary.utils.AppSingleton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the hamburger icon, search button and four floating buttons, and
 * as the WordActionListener and WordSelectionListener whose callbacks are further down.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, WordActionListener, WordSelectionListener{

    /**
     * These views are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.menu_hamburger)
    ImageView menu_hamburger;

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.searchButton)
    ImageButton searchButton;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Its autocomplete threshold is switched between 2 and 200 by setSearchThreshold and the
     * TextWatcher in setupSearchInput, which decides when the suggestion dropdown may open.
     */
    @BindView(R.id.editTextSearch)
    AutoCompleteTextView editTextSearch;

    @BindView(R.id.search_bar_layout)
    LinearLayout search_bar_layout;

    /**
     * Container that the favourite or recent list fragment is added into, over the pager.
     */
    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    /**
     * fab opens and closes the menu, while fab1, fab2 and fab3 share the current word, open its
     * encyclopedia page and open a web search for its meaning.
     */
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.fab1)
    public FloatingActionButton fab1;
    @BindView(R.id.fab2)
    public FloatingActionButton fab2;
    @BindView(R.id.fab3)
    public FloatingActionButton fab3;

    /**
     * Set in onPrepareOptionsMenu and then used by updateToolbarMode, so the options menu must be
     * prepared before the toolbar mode is switched.
     */
    private MenuItem filterMenuItem;
    private TextToSpeech textToSpeech;
    /**
     * Built once in onCreate and reused by every remote search and list load.
     */
    private MaterialDialog progressDialog;
    private WordPagerAdapter wordPagerAdapter;
    /**
     * Null until the drawer first shows a list; isAdded is what tells a shown list apart from one
     * already removed.
     */
    private WordListFragment wordListFragment;

    /**
     * Public and only read in this class, where the main fab uses it to choose between collapsing
     * and expanding the menu.
     */
    public boolean isFabExpanded = false;
    /**
     * Set by the first back press at the pager and cleared 2 s later, so a second press inside
     * that window exits.
     */
    boolean backPressedOnce = false;
    /**
     * Word that the fab share and lookup actions and buildShareText work on; set by page scrolls
     * and by searchWord.
     */
    private String currentWord = "";
    /**
     * Maps each stored word to its JSON text; its order comes from the MapSorter call that last
     * produced it, and pager positions follow that order.
     */
    private HashMap<String, String> wordMap = new HashMap<>();
    /**
     * Bundled word list used both as the autocomplete source and as the dictionary that
     * findMatchingWord matches queries against.
     */
    private ArrayList<String> wordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to come before every setup call below, since each of them touches the
        // injected views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // From Lollipop on, the status and navigation bars are made transparent and the window
        // background is set to the drawer header drawable, so the drawable shows behind both bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.drawer_header_bg);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        // Order matters here: the progress dialog must exist before setupViewPager, which can run
        // a search and show it, and setupViewPager replaces wordList before setupSearchInput hands
        // that list to the autocomplete adapter.
        setupNavigationDrawer();
        createProgressDialog();
        setupViewPager();
        setupSearchInput();
        setClickListeners();
        AppSingleton.getInstance().showBannerAd(this, coordinatorLayout);
    }

    /**
     * Indeterminate and cancelable by the user; it is shown before each remote read or list load
     * and hidden or dismissed when that work ends.
     */
    private void createProgressDialog() {
        progressDialog = new MaterialDialog.Builder(this)
                .content("Searching please wait..")
                .progress(true, 0)
                .cancelable(true)
                .build();
    }

    /**
     * All six views share one listener, and onClick tells them apart by view id.
     */
    private void setClickListeners() {
        menu_hamburger.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        fab.setOnClickListener(this);
        fab1.setOnClickListener(this);
        fab2.setOnClickListener(this);
        fab3.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new speech engine is created on every start and shut down in onStop, so speakText
        // depends on onStart having run.
        initTextToSpeech();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissProgressDialog();
    }

    /**
     * The null check covers a pause or stop that comes before createProgressDialog has run.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * List mode hides the search bar and shows the filter menu item, and pager mode does the
     * reverse; the title is set in both modes.
     */
    private void updateToolbarMode(boolean isFragmentMode, String title) {
        if (isFragmentMode) {
            search_bar_layout.setVisibility(View.GONE);
            filterMenuItem.setVisible(true);
            toolbar.setTitle(title);
        } else {
            filterMenuItem.setVisible(false);
            search_bar_layout.setVisibility(View.VISIBLE);
            toolbar.setTitle(title);
        }
    }

    private void setupNavigationDrawer() {
        // Both overrides only call super, so the toggle keeps its default drawer icon behaviour.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_closed) {

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Brings the hamburger icon into line with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // The drawer is closed first for every item, before the chosen action runs.
                drawerLayout.closeDrawer(Gravity.START);
                switch (menuItem.getItemId()) {

                // Home just takes the list overlay away, which also brings the fabs and search bar
                // back through removeFragment.
                case R.id.action_home:
                    if (wordListFragment != null && wordListFragment.isAdded()) {
                        removeFragment(wordListFragment);
                    }
                    break;

                case R.id.action_favourite:
                    FabAnimator.hide(HomeActivity.this);
                    progressDialog.show();
                    // The load is posted 550 ms later to the main thread's Handler, which lets the
                    // dialog appear first; the database read itself still runs on the main thread.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            // The true flag is passed for the favourite list, and false for the
                            // recent list and for the start-up load in setupViewPager.
                            wordMap = WordDatabase.getWords(true);
                            if (wordMap.size() > 0) {

                                // The cast needs MapSorter to hand back a HashMap instance, or it
                                // throws ClassCastException.
                                wordMap = (HashMap<String, String>) MapSorter.sortByTime(wordMap, true);
                                // An attached fragment is reused and given the new words;
                                // otherwise a new one is added, using commitAllowingStateLoss
                                // because this delayed callback may run after the activity's state
                                // has been saved.
                                if (wordListFragment != null && wordListFragment.isAdded()) {
                                    wordListFragment.setWords(wordMap);

                                } else {
                                    wordListFragment = WordListFragment.newInstance();
                                    wordListFragment.setWords(wordMap);
                                    getSupportFragmentManager().beginTransaction().
                                            add(R.id.frame_layout, wordListFragment).commitAllowingStateLoss();
                                }
                                updateToolbarMode(true, "Favourite Words");
                                // The pager gets the same map as the list so that a list position
                                // is also a pager position, which onWordSelected relies on.
                                wordPagerAdapter.setWords(wordMap);
                            } else {
                                AppUtils.showMessage(HomeActivity.this, "Favourite List is empty.");
                            }
                            progressDialog.dismiss();
                        }
                    }, 550);
                    break;

                // Same flow as the favourite branch, but with the false flag and its own title and
                // empty-list message.
                case R.id.action_recent:
                    FabAnimator.hide(HomeActivity.this);
                    progressDialog.show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            wordMap = WordDatabase.getWords(false);

                            if (wordMap.size() > 0) {

                                wordMap = (HashMap<String, String>) MapSorter.sortByTime(wordMap, true);
                                if (wordListFragment != null && wordListFragment.isAdded()) {
                                    wordListFragment.setWords(wordMap);
                                    wordPagerAdapter.setWords(wordMap);
                                } else {
                                    wordListFragment = WordListFragment.newInstance();
                                    wordListFragment.setWords(wordMap);
                                    getSupportFragmentManager().beginTransaction().
                                            add(R.id.frame_layout, wordListFragment).commitAllowingStateLoss();
                                }
                                updateToolbarMode(true, "Recent Words");
                                wordPagerAdapter.setWords(wordMap);
                            } else {
                                AppUtils.showMessage(HomeActivity.this, "Recent List is empty.");
                            }
                            progressDialog.dismiss();
                        }
                    }, 550);

                    break;

                // Shares a fixed promotional text that carries the app's store link.
                case R.id.action_share_app:
                    AppUtils.share(HomeActivity.this, "Best English Dictionary",
                            "Easy, quick and best english dictionary available in the Google Play Store. Download via: " +
                                    " \n\nhttps://play.google.com/store/apps/details?id=com.biotuandroidAplica.biologytu",
                            "Sending...");
                    break;

                // Opens the app's store page.
                case R.id.action_rate_app:
                    AppUtils.openUrl(HomeActivity.this, "https://play.google.com/store/apps/details?id=com.biotuandroidAplica.biologytu");
                    break;
                    
                default:
                    break;
                }
                // Returning false leaves the tapped drawer item unmarked as selected.
                return false;
            }
        });
    }

    /**
     * Loads the bundled word list, then all stored words, sorted by MapSorter.sortByTime, as the
     * pager's starting pages.
     */
    private void setupViewPager() {

        wordList = WordsLoader.loadWords(this);
        wordMap = WordDatabase.getWords(false);
        wordMap = (HashMap<String, String>) MapSorter.sortByTime(wordMap, true);
        wordPagerAdapter = new WordPagerAdapter(getSupportFragmentManager(), wordMap);
        view_pager.setAdapter(wordPagerAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Runs on every scroll frame, not only when a page settles, and reads the pager's
            // current item rather than the position argument, so the search box keeps showing the
            // current page's word.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                String word = wordPagerAdapter.getWordAt(view_pager.getCurrentItem());
                currentWord = word;
                editTextSearch.setText(word.trim());
                // Passing false raises the threshold to 200 and moves the cursor to the end of the
                // word; the TextWatcher lowers it back to 2 the next time the text is about to
                // change.
                setSearchThreshold(word, false);
            }

            @Override
            public void onPageSelected(int position) {
                // Each page selection may show an interstitial ad.
                handlePageSelected();
            }
        });
        // With no stored words, the current search box text is searched at once; an empty box ends
        // in the not-found message in loadWordFromServer.
        if (wordMap.size() == 0) {
            searchWord(editTextSearch.getText().toString().trim());

        }
    }

    /**
     * Tries wordMap first, and for any other word makes a single read from the remote database
     * keyed by its first letter and then by the lowercased word.
     */
    private void loadWordFromServer(final String word) {

        // showLocalWord returns true only when the word is already in wordMap; a word found only
        // in the local database is added to the pager but still goes on to the remote read.
        if (showLocalWord(word)) {
            editTextSearch.setText(word);
            return;
        }
        try {
            if (!word.trim().isEmpty()) {
                // Remote entries are grouped by their lowercased first character, so "Apple" is
                // read from a/apple.
                String key = word.substring(0, 1).toLowerCase();
                // The dialog is hidden before it is shown again, so an earlier search still in
                // progress does not keep its dialog up.
                if (progressDialog.isShowing())
                    progressDialog.hide();
                progressDialog.show();

                // A single-value listener fires once and is then removed, so each search makes
                // exactly one read.
                AppSingleton.getInstance().databaseReference.child(key).child(word.toLowerCase()).orderByKey().addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        progressDialog.hide();
                        // Only a result with a non-null raw field is saved; a parse error is
                        // printed, and nothing is shown to the user.
                        if (dataSnapshot.getValue() != null) {

                            try {
                                JSONObject obj = new JSONObject(dataSnapshot.getValue().toString());
                                if (!obj.isNull("raw")) {
                                    // The snapshot key is the lowercased word, so results are
                                    // stored and shown under that form.
                                    saveWordResult(obj, dataSnapshot.getKey());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else
                            AppUtils.showMessage(HomeActivity.this, getString(R.string.data_not_found));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A cancelled read is only logged, and the dialog is hidden.
                        AppUtils.log("DATA_", "loadPost:onCancelled" + error.toException());
                        progressDialog.hide();
                    }
                });
            } else
                AppUtils.showMessage(this, getResources().getString(R.string.data_not_found));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a cleaned query onto an entry of wordList; an exact hit is returned unchanged. For
     * words longer than three characters, it first tries dropping 0 to 3 trailing characters, and
     * on the fourth try it also strips ing or ings, with and without an added e. For example,
     * "making" tries making, makin, maki and mak, then mak and make.
     */
    private String findMatchingWord(String word) {
        if (wordList.contains(word)) {
            return word;
        } else {
            if (word.length() > 3) {
                for (int i = 0; i < 4; i++) {
                    String query = word.substring(0, word.length() - i);
                    if (wordList.contains(query)) {
                        return query;
                    } else if (i == 3) {
                        // Last try: strip an "-ing"/"-ings" ending, with and without a trailing "e"
                        String stem = null;
                        // String.replace removes every occurrence, wherever it appears in the
                        // word, and ings is checked before ing so that a plural ending goes in one
                        // step.
                        if (word.contains("ings")) {
                            stem = word.replace("ings", "");
                        } else if (word.contains("ing")) {
                            stem = word.replace("ing", "");
                        }
                        if (stem != null) {
                            if (wordList.contains(stem))
                                return stem;

                            String stemWithE = stem.concat("e");
                            if (wordList.contains(stemWithE))
                                return stemWithE;
                        }
                    }
                    AppUtils.log("WORD_FILTER_TAG", query);
                }
            }
            // Second pass for words longer than three characters: it tries every prefix from the
            // full word down to one character. The first hit is written into the search box with
            // the dropdown open, and this is the only path here that changes the box.
            for (int i = 0; i < word.length(); i++) {
                if (word.length() > 3) {
                    String query = word.substring(0, word.length() - i);
                    if (wordList.contains(query)) {
                        editTextSearch.setText(query);
                        editTextSearch.showDropDown();
                        return query;
                    }
                }
            }
        }
        // Words of three characters or fewer, and longer words with no matching prefix, come back
        // unchanged.
        return word;
    }

    /**
     * Stamps the remote result with time, word and fav, then stores a new word in the database.
     * The word key is removed before the JSON goes into wordMap and the adapter, so only the
     * database copy carries it.
     */
    private void saveWordResult(JSONObject obj, String word) {
        try {
            try {
                obj.put("time", "" + System.currentTimeMillis());
                obj.put("word", word);
                obj.put("fav", "false");

                if (!wordMap.containsKey(word)) {
                    WordDatabase.saveWord(new WordEntry(word, "false",
                            obj.toString(), "" + System.currentTimeMillis()));
                    obj.remove("word");
                    wordMap.put(word, obj.toString());
                    wordPagerAdapter.addWord(word, obj.toString());
                    // Selects the last page, index wordMap.size() - 1, where the newly appended
                    // word is expected.
                    view_pager.setCurrentItem(wordMap.size() - 1);
                } else {
                    // An already shown word is not saved again; the pager jumps to its index in
                    // the adapter's list.
                    view_pager.setCurrentItem(wordPagerAdapter.getWordList().indexOf(word));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the word is already in wordMap and the pager has jumped to it. A
     * database hit is added as a new last page, but false is still returned.
     */
    private boolean showLocalWord(String word) {
        if (!wordMap.containsKey(word)) {
            WordEntry wordEntry = WordDatabase.findWord(word);
            if (wordEntry != null) {
                wordMap.put(wordEntry.getWord(), wordEntry.getJson());
                wordPagerAdapter.addWord(wordEntry.getWord(), wordEntry.getJson());
                view_pager.setCurrentItem(wordMap.size() - 1);
            }
            return false;
        } else {
            view_pager.setCurrentItem(wordPagerAdapter.getWordList().indexOf(word));
            return true;
        }
    }

    private void searchWord(String word) {

        // Digits go first, then every run of non-word characters, so "ice-cream 2" becomes
        // "icecream"; \W also removes accented letters, while underscores stay.
        word = word.replaceAll("\\d", "");
        word = word.replaceAll("\\W+", "");
        // currentWord takes the cleaned query, not the matched word, unless the two differ only in
        // letter case.
        if (!currentWord.equalsIgnoreCase(word)) {
            currentWord = word;
        }
        word = findMatchingWord(word);
        loadWordFromServer(word);
    }

    // ---------- Text To Speech Invocation
    private void initTextToSpeech() {
        // The US locale is set only when the engine reports success; a failure is only logged, and
        // the engine is still kept.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.US);

                } else {
                    AppUtils.log("ERROR_SPEECH", "Initilization Failed!");
                }
            }
        });
    }

    private void speakText(String speakText) {

        // A null or empty text speaks a fixed fallback phrase, and QUEUE_FLUSH drops anything
        // still queued.
        if (speakText != null && !"".equals(speakText)) {
            textToSpeech.speak(speakText, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            textToSpeech.speak("Content not available", TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissProgressDialog();
        // Stopping and shutting down releases the engine; onStart creates a new one.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onSpeakRequested(String text) {
        // Each word action closes the fab menu after handling the request.
        speakText(text);
        FabAnimator.collapse(HomeActivity.this);
    }

    @Override
    public void onSearchRequested(String word) {
        searchWord(word);
        FabAnimator.collapse(HomeActivity.this);
    }

    @Override
    public void onWordUpdated(String word, String json) {
        FabAnimator.collapse(HomeActivity.this);
        // The update goes to the pager's current item, so it always targets the page being shown.
        wordPagerAdapter.updateWord(view_pager.getCurrentItem(), word, json);
    }

    /**
     * A threshold of 2 opens suggestions after two typed characters, while 200 keeps the dropdown
     * closed for text set by code.
     */
    private void setSearchThreshold(String word, boolean isFirstHit) {
        if (isFirstHit) {
            editTextSearch.setThreshold(2);
        } else {
            editTextSearch.setThreshold(200);
        }
        editTextSearch.setSelection(word.trim().length());
    }

    private void setupSearchInput() {

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The keyboard is hidden for every editor action. Only actions with IME action
                // bits set search, so a plain Enter key with actionId 0 returns false.
                AppUtils.hideKeyboard(editTextSearch, HomeActivity.this);
                if ((actionId & EditorInfo.IME_MASK_ACTION) != 0) {
                    searchWord(editTextSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        // The adapter holds the wordList loaded by setupViewPager and shows each suggestion in the
        // custom_item layout.
        ArrayAdapter<String> dictionaryAdapter = new ArrayAdapter<String>(this,
                R.layout.custom_item, R.id.autoCompleteItem, wordList);
        editTextSearch.setAdapter(dictionaryAdapter);
        editTextSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View view, int pos, long id) {

                AppUtils.hideKeyboard(editTextSearch, HomeActivity.this);
                // A picked suggestion goes straight to loadWordFromServer, skipping the cleaning,
                // matching and currentWord update in searchWord.
                loadWordFromServer(av.getItemAtPosition(pos).toString().trim());
            }
        });
        editTextSearch.setDropDownBackgroundDrawable(null);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Undoes the 200 threshold set by page scrolls, so suggestions come back once the
                // user starts editing.
                if (editTextSearch.getThreshold() == 200) {
                    editTextSearch.setThreshold(2);
                   }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.menu_hamburger:
            FabAnimator.collapse(HomeActivity.this);
            drawerLayout.openDrawer(Gravity.START);
            break;

        case R.id.searchButton:
            FabAnimator.collapse(HomeActivity.this);
            AppUtils.hideKeyboard(editTextSearch, HomeActivity.this);
            searchWord(editTextSearch.getText().toString().trim());

            break;
        case R.id.fab:
            // The main fab toggles the menu based on isFabExpanded.
            if (isFabExpanded) {
                FabAnimator.collapse(HomeActivity.this);
            } else {
                FabAnimator.expand(this);
            }
            break;
        case R.id.fab1:
            FabAnimator.collapse(HomeActivity.this);
            // Shares currentWord with the text built from its stored JSON.
            AppUtils.share(HomeActivity.this, currentWord, buildShareText(), "Sending message..");
            break;
        case R.id.fab2:
            FabAnimator.collapse(HomeActivity.this);
            // Both lookup URLs are built from the trimmed currentWord.
            AppUtils.openUrl(HomeActivity.this, "https://en.wikipedia.org/wiki/" + currentWord.trim());
            break;
        case R.id.fab3:
            FabAnimator.collapse(HomeActivity.this);
            AppUtils.openUrl(HomeActivity.this, "https://www.google.com/search?q=" + currentWord.trim() + "+meaning&oq=" + currentWord.trim() + "+meaning");
            break;

        default:
            break;
        }
    }

    /**
     * Builds plain text from the "raw" object of the current word's JSON: a header and the word,
     * then an optional phonetic line. For each key under "meaning", it adds a "--> key:" heading
     * followed by numbered definitions, examples ending in a full stop, and a comma-separated
     * synonym line ending in a semicolon.
     */
    private String buildShareText() {

        String strMeaning = "";
        String strSynonyms = "";
        String speechParts = "";
        String phonetics = "";

        // Looks up currentWord as an exact key, so a cleaned query that was never stored returns
        // only the header and word.
        String jsonString = wordMap.get(currentWord);
        StringBuilder message = new StringBuilder();
        message.append("Definition from Quick dictionary. Download app: https://play.google.com/store/apps/details?id=com.biotuandroidAplica.biologytu\n\n");
        message.append("Word: " + currentWord);

        // The current word may not have been loaded into the map
        if (jsonString == null) {
            return message.toString();
        }
        
        try {
            JSONObject wordObject = new JSONObject(jsonString);
            if (!wordObject.isNull("raw")) {

                JSONObject object = wordObject.getJSONObject("raw");

                AppUtils.log("RAW_JSON", object.toString());
                if (!object.isNull("phonetic")) {
                    phonetics = object.getString("phonetic");
                    message.append("\nPhonetic: " + phonetics + "\n");
                }
                if (!object.isNull("meaning")) {
                    JSONObject meaningObject = object.getJSONObject("meaning");
                    Iterator keys = meaningObject.keys();
                    ArrayList<String> definitionKeys = new ArrayList<>();
                    while (keys.hasNext()) {
                        definitionKeys.add((String) keys.next());
                    }
                    for (int i = 0; i < definitionKeys.size(); i++) {
                        JSONArray rawMeaning = meaningObject.getJSONArray(definitionKeys.get(i));
                        // The count rises only for entries that have a definition, so numbering
                        // skips entries without one.
                        int count = 0;
                        speechParts = definitionKeys.get(i).toLowerCase() + ":\n";
                        message.append("\n\n");
                        message.append("--> " + speechParts);
                        for (int j = 0; j < rawMeaning.length(); j++) {
                            JSONObject explanations = rawMeaning.getJSONObject(j);

                            if (!explanations.isNull("definition")) {
                                count++;
                                strMeaning = explanations
                                        .getString("definition") + "\n";
                                message.append(count + ". ");
                                message.append(strMeaning);
                            }
                            if (!explanations.isNull("example")) {
                                String strExample = explanations
                                        .getString("example")
                                        + "." + "\n";
                                message.append(strExample);
                            }

                            if (!explanations.isNull("synonyms")) {

                                strSynonyms = explanations
                                        .getJSONArray("synonyms") + "\n";
                                message.append("* Synonym: ");
                                JSONArray jsonArraySynonyms = new JSONArray(
                                        strSynonyms);

                                for (int k = 0; k < jsonArraySynonyms.length(); k++) {
                                    message.append(jsonArraySynonyms.get(k).toString());
                                    // A comma separates synonyms and a semicolon follows the last;
                                    // an empty array leaves just the "* Synonym: " label and a
                                    // newline.
                                    if (k != jsonArraySynonyms.length() - 1) {
                                        message.append(", ");
                                    } else {
                                        message.append(";\n");
                                    }
                                }
                                message.append("\n");
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // On a JSON error, the text built up to that point is still returned.
        return message.toString();
    }

    /**
     * Back closes the drawer first, then removes the list overlay. At the pager, it steps back one
     * page and counts toward exit: on page 5, a first press moves to page 4, and a second press
     * within 2 s moves to page 3 and then exits.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            if (wordListFragment != null && wordListFragment.isAdded()) {
                removeFragment(wordListFragment);
            } else {
                if (view_pager.getCurrentItem() != 0) {
                    view_pager.setCurrentItem(view_pager.getCurrentItem() - 1, true);
                }
                if (backPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                backPressedOnce = true;
                AppUtils.showMessage(this, getResources().getString(R.string.back_exit_message));
                // A second press must come within 2 s of the first to exit; after that the flag
                // resets.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    /**
     * Uses a plain commit, then shows the fabs and switches the toolbar back to search mode with
     * an empty title.
     */
    public void removeFragment(android.support.v4.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        FabAnimator.show(HomeActivity.this);
        updateToolbarMode(false, "");
    }

    @Override
    public void onWordSelected(int position, String word) {
        // The list index is used directly as the pager index, which holds because the list and the
        // pager were given the same map.
        removeFragment(wordListFragment);
        view_pager.setCurrentItem(position);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Captures the filter item for updateToolbarMode and hides it each time the menu is
        // prepared.
        filterMenuItem = menu.findItem(R.id.action_filter);
        filterMenuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favourite, menu);
        return true;
    }

    /**
     * Each sort option re-sorts wordMap and pushes it into both the list fragment and the pager,
     * keeping their positions aligned; these options use wordListFragment, so a list must have
     * been shown first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home action finishes the activity.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_a_to_z) {
            wordMap = (HashMap<String, String>) MapSorter.sortByKey(wordMap, true);
            wordListFragment.setWords(wordMap);
            wordPagerAdapter.setWords(wordMap);
        } else if (id == R.id.menu_z_to_a) {
            wordMap = (HashMap<String, String>) MapSorter.sortByKey(wordMap, false);
            wordListFragment.setWords(wordMap);
            wordPagerAdapter.setWords(wordMap);
        } else if (id == R.id.menu_first_added) {
            wordMap = (HashMap<String, String>) MapSorter.sortByTime(wordMap, true);
            wordListFragment.setWords(wordMap);
            wordPagerAdapter.setWords(wordMap);
        } else if (id == R.id.menu_last_added) {
            wordMap = (HashMap<String, String>) MapSorter.sortByTime(wordMap, false);
            wordListFragment.setWords(wordMap);
            wordPagerAdapter.setWords(wordMap);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks AppUtils.randomInt(4) for a value and requests an interstitial ad only when it is 3.
     */
    private void  handlePageSelected() {

        int selectedValue = AppUtils.randomInt(4);
        AppUtils.log("SELECTED_PAGE_value", "" + selectedValue);
        if (selectedValue == 3) {
            AppSingleton.getInstance().showInterstitialAd();
        }
    }
}
