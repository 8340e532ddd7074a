/*
 * Shows a list of image entries as square thumbnails whose side is a third of the smaller of
 * maxWidth and maxHeight. For each position it first looks under the external storage folder for a
 * thumbnail file, whose path swaps "images" for "thumbnails". If that is absent it tries the full
 * image file, and otherwise it loads the thumbnail path through AssetBitmaps. setImages swaps in a
 * new list and notifies the widget to redraw.
 */
package com.mirivia.coloring.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mirivia.coloring.StyleIds;
import com.mirivia.coloring.model.ImageEntry;
import com.mirivia.coloring.util.AssetBitmaps;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {
	private Context context;
	private int itemBackground;

	private List<ImageEntry> images = new ArrayList<ImageEntry>();

	private int maxWidth, maxHeight;

	private String folder;

	public GalleryAdapter(String folder, int maxWidth, int maxHeight,
			Context context) {
		this.context = context;
		// The theme's gallery item background becomes the background of every view, with 0 as the
		// fallback when the attribute is absent; the array is recycled once it has been read.
		TypedArray a = this.context.obtainStyledAttributes(StyleIds.GalleryTheme);
		itemBackground = a.getResourceId(
				StyleIds.GalleryTheme_android_galleryItemBackground, 0);
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.folder=folder;
		a.recycle();
	}
	
	public void setImages(List<ImageEntry> images) {
		this.images = images;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imgView;

		if (convertView == null) {
			imgView = new ImageView(context);
		}
		else
		{
			imgView=(ImageView) convertView;	
		}

		// For example, maxWidth 900 and maxHeight 1200 give sz 300.
		int w = Math.min(maxWidth, maxHeight);
		int sz = w / 3;
		try {

			// replace changes every occurrence, so images/cat.png becomes thumbnails/cat.png.
			String filepath = images.get(position).getImagePath().replace("images", "thumbnails");
			String fpath=Environment.getExternalStorageDirectory()+"/"+folder+"/" + filepath;
			String fpathImg=Environment.getExternalStorageDirectory()+"/"+folder+"/" + images.get(position).getImagePath();
			File f = new File(fpath);
			File fimg=new File(fpathImg);
			if (f.exists()) {
				Bitmap bmOriginal = BitmapFactory.decodeFile(f
						.getAbsolutePath());
				// Scaled to sz by sz regardless of the source's aspect ratio.
				imgView.setImageBitmap(Bitmap.createScaledBitmap(
						bmOriginal, sz, sz, true));
			}
			else
			{
				if (fimg.exists()) {
					Bitmap bmOriginal = BitmapFactory.decodeFile(fimg
							.getAbsolutePath());
					imgView.setImageBitmap(Bitmap.createScaledBitmap(
							bmOriginal, sz, sz, true));
				}
				else
				{
					// The asset fallback uses the thumbnail path, not the full image path.
					Bitmap bmOriginal = AssetBitmaps.loadBitmap(context,  filepath);
					imgView.setImageBitmap(Bitmap
								.createScaledBitmap(bmOriginal, sz, sz, true));

				}
			}
		} catch (IOException e) {
			// A recycled view must not keep the previous entry's thumbnail.
			imgView.setImageDrawable(null);
		}
		imgView.setLayoutParams(new AbsListView.LayoutParams(sz, sz));
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		imgView.setBackgroundResource(itemBackground);

		return imgView;
	}
}
