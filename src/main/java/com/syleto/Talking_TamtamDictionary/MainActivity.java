/*
 * Turns a spoken or typed word into an explicit broadcast to Rtext, and runs the home screen
 * around that flow. A tap on the speaking image starts a SpeechRecognizer in Arabic or English,
 * chosen by the static IsArbic flag. The first result goes to SendBroadCast with input type 0.
 * Typed words from InputBox go the same way with input type 1. Static state (the ins reference,
 * the Appintro player, the last toast and IsArbic) is shared between instance code and the static
 * helpers, so ins must be set in onCreate before any of them run. Dialogs, ads, an intro sound and
 * frame animations surround this flow.
 */
package com.syleto.Talking_TamtamDictionary;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class MainActivity extends Activity implements RecognitionListener,OnClickListener {

	private static final String TAG = "ContentValues";
	/**
	 * The last toast built by displayToast. The next call cancels it before showing its own, so
	 * custom toasts replace each other instead of queueing.
	 */
	public static Toast toast;
	/**
	 * Picks the recognizer locale in promptSpeechInput and the icon on the language button. It is
	 * static, so it is shared by every instance, and each onCreate resets it to true.
	 */
	public static boolean IsArbic;
	public static String xx ;
	String y;
	private InterstitialAd interstitial;
	private ImageView btnSpeak;
	private TextView txtSpeechInput;
	public boolean has_permissionT_Recored=false;
	private boolean CanPlay;
	Context  appContext;
	private boolean firstRun;
	/**
	 * Set in onCreate and used as the context and listener by callbacks and static helpers. It
	 * stays null until the first onCreate runs.
	 */
	private static MainActivity ins;  
	/**
	 * Static, so SendBroadCast can stop the intro sound without an instance. It is played and
	 * stopped from several lifecycle methods.
	 */
	static MediaPlayeobj Appintro=new MediaPlayeobj();
	private static final String Interstitial_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	 ImageButton AppLang;
	 private AdView adView;
     /**
      * Every dialog button and promptSpeechInput check whether this player is playing, and refuse
      * to act while it is.
      */
     MediaPlayeobj wordPlayer=new MediaPlayeobj();
     private SpeechRecognizer speech = null;
     private Intent recognizerIntent;
     /**
      * The only request code that onActivityResult handles.
      */
     private final int REQ_CODE_SPEECH_INPUT = 100;
     SPData RunsBefore=new SPData();
	 public Dialog mdialog ;
	 boolean IsAdmob=true;
	 /**
	  * displayToast compares only against SHORT_TOAST, so LONG_TOAST (1), or any other value,
	  * gives a long toast.
	  */
	 public static int SHORT_TOAST=0;
     public static int LONG_TOAST=1;   
     /**
      * Written by HelpAlertBox from its argument. The home word-list button passes true, and the
      * menu's word entry passes false.
      */
     boolean CanDismiss;
     @Override
     protected void onCreate(Bundle savedInstanceState) { 
    	// These window flags are set before super.onCreate and setContentView, so the activity is
    	// full screen from its first layout.
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState); 
        appContext=getApplicationContext();
        // Must come before requestRecordAudioPermission and before any displayToast(ins, ...),
        // because both dereference ins.
        ins=MainActivity.this;
        setContentView(R.layout.activity_main);
        getActionBar().hide();
        // If the permission request throws, the exception is only logged and setup continues.
        // Recognition then depends on whatever permission the app already holds.
        try {
			requestRecordAudioPermission() ;
        } 
        catch (Exception e) 
        {
			Log.i(TAG, "requestRecordAudioPermission Exception=>"+e.toString());
		}
        // Each creation starts in Arabic, whatever the previous instance chose.
        IsArbic=true;
        // IsAdmob is always true here, so the banner request runs on every creation.
        if (IsAdmob)
        {
              adView = (AdView)findViewById(R.id.adView);
              // Initiate a generic request to load it with an ad
              AdRequest adRequest = new AdRequest.Builder().build();
              adView.loadAd(adRequest);
        }
        AppLang= (ImageButton) findViewById(R.id.AppLang);
        AppLang.setOnClickListener(new OnClickListener() {
			// Flips the language first. The icon and the confirmation toast then both read the new
			// value: Arabic true → false shows lang_selector_en and the English-switch message.
			public void onClick(View arg0) {
				if (IsArbic)
				{
					IsArbic=false;
				}
				else
				{
					IsArbic=true;
				}
				

				if (IsArbic) 
				{
					AppLang.setImageResource(R.drawable.lang_selector);
					Log.v("AppLang","AppLang Clicked lang_selector is on ! IsAR - >"+ IsArbic);
				} 
				else 
				{
					AppLang.setImageResource(R.drawable.lang_selector_en);
					Log.v("AppLang","AppLang Clicked  lang_selector_en is on! == ! IsAR - >"+ IsArbic);
				}
				if (IsArbic) {
					displayToast(ins,  "تم التحويل إلى اللغة العربية !", SHORT_TOAST, false);
				}
				else
				{
					displayToast(ins, " تم التحويل إلى اللغة الإنجليزية !", SHORT_TOAST, false);
				}
			
			}
		});
        
		btnSpeak = (ImageView) findViewById(R.id.animationImage);
		ImageButton Menu=(ImageButton) findViewById(R.id.MenuBtnHome);
		Menu.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
		        // This dialog, like the ones below, opens only while wordPlayer is not playing. Otherwise a
		        // wait toast is shown.
		        if (!wordPlayer.isplaying()) {
		        	MainMenuBox(getApplicationContext());
				}
		        else
		        {
		        	displayToast(ins, "الرجاء الإنتظار !", SHORT_TOAST, false);
		        }
		        
			}
		});// end Menu onclick
		ImageButton TamTamWords=(ImageButton) findViewById(R.id.theWords);
		TamTamWords.setOnClickListener(new OnClickListener() {
		
			public void onClick(View arg0) {
		        if (!wordPlayer.isplaying()) {
		        	InputBox(getApplicationContext());
				}
		        else
		        {
		        	displayToast(ins, "الرجاء الإنتظار !", SHORT_TOAST, false);
		        }
			}
		});
		
		ImageButton TamTamWordsList=(ImageButton) findViewById(R.id.AlltheWords);
		TamTamWordsList.setOnClickListener(new OnClickListener() {
		
			public void onClick(View arg0) {
		        if (!wordPlayer.isplaying()) {
		        	HelpAlertBox(ins, true);
				}
		        else
		        {
		        	displayToast(ins, "الرجاء الإنتظار !", SHORT_TOAST, false);
		        }
			}
		});
		
		ImageButton Help=(ImageButton) findViewById(R.id.HelpBtnHome);
		Help.setOnClickListener(new OnClickListener() {
		
			public void onClick(View arg0) {
		        if (!wordPlayer.isplaying()) {
		        	// A second tap while the intro is still playing only logs, so the intro never
		        	// restarts over itself.
		        	if (Appintro.isplaying())
		        	{
		        		Log.i("isplaying", "Playing...");
		        	}
		        	else
		        	{
		        		Log.i("isplaying", "Not Playing...");
		        		Appintro.PlayBgSound(getBaseContext(), R.raw.intro);
		        		syletoAnimation("intro");
		        	}
				}
		        else
		        {
		        	displayToast(ins, "الرجاء الإنتظار !", SHORT_TOAST, false);
		        }
				   
			}
		});
		
  // Starts the idle frame animation on the speaking image before any other state is known.
  syletoAnimation("listen");
  CanPlay=true;
	// When GetRunsBefore returns true, the flag is saved back through SaveRunsBefore and the intro
	// is scheduled. Otherwise firstRun is set to true.
	firstRun=RunsBefore.GetRunsBefore(getApplicationContext());
	if (   firstRun  ) 
	{
		Log.i("firstRun", "true");
		firstRun=true;
		RunsBefore.SaveRunsBefore(getApplicationContext());
      			// The intro starts 3000 ms after creation, on the main thread. It then clears
      			// firstRun, so a later tap on the speaking image stops the intro before listening.
      			final Handler h = new Handler();
      			h.postDelayed(new Runnable()
      			{
      			 @Override
      			 public void run() 
      			 {
      			Appintro.PlayBgSound(getBaseContext(), R.raw.intro);
      			syletoAnimation("intro");
				firstRun=false;
      			 }
      			}, 3000);
     	}else 
	{
		firstRun=true;
		Log.i("firstRun", "false");			
	}
		getActionBar().hide();
		
		// When firstRun is false, the intro is stopped and the idle animation restored before
		// recognition starts. When it is true, recognition starts directly. onResume also clears
		// firstRun after creation.
		btnSpeak.setOnClickListener(new View.OnClickListener() 
    	 {
             public void onClick(View dialog) 
             {
            	 if(!firstRun)
            	 {
            		 Appintro.StopBgSound();
            		 syletoAnimation("listen");
            		 promptSpeechInput();
            	 }
            	 else
            	 {
            		 promptSpeechInput();
            	 }
             }
          });

}

