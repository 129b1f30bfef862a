// Stand-in: the login screen is outside this code.
package com.rallavex;

public class LoginAct extends android.app.Activity {
}
