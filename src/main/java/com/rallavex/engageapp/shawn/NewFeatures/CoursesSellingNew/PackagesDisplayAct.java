// Stand-in: the course packages screen is outside this code.
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

public class PackagesDisplayAct extends android.app.Activity {
}
