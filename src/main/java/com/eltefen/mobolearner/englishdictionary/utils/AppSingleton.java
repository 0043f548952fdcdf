/*
 * Application subclass used as a process-wide holder. onCreate stores the instance for
 * getInstance, then sets up Firebase, the offline-persisted realtime database reference to the
 * dict node, analytics, the local WordDatabase and ad loading, in that order. The ad IDs are
 * static fields filled during startup and read later by showInterstitialAd and showBannerAd.
 * getInstance returns null until onCreate has run.
 */
package com.eltefen.mobolearner.englishdictionary.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.multidex.MultiDex;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.eltefen.mobolearner.englishdictionary.database.WordDatabase;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class AppSingleton extends Application {

    private static AppSingleton instance;

    public static synchronized AppSingleton getInstance() {
        return instance;
    }

    private FirebaseAnalytics analytics;

    public static String appId;
    public static String interstitialAdUnitId;
    public static String bannerAdUnitId;
    public static String placeholderId;
    private static h interstitialAd;

    public FirebaseDatabase database;
    public DatabaseReference databaseReference;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that classes from secondary dex files can
        // be loaded before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // This must come before initDatabase, which reaches the database field through
        // getInstance() rather than this.
        instance = this;

        // FirebaseApp is initialised first because the database and analytics getInstance calls
        // that follow depend on it.
        initFirebase();
        initDatabase();
        initAnalytics();
        initWordDatabase();
        initAds();
    }

    private void initWordDatabase(){
        // The new WordDatabase is not stored; only its construction runs here.
        new WordDatabase(this);
    }

    private void initDatabase(){
        // Persistence is switched on before getReference, since the Firebase database accepts that
        // setting only before its first use; the null check keeps it to a single call.
        if(database == null){
            database = FirebaseDatabase.getInstance();
            database.setPersistenceEnabled(true);
        }
        databaseReference = AppSingleton.getInstance().database.getReference("dict");
    }

    private void initFirebase(){
        FirebaseApp.initializeApp(this);
    }

    private void initAnalytics(){
        analytics = FirebaseAnalytics.getInstance(this);
    }

    private void initAds(){
        // initAdIds must run first because i.a and interstitialAd.a read appId and
        // interstitialAdUnitId.
        initAdIds();
        i.a(this, appId);
        // The static interstitial is created once in onCreate and reused by every
        // showInterstitialAd call.
        interstitialAd = new h(this);
        interstitialAd.a(interstitialAdUnitId);
    }

    private void initAdIds(){
        appId = "YOUR_ADMOB_APP_ID";
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        placeholderId = "";
    }

    public void showInterstitialAd(){
        AppUtils.log("ADMOB_CHECK", "showInterstitialAds");
        try {
            // Each call sends a fresh request and installs a new listener; the callback logged as
            // onAdLoaded calls interstitialAd.a(), which h forwards to its loader's b().
            interstitialAd.a(new c_2.a().a());
            interstitialAd.a(new a_2() {
                @Override
                public void a() {
                    AppUtils.log("ADMOB_CHECK", "onAdLoaded");
                    interstitialAd.a();
                }

                @Override
                public void a(int errorCode) {
                    super.a(errorCode);
                    AppUtils.log("ADMOB_CHECK", errorCode + "");
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showBannerAd(final Context context, final CoordinatorLayout coordinatorLayout){
        AppUtils.log("ADMOB_CHECK", "showBannedAd");
        try {
            // The context must be an Activity; otherwise the cast throws ClassCastException, which
            // the catch prints.
            final FrameLayout contentView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            final e_2 adView = new e_2(context);

            adView.setAdSize(d_2.g);
            adView.setAdUnitId(bannerAdUnitId);
            // The banner sits in a full-width, wrap-height container with bottom gravity, which is
            // added on top of the activity's content frame.
            final FrameLayout container = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            container.setLayoutParams(params);
            container.addView(adView);
            contentView.addView(container);
            adView.a(new c_2.a().a());
            adView.setAdListener(new a_2() {
                @Override
                public void a() {
                    AppUtils.log("ADMOB_CHECK", "onAdLoaded");
                    // Keep the banner from covering the bottom of the layout
                    coordinatorLayout.setPadding(0, 0, 0, d_2.g.a(context));
                }

                @Override
                public void a(int errorCode) {
                    super.a(errorCode);
                    AppUtils.log("ADMOB_CHECK", errorCode + "");
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
