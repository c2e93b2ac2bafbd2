/*
 * Main editing screen: it fills the photo list from Data.getPhotos(), picks up an image shared in
 * through ACTION_SEND, and wires up the toolbar. The toolbar steps through the photo backgrounds
 * with wrap-around, opens popups for message and style/sticker overlays that are built on first
 * use, opens the saved-photos screen and shows a quick-action menu. Each overridden setup hook
 * does its own work before calling the superclass version, so imageUri, smsItems and the save
 * paths are already set when that version runs. The back key needs repeated presses and shows an
 * exit ad before the screen finishes.
 */
package com.evritor.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.evritor.ads.AdBuddizControl;
import com.evritor.ads.Banner;
import com.evritor.ads.MobicoreControl;
import com.evritor.appstore.AppCommon;
import com.evritor.appstore.AppConfig;
import com.evritor.appstore.CheckUpdate;
import com.evritor.appstore.ObjAppMenu;
import com.evritor.bean.ObjPhoto;
import com.evritor.bean.ObjSMS;
import com.evritor.data.Config;
import com.evritor.data.DataEnimo;
import com.evritor.data.DataMes;
import com.evritor.data.DataSticker;
import com.evritor.data.DataStyle;
import com.evritor.dialog.Dialog_About;
import com.evritor.dialog.Dialog_Message;
import com.evritor.dialog.Dialog_Update;
import com.evritor.funtion.PhotoCollageFuns;
import com.evritor.funtion.SharePref;
import com.evritor.hijapphotosuit.R;
import com.evritor.quickaction.ActionItem;
import com.evritor.quickaction.QuickAction;
import com.evritor.view.ButtonIcon;
import com.evritor.view.PopupMessage;
import com.evritor.view.PopupString;
import com.evritor.view.ToggleButtonIcon;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

@SuppressWarnings("deprecation")
public class MainActivity extends IPhotoSuit{
	/**
	 * Built on the first check of its toggle and reused afterwards, so the message list it holds
	 * is the one fetched at that first creation.
	 */
	public PopupMessage smsPopup;
	/**
	 * Created lazily like smsPopup; its rows are added and built only once, at creation.
	 */
	public PopupString stylePopup;
	/**
	 * Index into smsItems of the background shown now; btnBack and btnNext move it with
	 * wrap-around.
	 */
	int photoIndex = 0;
	/**
	 * True for 1200 ms after a back press that found it false; a back press inside that window
	 * counts as a confirming press.
	 */
	boolean exitArmed = false;
	/**
	 * Set by the first confirming back press and never cleared in this class, so a later
	 * confirming press finishes the activity.
	 */
	boolean exitConfirmed = false;
	@Override
	public final void setupGestures() {
		
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		// The flag is set before the intent is read, so it is true even when no image was shared.
		gesturesSetup = true;
		if (Intent.ACTION_SEND.equals(action) && type != null) {
		    if (type.startsWith("image/")) {
		    	imageUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
		    }
		} else if (Intent.ACTION_SEND.equals(action) && type == null) {
			imageUri = intent.getData();
		}
		//load the shared image
		if(imageUri!=null) {
			// The loader runs before super.setupGestures(), but it is asynchronous, so the image
			// may arrive after the base setup has finished.
			ImageFileAsync imageFileAsync = new ImageFileAsync(0);
			imageFileAsync.execute(0);
		}
		super.setupGestures();
	}
	@Override
	public final void setupLayout() {
		// Assigned before super.setupLayout() so the base layout already has the photo list; the
		// prev/next handlers below index into it.
		smsItems = Data.getPhotos();
		super.setupLayout();
	}	
	
	@Override
	public void onResume() {
		//ads banner
		new Banner(this);
		// A new Banner is created on every resume, including the first one.
		super.onResume();
	
	}

