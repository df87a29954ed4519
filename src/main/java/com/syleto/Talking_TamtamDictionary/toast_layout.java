/*
 * Shows the alert layout and sets a public static flag when created, so other code can tell that
 * this screen has been started. isActivityRunning scans the device's running tasks and reports
 * whether any task's base activity has the given class's name.
 */
package com.syleto.Talking_TamtamDictionary;

import android.app.ActivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class toast_layout extends AppCompatActivity {


    /**
     * Only set to true in this class, in onCreate.
     */
    public static boolean ToastIsRuning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toast_layout);

        // tell everony you are runing alert!
        ToastIsRuning = true;
        Log.v("toast_layout", "Runing Now !");


    }

    protected Boolean isActivityRunning(Class activityclass)
    {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for as many tasks as the system will report.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks)
        {
            // Compares the class's canonical name with each task's base activity class name,
            // ignoring case, and returns on the first match.
            if (activityclass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }
}
