/*
 * Handles the magic button. If mainImage already has coloring, it plays the press sound and asks
 * first, with Yes going to MagicConfirmListener and No to MagicCancelListener. Otherwise it plays
 * the swipe sound and starts BitmapLoadTask on activity.magicGradient at once.
 */
package com.mirivia.coloring;

import android.app.AlertDialog;
import android.view.View;

import com.mirivia.coloring.task.BitmapLoadTask;
import com.mirivia.coloring.util.SoundPlayer;

class MagicButtonClickListener implements View.OnClickListener {

		final ColoringActivity activity;
		
		MagicButtonClickListener(ColoringActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View view) {
			// Ask before replacing an existing coloring
			if(activity.mainImage.hasColoring()) {
				SoundPlayer.getInstance(activity).playSound(SoundPlayer.pressId);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	            // Not cancelable, so back cannot close the dialog and the user must answer; both
	            // listeners get this object and reach the activity through it.
	            builder.setMessage(StringIds.magic_coloring).setCancelable(false)
	                .setPositiveButton(StringIds.yes, new MagicConfirmListener(this))
	                .setNegativeButton(StringIds.no, new MagicCancelListener(this));
	            AlertDialog alert = builder.create();
	            alert.show();
			} else {
				SoundPlayer.getInstance(activity).playSound(SoundPlayer.swipeId);
				new BitmapLoadTask(activity, activity.mainImage, 1000).execute(activity.magicGradient);
			}
		}
		
	}
