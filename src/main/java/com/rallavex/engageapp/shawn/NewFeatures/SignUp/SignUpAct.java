// Stand-in: the sign-up screen is outside this code.
package com.rallavex.engageapp.shawn.NewFeatures.SignUp;

public class SignUpAct extends android.app.Activity {
}
