// Stand-in for Google Play services' banner view, which Maven Central does not serve; ads are not
// rebuilt. It takes a banner's room but loads and shows nothing: it only keeps the state that the
// app drives.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import java.util.Collection;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private int loadCount;
    private boolean paused, destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Takes the banner's size, in dp, as far as the parent allows; nothing before a size is set. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : (int) (adSize.width * density);
        int height = adSize == null ? 0 : (int) (adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests an ad for the given test devices. */
    public void loadAd(Collection<String> testDevices) {
        loadCount++;
    }

    /** Destroys the banner. */
    public void destroy() {
        destroyed = true;
    }

    /** Pauses the banner. */
    public void pause() {
        paused = true;
    }

    /** Resumes the banner. */
    public void resume() {
        paused = false;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
