/*
 * Yes button of the restart dialog: plays the spell sound, resets zoom, then reloads mainImage
 * with null in place of a saved image, the same argument LayoutReadyListener passes when none
 * exists.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

import com.mirivia.coloring.util.SoundPlayer;

class RestartConfirmListener implements DialogInterface.OnClickListener {

		final RestartClickListener parentListener;
		
		RestartConfirmListener(RestartClickListener parentListener) {
			this.parentListener = parentListener;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			SoundPlayer.getInstance(parentListener.activity).playSound(SoundPlayer.spellId);
            parentListener.activity.resetZoom();
            parentListener.activity.mainImage.loadImages(null, parentListener.activity.pictureBitmap, parentListener.activity.overlayBitmap);
		}
		
	}
