/*
 * Runs the app's normal start against the stub server and saves a picture of the main screen. The
 * splash fetches the stub files, and its started intent then opens MainActivity. Once the
 * installer box shows and images have had time to load, the decor view is drawn into a bitmap and
 * written to target/screen.png. NATIVE graphics mode makes that drawing produce real pixels.
 */
package com.evdabex.appsguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evdabex.appsguide.activities.MainActivity;
import com.evdabex.appsguide.activities.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start example, not a test: mvn test -Dtest=StartApp */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends RobolectricSupport {

    @Test
    public void start() throws Exception {
        serveStubs();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        waitFor(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitFor(() -> main.findViewById(R.id.boxInstaller).getVisibility() == View.VISIBLE);
        // A condition that never holds makes waitFor run for its full time, about five seconds.
        waitFor(() -> false); // lets the rows' images arrive

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
