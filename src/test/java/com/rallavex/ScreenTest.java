/*
 * Serves as the shared Robolectric base. Each test gets a fresh MockWebServer on port 8080 and an
 * emptied debounce map. Helpers edit the engageapp preferences, queue replies, wait out network
 * calls, tap views and read which activity was started.
 */
package com.rallavex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.rallavex.engageapp.shawn.Utils.StaticHelperFunctions;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        // With fail-fast set above, a request with nothing queued gets an error at once instead of
        // hanging.
        server.start(8080);
        // Each test is a new process: no taps remembered
        Field lastClicks = StaticHelperFunctions.class.getDeclaredField("lastClicks");
        // The static map outlives a single test in the same JVM, so it is emptied here.
        lastClicks.setAccessible(true);
        ((Map<?, ?>) lastClicks.get(null)).clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    SharedPreferences.Editor prefs() {
        // Opens the same file SharedPrefs reads; callers must commit.
        return RuntimeEnvironment.getApplication().getSharedPreferences("engageapp", 0).edit();
    }

    void enqueue(int code, String body) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
    }

    // While OkHttp runs a call its thread is named after the URL
    static void settle() throws InterruptedException {
        // Sleeps at least 50 ms, then waits in 10 ms steps while an OkHttp call thread exists, up
        // to about 3 seconds.
        for (int i = 0; i < 300 && (i < 5 || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))); i++)
            Thread.sleep(10);
        // Runs two seconds of main-looper time, delivering Retrofit callbacks and ending 300 ms
        // animations.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void tap(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // DOWN then UP at (1, 1) lands inside the view, so ViewClickerAnim reports a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static Class<?> started(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each start is seen once and
        // null means nothing new.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }
}
