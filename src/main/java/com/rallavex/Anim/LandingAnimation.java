/*
 * Keeps the landing screen's decorative image ids and spins them together. rotationBy adds to the
 * current angle, so two calls leave each image at 180 degrees.
 */
package com.rallavex.Anim;

import android.app.Activity;

import com.rallavex.engageapp.util.AnimationUtil;

public class LandingAnimation {

    Activity activity;
    int[] imageIds;

    public LandingAnimation(Activity activity, int... imageIds) {
        this.activity = activity;
        this.imageIds = imageIds;
    }

    /** Turns each landing image a quarter turn. */
    public void rotateImgs() {
        for (int id : imageIds)
            activity.findViewById(id).animate().rotationBy(90).setDuration(AnimationUtil.ani);
    }
}
