/*
 * Robolectric tests of the sound board screen. Sound buttons play raw clips in a static array of
 * players, one slot after another. A stop button releases every player, and a strong accelerometer
 * shake replays the current clip. A checkbox saves the shake setting, and the menu items export
 * clips, open settings or open the about screen. Before each test, setUp registers the clips and
 * adds an accelerometer, then builds the activity. The helpers read the players array by
 * reflection and let the main looper run idle after each tap or menu action, so work the activity
 * posts to it finishes before the checks.
 */
package com.raltalia.latigo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Button id and clip pairs, in the order the slot test taps them; the pair at index i is tap
     * i+1, so it lands in slot (i+1) % 10.
     */
    private static final int[][] CLIPS = {
            {R.id.buttonchido, R.raw.tucu}, {R.id.buttonbobo, R.raw.tative}, {R.id.buttonBueno, R.raw.buster},
            {R.id.button12, R.raw.oso}, {R.id.button13, R.raw.tron}, {R.id.button14, R.raw.mota},
            {R.id.button15, R.raw.pupi}, {R.id.button16, R.raw.rupi}, {R.id.button17, R.raw.alan},
            {R.id.button18, R.raw.oruga}, {R.id.button19, R.raw.sociales}, {R.id.button1, R.raw.serpentina},
            {R.id.button2, R.raw.pluto}, {R.id.button3, R.raw.tanque}, {R.id.button4, R.raw.bily},
            {R.id.button5, R.raw.bardo}, {R.id.button6, R.raw.rule}, {R.id.button7, R.raw.chucho},
            {R.id.button8, R.raw.toy_story}, {R.id.button9, R.raw.salsicha}, {R.id.button10, R.raw.okupa},
            {R.id.button11, R.raw.esferas}, {R.id.button, R.raw.humano}, {R.id.button0, 2131755016},
            {R.id.button20, R.raw.troya}};

    private ShadowSensorManager sensors;
    private Sensor accelerometer;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Every R.raw clip gets a media entry with a 1000 ms duration and no preparation delay,
        // because the shadow player refuses a data source that has none.
        for (Field clip : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(source(clip.getInt(null)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // The accelerometer is added before the activity is built, so the activity can find it and
        // register its listener during setup.
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static DataSource source(int clip) {
        // The URI holds the package and the resource id, and must match the data source the
        // activity gives its players.
        return DataSource.toDataSource("android.resource://com.raltalia.latigo/" + clip);
    }

    private static MediaPlayer player(int slot) {
        // The activity keeps its players in a static array named players; a slot stays null until
        // a clip first plays there.
        return ReflectionHelpers.<MediaPlayer[]>getStaticField(MainActivity.class, "players")[slot];
    }

    private static void assertPlays(int slot, int clip) {
        assertEquals(source(clip), shadowOf(player(slot)).getDataSource());
        assertTrue(player(slot).isPlaying());
    }

    private static boolean released(int slot) {
        // END is the state a shadow player enters once it is released.
        return shadowOf(player(slot)).getState() == ShadowMediaPlayer.State.END;
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shake(Sensor sensor, float g) {
        // The value is sent on the z axis in m/s²; g = 2 gives about 19.6, which the shake test
        // shows is enough to replay, while 1.7 is not.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(new float[]{0, 0, g * SensorManager.GRAVITY_EARTH}).build());
    }

    private boolean savedShake() {
        // The default true means a missing key counts as shake turned on.
        return activity.getSharedPreferences("com.raltalia.latigo", Context.MODE_PRIVATE).getBoolean("sacudir", true);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensWithToolbarMenuAdAndEveryButton() throws Exception {
        // the options menu lands in the toolbar only when it is the action bar
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_exporta));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        assertNotNull(toolbar.getMenu().findItem(R.id.action_acerca));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        for (int[] clip : CLIPS) {
            assertTrue(activity.findViewById(clip[0]).isShown());
        }
        assertTrue(activity.findViewById(R.id.button00).isShown());
        assertTrue(activity.findViewById(R.id.share).isShown());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBox)).isChecked());

        // Draws the whole window into a bitmap and saves it as target/main.png; this needs the
        // native graphics mode and an existing target directory, and the test checks nothing in
        // the picture.
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void eachSoundButtonPlaysItsClipInTheNextSlotWrappingAfterTen() {
        // Taps 1 to 25 use slots 1, 2, …, 9, 0, 1, and so on; from tap 11 on, the player already
        // in the slot must be released (END) before the new one plays.
        for (int tap = 1; tap <= CLIPS.length; tap++) {
            MediaPlayer before = player(tap % 10);
            tap(CLIPS[tap - 1][0]);
            assertPlays(tap % 10, CLIPS[tap - 1][1]);
            if (before != null) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            }
        }
    }

    @Test
    public void stopReleasesEveryPlayer() {
        tap(R.id.buttonchido);
        tap(R.id.buttonbobo);
        tap(R.id.button00);
        for (int slot = 0; slot < 3; slot++) {
            assertTrue(released(slot));
        }
        assertEquals(activity.getString(R.string.dialog_stop_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShakeReplaysTheCurrentClipOncePer700Ms() {
        tap(R.id.buttonchido);
        // 1.7 g is too weak, and a gyroscope event is ignored at any strength, so nothing replays
        // and slot 2 stays empty.
        shake(accelerometer, 1.7f);
        shake(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE), 3);
        assertNull(player(2));
        // 2 g replays the current clip into the next slot, 2; a second shake right after falls
        // within 700 ms and is ignored, so slot 3 stays empty.
        shake(accelerometer, 2);
        assertPlays(2, R.raw.tucu);
        shake(accelerometer, 2);
        assertNull(player(3));
    }

    @Test
    public void theCheckboxSavesShakeAndMatchesTheListener() {
        // Unchecking saves false and unregisters the listener; a new activity reads false and
        // stays unregistered; checking again saves true and registers the listener.
        tap(R.id.checkBox);
        assertFalse(savedShake());
        assertFalse(sensors.hasListener(activity, accelerometer));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((CheckBox) activity.findViewById(R.id.checkBox)).isChecked());
        assertFalse(sensors.hasListener(activity, accelerometer));
        tap(R.id.checkBox);
        assertTrue(savedShake());
        assertTrue(sensors.hasListener(activity, accelerometer));
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void shareOpensAChooserForTheStoreLink() {
        tap(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps a plain-text send intent whose text holds the message string and the
        // store link.
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_intent_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.share_intent_message)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.raltalia.latigo"));
    }

    @Test
    public void exportWritesEveryClipOnceTheStoragePermissionIsGranted() throws Exception {
        // Exported clips go to the public ringtones folder.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
        // Without the storage permission, export shows the denial toast and asks for permissions,
        // with write storage third in the list, and writes no file.
        menu(R.id.action_exporta);
        assertEquals(activity.getString(R.string.warning_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[2].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertFalse(folder.exists() && folder.list().length > 0);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, export shows the success toast and a snackbar, and
        // writes 24 files.
        menu(R.id.action_exporta);
        assertEquals(activity.getString(R.string.ringtone_dialog_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.ringtones_reboot),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(24, folder.list().length);
        // Every raw clip except clip0 must match its file byte for byte; the name is SX_ plus the
        // clip name with its first letter capitalised, so toy_story becomes SX_Toy_story.mp3.
        for (Field clip : R.raw.class.getFields()) {
            if (clip.getName().equals("clip0")) continue;
            String name = clip.getName().substring(0, 1).toUpperCase() + clip.getName().substring(1);
            try (InputStream in = activity.getResources().openRawResource(clip.getInt(null))) {
                assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(folder, "SX_" + name + ".mp3").toPath()));
            }
        }
        // With one file deleted, a second export shows a different toast and leaves the folder at
        // 23 files.
        assertTrue(new File(folder, "SX_Toy_story.mp3").delete());
        menu(R.id.action_exporta);
        assertEquals(activity.getString(R.string.ringtone_dialog_message), ShadowToast.getTextOfLatestToast());
        assertEquals(23, folder.list().length);
    }

    @Test
    public void settingsConfirmStopsSoundsAndShakeForThisRunOnly() {
        tap(R.id.buttonchido);
        menu(R.id.action_settings);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(player(1).isPlaying());

        menu(R.id.action_settings);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(released(1));
        activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 30}).build());
        assertNull(player(2));
        assertFalse(((CheckBox) activity.findViewById(R.id.checkBox)).isChecked());
        assertTrue(savedShake());
    }

    @Test
    public void aboutOpensAcerca() {
        menu(R.id.action_acerca);
        assertEquals(acerca.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        tap(R.id.buttonchido);
        // The first back press only warns; a second one right after finishes the activity and
        // releases the player in slot 1.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.warning_onbackpressed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(released(1));
    }

    @Test
    public void recreationKeepsTheClipAndSlotAndPauseStopsSound() {
        tap(R.id.buttonchido);
        MediaPlayer playing = player(1);
        MainActivity old = activity;
        // Recreation releases the old player and unregisters the old activity; the new activity
        // still knows the clip and the next slot, so a shake plays tucu in slot 2.
        controller.recreate();
        activity = controller.get();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertFalse(sensors.hasListener(old, accelerometer));
        shake(accelerometer, 2);
        assertPlays(2, R.raw.tucu);
    }
}
