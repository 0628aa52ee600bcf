package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands a script back to the game: the engine's JS bridge runs it on the engine's GL thread.
 */
public class Js {
    public static void eval(final String script) {
        ((Cocos2dxActivity) OpenGame.mActive).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
