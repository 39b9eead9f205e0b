/*
 * Robolectric tests of the about screen. Before each test, setup builds a new activity and takes
 * it through create, start and resume. Each button test clicks a view, then checks the next
 * started intent and the latest toast text.
 */
package com.raltalia.latigo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AcercaTest {
    private acerca activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(acerca.class).setup().get();
    }

    /**
     * getNextStartedActivity returns the oldest intent not yet read and removes it, or null if no
     * activity was started.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithVersionAndAd() {
        assertEquals("V 12.59", ((TextView) activity.findViewById(R.id.version_acerca)).getText().toString());
        assertTrue(activity.findViewById(2131230793) instanceof AdView);
    }

    @Test
    public void qrShowsTheNoticeThenSharesTheLink() {
        // The QR button shows a toast and starts a chooser that wraps a send intent; its text
        // holds a link built from the direction string.
        Intent chooser = click(R.id.buttonQR);
        assertEquals(activity.getString(2131820594), ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_intent_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://enlaz.ar/" + activity.getString(R.string.direction)));
    }

    @Test
    public void webOpensTheStudioPage() {
        Intent view = click(R.id.buttonweb);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://studio.example/", view.getDataString());
        // The toast repeats the same address the view intent opens.
        assertEquals("https://studio.example/", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOpensTheAppLink() {
        Intent view = click(R.id.buttonplay);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://enlaz.ar/" + activity.getString(R.string.direction), view.getDataString());
        // Here the toast text differs from the address in the intent data.
        assertEquals("playstore.com", ShadowToast.getTextOfLatestToast());
    }
}
