/*
 * Student details sent as JSON; dob is in Unix seconds.
 */
package com.rallavex.Data;

public class StudentInfoItem {
    public long dob;
    public int standard;
    public String city;
    public String state;
    public String referral_code;
}