/**
 * Needs an active network, and needs wordPlayer to be silent. A new SpeechRecognizer is created on every
 * call, and the previous one is destroyed. Its callbacks arrive on this activity through
 * RecognitionListener, not through onActivityResult.
 */
private void promptSpeechInput() 
{
	// A network check comes first because recognition here is requested online. Offline, the user
	// is told to use the pen or typed-word tools instead.
	if (isNetworkConnected())
	{
		 // While wordPlayer is playing, nothing happens and no toast is shown, unlike the dialog
		 // buttons.
		 if (!wordPlayer.isplaying()) 
	      {
			 // Only one recognizer is kept. The old one is destroyed so its callbacks cannot reach
			 // this activity alongside the new one's.
			 if (speech != null)
			 {
				 speech.destroy();
			 }
			 speech = SpeechRecognizer.createSpeechRecognizer(ins);
				speech.setRecognitionListener(ins);
				recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);    
				if(IsArbic)
				{
				// IsArbic maps to the locale tag: true → "ar-SA", false → "en-US".
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,"ar-SA");
				}
				else
				{
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,"en-US");
				}
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, ins.getPackageName());   
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
				// One result is requested, which matches onResults and onActivityResult reading
				// only index 0.
				recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
				speech.startListening(recognizerIntent);
	      }	 
	}
	else
	{
	 syletoAnimation("listen");
	displayToast(ins, "انت غير متصل بالإنترنت، يمكنك استخدام أداة القلم، أو أداة (T) في حالة عدم الإتصال !", LONG_TOAST, false);
	}
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
{
	super.onActivityResult(requestCode, resultCode, data);
	switch (requestCode) 
	{
	case REQ_CODE_SPEECH_INPUT: 
	{
		// Handles a result delivered as an activity result. It sends the same input type 0 as the
		// recognizer callback path, so Rtext cannot tell the two apart.
		if (resultCode == RESULT_OK && null != data) 
		{
			ArrayList<String> result = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Only the first, top-ranked transcription is forwarded.
			String text=result.get(0);
			Log.i("Speech vlaue", ""+text);
			SendBroadCast(getApplicationContext(), text,0);
		}
		break;
	}

	}
}
 
