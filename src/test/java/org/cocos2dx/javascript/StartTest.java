/*
 * Checks what a launch leaves behind: one MobileAds initialize with the manifest's app id, the
 * overlay above the engine's view, and debug logging off. Calling the two init steps again adds
 * nothing. getAppMetaData gives null for a null context, an empty key or an absent key.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.cocos2dx.javascript.utils.DLog;
import org.junit.Test;

import java.util.Collections;

public class StartTest extends AppTestBase {
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    @Test
    public void launchInitialisesAdsOnceAndLaysOneOverlay() {
        assertEquals(Collections.singletonList("initialize " + APP_ID), logs("MobileAds"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the GL view that Cocos2dxActivity.onCreate sets, so the overlay must be child
        // 1.
        assertEquals(2, content.getChildCount());
        assertSame(OpenGame.parentLayout, content.getChildAt(1));
        assertFalse(DLog.isDebug());

        OpenGame.initAdMob(activity);
        OpenGame.lazyInitRootLayout();
        assertEquals(1, logs("MobileAds").size());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void getAppMetaDataReadsTheManifest() {
        assertEquals(APP_ID, OpenGame.getAppMetaData(activity, "com.google.android.gms.ads.APPLICATION_ID"));
        assertNull(OpenGame.getAppMetaData(null, "com.google.android.gms.ads.APPLICATION_ID"));
        assertNull(OpenGame.getAppMetaData(activity, ""));
        assertNull(OpenGame.getAppMetaData(activity, "no.such.key"));
    }
}
