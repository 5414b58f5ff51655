/*
 * Starts WallpaperViewActivity under Robolectric with native graphics, then pumps the main looper
 * so the posted database and ad callbacks can run. It prints the toolbar title and the adapter's
 * item count, then draws the decor view into an ARGB bitmap.
 */
package com.evmetor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: shows the category named by -Dcategory and saves the screen as target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        WallpaperViewActivity activity = Robolectric.buildActivity(WallpaperViewActivity.class,
                new Intent().putExtra("name", System.getProperty("category"))).setup().get();
        // A supplier that is never true makes idle run the main looper for the full 3000 ms, not
        // just until some state is reached.
        WallpaperViewActivityTest.idle(() -> false, 3000);
        System.out.println(activity.getSupportActionBar().getTitle() + ": " + activity.adapter.getItemCount() + " cells");
        View screen = activity.getWindow().getDecorView();
        // This takes the decor view's size from setup's layout pass. A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect. The target folder must already
            // exist, or the stream cannot open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
