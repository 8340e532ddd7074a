/*
 * Receives MediaScannerConnection callbacks and reposts each one to the activity's handler as a
 * runnable, so scanSavedFile and onScanCompleted run on the handler's thread rather than the
 * thread that delivered the callback.
 */
package com.mirivia.coloring;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        final ColoringActivity activity;

        MediaScanClient(ColoringActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMediaScannerConnected() {
            activity.handler.post(new ScanConnectedRunnable(this));
        }

        @Override
        public void onScanCompleted(final String path, final Uri uri) {
            activity.handler.post(new ScanCompletedRunnable(this, path, uri));
        }
    }
