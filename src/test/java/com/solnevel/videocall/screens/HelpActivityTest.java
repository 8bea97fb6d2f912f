/*
 * Covers the help pager. MainActivity starts HelpActivity by itself the first time it is set up
 * but not the second time, and the help button then opens it for a result. The next button steps
 * through the pages, its drawable level turning to 1 on the last page, and a click there finishes
 * the activity. For the manufacturer set in the second test, the pager gains a fourth page. Its
 * button opens a vendor permission editor when one resolves and the app's details settings
 * otherwise.
 */
package com.solnevel.videocall.screens;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.support.v4.view.ViewPager;

import com.solnevel.videocall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void helpOpensOnTheFirstStartAndFromTheHelpButtonAndWalksItsPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first setup starts HelpActivity unprompted; the second setup must start nothing.
        assertEquals(HelpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());

        main.findViewById(R.id.help_btn).performClick();
        // The help button uses startActivityForResult, so its intent is read from the activity's
        // shadow, not from the application's started list.
        Intent help = shadowOf(main).getNextStartedActivityForResult().intent;
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_help);
        assertEquals(3, activity.pagerAdapter.getCount());
        activity.nextButton.performClick();
        assertEquals(1, pager.getCurrentItem());
        // Level 0 is kept on the pages before the last; on the last page it becomes 1, and the
        // next click finishes instead of moving on.
        assertEquals(0, activity.nextButton.getDrawable().getLevel());
        activity.nextButton.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, activity.nextButton.getDrawable().getLevel());
        assertFalse(activity.isFinishing());
        activity.nextButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onXiaomiDevicesAFourthPageOpensThePopupPermission() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setModel("Redmi Note 4");
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(4, activity.pagerAdapter.getCount());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_help);
        // Index 3 is the fourth page, the one added for this manufacturer.
        pager.setCurrentItem(3);
        pager.findViewById(R.id.set_popup_permission).performClick();
        // With no permission editor registered, the click falls back to the application details
        // screen for this package.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.solnevel.videocall", settings.getDataString());

        ComponentName editor = new ComponentName("com.miui.securitycenter", "PermissionsEditor");
        // Registering an activity with that action and the default category makes the action
        // resolvable, so the same click now starts it with the package name as extra_pkgname.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(editor);
        IntentFilter filter = new IntentFilter("miui.intent.action.APP_PERM_EDITOR");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(editor, filter);
        pager.findViewById(R.id.set_popup_permission).performClick();
        Intent permissions = shadowOf(app).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", permissions.getAction());
        assertEquals("com.solnevel.videocall", permissions.getStringExtra("extra_pkgname"));
    }
}
