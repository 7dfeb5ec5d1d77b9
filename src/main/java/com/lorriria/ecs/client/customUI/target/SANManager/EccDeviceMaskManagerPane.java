/*
 * Builds a Swing dialog where the user checks host ports and storage-array ports, then fills a
 * device table with one row for each device reachable through the checked storage ports. The
 * constructor builds the host tree from the "Adapters" part of the passed node. It builds the
 * storage tree from the node whose object id equals selected_device_id, and records each storage
 * port's devices in port_children, keyed by the port node placed in the tree. Clicks in either
 * tree go through NodeSelectionListener, which flips check flags, refills selected_ports and
 * toggles the Show Devices button. That button and the combo box both call changeTableData, which
 * rebuilds rows through showSelectedPorts or falls back to ten blank rows. A daemon thread started
 * by the constructor waits 1.5 seconds and then shows a warning on the event thread.
 */
package com.lorriria.ecs.client.customUI.target.SANManager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.table.SortHeaderRenderer;
import com.lorriria.ecs.client.customUI.table.TableHeaderUIImpl;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Implements Runnable so the dialog itself is the body of the delayed-warning thread started in
 * the constructor.
 */
public class EccDeviceMaskManagerPane extends JDialog implements Runnable
{
	protected JLabel export_label = null;
	protected JLabel preview_label = null;
	protected JLabel print_label = null;
	protected JButton cancel_button = null;
	protected JButton continue_button = null;
	protected JButton help_button = null;

	protected JButton grant_button = null;
	protected JButton remove_button = null;
	protected JButton show_button = null;

	protected JLabel right_arrow;
	protected JLabel down_arrow;

	/**
	 * Owner frame from the two-argument constructor; stays null when the no-argument constructor
	 * is used.
	 */
	protected EcsMainFrame main_frame;
	//selected symmetrix objects
	protected LorririaTreeXMLDAO selected_symmetrix;
	/**
	 * Built by getSelectedHostsTree; clicks in it never clear selected_ports.
	 */
	protected JTree selected_hosts_tree;
	protected JScrollPane selected_hosts_scroll;
	/**
	 * NodeSelectionListener compares its own tree with this field by reference to tell
	 * storage-tree clicks from host-tree clicks.
	 */
	protected JTree selected_storage_tree = null;
	protected JScrollPane selected_storage_scroll;
	/**
	 * Root named "Root" holding one copy of the selected node, with every adapter port cloned flat
	 * beneath it.
	 */
	protected LorririaTreeXMLDAO select_hosts_model;
	/**
	 * Shape is "Root" -> "All Storage Arrays" -> one array copy -> port copies; enableShowButton
	 * scans it depth first for a checked leaf.
	 */
	protected LorririaTreeXMLDAO select_storage_model;

	protected JRadioButton show_physical;
	protected JRadioButton show_all;
	protected JRadioButton show_zoned;
	/**
	 * Groups the three radio buttons so that only one of them can be selected at a time.
	 */
	protected ButtonGroup m_btnGroup = new ButtonGroup();

	protected JComboBox devices_box;
	protected JLabel devices_label;
	protected JLabel devices_count_label;
	protected EccDeviceMaskTableModel table_model;
	/**
	 * Current table rows, each a Vector of nine cells in the order check, device, masking,
	 * configuration, capacity, array, adapter, port and LUN; createEmptyRows and showSelectedPorts
	 * replace the whole vector instead of editing it.
	 */
	protected Vector data;
	protected JTable devices_table;
	protected JScrollPane devices_scroll;
	protected JPanel devices_panel;
	protected int icon_width;

	protected JPanel bottom_panel = new JPanel();
	protected JProgressBar progress_bar = new JProgressBar();//progress bar
	protected JLabel progress_label = new JLabel();

	protected Layouter layout;

	/**
	 * Thread started by the constructor; stop() sets this to null once run() has shown the
	 * warning.
	 */
	protected Thread runner = null;

	/**
	 * Maps each storage-port node placed in the storage tree to a Vector of that port's device
	 * nodes; showSelectedPorts looks devices up with the same node objects that clicks collect
	 * from the tree.
	 */
	protected HashMap port_children = new HashMap();

	/**
	 * Port nodes collected by the last storage-tree click. Cleared on every release in that tree.
	 */
	protected Vector selected_ports = new Vector();
	/**
	 * Object id of the storage array shown in the storage tree, matched case-insensitively; the
	 * value "1_1" also picks the "Host Directors" folder, 0.45 GB and "2-Way Mir", while any other
	 * value picks "Controllers", 25.41 GB and "RAID 5".
	 */
	private String selected_device_id = "1_1";
	/**
	 * Capacity per device in GB, set by showSelectedPorts; the count label multiplies it by 1024
	 * to give MB.
	 */
	double m_capacity = 0;

	/**
	 * Kept false, so debug() prints nothing.
	 */
	private static final boolean debug = false;



	/**
	 * Creates no trees, no layout and no thread; it only shows the warning at once through init(),
	 * and main uses it this way.
	 */
	public EccDeviceMaskManagerPane()
	{
		super(new JFrame());

		init();
	}

	/**
	 * Order matters here: selected_symmetrix and selected_device_id must be set before layoutPane,
	 * because building the trees reads both, and layout must exist before layoutPane adds to it.
	 */
	public EccDeviceMaskManagerPane(EcsMainFrame main_frame, DefaultMutableTreeNode selected_node)
	{
		super(main_frame);
		setTitle("Modify Masking Configurations");

		selected_symmetrix = (LorririaTreeXMLDAO)selected_node;
		this.main_frame = main_frame;
	    // Switches the array id before any tree is built when the node text contains either
	    // literal, so createStorageModel then looks for the "Controllers" folder.
	    if(selected_node.toString().indexOf("182ar156")!=-1||selected_node.toString().indexOf("182ar134")!=-1) selected_device_id="HPSWA_01_1" ;
		layout = new Layouter(getContentPane());
		layoutPane();

		// Started last, after every component exists; the thread only delays and then shows the
		// warning.
		runner = new Thread(this);
		// A daemon thread, so it does not keep the JVM running on its own.
		runner.setDaemon(true);
		runner.start();
	}