@Override
public boolean onCreateOptionsMenu(Menu menu) 
{
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
}
 
 /**
  * Sends an explicit broadcast to Rtext with the text under "word" and the source under
  * "InputType". Any intro sound is stopped first.
  */
 public static void SendBroadCast(Context ct,String word,int inputType)
 {
	 Appintro.StopBgSound();
	 Intent  in=new Intent(ct,Rtext.class);
	 in.putExtra("word", word);
	 // Type 0 is speech (onResults, onActivityResult) and type 1 is text typed in InputBox.
	 in.putExtra("InputType",inputType);
	 // The intent names Rtext as its component, so the broadcast is delivered to that receiver
	 // class.
	 ct.sendBroadcast(in);
 }
 
 
/**
 * Maps an animation name to a drawable. "listen" gives frame_animation, "listening" gives l1, and
 * any other name, such as "intro", gives talk_frame_animation. The background is then cast to
 * AnimationDrawable and started. Any exception, including a failed cast, is logged, and the view
 * keeps the background just set.
 */
void syletoAnimation(String anime)
 {
 try {
	 final ImageView iv = (ImageView) findViewById(R.id.animationImage);
 	 iv.setVisibility(View.VISIBLE);
     if (anime == "listen") 
     {
   	  iv.setBackgroundResource(R.drawable.frame_animation);
	 }  	
     else
     if (anime == "listening") 
     {
    	  iv.setBackgroundResource(R.drawable.l1);
 	 }  	 
     else
     {
	    
    	  iv.setBackgroundResource(R.drawable.talk_frame_animation);
	  
	 }
	final AnimationDrawable speakAnimation = (AnimationDrawable) iv.getBackground();
	speakAnimation.start();
} 
 catch (Exception e) 
 {
	Log.v("Animation Exiption", "E=> "+e);
}
 }
 
 /**
  * Returns the most recently created activity, or null before the first onCreate.
  */
 public static MainActivity getInstace()
 {
	 return ins;
 }
 
 @Override
 public void onPause() 
 {
	 super.onPause();
	 // Listening stops when the activity leaves the foreground, but the recognizer is kept so the
	 // next prompt can destroy and replace it.
	 if (speech != null) 
	 {
         speech.stopListening();
     }
	 // Pausing also stops the intro and resets the idle animation, so returning shows a quiet
	 // listen state.
	 firstRun=false;
	 Appintro.StopBgSound();
	 syletoAnimation("listen");
	 if (adView != null)
	 {
	      adView.pause();
	 }
	
	 }
	 
	 @Override
	 public void onDestroy() 
	 {
		 super.onDestroy();
		 // Here the recognizer is both stopped and destroyed, releasing it for good. A later
		 // promptSpeechInput creates a fresh one.
		 if (speech != null) 
		 {
	         speech.stopListening();
	         speech.destroy();
	     }
		 firstRun=false;
		 Appintro.StopBgSound();
		 syletoAnimation("listen");
		 if (adView != null) {
		      adView.destroy();
		 }
	}
	  
	  
	@Override
    public void onResume() 
	{
	       super.onResume();
	       // Clearing firstRun here means that, after creation, a tap on the speaking image always
	       // goes through the stop-intro branch.
	       firstRun=false;
	       Appintro.StopBgSound();
		   syletoAnimation("listen");
		 if (adView != null)
		 {
		      adView.resume();
		 }
	   }
	
	
	
