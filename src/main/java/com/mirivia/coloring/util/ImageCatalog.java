/*
 * Parses the catalog.json asset into per-category picture lists, the disabled entries, the enabled
 * paths and each picture's raw points array, all kept in catalog order. getInstance builds the
 * catalog on first use and rebuilds it whenever the application context differs, and the
 * constructor parses the whole asset before any getter can run. loadPoints turns stored points
 * into coloring objects on demand, while loadPointsFromFile reads a saved region file instead of
 * the catalog.
 */
package com.mirivia.coloring.util;

import android.content.Context;
import android.graphics.Color;

import com.mirivia.coloring.model.BaseColoring;
import com.mirivia.coloring.model.FixedColoring;
import com.mirivia.coloring.model.FlaggedPoint;
import com.mirivia.coloring.model.ImageEntry;
import com.mirivia.coloring.model.RandomColoring;
import com.mirivia.coloring.model.ShadeColoring;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

/**
 * The pictures of the asset catalog.json, by category, with each picture's default coloring.
 */
public class ImageCatalog {
    private static final String CATALOG = "catalog.json";

    private static ImageCatalog instance;

    private final Context context;
    private final Map<String, List<ImageEntry>> imagesByCategory = new LinkedHashMap<String, List<ImageEntry>>();
    /**
     * Each image goes either here, when it is disabled, or by path to openPaths, when it is
     * enabled.
     */
    private final List<ImageEntry> closedPictures = new ArrayList<ImageEntry>();
    private final List<String> openPaths = new ArrayList<String>();
    /**
     * Points stay as unparsed JSON until loadPoints asks for them; a path listed twice keeps its
     * later array.
     */
    private final Map<String, JSONArray> pointsByPath = new LinkedHashMap<String, JSONArray>();
    private final Random random = new Random();

    private ImageCatalog(Context context) {
        this.context = context;
        try {
            // Each get call throws JSONException on a missing or mistyped key, so one malformed
            // image fails the whole catalog with IllegalStateException.
            JSONArray categories = new JSONObject(readAsset()).getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                JSONArray images = category.getJSONArray("images");
                List<ImageEntry> entries = new ArrayList<ImageEntry>();
                for (int j = 0; j < images.length(); j++) {
                    JSONObject image = images.getJSONObject(j);
                    String path = image.getString("path");
                    boolean enabled = image.getBoolean("enabled");
                    ImageEntry entry = new ImageEntry(path, image.getString("title"), enabled);
                    entries.add(entry);
                    if (enabled) {
                        openPaths.add(path);
                    } else {
                        closedPictures.add(entry);
                    }
                    pointsByPath.put(path, image.getJSONArray("points"));
                }
                imagesByCategory.put(category.getString("name"), entries);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + CATALOG, e);
        } catch (JSONException e) {
            throw new IllegalStateException("cannot parse " + CATALOG, e);
        }
    }

    /**
     * One catalog for each application.
     */
    public static synchronized ImageCatalog getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ImageCatalog(application);
        }
        return instance;
    }

    private String readAsset() throws IOException {
        InputStream in = context.getAssets().open(CATALOG);
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    public List<String> getCategories() {
        // Returns a copy, in catalog order.
        return new ArrayList<String>(imagesByCategory.keySet());
    }

    public List<ImageEntry> getImagesIn(String category) {
        // Returns the stored list itself, or null for a name that is not a category.
        return imagesByCategory.get(category);
    }

    public List<ImageEntry> getClosedPictures() {
        return closedPictures;
    }

    /**
     * The path of one of the enabled pictures, picked at random.
     */
    public String getRandomImage() {
        // nextInt throws IllegalArgumentException when no catalog image is enabled.
        return openPaths.get(random.nextInt(openPaths.size()));
    }

    /**
     * The picture's default coloring: a colour kind, a region id, a seed point and a colour for
     * each region.
     */
    public List<BaseColoring> loadPoints(String imagePath) {
        List<BaseColoring> coloring = new ArrayList<BaseColoring>();
        // An unknown path gives null here, and the loop guard then yields an empty list.
        JSONArray points = pointsByPath.get(imagePath);
        for (int i = 0; points != null && i < points.length(); i++) {
            JSONObject point = points.optJSONObject(i);
            String kind = point.optString("kind");
            // optInt gives 0 for a missing key.
            int region = point.optInt("region");
            int x = point.optInt("x");
            int y = point.optInt("y");
            int color = Color.parseColor(point.optString("color"));
            // Only the exact kinds random and shade choose those classes; any other kind, or none,
            // gives FixedColoring.
            if ("random".equals(kind)) {
                coloring.add(new RandomColoring(region, x, y, color));
            } else if ("shade".equals(kind)) {
                coloring.add(new ShadeColoring(region, x, y, color));
            } else {
                coloring.add(new FixedColoring(region, x, y, color));
            }
        }
        return coloring;
    }

    /**
     * Reads back the region data that CustomImageView.getColoringData wrote: one "x,y,color,flag"
     * line for each region, in region id order from 1.
     */
    public List<FlaggedPoint> loadPointsFromFile(String path) {
        List<FlaggedPoint> coloring = new ArrayList<FlaggedPoint>();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                for (String line; (line = reader.readLine()) != null;) {
                    String[] fields = line.split(",");
                    coloring.add(new FlaggedPoint(coloring.size() + 1,
                            Integer.parseInt(fields[0]), Integer.parseInt(fields[1]),
                            Integer.parseInt(fields[2]), "1".equals(fields[3])));
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
        }
        // An IOException, such as a missing file, is swallowed and the lines read so far are
        // returned, possibly none; malformed numbers or a line of fewer than four fields still
        // throw.
        return coloring;
    }
}
