/*
 * Wires the landing screen's views to LandingAct. The thirteen decorative images are grouped into
 * one LandingAnimation. Taps on the main image, the logo and the modal reach the activity's
 * clickCallback with ids 0, 1 and 2. The start button goes to gotoNextActivity(true).
 * loadDefaultLayout must run before refreshBtn, which uses the title view cached here.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

import android.view.View;
import android.widget.TextView;

import com.rallavex.Anim.LandingAnimation;
import com.rallavex.LandingAct;
import com.rallavex.engageapp.shawn.NewFeatures.Utils.ViewClickerAnim;
import com.rallavex.engageapp.shawn.Utils.SharedPrefs;
import com.rallavex.engageapp.shawn.retrofit_model.ApiService;
import com.rallavex.engageapp.util.AnimationUtil;

public class LandingInit {

    LandingAct activity;
    SharedPrefs sharedPrefs;
    TextView tvBtnTitle;
    public LandingAnimation landingAnimation;

    public LandingInit(LandingAct activity, ApiService apiService, SharedPrefs sharedPrefs, AnimationUtil animationUtil) {
        this.activity = activity;
        this.sharedPrefs = sharedPrefs;
    }

    public void loadDefaultLayout(int topRight, int topLeft, int middleRight, int middleLeft, int bottomRight, int bottomLeft, int rlMainImage,
                                  int triangle4, int triangle3, int triangle2, int triangle1, int logo, int ivRing2, int ivRing3, int ivRing4,
                                  int llModal, int flStartLearning, int tvBtnTitle) {
        landingAnimation = new LandingAnimation(activity, topRight, topLeft, middleRight, middleLeft, bottomRight, bottomLeft,
                triangle4, triangle3, triangle2, triangle1, ivRing2, ivRing3, ivRing4);
        onTap(rlMainImage, activity, 0);
        onTap(logo, activity, 1);
        onTap(llModal, activity, 2);
        // The id passed to this callback is ignored; the 0 only fills the parameter.
        onTap(flStartLearning, id -> activity.gotoNextActivity(true), 0);
        this.tvBtnTitle = activity.findViewById(tvBtnTitle);
    }

    public void refreshBtn() {
        // Any stored non-empty api key counts as logged in.
        tvBtnTitle.setText(sharedPrefs.isLoggedIn() ? "Continue" : "Start Learning");
    }

    private void onTap(int viewId, ClickCallback callback, int id) {
        View view = activity.findViewById(viewId);
        // Each wired view shrinks to 95 percent while pressed.
        view.setOnTouchListener(ViewClickerAnim.getViewClickAnim(callback, id, view, 0.95f));
    }
}
