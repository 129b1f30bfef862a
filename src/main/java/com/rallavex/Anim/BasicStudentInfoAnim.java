/*
 * Drives the student-info screen's motion. After creation, svData starts invisible and 100 px low,
 * then slides up. Once it lands, the subclass's populatePage is called with the animation flag set
 * and the data flag clear. The subclass fades the form in with animateDataIn and leaves with
 * animateActivityOut. That fades the form out, may open the packages screen, and then finishes.
 */
package com.rallavex.Anim;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackagesDisplayAct;
import com.rallavex.engageapp.util.AnimationUtil;

public abstract class BasicStudentInfoAnim extends BaseActivity {

    public static final int NEXT_ACTIVITY = 1;

    public boolean isDataRecv;
    public boolean isAnimFinished;

    public abstract void populatePage(boolean isDataRecv, boolean isAnimFinished);

    /** The intro: the hidden form slides into place, then waits for the data to fade in. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View data = findViewById(R.id.svData);
        data.setAlpha(0);
        data.setTranslationY(100);
        data.animate().translationY(0).setDuration(AnimationUtil.ani).withEndAction(() -> populatePage(false, true));
    }

    public void animateDataIn() {
        findViewById(R.id.svData).animate().alpha(1).setDuration(AnimationUtil.ani);
    }

    /**
     * Only next equal to NEXT_ACTIVITY opens PackagesDisplayAct; any other value just finishes
     * after the fade.
     */
    public void animateActivityOut(int next) {
        findViewById(R.id.svData).animate().alpha(0).setDuration(AnimationUtil.ani).withEndAction(() -> {
            if (next == NEXT_ACTIVITY)
                startActivity(new Intent(this, PackagesDisplayAct.class));
            finish();
        });
    }
}
