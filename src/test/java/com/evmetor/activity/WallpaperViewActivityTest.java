/*
 * Runs WallpaperViewActivity against the database and ad stubs. Each test writes a JSON file,
 * points the firebase.database property at it, and starts the activity with a "name" extra. The
 * stubs post their results to the main looper, so tests pump it with idle until a condition holds
 * or time runs out, then assert afterwards. Checks cover the grid's laid-out children, the
 * spinner, the toolbar title, the ad container and, by reflection, the nested loadData task and
 * SwipeRefreshLayout's listener.
 */
package com.evmetor.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewActivityTest {
    /**
     * Single quotes keep the literal readable. start turns them into double quotes before writing
     * the file.
     */
    private static final String CATS = "{'Category': {'a': {'name': 'Cats', 'image': {'x': 'c.png'}}}}";
    private WallpaperViewActivity activity;

    /** A null json leaves the database file missing. */
    private void start(String name, String json) throws Exception {
        File file = new File("target/db.json");
        // Deleting first stops a file from an earlier test from being read when json is null.
        file.delete();
        if (json != null) Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
        // Set before the activity is built, because the database stub reads this property each
        // time a listener is added.
        System.setProperty("firebase.database", file.toString());
        activity = Robolectric.buildActivity(WallpaperViewActivity.class, new Intent().putExtra("name", name)).setup().get();
    }

    /**
     * Each pass runs all queued main-looper tasks, then sleeps 10 ms. The loop stops once done is
     * true or millis have passed. It never fails on its own, so callers must assert.
     */
    static void idle(BooleanSupplier done, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private boolean spinning() {
        return activity.findViewById(R.id.progress_circle_love).getVisibility() == View.VISIBLE;
    }

    /**
     * Counts the RecyclerView's attached child views, which shows what was laid out rather than
     * what the adapter holds.
     */
    private int cells() {
        return ((ViewGroup) activity.findViewById(R.id.recyclerviewlove)).getChildCount();
    }

    @Test
    public void showsTheNamedCategorysImages() throws Exception {
        // Node b is named Cars and has two images, y and z. The Cats node is skipped by name, so
        // two cells are expected.
        start("Cars", "{'Category': {'a': {'name': 'Cats', 'image': {'x': 'c'}},"
                + " 'b': {'name': 'Cars', 'image': {'y': 'a', 'z': 'b'}}}}");
        idle(() -> cells() == 2, 3000);
        assertEquals(2, cells());
        assertEquals("Cars", activity.getSupportActionBar().getTitle());
        assertFalse(spinning());
    }

    @Test
    public void noMatchingCategoryLeavesTheGridEmptyAndTheSpinnerOn() throws Exception {
        start("Dogs", CATS);
        // The supplier is never true, so this waits the whole second. In that time nothing should
        // turn the spinner off.
        idle(() -> false, 1000);
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(spinning());
    }

    @Test
    public void unreadableDatabaseHidesTheSpinner() throws Exception {
        // With no file, the stub's read throws, so onCancelled is posted instead of onDataChange.
        start("Cats", null);
        idle(() -> !spinning(), 3000);
        assertFalse(spinning());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void refreshHidesTheListForTwoSeconds() throws Exception {
        start("Cats", CATS);
        idle(() -> cells() == 1, 3000);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refeshwallview);
        // setRefreshing(true) does not call the refresh listener, so the private mListener is
        // fetched and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        View list = activity.findViewById(R.id.recyclerviewlove);
        // Checked before any idling, so onRefresh must hide the list right away.
        assertEquals(View.INVISIBLE, list.getVisibility());
        // The 5000 ms wait leaves room past the two-second hide that the test name expects.
        idle(() -> list.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(refresh.isRefreshing());
        assertEquals(1, cells());
    }

    @Test
    public void aCollectedActivityGetsNoReply() throws Exception {
        start("Cats", CATS);
        Class<?> load = Class.forName(WallpaperViewActivity.class.getName() + "$loadData");
        // The first declared constructor is given the activity as its only argument.
        Object task = load.getDeclaredConstructors()[0].newInstance(activity);
        load.getDeclaredMethod("doInBackground", Void[].class).invoke(task, (Object) null);
        // doInBackground runs on the test thread, and then the weak reference is cleared before
        // the looper runs. Whatever it queued therefore finds the activity gone.
        Field field = load.getDeclaredField("weakReference");
        field.setAccessible(true);
        ((Reference<?>) field.get(task)).clear();
        // There is no assertion: the test passes if pumping the looper throws nothing.
        idle(() -> false, 500);
    }

    @Test
    public void backArrowFinishes() throws Exception {
        start("Cats", "{}");
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is its ImageButton child. Clicking it should finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadedBannerJoinsAdLinear() throws Exception {
        start("Cats", "{}");
        ViewGroup ads = activity.findViewById(R.id.adLinear);
        idle(() -> ads.getChildCount() > 0, 3000);
        // assertSame requires the exact mAdView object, added to adLinear once the stub's posted
        // onAdLoaded has run.
        assertSame(activity.mAdView, ads.getChildAt(0));
    }
}
