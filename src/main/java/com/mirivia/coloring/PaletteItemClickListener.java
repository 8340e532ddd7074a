/*
 * Handles a tap on a palette entry: plays the press sound, marks that position selected in
 * colorPaletteAdapter, and makes the entry's value mainImage's selected color.
 */
package com.mirivia.coloring;

import android.view.View;
import android.widget.AdapterView;

import com.mirivia.coloring.util.SoundPlayer;

class PaletteItemClickListener implements AdapterView.OnItemClickListener {
		
		final ColoringActivity activity;
		
		PaletteItemClickListener(ColoringActivity activity){
			this.activity = activity;
		}

        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
        	SoundPlayer.getInstance(activity).playSound(SoundPlayer.pressId);
            activity.colorPaletteAdapter.setSelectedIndex(position);
            // Palette items must be Integer values; any other type fails this cast.
            activity.mainImage.setSelectedColor(((Integer) parent.getItemAtPosition(position)).intValue());
            
        }
        
    }
