/*
 * Handles the restart button by playing the press sound and showing a yes/no dialog with the
 * restart message, which back cannot dismiss. Yes goes to RestartConfirmListener, which reloads
 * the picture without a saved image, and No goes to RestartCancelListener. Both get this listener
 * so they can reach the activity.
 */
package com.mirivia.coloring;

import android.app.AlertDialog;
import android.view.View;

import com.mirivia.coloring.util.SoundPlayer;

class RestartClickListener implements View.OnClickListener {
        
		final ColoringActivity activity;
		
		RestartClickListener(ColoringActivity activity){
			this.activity = activity;
		}
		
        @Override
        public void onClick(View view) {
            SoundPlayer.getInstance(activity).playSound(SoundPlayer.pressId);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(StringIds.restart).setCancelable(false)
                    .setPositiveButton(StringIds.yes, new RestartConfirmListener(this))
                    .setNegativeButton(StringIds.no, new RestartCancelListener(this));
                AlertDialog alert = builder.create();
                alert.show();
        }
        
    }
