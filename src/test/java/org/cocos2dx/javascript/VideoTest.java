/*
 * Drives the rewarded video through OpenGame and checks the scripts sent to the game. Nothing is
 * sent before a load. A full watch closes with 1 and an early close with -1, and each close is
 * followed by a fresh load. A second play before the close reports an error.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class VideoTest extends AppTestBase {
    /**
     * These are the two scripts a successful load sends, in this order.
     */
    private static final List<String> LOADED =
            Arrays.asList("lg.android.setHasVideo(true)", "lg.android.videoLoaded();");

    private static void loadVideo() {
        OpenGame.loadVideo();
        assertEquals(LOADED, scripts());
    }

    private static void closeVideo() {
        // Back dismisses the video dialog just as its Close button would, and the dismiss fires
        // onRewardedAdClosed.
        ShadowDialog.getLatestDialog().onBackPressed();
    }

    @Test
    public void loadVideoTellsTheScriptItLoaded() {
        loadVideo();
    }

    @Test
    public void hasVideoAndPlayVideoWaitForALoad() {
        OpenGame.hasVideo();
        OpenGame.playVideo();
        assertTrue(scripts().isEmpty());

        loadVideo();
        OpenGame.hasVideo();
        assertEquals("lg.android.setHasVideo(true)", scripts().get(2));
    }

    @Test
    public void playVideoWatchedGivesTheRewardAndLoadsAFreshAd() {
        loadVideo();
        OpenGame.playVideo();
        assertEquals("lg.android.onVideoPlayListener();", scripts().get(2));

        // RewardedAd posts the reward after 5000 ms, so advancing the looper clock by one minute
        // passes that point before the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        closeVideo();
        assertEquals(Arrays.asList("lg.android.onVideoCloseListener(1);",
                "lg.android.setHasVideo(true)", "lg.android.videoLoaded();"), scripts().subList(3, 6));
        assertEquals(6, scripts().size());
    }

    @Test
    public void playVideoClosedEarlyGivesNoReward() {
        loadVideo();
        OpenGame.playVideo();
        closeVideo();
        assertEquals(Arrays.asList("lg.android.onVideoPlayListener();",
                "lg.android.onVideoCloseListener(-1);"), scripts().subList(2, 4));

        // After a minute nothing more arrives, because the dismiss removed the pending reward;
        // only the fresh load's two scripts follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(LOADED, scripts().subList(4, 6));
        assertEquals(6, scripts().size());
    }

    @Test
    public void playVideoTwiceBeforeCloseGivesAnError() {
        loadVideo();
        OpenGame.playVideo();
        OpenGame.playVideo();
        List<String> played = scripts();
        assertEquals("lg.android.onVideoPlayListener();", played.get(2));
        // The pattern accepts any positive code, such as RewardedAd's already-shown error of 1.
        assertTrue(played.get(3), played.get(3).matches("lg\\.android\\.onVideoErrorListener\\([1-9]\\d*\\);"));
    }
}
