/*
 * Runs a coloring screen: one picture sits in a zoomable CustomImageView, a horizontal palette
 * picks the paint color, and a sliding gallery grid opens other pictures by category. openPicture
 * loads the picture's bitmaps, either from assets or from an earlier save on external storage,
 * then lays default and saved region coloring over it. saveColoring writes a timestamped PNG copy,
 * overwrites the picture's own file and thumbnail, writes a ".col" coloring file, and connects the
 * media scanner. onScanCompleted stores the resulting Uri and offers view or share. Dialogs go
 * through showDialog ids, and the music player lives only between onResume and onPause.
 */
package com.mirivia.coloring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mirivia.coloring.adapter.ColorAdapter;
import com.mirivia.coloring.adapter.GalleryAdapter;
import com.mirivia.coloring.model.BaseColoring;
import com.mirivia.coloring.model.FlaggedPoint;
import com.mirivia.coloring.model.ImageEntry;
import com.mirivia.coloring.gesture.TouchGestureHandler;
import com.mirivia.coloring.gesture.TransformController;
import com.mirivia.coloring.util.AdManager;
import com.mirivia.coloring.util.AssetBitmaps;
import com.mirivia.coloring.util.ImageCatalog;
import com.mirivia.coloring.util.SoundPlayer;
import com.mirivia.coloring.view.CustomImageView;
import com.mirivia.coloring.view.HorizontalListView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ColoringActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * All three images in saveColoring use this format with quality 100; PNG is lossless, so the
	 * quality value has no effect.
	 */
	private static final Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.PNG;
	/**
	 * Dialog ids for showDialog and onCreateDialog. PROGRESS is also dismissed by showMessage and
	 * onScanCompleted, so each save outcome closes the spinner.
	 */
	private static final int PROGRESS = 4;
	private static final int SAVE_SUCCEEDED = 5;
	private static final int SAVE_REQUIRED = 6;

	private ProgressDialog savingDialog;
	/**
	 * Stays null until the first showDialog(SAVE_SUCCEEDED) makes onCreateDialog build it; after
	 * that the framework reuses the same instance.
	 */
	private AlertDialog saveSuccessDialog;
	private Button saveButton, shareButton, soundButton, musicButton,
			undoButton, moreButton, magicButton, eraseAllButton;
	Button imagesButton;
	private FrameLayout galleryLayout;
	private LinearLayout actionButtonsLayout;
	private MediaPlayer musicPlayer;
	String currentImageName;
	CustomImageView mainImage;
	Bitmap pictureBitmap, overlayBitmap;
	GalleryAdapter galleryAdapter;
	GridView imagesGrid;
	/**
	 * savedPath is set only after all three image writes succeed, and savedUri only when the media
	 * scan returns a Uri. Both are cleared when a picture is opened or the coloring is cleared.
	 */
	private String savedPath;
	private Uri savedUri;
	private MediaScannerConnection mediaScanner;
	private AdView adView;
	/**
	 * Keyed by image title; onCreate fills it from preferences for each closed picture, with false
	 * when no value is stored.
	 */
	private Map<String, Boolean> colorState = new HashMap<>();
	/**
	 * Category name to the grid position last opened in it, so showGallery can scroll back to that
	 * entry.
	 */
	private Map<String, Integer> positionByName = new HashMap<>();
	private String galleryCategory;
	private String albumName;

	private TransformController zoomController;
	private TouchGestureHandler touchHandler;
	Handler handler;
	boolean magicGradient;
	private String userId;
	private AdManager adManager;
	ColorAdapter colorPaletteAdapter;
	private int itemClickCount = 0;

	/**
	 * Passed to the MediaScannerConnection that onCreate builds, so the connection exists before
	 * any save can run.
	 */
	private MediaScannerConnection.MediaScannerConnectionClient scannerClient = new MediaScanClient(
			this);

	/**
	 * Dismisses the progress dialog before the toast, so each failure path ends the saving spinner
	 * along with reporting the error.
	 */
	private void showMessage(int resId) {
		dismissDialog(PROGRESS);
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * A null Uri does nothing, so view before a successful scan is a no-op.
	 */
	private void viewImage(Uri path) {
		if (path != null) {
			startActivity(new Intent(Intent.ACTION_VIEW, path));
		}
	}

	/**
	 * If a saved PNG exists at the picture's external path, it is decoded as the foreground and
	 * the asset picture is still loaded. Otherwise the asset picture and its "c_" overlay asset
	 * are loaded and the foreground stays null. Default points come next, and then the saved
	 * ".col" region data if that file exists. The view then shows the picture with zoom reset.
	 */
	@SuppressLint("NewApi")
	private void openPicture(AdapterView parent, View view, int position,
			long id) {
		adManager.tick();
		SoundPlayer.getInstance(this).playSound(SoundPlayer.spellAltId);
		// Cleared so that sharing this picture asks for a fresh save instead of reusing the
		// previous picture's Uri.
		savedPath = null;
		savedUri = null;
		ImageEntry entry = (ImageEntry) imagesGrid.getItemAtPosition(position);
		currentImageName = entry.getImagePath();
		// Keys are category names. showGallery reads this map with the category it opens and falls
		// back to position 0.
		positionByName.put(galleryCategory, position);
		ImageCatalog catalog = ImageCatalog.getInstance(this);
		Bitmap fgBitmap = null;
		pictureBitmap = null;
		overlayBitmap = null;
		// For example, with external storage "/sdcard", album "Album" and image path
		// "images/cat.png", this gives "/sdcard/Album/images/cat.png" and the coloring file
		// "/sdcard/Album/images/cat.png.col".
		String path = Environment.getExternalStorageDirectory() + "/"
				+ getAlbumName() + "/" + entry.getImagePath();
		String coloringFilePath = path + ".col";
		try {
			File imageFile = new File(path);
			if (imageFile.exists()) {
				fgBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
				// The asset picture is loaded even when a saved file exists, because saveColoring
				// scales its output to pictureBitmap's width and height.
				pictureBitmap = AssetBitmaps.loadBitmap(this,
						entry.getImagePath());
			} else {
				pictureBitmap = AssetBitmaps.loadBitmap(this,
						entry.getImagePath());
				// The overlay asset name is the image path with "c_" in front, e.g.
				// "images/cat.png" becomes "c_images/cat.png".
				overlayBitmap = AssetBitmaps.loadBitmap(this,
						"c_" + entry.getImagePath());
			}
		} catch (IOException e) {
		}
		List<BaseColoring> pointData = catalog.loadPoints(entry.getImagePath());
		mainImage.loadImages(fgBitmap, pictureBitmap, overlayBitmap);
		mainImage.setDefaultColoring(pointData);
		// Saved region coloring is applied after the default coloring, and only when a ".col" file
		// from an earlier save exists.
		if (new File(coloringFilePath).exists()) {
			List<FlaggedPoint> coloringData = catalog.loadPointsFromFile(coloringFilePath);
			mainImage.setColoringByRegion(coloringData);
		}
		resetZoom();
		hideGallery();
		// hideGallery only acts while the gallery is shown, so these lines make sure the gallery
		// is hidden and the picture shown either way.
		galleryLayout.startAnimation(AnimationUtils.loadAnimation(this,
				AnimRes.slide_bottom_to_top_slow));
		galleryLayout.setVisibility(View.GONE);
		mainImage.setVisibility(View.VISIBLE);
	}

	final void onScanCompleted(String path, Uri uri) {
		// Disconnects before anything else, so the next save can connect again.
		mediaScanner.disconnect();

		// A null Uri means the scan failed; showMessage both closes the progress dialog and
		// reports it, and savedUri stays null so share will save again.
		if (uri == null) {
			savedUri = null;
			showMessage(StringIds.msg_scan_failed);
		} else {
			dismissDialog(PROGRESS);

			savedUri = uri;
			showSaveSuccessDialog();
		}
	}

	// reset zoom to initial position
	final void resetZoom() {
		// Pan 0.5 on both axes centers the picture and zoom 1.0 shows it whole. notifyObservers
		// makes the attached view pick up the new state before the controller refreshes.
		zoomController.getState().setPanX(0.5F);
		zoomController.getState().setPanY(0.5F);
		zoomController.getState().setZoom(1.0F);
		zoomController.getState().notifyObservers();
		zoomController.refresh();
	}

	/**
	 * A null Uri is ignored. The chooser lists apps that accept a PNG stream, and a missing
	 * handler is reported with a toast.
	 */
	private void shareImage(Uri photoUri) {
		if (photoUri != null) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("image/png");
			intent.putExtra(Intent.EXTRA_STREAM, photoUri);
			intent.putExtra(Intent.EXTRA_TITLE,
					getResources().getString(StringIds.done_with_app));
			intent.putExtra(Intent.EXTRA_SUBJECT,
					getResources().getString(StringIds.share_subject));
			intent.putExtra(Intent.EXTRA_TEXT,
					getResources().getString(StringIds.done_with_app));

			try {
				startActivity(Intent.createChooser(intent, getResources()
						.getString(StringIds.msg_sendImage_label)));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, StringIds.msg_share_failed,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Remembers the category so openPicture stores the tapped position under it. It restores the
	 * last position for that category, or 0 when none is stored, then slides the gallery in with
	 * the category's images.
	 */
	final void showGallery(String category) {
		ImageCatalog catalog = ImageCatalog.getInstance(this);
		List<ImageEntry> images = catalog.getImagesIn(category);
		Animation slideUp = AnimationUtils.loadAnimation(this,
				AnimRes.slide_top_to_bottom_slow);
		slideUp.setAnimationListener(new AnimationEndListener(this));
		galleryLayout.bringToFront();
		galleryLayout.setVisibility(View.VISIBLE);
		galleryCategory = category;
		Integer entryIndex = positionByName.get(category);
		if (entryIndex == null) {
			entryIndex = 0;
		}
		imagesGrid.setSelection(entryIndex.intValue());
		galleryLayout.startAnimation(slideUp);
		galleryAdapter.setImages(images);
		SoundPlayer.getInstance(this).playSound(SoundPlayer.swipeId);
	}

	/**
	 * Detaches touch handling and every zoom observer, so nothing updates the view after onDestroy
	 * calls this.
	 */
	private void clearColoring() {
		mainImage.clear();
		savedPath = null;
		savedUri = null;
		mainImage.setOnTouchListener(null);
		zoomController.getState().deleteObservers();
	}

	/**
	 * Returns true if the file already exists or was just created. Before creating it, the first
	 * path segment must exist: for "/sdcard/Album/x.png", indexOf('/', 1) is 7 and "/sdcard" is
	 * checked. A path like "/x.png" has no such slash and returns false.
	 */
	private static boolean createFileIfPossible(String filePath) {
		int sdcardEnd;
		File coloringFile = new File(filePath);
		if (!coloringFile.exists()) {
			sdcardEnd = filePath.indexOf('/', 1);
			if (sdcardEnd < 1) {
				return false;
			}
			// check root sdcard exists
			String sdcardRoot = filePath.substring(0, sdcardEnd);
			File rootDir = new File(sdcardRoot);
			if (!rootDir.exists()) {
				return false;
			}
			// make directories if needed
			File parent = coloringFile.getParentFile();
			// The parent is non-null here because the path has a '/' past index 0. The result of
			// mkdirs is not checked; createNewFile fails afterwards if the folders are missing.
			parent.mkdirs();
			try {
				if (!coloringFile.createNewFile()) {
					return false;
				}
			} catch (IOException e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Does nothing while the gallery is hidden. It resets the grid scroll to 0, which leaves the
	 * remembered position in positionByName unchanged, and it restores the action buttons.
	 */
	private void hideGallery() {
		if (galleryLayout.isShown()) {
			galleryLayout.startAnimation(AnimationUtils.loadAnimation(this,
					AnimRes.slide_bottom_to_top_slow));
			galleryLayout.setVisibility(View.GONE);
			mainImage.setVisibility(View.VISIBLE);
			imagesGrid.setSelection(0);
			imagesButton.setSelected(false);
			showActionButtons();
		}
	}

	/**
	 * On the first call the dialog is null and onCreateDialog fills its body. Later calls reuse
	 * the cached dialog, so the body must be refreshed here with the new path and Uri.
	 */
	private void showSaveSuccessDialog() {
		if (saveSuccessDialog != null) {
			updateSaveSuccessDialogBody();
		}
		showDialog(SAVE_SUCCEEDED);
	}

	/**
	 * Sets Save Succeeded dialog's body to reflect the current values of
	 * savedPath and savedUri. Do not call until Save Succeeded dialog has been
	 * created.
	 */
	private void updateSaveSuccessDialogBody() {
		if (saveSuccessDialog == null) {
			throw new IllegalStateException(
					"updateSaveSuccessDialogBody: saveSuccessDialog hasn't been created yet");
		}
		String template = getResources().getString(
				StringIds.msg_save_succeeded_dialog_body_format);
		// The template receives savedPath, then savedUri, as its two format arguments.
		String body = String.format(template, savedPath, savedUri);
		saveSuccessDialog.setMessage(body);
	}

	final void saveRegionData() {
		// Nothing happens, and no progress dialog appears, while the view has no working bitmap.
		if (mainImage.getWorkingBitmap() != null) {
			showDialog(PROGRESS);
			// Started right after the progress dialog is requested, so that dialog is already open
			// while the thread runs.
			new LooperThread(this).start();
			SparseArray<FlaggedPoint> coloringData = mainImage.getColoringByRegion();
			StringBuilder sb = new StringBuilder();
			FlaggedPoint point;
			for (int i = 0, count = coloringData.size(); i < count; i++) {
				point = coloringData.valueAt(i);
				if (point != null) {
					sb.append(point.getX()).append(",").append(point.getY())
							.append(",").append(point.getColor()).append("\n");
				}
			}
		}
	}

	/**
	 * Builds four paths under external storage/album: a new "img_" file named with the current
	 * milliseconds, the picture's own path, its ".col" file, and a thumbnail path where "images"
	 * becomes "thumbnails" (e.g. "images/cat.png" to "thumbnails/cat.png"). String.replace changes
	 * every "images" in the name.
	 */
	final void saveColoring() {
		String newImagePath = Environment.getExternalStorageDirectory() + "/"
				+ getAlbumName() + "/" + "img_"
				+ (System.currentTimeMillis()) + ".png";
		String originalImagePath = Environment.getExternalStorageDirectory()
				+ "/" + getAlbumName() + "/" + currentImageName;
		String coloringFilePath = originalImagePath + ".col";
		String thumbnailPath = Environment.getExternalStorageDirectory() + "/"
				+ getAlbumName() + "/"
				+ currentImageName.replace("images", "thumbnails");
		// The checks short-circuit, so the first file that cannot be created stops the save, while
		// files created earlier are left in place.
		if (createFileIfPossible(newImagePath)
				&& createFileIfPossible(originalImagePath)
				&& createFileIfPossible(coloringFilePath)
				&& createFileIfPossible(thumbnailPath)) {
			try {
				OutputStream newImageStream = new FileOutputStream(newImagePath);
				OutputStream originalImageStream = new FileOutputStream(
						originalImagePath);
				OutputStream thumbnailStream = new FileOutputStream(
						thumbnailPath);
				OutputStream coloringStream = new FileOutputStream(
						coloringFilePath);
				// Output is scaled to the asset picture's size, not the view's working size. The
				// thumbnail is a quarter on each side with integer division, e.g. 801x600 gives
				// 200x150.
				int coloringWidth = pictureBitmap.getWidth();
				int coloringHeight = pictureBitmap.getHeight();
				Bitmap workingBitmap = mainImage.getWorkingBitmap();
				Bitmap resizedBitmap = Bitmap.createScaledBitmap(workingBitmap,
						coloringWidth, coloringHeight, false);
				Bitmap resizedThumbnail = Bitmap.createScaledBitmap(
						workingBitmap, coloringWidth / 4, coloringHeight / 4,
						false);
				boolean newImageSaved = resizedBitmap.compress(imageFormat,
						100, newImageStream);
				newImageStream.close();
				// The same full-size bitmap overwrites the picture's own path, which openPicture
				// later decodes as the foreground.
				boolean originalImageSaved = resizedBitmap.compress(imageFormat,
						100, originalImageStream);
				originalImageStream.close();
				boolean thumbnailSaved = resizedThumbnail.compress(imageFormat,
						100, thumbnailStream);
				thumbnailStream.close();
				// The coloring text is written with the platform default charset; openPicture
				// later reads this file back through loadPointsFromFile.
				String coloringData = mainImage.getColoringData().toString();
				coloringStream.write(coloringData.getBytes());
				coloringStream.close();

				// The ".col" file is already written by this point. The scan and success dialog
				// follow only if all three PNG writes report success.
				if (newImageSaved && originalImageSaved && thumbnailSaved) {
					savedPath = newImagePath;
					// Scanning happens after the connection is up; scanSavedFile relies on
					// savedPath set on the line above.
					mediaScanner.connect();
				} else {
					showMessage(StringIds.msg_save_failed);
				}
			} catch (FileNotFoundException e1) {
				showMessage(StringIds.msg_save_failed);
			} catch (IOException e) {
				showMessage(StringIds.msg_save_failed);
			}
		} else {
			showMessage(StringIds.msg_save_failed);
		}
	}

	/**
	 * Must run after mediaScanner has connected. A null MIME type lets the scanner infer it from
	 * the ".png" extension.
	 */
	final void scanSavedFile() {
		savingDialog.setMessage(getResources()
				.getString(StringIds.msg_scanning));
		mediaScanner.scanFile(savedPath, null);
	}

	final void viewSaved() {
		viewImage(savedUri);
	}

	final void shareSaved() {
		shareImage(savedUri);
	}

	/**
	 * Enables and shows all eight buttons, undoing hideActionButtons.
	 */
	private void showActionButtons() {
		moreButton.setEnabled(true);
		magicButton.setEnabled(true);
		undoButton.setEnabled(true);
		eraseAllButton.setEnabled(true);
		saveButton.setEnabled(true);
		shareButton.setEnabled(true);
		musicButton.setEnabled(true);
		soundButton.setEnabled(true);
		moreButton.setVisibility(View.VISIBLE);
		magicButton.setVisibility(View.VISIBLE);
		undoButton.setVisibility(View.VISIBLE);
		eraseAllButton.setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		musicButton.setVisibility(View.VISIBLE);
		soundButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Disables all eight buttons but hides only four; save, share, music and sound stay visible
	 * while disabled.
	 */
	final void hideActionButtons() {
		moreButton.setEnabled(false);
		magicButton.setEnabled(false);
		undoButton.setEnabled(false);
		eraseAllButton.setEnabled(false);
		saveButton.setEnabled(false);
		shareButton.setEnabled(false);
		musicButton.setEnabled(false);
		soundButton.setEnabled(false);
		moreButton.setVisibility(View.GONE);
		magicButton.setVisibility(View.GONE);
		undoButton.setVisibility(View.GONE);
		eraseAllButton.setVisibility(View.GONE);
	}

	private void showMoreMenu() {
		actionButtonsLayout.bringToFront();
		actionButtonsLayout.setVisibility(View.VISIBLE);
		actionButtonsLayout.startAnimation(AnimationUtils.loadAnimation(this,
				AnimRes.slide_top_to_bottom_slow));
		// The more button's icon switches between ic_less and ic_more, so it reflects whether the
		// menu is open.
		moreButton.setBackgroundResource(DrawableIds.ic_less);
	}

	private void hideMoreMenu() {
		actionButtonsLayout.bringToFront();
		actionButtonsLayout.setVisibility(View.GONE);
		actionButtonsLayout.startAnimation(AnimationUtils.loadAnimation(this,
				AnimRes.slide_bottom_to_top_slow));
		moreButton.setBackgroundResource(DrawableIds.ic_more);
	}

	private void showSaveConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the dialog closes only through yes or no.
		builder.setMessage(StringIds.save)
				.setCancelable(false)
				.setPositiveButton(StringIds.yes, new SaveConfirmListener(this))
				.setNegativeButton(StringIds.no, new DismissClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void showQuitConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(StringIds.quit_msg)
				.setCancelable(false)
				.setPositiveButton(StringIds.yes,
						new FinishClickListener(this))
				.setNegativeButton(StringIds.no, new SkipClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public String getAlbumName() {
		return albumName;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	@Override
	public void onClick(View v) {
		// Every button except the images toggle closes an open gallery first.
		int callerId = v.getId();
		if (callerId != ViewIds.btn_images) {
			hideGallery();
		}
		if (callerId == ViewIds.btn_save) {
			SoundPlayer.getInstance(this).playSound(SoundPlayer.pressId);
			showSaveConfirm();
		} else if (callerId == ViewIds.btn_share) {
			SoundPlayer.getInstance(this).playSound(SoundPlayer.pressId);
			// When a scanned file exists and the user has not acted since, the view/share choice
			// is offered; in every other case the region data is saved first.
			if (savedUri != null && !mainImage.isUserActionDone()) {
				showDialog(SAVE_REQUIRED);
			} else {
				saveRegionData();
			}
		} else if (callerId == ViewIds.btn_images) {
			if (imagesButton.isSelected()) {
				SoundPlayer.getInstance(this).playSound(SoundPlayer.swipeId);
				if (galleryLayout.isShown()) {
					imagesButton.setSelected(false);
					hideGallery();
				}
			} else {
				SoundPlayer.getInstance(this).playSound(SoundPlayer.swipeId);
				imagesButton.setSelected(true);
				hideActionButtons();
				if (actionButtonsLayout.isShown()) {
					hideMoreMenu();
				}
				// Opening the gallery always starts with the first category; closing it also
				// clears the selected state.
				showGallery(ImageCatalog.getInstance(this)
						.getCategories().get(0));
			}
		} else if (callerId == ViewIds.btn_undo) {
			SoundPlayer.getInstance(this).playSound(SoundPlayer.pressId);
			mainImage.undo();
		} else if (callerId == ViewIds.btn_more) {
			SoundPlayer.getInstance(this).playSound(SoundPlayer.pressId);
			if (actionButtonsLayout.isShown()) {
				hideMoreMenu();
			} else {
				showMoreMenu();
			}
		} else if (callerId == ViewIds.btn_music) {
			SoundPlayer.getInstance(this).playSound(SoundPlayer.pressId);
			// Music and sound are toggled through the buttons' selected state, and onResume reads
			// that state to decide whether music restarts.
			if (musicButton.isSelected()) {
				musicButton.setSelected(false);
				musicPlayer.pause();
			} else {
				musicButton.setSelected(true);
				musicPlayer.start();
			}
		} else if (callerId == ViewIds.btn_sound) {
			SoundPlayer.getInstance(this).playSound(SoundPlayer.pressId);
			if (soundButton.isSelected()) {
				soundButton.setSelected(false);
				SoundPlayer.getInstance(this).setEnabled(false);
			} else {
				soundButton.setSelected(true);
				SoundPlayer.getInstance(this).setEnabled(true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.coloring);
		// The app name is the folder under external storage that holds every saved file.
		setAlbumName(getString(R.string.app_name));
		imagesGrid = (GridView) findViewById(ViewIds.images_grid);

		adManager = AdManager.getInstance(this);
		LinearLayout adMainLayout = (LinearLayout) findViewById(ViewIds.layout_adView);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(StringIds.admobAppId));
		adManager.addTestDevice(getString(StringIds.admobInterstitialAdId));
		adMainLayout.addView(adView);

		adManager.loadAd(adView);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		galleryLayout = (FrameLayout) findViewById(ViewIds.layout_gallery);
		actionButtonsLayout = (LinearLayout) findViewById(ViewIds.layout_action_buttons);
		saveButton = (Button) findViewById(ViewIds.btn_save);
		shareButton = (Button) findViewById(ViewIds.btn_share);
		imagesButton = (Button) findViewById(ViewIds.btn_images);
		undoButton = (Button) findViewById(ViewIds.btn_undo);
		moreButton = (Button) findViewById(ViewIds.btn_more);
		eraseAllButton = (Button) findViewById(ViewIds.btn_erase_all);
		magicButton = (Button) findViewById(ViewIds.btn_magic);
		musicButton = (Button) findViewById(ViewIds.btn_music);
		soundButton = (Button) findViewById(ViewIds.btn_sound);
		saveButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		imagesButton.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		musicButton.setOnClickListener(this);
		soundButton.setOnClickListener(this);
		musicButton.setSelected(false);
		// Sound starts on and music off.
		soundButton.setSelected(true);
		SharedPreferences preferences = getSharedPreferences("preferences",
				Context.MODE_PRIVATE);
		// A random id is made on first launch and stored under "UUID"; commit writes it
		// synchronously so later launches reuse it.
		userId = preferences.getString("UUID", null);
		if (userId == null) {
			userId = UUID.randomUUID().toString();
			SharedPreferences.Editor preferencesEditor = preferences.edit();
			preferencesEditor.putString("UUID", userId);
			preferencesEditor.commit();
		}

		List<ImageEntry> closedImages = ImageCatalog.getInstance(this).getClosedPictures();
		for (int i = 0; i < closedImages.size(); i++) {
			ImageEntry image = closedImages.get(i);
			boolean colored = preferences.getBoolean(image.getTitle(), false);
			colorState.put(image.getTitle(), colored);
		}
		mainImage = (CustomImageView) findViewById(ViewIds.main_image);
		ViewTreeObserver vto = mainImage.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new LayoutReadyListener(this));

		try {
			// currentImageName is set here, so saveColoring has a name even before the user opens
			// a picture. Load failures are swallowed and leave pictureBitmap null.
			currentImageName = ImageCatalog.getInstance(this).getRandomImage();
			pictureBitmap = AssetBitmaps.loadBitmap(this, currentImageName);
			overlayBitmap = null;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		// Setup the controller for zooming by drag.
		zoomController = new TransformController();
		touchHandler = new TouchGestureHandler(getApplicationContext());
		touchHandler.setController(zoomController);
		// The view's zoom state is attached before setAspectQuotient reads the view's aspect
		// quotient.
		mainImage.setZoomState(zoomController.getState());
		// setAspectQuotient runs after the zoom state is attached to the view, since it uses the
		// view's aspect quotient.
		zoomController.setAspectQuotient(mainImage.getAspectQuotient());

		// Must follow creation of zoomController, which resetZoom uses.
		resetZoom();
		handler = new Handler();
		mediaScanner = new MediaScannerConnection(this, scannerClient);
		mainImage.setOnTouchListener(touchHandler);
		// click listeners for the erase-all and magic buttons
		eraseAllButton.setOnClickListener(new RestartClickListener(this));
		magicButton.setOnClickListener(new MagicButtonClickListener(this));

		colorPaletteAdapter = new ColorAdapter(this);
		// The palette starts at index 0, and that item's Integer color becomes the view's starting
		// color.
		int selectedIndex = 0;
		HorizontalListView colorsList = (HorizontalListView) findViewById(ViewIds.colorsListView);
		colorsList.setAdapter(colorPaletteAdapter);
		colorPaletteAdapter.setSelectedIndex(selectedIndex);
		// set default color
		mainImage.setSelectedColor(((Integer) colorPaletteAdapter
				.getItem(selectedIndex)).intValue());
		// click listener for items in color palette
		colorsList.setOnItemClickListener(new PaletteItemClickListener(this));

		imagesGrid.setOnItemClickListener(this);
	}

	/**
	 * The framework calls this once per id and caches the result. savingDialog is kept so
	 * scanSavedFile can change its message. The success body is filled at once because
	 * saveSuccessDialog is now non-null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case PROGRESS:
			savingDialog = new ProgressDialog(this);
			savingDialog.setMessage(getResources().getString(
					StringIds.msg_saving));
			savingDialog.setIndeterminate(true);
			savingDialog.setCancelable(false);
			dialog = savingDialog;
			break;
		case SAVE_SUCCEEDED:
			saveSuccessDialog = (new AlertDialog.Builder(this))
					.setTitle(StringIds.msg_save_succeeded_dialog_title)
					.setIcon(0)
					.setPositiveButton(
							StringIds.msg_save_succeeded_dialog_view,
							new SaveSucceededViewListener(this))
					.setNeutralButton(
							StringIds.msg_save_succeeded_dialog_share,
							new SaveSucceededShareListener(this))
					.setNegativeButton(
							StringIds.msg_save_succeeded_dialog_cancel,
							new SaveSucceededCancelListener(this)).create();
			updateSaveSuccessDialogBody();
			dialog = saveSuccessDialog;
			break;
		case SAVE_REQUIRED:
			// Reuses the view/share/cancel labels of the success dialog with different listeners.
			AlertDialog saveRequiredDialog = (new AlertDialog.Builder(this))
					.setTitle(StringIds.what_to_do)
					.setIcon(0)
					.setPositiveButton(
							StringIds.msg_save_succeeded_dialog_view,
							new SaveRequiredViewListener(this))
					.setNeutralButton(
							StringIds.msg_save_succeeded_dialog_share,
							new SaveRequiredShareListener(this))
					.setNegativeButton(
							StringIds.msg_save_succeeded_dialog_cancel,
							new CancelClickListener(this)).create();
			saveRequiredDialog.setMessage("");
			dialog = saveRequiredDialog;
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		// Clears the view's coloring and listeners before the ad view is destroyed.
		clearColoring();
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Grid taps open a picture only while the main image is GONE; each opened picture
		// increments itemClickCount.
		if (parent.getId() == ViewIds.images_grid
				&& mainImage.getVisibility() == View.GONE) {
			openPicture(parent, view, position, id);
			itemClickCount++;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open gallery, otherwise asks to quit; either way the event is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (galleryLayout.isShown()) {
				hideGallery();
			} else {
				showQuitConfirm();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
		// The player is released on every pause and rebuilt in onResume, so musicPlayer is valid
		// only while the activity is resumed.
		musicPlayer.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh looping player is made on each resume and starts only if the music button is
		// selected.
		musicPlayer = MediaPlayer.create(this, SoundIds.cool_funny_bounce_music);
		musicPlayer.setLooping(true);
		if (musicButton.isSelected()) {
			musicPlayer.start();
		}

		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext());
		// 0 means Play services are available; any other code shows the library's error dialog
		// with request code 10.
		if (code != 0) {
			GooglePlayServicesUtil.getErrorDialog(code, this, 10).show();
		}
		adView.resume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
