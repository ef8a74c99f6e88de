/*
 * Plays the game from the command line and saves a picture of the result. It builds and starts
 * Fido under Robolectric with native graphics. It sends one ACTION_DOWN per "x,y" token from the
 * taps property to the window's decor view, in the order given. It then lets the main looper run
 * and draws the decor view into a PNG.
 */
package com.privenex.findfido;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game as a person would: taps given in -Dtaps="x,y x,y ..." (screen pixels) go to the
 * window in order, then the screen is drawn into target/fido.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FidoStart {

    @Test
    public void start() throws Exception {
        Fido fido = Robolectric.buildActivity(Fido.class).setup().get();
        View screen = fido.getWindow().getDecorView();
        // An unset property gives "", and splitting that yields one empty token, which the isEmpty
        // check skips. So with no taps the picture shows the start screen.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            // Each token needs a comma; without one, reading xy[1] throws and the run fails.
            String[] xy = tap.split(",");
            long t = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                    Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
            screen.dispatchTouchEvent(down);
        }
        // Runs the work left queued on the main looper before drawing, so the picture shows where
        // the taps led.
        ShadowLooper.idleMainLooper();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target directory must already
        // exist or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/fido.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("target/fido.png");
    }
}
