package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Share button of the Save Required dialog: calls shareSaved.
 */
class SaveRequiredShareListener implements DialogInterface.OnClickListener {
			
		final ColoringActivity activity;
		
		SaveRequiredShareListener(ColoringActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.shareSaved();
		}
		
	}