	@Override
	public final void setupToolbar() {
		
		SharePref pref = new SharePref(this);
		// Resets the stored update string before the update check is started below.
		pref.saveString(AppConfig.KEY_UPDATE, "");
		
		// Once the update check reports ready, the banner is rebuilt and, after a delay, the
		// non-image views are laid out again around scaleImageView.
		CheckUpdate checkupdate = new CheckUpdate(this, new CheckUpdate.ReadyListener() {
					@Override
					public final void onReady() {
						new Banner(MainActivity.this);
						final Timer timer = new Timer(false);
						TimerTask task = new TimerTask() {
							
							@Override
							public void run() {
								timer.cancel();
								runOnUiThread(new Runnable() {
									public void run() {
										PhotoCollageFuns.layoutOtherViews(panel, scaleImageView, layerViews);
									}
								});
							}
						};
						// Waits 1.5 s on a non-daemon timer, then moves back to the UI thread,
						// because layoutOtherViews touches views; the timer ends with its one task.
						timer.schedule(task, 1500);
						
					}
				}, new AdvancedAsyncTaskCancelTimer());
		
		checkupdate.a(AdvancedAsyncTask.b(), "");
		
		// The save folder comes from a preference and falls back to Config.picturesPhotosDir;
		// saveFileBase starts out equal to it.
		saveDirectory = (new SharePref(getBaseContext()))
				.getString("KEY_PATH_GALLAEY", Config.picturesPhotosDir);
		saveFileBase = saveDirectory;
		outputName = Config.DEFAULT_FILE_NAME;
		//prev
		((ButtonIcon) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Wraps backwards: with 5 photos, index 0 becomes 4, and index 3 becomes 2.
				// smsItems must not be empty, or the get below fails.
				if(photoIndex > 0){
					photoIndex--;
				}else if(photoIndex == 0){
					photoIndex = smsItems.size() - 1;
				}
				// HIGH priority lets the newly chosen background load ahead of other queued
				// Picasso requests.
				Picasso.with(getBaseContext())
		        .load(smsItems.get(photoIndex).getBackgroundResId())
		        .priority(Picasso.Priority.HIGH)
		        .into(scaleImageView);
			}
		});
		//next
		((ButtonIcon) findViewById(R.id.btnNext)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Wraps forwards: with 5 photos, index 4 becomes 0, and index 2 becomes 3.
				if(photoIndex < smsItems.size() - 1){ photoIndex++; }else if(photoIndex == smsItems.size() - 1){
					photoIndex = 0;
				}
				Picasso.with(getBaseContext())
		        .load(smsItems.get(photoIndex).getBackgroundResId())
		        .priority(Picasso.Priority.HIGH)
		        .into(scaleImageView);
			}
		});
		//message
		final ToggleButtonIcon smsButton = (ToggleButtonIcon) findViewById(com.evritor.collagelibs.R.id.btnSMS);
		//event for ToggleButtonIcon
		smsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked state opens the popup; the popup's dismiss listener unchecks
                // the toggle, so the next tap checks it again and reopens it.
                if(isChecked) {
                	// Fetched on every check, but only the first fetch is captured by the popup
                	// and the dialog callback created below.
                	final List<ObjSMS> list = DataMes.getMessages();
                    if(smsPopup == null) {
                        smsPopup = new PopupMessage(MainActivity.this, list,
                                new PopupMessage.ReadyListener() {
                            @Override
                            public final void onSelected(ObjSMS sms) {
                                new Dialog_Message(MainActivity.this,
                                        new Dialog_Message.ReadyListener() {
                                            @Override
                                            public final void onReady(Bitmap bitmap) {
                                                // The bitmap rendered by the message dialog is added
                                                // as an overlay view, and then the popup is closed.
                                                addBitmapView(bitmap);
                                                smsPopup.close();
                                            }
                                        }, sms, list).show();
                            }
                        });
                        // Unchecking on dismiss keeps the toggle in step with the popup, whatever
                        // way the popup was closed.
                        smsPopup.setOnDismissListener(new PopupMessage.OnDismissListener() {
                            @Override
                            public final void onDismiss() {
                                smsButton.setChecked(false);
                            }
                        });
                    }
                    smsPopup.showAt(smsButton);
                }
            }
        });
		final ToggleButtonIcon styleButton = (ToggleButtonIcon) findViewById(com.evritor.collagelibs.R.id.btnStyle);
		//event for ToggleButtonIcon
		styleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    if(stylePopup == null) {
                        stylePopup = new PopupString(MainActivity.this, DataStyle.muPhotos(),
                                new PopupString.ReadyListener() {
                            @Override
                            public final void onSelected(ObjPhoto obj) {
                            	String thumbName = obj.getThumbName();
                            	// A thumb name carrying the tattoo or meme tag marks an item that
                            	// opens a link rather than adding an image.
                            	if(thumbName.contains(AppConfig.TATTOO_TAG) || thumbName.contains(AppConfig.MEME_TAG)){
            						// While the app controller is not loaded, the thumb name
            						// itself is opened as a link, and the controller is loaded on
            						// a background thread.
            						if(AppCommon.controler == null){
            							AppCommon.openLink(MainActivity.this, thumbName);
            							new Thread(new Runnable() {
            								
            								@Override
            								public void run() {
            									synchronized(this) {
            										AppCommon app = new AppCommon();
            										app.loadControler(MainActivity.this);
            									}
            								}
            							}).start();
            					}else{
            						ObjAppMenu objmenu = null;
            						// The tattoo tag is checked first, so a name carrying both
            						// tags uses the tattoo menu.
            						if(thumbName.contains(AppConfig.TATTOO_TAG)) objmenu  = AppCommon.controler.getTattooMenu(); else if(thumbName.contains(AppConfig.MEME_TAG)) objmenu  = AppCommon.controler.getMemeMenu();
            						// With no menu entry for the tag, the thumb name is used as
            						// the link.
            						if(objmenu != null) AppCommon.openLink(MainActivity.this, objmenu.getLink()); else AppCommon.openLink(MainActivity.this, thumbName);
            					}
            					}else{
            						// Ordinary items are added from their thumb URL and close the
            						// popup; link items leave it open.
            						addPhotoFromPath(obj.getThumbUrl());
                                	stylePopup.close();
            					}
                            }
                        });
                        stylePopup.setOnDismissListener(new PopupString.OnDismissListener() {
                            @Override
                            public final void onDismiss() {
                                styleButton.setChecked(false);
                            }
                        });
                        // Every row is added before buildRows(): six groups in the first row and
                        // five in the second, in the order shown.
                        stylePopup.addFirstRow(DataStyle.muStyle);
                        stylePopup.addFirstRow(DataStyle.tattooStyle);
                        stylePopup.addFirstRow(DataStyle.glassStyle);
                        stylePopup.addFirstRow(DataStyle.tocStyle);
                        stylePopup.addFirstRow(DataStyle.rauStyle);
                        stylePopup.addFirstRow(DataSticker.loveBag);
                        
                        stylePopup.addSecondRow(DataEnimo.memeBag);
                        stylePopup.addSecondRow(DataSticker.traceBag);
                        stylePopup.addSecondRow(DataEnimo.enimo4Bag);
                        stylePopup.addSecondRow(DataEnimo.enimo2Bag);
                        stylePopup.addSecondRow(DataSticker.flowerBag);
                        stylePopup.buildRows();
                    }
                    stylePopup.showAt(styleButton);
                }
            }
        });
		((ButtonIcon) findViewById(com.evritor.collagelibs.R.id.btnGallery)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent savedIntent = new Intent(MainActivity.this, SavedPhotoActivity2.class);
				// File.list() returns null when the folder is missing or cannot be read; an empty
				// list is passed in that case.
				String[] names = new File(saveDirectory).list();
				savedIntent.putStringArrayListExtra("listItem", names == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(names)));
				savedIntent.putExtra("KEY_PATCH_PICTURE", saveDirectory);
				// The saved-photos screen opens at the first file name in the list.
				savedIntent.putExtra("index", 0);
				startActivity(savedIntent);
			}
		});
		((ButtonIcon) findViewById(com.evritor.collagelibs.R.id.btnMenu)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenu(v);
			}
		});
		super.setupToolbar();
	}
