/*
 * Dialog click handler that ignores the click, so the button only closes its dialog; the stored
 * activity is not used here.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
		
		final ColoringActivity activity;
		
		DismissClickListener(ColoringActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// nothing to do
		}
		
	}
