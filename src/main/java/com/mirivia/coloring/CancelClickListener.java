/*
 * Dialog click handler whose onClick does nothing; this class never reads the ColoringActivity it
 * stores.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
		
		final ColoringActivity activity;
		
		CancelClickListener(ColoringActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
		
	}
