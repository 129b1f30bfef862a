/*
 * Provides a tap debouncer keyed in one shared map and a dd/MM/yyyy to Unix-seconds parser.
 */
package com.rallavex.engageapp.shawn.Utils;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class StaticHelperFunctions {

    private static final HashMap<Integer, Long> lastClicks = new HashMap<>();

    /** True when the same key was let through less than a second ago. */
    public static boolean isDoubleClick(int key) {
        long now = SystemClock.uptimeMillis();
        Long last = lastClicks.get(key);
        if (last != null && now - last < 1000)
            return true;
        // Time is stored only when a tap passes, so taps at 0, 500 and 1000 ms pass, block, then
        // pass.
        lastClicks.put(key, now);
        return false;
    }

    public static long toUnixTime(String date) throws ParseException {
        // Reads the date as local midnight in the default time zone.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(date).getTime() / 1000;
    }
}
