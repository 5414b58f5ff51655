/*
 * Shows the wallpapers of one category, named by the "name" intent extra, in a two-column grid
 * with a banner ad. On create it sets up the toolbar and starts the banner load. It then binds an
 * empty list to the adapter and starts loadData, which finds the matching category under the
 * "Category" database node and fills that list. Pull-to-refresh runs refreshdata, which only hides
 * and reshows the grid. Both tasks hold the activity through a weak reference and check it before
 * touching its fields.
 */
package com.evmetor.activity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.evmetor.R;
import com.evmetor.adapter.WallpaperAdapter;
import com.evmetor.models.WallpaperItem;
import com.evmetor.utils.Constant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WallpaperViewActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    LinearLayout adContainer;
    AdView mAdView;
    private List<WallpaperItem> list;
    DatabaseReference mDatabaseRef;
    private ProgressBar mProgressbar;
    public WallpaperAdapter adapter;
    Toolbar toolbar;
    SwipeRefreshLayout refresh;
    /**
     * Category name from the launching intent. It is both the toolbar title and the value compared
     * against each category's "name" child.
     */
    String Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_view);

        // Toolbar setup errors are shown as a toast instead of ending onCreate.
        try {
            toolbar=findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }catch (Exception e){
            Toast.makeText(this,""+e,Toast.LENGTH_SHORT).show();
        }

        // Runs after setContentView so that the container lookup inside bannerAds finds the layout
        // view.
        bannerAds();
        mProgressbar = findViewById(R.id.progress_circle_love);

        recyclerView = findViewById(R.id.recyclerviewlove);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(WallpaperViewActivity.this, 2));
        // This list is handed to the adapter. loadData appends to it and then notifies the
        // adapter.
        list = new ArrayList<>();

        adapter = new WallpaperAdapter(list, this);

        recyclerView.setAdapter(adapter);

        refresh=findViewById(R.id.refeshwallview);

        Name=getIntent().getStringExtra("name");
        getSupportActionBar().setTitle(Name);
        // Started only after Name is read, because the query compares each category with it.
        new loadData(this).execute();

        refresh.setColorSchemeColors(getResources().getColor(R.color.blue),
                getResources().getColor(R.color.green),getResources().getColor(R.color.purple),

                getResources().getColor(R.color.orange));
        // A swipe starts refreshdata, whose onPostExecute turns the spinner off.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new refreshdata(WallpaperViewActivity.this).execute();
            }
        });

    }
    /**
     * Loads the image entries of the category named Name. doInBackground only registers a
     * single-value listener and returns at once; the grid fills later, when the result reaches
     * onDataChange.
     */
    private static class loadData extends AsyncTask<Void, Void, Void> {
        private WeakReference<WallpaperViewActivity> weakReference;

        loadData(WallpaperViewActivity wallpaperview) {
            weakReference = new WeakReference<>(wallpaperview);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            WallpaperViewActivity activity = weakReference.get();
            if (activity == null) return null;
            // Stored on the activity and reassigned each time this task runs.
            activity.mDatabaseRef = FirebaseDatabase.getInstance().getReference("Category");
            activity.mDatabaseRef.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // The activity is read again because the listener may fire after it is gone.
                    WallpaperViewActivity activity = weakReference.get();
                    if (activity == null) return;

                    for (DataSnapshot data : dataSnapshot.getChildren()) {

                        // On versions before KitKat no child is examined and the list stays empty.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                            Object heading = data.child("name").getValue();

                            // Example: Name is "Nature" and the matching child's image node holds
                            // three values. Three items are added in child order and shown as two
                            // grid rows (2 + 1). If several categories share the name, all their
                            // images are appended.
                            if (heading.equals(activity.Name)) {

                                for (DataSnapshot image : data.child("image").getChildren()) {
                                    // String concatenation turns whatever type is stored into its
                                    // text form.
                                    WallpaperItem item = new WallpaperItem(""+image.getValue());
                                    activity.list.add(item);

                                }

                                // The notify and the hidden spinner happen only inside a match,
                                // once per matching category.
                                activity.adapter.notifyDataSetChanged();
                                activity.mProgressbar.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // On a database error the spinner is hidden and the grid stays empty.
                    WallpaperViewActivity activity = weakReference.get();
                    if (activity != null) activity.mProgressbar.setVisibility(View.INVISIBLE);
                }
            });

            return null;
        }
    }

    /**
     * Builds a fixed-size banner from the shared ad unit id and starts loading it. The view is
     * added to adContainer only when onAdLoaded fires, so a load that never succeeds leaves the
     * container empty.
     */
    private void bannerAds()
    {
        mAdView = new AdView(this);
        mAdView.setAdUnitId(Constant.BannerAdUnit);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.loadAd(new AdRequest.Builder().build());
        adContainer=findViewById(R.id.adLinear);
        mAdView.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.addView(mAdView);
            }
        });

    }

    @Override
    protected void onPause() {
        // The banner follows the activity lifecycle: it is paused here and resumed in onResume.
        if (mAdView!=null)
        {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAdView!=null)
        {
            mAdView.resume();
        }
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    // Hides the list for two seconds while the refresh indicator is shown; no data is reloaded.
    public static class refreshdata extends AsyncTask<Void, Void, Void> {
        private WeakReference<WallpaperViewActivity> weakReference;

        refreshdata(WallpaperViewActivity wallpaperview) {
            weakReference = new WeakReference<>(wallpaperview);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            weakReference.get().recyclerView.setVisibility(View.INVISIBLE);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Runs off the main thread, so the two-second wait does not block the UI while the
                // grid is hidden.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            WallpaperViewActivity activity = weakReference.get();
            if (activity == null) return;
            // Restores the grid and stops the swipe spinner. Both are skipped if the activity is
            // gone.
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.refresh.setRefreshing(false);
        }
    }


}
