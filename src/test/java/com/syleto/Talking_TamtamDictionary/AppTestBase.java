package com.syleto.Talking_TamtamDictionary;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Launches MainActivity as the app's host does; every sound lasts 100 ms. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text of the last toast built by MainActivity.displayToast. */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The raw sound the shared player last played, or 0 when it is stopped or never played. */
    static int playingSound() {
        return MediaPlayeobj.player == null || !MediaPlayeobj.player.isPlaying() ? 0 : shadowOf(MediaPlayeobj.player).getSourceResId();
    }

    int tamtamAnimation() {
        return shadowOf(activity.findViewById(R.id.animationImage).getBackground()).getCreatedFromResId();
    }
}
