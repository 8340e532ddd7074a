package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Positive button handler: it forwards the click to the activity's viewSaved.
 */
class PositiveClickListener2 implements DialogInterface.OnClickListener {
	final ColoringActivity dialog;

	PositiveClickListener2(ColoringActivity dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// this.dialog is the activity field, not the DialogInterface parameter it shadows.
		this.dialog.viewSaved();

	}

}
