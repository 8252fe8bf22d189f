/*
 * Shows a feed, received as JSON from the launching intent, as a list with native ads mixed in,
 * and puts an interstitial in front of each tap before opening Content. onCreate wires the views
 * and calls load, which parses the JSON off the main thread into allData and placementId. Back on
 * the main thread, load builds FeedAdapter and wraps it in a native-ad adapter chosen by the ad
 * network string. An item tap goes through showInterstitialAd to an AdMob or Facebook
 * interstitial, and closing it (or a Facebook load error) opens Content with the same feed and the
 * tapped position. The install button, and a skipped rewarded video, lead to showAlert, which
 * offers a Unity rewarded video.
 */
package com.evdabex.appsguide.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evdabex.appsguide.R;
import com.evdabex.appsguide.SharedPref;
import com.evdabex.appsguide.utils.FontUtils;
import com.evdabex.appsguide.utils.ProgressDialogUtils;
import com.evdabex.appsguide.utils.RateDialog;
import com.evdabex.appsguide.utils.adapters.ADMOBNativeAdAdapter;
import com.evdabex.appsguide.utils.adapters.FANNativeAdAdapter;
import com.evdabex.appsguide.utils.adapters.FeedAdapter;
import com.evdabex.appsguide.utils.models.AllData;
import com.evdabex.appsguide.utils.models.feedmodels.Data;
import com.jyuesong.android.schedule.JObservable;
import com.jyuesong.android.schedule.Subscriber;
import com.jyuesong.android.schedule.schedule.Schedules;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import ru.katso.livebutton.LiveButton;

public class MainActivity extends AppCompatActivity {


