/*
 * Covers each way a word reaches Rtext: speech through SpeechRecognizer, whose language follows
 * IsArbic, plus its errors and the offline case; a result for request code 100; the typed-word
 * dialog; and the word list dialog. It also covers the busy guard on the buttons while a word
 * plays and the cleanup after a sound ends. Broadcasts are read from the application's shadow, so
 * tests can check the InputType extra, 0 for speech and 1 for typing.
 */
package com.syleto.Talking_TamtamDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

public class WordInputTest extends AppTestBase {

    /**
     * Every intent sent through the application so far, in send order.
     */
    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    /**
     * Null when nothing has been sent, otherwise the newest intent.
     */
    private static Intent lastBroadcast() {
        List<Intent> sent = broadcasts();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    private static void tapRow(ListView words, String row) {
        // populateItems lays out the adapter's rows so findItemContainingText can find and click
        // the row showing that text.
        shadowOf(words).populateItems();
        shadowOf(words).findItemContainingText(row).performClick();
    }

    private SpeechRecognizer tapTamtam() {
        // Tapping Tamtam starts listening; the result is null when no recognizer was created, as
        // in the offline test.
        activity.findViewById(R.id.animationImage).performClick();
        return ShadowSpeechRecognizer.getLatestSpeechRecognizer();
    }

    @Test
    public void spokenWordIsHeardInArabicOrEnglish() {
        SpeechRecognizer recognizer = tapTamtam();
        // IsArbic is true at launch, so the first recognizer asks for ar-SA.
        assertEquals("ar-SA", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        activity.onBeginningOfSpeech();
        // onBeginningOfSpeech switches Tamtam's animation to drawable l1.
        assertEquals(R.drawable.l1, tamtamAnimation());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("moon")));
        shadowOf(recognizer).triggerOnResults(results);
        // The result is broadcast with InputType 0 before delivery; idle(0) then lets Rtext play
        // moon.
        assertEquals(0, lastBroadcast().getIntExtra("InputType", -1));
        idle(0);
        assertEquals(R.raw.moon, playingSound());

        // After the sound ends, switching to English makes the next tap ask for en-US and destroys
        // the earlier recognizer.
        idle(100);
        activity.findViewById(R.id.AppLang).performClick();
        assertEquals("en-US", shadowOf(tapTamtam()).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertTrue(shadowOf(recognizer).isDestroyed());
    }

    @Test
    public void speechErrorsToastTheirMessageUnlessItIsEmpty() {
        SpeechRecognizer recognizer = tapTamtam();
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        assertEquals("خطأ : مشكلة في الانترنت!", toastText());
        // ERROR_NO_MATCH shows no toast, so the count taken here must stay the same.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void offlineTapToastsAndStartsNoRecognizer() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the tap treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(tapTamtam());
        assertTrue(toastText().startsWith("انت غير متصل بالإنترنت"));
    }

    @Test
    public void resultForRequest100PlaysItsWord() {
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("كلب")));
        // Request code 100 takes the word from EXTRA_RESULTS and broadcasts it; كلب plays dog.
        activity.onActivityResult(100, Activity.RESULT_OK, data);
        idle(0);
        assertEquals(R.raw.dog, playingSound());
    }

    @Test
    public void typedWordIsSentAndEmptyWordIsNot() {
        activity.findViewById(R.id.theWords).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.word)).setText("Book");
        dialog.findViewById(R.id.sendWord).performClick();
        // Sending closes the dialog and broadcasts the word with InputType 1.
        assertFalse(dialog.isShowing());
        assertEquals(1, lastBroadcast().getIntExtra("InputType", -1));
        idle(0);
        assertEquals(R.raw.book, playingSound());

        // Waits out the 100 ms sound so the busy guard no longer blocks the button.
        idle(100);
        int sent = broadcasts().size();
        activity.findViewById(R.id.theWords).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // With the field left empty, send still closes the dialog but broadcasts nothing, so the
        // count is unchanged.
        dialog.findViewById(R.id.sendWord).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(sent, broadcasts().size());
    }

    @Test
    public void listRowPlaysItsWordAndClosesOnlyWhenOpenedFromHome() {
        activity.findViewById(R.id.AlltheWords).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView words = dialog.findViewById(R.id.Words);
        // The list dialog holds ten rows, each labelled with its number and Arabic word.
        assertEquals(10, words.getAdapter().getCount());
        tapRow(words, "2- قطة");
        // Opened from the home button, a row tap closes the dialog; opened from the main menu
        // below, it stays open.
        assertFalse(dialog.isShowing());
        idle(0);
        assertEquals(R.raw.cat, playingSound());

        idle(100);
        activity.findViewById(R.id.MenuBtnHome).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.TamtamWords).performClick();
        dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog.findViewById(R.id.Words), "1- تفاحة");
        assertTrue(dialog.isShowing());
        idle(0);
        assertEquals(R.raw.apple, playingSound());
    }

    @Test
    public void buttonsOnlyAskToWaitWhileAWordPlays() {
        // While sun plays, each of the four buttons only toasts a wait message: four new toasts,
        // no dialog, and the sound keeps playing.
        MainActivity.SendBroadCast(activity, "sun", 1);
        idle(0);
        int toasts = ShadowToast.shownToastCount();
        for (int id : new int[] {R.id.MenuBtnHome, R.id.theWords, R.id.AlltheWords, R.id.HelpBtnHome}) {
            activity.findViewById(id).performClick();
        }
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
        assertEquals("الرجاء الإنتظار !", toastText());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(R.raw.sun, playingSound());
    }

    @Test
    public void soundEndRestoresIdleBroadcastsCloseAndRunsTheAdCycle() {
        // Three plays in a row: each end stops the player, restores the idle animation, sends
        // com.syleto.colseApp and requests an interstitial, which is shown only after the third
        // end.
        for (int n = 1; n <= 3; n++) {
            MainActivity.SendBroadCast(activity, "water", 1);
            idle(0);
            // idle(0) starts the 100 ms sound and idle(100) runs it to completion.
            idle(100);
            assertEquals(0, playingSound());
            assertEquals(R.drawable.frame_animation, tamtamAnimation());
            assertEquals("com.syleto.colseApp", lastBroadcast().getAction());
            assertTrue(adLog("Request The interstitial ad "));
            assertEquals(n == 3, adLog("Show The interstitial ad "));
        }
        // Exactly one receiver in the app's package answers the close action.
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent("com.syleto.colseApp").setPackage(activity.getPackageName()), 0).size());
    }

    private static boolean adLog(String msg) {
        // Interstitial steps are logged under the ContentValues tag, and the match is exact,
        // trailing space included.
        return ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.msg.equals(msg));
    }
}
