package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Cancel button of the Save Succeeded dialog: it takes no action, and the stored activity is never
 * read.
 */
class SaveSucceededCancelListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	final ColoringActivity activity;

	SaveSucceededCancelListener(ColoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
