/*
 * Opens a date picker on today's date and writes the picked date into the host activity's tvDob
 * view, so the host must contain that view. DatePicker months start at 0, so year 2005, month 5,
 * day 9 shows as 09/06/2005.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.rallavex.engageapp.R;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the picker opens on the device's
        // current day.
        return new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /** Writes the date as dd/MM/yyyy, the pattern StaticHelperFunctions.toUnixTime reads. */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        ((TextView) getActivity().findViewById(R.id.tvDob)).setText(String.format(Locale.US, "%02d/%02d/%d", dayOfMonth, month + 1, year));
    }
}
