package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Yes on the save dialog: calls saveRegionData on the thread that delivers the click.
 */
class SaveConfirmListener implements DialogInterface.OnClickListener {
		
		final ColoringActivity activity;
		
		SaveConfirmListener(ColoringActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.saveRegionData();
		}
		
	}
