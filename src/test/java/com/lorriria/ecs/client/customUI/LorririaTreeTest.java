package com.lorriria.ecs.client.customUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lorriria.ecs.client.customUI.properties.StorageViewsTestSupport;
import com.lorriria.ecs.client.customUI.target.visualstorage.TabularPanel;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.MainFrameFixture;
import java.util.concurrent.Callable;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.tree.TreePath;
import org.junit.BeforeClass;
import org.junit.Test;

/** The first commit's callers of updateTargetPanel: a node popup's Properties and a view switch act as a tick. */
public class LorririaTreeTest {

	private static EcsMainFrame frame;

	@BeforeClass
	public static void openFrame() throws Exception {
		frame = MainFrameFixture.open();
	}

	static LorririaTreeXMLDAO node(String objectId) {
		java.util.Enumeration e = ((LorririaTreeXMLDAO) LorririaTree.getTreeTableModel().getRoot()).depthFirstEnumeration();
		while (e.hasMoreElements()) {
			LorririaTreeXMLDAO n = (LorririaTreeXMLDAO) e.nextElement();
			if (objectId.equals(n.getObjectId()))
				return n;
		}
		return null;
	}

	static Callable<Boolean> ticked(final String objectId) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return "images/tickSelect.gif".equals(node(objectId).getLeftIcon());
			}
		};
	}

	static Callable<Boolean> shows(final Class type) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return !StorageViewsTestSupport.findAll(frame.rightPane, type).isEmpty();
			}
		};
	}

	static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement e : menu.getSubElements()) {
			if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()))
				return (JMenuItem) e;
			JMenuItem found = item(e, text);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void propertiesInAnUntickedNodesPopupTicksAndShowsIt() throws Exception {
		StorageViewsTestSupport.chooseDropDownView(frame, "Properties");
		final LorririaTree tree = EcsMainFrame.treeTable;
		final LorririaTreeXMLDAO host = node("HD_1");
		assertEquals("images/BoxNoSelect.gif", host.getLeftIcon());
		final JPopupMenu[] popup = new JPopupMenu[1];
		StorageViewsTestSupport.onEdt(new Runnable() {
			public void run() {
				tree.getTree().expandPath(new TreePath(((LorririaTreeXMLDAO) host.getParent()).getPath()));
				popup[0] = tree.createNodePopup(tree.getTree().getRowForPath(new TreePath(host.getPath())));
				item(popup[0], "Properties").doClick();
			}
		});
		StorageViewsTestSupport.waitFor("the host's properties", new Callable<Boolean>() {
			public Boolean call() {
				return StorageViewsTestSupport.tableTexts(frame.rightPane).contains("Solaris 9");
			}
		}, 20000);
		assertEquals("images/tickSelect.gif", host.getLeftIcon());
	}

	@Test
	public void aViewChosenFromTheDropDownShowsTheTickedNode() throws Exception {
		StorageViewsTestSupport.chooseDropDownView(frame, "Topology");
		if (!ticked("1_1").call())
			StorageViewsTestSupport.toggleNode(frame, "1_1");
		StorageViewsTestSupport.waitFor("the tick", ticked("1_1"), 5000);
		StorageViewsTestSupport.chooseDropDownView(frame, "Visual Storage");
		StorageViewsTestSupport.waitFor("the visual storage of the array", shows(TabularPanel.class), 20000);
		assertNotNull(node("1_1"));
		assertEquals("images/tickSelect.gif", node("1_1").getLeftIcon());
	}
}
