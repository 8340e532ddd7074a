package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * View button of the Save Succeeded dialog: it forwards the click to the activity's viewSaved.
 */
class SaveSucceededViewListener implements DialogInterface.OnClickListener {
	final ColoringActivity activity;

	SaveSucceededViewListener(ColoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.viewSaved();

	}

}
