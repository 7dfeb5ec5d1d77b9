package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.customUI.EcsTargetCombo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Drives the main window for the allocation, zoning and optimizer tests: tree, popups, dialogs. */
public final class AzUi
{
	private AzUi()
	{
	}

	/** The node named name whose parent is named parent (null: any parent) in the main tree. */
	public static LorririaTreeXMLDAO node(String parent, String name)
	{
		LorririaTreeXMLDAO n = find(parent, name);
		if (n == null)
			throw new AssertionError("no node " + parent + "/" + name);
		return n;
	}

	public static LorririaTreeXMLDAO find(String parent, String name)
	{
		Enumeration e = ((LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements())
		{
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO)e.nextElement();
			if (name.equals(n.getName()) && (parent == null || (n.getParent() != null && parent.equals(n.getParent().toString()))))
				return n;
		}
		return null;
	}

	/** Selects the node in the main tree, as a click does, and returns its row. */
	public static int select(final LorririaTreeXMLDAO node) throws Exception
	{
		final int[] row = new int[1];
		onEdt(new Runnable()
		{
			public void run()
			{
				TreePath path = new TreePath(node.getPath());
				EcsMainFrame.treeTable.getTree().expandPath(path.getParentPath());
				EcsMainFrame.treeTable.getTree().setSelectionPath(path);
				row[0] = EcsMainFrame.treeTable.getTree().getRowForPath(path);
			}
		});
		return row[0];
	}

	/** Clicks the item of the node's popup menu, later on the event thread (it may open a modal dialog). */
	public static void popup(LorririaTreeXMLDAO node, String item) throws Exception
	{
		final int row = select(node);
		final JPopupMenu[] menu = new JPopupMenu[1];
		onEdt(new Runnable()
		{
			public void run()
			{
				menu[0] = EcsMainFrame.treeTable.createNodePopup(row);
			}
		});
		click(menu[0] == null ? null : find(menu[0], item), item);
	}

	/** Picks the task group whose menu bar holds the item (as a user does), then clicks the item. */
	public static void menu(final String item) throws Exception
	{
		onEdt(new Runnable()
		{
			public void run()
			{
				if (find(EcsMainFrame.getMainFrame().getJMenuBar(), item) != null)
					return;
				EcsTargetCombo combo = group(EcsMainFrame.getMainFrame().eccToolBarMenu, item);
				if (combo == null)
					throw new AssertionError("no task group with " + item);
				((AbstractButton)combo.getComponent(0)).doClick();
			}
		});
		click(find(EcsMainFrame.getMainFrame().getJMenuBar(), item), item);
	}

	private static EcsTargetCombo group(Container c, String item)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof EcsTargetCombo && ((EcsTargetCombo)children[i]).getMenuBar() != null
				&& find(((EcsTargetCombo)children[i]).getMenuBar(), item) != null)
				return (EcsTargetCombo)children[i];
			if (children[i] instanceof Container)
			{
				EcsTargetCombo found = group((Container)children[i], item);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static void click(final JMenuItem item, String text)
	{
		if (item == null)
			throw new AssertionError("no menu item " + text);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				item.doClick();
			}
		});
	}

	private static JMenuItem find(MenuElement menu, String text)
	{
		MenuElement[] items = menu.getSubElements();
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] instanceof JMenuItem && text.equals(((JMenuItem)items[i]).getText()) && items[i].getSubElements().length == 0)
				return (JMenuItem)items[i];
			JMenuItem found = find(items[i], text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Waits for a showing dialog whose title contains title. */
	public static JDialog dialog(String title) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end)
		{
			Window[] windows = Window.getWindows();
			for (int i = windows.length - 1; i >= 0; i--)
				if (windows[i] instanceof JDialog && windows[i].isShowing()
					&& ((Dialog)windows[i]).getTitle() != null && ((Dialog)windows[i]).getTitle().indexOf(title) != -1)
					return (JDialog)windows[i];
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog " + title);
	}

	/** Waits for a showing window of the given class. */
	public static Window showing(Class type) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end)
		{
			Window[] windows = Window.getWindows();
			for (int i = windows.length - 1; i >= 0; i--)
				if (type.isInstance(windows[i]) && windows[i].isShowing())
					return windows[i];
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + type.getName());
	}

	/** The component of c named name (Component.getName), depth first. */
	public static Component named(Component c, String name)
	{
		if (name.equals(c.getName()))
			return c;
		if (c instanceof Container)
		{
			Component[] children = ((Container)c).getComponents();
			for (int i = 0; i < children.length; i++)
			{
				Component found = named(children[i], name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Waits for a JOptionPane whose message contains text, presses its button label and returns the message. */
	public static String answer(String text, String label) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				JOptionPane pane = windows[i].isShowing() ? (JOptionPane)first(windows[i], JOptionPane.class) : null;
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

	/** The first component of the given class in c, depth first (c itself included). */
	public static Component first(Component c, Class type)
	{
		if (type.isInstance(c))
			return c;
		if (c instanceof Container)
		{
			Component[] children = ((Container)c).getComponents();
			for (int i = 0; i < children.length; i++)
			{
				Component found = first(children[i], type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static AbstractButton button(Container c, String text)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof AbstractButton && text.equals(((AbstractButton)children[i]).getText()))
				return (AbstractButton)children[i];
			if (children[i] instanceof Container)
			{
				AbstractButton b = button((Container)children[i], text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Presses the button later on the event thread (it may open a modal window). */
	public static void press(Container c, String text)
	{
		final AbstractButton b = button(c, text);
		if (b == null)
			throw new AssertionError("no button " + text);
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				b.doClick();
			}
		});
	}

	/** Waits until the button is enabled, then presses it. */
	public static void pressWhenEnabled(Container c, String text) throws Exception
	{
		AbstractButton b = button(c, text);
		long end = System.currentTimeMillis() + 60000;
		while (b != null && !b.isEnabled() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		press(c, text);
	}

	public static void onEdt(Runnable r) throws Exception
	{
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeAndWait(r);
	}

	/** Waits until the window is closed. */
	public static void closed(Window w) throws Exception
	{
		long end = System.currentTimeMillis() + 60000;
		while (w.isShowing() && System.currentTimeMillis() < end)
			Thread.sleep(100);
		if (w.isShowing())
			throw new AssertionError("still open: " + w);
		onEdt(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	/** The element of the XML file whose id attribute is id, or null. */
	public static Element element(String path, String id) throws Exception
	{
		NodeList all = CommonClass.getDocumentBuilder().parse(new File(path)).getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++)
			if (id.equals(((Element)all.item(i)).getAttribute("id")))
				return (Element)all.item(i);
		return null;
	}

	public static String read(String path) throws Exception
	{
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}
}
