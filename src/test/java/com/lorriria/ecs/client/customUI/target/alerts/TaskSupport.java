package com.lorriria.ecs.client.customUI.target.alerts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.tree.TreePath;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/** Helpers of the task screen tests: windows, buttons, option panes, popup items. */
public class TaskSupport
{
	/** Waits for a showing dialog whose title contains title (one whose title is title first). */
	public static JDialog dialog(String title) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end)
		{
			Window[] windows = Window.getWindows();
			JDialog found = null;
			for (int i = windows.length - 1; i >= 0; i--)
				if (windows[i] instanceof JDialog && windows[i].isShowing()
					&& ((Dialog)windows[i]).getTitle() != null && ((Dialog)windows[i]).getTitle().indexOf(title) != -1
					&& (found == null || ((Dialog)windows[i]).getTitle().equals(title)))
					found = (JDialog)windows[i];
			if (found != null)
				return found;
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog " + title);
	}

	/** Waits for a showing JOptionPane whose message contains text, presses label and returns the message. */
	public static String answer(String text, String label) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				JOptionPane pane = windows[i].isShowing() ? find(windows[i], JOptionPane.class) : null;
				if (pane != null && String.valueOf(pane.getMessage()).indexOf(text) != -1)
				{
					press(windows[i], label);
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no message " + text);
	}

	/** The first component of the type in c (c included). */
	public static <T> T find(Component c, Class<T> type)
	{
		if (type.isInstance(c))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container)c).getComponents())
			{
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	public static AbstractButton button(Container c, String text)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))
				return (AbstractButton)child;
			if (child instanceof Container)
			{
				AbstractButton b = button((Container)child, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Presses the button on the event thread without waiting (it may open a modal window). */
	public static void press(Container c, String text)
	{
		final AbstractButton b = button(c, text);
		if (b == null)
			throw new AssertionError("no button " + text);
		SwingUtilities.invokeLater(new Runnable() { public void run() { b.doClick(); } });
	}

	/** Clicks the leaf item labelled text of the popup, on the event thread without waiting. */
	public static void click(MenuElement menu, String text)
	{
		final JMenuItem item = item(menu, text);
		if (item == null)
			throw new AssertionError("no item " + text);
		SwingUtilities.invokeLater(new Runnable() { public void run() { item.doClick(); } });
	}

	public static JMenuItem item(MenuElement menu, String text)
	{
		for (MenuElement e : menu.getSubElements())
		{
			if (e instanceof JMenuItem && text.equals(((JMenuItem)e).getText()) && e.getSubElements().length == 0)
				return (JMenuItem)e;
			JMenuItem found = item(e, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The popup shown last (after a right click). */
	public static JPopupMenu popup() throws Exception
	{
		final JPopupMenu[] shown = new JPopupMenu[1];
		long end = System.currentTimeMillis() + 10000;
		while (shown[0] == null && System.currentTimeMillis() < end)
		{
			SwingUtilities.invokeAndWait(new Runnable() { public void run() {
				MenuElement[] path = javax.swing.MenuSelectionManager.defaultManager().getSelectedPath();
				if (path.length > 0 && path[0] instanceof JPopupMenu)
					shown[0] = (JPopupMenu)path[0];
			} });
			Thread.sleep(50);
		}
		if (shown[0] == null)
			throw new AssertionError("no popup shown");
		return shown[0];
	}

	/** The node named name under a node named parent (null: anywhere) in the main tree. */
	public static LorririaTreeXMLDAO node(String parent, String name)
	{
		Enumeration e = ((LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements())
		{
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO)e.nextElement();
			if (name.equals(n.getName()) && (parent == null || (n.getParent() != null && parent.equals(n.getParent().toString()))))
				return n;
		}
		throw new AssertionError("no node " + parent + "/" + name);
	}

	/** Selects the node in the main tree and clicks the item of its popup (without waiting). */
	public static void popup(final LorririaTreeXMLDAO node, String item) throws Exception
	{
		final JPopupMenu[] menu = new JPopupMenu[1];
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			TreePath path = new TreePath(node.getPath());
			EcsMainFrame.treeTable.getTree().expandPath(path.getParentPath());
			EcsMainFrame.treeTable.getTree().setSelectionPath(path);
			menu[0] = EcsMainFrame.treeTable.createNodePopup(EcsMainFrame.treeTable.getTree().getRowForPath(path));
		} });
		if (menu[0] == null)
			throw new AssertionError("no popup on " + node);
		click(menu[0], item);
	}

	public static String read(String path) throws Exception
	{
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	public static void disposeAll() throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog)
					w.dispose();
		} });
	}
}
