package com.mirivia.coloring;

import android.content.DialogInterface;

/**
 * Negative button handler: it forwards the click to the activity's shareSaved.
 */
class NegativeClickListener2 implements DialogInterface.OnClickListener {
	final ColoringActivity dialog;

	NegativeClickListener2(ColoringActivity dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// this.dialog is the activity field, not the DialogInterface parameter it shadows.
		this.dialog.shareSaved();

	}

}
