/*
 * Checks the state MainActivity reaches right after setup: hidden action bar, full-screen window
 * flag, idle animation, the banner's first loadAd, and the microphone permission request under
 * code 101 with its explanatory toast.
 */
package com.syleto.Talking_TamtamDictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

public class LaunchTest extends AppTestBase {
    @Test
    public void launchIsFullScreenWithIdleTamtamBannerAndMicrophoneRequest() {
        assertFalse(activity.getActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(R.drawable.frame_animation, tamtamAnimation());
        // get(0) means loadAd is the very first AdView call logged during this launch.
        assertEquals("loadAd", ShadowLog.getLogsForTag("AdView").get(0).msg);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        assertEquals("يجب السماح للتطبيق بالصول للميكرفون لتحويل صوتك الى نص!", toastText());
        // An empty result for request 101 is fed back, so the handler must cope with no permission
        // granted without throwing.
        activity.onRequestPermissionsResult(101, new String[0], new int[0]);
    }
}
