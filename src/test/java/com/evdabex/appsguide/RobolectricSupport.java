/*
 * Base class for the Robolectric tests. Before each test it sets up utilcode's Utils with the test
 * application and clears SPUtils, so values such as base_url and rate_feedback do not carry over
 * between tests. Helpers read files under stubs/ and serve them from a local MockWebServer.
 * Another helper pumps the main looper while it polls a condition, which lets background work
 * finish before the assertions run.
 */
package com.evdabex.appsguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.evdabex.appsguide.utils.models.AllData;
import com.evdabex.appsguide.utils.models.adsmodels.ADS;
import com.evdabex.appsguide.utils.models.adsmodels.AdsRoot;
import com.evdabex.appsguide.utils.models.feedmodels.FeedRoot;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricSupport {

    @Before
    public void resetUtils() {
        // Comes before the clear because SPUtils, like FontUtils, reaches the app through Utils.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
    }

    static String stub(String path) throws Exception {
        // Resolved against the working directory, so tests must run from the folder that holds
        // stubs/.
        return new String(Files.readAllBytes(Paths.get("stubs", path)), "UTF-8");
    }

    /** Serves the files in stubs/ on loopback, and points the app's "base_url" setting at it. */
    public static MockWebServer serveStubs() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // The request path maps straight onto a file under stubs/; any read failure,
                    // such as a missing file, turns into a 404.
                    return new MockResponse().setBody(stub(request.getRequestUrl().encodedPath()));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // Set after start, since url() needs the bound port; tests may overwrite it, as
        // SplashScreenTest does with /none/.
        SPUtils.getInstance().put("base_url", server.url("/").toString());
        return server;
    }

    /** The "feed" extra as the splash builds it from stubs/, with the given ad network. */
    static String feed(String adNetwork) throws Exception {
        // Takes the first ADS entry and overrides its network, so a single ads file serves both
        // native-ad variants.
        ADS ads = GsonUtils.fromJson(stub("h6avqr0or3xyw6e/Ads.json"), AdsRoot.class).getADS()[0];
        ads.setadNetwork(adNetwork);
        return GsonUtils.toJson(new AllData(GsonUtils.fromJson(stub("lk0f6jcfe6076x7/content.json"), FeedRoot.class).getData(), ads));
    }

    /** Runs the main looper until the condition holds, for at most about five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // On timeout the loop simply returns without failing, leaving the caller's assertions to
        // catch it; the sleep gives background threads, such as network calls, time between idles.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
