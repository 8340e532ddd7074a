/*
 * Builds the coloring screen once the main image view has been laid out. It unregisters itself,
 * decodes a saved picture from the album folder on external storage if one exists, hands it to
 * mainImage with the activity's picture and overlay bitmaps, and applies the catalog's default
 * region colors. A saved .col file beside the image overrides those defaults. It then sizes the
 * gallery adapter from the view and opens the gallery on the first category.
 */
package com.mirivia.coloring;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.ViewTreeObserver;

import com.mirivia.coloring.adapter.GalleryAdapter;
import com.mirivia.coloring.util.ImageCatalog;

import java.io.File;
import java.util.List;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        
		final ColoringActivity activity;
		
		LayoutReadyListener(ColoringActivity activity){
			this.activity = activity;
		}

        @Override
        public void onGlobalLayout() {
            
            // Ensure we call this only once
            activity.mainImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            
            // Load bitmaps
            String imagesPath = new StringBuilder().append(Environment.getExternalStorageDirectory())
                    .append("/").append(activity.getAlbumName()).append("/").append(activity.currentImageName).toString();
            // The data file is the image path plus .col, so <album>/house becomes
            // <album>/house.col.
            String dataPath = new StringBuilder().append(imagesPath).append(".col").toString();
            File file = new File(imagesPath);
            // imgBitmap stays null when no saved image exists or decoding fails, and loadImages
            // then receives that null.
            Bitmap imgBitmap = null;
            if (file.exists()) {
                imgBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
            List regionData = ImageCatalog.getInstance(activity).loadPoints(activity.currentImageName);
            activity.mainImage.loadImages(imgBitmap, activity.pictureBitmap, activity.overlayBitmap);
            
            // Set default coloring
            activity.mainImage.setDefaultColoring(regionData);
            // Saved regions are applied after the defaults so they replace them; with no .col file
            // the defaults stay.
            file = new File(dataPath);
            if (file.exists()) {
                regionData = ImageCatalog.getInstance(activity).loadPointsFromFile(dataPath);
                activity.mainImage.setColoringByRegion(regionData);
            }
            
            // Init gallery
            activity.galleryAdapter = new GalleryAdapter(activity.getAlbumName(), activity.mainImage.getWidth(), activity.mainImage.getHeight(), activity);
            activity.imagesGrid.setAdapter(activity.galleryAdapter);
            activity.imagesButton.setSelected(true);
            activity.hideActionButtons();
            // Get first category
            List<String> categories = ImageCatalog.getInstance(activity).getCategories();
            // The catalog must return at least one category; get(0) throws on an empty list.
            String category = categories.get(0);
            activity.showGallery(category);
        }
        
    }
