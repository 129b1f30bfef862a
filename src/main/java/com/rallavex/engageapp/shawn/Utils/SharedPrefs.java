/*
 * Wraps the app's private engageapp preferences file with typed reads and one write. String
 * getters fall back to empty, the int getter to 0 and the flag getters to false.
 */
package com.rallavex.engageapp.shawn.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPrefs {

    SharedPreferences prefs;

    public SharedPrefs(Context context) {
        prefs = context.getSharedPreferences("engageapp", Context.MODE_PRIVATE);
    }

    public String getApiKey() {
        return prefs.getString("api_key", "");
    }

    public String getOrgId() {
        return prefs.getString("org_id", "");
    }

    public String getInstitutionId() {
        return prefs.getString("institution_id", "");
    }

    public boolean isLoggedIn() {
        // An absent key reads as empty, so only a stored non-empty api key counts as logged in.
        return !getApiKey().equals("");
    }

    public SupportItem getSupportItem() {
        // Parses a new object on each call; with nothing stored, {} leaves every flag 0.
        return new Gson().fromJson(prefs.getString("support_item", "{}"), SupportItem.class);
    }

    public String getOnlineCourseOrgIdFilter() {
        return prefs.getString("online_course_org_id_filter", "");
    }

    public int getOnlineCourseFilter() {
        return prefs.getInt("online_course_filter", 0);
    }

    public void setIsOnlineCourseFilter(int onlineCourseFilter) {
        // apply updates memory at once and writes the file in the background.
        prefs.edit().putInt("online_course_filter", onlineCourseFilter).apply();
    }

    public boolean getShowFilterPage() {
        return prefs.getBoolean("show_filter_page", false);
    }

    public boolean getShowCourseBranchFilter() {
        return prefs.getBoolean("show_course_branch_filter", false);
    }

    public static class SupportItem {
        public int enable_signup;
        public int show_courses;
        /**
         * Gson matches JSON keys to field names exactly, so this key is camelCase while the others
         * use underscores.
         */
        public int enableCreditSystem;
    }
}