	/**
	 * Shows a modal warning and blocks its caller until the user dismisses it; it runs directly
	 * from the no-argument constructor and through invokeLater from run().
	 */
	public void init()
	{
		JOptionPane.showMessageDialog(this,
                "The storage ports that are not VCM enabled are not shown in the dialog.", "Modify Masking Configurations",JOptionPane.WARNING_MESSAGE);

	}

	/**
	 * Builds every child through its getter and places it with Layouter; the tree getters also
	 * build the tree models, so this must run after selected_symmetrix and selected_device_id are
	 * set.
	 */
	public void layoutPane()
	{
		layout.add(getSelectedHostsTree(), 20, 20, 250, 250, true, 0, 0, 0, 0, 0);

		// The radio-button getters create their button once and cache it, so calling a getter
		// again returns the same instance that was added to the group.
		JRadioButton show_physical = getShowPhysicalButton();
		m_btnGroup.add(show_physical);
		layout.add(getShowPhysicalButton(), 255, 80, 520, 110, true, 0, 0, 0, 0, 0);
		JRadioButton show_all = getShowAllButton();
		m_btnGroup.add(show_all);
		JRadioButton show_zoned = getShowZonedButton();
		m_btnGroup.add(show_zoned);
		layout.add(getShowZonedButton(), 255, 120, 520, 150, true, 0, 0, 0, 0, 0);
		layout.add(getShowAllButton(), 255, 160, 520, 190, true, 0, 0, 0, 0, 0);

		// The arrow labels are decoration between the parts; they have no listeners.
		layout.add(getRightArrowLabel(), 530, 90, 550, 140, true, 0, 0, 0, 0, 0);
		layout.add(getSelectedStorageTree(), 555, 20, 825, 250, true, 0, 0, 0, 0, 0);

		layout.add(getShowButton(), 840, 90, 980, 135, true, 0, 0, 0, 0, 0);
		layout.add(getGrantButton(), 840, 400, 980, 445, true, 0, 0, 0, 0, 0);
		layout.add(getRemoveButton(), 840, 455, 980, 500, true, 0, 0, 0, 0, 0);

		layout.add(getDownArrowLabel(), 650, 251, 720, 285, true, 0, 0, 0, 0, 0);
		// getDevicesPanel builds the table, its model and the combo box, which the tree listeners
		// and changeTableData later rely on.
		layout.add(getDevicesPanel(), 20, 290, 825, 900, true, 0, 0, 0, 0, 0);
		layout.add(getContinueButton(), 650, 910, 760, 960, true, 0, 0, 0, 0, 0);
		layout.add(getCancelButton(), 765, 910, 865, 960, true, 0, 0, 0, 0, 0);
		layout.add(getHelpButton(), 870, 910, 960, 960, true, 0, 0, 0, 0, 0);
		layout.add(getExportLabel(), 20, 910, 120, 960, true, 0, 0, 0, 0, 0);
		layout.add(getPrintLabel(), 130, 910, 230, 960, true, 0, 0, 0, 0, 0);
		layout.add(getPreviewLabel(), 240, 910, 340, 960, true, 0, 0, 0, 0, 0);

		// The bottom panel gets its own Layouter, so the progress bar and label are placed inside
		// it rather than in the content pane.
		Layouter bottom = new Layouter(bottom_panel);
		// An empty title makes getTitledBorder return a plain etched border with no text.
		bottom_panel.setBorder(getTitledBorder(""));
		bottom.add(progress_bar, 0, 0, 600, 1000, true, 0, 0, 0, 0, 0);
		bottom.add(progress_label, 602, 0, 998, 1000, true, 0, 0, 0, 0, 0);
		layout.add(bottom_panel, 0, 960, 1020, 1020, true, 0, 0, 0, 0, 0);
	}

	/**
	 * Builds a new panel on every call and reassigns devices_panel, devices_box, table_model and
	 * devices_table, so it is meant to run once from layoutPane.
	 */
	public JPanel getDevicesPanel()
	{
		devices_panel = new JPanel();
		devices_panel.setBorder(getTitledBorder("Check the devices in the table you would like to Grant/Remove access to"));
		devices_label = new JLabel(" For the checked host ports,show");
		// changeTableData compares against the first entry's exact text; choosing any other entry
		// shows ten blank rows.
		String status[] = {
				"All Devices",
				"Devices Not Masked with Any Host",
				"Devices with Masking Granted",
				"Devices with Masking Granted and Pending",
				"Devices with Masking Removed and Pending" };

		devices_box = new JComboBox(status);
	    // A selection change reports both a DESELECTED and a SELECTED event, so changeTableData
	    // runs twice; each run rebuilds the rows from scratch, so the result is the same.
	    devices_box.addItemListener(new ItemListener()
	    {
		   public void itemStateChanged(ItemEvent event)
		   {
			   changeTableData();
		   }
		    });
		    devices_box.setEnabled(true);
		// Must run before the JTable is built, because it sets data and table_model.
		createTable();

		devices_table = new JTable(table_model);
		devices_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane scroll = new JScrollPane(devices_table);
		// Column 0 is drawn as a centered check box by FreeSpaceRenderer.
		devices_table.getColumnModel().getColumn(0).setCellRenderer(new FreeSpaceRenderer(this));

		// The button is never placed in a container; it is only the header value drawn by
		// JComponentCellRenderer, and its action command records the toggle state for the header
		// mouse listener below.
		final JButton button = new JButton();
		button.setIcon(new ImageIcon("images/checkbox.gif"));
		devices_table.getColumnModel().getColumn(0).setHeaderRenderer(new JComponentCellRenderer());
		devices_table.getTableHeader().addMouseListener(new MouseAdapter()
		{ //增加的事件代码
		  // Toggles every row's check cell. The command starts as "Tick", so the first press sets
		  // all rows false, shows the checkbox icon and switches to "Eraser"; the second press
		  // sets all rows true, shows the eraser icon and switches back to "Tick".
		  public void mousePressed(MouseEvent event)
		  {
			 Point origin = event.getPoint();
			 // columnAtPoint returns a view index, or -1 when there is no column; it is used as
			 // the model column, which holds only while the columns keep their original order.
			 int viewCol = devices_table.getTableHeader().columnAtPoint(origin);
			 int col = viewCol;

			 EccDeviceMaskTableModel model = (EccDeviceMaskTableModel)devices_table.getModel();

			 if (col == 0)
			 {
				if (button.getActionCommand().equalsIgnoreCase("Eraser"))
				{
					button.setIcon(new ImageIcon("images/toolbar/eraser.gif"));
					button.setActionCommand("Tick");
					//执行动作
					for (int i = 0; i < devices_table.getRowCount(); i++)
					{
						model.setValueAt(new Boolean(true), i, col);
						model.fireTableRowsUpdated(i, col);
					}
				}
				else if (button.getActionCommand().equalsIgnoreCase("Tick"))
				{
					button.setIcon(new ImageIcon("images/checkbox.gif"));
					button.setActionCommand("Eraser");
					//清除动作
					for (int i = 0; i < devices_table.getRowCount(); i++)
					{
						model.setValueAt(new Boolean(false), i, col);
						model.fireTableRowsUpdated(i, col);
					}
				}
			 }
			      button.updateUI();
			      button.repaint();
		  }
		}
		);
		button.setBackground(new Color(115, 113, 148));
		button.setActionCommand("Tick");
		// JComponentCellRenderer returns this value itself as the header component, so the header
		// shows the button.
		devices_table.getColumnModel().getColumn(0).setHeaderValue(button);
		devices_table.getColumnModel().getColumn(0).setMaxWidth(35);

		button.setBorder(BorderFactory.createEtchedBorder());
		// Columns 1 and up get LorririaAttributiveCellRenderer, built with the data vector held at
		// this moment.
		for (int i = 1; i < devices_table.getColumnModel().getColumnCount(); i++)
		{
			devices_table.getColumnModel().getColumn(i).setCellRenderer(new LorririaAttributiveCellRenderer(data, 2));
		}

		JTableHeader header = devices_table.getTableHeader();
	       // The default renderer draws every column without its own renderer; column 0 keeps
	       // JComponentCellRenderer.
	       header.setDefaultRenderer(new SortHeaderRenderer());
	       header.setForeground(Color.white);
	       header.setBackground(new Color(115, 113, 148));
	       header.setUI(new TableHeaderUIImpl());

	    //根据数据调整列宽
           adjustTableWidth(devices_table);

	      // Stays hidden until changeTableData fills the table with at least one row.
	      devices_count_label = new JLabel("");
		Layouter layout = new Layouter(devices_panel);
		layout.add(devices_label, 120, 20, 390, 100, true, 0, 0, 0, 0, 0);
		layout.add(devices_box, 395, 20, 800, 100, true, 0, 0, 0, 0, 0);
		layout.add(scroll, 20, 120, 980, 940, true, 0, 0, 0, 0, 0);
		layout.add(devices_count_label, 600, 950, 980, 990, true, 0, 0, 0, 0, 0);
		devices_count_label.setVisible(false);


		return devices_panel;
	}

