/*
 * Runs a menu item's action by reflection. The action command names a class and a public method; a
 * new instance is made through the no-argument constructor, and the method is invoked on it. Any
 * exception is printed and not rethrown.
 */
package com.lorriria.ecs.client.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JMenuItem;

class PopupMenuActionListener implements ActionListener {

	public PopupMenuActionListener() {
		super();
	}
	public void actionPerformed(ActionEvent e) {
		try{
			JMenuItem menu = (JMenuItem)e.getSource();
			String actionCommand = menu.getActionCommand();
			System.out.println("actionCommand"+actionCommand);
			if (actionCommand != null){
				// action command has the form "className,methodName"
				int index = actionCommand.indexOf(',');
				// A command without a comma makes indexOf return -1, so substring throws and the
				// catch prints the error.
				String className=actionCommand.substring(0, index);
				String method = actionCommand.substring(index+1,actionCommand.length());
				Class object=Class.forName(className);
				// Classes whose name contains this text must offer method(String, ActionEvent),
				// called with "Tree" or "RightPane" according to
				// ActionButtonPopupActionListener.letftTree. All other classes need a no-argument
				// method.
				if (className.indexOf("DynamicSplitActionListener") != -1){
					String eventSource="";
					if (ActionButtonPopupActionListener.letftTree){
						eventSource = "Tree";
					}else{
						eventSource = "RightPane";
					}
					Object parameters[] =  new Object []{eventSource,e};
					Class parametersClass[] = new Class[]{Class.forName("java.lang.String"),Class.forName("java.awt.event.ActionEvent")};
					if (object != null){
						Method m = object.getMethod(method, parametersClass);
						// A fresh instance is made for each event, so nothing carries over between
						// clicks through that instance.
						m.invoke(object.newInstance(), parameters);
					}
				}else{
					if (object != null){
						Method m = object.getMethod(method, null);
						m.invoke(object.newInstance(), null);
					}
				}
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}

}
