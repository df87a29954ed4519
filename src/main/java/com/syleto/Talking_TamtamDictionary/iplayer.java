/*
 * Reads the "finished" string extra, the key MediaPlayeobj.SendBroadCast sets. It keeps the value
 * in finishedText and shows it in a short toast with a fixed prefix.
 */
package com.syleto.Talking_TamtamDictionary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class iplayer extends BroadcastReceiver{
    String finishedText;
    @Override
    public void onReceive(Context con, Intent intent) {
            Bundle b = intent.getExtras();
            finishedText = b.getString("finished");
            Toast.makeText(con, " Media PCR -> "+finishedText, Toast.LENGTH_SHORT).show();
        }

}
