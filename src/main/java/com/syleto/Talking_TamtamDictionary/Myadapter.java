/*
 * Backs a word list with one singleRow per title. Each row shows its one-based position and title
 * in a bundled font, right aligned. Views are reused through a MyViewHolder kept as the view tag.
 * Tapping a row stops any sound through the shared static player. When nothing is playing, it
 * passes the word to MainActivity, then dismisses MainActivity's dialog if CanDismiss is true.
 */
package com.syleto.Talking_TamtamDictionary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.IOError;
import java.util.ArrayList;

public class Myadapter extends BaseAdapter
{
    Context context;

    /**
     * Only sets the row count; getView takes the text from titleArray by position.
     */
    ArrayList<singleRow> list = new ArrayList();
    String[] titleArray;
    /**
     * Replaced after each tap that finds nothing playing, but the player and PlayingNow it reaches
     * are static, so every instance sees the same state.
     */
    MediaPlayeobj player = new MediaPlayeobj();

    class MyViewHolder
    {
        TextView MyTitle;

            MyViewHolder(View v)
        {
            // The row's single text view, looked up once per inflated view and kept for recycling.
            this.MyTitle = (TextView) v.findViewById(R.id.alertmsg);
        }
    }

    /**
     * Adds one singleRow per entry in titles. The array is kept so getView can show text by
     * position.
     */
    Myadapter(Context con, String[] titles) {
        this.context = con;
        titleArray = titles;
        Resources res = con.getResources();
        if (MainActivity.getInstace().IsArbic) {
            res.getStringArray(R.array.en_words);
        }

        try {
            Log.v("MyArray", "Arr Size " + titles.length);
            // One row per entry, so an empty array adds no rows.
            for (int i = 0; i < titles.length; i++) {

                    list.add(new singleRow(titles[i]));

            }
        } catch (IOError e) {
            Log.v("MyError", "xx" + e);
        }
    }


    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        // A null convertView means no view to reuse, so a row is inflated and its holder stored as
        // the tag; otherwise the stored holder is read back.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.words, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);


            Log.v("SYLETO", "Ceearting new Tag!");
        } else {
            holder = (MyViewHolder) convertView.getTag();
            Log.v("SYLETO", "Recycling Stuff!");
        }


        Typeface font = Typeface.createFromAsset(this.context.getAssets(), "fonts/my1.ttf");
        holder.MyTitle.setTypeface(font);
        // Position is zero-based, so index 0 with title "cat" shows "1- cat".
        holder.MyTitle.setText(i + 1 + "- " + titleArray[i]);

        holder.MyTitle.setGravity(Gravity.RIGHT);


        // The listener is set again on every bind, so a recycled view plays the word for its
        // current position and not the one it showed before.
        holder.MyTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                Log.i("List Item Val", titleArray[i] + "");
                try {
                    // Stopping first means that when a player existed, PlayingNow is false by the
                    // time the check below runs.
                    player.StopBgSound();

                } catch (Exception e) {
                    Log.v("StopBgSound","Player"+e.toString());
                }

                Log.v("LuaiPlayer", "Adapter=> " + player.PlayingNow);



                if (!player.PlayingNow)
                    {
                        player = new MediaPlayeobj();
                        // Hands the tapped word to MainActivity.SendBroadCast with a flag of 1,
                        // instead of playing it here.
                        MainActivity.SendBroadCast(context,titleArray[i],1);
                        Log.v("CanDismiss",""+ MainActivity.getInstace().CanDismiss);

                    }
                // Checked on every tap, whether or not a word was sent.
                if (MainActivity.getInstace().CanDismiss == true) {
                    MainActivity.getInstace().mdialog.dismiss();
                }

            }
        });


            return convertView;
        }
    }
