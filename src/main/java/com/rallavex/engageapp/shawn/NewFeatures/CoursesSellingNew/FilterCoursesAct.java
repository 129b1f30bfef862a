// Stand-in: the course-filter screen is outside this code.
package com.rallavex.engageapp.shawn.NewFeatures.CoursesSellingNew;

public class FilterCoursesAct extends android.app.Activity {
}
