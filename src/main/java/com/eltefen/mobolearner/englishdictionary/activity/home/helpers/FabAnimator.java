/*
 * Drives the home screen's floating buttons by writing directly to HomeActivity's public fields.
 * expand animates the three secondary buttons upward by three increasing dimensions and sets
 * isFabExpanded. collapse animates them back to zero and clears the flag. show and hide change the
 * visibility of all four buttons.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home.helpers;

import android.annotation.SuppressLint;
import android.view.View;

import com.biotuandroidAplica.biologytu.R;
import com.eltefen.mobolearner.englishdictionary.activity.home.HomeActivity;

public class FabAnimator {

    public static void expand(HomeActivity activity) {
        activity.isFabExpanded = true;
        // A negative translationY moves the view up, so fab1, fab2 and fab3 stack above the main
        // button at growing distances.
        activity.fab1.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_55));
        activity.fab2.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_105));
        activity.fab3.animate().translationY(-activity.getResources().getDimension(R.dimen.standard_155));
    }

    public static void collapse(HomeActivity activity) {
        activity.isFabExpanded = false;
        activity.fab1.animate().translationY(0);
        activity.fab2.animate().translationY(0);
        activity.fab3.animate().translationY(0);
    }

    @SuppressLint("RestrictedApi")
    public static void show(HomeActivity activity) {
        // fab itself is never translated. Only its visibility changes.
        activity.fab.setVisibility(View.VISIBLE);
        activity.fab1.setVisibility(View.VISIBLE);
        activity.fab2.setVisibility(View.VISIBLE);
        activity.fab3.setVisibility(View.VISIBLE);
        // Resetting the translations makes the menu reappear in its folded position.
        activity.fab1.animate().translationY(0);
        activity.fab2.animate().translationY(0);
        activity.fab3.animate().translationY(0);
    }

    /**
     * GONE rather than INVISIBLE, so the buttons take no layout space. Their translations are kept
     * until show resets them.
     */
    @SuppressLint("RestrictedApi")
    public static void hide(HomeActivity activity) {
        activity.fab.setVisibility(View.GONE);
        activity.fab1.setVisibility(View.GONE);
        activity.fab2.setVisibility(View.GONE);
        activity.fab3.setVisibility(View.GONE);
    }
}
