/*
 * Shared setup for the Robolectric tests. Before each test it sets the named statics of OpenGame,
 * VideoMgr and BannerMgr back to false or null by reflection, then runs AppActivity through its
 * full start. Work posted to the main looper, including the bridge scripts, runs only when a test
 * idles the looper; logs and scripts do this before they read.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.ads.BannerMgr;
import org.cocos2dx.javascript.ads.VideoMgr;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Launches AppActivity as Android does, after clearing the app's static state from an earlier
 * test, and reads the scripts that reached the engine's JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppActivity activity;

    @Before
    public void launch() throws Exception {
        clearStatic(OpenGame.class, "isInitedAdMob");
        clearStatic(OpenGame.class, "parentLayout");
        clearStatic(VideoMgr.class, "videoMgr");
        clearStatic(BannerMgr.class, "bannerMgr");
        // The reset comes first because the launch reaches OpenGame.onCreate through AppActivity,
        // and that call should start from cleared statics.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A boolean field goes back to false and any other type to null, so a primitive field that
        // is not boolean would make set throw.
        field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> logs(String tag) {
        // Idling first lets posted work, such as scripts queued by runOnGLThread, reach the log
        // before it is read.
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    protected static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }
}
