package com.mirivia.coloring;

/**
 * Aliases for R.styleable entries: the attribute array of a styleable and the index of each of
 * its attributes in that array.
 */
public final class StyleIds {
    public static final int[] GalleryTheme = R.styleable.GalleryTheme;
    public static final int GalleryTheme_android_galleryItemBackground = R.styleable.GalleryTheme_android_galleryItemBackground;
}
