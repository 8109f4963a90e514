/*
 * Looks up a static int field by name through reflection, as in a generated resource-ID class. It
 * returns -1 when the field is missing or cannot be read as an int, and logs the error.
 */
package com.taldetia.ezappframework.util;

import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

import java.lang.reflect.Field;

public class ResourceIdUtils
{
	private static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzAppLibraryFileUtils;
	
	public static int getResourceIdByName(String name, Class<?> resourceClass)
	{
		int resId = -1;
		
        try 
        {
        	Field idField = resourceClass.getDeclaredField(name);
        	// For a static field, getInt ignores the object argument, so passing the Field itself
        	// works.
        	resId = idField.getInt(idField);
        } 
        catch (Exception exp) 
        {
            EzAppLibraryDebugUnit.logError(debugOption, "getDrawableResourceIdUsingName", "Drwable resource file is not available : "+ name + "\n" + exp.getMessage(), exp);
            
        	resId = -1;
        }
        
        return resId;
	}
	
	
}
