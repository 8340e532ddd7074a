/*
 * No button of the magic-coloring question: does nothing, so the existing coloring stays and the
 * dialog just closes.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

class MagicCancelListener implements DialogInterface.OnClickListener {
		
		final MagicButtonClickListener buttonListener;
		
		MagicCancelListener(MagicButtonClickListener buttonListener) {
			this.buttonListener = buttonListener;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// nothing to do
		}
		
	}
