/*
 * Builds a fixed palette of 61 colors and serves it to a list or grid widget, with one prepared
 * view per color. The constructor parses fifteen base colors and follows each with three blends
 * against white. It then appends white and inflates two views per color up front. getView never
 * recycles convertView: it returns the stored view for the position, taken from the gradient or
 * plain list according to the gradient flag, and refreshes that view's selected state and
 * background.
 */
package com.mirivia.coloring.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.mirivia.coloring.LayoutIds;
import com.mirivia.coloring.ViewIds;
import com.mirivia.coloring.util.ColorBlender;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Integer> colors;
	/**
	 * Parallel lists indexed by palette position: each view and its inner layout are added in the
	 * same loop pass, so index i in any of them refers to color i.
	 */
	private List<View> gradientViews;
	private List<View> colorViews;
	private List<LinearLayout> colorLayouts;
	private List<LinearLayout> gradientLayouts;

	private boolean gradient;
	// default
	private int selectedIndex = 0;

	public ColorAdapter(Context context) {
		colors = new ArrayList<Integer>();
		gradientViews = new ArrayList<View>();
		colorViews = new ArrayList<View>();
		gradientLayouts = new ArrayList<LinearLayout>();
		colorLayouts = new ArrayList<LinearLayout>();
		String[] colorsBase = new String[] { "FD3F92", "FF0000", "800000",
				"FFA500", "FFFF00", "00FF00", "008000", "808000", "00FFFF",
				"0000FF", "008080", "000080", "FF00FF", "800080", "000000" };
		for (int i = 0; i < colorsBase.length; i++) {
			int lastColor = Color.parseColor("#" + colorsBase[i]);
			colors.add(lastColor);
			// Ratios 0.25, 0.5 and 0.75 give each base color four consecutive slots; for example
			// red, the second base color, fills positions 4 to 7.
			for (int j = 1; j < 4; j++) {
				colors.add(ColorBlender.blend(Color.WHITE, lastColor, j / 4d));
			}

		}
		// White takes the last position, 60.
		colors.add(Color.WHITE);

		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < colors.size(); i++) {
			View v = inflater.inflate(LayoutIds.gradient_color_item, null);
			gradientViews.add(v);
			gradientLayouts
					.add((LinearLayout) v.findViewById(ViewIds.gradientColorLayout));
			v = inflater.inflate(LayoutIds.color_item, null);
			colorViews.add(v);
			colorLayouts
					.add((LinearLayout) v.findViewById(ViewIds.colorLayout));
		}
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return colors.size();
	}

	@Override
	public Object getItem(int position) {
		return colors.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;

		if (gradient) {
			v = gradientViews.get(position);
		} else {
			v = colorViews.get(position);
		}

		v.setId(position);

		// The state is set on every call because the stored views keep whatever was set the last
		// time.
		if (selectedIndex == position) {
			v.setSelected(true);

		} else {
			v.setSelected(false);
		}

		if (gradient) {
			gradientLayouts.get(position).setBackgroundColor(
					colors.get(position));
		} else {
			colorLayouts.get(position).setBackgroundColor(colors.get(position));
		}

		return v;

	}

}
