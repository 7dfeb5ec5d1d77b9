/*
 * Finds nodes in the main tree, clicks their popup items, and waits for dialogs and option panes,
 * so storage configuration tests can drive modal windows from the test thread. Clicks that may
 * open a modal window are queued with invokeLater and return at once; the test then polls
 * Window.getWindows for the dialog or message that appears, for up to 150 s. Tree selection and
 * popup building run through invokeAndWait. File helpers read the XML files the application writes
 * as UTF-8 and can poll until a text appears or disappears.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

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

/** Helpers of the storage configuration tests: tree selection, popups, modal windows. */
class CfgSupport
{
	/**
	 * Name of the array node the tests look up under Symmetrix Arrays.
	 */
	static final String ARRAY = "000184600086";

	/** The node named name under the node named parent (null: anywhere) in the main tree. */
	static LorririaTreeXMLDAO node(String parent, String name)
	{
		// The first match in depthFirstEnumeration order wins; the parent is compared by its
		// toString, not by getName.
		Enumeration e = ((LorririaTreeXMLDAO)EcsMainFrame.treeTable.getTree().getModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements())
		{
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO)e.nextElement();
			if (name.equals(n.getName()) && (parent == null || (n.getParent() != null && parent.equals(n.getParent().toString()))))
				return n;
		}
		// A missing node fails the test with the parent and name it looked for.
		throw new AssertionError("no node " + parent + "/" + name);
	}

	/** Selects the node in the main tree (as a click does) and returns its row. */
	static int select(final LorririaTreeXMLDAO node) throws Exception
	{
		final int[] row = new int[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Expanding the parent makes the node visible; getRowForPath gives -1 for a hidden
				// row, and popup builds its menu from that row.
				TreePath path = new TreePath(node.getPath());
				EcsMainFrame.treeTable.getTree().expandPath(path.getParentPath());
				EcsMainFrame.treeTable.getTree().setSelectionPath(path);
				row[0] = EcsMainFrame.treeTable.getTree().getRowForPath(path);
			}
		});
		return row[0];
	}

	/** Clicks the item of the node's popup in the main tree, on the event thread, without waiting. */
	static void popup(LorririaTreeXMLDAO node, final String item) throws Exception
	{
		final int row = select(node);
		final JPopupMenu[] menu = new JPopupMenu[1];
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// The popup is only built from the row, not shown, so its items can be searched
				// and clicked without a mouse event.
				menu[0] = EcsMainFrame.treeTable.createNodePopup(row);
			}
		});
		final JMenuItem menuItem = find(menu[0], item);
		if (menuItem == null)
			throw new AssertionError("no popup item " + item);
		// invokeLater, not invokeAndWait: a modal dialog opened by the click would block the test
		// thread until it closed.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				menuItem.doClick();
			}
		});
	}

	private static JMenuItem find(MenuElement menu, String text)
	{
		MenuElement[] items = menu.getSubElements();
		for (int i = 0; i < items.length; i++)
		{
			// Only items without sub-elements match, so a submenu with the same text is searched
			// into rather than returned; the search goes depth first.
			if (items[i] instanceof JMenuItem && text.equals(((JMenuItem)items[i]).getText()) && items[i].getSubElements().length == 0)
				return (JMenuItem)items[i];
			JMenuItem found = find(items[i], text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Waits for a showing dialog whose title contains title, past the configuration lock. */
	static JDialog dialog(String title) throws Exception
	{
		long end = System.currentTimeMillis() + 150000;
		while (System.currentTimeMillis() < end)
		{
			Window[] windows = Window.getWindows();
			// Scanned from the end of the array, so a later matching window wins; dialogs holding
			// an option pane are left for answer.
			for (int i = windows.length - 1; i >= 0; i--)
				if (windows[i] instanceof JDialog && windows[i].isShowing() && optionPane(windows[i]) == null
					&& ((Dialog)windows[i]).getTitle() != null && ((Dialog)windows[i]).getTitle().indexOf(title) != -1)
					return (JDialog)windows[i];
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog " + title);
	}

	/** Waits for a JOptionPane whose message contains text and presses its button label. */
	static String answer(String text, String label) throws Exception
	{
		long end = System.currentTimeMillis() + 150000;
		while (System.currentTimeMillis() < end)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				// Hidden windows are skipped, because closed dialogs can still be listed by
				// getWindows.
				if (!windows[i].isShowing())
					continue;
				JOptionPane pane = optionPane(windows[i]);
				if (pane != null && String.valueOf(pane.getMessage()).indexOf(text) != -1)
				{
					// The message is read before press, which only queues the click, so it can be
					// returned even though the pane closes soon after.
					String message = String.valueOf(pane.getMessage());
					press(windows[i], label);
					return message;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no message " + text);
	}

	private static JOptionPane optionPane(Component c)
	{
		if (c instanceof JOptionPane)
			return (JOptionPane)c;
		if (c instanceof Container)
		{
			Component[] children = ((Container)c).getComponents();
			for (int i = 0; i < children.length; i++)
			{
				JOptionPane p = optionPane(children[i]);
				if (p != null)
					return p;
			}
		}
		return null;
	}

	/**
	 * Exact, case-sensitive match, searched depth first through nested containers; null when no
	 * button has the text.
	 */
	static AbstractButton button(Container c, String text)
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

	/** Presses the button on the event thread, without waiting (it may open a modal window). */
	static void press(Container c, String text)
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

	/**
	 * Runs r on the event thread and waits; an exception thrown in r, such as a failed assertion,
	 * comes back wrapped in InvocationTargetException, so the test still fails.
	 */
	static void onEdt(Runnable r) throws Exception
	{
		SwingUtilities.invokeAndWait(r);
	}

	/** Waits up to 10 s until the file contains (or no longer contains) text, and returns it. */
	static String waitFor(String path, String text, boolean contained) throws Exception
	{
		long end = System.currentTimeMillis() + 10000;
		String content = read(path);
		// Stops once the presence of text matches contained, or after 10 s; the last content is
		// returned either way, so callers assert on it. E.g. asking for absence when the text is
		// already gone returns after one read.
		while ((content.indexOf(text) != -1) != contained && System.currentTimeMillis() < end)
		{
			Thread.sleep(100);
			content = read(path);
		}
		return content;
	}

	static String read(String path) throws Exception
	{
		// Decoded as UTF-8, so the test's text searches match the file's characters.
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	static final String PORT_CHILDREN = "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-PortChildren.xml";
	static final String DEVICES = "xmlfiles/Properties/StorageSystems/Symmetrix/EccProp-Symm-Devices.xml";
	static final String TREE = "xmlfiles/ecctree.xml";
}
