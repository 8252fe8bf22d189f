/*
 * Fetches the feed and then the ad settings over HTTP, merges them into one AllData JSON string,
 * and hands that string to MainActivity. onCreate starts the feed request, and its response, even
 * an unsuccessful one, goes to saveData, which starts the ads request. Only when both bodies are
 * present does it copy the first ADS entry, serialize, open MainActivity with the "feed" extra and
 * finish itself. Network failures and empty bodies show a toast and leave the splash screen open.
 */
package com.evdabex.appsguide.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evdabex.appsguide.R;
import com.evdabex.appsguide.utils.FontUtils;
import com.evdabex.appsguide.utils.interfaces.AdsInterface;
import com.evdabex.appsguide.utils.interfaces.FeedInterface;
import com.evdabex.appsguide.utils.models.AllData;
import com.evdabex.appsguide.utils.models.adsmodels.ADS;
import com.evdabex.appsguide.utils.models.adsmodels.AdsRoot;
import com.evdabex.appsguide.utils.models.feedmodels.FeedRoot;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreen extends AppCompatActivity {


    /**
     * Client for the ads request; saveData is its only user.
     */
    private Retrofit adsRetrofit;


    private ArrayList<String> ads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        TextView textView = findViewById(R.id.loading);
        ImageView bg = findViewById(R.id.bg);
        Typeface custom_font = FontUtils.setCustomFont("fonts/GAMERIA.ttf");
        textView.setTypeface(custom_font, Typeface.BOLD);
        Glide.with(getApplicationContext()).load(R.drawable.pattern).into(bg);

        // Retrofit requires the base URL to end with "/"; the interfaces supply the rest of the
        // path. The "base_url" setting can point it at another host.
        Retrofit retrofit = getRetrofitClient(SPUtils.getInstance().getString("base_url", "https://www.dropbox.com/s/"));
        FeedInterface feedInterface = retrofit.create(FeedInterface.class);
        // enqueue runs the request asynchronously, and Retrofit on Android calls back on the main
        // thread, so the callbacks may start activities directly.
        feedInterface.getFeeds().enqueue(new Callback<FeedRoot>() {
            @Override
            public void onResponse(Call<FeedRoot> call, Response<FeedRoot> response) {
                // Non-2xx responses also arrive here with a null body; that body is checked only
                // later, inside the ads callback.
                saveData(response);
            }

            @Override
            public void onFailure(Call<FeedRoot> call, Throwable t) {
                // A network failure ends the flow here: the toast shows and no ads request is
                // made.
                ToastUtils.showLong("ERROR : " + t.getMessage());
                Log.d("MainActivity","ERROR : "+t.getMessage());

            }
        });

    }

    /**
     * Issues the second request and keeps the feed response in the callback's closure, so the
     * merge happens only once both responses exist.
     */
    private void saveData(Response<FeedRoot> response){

        adsRetrofit = getRetrofitClient(SPUtils.getInstance().getString("base_url", "https://www.dropbox.com/s/"));
        AdsInterface adsInterface = adsRetrofit.create(AdsInterface.class);
        adsInterface.getAds().enqueue(new Callback<AdsRoot>() {
            @Override
            public void onResponse(Call<AdsRoot> call, Response<AdsRoot> adsResponse) {

                // Both bodies must be non-null; otherwise a toast shows and the splash stays up.
                // Only the first ADS entry is used, and an empty array throws here.
                if(response.body()!=null && adsResponse.body()!=null) {

                    // A fresh ADS is filled field by field from the first entry of the response
                    // array.
                    ADS ad = new ADS();
                    ad.setadNetwork(adsResponse.body().getADS()[0].getadNetwork());
                    ad.setnativeBannerAdmob(adsResponse.body().getADS()[0].getnativeBannerAdmob());
                    ad.setinterstitialAdmob(adsResponse.body().getADS()[0].getinterstitialAdmob());
                    ad.setbannerAdmob(adsResponse.body().getADS()[0].getbannerAdmob());
                    ad.setnativeAdmob(adsResponse.body().getADS()[0].getnativeAdmob());
                    ad.setBannerFacebook(adsResponse.body().getADS()[0].getBannerFacebook());
                    ad.setInterstitialFacebook(adsResponse.body().getADS()[0].getInterstitialFacebook());
                    ad.setNativeBannerFacebook(adsResponse.body().getADS()[0].getNativeBannerFacebook());
                    ad.setRewordedAdUnity(adsResponse.body().getADS()[0].getRewordedAdUnity());
                    ad.setNativeFacebook(adsResponse.body().getADS()[0].getNativeFacebook());

                    // Intent extras carry AllData as a JSON string; MainActivity.load parses it
                    // back into the same type.
                    String data = GsonUtils.toJson(new AllData(response.body().getData(),ad));
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    intent.putExtra("feed",data);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back in MainActivity
                    // leaves the app instead of returning here.
                    finish();

                } else {
                    // Shows both status codes, for example "ERROR : HTTP 200 / 404" when only the
                    // ads request failed.
                    ToastUtils.showLong("ERROR : HTTP " + response.code() + " / " + adsResponse.code());
                }

            }

            @Override
            public void onFailure(Call<AdsRoot> call, Throwable t) {
                ToastUtils.showLong("ERROR : " + t.getMessage());
                Log.d("MainActivity","ERROR : "+t.getMessage());

            }
        });

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a new client with a Gson converter on each call; both requests get separate clients
     * for the same base URL.
     */
    public Retrofit getRetrofitClient(String baseURL){
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
