/*
 * Opens a photo editor on a local image, or points the user to the store to install one.
 * openEditorOrInstall picks the editor package and title, either from AppConfig or from the shared
 * AppCommon controller, and passes them to openEditor. openEditor launches the editor when that
 * package is installed; otherwise it shows a toast and opens the store page. When the controller
 * already exists, it is reloaded on a background thread, and the view stays disabled until the
 * UI-thread callback reads its focus menu.
 */
package com.evritor.funtion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.evritor.appstore.AInstall;
import com.evritor.appstore.AppCommon;
import com.evritor.appstore.AppConfig;
import com.evritor.collagelibs.R;

public class EditorFuns {

    public static void openEditor(Activity activity, String photoEditorPackage, String photoEditorTitle, String localPath){

        // Installation is checked against photoEditorPackage, but the launch uses a fixed action
        // string and carries the image path in the "patch" extra.
        if (new AInstall(activity).isInstalled(photoEditorPackage)==true){
            String packageprotocol = "go.com.atsdev.hdphotoeditor";
            try {
                Intent intent = new Intent(packageprotocol);
                intent.putExtra("patch", localPath);
                activity.startActivity(intent);}
            catch (ActivityNotFoundException e) {
                // "-focus" is stripped from the title shown in the install message.
                Toast.makeText(activity,  String.format(activity.getResources().getString(R.string.installPhotoEditor),photoEditorTitle.replace("-focus", "")), Toast.LENGTH_LONG).show();}
        }else{
            Toast.makeText(activity,  String.format(activity.getResources().getString(R.string.installPhotoEditor),photoEditorTitle.replace("-focus", "")), Toast.LENGTH_LONG).show();
            AppCommon.openStorePage(activity, photoEditorPackage);
        }
    }

    public static void openEditorOrInstall(final Activity activity, final View view, final String localPath, final String restoreText){
        // Kiem tra app Photo Editor
        String myPackage = activity.getPackageName();
        // An app that is itself the configured editor, or one of the editor packages AppConfig
        // accepts, opens the editor directly without touching the controller.
        if(myPackage.equals(AppConfig.getEditorPackage())){
            openEditor(activity, AppConfig.getEditorPackage(), AppConfig.getEditorTitle(), localPath);
        }else if(AppConfig.isEditorPackage(myPackage)==true){
            openEditor(activity, myPackage, AppConfig.getEditorTitle(), localPath);
        }else{
            if(restoreText != null && view instanceof Button) ((Button) view).setText(R.string.Loading);
            if(AppCommon.controler != null){
                view.setEnabled(false);
                new Thread(new Runnable() {
                    public void run() {
                        // The lock is the Runnable itself, a new object on each call, so it does
                        // not serialize loads started by separate calls.
                        synchronized (this) {
                            new AppCommon().loadControler(activity);
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    view.setEnabled(true);
                                    if(restoreText != null && view instanceof Button) ((Button) view).setText(restoreText);
                                    if (AppCommon.controler != null && AppCommon.controler.getFocusMenu() != null) {
                                        // "-focus" is removed from the focus menu's package before
                                        // use; without a focus menu, the configured default editor
                                        // is used.
                                        openEditor(activity, AppCommon.controler.getFocusMenu().getPackageName().replace("-focus", ""), AppCommon.controler.getFocusMenu().getTitle(), localPath);
                                    } else {
                                        openEditor(activity, AppConfig.getEditorPackage(), AppConfig.getEditorTitle(), localPath);
                                    }
                                }
                            });
                        }
                    }
                }).start();

            }else{
                String packageName = AppConfig.getEditorPackage();
                String titlePackage = AppConfig.getEditorTitle();

                Toast.makeText(activity,  String.format(activity.getResources().getString(R.string.installPhotoEditor),titlePackage.replace("-focus", "")), Toast.LENGTH_LONG).show();
                AppCommon.openStorePage(activity, packageName);
                // With no controller yet, the store page opens at once and the controller is
                // loaded in the background.
                new Thread(new Runnable() {
                    public void run() {
                        synchronized (this) {
                            new AppCommon().loadControler(activity);
                        }
                    }
                }).start();

                view.setEnabled(true);
                if(restoreText != null && view instanceof Button) ((Button) view).setText(restoreText);
            }
        }
    }
}
