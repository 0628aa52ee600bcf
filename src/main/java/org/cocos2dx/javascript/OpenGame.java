/*
 * Bridges game-side calls to the Android ad managers through static state. onCreate stores the
 * activity, initializes AdMob from the manifest's application ID, and attaches a full-screen
 * RelativeLayout overlay. The video and banner calls are posted to the UI thread through mActive
 * and then handed to the VideoMgr and BannerMgr singletons. onCreate must therefore run before any
 * of them, or mActive is null. hasVideo is the exception: it calls VideoMgr directly on the
 * caller's thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.javascript.ads.BannerMgr;
import org.cocos2dx.javascript.ads.VideoMgr;
import org.cocos2dx.javascript.utils.DLog;

public class OpenGame {
    private static final String TAG = "OpenGame";
    /**
     * Set true even when no application ID is found, so a missing ID is not retried later; it is
     * reset to false only when initialization throws.
     */
    private static boolean isInitedAdMob;
    public static Activity mActive;
    public static RelativeLayout parentLayout;

    public static void onCreate(Activity activity) {
        mActive = activity;
        initAdMob(mActive);
        lazyInitRootLayout();
        // Runs after initAdMob, so the debug checks inside initAdMob see whatever DLog state was
        // set before onCreate.
        DLog.setDebug(false);
    }

    public static void initAdMob(Activity activity) {
        try {
            if (isInitedAdMob) {
                if (DLog.isDebug()) {
                    DLog.d("AdMobSDK has been initAd....");
                }
                return;
            }
            String appMetaData = getAppMetaData(activity, "com.google.android.gms.ads.APPLICATION_ID");
            if (appMetaData != null && !TextUtils.isEmpty(appMetaData)) {
                if (DLog.isDebug()) {
                    DLog.d("AdMobSDK now is init loading....");
                }
                // Reached only when the manifest meta-data holds a non-empty application ID
                // string.
                MobileAds.initialize(activity, appMetaData);
            }
            isInitedAdMob = true;
        } catch (Exception e) {
            isInitedAdMob = false;
            DLog.e(e);
        }
    }

    /**
     * Needs mActive set. Adds one full-screen overlay on top of the content view, only once.
     */
    public static void lazyInitRootLayout() {
        if (parentLayout == null) {
            parentLayout = new RelativeLayout(mActive);
            mActive.addContentView(parentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }


    public static void loadVideo(){
        DLog.d("loadVideo");
        mActive.runOnUiThread(new Runnable() {
            public void run() {
                VideoMgr.getInstance().createVideo();
            }
        });
    }

    public static void hasVideo() {
        VideoMgr.getInstance().sendHasVideo();
    }

    public static void playVideo() {
        Log.e(TAG, "playVideo: ");
        mActive.runOnUiThread(new Runnable() {
            public void run() {
                VideoMgr.getInstance().showVideo();
            }
        });
    }


    public static void createBanner(String bannerArg, String bannerExtra) {
        DLog.d("createBanner");
        mActive.runOnUiThread(new Runnable() {
            public void run() {
                // Makes sure the overlay exists, on the UI thread, before the banner manager is
                // asked to create a banner.
                lazyInitRootLayout();
                BannerMgr.getInstance().createBanner();
            }
        });
    }

    public static void showBanner() {
        DLog.d("showBanner");
        mActive.runOnUiThread(new Runnable() {
            public void run() {
                BannerMgr.getInstance().showBanner(true);
            }
        });
    }

    public static void hideBanner() {
        DLog.d("hideBanner");
        mActive.runOnUiThread(new Runnable() {
            public void run() {
                BannerMgr.getInstance().hideBanner();
            }
        });
    }

    public static void removeBanner() {
        mActive.runOnUiThread(new Runnable() {
            public void run() {
                BannerMgr.getInstance().removeBanner();
            }
        });
    }

    /**
     * Returns null for a null context, an empty key, a missing package manager or metadata bundle,
     * a key that is absent, or a failed package lookup. Only string values are read, since
     * Bundle.getString yields null for other types.
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String result = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    result = applicationInfo.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is only printed; the caller still receives null.
            e.printStackTrace();
        }
        return result;
    }
}