    private LiveButton installNow;
    private InterstitialAd interstitialAd;
    /**
     * Parsed feed plus ad settings, set by load's background step; every ad method reads its ads
     * block, so they rely on load having finished first.
     */
    private AllData allData;
    private FeedAdapter feedAdapter;
    private ImageView pp,back;
    private CardView boxInstaller;
    private SpinKitView spinKitView;
    /**
     * Items shown by FeedAdapter; load appends to this list with addAll rather than replacing it.
     */
    private ArrayList<Data> arrayList = new ArrayList<>();
    private RecyclerView feedRecyclerView;
    private RateDialog rateDialog;
    private com.facebook.ads.InterstitialAd minterstitialAd;
    private SharedPref sharedPref;
    /**
     * Unity placement read from allData in load; displayRewardedAd and showVideoAd pass it to
     * UnityAds.
     */
    private String placementId;
    private String unityID = "YOUR_UNITY_GAME_ID";
    /**
     * Created on the main thread, so the delayed rate prompt runs there; onDestroy clears its
     * queue so the prompt cannot fire after the activity ends.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The completion callback is empty, so later ad loads do not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        sharedPref = new SharedPref(this);
        initializeViews();
        // The "feed" extra is the AllData JSON that SplashScreen builds; the same string is later
        // passed on to Content.
        load(getIntent().getStringExtra("feed"));

        back.setOnClickListener(v -> {
            finish();
        });

        installNow.setOnClickListener(v -> {
            showAlert();
        });

        // One listener serves both setListener and initialize; the final true argument starts
        // Unity in test mode, unlike the call in showVideoAd.
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        UnityAds.setListener(unityAdsListener);
        UnityAds.initialize(this, unityID, unityAdsListener, true);


        pp.setOnClickListener(v -> {
            openUrl("https://privacy.example/privacy-policy", this);
        });

        // The prompt is scheduled only while "rate_feedback" is false (false also when unset). It
        // fires once after 60000 ms, one minute, and is skipped if the dialog is already showing.
        if(!SPUtils.getInstance().getBoolean("rate_feedback",false)) {
            handler.postDelayed(() -> {
                if(rateDialog!=null) {
                    if (!rateDialog.isShowing()) {
                        rateDialog.showRateDialog();
                    }
                }
            }, 60000);
        }

    }

    /**
     * The lambda runs on the background scheduler: it parses the feed with Gson, reads the Unity
     * placement, and hands allData to the subscriber on the main thread. A parse failure or
     * missing ads block is caught and reaches error, where it is only logged, so the list and
     * install box stay hidden.
     */
    public void load(String feed){
        JObservable.create(manager->{
            try{
                this.allData = GsonUtils.fromJson(feed,AllData.class);
                this.placementId= allData.getAds().getRewordedAdUnity();

                manager.notifyData(allData);
            }catch (Exception e){
                manager.error(e);
            }

        })
                .workedOn(Schedules.background())
                .subscribeOn(Schedules.mainThread())
                .subscribe(new Subscriber<AllData>() {
                    @Override
                    public void notifyData(AllData allData) {

                        // Reads the field set in the background step; it holds the same object
                        // that notifyData receives.
                        arrayList.addAll(MainActivity.this.allData.getData());
                        // Each item click passes its position to showInterstitialAd; the adapter
                        // must exist before getCompleteAdapter wraps it.
                        feedAdapter = new FeedAdapter(arrayList,position -> showInterstitialAd(position),getApplicationContext());
                        getCompleteAdapter();
                        // The install box appears only after parsing succeeds, so showAlert and
                        // showVideoAd never run before placementId is set.
                        boxInstaller.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void error(Throwable e) {
                        Log.e("TAG", "load throw error : ",e);
                    }
                });
    }

    /**
     * Shows the video only when the SDK reports the placement ready; otherwise the call does
     * nothing and no listener callback follows.
     */
    public void displayRewardedAd() {
        if(UnityAds.isReady(placementId))
        {
            UnityAds.show(this,placementId);
        }
    }

    private void showVideoAd() {
        UnityAdsListener unityAdsListener = new UnityAdsListener();
        // Unity is initialized again before showing. If the placement is not ready, nothing is
        // shown and no loading dialog opens.
        UnityAds.initialize(this, unityID, unityAdsListener);
        if(UnityAds.isReady(placementId)) ProgressDialogUtils.showLoadingDialog(this);
        displayRewardedAd();

    }


    /**
     * Receives every Unity callback; only the finish and error callbacks act, and both close the
     * loading dialog.
     */
    private class UnityAdsListener implements IUnityAdsListener
    {

        @Override
        public void onUnityAdsReady(String s) {
        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            // COMPLETED and ERROR both open the store page. SKIPPED shows showAlert again, so the
            // user can choose to watch once more.
            if(finishState.equals(UnityAds.FinishState.COMPLETED))
            {
                openUrl("https://play.google.com/store/apps",MainActivity.this);

            }else if(finishState.equals(UnityAds.FinishState.SKIPPED)){

                showAlert();
            }
            else if(finishState.equals(UnityAds.FinishState.ERROR)){
                openUrl("https://play.google.com/store/apps",MainActivity.this);

            }
            // This closes the loading dialog opened in showVideoAd; an SDK error closes it too.
            ProgressDialogUtils.dismissDialog();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            // Closes the dialog from showVideoAd, so an SDK error cannot leave the spinner open.
            ProgressDialogUtils.dismissDialog();
        }
    }

    /**
     * Watching starts showVideoAd; the negative button has a null listener and only closes the
     * dialog.
     */
    public void showAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_loading);
        builder.setTitle(StringUtils.getString(R.string.alert_title));
        builder.setMessage(StringUtils.getString(R.string.alert_msg));
        builder.setPositiveButton(StringUtils.getString(R.string.watch_ad), (dialogInterface, i) -> {
            showVideoAd();
        });

