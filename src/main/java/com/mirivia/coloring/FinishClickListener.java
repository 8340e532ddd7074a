/*
 * Dialog click handler that ends the ColoringActivity by calling finish, whatever button index
 * which holds.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
		
		final ColoringActivity activity;
		
		FinishClickListener(ColoringActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.finish();
		}
		
	}
