/*
 * Starts the backend from the data file and points the base URL at it. It then launches whichever
 * activity the manifest marks as launcher, and expects that activity to start NewWebViewActivity.
 * The captured intent is used to build that activity, and its web view must have loaded exactly
 * the backend's base URL. The launcher is looked up at runtime, so renaming it needs no change
 * here.
 */
package com.cyrinor.fyhs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import backend.BackendStandIn;
import cc.cyteria.sdk.utils.HttpConstans;

import com.cyrinor.fyhs.web.NewWebViewActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as the README runs it: the backend stand-in on this machine, the launcher from
 * the manifest, and the page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheHomePage() throws Exception {
        BackendStandIn server = BackendStandIn.start(new File("stubs/backend/data.json"));
        try {
            HttpConstans.BASE_URL = server.baseUrl();
            Application app = RuntimeEnvironment.getApplication();
            // Resolved from the merged manifest, just as the home screen would do it. It is null
            // if no launcher activity is declared.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the manifest names a class that is not an
            // Activity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume. Any activity the launcher starts during these
            // steps is recorded by the application's shadow.
            Robolectric.buildActivity(launcher, launch).setup();
            System.out.println("started " + app.getClass().getSimpleName() + ", launcher " + launcher.getSimpleName());

            // Takes the first activity started since the test began. It is null if the launcher
            // started nothing.
            Intent opened = shadowOf(app).getNextStartedActivity();
            Activity web = Robolectric.buildActivity(NewWebViewActivity.class, opened).setup().get();
            // The cast succeeds because WVJBWebView is a WebView. The shadow records the argument
            // of the last loadUrl call.
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            System.out.println("opened " + opened.getComponent().getShortClassName() + " at " + url);
            assertEquals(server.baseUrl(), url);
        } finally {
            // Stopped in finally, so a failed assertion still frees the server for later tests.
            server.stop();
        }
    }
}