/**
 * Builds a fresh quick-action menu on every call, with items numbered 3 to 6 and listed as review,
 * update, more apps, then about; a click is dispatched by that number.
 */
public void showMenu(View anchor) {
	QuickAction qa = new QuickAction(this);
	
	ActionItem moreAppItem   = new ActionItem(3, com.evritor.collagelibs.R.string.MoreApp, R.drawable.ico_gift);
	ActionItem aboutItem   = new ActionItem(4, com.evritor.collagelibs.R.string.About, com.evritor.collagelibs.R.drawable.ico_home);						
	ActionItem updateItem   = new ActionItem(5, R.string.Update, com.evritor.collagelibs.R.drawable.ico_update);
	ActionItem reviewItem   = new ActionItem(6, com.evritor.collagelibs.R.string.Review, R.drawable.ico_review);
	
	qa.addActionItem(reviewItem);
	qa.addActionItem(updateItem);
	qa.addActionItem(moreAppItem);
	qa.addActionItem(aboutItem);
	qa.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
		@SuppressWarnings("unused")
		@Override
		public final void onItemClick(int actionId) {
			
			// Each number matches the ActionItem built above: 3 store screen, 4 about dialog, 5
			// update dialog, 6 rating.
			if (actionId == 3) {			
			  Intent storeIntent = new Intent(MainActivity.this, AppStoActivity.class);							  
			  startActivity(storeIntent);						  
			} else if(actionId == 4) {
				//about
				Dialog_About dAbout = new Dialog_About(MainActivity.this);
				 dAbout.show();
			}else if(actionId == 5) {
				//check update
				Dialog_Update dupdate = new Dialog_Update(MainActivity.this);
				dupdate.show();
				
			}else if(actionId == 6) {
				//review
				AppCommon.rateApp(MainActivity.this);
			}
		}
	});		  
	// The menu is shown anchored to the view that was tapped, here btnMenu.
	qa.show(anchor);
}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is always consumed here. An unarmed press arms the exit window; a press inside that
	    // window shows an exit ad, and the activity finishes only on a confirming press after
	    // exitConfirmed was already set.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	if(exitArmed){
	    		Random random = new Random();
	        		// nextInt(2) yields only 0 or 1, so each of the two exit-ad helpers is picked
	        		// about half the time and the default case is never reached.
	        		int adNetwork = random.nextInt(2);
	        		switch (adNetwork) {
	        		case 0:
	        			AdBuddizControl.showExitAd(this);
	        	    	break;
	        		case 1:
	        			MobicoreControl.showExitAd(this);
	        			break;
	        		default:
	        			break;
	        		}
	        
	        	// Trace: press 1 arms the window; press 2 within 1200 ms shows an ad and sets
	        	// exitConfirmed; the next confirming press shows another ad and then calls
	        	// finish().
	        	if(exitConfirmed) finish();
	        	exitConfirmed = true;
	        	
	    	}else{
		    	
		    	exitArmed = true;
				Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
	            // The Handler posts to the thread that created it, so exitArmed is cleared 1200 ms
	            // after arming on the same thread that reads it.
	            new Handler().postDelayed(new Runnable() {
	
					@Override
					public void run() {
	                	exitArmed = false;
					}
	            }, 1200);
	    	}
	        return true;
	    }
	    // Every key other than back goes to the default handling.
	    return super.onKeyDown(keyCode, event);
	}

}
