package com.mirivia.coloring.util;

import android.content.Context;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the banner ads, for the test devices added, and loads a fresh one on every tick.
 */
public class AdManager {
    private static AdManager instance;

    private final Context context;
    private final List<String> testDevices = new ArrayList<String>();
    private AdView adView;

    private AdManager(Context context) {
        this.context = context;
    }

    /**
     * One manager for each application.
     */
    public static synchronized AdManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new AdManager(application);
        }
        return instance;
    }

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void loadAd(AdView adView) {
        this.adView = adView;
        adView.loadAd(testDevices);
    }

    /**
     * Called for every picture opened: the banner loads a fresh ad.
     */
    public void tick() {
        if (adView != null) {
            loadAd(adView);
        }
    }
}
