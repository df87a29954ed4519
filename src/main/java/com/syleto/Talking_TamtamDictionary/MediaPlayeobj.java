/*
 * Plays one sound resource at a time through a static MediaPlayer, so one instance can stop
 * playback that another started. PlayBgSound creates and starts the new player. Its completion
 * callback resets the talking animation, clears PlayingNow, sets iscomelete, broadcasts a
 * close-app intent and advances an ad counter. StopBgSound stops, releases and clears the shared
 * player, and isplaying reports whether it is sounding.
 */
package com.syleto.Talking_TamtamDictionary;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

public class MediaPlayeobj
{

    /**
     * Static, so every MediaPlayeobj works on the same player and the same PlayingNow and
     * iscomelete flags.
     */
    static MediaPlayer player;
    static boolean PlayingNow ;
    static boolean iscomelete ;

    Context c;

    /**
     * Counts completed sounds for this instance only, since the field is not static.
     */
    int AdCounter = 0;

    //--------------------------------------------------------------------

    public MediaPlayeobj(){

    }


    //--------------------------------------------------------------------

    void PlayBgSound(final Context c, int soundId)
    {

            // Each call releases the previous player, then builds a new one from the given sound
            // resource and stores it in the shared field.
            if(player!=null)
                player.release();
            player = MediaPlayer.create(c,soundId);
            if(!player.isPlaying())
            {
                player.setLooping(false);
                player.start();
                Log.v("LuaiPlayer", "Player Object=>" + player.isPlaying());
                PlayingNow = player.isPlaying();

                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        MainActivity.getInstace().syletoAnimation("listen"); // Stop Talking Animation
                        PlayingNow = false;
                        iscomelete = true;

                        Intent colseApp = new Intent("com.syleto.colseApp");
                        //pas values
                        colseApp.putExtra("CloseAppMedia", true);
                        c.sendBroadcast(colseApp);

                        // From zero the counter runs 1, 2, 3, 4, 5, 0 and then repeats. Within
                        // each six completions an interstitial is requested at 1 and shown at 3.
                        if(AdCounter <=4)
                            AdCounter++;
                        else
                            AdCounter = 0;

                        if(AdCounter ==1)
                            MainActivity.getInstace().RecInterstisioalAd();

                        if(AdCounter ==3)
                            MainActivity.getInstace().displayInterstitial();

                        Log.v("AdCounter",""+ AdCounter);
                    }
                });
            }

    }

    //--------------------------------------------------------------------

    void StopBgSound()
    {
            // The animation is reset even when there is no player to stop.
            MainActivity.getInstace().syletoAnimation("listen"); // Stop Talking Animation
            if(player!=null)
            {
                player.stop();
                player.release();
                PlayingNow =false;
                // Clearing the field lets later calls to PlayBgSound and isplaying skip the
                // released player.
                player = null;

            }


    }

    //--------------------------------------------------------------------
    boolean isplaying() {

        if(player!=null) {
            return player.isPlaying();
        }
        return false;
   }
    /**
     * Sends a "com.syleto.iplayer" intent carrying the given text under the "finished" key, the
     * key iplayer reads.
     */
    public static void SendBroadCast(Context con, String finish)
    {
        Intent iplayer = new Intent("com.syleto.iplayer");
        //pas values
        iplayer.putExtra("finished", finish);
        con.sendBroadcast(iplayer);
    }

}
