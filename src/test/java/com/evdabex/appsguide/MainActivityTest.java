/*
 * Robolectric tests that open MainActivity with a feed extra built by feed(), then drive it
 * through clicks, reflection and looper time. They check the resulting rows, intents, dialogs, log
 * lines and stored values. Private helpers open the screen and wait for its installer box, settle
 * the main looper before the RecyclerView is read, and fetch views inside laid-out rows by adapter
 * position. The native-ad stubs never deliver an ad, so ad rows stay collapsed.
 */
package com.evdabex.appsguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evdabex.appsguide.activities.Content;
import com.evdabex.appsguide.activities.MainActivity;
import com.evdabex.appsguide.utils.adapters.ADMOBNativeAdAdapter;
import com.evdabex.appsguide.utils.adapters.FANNativeAdAdapter;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.time.Duration;

public class MainActivityTest extends RobolectricSupport {

    /**
     * Waits for boxInstaller to become visible, which does not happen when the feed fails to
     * parse, so this helper suits valid feeds only.
     */
    private MainActivity start(String feed) throws Exception {
        Intent intent = new Intent().putExtra("feed", feed);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.boxInstaller).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        // Idling first runs pending main-looper work, so the rows are laid out before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.feedRecyclerView);
    }

    private static View row(RecyclerView list, int position, int id) {
        // Throws a NullPointerException if that position is not laid out, since
        // findViewHolderForAdapterPosition then returns null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsFeedWithCollapsedAdRowAfterEveryTwoItems() throws Exception {
        RecyclerView list = list(start(feed("facebook")));
        assertTrue(list.getAdapter() instanceof FANNativeAdAdapter);
        // 5 feed items with an ad after every 2 give 5 + 5/2 = 7 rows.
        assertEquals(7, list.getAdapter().getItemCount());
        // Position 2 is the first ad row; its height is 0 because its content stays GONE when no
        // ad arrives.
        assertEquals(0, list.findViewHolderForAdapterPosition(2).itemView.getHeight());
        assertEquals("Sharing", text(row(list, 3, R.id.title)));

        RecyclerView admob = list(start(feed("admob")));
        assertTrue(admob.getAdapter() instanceof ADMOBNativeAdAdapter);
        // Position 4 maps to feed index 3, the item that the learn-more test expects Content to
        // show.
        assertEquals("Privacy", text(row(admob, 4, R.id.title)));
    }

    @Test
    public void malformedFeedIsLoggedAndInstallerStaysHidden() throws Exception {
        // The JSON stops right after the "data" key, so parsing fails; start() cannot be used here
        // because the installer box never appears.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("feed", "{\"data\":")).setup().get();
        waitFor(() -> ShadowLog.getLogsForTag("TAG").size() > 0);
        assertEquals("load throw error : ", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals(View.GONE, activity.findViewById(R.id.boxInstaller).getVisibility());
    }

    @Test
    public void backFinishesAndNoRatePromptFollows() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("feed", feed("facebook"))).setup();
        controller.get().findViewById(R.id.back).performClick();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        // A minute of looper time would otherwise bring the rating prompt, so finding no dialog at
        // all shows that a finished screen does not raise it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void learnMoreOpensTappedItemAndAlternatesNetworks() throws Exception {
        MainActivity activity = start(feed("facebook"));
        RecyclerView list = list(activity);
        SharedPref sharedPref = new SharedPref(activity);

        // Row 4 is feed index 3, which must arrive as the "position" extra.
        row(list, 4, R.id.learnMore).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent content = shadowOf(activity).getNextStartedActivity();
        // The first tap sets the "ads" counter to 1 and logs once under "Ads". The second tap
        // raises the counter to 2 with no new "Ads" line, so consecutive taps take different ad
        // paths.
        assertEquals(1, sharedPref.LoadInt("ads"));
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, content.getIntExtra("position", -1));

        // Content is built from the exact intent that MainActivity started, which checks the
        // extras end to end.
        Content screen = Robolectric.buildActivity(Content.class, content).setup().get();
        assertEquals("Privacy", text(screen.findViewById(R.id.title)));

        row(list, 0, R.id.learnMore).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(2, sharedPref.LoadInt("ads"));
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void watchedAdOpensStorePage() throws Exception {
        MainActivity activity = start(feed("facebook"));
        activity.findViewById(R.id.installNow).performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_title), shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With a rewarded placement in the feed, confirming the alert starts the general store
        // page and leaves a newer dialog that is already closed.
        assertEquals("https://play.google.com/store/apps", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNotSame(alert, ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Replacing the quoted rewardedVideo text with null removes that placement; confirming the
        // alert then raises no newer dialog.
        start(feed("facebook").replace("\"rewardedVideo\"", "null")).findViewById(R.id.installNow).performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(alert, ShadowDialog.getLatestDialog());
    }

    @Test
    public void skippedAdShowsAlertAgain() throws Exception {
        MainActivity activity = start(feed("facebook"));
        // The listener is a non-static inner class of MainActivity, so reflection needs the
        // constructor that takes the outer activity.
        Constructor<?> constructor = Class.forName(MainActivity.class.getName() + "$UnityAdsListener").getDeclaredConstructor(MainActivity.class);
        constructor.setAccessible(true);
        ((IUnityAdsListener) constructor.newInstance(activity)).onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);

        // A skipped ad brings the install alert back and starts no activity.
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_title), shadowOf(alert).getTitle().toString());
        assertTrue(alert.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyIconOpensPolicy() throws Exception {
        MainActivity activity = start(feed("facebook"));
        activity.findViewById(R.id.pp).performClick();
        assertEquals("https://privacy.example/privacy-policy", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratePromptAfterOneMinuteUntilRated() throws Exception {
        MainActivity activity = start(feed("facebook"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        AlertDialog rate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rate_title), shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.evdabex.appsguide",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The flag is kept in SPUtils, which resetUtils clears before each test, so every test
        // starts unrated.
        assertTrue(SPUtils.getInstance().getBoolean("rate_feedback"));

        // With the flag set, a second screen raises no prompt even after 61 seconds: the latest
        // dialog is still the first one.
        start(feed("facebook"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(rate, ShadowAlertDialog.getLatestDialog());
    }
}
