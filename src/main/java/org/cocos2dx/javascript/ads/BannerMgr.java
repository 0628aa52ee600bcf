package org.cocos2dx.javascript.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.javascript.OpenGame;
import org.cocos2dx.javascript.utils.DLog;

/**
 * Lazily created singleton that holds at most one AdView. getInstance has no locking, so it is
 * meant to be called from one thread.
 */
public class BannerMgr {
    private static BannerMgr bannerMgr;

    public static BannerMgr getInstance() {
        if (bannerMgr == null) {
            bannerMgr = new BannerMgr();
        }
        return bannerMgr;
    }

    private static final String TAG = "BannerMgr";
    private AdView mAdView;

    public void init() {
    }


    public void createBanner() {
        createAdmobBanner();
    }

    public void showBanner(boolean isBottom) {
        showAdmobBanner(isBottom);
    }


    /**
     * Each call builds a new AdView and replaces mAdView. A view from an earlier call that is
     * still in the layout stays there, because only mAdView is tracked.
     */
    public void createAdmobBanner() {

        AdView adView = new AdView(OpenGame.mActive);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mAdView = adView;
        addBannerListener();

    }


    /**
     * Does nothing until createBanner has run. Every call sends a new ad request on the same view.
     */
    public void showAdmobBanner(boolean isBottom) {
        if (mAdView == null) {
            return;
        }
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        if (OpenGame.parentLayout != null && mAdView.getParent() == null) {
            // Full width, with the height wrapping the banner. When isBottom is false, no vertical
            // rule is added, so the view sits at the RelativeLayout's default top position.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (isBottom) {
                //居底显示
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            } else {
                //居顶显示
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            }
            // Only a detached view is added, as addView throws for one that already has a parent;
            // a banner already in the overlay stays where it is.
            OpenGame.parentLayout.addView(mAdView, layoutParams);
        }
    }


    public void hideBanner() {
        DLog.d("hideBanner");
        removeBanner();

    }

    /**
     * 移除广告
     */
    public void removeBanner() {
        // Detaches the view but keeps mAdView, so showBanner can add it again. This does nothing
        // if the banner was never created or is already detached.
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }


    /**
     * The listener only logs. Load results are not passed on to the game.
     */
    private void addBannerListener() {
        if (mAdView == null) {
            return;
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                DLog.d("onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                DLog.d("onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                DLog.d("onAdOpened: ");
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                DLog.d("onAdClicked: ");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                DLog.d("onAdLeftApplication: ");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                DLog.d("onAdClosed: ");
            }
        });
    }

}
