/*
 * Opens a LorririaProgressMonitor for a target described by comma-separated text, picking the
 * constructor from what the text contains. The getters cut the class name, method name and
 * trailing fields out of "class,method,id" text by locating commas. parseDragString splits the
 * same text into a Vector. The class holds no state.
 */
package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LorririaProgressMonitor;

import java.util.StringTokenizer;
import java.util.Vector;

public class PopulateTargetComponents {

	public PopulateTargetComponents() {
	}
	
	/**
	 * A non-empty dragString is passed along with the class name; a null or "" dragString uses the
	 * constructor that takes only the class name.
	 */
	public void populateAllComponents(EcsMainFrame frame,String targetClassName,String dragString) {
	
		Object target_object=null;
		if (dragString != null){
			if (!dragString.equalsIgnoreCase("")){
				new LorririaProgressMonitor(frame,targetClassName,dragString);
			}else{
				new LorririaProgressMonitor(frame,targetClassName);
			}	
		}else{
		 	new LorririaProgressMonitor(frame,targetClassName);
		}
	}	
	
	
	/**
	 * The text needs at least three comma-separated fields, because fewer makes elementAt throw
	 * ArrayIndexOutOfBoundsException. When the second field is non-empty, the whole token vector
	 * goes to the monitor; otherwise only the text before the first comma is passed.
	 */
	public void populateAllComponents(EcsMainFrame frame,String targetClassName) {
	
		Vector passDragString =parseDragString(targetClassName);
		String targetMethod="";
		String objectID="";
		String tableID="";
		if (passDragString.elementAt(1) != null){
			targetMethod = (String)passDragString.elementAt(1);
		}
		if (passDragString.elementAt(0) != null){
			String tClassName = (String)passDragString.elementAt(0);
		}
		if (passDragString.elementAt(2) != null){
			String tmpID = (String)passDragString.elementAt(2);
		}
		
		if (targetMethod != null){
			if (!targetMethod.equalsIgnoreCase("")){
				new LorririaProgressMonitor(frame,passDragString);
			}else{
				String gettargetClassName=getTargetClassName(targetClassName);
				new LorririaProgressMonitor(frame,gettargetClassName);
			}	
		}else{
			String gettargetClassName=getTargetClassName(targetClassName);	
 			new LorririaProgressMonitor(frame,gettargetClassName);
		}
	}
		
	/**
	 * Example: "Orders,load,42" gives "Orders". Text with no comma makes indexOf return -1, and
	 * substring then throws StringIndexOutOfBoundsException.
	 */
	public String getTargetClassName(String targetClassName){
		String target_ClassName="";
		if (targetClassName != null){
		 	if (!targetClassName.equalsIgnoreCase("")){
				target_ClassName=targetClassName.substring(0,targetClassName.indexOf(","));
			}
		}
		return target_ClassName;
	}
	
	/**
	 * Drops the first field and then cuts at the next comma, so "Orders,load,42" gives "load". The
	 * text needs at least two commas.
	 */
	public String getTargetMethodName(String targetClassName){
		String target_MethodName="";
		if (targetClassName != null){
			if (!targetClassName.equalsIgnoreCase("")){
				targetClassName=targetClassName.substring(targetClassName.indexOf(",")+1,targetClassName.length());
				target_MethodName=targetClassName.substring(0,targetClassName.indexOf(","));
			}
		}
		return target_MethodName;
	}
	
	/**
	 * Drops the first field and then keeps everything after the next comma, so "Orders,load,42"
	 * gives "42" and "A,b,c,d" gives "c,d".
	 */
	public String getObjectID(String targetClassName){
		String object_ID="";
		if (targetClassName != null){
			if (!targetClassName.equalsIgnoreCase("")){
				targetClassName=targetClassName.substring(targetClassName.indexOf(",")+1,targetClassName.length());
				object_ID=targetClassName.substring(targetClassName.indexOf(",")+1,targetClassName.length());
			}
		}
		return object_ID;
	}
	
	/**
	 * Computed in the same steps as getObjectID, so it returns the same text.
	 */
	public String getTableID(String targetClassName){
		String table_ID="";
		if (targetClassName != null){
			if (!targetClassName.equalsIgnoreCase("")){
				targetClassName=targetClassName.substring(targetClassName.indexOf(",")+1,targetClassName.length());
				table_ID=targetClassName.substring(targetClassName.indexOf(",")+1,targetClassName.length());
			}
		}
		return table_ID;
	}
	
	/**
	 * StringTokenizer skips empty fields, so "A,,B" gives [A, B] and field positions shift. A null
	 * string throws NullPointerException.
	 */
	public static Vector parseDragString(String dragString){
		Vector targetValues = new Vector();
		int index = 0;
		StringTokenizer sk = new StringTokenizer(dragString,",");	
		while(sk.hasMoreTokens()){ 
			String buffer = sk.nextToken();
			targetValues.addElement(buffer);		
			index++;	
		}	
		return targetValues;
	}

}
