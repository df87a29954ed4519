/*
 * Exercises MainActivity's features other than word lookup: the delayed first-run intro, the
 * language toggle, help, the main menu dialog with its links, share and sub-dialogs, the exit
 * confirmation, what the lifecycle does to the intro, recognizer and banner, the MediaPlayeobj
 * broadcast, the plain activities, and the toast and font helpers. Each test starts from the
 * freshly launched activity of AppTestBase. Every sound lasts 100 ms, so idling that long lets a
 * sound finish before the next step.
 */
package com.syleto.Talking_TamtamDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

public class FeaturesTest extends AppTestBase {

    @Test
    public void firstLaunchPlaysTheIntroAfterThreeSecondsAndOnlyOnce() {
        // At 2900 ms nothing plays yet; the next 100 ms reaches the 3000 ms mark where the intro
        // starts.
        idle(2900);
        assertEquals(0, playingSound());
        idle(100);
        assertEquals(R.raw.intro, playingSound());
        assertEquals(R.drawable.talk_frame_animation, tamtamAnimation());
        // Once the intro has started, SPData.GetRunsBefore reads false for this context, and a
        // second launch plays no intro even after its own 3000 ms.
        assertFalse(new SPData().GetRunsBefore(activity));
        // Lets the 100 ms intro finish, so a later playingSound of 0 cannot be blamed on a sound
        // still running.
        idle(100);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        assertEquals(0, playingSound());
    }

    @Test
    public void languageButtonFlipsLanguageIconAndSaysSo() {
        ImageButton lang = activity.findViewById(R.id.AppLang);
        // Each click flips the static MainActivity.IsArbic, swaps the selector drawable and toasts
        // the new language, so two clicks bring back Arabic.
        lang.performClick();
        assertFalse(MainActivity.IsArbic);
        assertEquals(R.drawable.lang_selector_en, shadowOf(lang.getDrawable()).getCreatedFromResId());
        assertEquals(" تم التحويل إلى اللغة الإنجليزية !", toastText());
        lang.performClick();
        assertTrue(MainActivity.IsArbic);
        assertEquals(R.drawable.lang_selector, shadowOf(lang.getDrawable()).getCreatedFromResId());
        assertEquals("تم التحويل إلى اللغة العربية !", toastText());
    }

    @Test
    public void helpButtonPlaysTheIntroUnlessItPlays() {
        activity.findViewById(R.id.HelpBtnHome).performClick();
        assertEquals(R.raw.intro, playingSound());
        assertEquals(R.drawable.talk_frame_animation, tamtamAnimation());
        // Keeps the playing player so the second click can be shown to leave MediaPlayeobj.player
        // untouched while the intro plays.
        MediaPlayer intro = MediaPlayeobj.player;
        activity.findViewById(R.id.HelpBtnHome).performClick();
        assertSame(intro, MediaPlayeobj.player);
    }

