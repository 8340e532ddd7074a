package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Share button of the Save Succeeded dialog: it forwards the click to the activity's shareSaved.
 */
class SaveSucceededShareListener implements DialogInterface.OnClickListener {
	final ColoringActivity activity;

	SaveSucceededShareListener(ColoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.shareSaved();

	}

}
