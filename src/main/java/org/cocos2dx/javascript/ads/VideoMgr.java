/*
 * Loads one rewarded video ad at a time and reports its lifecycle to the JavaScript game layer
 * through Js.eval calls on lg.android. createVideo must run first: it builds an ad on
 * OpenGame.mActive and starts loading it, and a successful load tells JS a video is available.
 * showVideo plays the ad only once it has loaded, and closing the ad starts loading a new one. The
 * isEarnedReward flag links the reward and close callbacks, so a close reports -1 only when no
 * reward was earned first.
 */
package org.cocos2dx.javascript.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.javascript.Js;
import org.cocos2dx.javascript.OpenGame;
import org.cocos2dx.javascript.utils.DLog;

public class VideoMgr {
    private static VideoMgr videoMgr;
    /**
     * Set by onUserEarnedReward, then read and reset by onRewardedAdClosed so the next showing
     * starts from false.
     */
    private boolean isEarnedReward = false;

    public static VideoMgr getInstance() {
        if (videoMgr == null) {
            videoMgr = new VideoMgr();
        }
        return videoMgr;
    }

    private static final String TAG = "VideoMgr";

    private RewardedAd mRewardedAd;


    public void createVideo() {
        DLog.d("createVideo");
        // Replaces any earlier ad, so each call starts a new load.
        mRewardedAd = createAndLoadRewardedAd();
    }

    private RewardedAd createAndLoadRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(OpenGame.mActive,
                "ca-app-pub-0000000000000000/0000000000");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // The flag is set to true before videoLoaded fires, so JS already sees a video
                // when the notification arrives.
                Js.eval("lg.android.setHasVideo(true)");
                Js.eval("lg.android.videoLoaded();");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // A failed load is only logged and nothing reloads, so sendHasVideo reports false
                // until another load starts.
                System.err.println("VideoMgr onRewardedAdFailedToLoad: " + errorCode);
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }


    /**
     * Sends the loaded state to JS through setHasVideo on the UI thread. This does nothing before
     * createVideo has run.
     */
    public void sendHasVideo() {
        if (mRewardedAd == null) {
            return;
        }
        OpenGame.mActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isLoaded is read when the runnable runs, on whatever ad mRewardedAd holds at
                // that moment.
                Js.eval("lg.android.setHasVideo(" + mRewardedAd.isLoaded() + ")");
            }
        });


    }

    public void showVideo() {
        // Before createVideo has run there is no ad, which is handled like one not loaded yet.
        if (mRewardedAd != null && mRewardedAd.isLoaded()) {
            final RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    Js.eval("lg.android.onVideoPlayListener();");
                }

                @Override
                public void onRewardedAdClosed() {
                    if (!isEarnedReward) {
                        Js.eval("lg.android.onVideoCloseListener(-1);");
                    }
                    isEarnedReward = false;

                    // Each closed ad is replaced by a freshly loading one, whose load callback
                    // sends setHasVideo(true) again.
                    mRewardedAd = createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    isEarnedReward = true;

                    // User earned reward.
                    Js.eval("lg.android.onVideoCloseListener(1);");
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                    System.err.println("VideoMgr onRewardedAdFailedToShow: " + errorCode);
                    // The raw error code goes to JS; mRewardedAd is not reloaded here.
                    Js.eval("lg.android.onVideoErrorListener(" + errorCode + ");");
                }
            };
            mRewardedAd.show(OpenGame.mActive, adCallback);
        } else {
            // JS gets no callback in this case.
            Log.d(TAG, "The rewarded ad wasn't loaded yet.");
        }
    }
}
