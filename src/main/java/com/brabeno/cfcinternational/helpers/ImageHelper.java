/*
 * Saves a bitmap as a JPEG file in app-private storage so it can be found again by its path.
 */
package com.brabeno.cfcinternational.helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

    /**
     * Writes the bitmap as name.jpg into the app's private image directory and returns the file's
     * path.
     */
    public String saveToInternalStorage(Bitmap bitmap, Context context, String name) {
        File directory = new ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE);
        // A file with the same name is overwritten, since FileOutputStream truncates by default.
        File imageFile = new File(directory, name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // Quality 100 is the highest JPEG setting. Write errors are only logged, so the
            // returned path may point to a missing or partial file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            Log.e("IMAGE_HELPER", "saveToInternalStorage: " + e.getMessage());
        }
        return imageFile.getAbsolutePath();
    }
}
