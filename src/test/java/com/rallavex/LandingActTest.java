/*
 * Checks the landing screen. The sign-up link and button title follow the login state and the
 * sign-up flag. Version replies decide whether an update prompt appears and whether it can be
 * skipped. The start button routes by stored support and filter settings, and activity results
 * reopen sign-up or login. Decorative taps rotate images, toast and hide the modal.
 */
package com.rallavex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.FilterCoursesAct;
import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackagesDisplayAct;
import com.rallavex.engageapp.shawn.NewFeatures.SignUp.SignUpAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LandingActTest extends ScreenTest {

    /**
     * Template filled with a version number and the force flag.
     */
    static final String VERSION = "{\"versionInfo\":{\"version\":%d,\"is_force_update\":%d}}";

    ActivityController<LandingAct> controller;

    /**
     * Stores only the support item; tests queue any version reply before calling this.
     */
    LandingAct launch(String supportItem) throws Exception {
        prefs().putString("support_item", supportItem).commit();
        controller = Robolectric.buildActivity(LandingAct.class).setup();
        settle();
        return controller.get();
    }

    /**
     * These tests rely on resuming to refresh the link and title and to repeat the version check.
     */
    void resume() throws Exception {
        controller.pause().resume();
        settle();
    }

    @Test
    public void signUpShowsOnlyWhenEnabledAndLoggedOut() throws Exception {
        LandingAct activity = launch("{\"enable_signup\":1}");
        TextView title = activity.findViewById(R.id.tvBtnTitle);
        // The landing screen hides its action bar.
        assertFalse(activity.getActionBar().isShowing());
        assertEquals(View.VISIBLE, activity.tvSignUp.getVisibility());
        assertEquals("Start Learning", title.getText().toString());
        // Storing any api key counts as logged in from the next resume.
        prefs().putString("api_key", "key").commit();
        resume();
        assertEquals(View.GONE, activity.tvSignUp.getVisibility());
        assertEquals("Continue", title.getText().toString());
        // Cleared prefs leave enable_signup 0, so the link stays hidden even when logged out.
        prefs().clear().putString("support_item", "{}").commit();
        resume();
        assertEquals(View.GONE, activity.tvSignUp.getVisibility());
    }

    @Test
    public void onlyNewerVersionShowsUpdateDialogAndForcedOneStays() throws Exception {
        prefs().putString("institution_id", "7").commit();
        enqueue(200, String.format(VERSION, 145, 1));
        launch("{}");
        // The stored institution id goes out as the app_version query.
        assertEquals("/app_version?institution_id=7", server.takeRequest().getPath());
        enqueue(500, "");
        resume();
        // Neither the version 145 reply nor the 500 error produced a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        enqueue(200, String.format(VERSION, 146, 1));
        resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A forced prompt cannot be cancelled and shows no Later button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void updateOpensStorePageAndLaterCarriesOn() throws Exception {
        enqueue(200, String.format(VERSION, 146, 0));
        LandingAct activity = launch("{}");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Update launches the store URI built from the package name.
        assertEquals("market://details?id=com.rallavex.engageapp", shadowOf(activity).getNextStartedActivity().getDataString());
        enqueue(200, String.format(VERSION, 146, 0));
        resume();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Later closes the dialog and leaves the landing screen running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startGoesToLoginOnceUnlessSignUpAndCourses() throws Exception {
        LandingAct activity = launch("{\"enable_signup\":1}");
        tap(activity.findViewById(R.id.flStartLearning));
        // With sign-up on and courses off, start leads to login.
        assertEquals(LoginAct.class, started(activity));
        activity.gotoNextActivity(true);
        // A second call straight after starts nothing.
        assertNull(started(activity));
    }

    @Test
    public void startPicksCoursePageByStoredFilters() throws Exception {
        // Courses shown, the branch-filter flag set and no org filter lead to the filter screen.
        prefs().putBoolean("show_course_branch_filter", true).commit();
        LandingAct activity = launch("{\"enable_signup\":1,\"show_courses\":1}");
        View start = activity.findViewById(R.id.flStartLearning);
        tap(start);
        assertEquals(FilterCoursesAct.class, started(activity));
        prefs().putString("online_course_org_id_filter", "9").commit();
        tap(start);
        // A stored org filter leads straight to the packages screen.
        assertEquals(PackagesDisplayAct.class, started(activity));
        prefs().remove("online_course_org_id_filter").remove("show_course_branch_filter").commit();
        tap(start);
        assertEquals(PackagesDisplayAct.class, started(activity));
        // With neither stored, the packages screen opens and the online course filter is saved as
        // 1.
        assertEquals(1, activity.sharedPrefs.getOnlineCourseFilter());
    }

    @Test
    public void signUpLinkAndResultCodesOpenSignUpOrLogin() throws Exception {
        LandingAct activity = launch("{\"enable_signup\":1}");
        tap(activity.tvSignUp);
        assertEquals(SignUpAct.class, started(activity));
        // Result pairs 2/131 and 1/130 open sign-up and login; 1/0 opens nothing.
        activity.onActivityResult(2, 131, null);
        assertEquals(SignUpAct.class, started(activity));
        activity.onActivityResult(1, 130, null);
        assertEquals(LoginAct.class, started(activity));
        activity.onActivityResult(1, 0, null);
        assertNull(started(activity));
    }

    @Test
    public void artTapsRotateToastAndMoveModalOut() throws Exception {
        LandingAct activity = launch("{}");
        tap(activity.findViewById(R.id.rlMainImage));
        tap(activity.logo);
        // Tapping the main image and the logo yields this toast and a finished quarter turn, since
        // tap idles the looper before each touch.
        assertEquals("Deadlock 1", ShadowToast.getTextOfLatestToast());
        assertEquals(90f, activity.findViewById(R.id.triangle1).getRotation(), 0);
        tap(activity.llModal);
        // settle lets the exit animation end and run its GONE action.
        settle();
        assertEquals(View.GONE, activity.llModal.getVisibility());
    }
}
