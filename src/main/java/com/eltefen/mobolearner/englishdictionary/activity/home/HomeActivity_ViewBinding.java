/*
 * Looks up each of HomeActivity's views by id under a root view, stores them in the activity's
 * fields, and clears them again. The constructor does all the lookups and casts each view to its
 * field's type, so the activity can use its fields only after this object exists. unbind clears
 * its stored target before nulling every field, so a second call throws instead of running twice.
 */
package com.eltefen.mobolearner.englishdictionary.activity.home;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.biotuandroidAplica.biologytu.R;

/**
 * Binds every @BindView field of HomeActivity from its content view. Each lookup throws if the
 * layout lacks the view or it has a different type.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound. It is null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each description string appears only in the error raised for a missing or mistyped view.
        // The lookups run in field order, so the first bad id stops the constructor and leaves the
        // later fields unset.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.menu_hamburger = Utils.findRequiredViewAsType(source, R.id.menu_hamburger, "field 'menu_hamburger'", ImageView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", ImageButton.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", AutoCompleteTextView.class);
        target.search_bar_layout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'search_bar_layout'", LinearLayout.class);
        target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.fab1 = Utils.findRequiredViewAsType(source, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
        target.fab2 = Utils.findRequiredViewAsType(source, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
        target.fab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // The target is read into a local and the field is cleared before any view is nulled, so a
        // second call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With the fields nulled, the views can be collected while the activity object lives on,
        // and any later use of them sees null.
        target.view_pager = null;
        target.menu_hamburger = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.toolbar = null;
        target.searchButton = null;
        target.coordinatorLayout = null;
        target.editTextSearch = null;
        target.search_bar_layout = null;
        target.frame_layout = null;
        target.fab = null;
        target.fab1 = null;
        target.fab2 = null;
        target.fab3 = null;
    }
}
