/*
 * Checks the student-info screen against a mock server. Opening it sends the resources request
 * with the stored key and ids, fills the spinners and fades the form in. Error replies and lost
 * connections become toasts, and the date picker fills tvDob. Submit names the first empty field.
 * When every field is set, it posts the student JSON, opens the packages screen and finishes.
 */
package com.rallavex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew.PackagesDisplayAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.GregorianCalendar;

import okhttp3.mockwebserver.RecordedRequest;

public class BasicStudentInfoActTest extends ScreenTest {

    ActivityController<BasicStudentInfoAct> controller;

    /**
     * Holds two standards with ids 11 and 12; the spinner lists them after one leading entry,
     * giving a count of three.
     */
    static final String RESOURCES = "{\"resources\":{\"standard\":[{\"resource_id\":11,\"resource_name\":\"9th\"},{\"resource_id\":12,\"resource_name\":\"10th\"}]}}";

    /**
     * Stores support flags and credentials and queues the reply for the launch request. It then
     * runs setup and settles, so the reply and the intro slide both finish before any assertion.
     */
    BasicStudentInfoAct launch(String supportItem, int code, String body) throws Exception {
        prefs().putString("support_item", supportItem).putString("api_key", "key").putString("org_id", "org").putString("institution_id", "inst").commit();
        enqueue(code, body);
        controller = Robolectric.buildActivity(BasicStudentInfoAct.class).setup();
        settle();
        return controller.get();
    }

    BasicStudentInfoAct launch() throws Exception {
        return launch("{}", 200, RESOURCES);
    }

    @Test
    public void opensWithResourcesOnceIntroEnds() throws Exception {
        BasicStudentInfoAct activity = launch();
        assertEquals("Basic Information", activity.getActionBar().getTitle());
        RecordedRequest request = server.takeRequest();
        assertEquals("/resources?org_id=org&institution_id=inst", request.getPath());
        assertEquals("key", request.getHeader("api_key"));
        // An empty support item leaves enableCreditSystem 0, so the referral row stays hidden; the
        // second launch below sets it to 1.
        assertEquals(View.GONE, activity.llReferral.getVisibility());
        assertEquals(3, activity.spStandard.getCount());
        assertEquals("10th", activity.spStandard.getItemAtPosition(2));
        assertEquals("Assam", activity.spState.getItemAtPosition(3));
        // Full opacity shows the data fade-in ran after the intro ended.
        assertEquals(1f, activity.svData.getAlpha(), 0);
        assertEquals(View.VISIBLE, launch("{\"enableCreditSystem\":1}", 200, RESOURCES).llReferral.getVisibility());
    }

    @Test
    public void errorResponseAndFailureAreReported() throws Exception {
        // A 401 whose body carries a message must toast that message, not the coded fallback.
        launch("{}", 401, "{\"message\":\"Invalid api key\"}");
        assertEquals("Invalid api key", ShadowToast.getTextOfLatestToast());
        server.shutdown();
        // Resuming is expected to request again; with the server down the call cannot connect and
        // the failure prefix appears.
        controller.pause().resume();
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connection failed: "));
    }

    @Test
    public void datePickerWritesPickedDate() throws Exception {
        BasicStudentInfoAct activity = launch();
        tap(activity.tvDob);
        shadowOf(getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2005, 5, 9);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("09/06/2005", activity.tvDob.getText().toString());
    }

    @Test
    public void submitToastsFirstEmptyFieldAndPostsNothing() throws Exception {
        BasicStudentInfoAct activity = launch();
        // Each tap reports only the first missing field, in the order date, standard, city, state.
        tap(activity.tvSubmit);
        assertEquals("Please select your date of birth.", ShadowToast.getTextOfLatestToast());
        activity.tvDob.setText("01/02/2003");
        tap(activity.tvSubmit);
        assertEquals("Please select your standard", ShadowToast.getTextOfLatestToast());
        activity.spStandard.setSelection(1);
        tap(activity.tvSubmit);
        assertEquals("Please enter your city", ShadowToast.getTextOfLatestToast());
        activity.etCity.setText("Pune");
        tap(activity.tvSubmit);
        assertEquals("Please select your state", ShadowToast.getTextOfLatestToast());
        // Only the launch GET reached the server, so failed checks posted nothing.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void submitPostsStudentInfoThenOpensNextScreen() throws Exception {
        BasicStudentInfoAct activity = launch();
        // Drains the launch GET so the next takeRequest returns the submit POST.
        server.takeRequest();
        activity.tvDob.setText("01/02/2003");
        activity.spStandard.setSelection(2);
        activity.etCity.setText("Pune");
        activity.spState.setSelection(3);
        activity.etReferralCode.setText("R1");
        enqueue(200, "{}");
        tap(activity.tvSubmit);
        // The selected position 2 maps to resource id 12 in the body.
        assertEquals(2, activity.standard);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader instanceof ProgressDialog);
        RecordedRequest post = server.takeRequest();
        assertEquals("key", post.getHeader("api_key"));
        // Built in the default time zone like toUnixTime, so 01/02/2003 means 1 February 2003.
        long dob = new GregorianCalendar(2003, 1, 1).getTimeInMillis() / 1000;
        // State position 3 is sent by name, Assam, and the JSON follows StudentInfoItem's field
        // order.
        assertEquals("org_id=org&data={\"dob\":" + dob + ",\"standard\":12,\"city\":\"Pune\",\"state\":\"Assam\",\"referral_code\":\"R1\"}",
                URLDecoder.decode(post.getBody().readUtf8(), "UTF-8"));
        settle();
        // Once the reply is settled, the loader is closed, the packages screen started and the
        // activity finishing.
        assertFalse(loader.isShowing());
        assertEquals(PackagesDisplayAct.class, started(activity));
        assertTrue(activity.isFinishing());
    }
}
