package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Negative button: calls shareSaved, so in this dialog the negative choice means share.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
			
		final ColoringActivity activity;
		
		NegativeClickListener(ColoringActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.shareSaved();
		}
		
	}
