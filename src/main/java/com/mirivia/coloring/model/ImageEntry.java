/*
 * Holds an image's relative path, title and enabled flag, each set through its setter in the
 * constructor; GalleryAdapter resolves the path under external storage and derives a thumbnail
 * path from it.
 */
package com.mirivia.coloring.model;

public class ImageEntry {
	private String imagePath;
	private boolean enabled;
	private String title;
	public ImageEntry(String imagePath, String title, boolean enabled) {
		setImagePath(imagePath);
		setTitle(title);
		setEnabled(enabled);
	}
	
	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
