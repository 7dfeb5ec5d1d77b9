/*
 * Declares a node with two separate parent references, this parent and an object parent, plus
 * children it can add, count and enumerate.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

import java.util.Enumeration;

public interface ParentChildRelationship {

	public Object setThisParent (Object parent);

	public Object setObjectParent (Object parent);
	
	public Object getThisParent ();

	public Object getObjectParent ();

	public Enumeration getChildren();

	public Object addChild(Object child);
	
	public int getChildCount();
}
