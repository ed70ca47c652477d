// Stand-in for the vendored Matisse picker: it hands the choice to the stand-in image picker
// (the system's picker, images only, up to maxSelectable) and returns the chosen files' paths.
package com.branelor.photocollage.photocollage.matisse;

import android.app.Activity;
import android.content.Intent;

import com.branelor.photocollage.photocollage.imagepicker.features.ImagePicker;
import com.branelor.photocollage.photocollage.imagepicker.model.Image;
import com.branelor.photocollage.photocollage.matisse.engine.ImageEngine;
import com.branelor.photocollage.photocollage.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity mActivity;
    private int mMaxSelectable = 1;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Image image : ImagePicker.getImages(data)) {
            paths.add(image.getPath());
        }
        return paths;
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        return this;
    }

    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public Matisse capture(boolean enable) {
        return this;
    }

    public Matisse captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public Matisse gridExpectedSize(int size) {
        return this;
    }

    public Matisse restrictOrientation(int orientation) {
        return this;
    }

    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * This stub opens the system chooser through the ImagePicker stub, unlike Matisse, which opens
     * its own grid. Mime types, capture, engine and the other options are ignored.
     */
    public void forResult(int requestCode) {
        ImagePicker.create(mActivity).multi().limit(mMaxSelectable).start(requestCode);
    }
}
