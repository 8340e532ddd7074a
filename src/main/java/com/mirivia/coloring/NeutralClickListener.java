package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Neutral button handler: it takes no action, and the stored activity is never read.
 */
class NeutralClickListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	final ColoringActivity dialog;

	NeutralClickListener(ColoringActivity dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
