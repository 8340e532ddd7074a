package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * View button of the Save Required dialog: calls viewSaved. The AlertDialog dismisses itself after
 * the click.
 */
class SaveRequiredViewListener implements DialogInterface.OnClickListener {
			
		final ColoringActivity activity;
		
		SaveRequiredViewListener(ColoringActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.viewSaved();
		}
		
	}
