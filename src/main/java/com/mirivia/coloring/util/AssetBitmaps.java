package com.mirivia.coloring.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class AssetBitmaps {

    private AssetBitmaps() {
    }

    /**
     * Decodes the asset at path, such as "images/cat.png"; a missing asset throws.
     */
    public static Bitmap loadBitmap(Context context, String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
