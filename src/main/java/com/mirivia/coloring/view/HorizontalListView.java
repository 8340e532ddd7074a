package com.mirivia.coloring.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The palette strip: a horizontally scrolling AdapterView whose taps reach its
 * OnItemClickListener by position.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
