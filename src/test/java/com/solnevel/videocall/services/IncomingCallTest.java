/*
 * Simulates calls by sending PHONE_STATE_CHANGED broadcasts, then builds the ringing-screen
 * service from the intent the broadcast started and waits until it has filled in the caller. Fake
 * providers answer the contacts lookup and the MediaStore query, and RecordingTelecomManager notes
 * whether the decline button ended the call. The tests cover a known caller in full screen, an
 * unknown caller with the stored video shown small, audio settings restored on destroy, and the
 * idle state clearing the saved call flags. Static state is reset before each test so nothing
 * carries over between tests.
 */
package com.solnevel.videocall.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.solnevel.videocall.R;
import com.solnevel.videocall.HostHelpers;
import com.solnevel.videocall.controllers.ServiceController;
import com.solnevel.videocall.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingCallTest.RecordingTelecomManager.class)
public class IncomingCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheLastTestsApplication() throws Exception {
        // ServiceController's static instance would otherwise keep the previous test's controller
        // and Application; clearing it by reflection gives each test a fresh one.
        Field instance = ServiceController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ended is static, so without this reset an earlier decline would make a later assertion
        // pass.
        RecordingTelecomManager.ended = false;
    }

    @Test
    public void aKnownCallerRingsInFullScreenAndDeclineEndsTheCall() throws Exception {
        PrefsUtils.setVideoCall(app, true);
        PrefsUtils.setVideoFullscreen(app, true);
        // Contacts queries go to contacts(), which knows only the number 5551234.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, HostHelpers.provider(IncomingCallTest::contacts));
        ManHinhChuongBaoCuocGoiDenService service = ring("5551234");

        assertEquals("Alice", service.phoneNumberView.getText().toString());
        assertEquals("Mobile", service.phoneTypeView.getText().toString());
        String bundled = "android.resource://com.solnevel.videocall/" + R.raw.goi_bang_vung;
        assertEquals(bundled, shadowOf(service.videoView).getVideoPath());
        // START is the shadow's state after start(), so this checks that playback began, not only
        // that the path was set.
        assertEquals(ShadowVideoView.START, shadowOf(service.videoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, service.videoView.getVisibility());
        // In fullscreen the large videoView is shown and the mini one hidden; the unknown-caller
        // test, without fullscreen, checks the reverse.
        assertEquals(View.GONE, service.miniVideoView.getVisibility());

        // Searching from the root view reaches the decline button elsewhere in the service's
        // layout.
        service.phoneNumberView.getRootView().findViewById(R.id.btn_layout_ringingcall_deceline).performClick();
        // Declining must end the call through TelecomManager, stop the service and clear the
        // incoming flag.
        assertTrue(RecordingTelecomManager.ended);
        assertEquals(ManHinhChuongBaoCuocGoiDenService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(PrefsUtils.isIncomingState(app));
    }

    @Test
    public void anUnknownCallerShowsOnlyTheNumberWithTheStoredVideoSmall() throws Exception {
        File video = File.createTempFile("call", ".mp4");
        HostHelpers.markAsVideo(app, video);
        PrefsUtils.setVideoPath(app, video.getPath());
        PrefsUtils.setVideoCall(app, true);
        List<Uri> asked = new ArrayList<>();
        // The query gets an empty cursor; the service must ask exactly once, on the external video
        // URI, and close the cursor it received.
        MatrixCursor notInTheMediaStore = new MatrixCursor(new String[]{MediaStore.Video.Media._ID});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, HostHelpers.provider(uri -> {
            asked.add(uri);
            return notInTheMediaStore;
        }));
        ManHinhChuongBaoCuocGoiDenService service = ring("5559999");

        assertEquals(Collections.singletonList(MediaStore.Video.Media.EXTERNAL_CONTENT_URI), asked);
        assertTrue(notInTheMediaStore.isClosed());

        assertEquals("5559999", service.phoneNumberView.getText().toString());
        // An unknown number has no type label, so phoneTypeView stays empty.
        assertEquals("", service.phoneTypeView.getText().toString());
        assertEquals(video.getPath(), shadowOf(service.miniVideoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(service.miniVideoView).getCurrentVideoState());
        assertEquals(View.VISIBLE, service.miniVideoView.getVisibility());
        assertEquals(View.GONE, service.videoView.getVisibility());
    }

    @Test
    public void aCallThatEndsUnansweredGivesBackTheRingerModeAndTheMusicVolume() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 4 differs from the maximum, so both the raise to the maximum and the restore can
        // be seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        PrefsUtils.setVideoCall(app, true);
        ManHinhChuongBaoCuocGoiDenService service = ring("5559999");
        // The ringer and volume are checked only after the mini video's OnPreparedListener is
        // fired by hand with a plain MediaPlayer.
        shadowOf(service.miniVideoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Destroying the unanswered call's service must restore the normal ringer mode and the
        // volume of 4.
        service.onDestroy();
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void idleClearsTheCallStateAndStopsTheScreen() {
        // Both flags start true, so the idle broadcast has something to clear.
        PrefsUtils.setIncomingState(app, true);
        PrefsUtils.setOffhook(app, true);
        broadcast(TelephonyManager.EXTRA_STATE_IDLE, null);

        assertFalse(PrefsUtils.isIncomingState(app));
        // The offhook flag is read straight from the callpref preferences with true as the
        // default, so a missing key would also fail the check.
        assertFalse(app.getSharedPreferences("callpref", 0).getBoolean("STATE_OFFHOOK", true));
        assertEquals(ManHinhChuongBaoCuocGoiDenService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Idle must not start the ringing service again.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    /**
     * Sends a RINGING broadcast, checks that it started the service and set the incoming flag,
     * then builds the service from that same intent. It waits until the number text is non-empty
     * before returning, because the caller details are filled in after startup.
     */
    private ManHinhChuongBaoCuocGoiDenService ring(String number) throws Exception {
        broadcast(TelephonyManager.EXTRA_STATE_RINGING, number);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ManHinhChuongBaoCuocGoiDenService.class.getName(), started.getComponent().getClassName());
        assertTrue(PrefsUtils.isIncomingState(app));
        final ManHinhChuongBaoCuocGoiDenService service =
                Robolectric.buildService(ManHinhChuongBaoCuocGoiDenService.class, started).create().startCommand(0, 1).get();
        HostHelpers.idleUntil(() -> service.phoneNumberView.getText().length() > 0);
        return service;
    }

    /**
     * The contacts: one person, Alice, whose mobile number is 5551234.
     */
    private static Cursor contacts(Uri uri) {
        MatrixCursor cursor = new MatrixCursor(new String[]{PhoneLookup.DISPLAY_NAME, PhoneLookup._ID,
                PhoneLookup.LABEL, PhoneLookup.TYPE, PhoneLookup.PHOTO_URI});
        // PhoneLookup queries carry the number as the last path segment; any other number gets an
        // empty cursor, which is what makes a caller unknown.
        if ("5551234".equals(uri.getLastPathSegment())) {
            cursor.addRow(new Object[]{"Alice", "7", null, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null});
        }
        return cursor;
    }

    private void broadcast(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Idling the main looper delivers the broadcast to its receivers before the test checks
        // the effects.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Records that the ringing call was ended.
     */
    @Implements(TelecomManager.class)
    public static class RecordingTelecomManager extends ShadowTelecomManager {
        /**
         * Robolectric creates the shadow itself, so the flag is static and the test reads it
         * through the class.
         */
        static boolean ended;

        @Implementation
        @Override
        public boolean endCall() {
            // The call is recorded as ended and reported as successful.
            ended = true;
            return true;
        }
    }
}
