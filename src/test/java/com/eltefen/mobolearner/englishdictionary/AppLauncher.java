/*
 * Boots HomeActivity under Robolectric, drains the main looper, and prints the toolbar title,
 * search text, current page text and latest toast. Its static helpers find the pager's current
 * page by matching each fragment's TITLE argument against the adapter's word, then flatten that
 * page's text. HomeActivityTest reuses these helpers.
 */
package com.eltefen.mobolearner.englishdictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biotuandroidAplica.biologytu.R;
import com.eltefen.mobolearner.englishdictionary.activity.home.HomeActivity;
import com.eltefen.mobolearner.englishdictionary.activity.home.WordPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, under Robolectric: the manifest's Application, then the
 * launcher activity through create, start, resume and visible; then prints what the screen shows.
 * Run it with the README's start command; surefire's own test runs leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the tasks posted to the main looper during start-up, so the printed state reflects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Toolbar title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Search box: " + ((TextView) activity.findViewById(R.id.editTextSearch)).getText());
        System.out.println("Page: " + pageText(activity));
        System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * The text of the pager's current page, its rows joined by " | ", or "" when there is none.
     */
    public static String pageText(HomeActivity activity) {
        View page = currentPage(activity);
        // Only the text under linear_layout_content is collected, not the whole page.
        return page == null ? "" : texts(page.findViewById(R.id.linear_layout_content));
    }

    /**
     * The view of the pager's current page, or null when the pager is empty.
     */
    public static View currentPage(HomeActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        WordPagerAdapter adapter = (WordPagerAdapter) pager.getAdapter();
        // On an empty adapter getWordAt would throw, so the count is checked first.
        if (adapter.getCount() == 0) {
            return null;
        }
        String word = adapter.getWordAt(pager.getCurrentItem());
        // Fragments are matched by their TITLE argument rather than by index, because the manager
        // can hold other pages in any order. A page without a view is skipped, and when two pages
        // share a word the first one found wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getArguments() != null
                    && word.equals(fragment.getArguments().getString("TITLE"))) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String texts(View view) {
        // A TextView is a leaf, so its trimmed text is used. A view that is neither a TextView nor
        // a ViewGroup gives "". A group holding "book" and " /bʊk/ " gives "book | /bʊk/", and an
        // empty child group still adds an empty item between separators.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(texts(((ViewGroup) view).getChildAt(i)));
        }
        return String.join(" | ", texts);
    }
}
