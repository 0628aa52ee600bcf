/*
 * Stand-in for the game engine's activity (the engine is not part of this project). A plain view
 * takes the place of the engine's GL view, and as there is no GL thread here, runOnGLThread queues
 * the work on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View glView = new View(this);
        glView.setBackgroundColor(Color.BLACK);
        setContentView(glView);
    }

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
