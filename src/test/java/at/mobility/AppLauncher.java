/*
 * Runs the app under Robolectric as a launchable entry point. After setup the main looper is
 * drained, then the decor view is walked depth-first for its texts and rendered into a fixed-size
 * bitmap written as a PNG.
 */
package at.mobility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.mobility.stubs.StubServers;
import at.mobility.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): Robolectric hosts the app. Starts the stub servers, lets Robolectric
 * create the application named in the manifest, launches MainActivity, prints the texts the screen
 * shows and writes target/screen.png. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws IOException {
        StubServers.startAll();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains what setup posted to the main looper, so the printed texts and the image show the
        // settled screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(root);
        writePng(root, new File("target/screen.png"));
    }

    /** Prints the text of each visible TextView below view, one a line. */
    static void printTexts(View view) {
        // An invisible or gone view is skipped with its whole subtree, so texts inside hidden
        // containers are not printed even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped, so blank labels add no empty lines.
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** Lays out view at 480x800 and writes what it draws as a PNG. */
    static void writePng(View view, File file) throws IOException {
        // Measures and lays out the decor view at exactly 480 by 800 pixels, whatever size setup
        // gave it, so the PNG always has those dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class asks for native graphics. The ARGB_8888
        // bitmap takes 4 bytes a pixel: 480*800*4 = 1536000 bytes.
        view.draw(new Canvas(bitmap));
        // Creates the parent directory (target here) when it is absent.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }
}
