package com.mirivia.coloring.task;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mirivia.coloring.util.LoadingTask;
import com.mirivia.coloring.view.CustomImageView;

/**
 * Renders the coloring off the UI thread and then installs the result on the same view.
 */
public class BitmapLoadTask extends LoadingTask {
    private CustomImageView imageView;

    public BitmapLoadTask(Activity activity, CustomImageView imageView, int layoutId) {
	super(activity, layoutId);
	this.imageView = imageView;
    }
    
    /**
     * gradient[0] must be present. A failed render is swallowed and yields null, which is still
     * passed on.
     */
    protected  Bitmap decodeBitmap(Boolean... gradient) {
	Bitmap bitmap=null;
	try
	{
	    bitmap = imageView.renderColoring(gradient[0]);
	}
	catch(Exception e)
	{
	    
	}
	return bitmap;
    }
    
    /**
     * The view receives the working bitmap before the displayed image, then is invalidated to
     * redraw.
     */
    protected void showBitmap(Bitmap bitmap) {
	super.onPostExecute(bitmap);
	imageView.setWorkingBitmap(bitmap);
	imageView.setImageBitmap(bitmap);
	imageView.invalidate();
    }

    @Override
    protected Object doInBackground(Object... params) {
	// The raw execute call packs its Boolean into an Object[], so the element is cast.
	return decodeBitmap((Boolean)params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
	showBitmap((Bitmap)result);
    }

    @Override
    protected void onPreExecute() {
	super.onPreExecute();
    }
}
