/*
 * Runs the animated landing screen, shows the sign-up link only when the server allows sign-up and
 * no user is logged in, and checks the store version on every resume. onCreate passes the layout's
 * view ids to LandingInit, which builds and animates the default layout. A server version newer
 * than the built-in number opens the update dialog. Every other outcome, including failures and
 * exceptions, calls continueAfterVersionCheck. gotoNextActivity picks the course list, the filter
 * page or login from stored flags. Results carrying certain codes from child activities relaunch
 * sign-up or login.
 */
package com.rallavex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rallavex.Anim.LandingActivityAnim;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.FCMService.FCMPageHelper;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ClickCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.LandingInit;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.FilterCoursesAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackagesDisplayAct;
import com.rallavex.engageapp.shawn.NewFeatures.Main.VersionInterface;
import com.rallavex.engageapp.shawn.NewFeatures.SignUp.SignUpAct;
import com.rallavex.engageapp.shawn.NewFeatures.Utils.ViewClickerAnim;
import com.rallavex.engageapp.shawn.Utils.StaticHelperFunctions;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.VersionPkt;
import com.rallavex.engageapp.util.AnimationUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingAct extends LandingActivityAnim implements ClickCallback, VersionInterface {

    public View logo;
    public View llModal;
    TextView tvSignUp;
    LandingInit landingInit;
    private boolean isGotoNextActivity;
    FCMPageHelper fcmPageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_landing);

        logo = findViewById(R.id.logo);
        llModal = findViewById(R.id.llModal);
        tvSignUp = findViewById(R.id.tvSignUp);
        // Id 3 brings the tap back to clickCallback, which opens sign-up.
        tvSignUp.setOnTouchListener(ViewClickerAnim.getViewClickAnim(this, 3, tvSignUp, 0.85f));


        initTopToolbar(this, Toolbars.NONE_GONE, "", Toolbars.BTM_NONE, R.array.mainNavBar);

        landingInit = new LandingInit(this, apiService, sharedPrefs, animationUtil);
        landingInit.loadDefaultLayout(R.id.top_right, R.id.top_left, R.id.middle_right, R.id.middle_left, R.id.bottom_right, R.id.bottom_left, R.id.rlMainImage, R.id.triangle4, R.id.triangle3, R.id.triangle2, R.id.triangle1, R.id.logo, R.id.ivRing2, R.id.ivRing3, R.id.ivRing4, R.id.llModal, R.id.flStartLearning, R.id.tvBtnTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sharedPrefs.getSupportItem().enable_signup == 1) {
            if (sharedPrefs.isLoggedIn())
                tvSignUp.setVisibility(View.GONE);
            else
                tvSignUp.setVisibility(View.VISIBLE);
        } else
            tvSignUp.setVisibility(View.GONE);
        // refreshBtn runs on every resume, after the sign-up link's visibility is set.
        landingInit.refreshBtn();


        apiService.getPlaystoreAppVersion(sharedPrefs.getInstitutionId()).enqueue(new Callback<VersionPkt>() {
            @Override
            public void onResponse(Call<VersionPkt> call, Response<VersionPkt> response) {
                // Any exception, such as an empty body on success, falls through to
                // continueAfterVersionCheck.
                try {
                    if (response.isSuccessful()) {
                        VersionPkt.VersionInfo versionInfo = response.body().versionInfo;
                        // Compare the store version with this build's version
                        if (145 < versionInfo.version) {
                            // Only a strictly greater store version triggers the dialog: 146 shows
                            // it, while 145 or lower continues.
                            showUpdateDialog(parent, versionInfo.is_force_update);
                        } else
                            continueAfterVersionCheck();
                    } else {
                        continueAfterVersionCheck();
                    }
                } catch (Exception e) {
                    continueAfterVersionCheck();
                }
            }

            @Override
            public void onFailure(Call<VersionPkt> call, Throwable t) {
                continueAfterVersionCheck();
            }
        });
    }


    @Override
    public void continueAfterVersionCheck() {
    }


    public void gotoNextActivity(boolean isDelay) {
        // Shares the -1 debounce key, so a repeat call right after another is ignored.
        if (StaticHelperFunctions.isDoubleClick(-1)) return;

        Intent intent = null;
        // Course screens are reachable only when both sign-up and show_courses are 1. Otherwise
        // the branch at the bottom opens login.
        if (sharedPrefs.getSupportItem().enable_signup == 1 && sharedPrefs.getSupportItem().show_courses == 1) {
            if (!sharedPrefs.getOnlineCourseOrgIdFilter().equals(""))
                intent = new Intent(this, PackagesDisplayAct.class);
            else if (sharedPrefs.getOnlineCourseFilter() == 1) {
                intent = new Intent(this, PackagesDisplayAct.class);
            } else if (sharedPrefs.getShowFilterPage())
                intent = new Intent(this, FilterCoursesAct.class);
            else if (sharedPrefs.getShowCourseBranchFilter())
                intent = new Intent(this, FilterCoursesAct.class);
            else if (!sharedPrefs.getOnlineCourseOrgIdFilter().equals(""))
                intent = new Intent(this, PackagesDisplayAct.class);
            else {
                intent = new Intent(this, PackagesDisplayAct.class);
                // Storing filter 1 means the next call takes the second branch straight to
                // PackagesDisplayAct.
                sharedPrefs.setIsOnlineCourseFilter(1);
            }
        } else {
            intent = new Intent(this, LoginAct.class);
        }


        // Request code 2 marks this launch, but onActivityResult branches only on resultCode.
        startActivityForResult(intent, 2);
    }

    @Override
    public void clickCallback(int id) {
        // Id 0 rotates the landing images, id 2 animates the modal out, and id 3 opens sign-up
        // with request code 1.
        if (id == 0) {
            landingInit.landingAnimation.rotateImgs();
        } else if (id == 1) {
            Toast.makeText(this, "Deadlock 1", Toast.LENGTH_SHORT).show();
        } else if (id == 2) {
            animateModalOut(AnimationUtil.ani);
        } else if (id == 3) {
            startActivityForResult(new Intent(this, SignUpAct.class), 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes on resultCode alone, whatever the request code was. Any code other than these two
        // only reaches super.
        if (resultCode == 131) {
            startActivityForResult(new Intent(this, SignUpAct.class), 1);
        } else if (resultCode == 130) {
            startActivityForResult(new Intent(this, LoginAct.class), 1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
