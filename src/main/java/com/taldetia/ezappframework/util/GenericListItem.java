package com.taldetia.ezappframework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taldetia.ezappframework.customwidgets.CustomListView;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

import java.io.InputStream;

/**
 * 
 * To be used in generic list based, i.e.
 * - In CustomListView
 *
 */
public class GenericListItem implements CustomListView.ListItem
{
	static final eDebugOptionInClass debugOption =  eDebugOptionInClass.GenericListItem;
	
	private String title;
	private Object tag;
	private Bitmap icon;
	
	/**
	 * 
	 * @param title
	 * @param iconDrawableId 	not used
	 * @param iconFileStream 	icon stream, the value can be null.
	 */
	public GenericListItem(String title, int iconDrawableId, InputStream iconFileStream)
	{
		// iconDrawableId is ignored; the icon comes only from the stream.
		this.title = title;
		
		try
		{
			if(iconFileStream!= null)
			{
				// The stream is closed here, so callers must not reuse it. Undecodable data gives
				// a null icon.
				icon = BitmapFactory.decodeStream(iconFileStream);
				iconFileStream.close();
			}
			else
			{
				icon = null;
			}
			
		} catch(Exception excp)
		{
			// Icon is left as is if the stream cannot be read
		}
	}

	@Override
	public String getTitle()
	{
		return title;
	}
	
	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	@Override
	public Bitmap getIcon()
	{
		return icon;
	}

}