    @Test
    public void mainMenuEntriesStartTheirIntentsAndDialogs() {
        activity.findViewById(R.id.MenuBtnHome).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Each row holds a menu button id as text, the data its ACTION_VIEW intent must carry and
        // the toast that click shows.
        String[][] links = {
            {"" + R.id.PrivacyPolicy, "http://www.app-maker.example/page.php?id=4", "جار توجيهك لصفحة سياسة الخصوصية .."},
            {"" + R.id.rate, "https://play.google.com/store/apps/details?id=com.syleto.Talking_TamtamDictionary", "شكراً لدعمك لنا"},
            {"" + R.id.MoreApps, "https://play.google.com/store/apps/developer?id=ExampleDeveloper", "جار العمل.."}};
        for (String[] link : links) {
            menu.findViewById(Integer.parseInt(link[0])).performClick();
            // getNextStartedActivity consumes the intent it returns, so each loop pass sees only
            // the start made by its own button.
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
            assertEquals(link[2], ShadowToast.getTextOfLatestToast());
        }
        menu.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the shared text must carry the
        // app's store id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.syleto.Talking_TamtamDictionary"));

        // TamtamWords opens the word list dialog, found by its Words list, and howToUSe opens a
        // dialog that its OK button dismisses.
        menu.findViewById(R.id.TamtamWords).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.Words));
        menu.findViewById(R.id.howToUSe).performClick();
        Dialog howTo = ShadowDialog.getLatestDialog();
        howTo.findViewById(R.id.OkBtn).performClick();
        assertFalse(howTo.isShowing());

        // The hardware menu key is consumed (returns true) and opens the same menu dialog,
        // recognised by its PrivacyPolicy entry.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.PrivacyPolicy));
    }

    @Test
    public void backKeyAsksBeforeExitingAndOptionsMenuInflates() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("هل تريد الخروج من التطبيق؟", shadowOf(confirm).getMessage());
        // The negative button keeps the activity; idle(0) runs any posted work before isFinishing
        // is read.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A second back press builds a fresh confirmation, and its positive button finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        // onCreateOptionsMenu is called directly on an empty RoboMenu and must report true.
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void pauseResumeAndDestroyStopTheIntroAndDriveTheAdView() {
        // Starts the intro so that pause has a sound to stop and an animation to reset.
        activity.findViewById(R.id.HelpBtnHome).performClick();
        controller.pause();
        assertEquals(0, playingSound());
        assertEquals(R.drawable.frame_animation, tamtamAnimation());
        controller.resume();
        // Tapping Tamtam creates the speech recognizer that destroy must release later.
        activity.findViewById(R.id.animationImage).performClick();
        activity.findViewById(R.id.HelpBtnHome).performClick();
        // The intro is started again so the full pause, stop and destroy path is also shown to
        // stop it.
        controller.pause().stop().destroy();
        assertEquals(0, playingSound());
        assertTrue(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
        List<String> adView = ShadowLog.getLogsForTag("AdView").stream().map(log -> log.msg).collect(Collectors.toList());
        // Trace of the banner log: loadAd at launch, resume from setup, pause, resume, the final
        // pause, then destroy.
        assertEquals(List.of("loadAd", "resume", "pause", "resume", "pause", "destroy"), adView);
    }

    @Test
    public void iplayerToastsTheTextItIsSent() {
        // The text is broadcast to a receiver that toasts it behind the " Media PCR -> " prefix;
        // idle(0) delivers it.
        MediaPlayeobj.SendBroadCast(activity, "done");
        idle(0);
        assertEquals(" Media PCR -> done", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainScreensShowTheirLayouts() {
        assertNotNull(Robolectric.setupActivity(HowToUSe.class).findViewById(R.id.OkBtn));
        assertNotNull(Robolectric.setupActivity(Inputctivity.class).findViewById(R.id.sendWord));
        assertNotNull(Robolectric.setupActivity(MainMenu.class).findViewById(R.id.TamtamWords));
        assertNotNull(Robolectric.setupActivity(SyletoHelp.class).findViewById(R.id.Words));
        // ToastIsRuning is static, so it is cleared first to prove that creating toast_layout is
        // what sets it.
        toast_layout.ToastIsRuning = false;
        Activity toastScreen = Robolectric.setupActivity(toast_layout.class);
        assertNotNull(toastScreen.findViewById(R.id.toast_layout_root));
        assertTrue(toast_layout.ToastIsRuning);
    }

    @Test
    public void displayToastAndApplyFontHelpers() {
        // SHORT_TOAST and LONG_TOAST give Toast.LENGTH_SHORT and LENGTH_LONG; the toast view is
        // rooted at toast_layout_root and its R.id.text holds the message.
        MainActivity.displayToast(activity, "short", MainActivity.SHORT_TOAST, true);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("short", toastText());
        MainActivity.displayToast(activity, "long", MainActivity.LONG_TOAST, false);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(R.id.toast_layout_root, ShadowToast.getLatestToast().getView().getId());

        // A two-level tree shows that APPLY_FONT reaches a TextView inside a nested ViewGroup as
        // well as a direct child.
        LinearLayout tree = new LinearLayout(activity);
        LinearLayout inner = new LinearLayout(activity);
        TextView outerText = new TextView(activity);
        TextView innerText = new TextView(activity);
        tree.addView(outerText);
        tree.addView(inner);
        inner.addView(innerText);
        MainActivity.APPLY_FONT(activity, tree, "fonts/my1.ttf");
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/my1.ttf");
        assertEquals(font, outerText.getTypeface());
        assertEquals(font, innerText.getTypeface());
    }
}
