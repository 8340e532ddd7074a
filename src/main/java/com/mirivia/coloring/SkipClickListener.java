/*
 * Dialog click handler that does nothing, so its button only closes the dialog; the activity
 * reference goes unused here.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

class SkipClickListener implements DialogInterface.OnClickListener {
		
		final ColoringActivity activity;
		
		SkipClickListener(ColoringActivity activity){
			this.activity = activity;
		}
	
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// just do nothing
		}
	}
