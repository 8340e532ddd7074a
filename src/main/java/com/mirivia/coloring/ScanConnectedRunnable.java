/*
 * Posted by MediaScanClient when the scanner connects; running it calls the activity's
 * scanSavedFile.
 */
package com.mirivia.coloring;

class ScanConnectedRunnable implements Runnable {

            final MediaScanClient scanClient;

            ScanConnectedRunnable(MediaScanClient scanClient) {
                this.scanClient = scanClient;
            }

            @Override
            public void run() {
                scanClient.activity.scanSavedFile();
            }
                
        }
