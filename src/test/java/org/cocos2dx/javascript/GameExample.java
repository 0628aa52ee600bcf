package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: launches AppActivity under Robolectric, then makes the calls that the game's script
 * makes through the engine's bridge, printing the log (what reaches the script is under JsBridge).
 * Run by the README's start command, not by the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    private static void step(String call) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-- " + call);
    }

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        step("loadVideo");
        OpenGame.loadVideo();
        step("hasVideo");
        OpenGame.hasVideo();
        step("playVideo");
        OpenGame.playVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        step("close the video");
        ShadowDialog.getLatestDialog().onBackPressed();
        step("createBanner");
        OpenGame.createBanner("", "");
        step("showBanner");
        OpenGame.showBanner();
        step("banners in the overlay: " + OpenGame.parentLayout.getChildCount() + "; hideBanner");
        OpenGame.hideBanner();
        step("banners in the overlay: " + OpenGame.parentLayout.getChildCount());
    }
}
