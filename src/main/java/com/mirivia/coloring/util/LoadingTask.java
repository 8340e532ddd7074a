package com.mirivia.coloring.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.mirivia.coloring.StringIds;

/**
 * A background task that shows the please-wait dialog while it runs and closes it when done.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class LoadingTask extends AsyncTask {
    private final Activity activity;
    private ProgressDialog dialog;

    public LoadingTask(Activity activity, int layoutId) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        dialog = ProgressDialog.show(activity, null, activity.getString(StringIds.please_wait),
                true, false);
    }

    @Override
    protected void onPostExecute(Object result) {
        dialog.dismiss();
    }
}
