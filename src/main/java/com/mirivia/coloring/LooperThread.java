/*
 * Calls the activity's saveColoring on its own thread, after Looper.prepare so code there can
 * create a Handler.
 */
package com.mirivia.coloring;

import android.os.Looper;

class LooperThread extends Thread {
		
		final ColoringActivity activity;
		
		LooperThread(ColoringActivity activity) {
			this.activity = activity;
		}
		
		public void run() {
			Looper.prepare();
			activity.saveColoring();
		}
		
	}
