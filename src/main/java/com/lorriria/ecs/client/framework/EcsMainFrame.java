package com.lorriria.ecs.client.framework;

import com.lorriria.ecs.client.common.EccLogger;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.common.LorririaTextPane;
import com.lorriria.ecs.client.common.ActionButtonPopupActionListener;
import com.lorriria.ecs.client.customUI.EccMenuActionListener;
import com.lorriria.ecs.client.customUI.EcsTargetCombo;
import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaComboPanel;
import com.lorriria.ecs.client.customUI.LorririaLabel;
import com.lorriria.ecs.client.customUI.LorririaSplitPane;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;
import com.lorriria.ecs.client.customUI.LorririaTree;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.TreeTableModel;
import com.lorriria.ecs.client.customUI.target.alerts.hosts.PopulateAlerts;
import com.lorriria.ecs.client.xml.ParseMenuXML;
import com.lorriria.ecs.client.xml.TaskbarDataObject;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import org.w3c.dom.Node;

/**
 * The main window. Its content is laid out by a Layouter in bands of thousandths of the height:
 * the task groups (eccToolBarMenu, 0-40), the toolbar (toolBarPanel, 40-80), the centre
 * (escCenterPanel, 80-950) holding the left tree panels (leftPane) and the right target panels
 * (rightPane) in a split pane, and the status line (bottomPanel, 950-1000). JSplash builds it
 * after the login: getToolVector() and createModel() read xmlfiles/eccmenu.xml and
 * xmlfiles/ecctree.xml, createComponent puts the parts together.
 */
public class EcsMainFrame extends JFrame {

	private static EcsMainFrame mainFrame = null;
	// one listener for all frames; it records clicks for the frame that is shown
	private static boolean printListenerAdded = false;
	private static final AWTEventListener printComponentListener = new AWTEventListener() {
		public void eventDispatched(AWTEvent event) {
			if (event.getID() == MouseEvent.MOUSE_PRESSED && mainFrame != null) {
				mainFrame.rememberPrintComponent((Component) event.getSource());
			}
		}
	};

	/** The tree of the first left panel (LorriRiaSplittablePanel keeps it current on splits). */
	public static LorririaTree treeTable = null;
	/** The left side: vecContents holds one panel per left tree panel. */
	public static LorriRiaSplittablePanel leftPane = null;
	/** [class name, component] of the printable component last clicked: Print, Preview, Export use it. */
	public static Vector printComponent = new Vector();
	public static String TimeFinderMode = "";
	public static String sSelectedToolBarButton = "Properties";
	public static String loginUserName = "";
	public static String task_menu_label = "";
	/** The tree a node is being dragged from. */
	public static LorririaTree drag_source = null;
	public static boolean RESIZE_WIDTH = false;

	/** The right side: the first right panel, holding the split panels; vecContents lists them all. */
	public LorriRiaSplittablePanel rightPane = null;
	public Layouter content = null;
	public JPanel eccToolBarMenu = new JPanel(new BorderLayout());
	public EcsToolBarPanel toolBarPanel = new EcsToolBarPanel();
	public EcsToolBarPanel ecsToolBar = toolBarPanel;
	public JPanel escCenterPanel = new JPanel(new BorderLayout());
	public JSplitPane bottomPanel = null;
	public LorririaSplitPane lorririaSplit = null;
	public LorririaTree treeCurrenlyFocused = null;
	public TreeTableModel model = null;
	public String sNumberIconText = "";
	public Color clrNumberedIconColor = new Color(153, 153, 204);
	/** The number label of the right panel whose title shows the view. */
	public LorririaLabel lblLeftEraser = null;
	public LorririaTextPane txtPane = null;
	public LorriRiaSplittablePanel topRgtPanel = null;
	public LorriRiaSplittablePanel pnlRgtTablePanel = null;
	public JTextField leftTArea = new JTextField();
	public String loginTime = "";
	public int countOfLeftPanel = 0;
	public ActionListener aAlertsButtonChartAction = null;

