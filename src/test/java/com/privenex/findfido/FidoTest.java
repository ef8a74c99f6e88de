/*
 * Checks the game through its activity. Each test starts a fresh Fido and taps the middle of
 * answer regions in the image view. It then reads the labels, the shown picture's resource, the
 * level and item counters, and the sounds the shadow pool recorded. Each region table lists one
 * painting's answers; tapping a whole table finishes that painting. So later tests replay the
 * earlier tables to reach painting two, painting three and the win screen.
 */
package com.privenex.findfido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FidoTest {

    // Each region as {x from, x to, f from, f to}, as in Fido.onTouch; the last region of a
    // painting lies in no region of the next one, so the tap that ends a level finds nothing more.
    static final double[][] LUXURY = {{0.07, 0.17, 0.41, 0.52}, {0.06, 0.2, 0.88, 0.999},
            {0.63, 0.78, 0.8, 0.92}, {0.3, 0.37, 0.26, 0.32}, {0.94, 0.99, 0.38, 0.54},
            {0.65, 0.75, 0.0001, 0.1}, {0.84, 0.999, 0.9, 0.999}, {0.38, 0.62, 0.05, 0.16},
            {0.85, 0.92, 0.26, 0.58}, {0.49, 0.6, 0.8, 0.999}, {0.83, 0.92, 0.68, 0.86},
            {0.52, 0.6, 0.54, 0.66}, {0.52, 0.62, 0.2, 0.3}};
    /**
     * Twelve regions; the first holds two dogs, so one tap there takes the count from 3 to 1.
     */
    static final double[][] PROVERBS = {{0.62, 0.7, 0.6, 0.7}, {0.33, 0.45, 0.7, 0.82},
            {0.34, 0.45, 0.35, 0.5}, {0.82, 0.96, 0.4, 0.5}, {0.85, 0.95, 0.85, 0.999},
            {0.66, 0.74, 0.39, 0.52}, {0.52, 0.61, 0.47, 0.59}, {0.24, 0.32, 0.4, 0.51},
            {0.72, 0.82, 0.57, 0.71}, {0.45, 0.55, 0.15, 0.32}, {0.08, 0.18, 0.05, 0.2},
            {0.15, 0.25, 0.5, 0.65}};
    /**
     * Seven regions; finding all of them brings the win screen.
     */
    static final double[][] ARCHDUKE = {{0.4, 0.62, 0.8, 0.999}, {0.02, 0.17, 0.75, 0.999},
            {0.09, 0.2, 0.28, 0.44}, {0.72, 0.999, 0.08, 0.25}, {0.32, 0.6, 0.04, 0.35},
            {0.7, 0.9, 0.54, 0.85}, {0.001, 0.2, 0.05, 0.24}};
    /**
     * The region that starts a new game when tapped on the win screen.
     */
    static final double[] TARGET = {0.37, 0.65, 0.15, 0.25};
    /**
     * Lies in no answer region of painting one or the win screen, so a tap here is a miss on both.
     */
    static final double[] NOWHERE = {0.2, 0.28, 0.6, 0.7};

    ActivityController<Fido> controller;
    Fido fido;
    ImageView iv;
    /**
     * Shadow of the activity's SoundPool; it records which resources were played, so tests can ask
     * for bark, ding, wrong or flute.
     */
    ShadowSoundPool sound;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // image view is laid out before tap() reads its size.
        controller = Robolectric.buildActivity(Fido.class).setup();
        fido = controller.get();
        iv = fido.findViewById(R.id.imageView1);
        sound = shadowOf(fido.sp);
    }

    /** Taps the middle of a region, placed as onTouch places it in the ImageView. */
    void tap(double[] region) {
        int vW = iv.getWidth();
        int vH = iv.getHeight();
        // x is the region's middle fraction times the full view width, e.g. LUXURY[0] at width
        // 1000 gives 0.12 * 1000 = 120.
        float x = (float) ((region[0] + region[1]) / 2 * vW);
        // The picture is taken as 0.79 * vW tall and centred vertically. For vW 1000 and vH 1200
        // it is 790 tall with its top at 205, so LUXURY[0]'s middle 0.465 lands at y = 205 +
        // 367.35 = 572.35.
        float y = (float) ((vH - 0.79 * vW) / 2 + (region[2] + region[3]) / 2 * 0.79 * vW);
        long t = SystemClock.uptimeMillis();
        iv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    void find(double[]... regions) {
        for (double[] region : regions) tap(region);
    }

    int shownPicture() {
        // Gives the drawable resource the shown bitmap was made from, for comparing with
        // R.drawable ids. The cast needs the view to hold a BitmapDrawable.
        return shadowOf(((BitmapDrawable) iv.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    static String text(TextView label) {
        return label.getText().toString();
    }

    static boolean struck(TextView label) {
        // Needs both the strike-through flag and the faded colour, so assertFalse passes once a
        // new level resets either one.
        return (label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0
                && label.getCurrentTextColor() == 0xff979aaa;
    }

    @Test
    public void startsFullScreenOnPaintingOne() {
        assertTrue((fido.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("'Beware of Luxury,' 1663, by Jan Steen", text(fido.paintingname));
        assertEquals("3 dogs,", text(fido.dogs));
        assertEquals(R.drawable.luxury, shownPicture());
    }

    @Test
    public void paintingOneCountsEachRegionOnceThenBringsProverbs() {
        // The second tap on the same region takes no dog off.
        find(LUXURY[0], LUXURY[0]);
        assertEquals("2 dogs,", text(fido.dogs));
        assertTrue(sound.wasResourcePlayed(R.raw.bark));
        find(LUXURY[1], LUXURY[2]);
        assertEquals("0 dogs,", text(fido.dogs));
        assertTrue(struck(fido.dogs));
        find(LUXURY[3], LUXURY[3]);
        assertTrue(struck(fido.item1));
        // The repeated tap on LUXURY[3] still dings only once.
        assertEquals(1, sound.getResourcePlaybacks(R.raw.ding).size());
        // Four distinct regions found so far; repeats add nothing.
        assertEquals(4, fido.itemscount);

        // The remaining nine regions finish painting one.
        for (int i = 4; i < LUXURY.length; i++) tap(LUXURY[i]);
        assertEquals(2, fido.level);
        assertEquals("3 dogs,", text(fido.dogs));
        assertEquals(Color.BLACK, fido.dogs.getCurrentTextColor());
        assertFalse(struck(fido.item1));
        assertEquals(" a crescent moon,", text(fido.item1));
        assertEquals(" people kissing  ", text(fido.item10));
        assertEquals("'Netherlandish Proverbs,' 1659, by Pieter Bruegel the Elder", text(fido.paintingname));
        assertEquals(R.drawable.proverbs, shownPicture());
    }

    @Test
    public void paintingTwoHasTwoDogsInOneRegionThenBringsArchduke() {
        find(LUXURY);
        tap(PROVERBS[0]);
        assertEquals("1 dogs,", text(fido.dogs));

        find(PROVERBS);
        assertEquals(3, fido.level);
        assertEquals("2 dogs that aren't in a painting,", text(fido.dogs));
        assertEquals(" the 'Last Supper,' by Leonardo da Vinci  ", text(fido.item6));
        // Painting three lists fewer items, so the last four labels are emptied.
        for (TextView spare : new TextView[] {fido.item7, fido.item8, fido.item9, fido.item10}) {
            assertEquals("", text(spare));
        }
        assertEquals("'Gallery of Arhduke Leopold,' 1651, by David Teniers the Younger (modified)",
                text(fido.paintingname));
        assertEquals(R.drawable.archduke, shownPicture());
    }

    @Test
    public void paintingThreeEndsOnTheWinScreen() {
        find(LUXURY);
        find(PROVERBS);
        find(ARCHDUKE);
        assertEquals("You found Fido!", text(fido.dogs));
        assertEquals("'The Merry Family,' 1668, by Jan Steen", text(fido.paintingname));
        assertEquals(R.drawable.win, shownPicture());
        assertTrue(sound.wasResourcePlayed(R.raw.flute));
    }

    @Test
    public void onlyAMissPlaysWrongAndItCountsNothing() {
        tap(LUXURY[0]);
        assertFalse(sound.wasResourcePlayed(R.raw.wrong));
        tap(NOWHERE);
        assertTrue(sound.wasResourcePlayed(R.raw.wrong));
        // The miss adds nothing to the single region found before it.
        assertEquals(1, fido.itemscount);
        assertEquals("2 dogs,", text(fido.dogs));
    }

    @Test
    public void theWinScreenTargetStartsANewGame() {
        find(LUXURY);
        find(PROVERBS);
        find(ARCHDUKE);
        // Clears earlier plays so that the wrong sound checked below can only come from this miss.
        sound.clearPlayed();
        tap(NOWHERE);
        // A miss on the win screen starts no activity.
        assertNull(shadowOf(fido).getNextStartedActivity());
        assertTrue(sound.wasResourcePlayed(R.raw.wrong));

        tap(TARGET);
        Intent started = shadowOf(fido).getNextStartedActivity();
        assertEquals("com.privenex.findfido.FIDO", started.getAction());
        // Resolving the intent's action through the package manager must lead back to Fido.
        assertEquals(Fido.class.getName(),
                fido.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void closingReleasesTheSoundPool() {
        SoundPool pool = fido.sp;
        controller.pause().stop().destroy();
        // Reads the pool's private mState by reflection. The released state shows the pool was let
        // go during destroy.
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                (int) ReflectionHelpers.getField(pool, "mState"));
    }
}