	/**
	 * Creates a new label on each call; any Throwable thrown during creation is ignored and the
	 * current field value is returned.
	 */
	protected JLabel getDownArrowLabel()
	{
		try
		{
			down_arrow = new JLabel();
			down_arrow.setName("export_label");
			down_arrow.setIcon(new ImageIcon("images/down_arrow.gif"));

		}
		catch (Throwable ivjExc)
		{ }
		return down_arrow;
	}

	protected JLabel getRightArrowLabel()
	{
		try
		{
			right_arrow = new JLabel();
			right_arrow.setName("export_label");
			right_arrow.setIcon(new ImageIcon("images/left_arrow.gif"));

		}
		catch (Throwable ivjExc)
		{ }
		return right_arrow;
	}

	/**
	 * Hides the "Root" node so the cloned selected node shows as the top level, and attaches a
	 * NodeSelectionListener that handles check toggling in this tree.
	 */
	public JScrollPane getSelectedHostsTree()
	{
		createHostsModel();
		selected_hosts_tree = new JTree(select_hosts_model);

		selected_hosts_tree.setRootVisible(false);
		selected_hosts_tree.setShowsRootHandles(true);
		selected_hosts_tree.setCellRenderer(new CheckRenderer());
		selected_hosts_tree.addMouseListener(new NodeSelectionListener(this, selected_hosts_tree));

		JScrollPane selected_hosts_scroll = new JScrollPane();
		selected_hosts_scroll.getViewport().setView(selected_hosts_tree);
		selected_hosts_scroll.setBorder(getTitledBorder("Check Hosts/Ports"));

		return selected_hosts_scroll;
	}

	/**
	 * Does nothing when selected_symmetrix is null, which is the case with the no-argument
	 * constructor.
	 */
	public void createHostsModel()
	{
		if(selected_symmetrix!=null)
		{
		// The clone made with true is walked for children below, while the clone made with false
		// becomes the single visible top node that receives the ports.
		LorririaTreeXMLDAO hosts_model = selected_symmetrix.makeClone(true);
		select_hosts_model = new LorririaTreeXMLDAO("Root");

		LorririaTreeXMLDAO root_clone = selected_symmetrix.makeClone(false);
		root_clone.setName(CommonClass.convertHTML2Node(root_clone.toString()));
		select_hosts_model.add(root_clone);


		LorririaTreeXMLDAO hosts_xml = hosts_model.makeClone(true);
		Enumeration children = hosts_xml.children();

		// Only children whose text contains "Adapters" are searched, and within them only adapters
		// whose icon path contains "adapter.gif"; all other nodes are dropped.
		while (children.hasMoreElements())
		{
			LorririaTreeXMLDAO child = (LorririaTreeXMLDAO)children.nextElement();
			if (child.toString()	.indexOf("Adapters") != -1)
			{
				Enumeration adapters = child.children();
				while (adapters.hasMoreElements())
				{
					LorririaTreeXMLDAO adapter = (LorririaTreeXMLDAO)adapters.nextElement();

					if (adapter.getIcon() != null &&
					   (adapter.getIcon()
					   .indexOf("adapter.gif") !=
					   -1))
					{

						String adapter_name = CommonClass.convertHTML2Node(adapter.toString());
						Enumeration ports = adapter.children();
						while (ports.hasMoreElements())
						{
							LorririaTreeXMLDAO port = (LorririaTreeXMLDAO)ports.nextElement();
							LorririaTreeXMLDAO port_clone = port.makeClone(false);
							// Port names become "port@adapter", so a port "P0" under adapter "A1"
							// shows as "P0@A1".
							port_clone.setName(CommonClass.convertHTML2Node(port_clone.toString()) + "@" + adapter_name);
							// Host ports start out checked.
							port_clone.setNodeSelectedFlag(true);
							root_clone.add(port_clone);
						}
					}
				}

			}
		}
		}
	}

