/*
 * Drives Rtext through MainActivity.SendBroadCast, idles the main looper so the broadcast is
 * delivered, then checks which raw sound the shared player holds and which animation Tamtam shows.
 */
package com.syleto.Talking_TamtamDictionary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DictionaryTest extends AppTestBase {
    @Test
    public void englishWordIgnoringCaseAndSpacesPlaysItsSoundWithTalkingAnimation() {
        MainActivity.SendBroadCast(activity, " Cat ", 1);
        // Lets the main looper deliver the broadcast before anything is checked.
        idle(0);
        assertEquals(R.raw.cat, playingSound());
        assertEquals(R.drawable.talk_frame_animation, tamtamAnimation());
    }

    @Test
    public void arabicWordPlaysItsOwnEntrysSound() {
        // The sound id comes from the English entry at the same index, so R.raw.sun proves the two
        // arrays line up for this word.
        MainActivity.SendBroadCast(activity, "شمس", 0);
        idle(0);
        assertEquals(R.raw.sun, playingSound());
    }

    @Test
    public void unknownWordIsToldAndPlaysNothing() {
        MainActivity.SendBroadCast(activity, "zebra", 1);
        idle(0);
        assertEquals("طمطم لا يعرف هذه الكلمة !", toastText());
        // An unmatched word plays nothing, so the animation stays the idle frame_animation set at
        // launch.
        assertEquals(0, playingSound());
        assertEquals(R.drawable.frame_animation, tamtamAnimation());
    }
}
