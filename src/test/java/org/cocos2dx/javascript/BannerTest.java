/*
 * Checks the banners that OpenGame places in its overlay. createAndShowBanner makes one banner and
 * returns the only child of parentLayout. The first test checks the banner's size, its unit id,
 * its place across the bottom of the overlay and the loaded log. The other two tests check that
 * repeated hide, show and remove calls never leave more than one banner in place.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.javascript.utils.DLog;
import org.junit.Test;

public class BannerTest extends AppTestBase {
    private static AdView createAndShowBanner() {
        OpenGame.createBanner("", "");
        OpenGame.showBanner();
        // Idling runs the work posted to the main looper, such as the onAdLoaded callback that
        // AdView posts.
        idle();
        assertEquals(1, OpenGame.parentLayout.getChildCount());
        return (AdView) OpenGame.parentLayout.getChildAt(0);
    }

    @Test
    public void showBannerPutsTheBannerAtTheBottomOfTheOverlay() {
        // Launch leaves DLog off, as StartTest checks, so it is turned on here for the onAdLoaded
        // message to be logged.
        DLog.setDebug(true);
        AdView banner = createAndShowBanner();
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals("ca-app-pub-0000000000000000/0000000000", banner.getAdUnitId());
        assertEquals(View.VISIBLE, banner.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertTrue(logs("DLog").contains("onAdLoaded"));
    }

    @Test
    public void hideBannerTakesItOutAndShowPutsItBackOnce() {
        AdView banner = createAndShowBanner();
        OpenGame.hideBanner();
        OpenGame.hideBanner();
        assertEquals(0, OpenGame.parentLayout.getChildCount());

        OpenGame.showBanner();
        OpenGame.showBanner();
        assertEquals(1, OpenGame.parentLayout.getChildCount());
        // The same instance comes back, so a show after a hide adds the old banner again and does
        // not make a new one.
        assertSame(banner, OpenGame.parentLayout.getChildAt(0));
    }

    @Test
    public void removeBannerTakesItOutAndShowOrRemoveDoNothingWithoutOne() {
        // With no banner yet, show and remove must do nothing and must not throw.
        OpenGame.showBanner();
        OpenGame.removeBanner();
        createAndShowBanner();
        OpenGame.removeBanner();
        OpenGame.removeBanner();
        assertEquals(0, OpenGame.parentLayout.getChildCount());
    }
}
