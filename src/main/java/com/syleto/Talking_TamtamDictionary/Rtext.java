package com.syleto.Talking_TamtamDictionary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

/**
 * The dictionary. Receives the word sent by MainActivity.SendBroadCast and looks it up, ignoring
 * case and the spaces around it, in R.array.list (Arabic) and R.array.en_words (English, same
 * order). A match plays that entry's sound, res/raw named after its English word, with the talking
 * animation; an unknown word gets a toast and plays nothing.
 */
public class Rtext extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String word = intent.getStringExtra("word").trim();
        Log.v("Rtext", "Word=> " + word + " InputType=> " + intent.getIntExtra("InputType", 0));
        Resources res = context.getResources();
        String[] arWords = res.getStringArray(R.array.list);
        String[] enWords = res.getStringArray(R.array.en_words);
        for (int i = 0; i < enWords.length; i++) {
            if (word.equalsIgnoreCase(arWords[i]) || word.equalsIgnoreCase(enWords[i])) {
                int soundId = res.getIdentifier(enWords[i], "raw", context.getPackageName());
                MainActivity.getInstace().wordPlayer.PlayBgSound(context, soundId);
                MainActivity.getInstace().syletoAnimation("talk");
                return;
            }
        }
        MainActivity.displayToast(MainActivity.getInstace(), "طمطم لا يعرف هذه الكلمة !", MainActivity.SHORT_TOAST, false);
    }
}