	/**
	 * Fills the table only when "All Devices" is chosen and show_button is enabled; in every other
	 * case it hides the count and shows ten blank rows.
	 */
	private void changeTableData()
	{
		if (devices_box.getSelectedItem().toString().equalsIgnoreCase("All Devices")&&show_button.isEnabled())
		{
			showSelectedPorts();
			table_model.showData(data);

			if(data.size()>0){
			devices_count_label.setVisible(true);
			// For example, 3 devices at 25.41 GB show "Total 3 Devices," followed by about
			// 78059.52 MB (3 × 25.41 × 1024), computed in double arithmetic.
			devices_count_label.setText("Total " + data.size() + " Devices," + data.size()*m_capacity*1024+" MB");}
			else{
			devices_count_label.setVisible(false);
			devices_count_label.setText("");}

		}
		else
		{
			devices_count_label.setVisible(false);
			devices_count_label.setText("");

			data = createEmptyRows(10);
			table_model.showData(data);
		}
	}

	/**
	 * Built the same way as the host tree; its listener is the one that clears selected_ports and
	 * drives show_button.
	 */
	public JScrollPane getSelectedStorageTree()
	{
		createStorageModel();
		selected_storage_tree = new JTree(select_storage_model);

		selected_storage_tree.setRootVisible(false);
		selected_storage_tree.setShowsRootHandles(true);
		selected_storage_tree.setCellRenderer(new CheckRenderer());

		selected_storage_tree.addMouseListener(new NodeSelectionListener(this, selected_storage_tree));

		JScrollPane selected_storage_scroll = new JScrollPane();
		selected_storage_scroll.getViewport().setView(selected_storage_tree);
		selected_storage_scroll.setBorder(getTitledBorder("Check Storage Array/Port"));

		return selected_storage_scroll;
	}


	/**
	 * Picks the first node, in breadth-first order, whose object id equals selected_device_id and
	 * copies it under "All Storage Arrays". Inside that node it finds the first folder whose text
	 * contains dir_flag and adds each port of each director in that folder; if no node matches,
	 * the folder stays empty.
	 */
	public void createStorageModel()
	{
		if(selected_symmetrix!=null)
		{
		select_storage_model = new LorririaTreeXMLDAO("Root");

		LorririaTreeXMLDAO all_storage_arrays = new LorririaTreeXMLDAO("All Storage Arrays");
		all_storage_arrays.setIcon("images/tree/EccFolder.gif");
		all_storage_arrays.setCloseIcon("images/tree/EccFolder.gif");
		all_storage_arrays.setOpenIcon("images/tree/EccFolder.gif");

		all_storage_arrays.setName("All Storage Arrays");
		select_storage_model.add(all_storage_arrays);

		// Walks a makeClone(true) copy of the whole tree root, not just the passed node, so the
		// array may sit anywhere in the tree.
		LorririaTreeXMLDAO symm_model = ((LorririaTreeXMLDAO)selected_symmetrix.getRoot()).makeClone(true);

		Enumeration enum_symm_children = symm_model.breadthFirstEnumeration();

		while (enum_symm_children.hasMoreElements())
		{

			LorririaTreeXMLDAO child = (LorririaTreeXMLDAO)enum_symm_children.nextElement();
			String available = child.getObjectId();
			if (available != null && available.equalsIgnoreCase(selected_device_id))
			{
				LorririaTreeXMLDAO storagearray = child.makeClone(false);
				all_storage_arrays.add(storagearray);

				Enumeration enum_symm = child.breadthFirstEnumeration();
				while (enum_symm.hasMoreElements())
				{
					LorririaTreeXMLDAO select_symm = (LorririaTreeXMLDAO)enum_symm.nextElement();
					String dir_flag;

					if (selected_device_id.equals("1_1"))
					{
						dir_flag = "Host Directors";
					}
					else
					{
						dir_flag = "Controllers";
					}
					// A node matching this is the director folder; each of its children is a
					// director, and each director's children are ports.
					if (select_symm.toString() != null && select_symm.toString().indexOf(dir_flag) != -1)
					{
					   Enumeration port_elements = select_symm.children();
					   while (port_elements.hasMoreElements())
					   {
					      LorririaTreeXMLDAO port_element = (LorririaTreeXMLDAO)port_elements.nextElement();
					      String director = CommonClass.convertHTML2Node(port_element.toString());
					      Enumeration ports = port_element.children();
					      while (ports.hasMoreElements())
					      {
					         LorririaTreeXMLDAO port_obj = (LorririaTreeXMLDAO)ports.nextElement();
					         // The makeClone(true) copy supplies the device list, while the
					         // makeClone(false) copy made next is the node that goes into the tree
					         // and becomes the port_children key.
					         LorririaTreeXMLDAO port_clone = port_obj.makeClone(true);
					         port_clone.setName(CommonClass.convertHTML2Node(port_clone.toString()) + "@" + director);

					         LorririaTreeXMLDAO clone_port_clone = port_clone.makeClone(false);
							// Directors whose text contains "SA" are kept out of the tree, but
							// their devices are still put into port_children under a node that no
							// click can reach.
							if((director.indexOf("SA"))==-1)     // 排除的端口列表
							{
					         storagearray.add(clone_port_clone);
				    	     }
					         Enumeration port_enums = port_clone.children();
					         Vector devices = new Vector();
					         while (port_enums.hasMoreElements())
					         {
					            devices.add(port_enums.nextElement());
					         }
					         port_children.put(clone_port_clone, devices);
					      }
					   }

						// Ends the whole method after the first matching director folder, so at
						// most one array and one folder are used.
						return;
					}
				}
			}

		}
		}
	}

