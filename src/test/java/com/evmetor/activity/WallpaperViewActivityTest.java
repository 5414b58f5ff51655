package com.evmetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmetor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewActivityTest {
    private static final String DATABASE = "{'Category': {'a': {'name': 'Cars', 'image': {'x': 'one.png', 'y': 'two.png'}},"
            + " 'b': {'name': 'Cats', 'image': {'z': 'three.png'}}}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WallpaperViewActivity start(String name, String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("firebase.database", json.isEmpty() ? file + ".missing" : file.toString());
        return Robolectric.buildActivity(WallpaperViewActivity.class, new Intent().putExtra("name", name)).setup().get();
    }

    /** Runs the main looper until done holds or the time is up. */
    private static void idle(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static int spinner(WallpaperViewActivity activity) {
        return activity.findViewById(R.id.progress_circle_love).getVisibility();
    }

    private static int cells(WallpaperViewActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerviewlove)).getChildCount();
    }

    @Test
    public void showsTheNamedCategorysImages() throws Exception {
        WallpaperViewActivity activity = start("Cars", DATABASE);
        idle(() -> spinner(activity) != View.VISIBLE && cells(activity) == 2, 3000);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(2, cells(activity));
        assertEquals("Cars", activity.getSupportActionBar().getTitle());
        assertEquals(View.INVISIBLE, spinner(activity));
    }
}
