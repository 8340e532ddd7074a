/*
 * Hides the activity's mainImage once an animation it listens to ends; the start and repeat
 * callbacks do nothing.
 */
package com.mirivia.coloring;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
		
		final ColoringActivity activity;
		
		AnimationEndListener(ColoringActivity activity) {
			this.activity = activity;
		} 

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// GONE, unlike INVISIBLE, also gives up the view's layout space.
			activity.mainImage.setVisibility(View.GONE);
		}
		
	}