void AboutHelpAlertBox()
{
	// The dialog is shown before setContentView, and views are looked up only after the content is
	// set. Its reference replaces any earlier one held in mdialog.
	mdialog = new Dialog(MainActivity.this);
	mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	
	mdialog.setCancelable (true);
	mdialog.show();
	mdialog.setContentView(R.layout.activity_how_to_use);
	TextView Onlypstxt=(TextView) mdialog.findViewById(R.id.onlypstext);
	TextView txt=(TextView)  mdialog.findViewById(R.id.mytextxyz);
	ImageButton OkBtn=(ImageButton)  mdialog.findViewById(R.id.OkBtn);
	final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/my1.ttf");
	Onlypstxt.setTypeface(font);
	txt.setTypeface(font);
	OkBtn.setOnClickListener(new OnClickListener() 
	{

	public void onClick(View arg0) 
	{
		mdialog.dismiss();
	}
	});
	
	
}

void InputBox(Context act)
{
	 // The dialog closes after OK even when the field is empty. Empty input, compared as "", is
	 // only logged and nothing is broadcast.
	 final Dialog dialog = new Dialog(MainActivity.this);
	 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setCancelable (true);
     dialog.show();
     dialog.setContentView(R.layout.activity_inputctivity);
     final TextView Word = (TextView) dialog.findViewById(R.id.word);
     ImageButton OkBtn=(ImageButton)  dialog.findViewById(R.id.sendWord);
     OkBtn.setOnClickListener(new OnClickListener() 
 	 {
 
 		public void onClick(View arg0) 
 		{
 			 String s = Word.getText().toString();
             Log.v("sendWord", ""+ s);
             Appintro.StopBgSound();
			 if (s.equalsIgnoreCase(""))	
 			{
 				Log.v("Empty sendWord", "Empty");
			}
 			else
 			{
 				// Typed words use input type 1, so Rtext can tell them from speech (0).
 				SendBroadCast(getApplicationContext(), s,1);
 				
 				
 			}
 			dialog.dismiss();
 		}
 	 });
     final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/my1.ttf");
     Word.setTypeface(font);
}

