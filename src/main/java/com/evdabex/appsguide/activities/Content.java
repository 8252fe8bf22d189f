/*
 * Detail screen for one feed item. It parses the "feed" extra as JSON into AllData and takes the
 * item at the "position" extra, which defaults to 0 and indexes the feed list without ad rows. It
 * then shows that item's image through Glide, along with its title and description.
 */
package com.evdabex.appsguide.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.evdabex.appsguide.R;
import com.evdabex.appsguide.utils.models.AllData;
import com.evdabex.appsguide.utils.models.feedmodels.Data;

public class Content extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        AllData allData = GsonUtils.fromJson(getIntent().getStringExtra("feed"), AllData.class);
        // An out-of-range position makes List.get throw, so callers must pass a real feed index.
        Data data = allData.getData().get(getIntent().getIntExtra("position", 0));
        Glide.with(getApplicationContext()).load(data.getImage()).into((ImageView) findViewById(R.id.image));
        ((TextView) findViewById(R.id.title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.description)).setText(data.getDescription());
    }
}
