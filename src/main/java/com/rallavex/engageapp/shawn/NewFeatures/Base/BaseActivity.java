/*
 * Serves as the common activity base. In onCreate it builds the helpers subclasses share:
 * preferences access, a Retrofit API client and a parent reference. Subclasses must call
 * super.onCreate before using apiService or sharedPrefs. It also offers a progress loader, and
 * both error reporters hide that loader before showing a toast.
 */
package com.rallavex.engageapp.shawn.NewFeatures.Base;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rallavex.engageapp.R;
import com.rallavex.engageapp.shawn.Utils.SharedPrefs;
import com.rallavex.engageapp.shawn.retrofit_model.ApiService;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;
import com.rallavex.engageapp.util.AnimationUtil;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseActivity extends Activity {

    public ApiService apiService;
    public SharedPrefs sharedPrefs;
    public AnimationUtil animationUtil;
    public Activity parent;
    ProgressDialog loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parent = this;
        sharedPrefs = new SharedPrefs(this);
        animationUtil = new AnimationUtil();
        // Callbacks run through runOnUiThread, so response handlers may update views; Gson maps
        // JSON bodies onto the packet classes.
        apiService = new Retrofit.Builder().baseUrl(getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(this::runOnUiThread)
                .build().create(ApiService.class);
    }

    /**
     * Expects the activity to have an action bar; top NONE_GONE hides it, any other value only
     * sets the title.
     */
    public void initTopToolbar(Activity activity, int top, String title, int bottom, int navBarArrayRes) {
        ActionBar actionBar = activity.getActionBar();
        if (top == Toolbars.NONE_GONE)
            actionBar.hide();
        else
            actionBar.setTitle(title);
    }

    public void loaderShowBlock(boolean block, boolean cancelable, String message) {
        // Shows an indeterminate spinner; block true stops a touch outside from closing it.
        loader = ProgressDialog.show(this, null, message, true, cancelable);
        loader.setCanceledOnTouchOutside(!block);
    }

    public void loaderHideNonAnim() {
        if (loader != null)
            loader.dismiss();
    }

    public void handleApiError(int code, ResponseBody errorBody) {
        loaderHideNonAnim();
        String message = "Request failed (" + code + ")";
        try {
            // Reading or parsing failures are swallowed and a missing message keeps the coded
            // text. For example, a 401 with message Invalid api key toasts exactly that text.
            BasePacket packet = new Gson().fromJson(errorBody.string(), BasePacket.class);
            if (packet.message != null)
                message = packet.message;
        } catch (Exception e) {
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void connFailure(String message) {
        loaderHideNonAnim();
        Toast.makeText(this, "Connection failed: " + message, Toast.LENGTH_LONG).show();
    }
}
