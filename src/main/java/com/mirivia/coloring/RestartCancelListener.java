/*
 * No button of the restart question: does nothing, so the current coloring is kept and the dialog
 * just closes.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

class RestartCancelListener implements DialogInterface.OnClickListener {
		
		final RestartClickListener parentListener;
		
		RestartCancelListener(RestartClickListener parentListener) {
			this.parentListener = parentListener;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// nothing to do
		}
		
	}
