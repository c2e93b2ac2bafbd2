/*
 * Result screen shown after a photo is saved: it takes the photo URI from an ACTION_SEND intent
 * (startWithPath builds one), shows a scaled preview with the file's name and folder, and offers
 * delete, wallpaper, share, editor and path buttons. On creation it also shows an ad from one of
 * two networks, fills up to three promoted-app slots, and requests a custom native ad that fills a
 * flipper page when items arrive. Picasso requests tagged with this activity are paused and
 * resumed with its lifecycle.
 */
package com.evritor.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.avocarrot.androidsdk.AvocarrotCustom;
import com.avocarrot.androidsdk.AvocarrotCustomListener;
import com.avocarrot.androidsdk.CustomModel;
import com.avocarrot.androidsdk.VideoView;
import com.evritor.ads.AdBuddizControl;
import com.evritor.ads.MobicoreControl;
import com.evritor.appstore.AInstall;
import com.evritor.appstore.AppCommon;
import com.evritor.appstore.AppConfig;
import com.evritor.appstore.ObjAppControler;
import com.evritor.appstore.ObjApps;
import com.evritor.collagelibs.R;
import com.evritor.dialog.Dialog_Confirm;
import com.evritor.funtion.EditorFuns;
import com.evritor.funtion.FileControl;
import com.evritor.funtion.RandomControl;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public class ResuiltPhotoSaveActivity extends Activity {
	
	ImageView photoView;
	/**
	 * Stays null unless the launching intent's action is ACTION_SEND; the button handlers below
	 * use its path.
	 */
	Uri photoUri;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
		// The ad helper is initialised before the layout is set and before the random ad choice
		// below.
		MobicoreControl.init(this);
			
	    setContentView(R.layout.activity_resuiltphotosave);
	    
	    Intent intent = getIntent();
    	String action = intent.getAction();
	    // Only ACTION_SEND intents supply the photo; any other action leaves the preview and name
	    // fields empty.
	    if (Intent.ACTION_SEND.equals(action)) {
	    	photoUri = intent.getData();
	    }
	    AdBuddizControl.setup(this, getString(R.string.Adbuzz));
	    Random random = new Random();
	    // nextInt(2) picks between the two ad helpers with equal odds; the default case is never
	    // reached.
	    int adNetwork = random.nextInt(2);
		switch (adNetwork) {
		case 0:
			AdBuddizControl.showAd(this);
	    	break;
		case 1:
			MobicoreControl.showAd(this);
			break;
		default:
			break;
		}
	    //promoted apps
        ObjAppControler appControler = (new AppCommon()).loadControler(this);
        if (appControler != null) {
            List<ObjApps> appOrder = appControler.getAvailableApps(this);
            if (appOrder != null && appOrder.size() > 0) {
                // The slot count follows the number of apps: 1 app gives 1, 2 apps give 2, 3 or
                // more give 3.
                int listSize = appOrder.size() == 1 ? 1 : 3;
                listSize = appOrder.size() == 2 ? 2 : listSize;
                // Up to listSize random indexes below appOrder.size() are drawn, and each one
                // fills the next slot in order.
                final List<Integer> rlist = RandomControl.randomDistinctInts(listSize, appOrder.size());                    
                if(rlist.size() >0) setupAdSlot(R.id.adsframes1 ,R.id.imgad1 ,R.id.name1 ,appOrder.get(rlist.get(0)));
                if(rlist.size() >1) setupAdSlot(R.id.adsframes2 ,R.id.imgad2 ,R.id.name2 ,appOrder.get(rlist.get(1)));
                if(rlist.size() >2) setupAdSlot(R.id.adsframes3 ,R.id.imgad3 ,R.id.name3 ,appOrder.get(rlist.get(2)));
            }
        }else{                
            // Without a controller, all three slots promote the photo editor instead; with a
            // controller but no available apps, the slots are left untouched.
            setupAdSlot(R.id.adsframes1 ,R.id.imgad1 ,R.id.name1 ,null);
            setupAdSlot(R.id.adsframes2 ,R.id.imgad2 ,R.id.name2 ,null);
            setupAdSlot(R.id.adsframes3 ,R.id.imgad3 ,R.id.name3 ,null);    
        }
        final AvocarrotCustom custom = new AvocarrotCustom(this, getString(R.string.avo_api), getString(R.string.avo_custom_pla));
		custom.b(false);
		custom.a(new AvocarrotCustomListener(){
			
			@Override
			public final void a(final List<CustomModel> ads) {

				super.a(ads);

				// An empty or null result leaves the flipper on its current page and the ad views
				// unfilled.
				if (ads == null || ads.size() == 0) {
					return;
				}
				final ViewFlipper flipper = (ViewFlipper) findViewById(R.id.viewFlipper2);
				// The flipper is advanced once per delivered batch, bringing the ad page into
				// view.
				flipper.showNext();
				int position = 0;
				try {
					// With at least one ad, nextInt returns an index in [0, size), so one ad is
					// picked at random.
					position = new Random().nextInt(ads.size());
				} catch(IndexOutOfBoundsException e){
				}

				final CustomModel model = ads.get(position);

				LinearLayout adsContainer = (LinearLayout) findViewById(R.id.ads_container);
			
				TextView adsDescription = (TextView) findViewById(R.id.ads_description);
				TextView adsHeadline = (TextView) findViewById(R.id.ads_headline);
				ImageView adsImg = (ImageView) findViewById(R.id.ads_img);
				ImageView adsIcon = (ImageView) findViewById(R.id.ads_icon);
				ImageView adsRating = (ImageView) findViewById(R.id.ads_rating);
				VideoView adsVideoView = (VideoView) findViewById(R.id.ads_video_view);

				Picasso.with(getBaseContext()).load(model.o()).into(adsIcon);
				
				Picasso.with(getBaseContext()).load(model.k()).into(adsRating);
				
				adsDescription.setText(model.d());
				adsHeadline.setText(model.c());
				
				// The image and video views are both made visible before the model is bound to
				// them.
				adsImg.setVisibility(View.VISIBLE);

				adsVideoView.setVisibility(View.VISIBLE);
				
				custom.a(model, adsImg, adsVideoView);

				custom.a(model, adsContainer);

				// A tap anywhere in the container is passed on to the custom ad with the chosen
				// model.
				adsContainer.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						custom.a(model);
					}
				});
			}
		});
		
		custom.a();        
  
	    photoView = (ImageView) findViewById(R.id.img1);
	    if(photoUri!=null)
	    {
	    	try {
	    		DisplayMetrics metrics=new DisplayMetrics();
	    		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    		ContentResolver cr = this.getContentResolver();
			    InputStream inputStream = cr.openInputStream(photoUri);
			    
				//getting actual image dimensions
		        BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
		        // The first pass reads only the bounds, with no pixels; the stream is then closed,
		        // and Picasso opens the URI on its own.
		        boundsOpts.inJustDecodeBounds = true; 
		        
		        BitmapFactory.decodeStream(inputStream, null, boundsOpts);
		        inputStream.close();
		        int srcHeight = boundsOpts.outHeight;
		        int srcWidth = boundsOpts.outWidth;      
		        //now get image dimensions after scale
		        int scaleImageHeight = metrics.heightPixels/3;
		        int scaleImageWidth = (int) ( ( (float)scaleImageHeight / (float)srcHeight ) * srcWidth );
		        
			    // skipMemoryCache keeps the freshly saved file from being served out of a cached
			    // bitmap; the error drawable shows if decoding fails.
			    Picasso.with(getBaseContext())
			    .load(photoUri)
			    .centerInside()
			    .skipMemoryCache()
			    .error(R.drawable.bgimgloaderor)
			    .placeholder(R.color.bgmenu)
			    .resize(scaleImageWidth, scaleImageHeight)
			    .into(photoView);

		      } catch (IOException e) {
		          e.printStackTrace();
		      }
	    	
	    	File photoFile = new File(photoUri.getPath());
			TextView tvwName = (TextView) findViewById(R.id.tvwName);
			TextView tvwPath = (TextView) findViewById(R.id.tvwPath);
			
			tvwName.setText(photoFile.getName());
			tvwPath.setText(photoFile.getParent()+"/");
	    }

	}

	/**
	 * To start this Activity with an image path.
	 * @param context
	 * @param path the path to the image on the SD card
	 */
	public static void startWithPath(Activity context, String path) {
		Intent intent = new Intent(context, ResuiltPhotoSaveActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setAction(Intent.ACTION_SEND);
		intent.setData(Uri.parse("file://"+path));
		context.startActivity(intent);
	}
	@Override
	protected void onResume() {
		// Resumes Picasso requests tagged with this activity; onPause pauses the same tag.
		Picasso.with(ResuiltPhotoSaveActivity.this).resumeTag(ResuiltPhotoSaveActivity.this);
		super.onResume();
	
	}
	@Override
	protected void onPause() {
		Picasso.with(ResuiltPhotoSaveActivity.this).pauseTag(ResuiltPhotoSaveActivity.this);
		super.onPause();
	}
	//from app store
	private void setupAdSlot(int adItem, int iconItem, int nameItem, final ObjApps object) {
        //check not null
        boolean viewsFound = true;
        ImageView img = null;
        TextView txt = null;
        LinearLayout adsFrame = null;
        try {
            img = (ImageView) findViewById(iconItem);
            txt = (TextView) findViewById(nameItem);
            adsFrame = (LinearLayout) findViewById(adItem);
            adsFrame.setVisibility(View.VISIBLE);
        } catch (NullPointerException ex) {
            // A missing frame makes setVisibility throw, which is caught here, and the slot is
            // then skipped entirely.
            viewsFound = false;
        }

        if (viewsFound) {
            if (object != null) {
                if (img != null) {
                    Picasso.with(this).load(object.getIconUrl())
                           .placeholder(R.drawable.ico_gift).into(img);
                }
                if (txt != null) {
                    // The slot label shows the app's version name.
                    txt.setText(object.getVersionName());
                }

                if (adsFrame != null) {
                    adsFrame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	AppCommon.openStorePage(ResuiltPhotoSaveActivity.this, object.getPackageName());
                        }
                    });
                }
            } else {
                if (img != null) {
                    img.setImageResource(R.drawable.icon_z_camera);
                }
                if (txt != null) {
                    txt.setText(AppConfig.getEditorTitle());
                }

                if (adsFrame != null) {
                    adsFrame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        	AppCommon.openStorePage(ResuiltPhotoSaveActivity.this, AppConfig.getEditorPackage());
                        }
                    });
                }

            }
        }        
    }
	/**
	 * After the user confirms, the file is deleted and a media rescan of the path is requested,
	 * and the screen closes; cancel does nothing.
	 */
	public void onDeleteClick(View view) {
		new Dialog_Confirm(this, new Dialog_Confirm.ReadyListener() {
			@Override
			public void onOk() {
				FileControl.deleteFile(photoUri.getPath());
				FileControl.scanMediaFile(ResuiltPhotoSaveActivity.this, photoUri.getPath());
				finish();
			}

			@Override
			public void onCancel() {
			}
		}, getString(R.string.Delete), getString(R.string.confirmdelete)).show();
	}
	/**
	 * Offers the photo to any app that accepts ACTION_ATTACH_DATA for JPEG, such as a wallpaper
	 * setter, through a chooser.
	 */
	public void onWallpaperClick(View view) {
	   try {
		   Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
	       intent.addCategory(Intent.CATEGORY_DEFAULT);
	       intent.setDataAndType(photoUri, "image/jpeg"); 
	       intent.putExtra("mimeType", "image/jpeg");
	       startActivity(Intent.createChooser(intent, "Set as:"));
	   } catch(ActivityNotFoundException ae){
	       Toast.makeText(this, "Activity Not Found Exception", Toast.LENGTH_LONG).show();
	   }
	}
	/**
	 * Toggles the path line: a hidden view is filled and shown, a visible one is hidden; doubled
	 * slashes in the path are collapsed.
	 */
	public void onShowPathClick(View view) {
		TextView tv = (TextView) findViewById(R.id.textView2);
		if (tv.getVisibility() != View.VISIBLE) {
	       tv.setText(getString(R.string.saveto) + " " + photoUri.getPath().replace("//", "/"));
	       tv.setVisibility(View.VISIBLE);
	   } else if (tv.getVisibility() != View.GONE) {
	       tv.setVisibility(View.GONE);
	   }
	}
	/**
	 * When the editor package is installed it opens the photo directly; otherwise the helper is
	 * given the tapped button to open or install the editor.
	 */
	public void onEditorClick(View view) {
		if (AInstall.isInstalled(this, AppConfig.getEditorPackage())) {
	           EditorFuns.openEditor(this, AppConfig.getEditorPackage(), AppConfig.getEditorTitle(), photoUri.getPath());
		   } else {
		       EditorFuns.openEditorOrInstall(this, (Button) view, photoUri.getPath(), getString(R.string.PhotoEditor));
		   }
	}

	public void onBackClick(View view) {
	   finish();
	}
	/**
	 * Shares the photo as a JPEG stream with a subject line built from the app name; a null URI
	 * shows a not-found toast instead.
	 */
	public void onShareClick(View view) {
		 try {
			 if (photoUri != null) {
				 	
			        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			        
			        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Share from \"" + getString(R.string.app_name) + "\"");
			        sharingIntent.putExtra(Intent.EXTRA_TEXT, "");
			        sharingIntent.setType("image/jpeg");
			        sharingIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
			        startActivity(Intent.createChooser(sharingIntent, getString(R.string.Share)));
			    } else {
			        Toast.makeText(getBaseContext(),"Sorry! file not found." , Toast.LENGTH_LONG).show();
			    }
		 } catch (NullPointerException e) {
		        Toast.makeText(getBaseContext(),"Error! Null Pointer Exception." , Toast.LENGTH_LONG).show();
		 }
	}

}
