/*
 * Stand-in for the game engine's JavaScript bridge. The game's script would run what evalString
 * gets; here the script is logged under the tag "JsBridge".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JsBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
