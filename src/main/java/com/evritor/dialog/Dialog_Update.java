/*
 * Shows a themed dialog whose single button reloads the shared AppCommon controller on a
 * background thread, then sends the user either to the app's rating flow or to a link. While the
 * reload runs, the button is disabled and shows the loading text. It is restored on the UI thread
 * before the choice is made, and the choice reads AppCommon.controler after the reload.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evritor.appstore.AppCommon;
import com.evritor.appstore.ObjAppMenu;
import com.evritor.collagelibs.R;

public class Dialog_Update extends Dialog {
    Activity activity;

    public Dialog_Update(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        Button button = (Button) findViewById(R.id.button1);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setText(R.string.Loading);
                button.setEnabled(false);
                // The reload runs on its own thread so the click handler returns at once; the
                // views are touched only inside runOnUiThread.
                new Thread(new Runnable() {
                    public void run() {
                        new AppCommon().loadControler(activity);
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                button.setText(R.string.Update);
                                button.setEnabled(true);
                                // A null controller and a null current menu both fall through to
                                // rateApp.
                                ObjAppMenu focusMenu = AppCommon.controler != null ? AppCommon.controler.getCurrentMenu(activity) : null;
                                if (focusMenu!=null){
                                    // A link that is null or the literal "no" means rate the app;
                                    // any other value is opened as a link.
                                    if (focusMenu.getLink()==null ||focusMenu.getLink().equals("no"))
                                        AppCommon.rateApp(activity);
                                    else
                                        AppCommon.openLink(activity, focusMenu.getLink());
                                }else{
                                    AppCommon.rateApp(activity);
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }
}
