/*
 * Carries the path and Uri of a finished media scan from MediaScanClient to the activity's
 * onScanCompleted, which it calls when the handler runs it.
 */
package com.mirivia.coloring;

import android.net.Uri;

class ScanCompletedRunnable implements Runnable {

            final MediaScanClient scanClient;
            private final String path;
            private final Uri uri;

            ScanCompletedRunnable(MediaScanClient scanClient, final String path, final Uri uri) {
                this.scanClient = scanClient;
                this.path = path;
                this.uri = uri;
            }

            @Override
            public void run() {
                scanClient.activity.onScanCompleted(path, uri);
            }

        }
