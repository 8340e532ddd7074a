/*
 * Re-exports six R.layout ids as public constants; plain R here is com.mirivia.coloring.R, since
 * this class shares its package.
 */
package com.mirivia.coloring;

public final class LayoutIds {
    public static final int ad = R.layout.ad;
    public static final int info = R.layout.info;
    public static final int invite = R.layout.invite;
    public static final int coloring = R.layout.coloring;
    public static final int color_item = R.layout.color_item;
    public static final int gradient_color_item = R.layout.gradient_color_item;
}
