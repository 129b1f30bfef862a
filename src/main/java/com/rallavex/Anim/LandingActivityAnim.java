/*
 * Holds landing-screen helpers for hiding the llModal panel and for showing the update prompt.
 */
package com.rallavex.Anim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.BaseActivity;
import com.rallavex.engageapp.shawn.NewFeatures.Main.VersionInterface;

public abstract class LandingActivityAnim extends BaseActivity {

    /**
     * Fades the panel while sliding it down by its own height, then sets it GONE so it takes no
     * space or touches.
     */
    public void animateModalOut(int duration) {
        View modal = findViewById(R.id.llModal);
        modal.animate().alpha(0).translationY(modal.getHeight()).setDuration(duration)
                .withEndAction(() -> modal.setVisibility(View.GONE));
    }

    public void showUpdateDialog(Activity parent, int isForceUpdate) {
        // isForceUpdate 1 makes the dialog uncancelable and adds no Later button; any other value
        // allows both. Update opens the market URI for this package.
        AlertDialog.Builder builder = new AlertDialog.Builder(parent)
                .setTitle("Update available")
                .setMessage("A new version of the app is out.")
                .setCancelable(isForceUpdate != 1)
                .setPositiveButton("Update", (dialog, which) -> parent.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + parent.getPackageName()))));
        // Later casts parent to VersionInterface, so a non-forced prompt needs a parent that
        // implements it.
        if (isForceUpdate != 1)
            builder.setNegativeButton("Later", (dialog, which) -> ((VersionInterface) parent).continueAfterVersionCheck());
        builder.show();
    }
}
