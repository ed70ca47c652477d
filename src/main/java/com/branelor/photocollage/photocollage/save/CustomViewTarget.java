/*
 * A Glide SimpleTarget whose onResourceReady bodies are all empty, so a loaded resource is
 * received and not used. Only the annotated method overrides the target callback.
 */
package com.branelor.photocollage.photocollage.save;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.branelor.photocollage.photocollage.R;

/* Glide */

public class CustomViewTarget extends SimpleTarget {
    @Override
    public void onResourceReady(Object resource, Transition transition) {

    }

    public void onResourceReady(Bitmap bitmap, SimpleTarget<Bitmap> target) {

    }

    public void onResourceReady(R r, Transition<? super R> transition) {

    }
}