        builder.setNegativeButton(StringUtils.getString(R.string.not_now), null);
        builder.show();
    }


    /**
     * ACTION_VIEW lets the system pick the app for the URL; if no activity can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openUrl(String url,Activity activity){
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }



    private void initializeViews(){

        TextView title = findViewById(R.id.title);
        Typeface custom_font = FontUtils.setCustomFont("fonts/Hunger Games.ttf");
        title.setTypeface(custom_font, Typeface.BOLD);

        feedRecyclerView = findViewById(R.id.feedRecyclerView);
        feedRecyclerView.setHasFixedSize(true);
        // A one-column grid until data arrives; getCompleteAdapter swaps it for a
        // LinearLayoutManager.
        feedRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),1));
        back = findViewById(R.id.back);
        spinKitView = findViewById(R.id.spinKitView);

        ImageView bg = findViewById(R.id.bg);
        Glide.with(getApplicationContext()).load(R.drawable.pattern).into(bg);

        installNow = findViewById(R.id.installNow);
        pp = findViewById(R.id.pp);
        boxInstaller = findViewById(R.id.boxInstaller);
        // Created here so the delayed check in onCreate finds a non-null dialog.
        rateDialog = new RateDialog(this);


    }


    /**
     * Chooses by the ad network string from allData; a string matching neither case shows no ad.
     */
    public void showInterstitialAd1(int position){
        String adType = this.allData.getAds().getadNetwork();

        switch (adType){

            case "facebook":
               showAdmobinter(position);
                break;

            case "admob":
                showAdmobinter(position);
                break;
        }

    }

    // Alternates between AdMob and Facebook interstitials on each call
    public void showInterstitialAd(int position){
        // Example: a stored count of 0 picks AdMob and saves 1; the next tap reads 1, picks
        // Facebook and saves 2.
        if(sharedPref.LoadInt("ads") % 2 == 0) {
                showAdmobinter(position);
        }else{
                showinterFb(position);
        }
        sharedPref.SaveInt("ads",sharedPref.LoadInt("ads")+1);
        // Reads the count again after saving, so the log shows the incremented value.
        Log.d("AdsText","Show Ads "+sharedPref.LoadInt("ads"));


    }


    /**
     * Any earlier Facebook ad is destroyed before a new one replaces it. The loading dialog stays
     * up until the ad is displayed or loading fails.
     */
    void showinterFb(int position){
        if(minterstitialAd!=null) minterstitialAd.destroy();
        minterstitialAd = new com.facebook.ads.InterstitialAd(this, allData.getAds().getInterstitialFacebook());
        ProgressDialogUtils.showLoadingDialog(this);
        minterstitialAd.loadAd(minterstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        ProgressDialogUtils.dismissDialog();
                        // A load error still opens Content, so the tap reaches its item even
                        // without an ad.
                        Intent intent = new Intent(MainActivity.this, Content.class);
                        intent.putExtra("feed", getIntent().getStringExtra("feed"));
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad is shown as soon as it loads; the dialog closes in
                        // onInterstitialDisplayed.
                        minterstitialAd.show();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                        ProgressDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        ProgressDialogUtils.dismissDialog();
                        // Passes on this activity's own feed string with the tapped position.
                        Intent intent = new Intent(MainActivity.this, Content.class);
                        intent.putExtra("feed", getIntent().getStringExtra("feed"));
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                })
                .withCacheFlags(CacheFlag.ALL)
                .build());
    }

    /**
     * Builds a new AdMob interstitial on each call; the ad shows as soon as it loads. Opening it
     * closes the loading dialog, and closing it opens Content.
     */
    void showAdmobinter(int position){
        interstitialAd = new InterstitialAd(this);
        ProgressDialogUtils.showLoadingDialog(this);
        interstitialAd.setAdUnitId(allData.getAds().getinterstitialAdmob());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                ProgressDialogUtils.dismissDialog();
            }

            @Override
            public void onAdLoaded() {
                Log.e("FBAudienceNetwork", "onAdLoaded");
                interstitialAd.show();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("Ads", "Interstitial ad failed to load: "+adError.getMessage());
                // A failed AdMob load falls back to Facebook, which then opens Content on
                // dismissal or on its own error.
                showinterFb(position);
            }

            @Override
            public void onAdClosed() {
                Log.e("FBAudienceNetwork", "onAdClosed");
                ProgressDialogUtils.dismissDialog();
                Intent intent = new Intent(MainActivity.this,Content.class);
                intent.putExtra("feed", getIntent().getStringExtra("feed"));
                intent.putExtra("position",position);
                startActivity(intent);
            }

        });
        // Only starts the request; showing happens in onAdLoaded.
        interstitialAd.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Wraps feedAdapter in the native-ad adapter for the configured network, with an ad interval
     * of 2. For a network string matching neither case no adapter is set, and the list is shown
     * empty.
     */
    public void getCompleteAdapter() {

        spinKitView.setVisibility(View.VISIBLE);
        spinKitView.setVisibility(View.GONE);

        String adType = this.allData.getAds().getadNetwork();

        switch (adType){

            case "facebook":

                FANNativeAdAdapter mAdapter = FANNativeAdAdapter.Builder.with(allData.getAds().getNativeFacebook(), feedAdapter)
                        .adItemInterval(2)
                        .build();
                feedRecyclerView.setAdapter(mAdapter);
                break;

            case "admob":

                ADMOBNativeAdAdapter mAdapteradmob =
                        ADMOBNativeAdAdapter.Builder.with(allData.getAds().getnativeAdmob(),feedAdapter)
                                .adItemInterval(2)
                                .build();
                feedRecyclerView.setAdapter(mAdapteradmob);
                break;

        }

        // Replaces the one-column grid set in initializeViews.
        feedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending rate prompt and releases the Facebook interstitial before the activity
        // goes away.
        handler.removeCallbacksAndMessages(null);
        if(minterstitialAd!=null) minterstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump act on views inflated later; it has to happen
        // here, before onCreate calls setContentView.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
