/*
 * Yes button of the magic-coloring question: plays the swipe sound and runs BitmapLoadTask on
 * magicGradient, the same step MagicButtonClickListener takes when there is no coloring yet.
 */
package com.mirivia.coloring;

import android.content.DialogInterface;

import com.mirivia.coloring.task.BitmapLoadTask;
import com.mirivia.coloring.util.SoundPlayer;

class MagicConfirmListener implements DialogInterface.OnClickListener {
		
		final MagicButtonClickListener buttonListener;
		
		MagicConfirmListener(MagicButtonClickListener buttonListener) {
			this.buttonListener = buttonListener;
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			SoundPlayer.getInstance(buttonListener.activity).playSound(SoundPlayer.swipeId);
			new BitmapLoadTask(buttonListener.activity, buttonListener.activity.mainImage, 1000).execute(buttonListener.activity.magicGradient);
		}
		
	}