void HelpAlertBox(Context ctx,boolean CanDismiss)
{
	// Copies the argument onto the shared instance through ins, not this. The two are the same
	// object once onCreate has run.
	if (CanDismiss)
	{
		ins.CanDismiss=true;
	}
	else
	{
		ins.CanDismiss=false;
	}
	mdialog = new Dialog(MainActivity.this);
	mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	
	mdialog.setCancelable (true);
	mdialog.show();
	mdialog.setContentView(R.layout.activity_help);
	TextView alertmsg=(TextView) mdialog.findViewById(R.id.alertmsg);
	ListView Words=(ListView) mdialog.findViewById(R.id.Words);
	// Each entry of the list array becomes a row through Myadapter, which receives this activity
	// as context.
	final String[] arWords = ctx.getResources().getStringArray(R.array.list);
	Words.setAdapter(new Myadapter(this,arWords));
	// set a font
	final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/my.ttf");
	alertmsg.setTypeface(font);
}


void MainMenuBox(Context ctx)
{
	 // A translucent, full-screen, title-less dialog. Each button routes to one helper. The word
	 // entry repeats the wordPlayer guard used on the home screen.
	 final Dialog dialog = new Dialog(MainActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setCancelable (true);
     dialog.show();
     dialog.setContentView(R.layout.activity_main_menu);
     ImageButton privacypolicy= (ImageButton) dialog.findViewById(R.id.PrivacyPolicy);
     ImageButton share= (ImageButton) dialog.findViewById(R.id.share);
     ImageButton rateapp= (ImageButton) dialog.findViewById(R.id.rate);
     ImageButton moreapps= (ImageButton) dialog.findViewById(R.id.MoreApps);
     ImageButton HowToUSe= (ImageButton) dialog.findViewById(R.id.howToUSe);
     ImageButton TamtamWords= (ImageButton) dialog.findViewById(R.id.TamtamWords);
     privacypolicy.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) 
		{
			open_privacy_policy();
		}
	});
     
     share.setOnClickListener(new OnClickListener() {
 		
 		public void onClick(View v) 
 		{
 			ShareApp();
 		}
 	});
     
     rateapp.setOnClickListener(new OnClickListener() {
 		
 		public void onClick(View v) 
 		{
 			RateApp();
 		}
 	});
     
     moreapps.setOnClickListener(new OnClickListener() {
  		
  		public void onClick(View v) 
  		{
  			SyletoMoreApps();
  		}
  	});
     
     TamtamWords.setOnClickListener(new OnClickListener() 
     {
    		
    		public void onClick(View v) 
    		{
    			if (!wordPlayer.isplaying()) {
    	        	// Opened from the menu with CanDismiss false, whereas the home word-list
    	        	// button passes true.
    	        	HelpAlertBox(ins, false);
    			}
    	        else
    	        {
    	        	displayToast(ins, "الرجاء الإنتظار !", SHORT_TOAST, false);
    	        }
    		}
    	});
     
     HowToUSe.setOnClickListener(new OnClickListener() {
    		
    		public void onClick(View v) 
    		{
    			AboutHelpAlertBox();
    		}
    	});
   
}

