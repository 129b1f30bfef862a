/*
 * Mode codes for initTopToolbar; NONE_GONE hides the action bar.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

public class Toolbars {
    public static final int NONE_GONE = 0;
    public static final int SIMPLE_TOOLBAR = 1;
    public static final int BTM_NONE = 0;
}
