package com.lorriria.ecs.client.customUI.properties;

import com.lorriria.ecs.client.customUI.EcsTargetCombo;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * Test helper of the storage information views: chooses a view as a user does (toolbar button or
 * the task drop-down), ticks tree nodes with a mouse press on their check column, and reads what
 * the right pane shows.
 */
public class StorageViewsTestSupport {

	/** Presses the toolbar view button whose action text is the label. */
	public static void chooseToolbarView(EcsMainFrame frame, final String label) throws Exception {
		final AbstractButton b = find(frame.getContentPane(), LorririaToolbarButton.class, new Match<LorririaToolbarButton>() {
			public boolean is(LorririaToolbarButton c) {
				return label.equals(c.getActionText());
			}
		});
		if (b == null)
			throw new AssertionError("no toolbar button " + label);
		onEdt(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		settle();
	}

	/** Opens the task drop-down that lists the label and picks it. */
	public static void chooseDropDownView(EcsMainFrame frame, final String label) throws Exception {
		for (final EcsTargetCombo combo : findAll(frame.getContentPane(), EcsTargetCombo.class)) {
			JPopupMenu popup = combo.getTaskPopup();
			if (popup == null)
				continue;
			for (Component item : popup.getComponents()) {
				if (item instanceof JMenuItem && label.equals(((JMenuItem) item).getText())) {
					final JMenuItem menuItem = (JMenuItem) item;
					final AbstractButton arrow = find(combo, AbstractButton.class, new Match<AbstractButton>() {
						public boolean is(AbstractButton c) {
							return c.getClass().getSimpleName().equals("ArrowButton");
						}
					});
					onEdt(new Runnable() {
						public void run() {
							arrow.doClick();
							menuItem.doClick();
						}
					});
					settle();
					return;
				}
			}
		}
		throw new AssertionError("no drop-down item " + label);
	}

	/** Ticks or unticks the node with the mouse, as a press on its check column of the showing tree. */
	public static void toggleNode(final EcsMainFrame frame, final String objectId) throws Exception {
		onEdt(new Runnable() {
			public void run() {
				LorririaTree tree = find(frame.getContentPane(), LorririaTree.class, new Match<LorririaTree>() {
					public boolean is(LorririaTree t) {
						return t.isShowing();
					}
				});
				LorririaTreeXMLDAO node = null;
				for (Enumeration e = ((LorririaTreeXMLDAO) tree.getTree().getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
					LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
					if (objectId.equals(n.getObjectId()))
						node = n;
				}
				TreePath path = new TreePath(node.getPath());
				tree.getTree().expandPath(path.getParentPath());
				int row = tree.getTree().getRowForPath(path);
				if (row < 0)
					throw new AssertionError("node " + objectId + " has no row");
				tree.scrollRectToVisible(tree.getCellRect(row, 0, true));
				Rectangle r = tree.getCellRect(row, 0, true);
				tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON1_DOWN_MASK, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
			}
		});
	}

	/** Lets the view switch finish its queued work before the next step. */
	static void settle() throws Exception {
		Thread.sleep(1000);
		onEdt(new Runnable() {
			public void run() {
			}
		});
	}

	/** Waits until the condition holds; fails after the time. */
	public static void waitFor(String what, Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (Boolean.TRUE.equals(condition.call()))
				return;
			Thread.sleep(200);
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** The texts of all cells of the showing tables under the container. */
	public static List<String> tableTexts(Container c) {
		List<String> texts = new ArrayList<String>();
		for (JTable t : findAll(c, JTable.class)) {
			if (!t.isShowing() || t instanceof LorririaTree)
				continue;
			for (int r = 0; r < t.getRowCount(); r++)
				for (int col = 0; col < t.getColumnCount(); col++) {
					Object v = t.getValueAt(r, col);
					texts.add(v instanceof LorririaTableUserObject ? ((LorririaTableUserObject) v).getDisplayString() : String.valueOf(v));
				}
		}
		return texts;
	}

	public interface Match<T> {
		boolean is(T c);
	}

	public static <T> T find(Container c, Class<T> type, Match<T> match) {
		for (T t : findAll(c, type))
			if (match.is(t))
				return t;
		return null;
	}

	public static <T> List<T> findAll(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component comp : c.getComponents()) {
			if (type.isInstance(comp))
				found.add(type.cast(comp));
			if (comp instanceof Container)
				found.addAll(findAll((Container) comp, type));
		}
		return found;
	}

	public static void onEdt(Runnable r) throws Exception {
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeAndWait(r);
	}
}