	private int iRightPanelsCount = 0;
	private String sActionId = "";
	// state of the storage allocation wizard, kept from one step to the next
	private String sSelectedPool = "";
	private String sSelectedPolicy = "";
	private Vector vecSelectedPool = new Vector();
	private String sTotalReqdSize = "";
	private String sRequestedDevices = "";
	private String sDeviceCount = "";
	private String sDeviceSize = "";
	private MouseListener rootNodeMenuListener = new RootNodeMenuListener(this);
	private MouseListener rootNodeMenuClickListener = new RootNodeMenuClickListener(this);

	public EcsMainFrame() {
		// a frame built only to read a field (EccDCPolicyView) does not replace the shown one
		if (mainFrame == null || !mainFrame.isShowing()) {
			mainFrame = this;
		}
		EccLogger.initlogger();
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		content = new Layouter(getContentPane());
		leftTArea.setEditable(false);
		leftTArea.setBorder(null);
		JTextField rightTArea = new JTextField();
		rightTArea.setEditable(false);
		rightTArea.setBorder(null);
		bottomPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftTArea, rightTArea);
		bottomPanel.setResizeWeight(0.7);
		if (!printListenerAdded) {
			printListenerAdded = true;
			Toolkit.getDefaultToolkit().addAWTEventListener(printComponentListener, AWTEvent.MOUSE_EVENT_MASK);
		}
		// the chart button of the alerts panel: all alerts as a chart
		aAlertsButtonChartAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new PopulateAlerts(EcsMainFrame.this, PopulateAlerts.All_Alerts).showAlerts("chart");
			}
		};
		setTitle();
	}

	public static EcsMainFrame getMainFrame() {
		return mainFrame;
	}

	/** Shows the task group and the view in the title. */
	public void setTitle() {
		StringBuffer title = new StringBuffer("Sample ControlCenter Console");
		if (task_menu_label != null && task_menu_label.length() > 0) {
			title.append(" - ").append(task_menu_label);
		}
		if (sSelectedToolBarButton != null && sSelectedToolBarButton.length() > 0) {
			title.append(" - ").append(sSelectedToolBarButton);
		}
		setTitle(title.toString());
	}

	/** The task groups of xmlfiles/eccmenu.xml, each with its menu bar, drop-down and toolbar. */
	public Vector getToolVector() {
		try {
			ParseMenuXML parseMenuXML = new ParseMenuXML();
			parseMenuXML.setMainFrame(this);
			Node root = parseMenuXML.parseXml();
			return parseMenuXML.createTaskBar(root);
		} catch (Exception e) {
			EccLogger.printLog(EccLogger.m_severe, "com.lorriria.ecs.client.framework.EcsMainFrame",
					"getToolVector", "Error in reading the menus: " + e);
			return new Vector();
		}
	}

	/** The tree of xmlfiles/ecctree.xml. */
	public TreeTableModel createModel() {
		model = new LorririaTreeModel(new LorririaTreeXML("xmlfiles/ecctree.xml").getRoot());
		return model;
	}

	public void createComponent(Vector toolVector, TreeTableModel treeTableModel) {
		model = treeTableModel;
		// task groups, menu bar and toolbar of the first group
		LorririaComboPanel comboPanel = new LorririaComboPanel(toolVector);
		eccToolBarMenu.add(comboPanel, BorderLayout.WEST);
		eccToolBarMenu.setBackground(Color.white);
		eccToolBarMenu.add(new PopulateAlerts(this, PopulateAlerts.All_Alerts).CreateAllAlertButton(), BorderLayout.EAST);
		if (toolVector != null && toolVector.size() > 0) {
			TaskbarDataObject firstTask = (TaskbarDataObject) toolVector.elementAt(0);
			task_menu_label = firstTask.getComboName();
			if (firstTask.getMenuBar() != null) {
				setJMenuBar(firstTask.getMenuBar());
			}
			((EcsTargetCombo) comboPanel.getComponent(0)).changeToolBar(ecsToolBar);
		}
		// View > New Panel: Properties or Alerts in a panel split off the focused one
		for (int t = 0; toolVector != null && t < toolVector.size(); t++) {
			JMenuBar bar = ((TaskbarDataObject) toolVector.elementAt(t)).getMenuBar();
			for (int m = 0; bar != null && m < bar.getMenuCount(); m++) {
				if (bar.getMenu(m) != null && "View".equals(bar.getMenu(m).getText())) {
					JMenu newPanel = new JMenu("New Panel");
					String[] views = { "Properties", "Alerts" };
					for (int v = 0; v < views.length; v++) {
						JMenuItem item = new JMenuItem(views[v]);
						item.addActionListener(new EccMenuActionListener(this, 0, views[v]));
						newPanel.add(item);
					}
					bar.getMenu(m).add(newPanel);
				}
			}
		}
		for (int i = 0; i < toolBarPanel.getComponentCount(); i++) {
			if (toolBarPanel.getComponent(i) instanceof LorririaToolbarButton) {
				toolBarPanel.getComponent(i).addMouseListener(new ToolbarButtonEnterListener(this));
				toolBarPanel.getComponent(i).addMouseListener(new ToolbarButtonExitListener(this));
			}
		}

		// the first right panel
		LorriRiaSplittablePanel.iNewPanelPosition = 1;
		rightPane = new LorriRiaSplittablePanel().getNewPanel(null, clrNumberedIconColor,
				sSelectedToolBarButton, true, this);
		rightPane.setPanelPosition(1);
		rightPane.setPanelPositionInVector(0);
		rightPane.setRgtPanelContents(rightPane);
		rightPane.setCurrentFocusedPanel(rightPane);
		rightPane.setCurrentTreeTableModel(model);
		rightPane.vecComponents.addElement(rightPane);
		setRightPanelsCount(1);
		lblLeftEraser = rightPane.lblRgtNumber;
		txtPane = rightPane.taRgtInfoArea;
		topRgtPanel = (LorriRiaSplittablePanel) rightPane.vecComponents.elementAt(7);
		// createLeftPane copies the tree of the focused right panel
		rightPane.addTreeDetails(new LorririaTree(model));

		leftPane = new LorriRiaSplittablePanel();
		leftPane.setLayout(new BorderLayout());
		leftPane.setCurrentTreeTableModel(model);
		lorririaSplit = new LorririaSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPane, rightPane);
		lorririaSplit.setDividerLocation(250);
		escCenterPanel.add(lorririaSplit, BorderLayout.CENTER);

		content.add(eccToolBarMenu, 0, 0, 1000, 40, true, 0, 0, 0, 0, 0);
		content.add(toolBarPanel, 0, 40, 1000, 80, true, 0, 0, 0, 0, 0);
		content.add(escCenterPanel, 0, 80, 1000, 950, true, 0, 0, 0, 0, 0);
		content.add(bottomPanel, 0, 950, 1000, 1000, true, 0, 0, 0, 0, 0);

		LorriRiaSplittablePanel leftPanel = leftPane.createLeftPane(rightPane);
		leftPane.add(leftPanel, BorderLayout.CENTER);
		countOfLeftPanel = 1;
		treeTable = (LorririaTree) leftPanel.vecComponents.elementAt(3);
		Vector trees = new Vector();
		trees.addElement(treeTable);
		rightPane.setTreeDetails(trees);
		treeCurrenlyFocused = treeTable;

		// the nodes of the first view
		ParseMenuXML.updateTreeWithTargetAndURL(this, sSelectedToolBarButton.toLowerCase().replaceAll(" ", ""));
		setSelectedToolbarButton(sSelectedToolBarButton);
		leftTArea.setText(" User: " + loginUserName + "   Logged in: " + loginTime);
		setTitle();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new EccWelcomeDlg(EcsMainFrame.this);
			}
		});
	}

	/** Right click on the tree's root: popup 37 and a new group (NewGroupPane). */
	public void rootNodeClicked(MouseEvent e, LorririaTree tree) {
		(tree == treeTable ? rootNodeMenuListener : rootNodeMenuClickListener).mouseClicked(e);
	}

	private void rememberPrintComponent(Component c) {
		// The task groups and the view drop-down are panels too, but nothing prints them.
		if (SwingUtilities.isDescendingFrom(c, eccToolBarMenu)) {
			return;
		}
		for (Component comp = c; comp != null; comp = comp.getParent()) {
			if (comp instanceof Printable || comp instanceof JTableHeader) {
				Vector ref = new Vector();
				ref.addElement(comp.getClass().getName());
				ref.addElement(comp);
				printComponent = ref;
				return;
			}
			if (comp == this) {
				return;
			}
		}
	}

	public String getSelectedToolbarButton() {
		return sSelectedToolBarButton;
	}

	/** Marks the toolbar button of the view: it is drawn pressed, the others not. */
	public void setSelectedToolbarButton(String sButton) {
		sSelectedToolBarButton = sButton;
		for (int i = 0; i < toolBarPanel.getComponentCount(); i++) {
			if (toolBarPanel.getComponent(i) instanceof LorririaToolbarButton) {
				LorririaToolbarButton button = (LorririaToolbarButton) toolBarPanel.getComponent(i);
				button.setSelected(sButton != null && sButton.equalsIgnoreCase(button.getActionText()));
			}
		}
	}

	public LorriRiaSplittablePanel createRgtTopPanel(String sActionName, LorriRiaSplittablePanel pnlAction,
			LorriRiaSplittablePanel pnlFocused) {
		return rightPane.createRgtTopPanel(sActionName, pnlAction, pnlFocused);
	}

	public void setTablePanel(LorriRiaSplittablePanel pnlTable) {
		pnlRgtTablePanel = pnlTable;
	}

	public LorriRiaSplittablePanel getTablePanel() {
		return pnlRgtTablePanel;
	}

	public int getRightPanelsCount() {
		return iRightPanelsCount;
	}

	public void setRightPanelsCount(int count) {
		iRightPanelsCount = count;
	}

	/** The popup of xmlfiles/eccpopupmenu.xml with the given id. */
	public JPopupMenu showPopUp(String sPopupId) {
		return new ActionButtonPopupActionListener().createPopUp(sPopupId);
	}

	public void btnFind_mouseEntered(MouseEvent e) {
		e.getComponent().setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void btnFind_mouseExited(MouseEvent e) {
		e.getComponent().setCursor(null);
	}

	public void txtFind_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && treeCurrenlyFocused != null) {
			treeCurrenlyFocused.requestFocus();
		}
	}

	public String getActionId() {
		return sActionId;
	}

	public void setActionId(String sActionId) {
		this.sActionId = sActionId;
	}

	public String getSelectedPool() {
		return sSelectedPool;
	}

	public void setSelectedPool(String sSelectedPool) {
		this.sSelectedPool = sSelectedPool;
	}

	public String getSelectedPolicy() {
		return sSelectedPolicy;
	}

	public void setSelectedPolicy(String sSelectedPolicy) {
		this.sSelectedPolicy = sSelectedPolicy;
	}

	public Vector getSelectedPoolVector() {
		return vecSelectedPool;
	}

	public void setSelectedPoolVector(Vector vecSelectedPool) {
		this.vecSelectedPool = vecSelectedPool;
	}

	public String getTotalReqdSize() {
		return sTotalReqdSize;
	}

	public void setTotalReqdSize(String sTotalReqdSize) {
		this.sTotalReqdSize = sTotalReqdSize;
	}

	public String getRequestedDevices() {
		return sRequestedDevices;
	}

	public void setRequestedDevices(String sRequestedDevices) {
		this.sRequestedDevices = sRequestedDevices;
	}

	public String getdeviceCount() {
		return sDeviceCount;
	}

	public void setdeviceCount(String sDeviceCount) {
		this.sDeviceCount = sDeviceCount;
	}

	public String getdeviceSize() {
		return sDeviceSize;
	}

	public void setdeviceSize(String sDeviceSize) {
		this.sDeviceSize = sDeviceSize;
	}
}