	/**
	 * Same as createStorageModel, except that it first sets selected_device_id to "HPSWA_01_1"
	 * (which also changes the capacity and configuration text), always looks for "Controllers",
	 * and adds ports from every director.
	 */
	public void createStorageModel1()
	{
		selected_device_id="HPSWA_01_1" ;
		if(selected_symmetrix!=null)
		{
		select_storage_model = new LorririaTreeXMLDAO("Root");

		LorririaTreeXMLDAO all_storage_arrays = new LorririaTreeXMLDAO("All Storage Arrays");
		all_storage_arrays.setIcon("images/tree/EccFolder.gif");
		all_storage_arrays.setCloseIcon("images/tree/EccFolder.gif");
		all_storage_arrays.setOpenIcon("images/tree/EccFolder.gif");

		all_storage_arrays.setName("All Storage Arrays");
		select_storage_model.add(all_storage_arrays);

		LorririaTreeXMLDAO symm_model = ((LorririaTreeXMLDAO)selected_symmetrix.getRoot()).makeClone(true);

		Enumeration enum_symm_children = symm_model.breadthFirstEnumeration();

		while (enum_symm_children.hasMoreElements())
		{

			LorririaTreeXMLDAO child = (LorririaTreeXMLDAO)enum_symm_children.nextElement();
			String available = child.getObjectId();
			if (available != null && available.equalsIgnoreCase(selected_device_id))
			{
				LorririaTreeXMLDAO storagearray = child.makeClone(false);
				all_storage_arrays.add(storagearray);
				Enumeration enum_symm = child.breadthFirstEnumeration();
				while (enum_symm.hasMoreElements())
				{
					LorririaTreeXMLDAO select_symm = (LorririaTreeXMLDAO)enum_symm.nextElement();

					if (select_symm.toString() != null	&&	 select_symm.toString().indexOf("Controllers") != -1)
					{

					   Enumeration port_elements = select_symm.children();
					   while (port_elements.hasMoreElements())
					   {
					      LorririaTreeXMLDAO port_element = (LorririaTreeXMLDAO)port_elements.nextElement();
					      String director = CommonClass.convertHTML2Node(port_element.toString());
					      Enumeration ports = port_element.children();
					      while (ports.hasMoreElements())
					      {
					         LorririaTreeXMLDAO port_obj = (LorririaTreeXMLDAO)ports.nextElement();
					         LorririaTreeXMLDAO port_clone = port_obj.makeClone(true);
					         port_clone.setName(CommonClass.convertHTML2Node(port_clone.toString()) + "@" + director);

					         LorririaTreeXMLDAO clone_port_clone = port_clone.makeClone(false);
					         storagearray.add(clone_port_clone);

					         Enumeration port_enums = port_clone.children();
					         Vector devices = new Vector();
					         while (port_enums.hasMoreElements())
					         {
					            devices.add(port_enums.nextElement());
					         }
					         port_children.put(clone_port_clone, devices);
					      }
					   }

						return;
					}
				}
			}

		}
		}
	}

	/**
	 * Sets data and table_model, which getDevicesPanel builds its table from.
	 */
	public void createTable()
	{
		data = createEmptyRows(10);
		table_model = new EccDeviceMaskTableModel(data);
		devices_table = new JTable(table_model);
	}


	/**
	 * Returns num rows of nine gray cells with empty text, except the check cell, whose text is
	 * "false"; num of 0 gives an empty vector.
	 */
	public Vector createEmptyRows(int num)
	{

	   Vector result = new Vector();

	   Color color = Color.gray;
	   for (int i = 0; i < num; i++)
	   {
	      Vector row = new Vector();
	      //checked
	      LorririaTableUserObject checkCell = new LorririaTableUserObject();
	      checkCell.setRowColor(color);
	      checkCell.setImageUrl("");
	      checkCell.setDisplayString("false");
	      row.add(checkCell);
	      // device
	      LorririaTableUserObject deviceCell = new LorririaTableUserObject();
	      deviceCell.setRowColor(color);
	      deviceCell.setImageUrl("");
	      deviceCell.setDisplayString("");
	      row.add(deviceCell);
	      LorririaTableUserObject maskingCell = new LorririaTableUserObject();
	      maskingCell.setRowColor(color);
	      maskingCell.setImageUrl("");
	      maskingCell.setDisplayString("");
	      row.add(maskingCell);
	      //Format
	      LorririaTableUserObject configurationCell = new LorririaTableUserObject();
	      configurationCell.setRowColor(color);
	      configurationCell.setImageUrl("");
	      configurationCell.setDisplayString("");
	      row.add(configurationCell);
	      //Capacity
	      LorririaTableUserObject capacityCell = new LorririaTableUserObject();
	      capacityCell.setRowColor(color);
	      capacityCell.setImageUrl("");
	      capacityCell.setDisplayString("");
	      row.add(capacityCell);
	      //Symm
	      LorririaTableUserObject arrayCell = new LorririaTableUserObject();
	      arrayCell.setRowColor(color);
	      arrayCell.setImageUrl("");
	      arrayCell.setDisplayString("");
	      row.add(arrayCell);
	     LorririaTableUserObject adapterCell = new LorririaTableUserObject();
	     adapterCell.setRowColor(color);
	     adapterCell.setImageUrl("");
	     adapterCell.setDisplayString("");
	     row.add(adapterCell);
	     LorririaTableUserObject portCell = new LorririaTableUserObject();
	     portCell.setRowColor(color);
	     portCell.setImageUrl("");
	     portCell.setDisplayString("");
	     row.add(portCell);
	     LorririaTableUserObject lunCell = new LorririaTableUserObject();
	     lunCell.setRowColor(color);
	     lunCell.setImageUrl("");
	     lunCell.setDisplayString("");
	     row.add(lunCell);

	     result.add(row);

	}

	return result;
}

/**
 * Rebuilds data with one row per device of each port in selected_ports. Ports with no
 * port_children entry are skipped, and host-tree ports never have one. An empty selected_ports
 * leaves data empty, and changeTableData then hides the count.
 */
public void showSelectedPorts()
{
	data = new Vector();
	Color color = Color.gray;
	m_capacity=0;
	if(selected_device_id.equals("1_1"))
	 m_capacity=0.45;
	else
	m_capacity=25.41;
	if (selected_ports.size() > 0)
	{

		for (int i = 0; i < selected_ports.size(); i++)
		{
			LorririaTreeXMLDAO port = (LorririaTreeXMLDAO)selected_ports.elementAt(i);
			Vector devices = (Vector)port_children.get(port);
			if (devices == null)
				continue;
			// The path of a storage port is Root(0) -> "All Storage Arrays"(1) -> array(2) ->
			// port(3), so nodes[2] below is the array node.
			TreeNode[] nodes = port.getPath();
			for (int j = 0; j < devices.size(); j++)
			{

				LorririaTreeXMLDAO device = (LorririaTreeXMLDAO)devices.
				    elementAt(j);
				Vector row = new Vector();
				LorririaTableUserObject checkCell = new LorririaTableUserObject();
				checkCell.setRowColor(color);
				checkCell.setImageUrl("");
				checkCell.setDisplayString("false");
				row.add(checkCell);
				LorririaTableUserObject deviceCell = new LorririaTableUserObject();
				deviceCell.setRowColor(color);
				deviceCell.setImageUrl(device.getOpenIcon());
				deviceCell.setDisplayString(CommonClass.convertHTML2Node(device.toString()));
				row.add(deviceCell);
				LorririaTableUserObject maskingCell = new LorririaTableUserObject();
				maskingCell.setRowColor(color);
				maskingCell.setImageUrl("");
				maskingCell.setDisplayString("");
				row.add(maskingCell);
				LorririaTableUserObject configurationCell = new LorririaTableUserObject();
				configurationCell.setRowColor(color);
				configurationCell.setImageUrl("");
				if(selected_device_id.equals("1_1"))
				configurationCell.setDisplayString("2-Way Mir");
				else
				configurationCell.setDisplayString("RAID 5");
				row.add(configurationCell);
				LorririaTableUserObject capacityCell = new LorririaTableUserObject();
				capacityCell.setRowColor(color);
				capacityCell.setImageUrl("");
				if(selected_device_id.equals("1_1"))
				capacityCell.setDisplayString(m_capacity + " GB");
				else
				capacityCell.setDisplayString(m_capacity + " GB");
				row.add(capacityCell);
				LorririaTreeXMLDAO array = (LorririaTreeXMLDAO)nodes[2];
				LorririaTableUserObject arrayCell = new LorririaTableUserObject();
				arrayCell.setRowColor(color);
				arrayCell.setImageUrl(array.getOpenIcon());
				arrayCell.setDisplayString(array.toString());
				row.add(arrayCell);
				String port_name = port.toString();
				LorririaTableUserObject adapterCell = new LorririaTableUserObject();
				adapterCell.setRowColor(color);
				adapterCell.setImageUrl("images/tree/filter.gif");

				// The port name must contain "@", which createStorageModel ensures; "P0@D1" gives
				// adapter "D1" here and port "P0" below. Without "@", the port substring below
				// would throw StringIndexOutOfBoundsException.
				adapterCell.setDisplayString(port_name.substring(port_name.indexOf("@") + 1, port_name.length()));
				row.add(adapterCell);
				LorririaTableUserObject portCell = new LorririaTableUserObject();
				portCell.setRowColor(color);
				portCell.setImageUrl(port.getOpenIcon());
				portCell.setDisplayString(port_name.substring(0, port_name.indexOf("@")));
				row.add(portCell);
				LorririaTableUserObject lunCell = new LorririaTableUserObject();
				lunCell.setRowColor(color);
				lunCell.setImageUrl("");
				// The LUN is the device's index within its port and restarts at 0 for each port.
				lunCell.setDisplayString("" + j);
				row.add(lunCell);
				data.add(row);
			}
		}
	}
}


