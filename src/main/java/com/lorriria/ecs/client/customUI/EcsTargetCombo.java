/*
 * A toolbar-style combo control: a wide LorririaComboButton showing a task name, then a narrow
 * arrow button, laid out left to right over a grey gradient strip. Both buttons share one
 * ActionListener from CreateActionListener. The arrow opens the task popup just below itself.
 * Clicking the task button toggles its icon, marks it pressed and its sibling combos normal,
 * installs this combo's menu bar and toolbar buttons in the enclosing EcsMainFrame, and refreshes
 * the frame title. The combo must sit directly inside a LorririaComboPanel whose top-level
 * ancestor is an EcsMainFrame, and setMenuBar, setToolBar and setTaskPopup must be called before
 * the buttons are clicked.
 */
package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.customUI.common.EmptyIcon;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.EcsToolBarPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class EcsTargetCombo extends LorriRiaSplittablePanel {
	private JLabel label1;
	private LorririaComboButton label2;
	private ArrowButton arrowButton;
	/**
	 * Popup shown under the arrow; either setTaskPopup overload replaces it, and each arrow click
	 * re-reads it from the clicked arrow's parent combo.
	 */
	private LorririaPopup taskPopup;
	private Vector commonTaskButtons;
	String defaultGroupName;
	/**
	 * Text shown on label2 and copied into EcsMainFrame.task_menu_label when label2 is clicked;
	 * setTaskName changes only this field, so the label shows the new name after
	 * resetTargetComboBox.
	 */
	String default_task_name;
	String taskName;
	String currentGroupName;
	/**
	 * initLabel2 sets this from default_task_name when it is null; because that runs during
	 * construction, before any setTaskName call, both start as null.
	 */
	String currentTaskName;
	String normalImage;
	String pressedImage;
	private Vector allGroups;
	static Dimension prefSize;
	static Dimension prefPopupSize;
	Color color1;
	Color color2;
	Color foreground_label1;
	Color borderColor;
	/**
	 * Sets the gradient end, the arrow height and prefSize; it is assigned before the static block
	 * below because static initializers run in textual order.
	 */
	static int default_height = 22;
	static int default_height_1 = 16;
	static int default_height_2 = 18;
	static int arrowButtonWidth = 18;
	/**
	 * gp is acyclic, from light color1 at y=0 to dark color2 at y=22, so paint's 25-pixel fill
	 * ends in three rows of solid color2; gp1 runs the other way.
	 */
	GradientPaint gp;
	GradientPaint gp1;
	Dimension ms1;
	Dimension ps1;
	Dimension ps2;
	String sMsg = "";
	JMenuBar jMenuBar = null;
	/**
	 * Created lazily by label2's createToolTip and reused for every tooltip it shows.
	 */
	LorririaToolTip toolTip = null;
	Vector vecToolBar = null;
	String sStyleHeader = "";
	String sToolTip = "";

	public EcsTargetCombo() {
		color1 = new Color(234, 234, 234);
		color2 = new Color(127, 127, 127);
		foreground_label1 = Color.black;
		borderColor = new Color(193, 193, 193);

		// The colors, gradients and sizes must exist before init_this, because initLabel2 reads
		// ps2 and PartLineBorder captures borderColor.
		gp = new GradientPaint(0, 0, color1, 0, default_height, color2, false);
		gp1 = new GradientPaint(0, 0, color2, 0, default_height, color1, false);

		ms1 = new Dimension(5, default_height_1);
		ps1 = new Dimension((80 + 10), default_height_1);
		ps2 = new Dimension((230 + 70), default_height_2);

		init_this();

		try {
			// jbInit runs after init_this, so its colors override the white background that
			// initLabel2 gave label2; an exception from it is printed and construction carries on.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.addFocusListener(new FocusHandler());

	}

	/**
	 * The tooltip is stored before init_this so that initLabel2 can put it on label2.
	 */
	public EcsTargetCombo(String styleHeader, String tooltip) {
		setStyleHeader(styleHeader);
		setToolTip(tooltip);

		color1 = new Color(234, 234, 234);
		color2 = new Color(127, 127, 127);
		foreground_label1 = Color.black;
		borderColor = new Color(193, 193, 193);

		gp = new GradientPaint(0, 0, color1, 0, default_height, color2, false);
		gp1 = new GradientPaint(0, 0, color2, 0, default_height, color1, false);

		ms1 = new Dimension(5, default_height_1);
		ps1 = new Dimension((80 + 10), default_height_1);
		ps2 = new Dimension((230 + 70), default_height_2);

		init_this();

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.addFocusListener(new FocusHandler());
	}

	static {
		// Shared by every instance: 124 by 22 pixels, used as both the preferred and the maximum
		// size.
		prefSize = new Dimension(124, default_height);
	}

	private void createLabels() {
		label1 = new JLabel();
		// setText is overridden to invalidate and repaint, so the layout picks up the width of the
		// new text.
		label2 = new LorririaComboButton() {
			public void updateUI() {
				setUI(new LabelButtonUI());
			}

			public void setText(String text) {
				super.setText(text);
				this.invalidate();
				this.repaint();
			}

			public JToolTip createToolTip() {
				if (toolTip == null) {
					toolTip = new LorririaToolTip(false, "MENUTOOLTIP");
				}
				// Rebinds the shared tooltip to this button each time one is requested.
				toolTip.setComponent(this);
				return toolTip;
			}
		};

		initLabel2();

	}

	/**
	 * Copies default_task_name onto label2; this is how a name set with setTaskName becomes
	 * visible.
	 */
	public void resetTargetComboBox() {
		label2.setText(default_task_name);
	}

	/**
	 * With no current group, falls back to defaultGroupName and records it as current; label1 then
	 * sizes between 5 and 90 pixels wide at 16 high.
	 */
	private void initLabel1() {
		if (currentGroupName != null) {
			label1.setText(currentGroupName);
		} else {
			label1.setText(defaultGroupName);
			currentGroupName = defaultGroupName;
		}
		label1.setPreferredSize(ps1);
		label1.setMaximumSize(ps1);
		label1.setMinimumSize(ms1);
		label1.setOpaque(false);
		label1.setForeground(foreground_label1);
		label1.setLabelFor(label2);
		label1.setHorizontalAlignment(SwingConstants.CENTER);
		label1.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}

	private void initLabel2() {
		if (currentTaskName != null) {
			label2.setText(currentTaskName);
		} else {
			label2.setText(default_task_name);
			currentTaskName = default_task_name;
		}
		label2.setIcon(new ImageIcon("images/data1.gif"));
		label2.setToolTipText(getToolTip());
		label2.setPreferredSize(ps2);
		label2.setMaximumSize(ps2);
		label2.setOpaque(true);
		label2.setBackground(Color.white);
		label2.setForeground(Color.black);
		label2.setHorizontalTextPosition(SwingConstants.LEFT);
		label2.setFocusPainted(false);
		// Type 0 equals PartLineBorder's TOP, so label2 gets dark top and left edges.
		PartLineBorder border = new PartLineBorder(this, this.borderColor, 0);
		label2.setBorder(border);
		// label2 and the arrow share the dispatching listener; label2 takes the
		// LorririaComboButton branch.
		label2.addActionListener(this.CreateActionListener(label2));

	}

	private void createArrowButton() {
		if (arrowButton == null) {
			arrowButton = new ArrowButton(this);
		}
	}

	private void init_this() {
		createLabels();
		setPreferredSize(prefSize);
		setMaximumSize(prefSize);
		setMinimumSize(ms1);
		setOpaque(false);
		// X_AXIS places children in insertion order, label2 then the arrow; the arrow's fixed size
		// keeps it 18 wide while label2 may grow to 300.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		// Only label2 is added, and it must be child 0. changeComponentsUI() reads getComponent(0)
		// of every sibling combo as its LorririaComboButton.
		if ((label1 != null) && (label2 != null)) {
			add(label2);
		}
		createArrowButton();
		if (arrowButton != null) {
			add(arrowButton);
		}
	}

	/**
	 * Fills the gradient strip across the full width first, then super.paint draws the children
	 * over it; the strip is always 25 pixels high, whatever the component's height.
	 */
	public void paint(Graphics graphics) {
		Graphics2D g2 = (Graphics2D) graphics;
		int height = this.getHeight();
		int fillHeight = 25;
		int width = this.getWidth();
		g2.setPaint(gp);
		g2.fillRect(0, 0, width, fillHeight);
		super.paint(graphics);
	}

	public void setTaskPopup(Vector vector) {

		// Builds a fresh popup on each call, one JMenuItem per element; elements must be Strings
		// or the cast throws, and a null vector gives an empty popup.
		this.taskPopup = new LorririaPopup();

		if (vector != null) {
			for (int index = 0; index < vector.size(); index++) {
				JMenuItem item = new JMenuItem((String) vector.elementAt(index),
						new ImageIcon("images/Alerts3.gif"));
				taskPopup.add(item);
			}

		}

		taskPopup.addPopupMenuListener(new PopupMenuHandler());

	}

	public void setTaskPopup(LorririaPopup popup) {
		this.taskPopup = popup;
		this.taskPopup.addPopupMenuListener(new PopupMenuHandler());
	}

	public LorririaPopup getTaskPopup() {
		return taskPopup;
	}

	public void setTaskName(String tname) {
		default_task_name = tname;

	}

	public String getTaskName() {
		return default_task_name;
	}

	/**
	 * One listener serves both the arrow and label2, and it dispatches on the source type. The
	 * arrow's parent must be an EcsTargetCombo and its grandparent an LorririaComboPanel, or the
	 * casts throw.
	 */
	public ActionListener CreateActionListener(final JButton target) {
		return new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (evt.getSource() instanceof ArrowButton) {
					JButton b = (JButton) evt.getSource();
					EcsTargetCombo group = (EcsTargetCombo) b.getParent();
					// Takes the popup from the combo that owns the clicked arrow and stores it in
					// this combo's taskPopup field.
					taskPopup = group.getTaskPopup();
					// Example: arrow 18 wide, popup 200 wide, right inset 2 gives x = 0 + 0 + 18 -
					// 200 + 2 = -180; the ternary adds 0 because this branch runs only for an
					// ArrowButton.
					Insets insets = taskPopup.getInsets();
					int h1 = insets.bottom + insets.top;
					// Showing at y equal to the button height places the popup just under the
					// arrow.
					int h = b.getHeight();
					// Align the popup's right edge with the button's right edge
					int x = 0 + (b instanceof ArrowButton ? 0
							: arrowButtonWidth)
							+ b.getWidth()
							- taskPopup.getPreferredSize().width
							+ insets.right;
					LorririaComboPanel c = (LorririaComboPanel) b.getParent()
							.getParent();
					LorririaComboPanel.setMenuTriggered(true);
					taskPopup.show(b, x, h);
				} else if (evt.getSource() instanceof LorririaComboButton) {
					// Order: toggle this button's icon, then reset the sibling combos and install
					// the menu bar, then update the title and rebuild the toolbar.
					LorririaComboButton button = (LorririaComboButton) evt.getSource();
					changeButtonUI(button);
					changeComponentsUI(button);

					EcsMainFrame mainFrame = (EcsMainFrame) ((LorririaComboPanel) button
							.getParent().getParent()).getTopLevelAncestor();
					EcsToolBarPanel ecsToolBar = mainFrame.ecsToolBar;
					// Publishes the task name through a static field on EcsMainFrame before asking
					// the frame to reset its title.
					EcsMainFrame.task_menu_label = default_task_name;
					mainFrame.setTitle();
					changeToolBar(ecsToolBar);
				}
			}
		};
	}

	/**
	 * Replaces the toolbar contents with this combo's buttons, each followed by a 10 by 5
	 * empty-icon spacer; elements that are not LorririaToolbarButton are skipped, a null vector
	 * leaves the bar empty, and any exception is printed and swallowed.
	 */
	public void changeToolBar(EcsToolBarPanel ecsToolBar) {
		if (ecsToolBar != null) {
			try {
				ecsToolBar.removeAll();
				Vector vecToolBar = getToolbar();
				if (vecToolBar != null) {
					for (int nCt = 0; nCt < vecToolBar.size(); nCt++) {
						if (vecToolBar.elementAt(nCt) instanceof LorririaToolbarButton) {
							ecsToolBar.add((LorririaToolbarButton) vecToolBar
									.elementAt(nCt));
							ecsToolBar.add(new JLabel(new EmptyIcon(10, 5)));
						}
					}
				}
				// After removeAll and add, validate lays out the new children and repaint draws
				// them.
				ecsToolBar.validate();
				ecsToolBar.repaint();
			} catch (Exception exc) {
				System.out.println("Error in changing the toolbar"
						+ exc.getMessage());
			}
		}
	}

	/**
	 * Each call flips pressedStatus and swaps the icon, data1 when unpressed and data2 when
	 * pressed, so repeated clicks alternate.
	 */
	public void changeButtonUI(LorririaComboButton button) {
		if (!button.getPressedStatus()) {
			button.setIcon(new ImageIcon("images/data2.gif"));
			button.setPressedStatus(true);
		} else {
			button.setIcon(new ImageIcon("images/data1.gif"));
			button.setPressedStatus(false);
		}
	}

	/**
	 * setMenuBar must have been called, because the stored bar is dereferenced before it goes onto
	 * the frame.
	 */
	public void changeComponentsUI(LorririaComboButton button) {
		LorririaComboPanel spgp = ((LorririaComboPanel) button.getParent()
				.getParent());

		EcsMainFrame mainFrame = (EcsMainFrame) spgp.getTopLevelAncestor();

		JMenuBar menuBar = getMenuBar();
		menuBar.setBorder(null);

		mainFrame.setJMenuBar(menuBar);

		// Reads child 0 of every EcsTargetCombo in the same panel as its button; only the clicked
		// one gets the pressed image and all others the normal image, like a radio group.
		Component[] pages = spgp.getComponents();
		for (int index = 0; index < pages.length; index++) {
			if (pages[index] instanceof EcsTargetCombo) {
				EcsTargetCombo page = (EcsTargetCombo) pages[index];
				LorririaComboButton label = (LorririaComboButton) page
						.getComponent(0);
				if (!label.equals(button)) {
					label.setNormalImage();
				} else {
					label.setPressedImage();
				}
			}
		}
	}

	public void setMsg(String sMsg1) {
		sMsg = sMsg1;
	}

	public String getMsg() {
		return sMsg;
	}

	/**
	 * Min, preferred and max sizes all return 18 by 22, so BoxLayout never stretches the button.
	 */
	static class ArrowButton extends JButton implements MouseListener {
		Border emptyBorder = BorderFactory.createEmptyBorder();
		private int width = arrowButtonWidth;
		private int height = default_height;
		ImageIcon arrow_icon = new ImageIcon("images/BS.gif");
		private boolean mouseOver = false;
		private final EcsTargetCombo combo;

		/**
		 * Needs combo already assigned, which the constructor does before calling init; the action
		 * listener comes from the owning combo.
		 */
		private void init() {
			arrow_icon = new ImageIcon("images/BS.gif");
			setBorder(emptyBorder);
			setOpaque(false);
			setFocusPainted(false);
			setIcon(arrow_icon);
			this.addMouseListener(this);
			setPreferredSize(new Dimension(width, height));
			setRequestFocusEnabled(true);
			addActionListener(combo.CreateActionListener(this));
		}

		public void mouseClicked(MouseEvent mouseevent) {
		}

		public void mouseExited(MouseEvent mouseevent) {
			this.setCursor(Cursor.getDefaultCursor());
		}

		public void mouseReleased(MouseEvent mouseevent) {
		}

		/**
		 * Hand cursor while the mouse is over the button; mouseExited restores the default.
		 */
		public void mouseEntered(MouseEvent mouseevent) {
			this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}

		public void mousePressed(MouseEvent mouseevent) {

		}

		public Dimension getMaximumSize() {
			return new Dimension(width, height);
		}

		public Dimension getPreferredSize() {
			return new Dimension(width, height);
		}

		public Dimension getMinimumSize() {
			return new Dimension(width, height);
		}

		public ArrowButton(EcsTargetCombo combo) {
			super();
			this.combo = combo;
			init();
		}
	}

	/**
	 * Draws half a bevel: type TOP (0) gives dark top and left edges, type BOTTOM (1) gives light
	 * right and bottom edges, and any other type draws nothing; the lines use fixed darkGray and
	 * lightGray.
	 */
	public static class PartLineBorder extends AbstractBorder {

		protected Color borderColor;
		int TOP;
		int BOTTOM;
		int type;
		private final EcsTargetCombo combo;

		public void paintBorder(Component c, Graphics g, int x, int y, int w,
				int h) {
			Color oldColor = g.getColor();

			// Translating to the border origin lets the lines use local 0..w-1 and 0..h-1
			// coordinates; the origin and color are restored afterwards so later painting on g is
			// unaffected.
			g.translate(x, y);

			if (type == TOP) {
				g.setColor(Color.darkGray);
				g.drawLine(0, 0, w - 1, 0);
				g.drawLine(0, 1, 0, h - 1);
			}

			if (type == BOTTOM) {
				g.setColor(Color.lightGray);
				g.drawLine(w - 1, 0, w - 1, h - 1);
				g.drawLine(0, h - 1, w - 1, h - 1);
			}

			g.setColor(oldColor);
			g.translate(-x, -y);
		}

		public Insets getBorderInsets(Component c) {
			return new Insets(1, 1, 1, 1);
		}

		/**
		 * Fills the caller's Insets in place with 2 pixels on three sides and 8 on the left,
		 * padding the text away from the left edge; the one-argument overload returns 1 on every
		 * side instead.
		 */
		public Insets getBorderInsets(Component c, Insets insets) {
			insets.bottom = 2;
			insets.right = 2;
			insets.top = 2;
			insets.left = 8;
			return insets;
		}

		public PartLineBorder(EcsTargetCombo combo, Color borderColor, int type) {
			super();
			this.combo = combo;
			// TOP and BOTTOM are instance fields set here rather than constants; type is compared
			// against them.
			this.TOP = 0;
			this.BOTTOM = 1;
			this.borderColor = borderColor;
			this.type = type;
		}
	}

	/**
	 * Every callback is empty, so registering this handler changes nothing about the popup.
	 */
	public class PopupMenuHandler implements PopupMenuListener {

		public void popupMenuCanceled(PopupMenuEvent e) {
		}

		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		}

		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		}
	}

	/**
	 * Both callbacks are empty, so the listener added in the constructors has no effect.
	 */
	public class FocusHandler implements FocusListener {

		public void focusGained(FocusEvent e) {
		}

		public void focusLost(FocusEvent e) {
		}

	}

	public void setMenuBar(JMenuBar menuBar) {
		jMenuBar = menuBar;
	}

	public JMenuBar getMenuBar() {
		return jMenuBar;
	}

	public void setNormalImageURL(String url) {
		normalImage = url;
		label2.setNormalImageURL(url);
	}

	public void setPressedImageURL(String url) {
		pressedImage = url;
		label2.setPressedImageURL(url);
	}

	public void setToolBar(Vector vecToolBar1) {
		vecToolBar = vecToolBar1;
	}

	public Vector getToolbar() {
		return vecToolBar;
	}

	/**
	 * Builds the icon from the path last passed to setNormalImageURL.
	 */
	public void setDefaultImage() {
		label2.setIcon(new ImageIcon(normalImage));
	}

	/**
	 * Writes the same field as setStyleHeader, so whichever runs last wins.
	 */
	public void setStyleINIFilePath(String _sStyleHeader) {
		sStyleHeader = _sStyleHeader;
	}

	public void setStyleHeader(String _sStyleHeader) {
		sStyleHeader = _sStyleHeader;
	}

	public void setToolTip(String sToolTip) {
		this.sToolTip = sToolTip;
	}

	public String getToolTip() {
		return sToolTip;
	}

	private void jbInit() throws Exception {
		label2.setBackground(new Color(90, 117, 175));
		this.setBackground(Color.blue);
	}

	/**
	 * Standalone preview: one combo with null task text in a plain frame, outside any
	 * LorririaComboPanel, so the click handlers' parent casts do not hold there.
	 */
	public static void main(String args[]) {
		EcsTargetCombo combo = new EcsTargetCombo();
		JFrame frame = new JFrame();
		frame.getContentPane().add(combo);
		frame.setVisible(true);
		frame.setSize(300, 300);
	}

	/**
	 * Delegates to label2, so listeners follow the task button's state.
	 */
	public void addStateListener(ChangeListener listener){
		label2.addStateListener(listener);
	}
	/**
	 * Construction alone starts a new thread that runs run once, invalidating the content pane and
	 * requesting a glass-pane repaint.
	 */
	class ForceWindowPaint implements Runnable {
		private JFrame myFrame;

		public ForceWindowPaint(JFrame myFrame) {
			this.myFrame = myFrame;
			new Thread(this).start();
		}

		public void run() {
			myFrame.getContentPane().invalidate();
			myFrame.getGlassPane().repaint();
		}
	}
}
