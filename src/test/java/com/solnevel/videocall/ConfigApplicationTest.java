/*
 * The test checks the application's first-start setup and that a later start keeps the user's
 * changes. After Robolectric creates the app, the first-install flag must be off, incoming and
 * outgoing calls on, and the user's info set to a default name. It then changes two settings and
 * calls onCreate again, and those changes must survive.
 */
package com.solnevel.videocall;

import android.content.Context;

import com.solnevel.videocall.entitis.ContactEntity;
import com.solnevel.videocall.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigApplicationTest {

    @Test
    public void firstStartStoresDefaultsAndLaterStartsKeepChanges() {
        ConfigApplication app = (ConfigApplication) RuntimeEnvironment.getApplication();
        assertFalse(PrefsUtils.isFirstInstall(app));
        assertTrue(PrefsUtils.isIncomingCall(app));
        // KEY_OUTGOING is read straight from the "callpref" preferences with a default of false,
        // so the assert passes only if true was actually stored.
        assertTrue(app.getSharedPreferences("callpref", Context.MODE_PRIVATE).getBoolean("KEY_OUTGOING", false));
        ContactEntity me = PrefsUtils.getMyInfo(app);
        assertEquals("My Name", me.getName());
        assertTrue(me.isMyInfo());

        PrefsUtils.setIncomingCall(app, false);
        me.setName("Ann");
        PrefsUtils.saveMyInfo(app, me);
        // Calling onCreate again stands for a later start: defaults must be written only once, not
        // over the saved changes.
        app.onCreate();
        assertFalse(PrefsUtils.isIncomingCall(app));
        assertEquals("Ann", PrefsUtils.getMyInfo(app).getName());
    }
}
