package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Positive button: calls viewSaved. The AlertDialog dismisses itself after the click.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {
			
		final ColoringActivity activity;
		
		PositiveClickListener(ColoringActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.viewSaved();
		}
		
	}
