/*
 * Lists font assets from the fonts and fonts2 asset folders, skipping any fonts entry whose name
 * contains tahoma. Each font is shown as a row of sample text drawn in that typeface. Tapping a
 * row passes its Typeface to the ReadyListener and closes the dialog. Rows read sampleText each
 * time they are bound, so a value set through setSampleText before show appears in every row.
 */
package com.evritor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evritor.collagelibs.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Dialog_Fonts extends Dialog {
	
	public interface ReadyListener {
		void onFontSelected(Typeface font);
	}
	
	private Activity activity;
	
	private ReadyListener listener;
	
	public Dialog_Fonts(Activity activity,ReadyListener listener) {
		super(activity, R.style.DialogTheme);
		
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_fonts);
		
        List<String> list =new ArrayList<String>(); 
        
        String[] fonts1=listAssets("fonts");
	    for(int i =0;i < fonts1.length;i++)
	    	if(!fonts1[i].contains("tahoma")){
	    		// Paths are stored with their folder prefix, such as fonts/name.ttf, because
	    		// Typeface.createFromAsset expects a path relative to the assets root.
	    		list.add("fonts/"+fonts1[i]);
	    	}
	    
	    String[] fonts2=listAssets("fonts2");
	    for(int i =0;i < fonts2.length;i++){
	    	list.add("fonts2/"+fonts2[i]);
	    }
	    
		FontAdapter arrayAdapter = new FontAdapter(activity,list);

		ListView listView = (ListView)  findViewById(R.id.lv);
		listView.setAdapter(arrayAdapter);

		setCanceledOnTouchOutside(true);
	}
	String sampleText = "";
	public final void setSampleText(String sampleText) {
		this.sampleText = sampleText;
	}

	public class FontAdapter extends BaseAdapter {

		private LayoutInflater  inflater;
		List<String> fontPaths;
		
		final List<String> syncItems = Collections.synchronizedList(new LinkedList<String>());
		
		public FontAdapter(Context context, List<String> fontPaths) {
			inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.fontPaths=fontPaths;
		}
		
		@Override
		public int getCount() {
			return fontPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder{
			TextView label;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are reused: a new view and ViewHolder are made only when no convertView is
			// given, and otherwise the holder saved in the tag is fetched.
			if (convertView==null) {
				convertView=inflater.inflate(R.layout.item_fonts, null);
				holder=new ViewHolder();
				
				TextView label = (TextView) convertView.findViewById(R.id.tvw);
				
				holder.label = label;
				
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}
			
			// Each bind creates the Typeface from the asset again and replaces the click listener,
			// so a recycled row never keeps the font of its previous position.
			String name = fontPaths.get(position);
			holder.label.setText(sampleText);
			final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), name);
			holder.label.setTypeface(typeface);
			
			holder.label.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onFontSelected(typeface);
					dismiss();
				}
			});
			
			return convertView;
		}
	}
	
    /**
     * Returns the asset names directly under path, or null when AssetManager.list throws
     * IOException.
     */
    private String[] listAssets(String path) {
		String[] list = null;
		try {
			list = activity.getAssets().list(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
}
