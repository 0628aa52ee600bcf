/*
 * Stand-in for the ad SDK's rewarded ad. There is no ad server here: loadAd loads at once and
 * calls back on the main looper. show plays a placeholder for the video, a full-screen dialog of
 * one solid colour with a "Close" button; kept open for the video's length, it earns the reward,
 * and closing it (the button or back) closes the ad. An ad shows once; a second show fails.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private static final long VIDEO_LENGTH_MS = 5000;
    private static final int ERROR_ALREADY_SHOWN = 1;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                callback.onRewardedAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        if (shown) {
            callback.onRewardedAdFailedToShow(ERROR_ALREADY_SHOWN);
            return;
        }
        shown = true;
        final Dialog video = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.rgb(25, 118, 210));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video.dismiss();
            }
        });
        screen.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        video.setContentView(screen);
        final Runnable reward = new Runnable() {
            @Override
            public void run() {
                callback.onUserEarnedReward(new RewardItem());
            }
        };
        video.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mainHandler.removeCallbacks(reward);
                callback.onRewardedAdClosed();
            }
        });
        callback.onRewardedAdOpened();
        video.show();
        mainHandler.postDelayed(reward, VIDEO_LENGTH_MS);
    }
}