	/**
	 * This is the only radio button that is enabled, and it starts selected; no listener is
	 * attached to any of the three.
	 */
	public JRadioButton getShowPhysicalButton()
	{
	if (show_physical == null)
	{
		show_physical = new JRadioButton("Show Physical Connected Storage");
		show_physical.setSelected(true);


	}
	return show_physical;
}

protected JRadioButton getShowAllButton()
{
	if (show_all == null)
	{
		show_all = new JRadioButton("Show All");
		show_all.setEnabled(false);

	}
	return show_all;

}

protected JRadioButton getShowZonedButton()
{
	if (show_zoned == null)
	{
		show_zoned = new JRadioButton("Show Zoned Storage");
		show_zoned.setEnabled(false);

	}
	return show_zoned;
}

/**
 * Starts disabled; NodeSelectionListener and enableShowButton switch it, and changeTableData also
 * reads its enabled state as a condition for filling the table.
 */
protected JButton getShowButton()
{
	if (show_button == null)
	{
		try
		{
			show_button = new JButton();
			show_button.setActionCommand("show_button");
			show_button.setText("Show Devices");
			show_button.setEnabled(false);
			show_button.addActionListener(
			new ActionListener()
			{
			   public void actionPerformed(ActionEvent event)
			   {
			      changeTableData();
			   }
			}
			);
		}
		catch (Throwable th)
		{
		}
	}

	return show_button;
}

/**
 * Created disabled, with no action listener attached here.
 */
protected JButton getContinueButton()
{
	if (continue_button == null)
	{
		try
		{
			continue_button = new JButton();
			continue_button.setActionCommand("continue_button");
			continue_button.setText("Continue");
			continue_button.setEnabled(false);

		}
		catch (Throwable te)
		{ }
	}
	return continue_button;
}

/**
 * Hides the dialog with setVisible(false) rather than disposing of it.
 */
protected JButton getCancelButton()
{
	if (cancel_button == null)
	{
		try
		{
			cancel_button = new JButton();
			cancel_button.setActionCommand("cancel_button");
			cancel_button.setText("Cancel");
			cancel_button.addActionListener(
				new ActionListener()
			{

				public void actionPerformed(ActionEvent event)
				{

					setVisible(false);
				}
			}
			);
		}
		catch (Throwable te)
		{ }
	}
	return cancel_button;
}

protected JButton getHelpButton()
{
	if (help_button == null)
	{
		try
		{
			help_button = new JButton();
			help_button.setActionCommand("help_button");
			help_button.setText("Help");
			help_button.setEnabled(false);
		}
		catch (Throwable te)
		{ }
	}
	return help_button;
}

/**
 * Grant and Remove are created disabled, with no action listener, like Continue and Help.
 */
protected JButton getGrantButton()
{
	if (grant_button == null)
	{
		try
		{
			grant_button = new JButton();
			grant_button.setActionCommand("grant_button");
			grant_button.setFont(new Font("dialog", Font.PLAIN, 12));
			grant_button.setText("Grant");
			grant_button.setEnabled(false);
		}
		catch (Throwable te)
		{ }
	}
	return grant_button;
}

protected JButton getRemoveButton()
{
	if (remove_button == null)
	{
		try
		{
			remove_button = new JButton();
			remove_button.setActionCommand("remove_button");
			remove_button.setText("Remove");
			remove_button.setEnabled(false);
		}
		catch (Throwable te)
		{ }
	}
	return remove_button;
}

/**
 * The export, print and preview labels are rebuilt on each call, like the arrow labels.
 */
protected JLabel getExportLabel()
{
	try
	{
		export_label = new JLabel();
		export_label.setName("export_label");
		export_label.setIcon(new ImageIcon("images/toolbar/ExportRArrow.gif"));
		export_label.setText("Export");
	}
	catch (Throwable ivjExc)
	{ }
	return export_label;
}

protected JLabel getPreviewLabel()
{
	try
	{
		preview_label = new JLabel();
		preview_label.setName("preview_label");
		preview_label.setIcon(new ImageIcon("images/toolbar/ExportRArrow.gif"));
		preview_label.setText("Preview");
	}
	catch (Throwable ivjExc)
	{ }
	return preview_label;
}

protected JLabel getPrintLabel()
{
	try
	{
		print_label = new JLabel();
		print_label.setName("print_label");
		print_label.setIcon(new ImageIcon("images/toolbar/print.gif"));
		print_label.setText("Print");
	}
	catch (Throwable ivjExc)
	{ }
	return print_label;
}
/**
 * A null or blank title gives a plain etched border; otherwise the etched border carries the
 * title, left-justified.
 */
protected Border getTitledBorder(String title)
{
	Border border1 = BorderFactory.createEtchedBorder();
	Border border2 = BorderFactory.createEmptyBorder();

	if (title != null && title.trim().length() > 0)
	{
		TitledBorder border = BorderFactory.createTitledBorder(border1, title);
		border.setTitleJustification(TitledBorder.LEFT);
		border.setTitlePosition(TitledBorder.DEFAULT_POSITION);
		return border;
	}
	else
	{
		return (border1);
	}
}

/**
 * Enables show_button as soon as the depth-first scan finds a checked leaf. If none is found, it
 * disables the button, hides the count and blanks the table. A null storage model leaves
 * everything unchanged.
 */
public void enableShowButton()
{
	if (select_storage_model != null)
	{
		Enumeration storageNodes = select_storage_model.depthFirstEnumeration();
		while (storageNodes.hasMoreElements())
		{
			LorririaTreeXMLDAO storageNode = (LorririaTreeXMLDAO)storageNodes.nextElement();
			if (storageNode.getNodeSelectedFlag() && storageNode.isLeaf())
			{
				show_button.setEnabled(true);
				return;
			}
		}
		show_button.setEnabled(false);
		devices_count_label.setVisible(false);
		devices_count_label.setText("");

		data = createEmptyRows(10);
		table_model.showData(data);

	}
}


/**
 * Uses the no-argument constructor, so the window shows only the warning and an empty dialog.
 */
public static void main(String [] args)
{
	try
	{
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		EccDeviceMaskManagerPane main = new EccDeviceMaskManagerPane();
		main.setSize(800, 600);

				main.setVisible(true);

	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
}

/**
 * One instance is attached to each tree; it holds that tree and the owning dialog, and edits the
 * dialog's fields directly.
 */
static class NodeSelectionListener
    extends MouseAdapter
{
	JTree tree;
	private final EccDeviceMaskManagerPane mask_instance;

	NodeSelectionListener(EccDeviceMaskManagerPane mask_instance, JTree tree)
	{
		this.mask_instance = mask_instance;
		this.tree = tree;
	}

	/**
	 * Reacts to the node under the pointer, not the tree's current selection path, and flips that
	 * node's check flag. selected_ports is cleared on every release on a storage tree node and rebuilt
	 * only by the branch that matches the node, so a click on any other storage node leaves it
	 * empty; a click in the host tree keeps it.
	 */
	public void mouseReleased(MouseEvent e)
	{
		int x = e.getX();
		int y = e.getY();
		// Row 0 triggers the extra revalidate and repaint at the end.
		int row = tree.getRowForLocation(x, y);
		// A null path means the release was not over a node, and then nothing changes.
		TreePath path = tree.getPathForLocation(x, y);

		if (path != null)
		{
			if (tree == mask_instance.selected_storage_tree)
				mask_instance.selected_ports.clear();

			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)path.getLastPathComponent();

			boolean isSelected = !((node.getNodeSelectedFlag()));

			node.setNodeSelectedFlag(isSelected);

			// Cascades the new flag to every array and port; ports are added to selected_ports
			// only when checking. When unchecking, show_button is enabled here first, and then
			// enableShowButton in the else branch below finds no checked leaf and disables it
			// again.
			if (node.getName().equalsIgnoreCase("All Storage Arrays"))
			{
				Enumeration arrays					= (Enumeration)node.children();
				while (arrays.hasMoreElements())
				{
					LorririaTreeXMLDAO array = (LorririaTreeXMLDAO)arrays.nextElement();
					array.setNodeSelectedFlag(isSelected);

					Enumeration ports = (Enumeration)array.children();
					while (ports.hasMoreElements())
					{
						LorririaTreeXMLDAO port					= (LorririaTreeXMLDAO)ports.nextElement();
						port.setNodeSelectedFlag(isSelected);
						if (array.getNodeSelectedFlag())
						{
							mask_instance.selected_ports.add(port);
						}

					}
				}

				mask_instance.show_button.setEnabled(true);

			}else if(node.getName().equalsIgnoreCase("000184600086")){
				DefaultMutableTreeNode storage_array = (DefaultMutableTreeNode)node;
				LorririaTreeXMLDAO storage_folder = (LorririaTreeXMLDAO)storage_array.getParent();
				storage_folder.setNodeSelectedFlag(isSelected);

				Enumeration ports=(Enumeration)storage_array.children();

				while(ports.hasMoreElements()){
					LorririaTreeXMLDAO port=(LorririaTreeXMLDAO)ports.nextElement();
					port.setNodeSelectedFlag(isSelected);
					if(port.getNodeSelectedFlag())
					mask_instance.selected_ports.add(port);
				}

				mask_instance.show_button.setEnabled(true);
			}
			else if (node.getName().indexOf("Port") != -1)
			{
				DefaultMutableTreeNode source_adp = (DefaultMutableTreeNode)node.getParent();

				Enumeration ports = (Enumeration)source_adp.children();
				boolean noPortSelected = true;
				while (ports.hasMoreElements())
				{
					LorririaTreeXMLDAO port =			    (LorririaTreeXMLDAO)ports.nextElement();
					if (port.getNodeSelectedFlag())
					{
						mask_instance.selected_ports.add(port);
						noPortSelected =						    false;
					}
				}

				if (noPortSelected)
				{
					LorririaTreeXMLDAO adp = (LorririaTreeXMLDAO)source_adp;
					adp.setNodeSelectedFlag(false);
					LorririaTreeXMLDAO director =					    (LorririaTreeXMLDAO)source_adp.getParent();
					director.setNodeSelectedFlag(false);
				}

				mask_instance.show_button.setEnabled(true);
			}

			if (isSelected)
			{
				// Checking expands the clicked path, and a checked storage leaf enables
				// show_button.
				tree.expandPath(path);
				if (tree == mask_instance.selected_storage_tree)
				{
					if (node.isLeaf() && node.getNodeSelectedFlag())
					{
						mask_instance.show_button.setEnabled(true);
					}

				}
			}
			else
			{
				// Unchecking collapses the path; in the storage tree, enableShowButton then
				// rescans the whole model to decide whether the button stays enabled.
				tree.collapsePath(path);
				if (tree == mask_instance.selected_storage_tree)
				{
					mask_instance.enableShowButton();
					if (node.isLeaf() && !node.getNodeSelectedFlag())
					{
					}

				}
			}
			((DefaultTreeModel)tree.getModel()).nodeChanged(node);

			if (row == 0)
			{
				tree.revalidate();
				tree.repaint();
			}
		}

	}
}

/**
 * Draws column 0 as a check box; the model must return a Boolean or null for that column, since
 * any other type fails the cast.
 */
static class FreeSpaceRenderer
    extends JCheckBox
    implements TableCellRenderer
{
	private final EccDeviceMaskManagerPane mask_instance;

	public FreeSpaceRenderer(EccDeviceMaskManagerPane mask_instance)
	{

		this.mask_instance = mask_instance;
		this.setHorizontalAlignment(CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
	{
		// Uses a fixed light-gray background, so selected rows look the same in this column.
		this.setBackground(new Color(239, 239, 239));
		this.setSelected(value != null && ((Boolean)value).booleanValue());
		return this;

	}

}

/**
 * Inner class used only as the header renderer of column 0; value must be a JComponent, which here
 * is the button set as the header value.
 */
class JComponentCellRenderer
    implements TableCellRenderer
{

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		return (JComponent)value;
	}
}

/**
 * Prints with a fixed prefix only when debug is true.
 */
private static void debug(String message)
{	if (debug)
	{
		System.out.println("EccDeviceMaxtPane: " + message);
	}
}

/**
 * Sets each column's preferred width to the widest of its header and its cells, adding 5 pixels of
 * padding, plus the icon width for cells with an image URL, then the column margin. For example, a
 * header of 40 and a 30-pixel cell with a 16-pixel icon give max(45, 51) = 51, plus a margin of 1
 * = 52.
 */
public void adjustTableWidth(JTable jTable)
 {
	//adjust the preferred width of the top table.
	JTableHeader header = jTable.getTableHeader();
	TableCellRenderer renderer = null;
	if (header != null)
	{
		renderer = header.getDefaultRenderer();
	}
	TableColumnModel colModel = jTable.getColumnModel();
	TableModel model = jTable.getModel();

	int margin = colModel.getColumnMargin();
	int row = model.getRowCount();
	int totalWidth = 0;

	for (int i = jTable.getColumnCount() - 1; i >= 0; --i)
	{
		TableColumn col = colModel.getColumn(i);
		int columnIndex = col.getModelIndex();
		int width = -1;

		TableCellRenderer h = col.getHeaderRenderer();
		if (h == null)
		{
			h = renderer;
		}
		if (h != null)
		{
			// The header component is sized with row -1, as Swing does for headers.
			width = h.getTableCellRendererComponent(
			    jTable, col.getHeaderValue()
			    , false, false, -1, i).getPreferredSize().width + 5;
		}
		for (int r = row - 1; r >= 0; --r)
		{
			TableCellRenderer r1 = jTable.getCellRenderer(r, i);

			Component c = r1.getTableCellRendererComponent(
			    jTable, model.getValueAt(r, columnIndex)
			    , false, false, r, i);

			if (model.getValueAt(r, columnIndex) instanceof LorririaTableUserObject)
			{
				LorririaTableUserObject cell = (LorririaTableUserObject)model.getValueAt(r, columnIndex);
				if (cell.getImageUrl() == null
				    || cell.getImageUrl().equals(""))
				{
					width = Math.max(
					    width, c.getPreferredSize().width + 5);
				}
				else
				{

					// ImageIcon reports -1 for an image it could not load, so a bad URL narrows
					// the column by 1 instead of adding space.
					int icon_width						= new ImageIcon(cell.getImageUrl()).getIconWidth();
					width						    = Math.max(width, icon_width + c.getPreferredSize().width + 5);
				}
			}
			else
			{
				width							= Math.max(
				    width, c.getPreferredSize().width + 5);
			}

		}
		// A width still at -1 means the column had no header renderer and no rows, so its
		// preferred width stays as it was.
		if (width >= 0)
		{
			col.setPreferredWidth(width + margin);
		}
		else
		{
			totalWidth += col.getPreferredWidth();
		}
	}

}

/**
 * Only drops the runner reference while the thread is alive; the thread needs no further stop,
 * because run() ends right after calling this.
 */
public void stop()
{

	if (runner.isAlive())
	{

		try
		{
			runner = null;
		}
		catch (Exception e)
		{ }
	}
}

public void run()
{
	int p = 0;
	try
	{

		// The loop runs exactly once: p goes from 0 to 1 after a single 1500 ms sleep.
		while (p < 1)
		{
			p++;
			Thread.sleep(1500);
		}

		// init shows a Swing dialog, so it is handed to the event thread instead of running on
		// this background thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				init();
			}
		});

		stop();
	}
	catch (Exception err)
	{
		// On an interruption or any other exception, it still clears runner and prints the error,
		// and the warning is not shown.
		stop();
		System.out.println("error in thread is " + err);

	}
}
}
