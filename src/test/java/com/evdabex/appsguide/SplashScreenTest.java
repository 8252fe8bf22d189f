/*
 * Robolectric tests of the splash screen's fetch against the stub server. A good run must finish
 * the splash and start MainActivity with a feed extra that carries the content of both stub files.
 * A 404 or an unreachable server must instead show an error toast and leave the splash open with
 * nothing started.
 */
package com.evdabex.appsguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evdabex.appsguide.activities.MainActivity;
import com.evdabex.appsguide.activities.SplashScreen;
import com.evdabex.appsguide.utils.models.AllData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

public class SplashScreenTest extends RobolectricSupport {

    @Test
    public void fetchesBothFilesAndOpensMainActivity() throws Exception {
        MockWebServer server = serveStubs();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(splash::isFinishing);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AllData allData = GsonUtils.fromJson(next.getStringExtra("feed"), AllData.class);
        // The content stub holds 5 items, and this run keeps the network named in the ads stub,
        // since feed() is not involved.
        assertEquals(5, allData.getData().size());
        assertEquals("facebook", allData.getAds().getadNetwork());
        server.shutdown();
    }

    @Test
    public void networkOrHttpFailureShowsToastAndSplashStays() throws Exception {
        // Pointing base_url at /none/ makes every file lookup miss, so the server answers 404.
        SPUtils.getInstance().put("base_url", serveStubs().url("/none/").toString());
        Robolectric.buildActivity(SplashScreen.class).setup();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(1, ShadowToast.shownToastCount());
        // A new server that is shut down at once leaves base_url pointing at a closed port, so the
        // request fails at the network level rather than with an HTTP status.
        serveStubs().shutdown();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(() -> ShadowToast.shownToastCount() > 1);

        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // Only the first 8 characters are compared, so the rest of the toast text may vary.
        assertEquals("ERROR : ", message.getText().toString().substring(0, 8));
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
