/*
 * A soundboard screen. Most buttons pick a raw audio clip and play it, and while shaking is
 * enabled an accelerometer jolt replays the last picked clip. Playback rotates through a fixed
 * ring of MediaPlayer slots so clips can overlap, and the player in a slot is released when the
 * ring comes back to it. The shake flag is kept in shared preferences and reloaded in every
 * onResume; it drives sensor registration and the checkbox through updateSensorListener. The menu
 * copies all clips into the public ringtones folder once, stops sound and shaking after a confirm
 * dialog, or opens the about screen.
 */
package com.raltalia.latigo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity implements SensorEventListener, View.OnClickListener {
    /**
     * Holds the activity as a Context so anonymous listeners, such as the dialog button handler,
     * can show toasts with it.
     */
    private final Context context = this;

    /**
     * Both times are wall-clock milliseconds. Starting at 0 means the first back press always
     * falls outside the 3000 ms window, and the first strong shake always passes the 700 ms gap.
     */
    private long lastBackPressTime, lastShakeTime = 0;
    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Static, so the array is shared across activity instances; each onCreate replaces it with a
     * fresh 10-slot array.
     */
    private static MediaPlayer[] players;

    /**
     * mptres is the clip currently selected: clicks overwrite it and a shake replays it.
     * playerIndex is the ring slot used last and is advanced before each play.
     */
    private int mptres = R.raw.okupa,

            playerIndex = 0;
    /**
     * Overwritten from preferences in every onResume, so a value restored from the instance state
     * lasts only until then.
     */
    private boolean sacudir = true;
    /**
     * Assigned in exportRingtones and again in every exportRingtone call, which leaves it pointing
     * at the public ringtones directory.
     */
    public File ringtoneDir;


    /**
     * Stores id as the selection so a later shake replays it, then advances the slot modulo the
     * array length. With 10 slots the order is 1, 2, …, 9, 0, 1, so the first play after onCreate
     * uses slot 1. A player still held in that slot is released first, so an eleventh clip cuts
     * off whatever is left of the clip ten plays earlier.
     */
    private void playSound(int id) {
        mptres = id;
        playerIndex++;
        playerIndex = playerIndex % players.length;
        if (players[playerIndex] != null)
            players[playerIndex].release();
        players[playerIndex] = MediaPlayer.create(this, mptres);
        players[playerIndex].start();
        // On completion the player resets and releases itself, but its slot keeps the reference
        // until the ring or stopSounds reaches it again.
        players[playerIndex].setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();
            }
        });
    }

    /**
     * Only the positive button acts: it stops sounds and then calls stopAndDisableShake. The
     * negative button just closes the dialog.
     */
    private void showResetConfirm() {

        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(android.R.string.dialog_alert_title)
                .setMessage(R.string.dialog_reset_message).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        stopSounds();
                        Toast.makeText(context, R.string.dialog_reset_message, Toast.LENGTH_LONG).show();
                        stopAndDisableShake();

                    }
                }).setNegativeButton(android.R.string.no, null).show();


    }

    // A shake is an acceleration above 1.8 g, handled at most once every 700 ms
    private void onShake(SensorEvent event) {
        // Each axis is divided by standard gravity so the magnitude is in g; a phone at rest reads
        // about 1 g. Example: readings (0, 9.81, 15.0) m/s² give about (0, 1.0, 1.53) g and a
        // magnitude of about 1.83, which is above 1.80 and triggers a play.
        float forceX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float forceY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float forceZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        final double gForce = Math.sqrt(forceX * forceX + forceY * forceY + forceZ * forceZ);
        if (gForce > 1.80f && sacudir) {
            final long curTime = System.currentTimeMillis();
            // Debounce: a strong shake within 700 ms of the last accepted one is ignored.
            // lastShakeTime moves only when a sound is played.
            if ((curTime - lastShakeTime) > 700) {
                lastShakeTime = curTime;
                playSound(mptres);
            }
        }
    }

    /**
     * Returns true only when every listed permission is granted, and a null context or null array
     * counts as granted. On the first missing permission it requests the whole array and returns
     * false at once; the user's answer arrives later. The cast requires context to be an Activity.
     */
    private boolean hasPermissions(Context context, String[] permisos) {
        if (context != null && permisos != null) {
            for (String permiso : permisos) {
                if (ContextCompat.checkSelfPermission(context, permiso) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permisos, 123);
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permiso)) {
                        ActivityCompat.requestPermissions(this, permisos, 123);

                    }
                    ActivityCompat.requestPermissions(this, permisos, 123);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Releases every non-null slot but leaves the references in the array. It shows a toast on
     * every call, including the one from onPause.
     */
    private void stopSounds() {
        Toast.makeText(context, R.string.dialog_stop_message, Toast.LENGTH_LONG).show();
        for (int i = 0; i < players.length; i++) {
            if (players[i] != null)
                players[i].release();
        }
    }

    /**
     * Runs once per install: after a full export the "ringtone" preference is set, and later calls
     * only show a toast. With a permission missing it warns, requests again and returns, so the
     * user has to pick the menu item again after granting. Clips are copied in list order, and the
     * loop stops at the first false result or IOException. Files already written stay on disk and
     * the flag stays unset, so a retry rewrites all of them.
     */
    private void exportRingtones() {

        if (prefs.getBoolean("ringtone", false)) {
            Toast.makeText(this, R.string.ringtone_dialog_message, Toast.LENGTH_LONG).show();
            return;
        }
        final String[] permisos = {
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (!hasPermissions(this, permisos)) {
            Toast.makeText(this, R.string.warning_permission_denied, Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this, permisos, 123);

            return;
        }
        ringtoneDir = context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES);

        // Only clips in this list are exported, whatever the buttons play.
        Integer[] clips = {R.raw.tucu,
                R.raw.sociales,
                R.raw.oruga,
                R.raw.esferas,
                R.raw.serpentina,
                R.raw.tative,
                R.raw.tanque,
                R.raw.alan,
                R.raw.bily,
                R.raw.buster,
                R.raw.chucho,
                R.raw.mota,
                R.raw.pluto,
                R.raw.pupi,
                R.raw.rupi,
                R.raw.salsicha,
                R.raw.tron,
                R.raw.toy_story,
                R.raw.humano,
                R.raw.okupa,
                R.raw.rule,
                R.raw.troya,
                R.raw.oso,
                R.raw.bardo,


        };
        for (Integer clip : clips) {
            try {
                if (!exportRingtone(clip)) {

                    Toast.makeText(this, 2131820601, Toast.LENGTH_LONG).show();
                    return;

                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        Toast.makeText(this, R.string.ringtone_dialog_ok, Toast.LENGTH_LONG).show();


        // The snackbar stays until its action is tapped; the empty handler lets that tap dismiss
        // it.
        Snackbar.make(findViewById(R.id.lala), R.string.ringtones_reboot, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ringtones_reboot_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();

        // Set last, so the flag flips only after every clip was exported; apply writes it
        // asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ringtone", true);
        editor.apply();


    }

    /**
     * Keeps the sensor registration and the checkbox state in step with sacudir. It is called from
     * onResume, from the checkbox click and from stopAndDisableShake.
     */
    private void updateSensorListener() {
        if (sacudir)
            sensorManager.registerListener(this, accelerometer,
                    SensorManager.SENSOR_DELAY_NORMAL);
        else sensorManager.unregisterListener(this, accelerometer);

        ((CheckBox) findViewById(R.id.checkBox)).setChecked(sacudir);
    }


    /**
     * Capitalises the resource entry name: "toy_story" becomes "Toy_story", stored as
     * SX_Toy_story.mp3 in the public ringtones directory. It reads the whole raw resource into
     * memory, writes it there, and asks the media scanner to index the file. It returns false if
     * reading or writing fails. A failure of createNewFile is only logged, since FileOutputStream
     * creates the file by itself.
     */
    private boolean exportRingtone(int resId) throws IOException {

        String fileN = String.valueOf(getResources().getResourceEntryName(resId));
        fileN = fileN.substring(0, 1).toUpperCase() + fileN.substring(1);

        InputStream ins = getBaseContext().getResources().openRawResource(resId);
        byte[] buffer;
        try {
            // The buffer is sized from available() and filled by one read call.
            int size = ins.available();
            buffer = new byte[size];
            ins.read(buffer);
            ins.close();

        } catch (IOException e) {
            return false;


        }
        File folder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_RINGTONES);
        ringtoneDir = folder;
        // The leading slash does not escape the folder, because File(parent, child) joins the
        // child under the parent.
        String filename = "/SX_" + fileN + ".mp3";

        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream below
        // throws FileNotFoundException and the method returns false.
        if (!ringtoneDir.exists()) ringtoneDir.mkdirs();

        File destinationFile = new File(folder, filename);
        try {
            destinationFile.createNewFile();
        } catch (IOException e) {

            e.printStackTrace();
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(destinationFile);

            fos.write(buffer);
            fos.flush();
            fos.close();


        } catch (FileNotFoundException e) {

            return false;
        } catch (IOException e) {

            return false;
        }

        // The broadcast asks the media scanner to add the new file, so pickers that read the media
        // store can list it.
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(destinationFile));
        sendBroadcast(scanFileIntent);

        ContentValues values = new ContentValues();


        values.put(MediaStore.MediaColumns.RELATIVE_PATH, String.valueOf(Uri.fromFile(destinationFile)));

        values.put(MediaStore.MediaColumns.TITLE, "SX_" + fileN);

        // The extension comes from the path's ".mp3" suffix and is then mapped to a MIME type.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(destinationFile));
        String mimeType = fileExtension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) : null;
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.ARTIST, "Sample Studio ");

        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        return true;
    }


    /**
     * Stops all players, clears the flag, and through updateSensorListener unregisters the sensor
     * and unchecks the box. The preference is not written, so the next onResume restores the saved
     * setting.
     */
    private void stopAndDisableShake() {
        stopSounds();
        sacudir = false;
        updateSensorListener();
        Toast.makeText(context, R.string.dialog_reset_message, Toast.LENGTH_LONG).show();


    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Double press to exit: a press within 3000 ms of the previous one finishes the activity and
     * stops sounds; otherwise it only warns. The timestamp is updated on every press, so each
     * warning restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (lastBackPressTime + 3000 > System.currentTimeMillis()) {

            super.onBackPressed();
            stopSounds();

            Toast.makeText(this, R.string.dialog_reset_message, Toast.LENGTH_LONG).show();
            stopAndDisableShake();

        } else {
            Toast.makeText(this, R.string.warning_onbackpressed, Toast.LENGTH_LONG).show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        // Every clicked view bounces, including the checkbox and the share button.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        v.startAnimation(animation);

        switch (v.getId()) {

            // The new value is written to preferences at once so onResume reloads it; the return
            // skips playSound.
            case R.id.checkBox:
                sacudir = !sacudir;

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("sacudir", sacudir);
                editor.apply();

                updateSensorListener();
                return;

            // Sound buttons only set mptres and break out to the shared playSound call after the
            // switch.
            case R.id.buttonchido:
                mptres = R.raw.tucu;
                break;
            case R.id.buttonbobo:
                mptres = R.raw.tative;
                break;
            case R.id.buttonBueno:
                mptres = R.raw.buster;
                break;
            case R.id.button12:
                mptres = R.raw.oso;
                break;

            case R.id.button13:
                mptres = R.raw.tron;
                break;

            case R.id.button14:
                mptres = R.raw.mota;
                break;

            case R.id.button15:
                mptres = R.raw.pupi;
                break;

            case R.id.button16:
                mptres = R.raw.rupi;
                break;

            case R.id.button17:
                mptres = R.raw.alan;
                break;

            case R.id.button18:
                mptres = R.raw.oruga;
                break;
            case R.id.button19:
                mptres = R.raw.sociales;
                break;
            case R.id.button1:
                mptres = R.raw.serpentina;
                break;
            case R.id.button2:
                mptres = R.raw.pluto;
                break;
            case R.id.button3:
                mptres = R.raw.tanque;
                break;

            case R.id.button4:
                mptres = R.raw.bily;
                break;

            case R.id.button5:
                mptres = R.raw.bardo;
                break;
            case R.id.button6:
                mptres = R.raw.rule;
                break;
            case R.id.button7:
                mptres = R.raw.chucho;
                break;
            case R.id.button8:
                mptres = R.raw.toy_story;
                break;
            case R.id.button9:
                mptres = R.raw.salsicha;
                break;
            case R.id.button10:
                mptres = R.raw.okupa;
                break;
            case R.id.button11:
                mptres = R.raw.esferas;
                break;
            case R.id.button:
                mptres = R.raw.humano;
                break;
            case R.id.button0:
                mptres = 2131755016;
                break;
            case R.id.button00:
                // Stops playback and returns, so nothing new starts.
                stopSounds();
                return;

            case R.id.button20:
                mptres = R.raw.troya;
                break;

            // Opens a chooser to share a text with the store listing link. Any exception is
            // swallowed and the click does nothing more.
            case R.id.share:

                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_intent_subject));


                    String sAux = "\n" + getString(R.string.share_intent_message) + "\n\n https://play.google.com/store/apps/details?id=com.raltalia.latigo \n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);

                    startActivity(Intent.createChooser(sendIntent, getString(R.string.share_intent_option)));
                    return;
                } catch (Exception e) {
                }
                return;

            // Unknown ids return without playing anything.
            default:
                return;
        }
        // Reached only from cases that break; every case that returns skips it.
        playSound(mptres);

    }

    /**
     * Configures and loads the ad banner, gets the accelerometer, creates the 10-slot player ring
     * and wires the click listeners. prefs is not set here: it is first assigned in onResume,
     * which runs before any click or menu event can reach the handlers that use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("0a3ed94a-81ed-44b9-b983-7e09fe958519", "09c52e8e-7469-4f58-8476-ba187b69b3ec", "fb92ec40-1f10-41d4-9ced-af18ac777e82", "c0cf37fc-3a88-402a-bab1-b9eaccbd7890"))
                        .setTagForChildDirectedTreatment(0)
                        .setTagForUnderAgeOfConsent(0)
                        .build();
        // The configuration is applied before initialize and before the banner request, so it
        // covers that load.
        MobileAds.setRequestConfiguration(configuration);
        // Start the initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override

            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Create the player objects
        players = new MediaPlayer[10];
        // Pre-creates a player for the default clip in slot playerIndex (0 on a fresh start)
        // without starting it; playSound moves on to the next slot before playing.
        players[playerIndex] = MediaPlayer.create(this, mptres);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // A view reaches onClick only if it is registered here; every id with a case in onClick
        // has a line below.
        findViewById(R.id.buttonchido).setOnClickListener(this);
        findViewById(R.id.button).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
        findViewById(R.id.button5).setOnClickListener(this);
        findViewById(R.id.button6).setOnClickListener(this);
        findViewById(R.id.button7).setOnClickListener(this);
        findViewById(R.id.button8).setOnClickListener(this);
        findViewById(R.id.button9).setOnClickListener(this);
        findViewById(R.id.button10).setOnClickListener(this);
        findViewById(R.id.button11).setOnClickListener(this);
        findViewById(R.id.button3).setOnClickListener(this);
        findViewById(R.id.button4).setOnClickListener(this);
        findViewById(R.id.checkBox).setOnClickListener(this);
        findViewById(R.id.button00).setOnClickListener(this);
        findViewById(R.id.buttonBueno).setOnClickListener(this);
        findViewById(R.id.buttonbobo).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        findViewById(R.id.button12).setOnClickListener(this);
        findViewById(R.id.button13).setOnClickListener(this);
        findViewById(R.id.button14).setOnClickListener(this);
        findViewById(R.id.button20).setOnClickListener(this);
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.button19).setOnClickListener(this);
        findViewById(R.id.button18).setOnClickListener(this);
        findViewById(R.id.button15).setOnClickListener(this);
        findViewById(R.id.button17).setOnClickListener(this);
        findViewById(R.id.button16).setOnClickListener(this);
        findViewById(R.id.button0).setOnClickListener(this);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not matched below fall through to the superclass.
        int id = item.getItemId();


        switch (id) {
            case R.id.action_exporta:
                exportRingtones();
                return true;

            case R.id.action_settings:
                showResetConfirm();
                return true;

            case R.id.action_acerca:
                final Intent intent = new Intent(this, acerca.class);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Stops all sounds, with a toast, and unregisters the sensor so nothing plays or listens
        // while the screen is hidden; onResume registers it again if shaking is on.
        super.onPause();
        // Release players
        stopSounds();
        sensorManager.unregisterListener(this, accelerometer);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Call up to the superclass onRestoreInstanceState(Bundle) implementation
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the keys written by onSaveInstanceState. The sacudir read here is overwritten from
        // preferences in onResume, which runs afterwards.
        mptres = savedInstanceState.getInt("mptres");
        playerIndex = savedInstanceState.getInt("indice");
        sacudir = savedInstanceState.getBoolean("shake");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are loaded here rather than in onCreate, so prefs stays null until the first
        // resume.
        prefs = getSharedPreferences("com.raltalia.latigo", Context.MODE_PRIVATE);
        sacudir = prefs.getBoolean("sacudir", true);
        updateSensorListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys must match those read in onRestoreInstanceState.
        savedInstanceState.putInt("mptres", mptres);
        savedInstanceState.putInt("indice", playerIndex);
        savedInstanceState.putBoolean("shake", sacudir);


    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events reach onShake; other sensor types are ignored.
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        onShake(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the unregistration done in onPause.
        sensorManager.unregisterListener(this, accelerometer);

    }
}
