/*
 * Starts HomeActivity with the ad classes under stubs, where btj fails every load with code 3 on
 * the main thread. It checks that the banner sits at the bottom and that each failure is logged
 * under ADMOB_CHECK. A second test counts what a lambda given to k receives.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.eltefen.mobolearner.englishdictionary.activity.home.HomeActivity;
import com.eltefen.mobolearner.englishdictionary.utils.AppSingleton;
import com.google.android.gms.internal.ads.bub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ads as the app uses them, through the stand-in that serves none.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADMOB_CHECK")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void bannerSitsAtTheBottomAndFailuresAreLogged() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // btj posts each failure to the main looper, so nothing is logged until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The banner's container is taken to be the last child of the content frame, so it must be
        // added after the activity's own layout.
        FrameLayout container = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertTrue(container.getChildAt(0) instanceof e_2);
        assertEquals(List.of("showBannedAd", "3"), adLog());

        AppSingleton.getInstance().showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showBannedAd", "3", "showInterstitialAds", "3"), adLog());
    }

    @Test
    public void videoCallbacksReachTheControllerWhicheverComesSecond() {
        // handed::add fits bsw, whose one method takes a bub. The list is shared by both halves,
        // so the later counts run from 1 to 2.
        List<bub> handed = new ArrayList<>();
        k callbacksFirst = new k();
        callbacksFirst.a(new k.a());
        assertTrue(handed.isEmpty());
        callbacksFirst.a(handed::add);
        assertEquals(1, handed.size());

        k controllerFirst = new k();
        controllerFirst.a(handed::add);
        assertEquals(1, handed.size());
        controllerFirst.a(new k.a());
        assertEquals(2, handed.size());
    }
}
