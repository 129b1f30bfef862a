/*
 * Collects a student's date of birth, standard, city, state and optional referral code, then posts
 * them as JSON and moves to the next screen. Each resume fetches the standard list from the
 * server. populatePage fills both spinners only after two separate calls have set the
 * data-received and animation-finished flags. Taps on the date field and the submit button reach
 * clickCallback with ids 1 and 2. Submission checks the fields in order, maps the chosen standard
 * back to its resource id, then hides the loader and animates out once the server accepts the
 * post.
 */
package com.rallavex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.rallavex.Anim.BasicStudentInfoAnim;
import com.rallavex.Data.StudentInfoItem;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.NewFeatures.Base.ClickCallback;
import com.rallavex.engageapp.shawn.NewFeatures.Base.Toolbars;
import com.rallavex.engageapp.shawn.NewFeatures.SignUp.Data.ResourcesItem;
import com.rallavex.engageapp.shawn.NewFeatures.SignUp.Data.ResourcesPkt;
import com.rallavex.engageapp.shawn.NewFeatures.Utils.DatePickerFragment;
import com.rallavex.engageapp.shawn.NewFeatures.Utils.ViewClickerAnim;
import com.rallavex.engageapp.shawn.Utils.StaticHelperFunctions;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicStudentInfoAct extends BasicStudentInfoAnim implements ClickCallback, AdapterView.OnItemSelectedListener {

    public ScrollView svData;

    TextView tvSubmit;
    Spinner spStandard;
    /**
     * Holds the last position reported for spStandard, where 0 is the hint row; submitDetails
     * reads the spinner's position directly.
     */
    int standard;
    TextView tvDob;
    EditText etCity;
    TextView etReferralCode;
    Spinner spState;
    /**
     * Null until loadPage's first successful response; populatePage and submitDetails both index
     * its standard list.
     */
    ResourcesItem resourcesItem;
    View llReferral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_student_info);
        initTopToolbar(this, Toolbars.SIMPLE_TOOLBAR, "Basic Information", Toolbars.BTM_NONE, R.array.mainNavBar);

        svData = findViewById(R.id.svData);

        tvSubmit = findViewById(R.id.tvSubmit);

        spStandard = findViewById(R.id.spStandard);
        tvDob = findViewById(R.id.tvDob);
        etCity = findViewById(R.id.etCity);
        etReferralCode = findViewById(R.id.etReferralCode);
        spState = findViewById(R.id.spState);
        spStandard.setOnItemSelectedListener(this);

        llReferral = findViewById(R.id.llReferral);

        // The ids 1 and 2 given here are the ids clickCallback receives for these two views.
        tvDob.setOnTouchListener(ViewClickerAnim.getViewClickAnim(this, 1, tvDob, 1.0f, 1.0f));
        tvSubmit.setOnTouchListener(ViewClickerAnim.getViewClickAnim(this, 2, tvSubmit, 1.0f, 1.0f));
        // The referral row is hidden when the support item's credit flag is 0, but submitDetails
        // still reads its text.
        if(sharedPrefs.getSupportItem().enableCreditSystem == 0)
            llReferral.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume rebuilds both adapters each time, because once set the two
        // flags stay true.
        loadPage();
    }

    public void loadPage() {
        apiService.getResources(sharedPrefs.getApiKey(), sharedPrefs.getOrgId(), sharedPrefs.getInstitutionId()).enqueue(new Callback<ResourcesPkt>() {
            @Override
            public void onResponse(Call<ResourcesPkt> call, Response<ResourcesPkt> response) {
                if (response.isSuccessful()) {
                    // Assigned before populatePage runs, so a set data flag always means the list
                    // is ready to read.
                    resourcesItem = response.body().resources;
                    populatePage(true, false);

                } else {
                    // On a non-2xx reply the spinners are not filled, and the form cannot pass the
                    // standard check.
                    handleApiError(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResourcesPkt> call, Throwable t) {
                connFailure(t.getMessage());
            }
        });
    }


    /**
     * Each call only raises flags and never clears them. If the response arrives first, the call
     * (true, false) returns early, and the later call that passes true for the animation flag does
     * the filling.
     */
    public void populatePage(boolean isDataRecv, boolean isAnimFinished) {
        if (isDataRecv)
            this.isDataRecv = true;
        if (isAnimFinished)
            this.isAnimFinished = true;

        // Fill the page only once both the data and the intro animation are done
        if (!this.isDataRecv || !this.isAnimFinished)
            return;


        ArrayList<String> standardResources = new ArrayList<>();
        // The hint at index 0 shifts every standard down by one, so spinner position n maps to
        // resourcesItem.standard index n - 1.
        standardResources.add("Please select your standard");

        for (int i = 0; i < resourcesItem.standard.size(); i++) {
            standardResources.add(resourcesItem.standard.get(i).resource_name);
        }

        String[] states = getResources().getStringArray(R.array.state_array);
        // submitDetails treats state position 0 as nothing chosen.
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, states);

// Specify the layout to use when the list of choices appears
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// Apply the adapter to the spinner
        spState.setAdapter(stateAdapter);

        ArrayAdapter<String> standardResourceAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, standardResources) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The cast holds because simple_spinner_dropdown_item inflates a TextView
                // subclass. Row 0 is greyed as the hint and all other rows are drawn black.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;

            }

        };

        standardResourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStandard.setAdapter(standardResourceAdapter);

        // Runs only after both adapters are set, so the form animates in already filled.
        animateDataIn();
    }

    @Override
    public void clickCallback(int id) {
        if (id == 1) {
            // The view id is the debounce key, so a quick second tap on the same view is dropped.
            if (StaticHelperFunctions.isDoubleClick(tvDob.getId())) return;
            new DatePickerFragment().show(getFragmentManager(), "datePicker");
        } else if (id == 2) {
            if (StaticHelperFunctions.isDoubleClick(tvSubmit.getId())) return;
            // Any exception during submission becomes a single toast instead of ending the
            // activity.
            try {
                submitDetails();
            } catch (Exception e) {
                Toast.makeText(this, "Could not submit your details", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void submitDetails() throws Exception {
        // Only the first missing field, checked in the order below, gets a toast, and nothing is
        // sent.
        boolean isValid = false;

        if (tvDob.getText().toString().equals("")) {
            Toast.makeText(this, "Please select your date of birth.", Toast.LENGTH_LONG).show();
        } else if (spStandard.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select your standard", Toast.LENGTH_LONG).show();
        } else if (etCity.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter your city", Toast.LENGTH_SHORT).show();
        } else if (spState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select your state", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }

        if (isValid) {
            StudentInfoItem studentInfoItem = new StudentInfoItem();

            studentInfoItem.dob = StaticHelperFunctions.toUnixTime(tvDob.getText().toString());
            // For example, spinner position 3 selects resourcesItem.standard.get(2).
            studentInfoItem.standard = resourcesItem.standard.get(spStandard.getSelectedItemPosition() - 1).resource_id;
            studentInfoItem.city = etCity.getText().toString();
            studentInfoItem.state = spState.getSelectedItem().toString();
            // An empty referral code is sent as an empty string.
            studentInfoItem.referral_code = etReferralCode.getText().toString();

            // Gson serialises the item, and the JSON string is the request payload.
            postStudentInfo(new Gson().toJson(studentInfoItem));
        }
    }


    public void postStudentInfo(String studentData) {
        // The blocking loader stays up until the success path hides it.
        loaderShowBlock(true, false, "Please wait.....");
        apiService.extraInfo(sharedPrefs.getApiKey(), sharedPrefs.getOrgId(), studentData).enqueue(new Callback<BasePacket>() {
            @Override
            public void onResponse(Call<BasePacket> call, Response<BasePacket> response) {
                if (response.isSuccessful()) {
                    loaderHideNonAnim();
                    animateActivityOut(NEXT_ACTIVITY);
                } else {
                    handleApiError(response.code(), response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<BasePacket> call, Throwable t) {
                connFailure(t.getMessage());
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only spStandard registers this listener, so no other spinner reaches here.
        switch (parent.getId()) {
            case R.id.spStandard:
                standard = position;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(this, "You selected nothing", Toast.LENGTH_LONG).show();
    }


}