/**
 * Walks the view tree depth-first. Every non-group TextView, including subclasses such as Button,
 * gets a Typeface built fresh from the asset. An exception is logged and stops only the call it
 * occurs in; siblings already handled keep their font.
 */
public static void APPLY_FONT(final Context context, final View view, final String font_file) 
{ 
    try 
    { 
        if (view instanceof ViewGroup) 
        { 
            ViewGroup vg = (ViewGroup) view; 
            for (int i = 0; i < vg.getChildCount(); i++) 
            { 
                APPLY_FONT(context, vg.getChildAt(i), font_file); 
            } 
        } 
        else 
        { 
            if (view instanceof TextView)
            { 
                final TextView textView = ((TextView) view); 
                textView.setTypeface(Typeface.createFromAsset(context.getAssets(), font_file)); 
            } 
        } 
    } catch (Exception e) 
    { 
        Log.e("ProjectName", String.format("Error occured when trying to apply %s font for %s view", font_file, view));
        e.printStackTrace(); 
    } 
}

private void syletoMsg(String text)
{
	Toast.makeText(getApplicationContext(), text ,  Toast.LENGTH_LONG ).show();
}
private void ShareApp() 
{
	Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
	txtIntent.setType("text/plain");
	// Clearing on task reset means the chooser's target is dropped if the task is relaunched from
	// the launcher.
	txtIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"شارك طمطم الذكي");
	txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,"شارك طمطم الذكي\n "
			+ "دع طفلك يستمتع تعلم الكثير من الكلمات الإنجليزية مع تطبيق طمطم القاموس الناطق للأطفال مجاناً احصل عليه من هنا  : \n "+"https://play.google.com/store/apps/details?id=com.syleto.Talking_TamtamDictionary ");
	// Wrapping the intent in a chooser makes the system show the share picker.
	startActivity(Intent.createChooser(txtIntent,"شارك شارك طمطم الذكي"));
} 
private void open_privacy_policy() 
{
	
		syletoMsg("جار توجيهك لصفحة سياسة الخصوصية ..");
		startActivity(new Intent("android.intent.action.VIEW",
		        Uri.parse("http://www.app-maker.example/page.php?id=4")));
	
	
}
private void RateApp() 
{
	syletoMsg("شكراً لدعمك لنا");
	startActivity(new Intent("android.intent.action.VIEW",
	        Uri.parse("https://play.google.com/store/apps/details?id=com.syleto.Talking_TamtamDictionary")));
}
private void SyletoMoreApps() 
{
	syletoMsg("جار العمل..");
	startActivity(new Intent("android.intent.action.VIEW",
	        Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
    // Back opens a non-cancelable confirm dialog. Only "yes" finishes the activity, and "no" just
    // closes the dialog. The key event is still passed to super afterwards.
    if (keyCode == KeyEvent.KEYCODE_BACK) 
    {
    	 AlertDialog ad=new AlertDialog.Builder(this)
    	 .setMessage("هل تريد الخروج من التطبيق؟")
   	     .setTitle("تأكيد الخروج !")
   	     .setCancelable(false)
	     .setPositiveButton("نعم",new DialogInterface.OnClickListener()
	     {
	      public void onClick(DialogInterface dialog,int which) 
	      {
	          finish();
	      }
	     })
	     .setNegativeButton("لا",new DialogInterface.OnClickListener() 
	     {
	     public void onClick(DialogInterface dialog, int which) 
	      {
	      }
	     })
	    .show();
    }
	else if (keyCode == KeyEvent.KEYCODE_MENU) 
    {
    	MainMenuBox(getApplicationContext());
		return true;
    }

    return super.onKeyDown(keyCode, event);
}
/**
 * Loading is asynchronous. The callback stores the loaded ad, or clears the field on failure, and
 * displayInterstitial shows it only once it is non-null.
 */
void RecInterstisioalAd()
{
         Log.d(TAG, "Request The interstitial ad ");
		 AdRequest adRequest = new AdRequest.Builder().build();
	     InterstitialAd.load(this, Interstitial_UNIT_ID, adRequest,
	                new InterstitialAdLoadCallback() {
	                    @Override
	                    public void onAdLoaded(InterstitialAd interstitialAd) {
	                        interstitial = interstitialAd;
	                        Log.i(TAG, "onAdLoaded");
	                    }

	                    @Override
	                    public void onAdFailedToLoad(LoadAdError loadAdError) {
	                        Log.d(TAG, loadAdError.toString());
	                        interstitial = null;
	                    }
	                });
	    }
   public void displayInterstitial() 
   {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial != null)
	    {
	    	interstitial.show(this);
	    	Log.d(TAG, "Show The interstitial ad " );
	    } else {
	      Log.d(TAG, "The interstitial ad wasn't ready yet.");
	    }
   }
    
 
   public void onClick(View v) 
   {
   }

   public void onReadyForSpeech(Bundle params) 
   {
   }

   public void onBeginningOfSpeech() 
   {
	   // Switches to the l1 drawable as soon as the recognizer reports that the user started
	   // speaking.
	   syletoAnimation("listening");
   }

   public void onRmsChanged(float rmsdB) 
   {
   }

   public void onBufferReceived(byte[] buffer) 
   {
   
   }

   public void onEndOfSpeech() 
   {
	  // Asks the recognizer to stop capturing once speech ends, so onResults or onError can
	  // follow.
	  speech.stopListening();
   }

   public void onError(int error) 
   {
	   // Codes that map to "" (client, no-match and server errors, and any unknown code) are only
	   // logged, so no toast is shown for them.
	   if (!getErrorText(error).equals("")) 
	   {
		   displayToast(ins, "خطأ : "+ getErrorText(error), SHORT_TOAST, false);
	   }
            Log.v("TamtamResull", "error");
   }

   /**
    * Takes the first match, sends it with input type 0, then stops listening and returns to the
    * idle animation.
    */
   public void onResults(Bundle results) {
            ArrayList<String> matches = results
                            .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // Only the first match is used
            String TheWord=matches.get(0);
            SendBroadCast(getApplicationContext(),TheWord,0);
            if(speech != null)
            {
				speech.stopListening();
				syletoAnimation("listen");
			}
            Log.v("TamtamResult", "SomeThing "+matches.get(0));
   }

   public void onPartialResults(Bundle partialResults) {
	   // Both this method and onEvent show the same fixed text. Partial results are delivered only
	   // when the request intent asks for them.
	   Toast.makeText(getBaseContext(), "partialResults ! ", Toast.LENGTH_LONG).show();
   }

   public void onEvent(int eventType, Bundle params) {
	   Toast.makeText(getBaseContext(), "partialResults ! ", Toast.LENGTH_LONG).show();
   }
   private boolean isNetworkConnected() 
   {
	   // Reports true whenever any active network exists, whether or not it can actually reach the
	   // recognition service.
	   ConnectivityManager cm =  (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    return cm.getActiveNetworkInfo() != null;
	}
   
   /**
    * Builds a custom toast: the info or error icon from isError, right-aligned 14sp text in the
    * asset font, placed at the top with a 150-pixel offset. Any earlier toast is cancelled first.
    * If inflation or font loading throws, the exception is logged and no toast appears.
    */
   public static void displayToast(Context applicationContext, String msg, int 
			toastLength, boolean isError)
	{
		 LayoutInflater inflater = null;
		 View layout = null;
		 View root = null;
		 TextView text = null;
		 Typeface font;
		 if(ToastIsShowing())
		 {
			 Log.v("iToast", "Tost is showing");
			 toast.cancel();
		 }
		 try 
		 {
				inflater = LayoutInflater.from(applicationContext);
				layout = inflater.inflate(R.layout.activity_toast_layout, null);
				root = layout.findViewById(R.id.toast_layout_root);
				ImageView iv = (ImageView) layout.findViewById(R.id.image);
				if(isError)
				{
					iv.setImageResource(R.drawable.error);
				}
				else
				{
					iv.setImageResource(R.drawable.info);
				}
				text = (TextView) layout.findViewById(R.id.text);
				// set a font
				font = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/my.ttf");
				text.setTypeface(font);
				  // set a message   
				text.setText(msg);
				text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				text.setGravity(Gravity.RIGHT);
				toast = new Toast(applicationContext);
				toast.setGravity(Gravity.TOP, 0, 150);
				if(toastLength == SHORT_TOAST)
					toast.setDuration(Toast.LENGTH_SHORT);
				else
					toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(root);
				toast.show();
		} 
		catch (Exception e) 
		{
		 Log.w("TheToast", e.toString());
		}// end try
	}// end displayToast
   
   
   /**
    * Sets the language icon as a background resource, whereas the language button's click handler
    * sets it as the image. The two methods therefore affect different layers of the button.
    */
   void LangIconController()
   {
	   ImageButton b = (ImageButton) findViewById(R.id.AppLang);
		if (IsArbic) 
		{
		   b.setBackgroundResource(R.drawable.lang_selector);
		   Log.v("AppLang","AppLang Clicked lang_selector is on ! IsAR - >"+ IsArbic);
		} 
		else 
		{
			b.setBackgroundResource(R.drawable.lang_selector_en);
			Log.v("AppLang","AppLang Clicked  lang_selector_en is on! == ! IsAR - >"+ IsArbic);
		}
   }

   /**
    * Checks only whether a toast was ever created. A toast that has already faded still counts, so
    * displayToast may cancel one that is no longer visible.
    */
   public static boolean ToastIsShowing() 
   {
	   boolean isShowing = true;
	   
	   if(toast == null)
		   isShowing = false;
	   
	   return isShowing;
   }
   private void requestRecordAudioPermission() 
   {
          // ins is used rather than this, so this method must run after onCreate assigns it.
          // Request code 101 is the one matched in onRequestPermissionsResult.
          if(ins.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) !=
             PackageManager.PERMISSION_GRANTED)
          {
            displayToast(ins, "يجب السماح للتطبيق بالصول للميكرفون لتحويل صوتك الى نص!", LONG_TOAST, false);
        	  ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.RECORD_AUDIO},101);
          }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
      if (requestCode == 101)
      {
        // The grant result is computed here but not stored or acted on. Recognition later fails
        // through onError if permission was refused.
        boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
      }
    }
    /**
     * Maps a SpeechRecognizer error code to a user message. An empty string marks codes the caller
     * should not announce, for example ERROR_NO_MATCH.
     */
    public static String getErrorText(int errorCode)
    {
        String message="";
        switch (errorCode)
         {
	       case SpeechRecognizer.ERROR_AUDIO:
	    	   message = "مشكلة في التعرف على الصوت !";
		   break;
           case SpeechRecognizer.ERROR_CLIENT:
               message = "";
               break;
           case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
               message = "لايوجد تصريح !";
               break;
           case SpeechRecognizer.ERROR_NETWORK:
        	   message = "مشكلة في الانترنت!";
               break;
           case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
        	   message = "انتهاء الوقت للشبكة حاول مره أخرى!";
               break;
           case SpeechRecognizer.ERROR_NO_MATCH:
        	   message = "";
               break;
           case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
        	   message = "حاول مرةً أخرى !";
               break;
           case SpeechRecognizer.ERROR_SERVER:
        	   message = "";
               break;
           case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
        	   message = "لا يوجد إدخال صوتي !"; 
               break;
           default:
               message = "";
               break;
       }
       return message;
   }
}
