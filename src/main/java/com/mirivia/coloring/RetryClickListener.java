package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Retry button: calls saveRegionData again on the thread that delivers the click.
 */
class RetryClickListener implements DialogInterface.OnClickListener {
		
		final ColoringActivity activity;
		
		RetryClickListener(ColoringActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.saveRegionData();
		}
		
	}
