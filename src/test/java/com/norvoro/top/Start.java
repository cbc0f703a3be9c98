/*
 * Selects each tab in turn and gives the app simulated and real time to finish its work. It then
 * walks the pager's child view to print visible text and image sizes, and draws the whole window
 * into a bitmap saved as PNG.
 */
package com.norvoro.top;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command of the README, not a test: runs MainActivity in Robolectric on the database file
 * (stubs/database.json unless -Dfirebase.database.file names another), prints what each tab shows
 * and writes a picture of each tab to target/tab-1.png and target/tab-2.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.pestanias);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Lets the database reads, Glide's image loads and the layout passes finish.
            for (int n = 0; n < 30; n++) {
                // Each of the 30 rounds advances the main looper by 100 ms and sleeps 30 ms of
                // real time, which gives about 3 s of simulated time and 0.9 s of wall time per
                // tab.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
            }
            System.out.println("== Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
            print(pager.getChildAt(i));
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; in native graphics mode, draw()
            // renders real pixels into it.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            String file = "target/tab-" + (i + 1) + ".png";
            // A relative path, resolved against the working directory of the run; target must
            // already exist, or FileOutputStream throws FileNotFoundException.
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        }
    }

    /**
     * Depth-first walk that stops at any view that is not visible, so hidden subtrees print
     * nothing. A TextView with text prints that text, an ImageView with a drawable prints its
     * intrinsic size, and other view groups recurse into their children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Drawable image = ((ImageView) view).getDrawable();
            System.out.println("   [image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
