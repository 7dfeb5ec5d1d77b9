/*
 * Drives one wizard step where the user gives hosts access to a replica: a replica tree loaded
 * from XML, a tree of the primary host and its siblings, and a hosts-per-replica tree that
 * collects the chosen hosts. Clicks on the first two trees set two flags, and Add is enabled only
 * while both are set. Add places the selected host under the Local Replica node of the third tree,
 * and Remove takes it out. Next validates that tree, stores it in the shared provisioning data,
 * then runs a LongTask polled by a one-second Timer. When the task finishes, the dialog hides and
 * opens the proposed-path dialog. A static instance is shared; createBackInstance replaces it, and
 * setHostPerReplicatree rebuilds its contents.
 */
package com.lorriria.ecs.client.customUI.storage.allocate;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.Layouter;
import com.lorriria.ecs.client.customUI.LorririaTreeModel;
import com.lorriria.ecs.client.customUI.LorririaTreeXML;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.customUI.common.LorririaLine;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.framework.LongTask;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class EccStorageProvisionReplicaHostsDlg extends JDialog
{
	private JPanel          m_jpnlMetaVolume  = null;
	
	private JButton         m_jbtnBack        = null;
	private JButton         m_jbtnCancel      = null;
	private JButton         m_jbtnNext        = null;
	private JButton         m_jbtnFinish      = null;
	private JButton         m_jbtnAdd         = null;
	private JButton         m_jbtnHelp        = null;
	private JButton         m_jbtnRemove      = null;

	private JLabel          m_jlblReplicaHosts        = null;
	private JLabel          m_jlblAccess              = null;
	private JLabel          m_jlblPprimaryHosts        = null;
	private JLabel          m_jlblPrimaryHostsDesc   = null;
	private JLabel          m_jlblPrimaryHostsSymbol        = null;

	private JLabel          m_jlblExport              = null;
	private JLabel          m_jlblPreview             = null;
	private JLabel          m_jlblPrint               = null;

	/**
	 * Assigned on each panel build; getMetaVolumePane places its components through a separate
	 * Layouter on the same panel.
	 */
	private Layouter  m_layouterMeta = null;
	protected EcsMainFrame  m_ecsMainFrame;
	protected LorririaTreeXMLDAO      m_selectedHostLorririaTreeXMLDAO;


	/**
	 * Handed on, trimmed, to the proposed-path dialog once the task ends.
	 */
	String               m_strGbSize = "";

	/**
	 * Replaced by each panel build, so the timer updates the bar currently on screen.
	 */
	private JProgressBar m_jprogrssbarReplica;
	/**
	 * Created anew by each initialize call; Cancel and setHostPerReplicatree stop it so a running
	 * task cannot open the next step.
	 */
	private  Timer timer;
	private LongTask longTask;
	
	private JTree m_jtreeHost;
	private JTree m_jtreeReplica;
	/**
	 * When a caller supplies this tree, every rebuild reuses it, so hosts added earlier stay
	 * visible; Next stores it in m_eccStorageProvisionData.
	 */
	public JTree m_jtreeHostPerReplica;
	/**
	 * Set by clicks on the replica tree and cleared by some of them; a click on empty space leaves
	 * it unchanged.
	 */
	boolean				   m_isReplicaSelected = false;
	boolean			  	   m_isHostSelected = false;
	/**
	 * Timer delay in milliseconds, so the progress bar is polled once per second.
	 */
	public static final int ONE_SECOND = 1000;
	private EccStorageProvisionData m_eccStorageProvisionData;

	/**
	 * Shared instance returned by createInstance and replaced by createBackInstance.
	 */
	public static EccStorageProvisionReplicaHostsDlg m_s_eccStorageProvisionReplicaHostsDlg = null;
	/**
	 * Builds the dialog only on the first call; later calls return the existing instance and
	 * ignore the arguments they pass.
	 */
	public static EccStorageProvisionReplicaHostsDlg createInstance( EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO selectedHostLorririaTreeXMLDAO, String strGbSize ,  EccStorageProvisionData eccStorageProvisionData )
	{
		if (m_s_eccStorageProvisionReplicaHostsDlg == null)
		{
			m_s_eccStorageProvisionReplicaHostsDlg = new EccStorageProvisionReplicaHostsDlg( ecsMainFrame, selectedHostLorririaTreeXMLDAO, strGbSize , eccStorageProvisionData );
		}

		return m_s_eccStorageProvisionReplicaHostsDlg;
	}

	/**
	 * Unlike createInstance, this replaces the shared instance unconditionally and passes in the
	 * existing hosts-per-replica tree, so earlier additions reappear.
	 */
	public static EccStorageProvisionReplicaHostsDlg createBackInstance( EcsMainFrame ecsMainFrame, LorririaTreeXMLDAO selectedHostLorririaTreeXMLDAO, 
			String strGbSize ,  EccStorageProvisionData eccStorageProvisionData , JTree jtreeHostPerReplica )
	{
		
		m_s_eccStorageProvisionReplicaHostsDlg = new EccStorageProvisionReplicaHostsDlg( ecsMainFrame, selectedHostLorririaTreeXMLDAO, strGbSize , eccStorageProvisionData,jtreeHostPerReplica );
		return m_s_eccStorageProvisionReplicaHostsDlg;
	}

	/**
	 * Fields are stored before initialize because building the trees reads
	 * m_selectedHostLorririaTreeXMLDAO.
	 */
	public EccStorageProvisionReplicaHostsDlg(EcsMainFrame ecsMainFrame , LorririaTreeXMLDAO selectedHostLorririaTreeXMLDAO, String strGbSize , EccStorageProvisionData eccStorageProvisionData )
	{
		super( ecsMainFrame );
		m_ecsMainFrame   = ecsMainFrame;
		m_strGbSize      = strGbSize;
		m_selectedHostLorririaTreeXMLDAO = selectedHostLorririaTreeXMLDAO;
		m_eccStorageProvisionData = eccStorageProvisionData;
		initialize();
	}
	public EccStorageProvisionReplicaHostsDlg(EcsMainFrame ecsMainFrame ,
			LorririaTreeXMLDAO selectedHostLorririaTreeXMLDAO, String strGbSize ,
			EccStorageProvisionData eccStorageProvisionData , JTree  jtreeHostPerReplica )
	{
		super( ecsMainFrame );
		m_ecsMainFrame   = ecsMainFrame;
		m_strGbSize      = strGbSize;
		m_selectedHostLorririaTreeXMLDAO = selectedHostLorririaTreeXMLDAO;
		m_eccStorageProvisionData = eccStorageProvisionData;
		// Set before initialize so getHostsPerReplicaTree keeps this tree instead of building a
		// new one.
		m_jtreeHostPerReplica = jtreeHostPerReplica;
		initialize();
	}
	
	/**
	 * This method creates and returns a JButton object containing label "Cancel"
	 */

	private JButton getCancelButton()
	{
		// Buttons and labels are built once per field, so a rebuild through setHostPerReplicatree
		// puts the same objects, with the same listeners, on the new panel.
		if (m_jbtnCancel == null)
		{
			try
			{
				m_jbtnCancel = new JButton();
				m_jbtnCancel.setName( "m_jbtnCancel" );
				m_jbtnCancel.setText( "Cancel" );
				m_jbtnCancel.addActionListener( new ButtonListener() );
			}
			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jbtnCancel;
	}

	/**
	 * Rebuilds the dialog around a given hosts-per-replica tree: the old timer is stopped first,
	 * the content pane is emptied, and initialize builds a new panel, LongTask and Timer.
	 */
	public void setHostPerReplicatree( JTree jtreeHostPerReplica )
	{
		m_jtreeHostPerReplica = jtreeHostPerReplica;
		if( timer != null )
			timer.stop();
		getContentPane().removeAll();
		m_s_eccStorageProvisionReplicaHostsDlg.repaint();
		initialize();
	}

	/**
	 * This method creates and returns a JButton object containing label "Back"
	 */
	private JButton getBackButton()
	{
		if (m_jbtnBack == null)
		{
			try
			{
				m_jbtnBack = new JButton();
				m_jbtnBack.setName( "m_jbtnBack" );
				
				ImageIcon backIcon = new ImageIcon( "images/alerts/Film5.gif");
				m_jbtnBack = new JButton( "String", backIcon );
				// Places the text to the left of the icon.
				m_jbtnBack.setHorizontalTextPosition( SwingConstants.LEFT );
				
				m_jbtnBack.setText( "Back" );
				m_jbtnBack.addActionListener( new ButtonListener() );
			}
			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jbtnBack;
	}

	/**
	 * This method creates and returns a JButton object containing label "Next"
	 */

	private JButton getNextButton()
	{
		if (m_jbtnNext == null)
		{
			try
			{
				m_jbtnNext = new JButton();
				ImageIcon nextIcon = new ImageIcon( "images/alerts/Film6.gif");
				// Places the text to the left of the icon set below.
				m_jbtnNext.setHorizontalTextPosition( SwingConstants.LEFT );
				m_jbtnNext.setName( "m_jbtnNext" );
				
				m_jbtnNext.setText( "Next" );
				m_jbtnNext.setIcon( nextIcon );
				m_jbtnNext.addActionListener( new ButtonListener() );
			}
			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jbtnNext;
	}

	/**
	 * This method creates and returns a JButton object containing label "Add >"
	 */

	private JButton getAddButton()
	{
		if (m_jbtnAdd == null)
		{
			try
			{
				m_jbtnAdd = new JButton();
				m_jbtnAdd.setName( "m_jbtnAdd" );
				m_jbtnAdd.setText( "Add >" );
				// Starts disabled; the click handlers enable it once a replica and a host have
				// both been chosen.
				m_jbtnAdd.setEnabled(false);
				m_jbtnAdd.addActionListener( new ButtonListener() );
			}

			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jbtnAdd;
	}

	private JButton getRemoveButton()
	{
		if (m_jbtnRemove == null)
		{
			try
			{
				m_jbtnRemove = new JButton();
				m_jbtnRemove.setName( "m_jbtnRemove" );
				m_jbtnRemove.setText( "< Remove" );
				// Starts disabled; enabled when a node under Local Replica is clicked in the
				// hosts-per-replica tree.
				m_jbtnRemove.setEnabled(false);
				m_jbtnRemove.addActionListener( new ButtonListener() );
			}

			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jbtnRemove;
	}

	private JButton getHelpButton()
	{
		if (m_jbtnHelp == null)
		{
			try
			{
				m_jbtnHelp = new JButton();
				m_jbtnHelp.setName( "m_jbtnHelp" );
				m_jbtnHelp.setText( "Help" );
				m_jbtnHelp.addActionListener( new ActionListener() {
					public void actionPerformed( ActionEvent ae)
					{
						CommonClass.showHelp();
					}
				});
			}
			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}
		
		return m_jbtnHelp;
	}

	private JButton getFinishButton()
	{
		if (m_jbtnFinish == null)
		{
			try
			{
				m_jbtnFinish = new JButton();
				m_jbtnFinish.setName( "finish_button" );
				m_jbtnFinish.setText( "Finish" );
				// Nothing in this dialog enables it.
				m_jbtnFinish.setEnabled(false);
			}
			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jbtnFinish;
	}

	private JLabel getTitle1Label()
	{
		if (m_jlblReplicaHosts == null)
		{
			try
			{
				m_jlblReplicaHosts = new JLabel();
				m_jlblReplicaHosts.setName( "m_jlblReplicaHosts" );
				m_jlblReplicaHosts.setText( "<html><b>Select Replica Hosts</b></html>" );
			}

			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jlblReplicaHosts;
	}

	private JLabel getTitle2Label()
	{
		if (m_jlblAccess == null)
		{
			try
			{
				m_jlblAccess = new JLabel();
				m_jlblAccess.setName( "m_jlblAccess" );
				m_jlblAccess.setText( "<html>To assign access to replica from a host,<br>choose a replica and a host and click Add<html>" );
			}

			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jlblAccess;
	}

	private JLabel getPrimaryHostsLabel()
	{
		if (m_jlblPprimaryHosts == null)
		{
			try
			{
				m_jlblPprimaryHosts = new JLabel();
				m_jlblPprimaryHosts.setName( "m_jlblPprimaryHosts" );
				m_jlblPprimaryHosts.setText( "Primary Host(s):" );
			}

			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jlblPprimaryHosts;
	}

	private JLabel getPrimaryHostsDescLabel()
	{
		if (m_jlblPrimaryHostsDesc == null)
		{
			try
			{
				m_jlblPrimaryHostsDesc       = new JLabel();
				m_jlblPrimaryHostsDesc.setName( "m_jlblPrimaryHostsDesc" );
				
				// Without a primary host, the label is left empty.
				if( m_selectedHostLorririaTreeXMLDAO != null )
					m_jlblPrimaryHostsDesc.setText( CommonClass.convertHTML2Node( m_selectedHostLorririaTreeXMLDAO.toString() ) );
			}

			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jlblPrimaryHostsDesc;
	}

	private JLabel getPrimaryHostsSymbolLabel()
	{
		if (m_jlblPrimaryHostsSymbol == null)
		{
			try
			{
				m_jlblPrimaryHostsSymbol = new JLabel();
				m_jlblPrimaryHostsSymbol.setName( "m_jlblPrimaryHostsSymbol" );
				Icon icon = new ImageIcon( "images/alerts/Film3.gif");
				m_jlblPrimaryHostsSymbol.setIcon( icon );
			}

			catch (Throwable ivjExc)
			{
				handleException( ivjExc );
			}
		}

		return m_jlblPrimaryHostsSymbol;
	}

	/**
	 * Builds a bordered panel holding an empty centred label; it is added after the trees and
	 * buttons and spans the area the title pane, trees and Add/Remove buttons occupy.
	 */
	private JPanel getTopPanel()
	{
		JPanel jpnlTopPanel = new JPanel();
		Layouter layouter   = new Layouter( jpnlTopPanel );
		jpnlTopPanel.setBorder( BorderFactory.createTitledBorder( "" ) );

		JLabel jlblTop = new JLabel( "", new ImageIcon( "" ), SwingConstants.CENTER );
		layouter.add( jlblTop, 40, 40,960,780, true,0,0,0,0,0);

		return jpnlTopPanel;
	}



	/**
	 * Builds a new panel on each call, and with it new trees and a new progress bar; buttons and
	 * labels come from the lazy getters.
	 */
	private JPanel getMetaVolumePane()
	{
		m_jpnlMetaVolume = new JPanel();
		m_jpnlMetaVolume.setName( "m_jpnl_meta_volume_pane" );
		m_layouterMeta = new Layouter( m_jpnlMetaVolume );
		m_jpnlMetaVolume.setPreferredSize( new Dimension(620,550) );
		Layouter layouter1 = new Layouter( m_jpnlMetaVolume );
		JPanel jpnlTiltePane = new JPanel();
		jpnlTiltePane.setBorder( BorderFactory.createTitledBorder( "" ) );
		jpnlTiltePane.setBackground( Color.white );
		Layouter layouterTitlePane = new Layouter( jpnlTiltePane );
		layouterTitlePane.add( getTitle1Label(), 20, 50,440,320, true,0,0,0,0,0);
		layouterTitlePane.add( getTitle2Label(), 20, 355,640,860, true,0,0,0,0,0);
		layouterTitlePane.add( getPrimaryHostsLabel(), 620, 50,780,260, true,0,0,0,0,0);
		layouterTitlePane.add( getPrimaryHostsDescLabel(), 780, 50,980,260, true,0,0,0,0,0);
		layouterTitlePane.add( getPrimaryHostsSymbolLabel(), 930, 220,980,980, true,0,0,0,0,0);
		layouter1.add( jpnlTiltePane, 20, 20,980,200, true,0,0,0,0,0);

		// Add and Remove sit between the host tree and the hosts-per-replica tree, matching the
		// direction in which they move hosts.
		layouter1.add( getAddButton(), 530, 460,650,510, true,0,0,0,0,0);
		layouter1.add( getRemoveButton(), 530, 520,650,570, true,0,0,0,0,0);
		// Left to right, the trees are: replicas, hosts, hosts per replica.
		layouter1.add( getReplicaTree(), 40, 220,290,800, true,0,0,0,0,0);
		layouter1.add( getApplytoLeftTree(), 300, 220,520,800, true,0,0,0,0,0);
		layouter1.add( getHostsPerReplicaTree(), 660, 220,920,800, true,0,0,0,0,0);
		layouter1.add( getTopPanel(), 20, 20,980,860, true,0,0,0,0,0);

		layouter1.add( getBackButton(), 345, 880,475,930, true,0,0,0,0,0);
		layouter1.add( getNextButton(), 480, 880,620,930, true,0,0,0,0,0);
		layouter1.add( getFinishButton(), 625, 880,750,930, true,0,0,0,0,0);
		layouter1.add( getCancelButton(), 755, 880,875,930, true,0,0,0,0,0);
		layouter1.add( getHelpButton(), 880, 880,980,930, true,0,0,0,0,0);
		layouter1.add( new LorririaLine(java.awt.Color.gray , java.awt.Color.gray , 3 , 3 ,3 ), 5, 938,980,940, true,0,0,0,0,0);
		layouter1.add(getProgressBar(), 20, 955,460,990, true,0,0,0,0,0);



		return m_jpnlMetaVolume;
	}

	private JProgressBar getProgressBar() {
		m_jprogrssbarReplica = new JProgressBar();
		m_jprogrssbarReplica.setName( "progressBar" );
		return m_jprogrssbarReplica;
	}


	/**
	 * Roots the host tree at the parent of the primary host, so the primary host is shown with its
	 * siblings. If there is no primary host, or its parent is not a LorririaTreeXMLDAO, the
	 * exception is printed and null is returned.
	 */
	public JComponent getApplytoLeftTree()
	{
		try
		{
			
			LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO)m_selectedHostLorririaTreeXMLDAO.getParent();
			// Set so the parent node keeps its children in the new model.
			rootNode.setAllowsChildren( true );
			// Create a new model
			LorririaTreeModel   tableModel = new LorririaTreeModel( rootNode );
			// Create the tree
			m_jtreeHost = new JTree( tableModel );
			JScrollPane scrollpane = new JScrollPane( m_jtreeHost, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
			// Add a border for decoration
			scrollpane.getViewport().setBackground(Color.white);

			TitledBorder tb = new TitledBorder( new BevelBorder(BevelBorder.LOWERED),"Select Hosts" );
			scrollpane.setBorder(new CompoundBorder(tb,null));

			DefaultTreeSelectionModel treeSelectionModel = new DefaultTreeSelectionModel();
			// Single selection gives Add exactly one host to copy.
			treeSelectionModel.setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
			m_jtreeHost.setSelectionModel( treeSelectionModel );
			m_jtreeHost.setRootVisible( true );
			m_jtreeHost.setShowsRootHandles( true );
			EccStorageProvisionTreeCellRenderer treeCellRenderer = new EccStorageProvisionTreeCellRenderer();
			m_jtreeHost.setCellRenderer( treeCellRenderer );
			m_jtreeHost.setBackground(new Color(255, 255, 247));
			m_jtreeHost.addMouseListener( new MouseAdapter()
			{
				public void mouseClicked( MouseEvent me)
				{
					mouseClickedOnTree( me );
				}
			});
			
			return scrollpane;
		}
		catch( Exception e )
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A click counts as choosing a host only when the clicked node's parent converts to the text
	 * "Hosts". Example: with a replica already chosen, clicking a child of Hosts sets
	 * m_isHostSelected and enables Add; clicking any other node clears the flag and disables Add.
	 */
	public void mouseClickedOnTree( MouseEvent me )
	{
		int  x 			= me.getX();
		int  y 			= me.getY();

		TreePath rootPath = m_jtreeHost.getPathForLocation(x, y);

		// Both flags keep their values here, so a later click on the other tree can still enable
		// Add using this tree's earlier choice.
		if( rootPath == null )
		{
			// click on empty space: disable the buttons and return
			m_jbtnAdd.setEnabled( false );
			m_jbtnRemove.setEnabled( false );
			return;
		}

		int rowIndex    = m_jtreeHost.getRowForLocation(x, x);
		
		String strNodeName = CommonClass.convertHTML2Node( rootPath.getLastPathComponent().toString() );

		TreeNode   tNode = (TreeNode)rootPath.getLastPathComponent();
		// A node without a parent, such as the root, cannot be a host.
		if(  tNode != null && tNode.getParent() != null )
		{
			String strParentName = CommonClass.convertHTML2Node( tNode.getParent().toString() );
			
			if( strParentName == null || !strParentName.equals( "Hosts" ) )
			{
				m_isHostSelected = false;
				m_jbtnAdd.setEnabled( false );
			}
			else if( strParentName != null &&  strParentName.equals( "Hosts" ) ) {
				m_isHostSelected = true;
			}
			if( strParentName != null &&  strParentName.equals( "Hosts" ) && m_isReplicaSelected && m_isHostSelected )
				m_jbtnAdd.setEnabled( true );
			else
				m_jbtnAdd.setEnabled( false );
		}
		else
		{
			m_isHostSelected = false;
			m_jbtnAdd.setEnabled( false );
		}	
	}

	/**
	 * A click counts as choosing a replica only when the parent converts to "Primary Device". A
	 * node with some other parent leaves m_isReplicaSelected as it was, but disables Add for that
	 * click.
	 */
	public void mouseClickedOnReplicaTree( MouseEvent me )
	{
		int  x 			= me.getX();
		int  y 			= me.getY();

		TreePath rootPath = m_jtreeReplica.getPathForLocation(x, y);

		if( rootPath == null )
		{
			// click on empty space: disable the buttons and return
			m_jbtnAdd.setEnabled( false );
			m_jbtnRemove.setEnabled( false );
			return;
		}

		int rowIndex    = m_jtreeHost.getRowForLocation(x, y);
		
		String strNodeName = CommonClass.convertHTML2Node( rootPath.getLastPathComponent().toString() );

		TreeNode   tNode = (TreeNode)rootPath.getLastPathComponent();
		if(  tNode != null && tNode.getParent() != null )
		{
			String strParentName = CommonClass.convertHTML2Node( tNode.getParent().toString() );
			
			if( strParentName == null )
			{
				m_isReplicaSelected = false;
				m_jbtnAdd.setEnabled( false );
			}
			else if( strParentName != null &&  strParentName.equals( "Primary Device" ) ) {
				m_isReplicaSelected = true;
			}
			if( strParentName != null &&  strParentName.equals( "Primary Device" ) && m_isReplicaSelected && m_isHostSelected )
				m_jbtnAdd.setEnabled( true );
			else
				m_jbtnAdd.setEnabled( false );
		}
		else
		{
			m_isReplicaSelected = false;
			m_jbtnAdd.setEnabled( false );
		}	
	}

	/**
	 * Reloads the replica tree from the XML file on each call.
	 */
	public JComponent getReplicaTree()
	{		
		
		LorririaTreeXML tree = new LorririaTreeXML("xmlfiles/task/storagescope/ECCSPReplicaTreeData.xml");
		LorririaTreeModel   tableModel = new LorririaTreeModel( tree.getRoot() );
		// Create the tree
		m_jtreeReplica = new JTree( tableModel );
		JScrollPane scrollpane = new JScrollPane( m_jtreeReplica, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		// Add a border for decoration
		scrollpane.getViewport().setBackground( new Color(255, 255, 247) );

		TitledBorder tb = new TitledBorder( new BevelBorder(BevelBorder.LOWERED),"Select Replicas" );
		scrollpane.setBorder(new CompoundBorder(tb,null));
		
		// With the root hidden, row 0 is the root's first child, which expandRow opens.
		m_jtreeReplica.setRootVisible( false );
		m_jtreeReplica.setShowsRootHandles( true );
		EccStorageProvisionTreeCellRenderer treeCellRenderer = new EccStorageProvisionTreeCellRenderer();
		m_jtreeReplica.setCellRenderer( treeCellRenderer );
		m_jtreeReplica.setBackground( new Color(255, 255, 247) );
		m_jtreeReplica.expandRow( 0 );
		m_jtreeReplica.addMouseListener( new MouseAdapter()
		{
			public void mouseClicked( MouseEvent me)
			{
				mouseClickedOnReplicaTree( me );
			}
		});
		
		return scrollpane;

	}
	
	/**
	 * Builds a model from the same XML file and inserts a copy of the primary host into it. If a
	 * tree already exists, that model is left unused and the existing tree, with its earlier
	 * additions, is kept.
	 */
	public JComponent getHostsPerReplicaTree()
	{
		LorririaTreeXML tree = new LorririaTreeXML("xmlfiles/task/storagescope/ECCSPReplicaTreeData.xml");
		LorririaTreeModel tableModel = new LorririaTreeModel( tree.getRoot() );
		LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO)m_selectedHostLorririaTreeXMLDAO.clone();
		// The inserted primary-host node is marked as a node that takes no children.
		rootNode.setAllowsChildren( false );
		tableModel.appendNodeIntoTree (rootNode, "PRIMDEVICE_01", 0);
		
		if(m_jtreeHostPerReplica ==null) 
		{	
			m_jtreeHostPerReplica = new JTree( tableModel );
		}
		 
		JScrollPane scrollpane = new JScrollPane( m_jtreeHostPerReplica, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
		// Add a border for decoration
		scrollpane.getViewport().setBackground( new Color(255, 255, 247) );

		TitledBorder tb = new TitledBorder( new BevelBorder(BevelBorder.LOWERED),"Select Hosts Per Replicas" );
		scrollpane.setBorder(new CompoundBorder(tb,null));
		
		m_jtreeHostPerReplica.setRootVisible( false );
		m_jtreeHostPerReplica.setShowsRootHandles( true );
		EccStorageProvisionTreeCellRenderer treeCellRenderer = new EccStorageProvisionTreeCellRenderer();
		m_jtreeHostPerReplica.setCellRenderer( treeCellRenderer );
		m_jtreeHostPerReplica.setBackground( new Color(255, 255, 247) );
		m_jtreeHostPerReplica.expandRow( 0 );
		// A reused tree still holds listeners added by earlier builds, possibly by an earlier
		// dialog instance. Listener classes declared in this class are removed so each click
		// reaches exactly one handler, while listeners of other classes stay.
		MouseListener[] oldListeners = m_jtreeHostPerReplica.getMouseListeners();
		for( int i = 0; i < oldListeners.length; i++ )
		{
			if( oldListeners[i].getClass().getEnclosingClass() == EccStorageProvisionReplicaHostsDlg.class )
				m_jtreeHostPerReplica.removeMouseListener( oldListeners[i] );
		}
		m_jtreeHostPerReplica.addMouseListener( new MouseAdapter()
		{
			public void mouseClicked( MouseEvent me)
			{
				mouseClickedOnHostsPerReplicaTree( me );
			}
		});

		return scrollpane;
	}	
	
	/**
	 * Enables Remove only for nodes whose parent converts to "Local Replica", which is where Add
	 * puts hosts. Clicking any other node disables it.
	 */
	public void mouseClickedOnHostsPerReplicaTree( MouseEvent me )
	{
		int  x 			= me.getX();
		int  y 			= me.getY();

		TreePath rootPath = m_jtreeHostPerReplica.getPathForLocation(x, y);

		if( rootPath == null )
		{
			// click on empty space: disable the buttons and return
			m_jbtnAdd.setEnabled( false );
			m_jbtnRemove.setEnabled( false );
			return;
		}

		int rowIndex    = m_jtreeHost.getRowForLocation(x, y);
		
		String strNodeName = CommonClass.convertHTML2Node( rootPath.getLastPathComponent().toString() );

		TreeNode   tNode = (TreeNode)rootPath.getLastPathComponent();
		if(  tNode != null && tNode.getParent() != null )
		{
			String strParentName = CommonClass.convertHTML2Node( tNode.getParent().toString() );
			
			
			if( strParentName != null &&  strParentName.equals( "Local Replica" ) ) {
				m_jbtnRemove.setEnabled( true );
			}
			else	
				m_jbtnRemove.setEnabled( false );

		}
	}
	
	/**
	 * Prints the message and stack trace and lets the caller continue with whatever the getter had
	 * built.
	 */
	private void handleException( Throwable ivjExc )
	{
		System.out.println( "error in called method:" + ivjExc.getMessage() );
		ivjExc.printStackTrace();
	}

	/**
	 * Initializes the dialog
	 */

	private void initialize()
	{
		// Closing the window only hides it, so the shared instance and its trees survive for the
		// next createInstance call.
		setDefaultCloseOperation( HIDE_ON_CLOSE );
		setSize(700,550);
		setTitle( "Storage Provisioning Services" );
		getContentPane().add( getMetaVolumePane() );
		longTask = new LongTask();

		// Each tick sets the bar to getCurrent() / 60. JProgressBar defaults to a range of 0 to
		// 100, so a current value of 1200 shows 20, and 6000 fills the bar.
		timer = new Timer( ONE_SECOND, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_jprogrssbarReplica.setValue( longTask.getCurrent() / 60 );
				// On completion, the bar is reset and Next and Back are enabled again. The dialog
				// then hides and opens the next step.
				if ( longTask.done() )
				{
					timer.stop();
					m_jprogrssbarReplica.setValue( m_jprogrssbarReplica.getMinimum() );

					m_jbtnNext.setEnabled( true );
					m_jbtnBack.setEnabled( true );
					setVisible( false );
					hide();
					
					// Clearing the static reference makes createInstance build a new dialog from
					// the current data rather than reuse an old one.
					EccStorageProposedPathDlg.m_s_storageProposedPathDlg = null;
					EccStorageProposedPathDlg eccStorageProposedPathDlg = EccStorageProposedPathDlg.createInstance( m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO, m_strGbSize.trim() , m_eccStorageProvisionData );
					
					eccStorageProposedPathDlg.setSize( 700, 550 );
					eccStorageProposedPathDlg.setVisible( true );
					eccStorageProposedPathDlg.setLocation( 160, 40 );
				}
			}
		});
		
	}
	
	/**
	 * Passes only when the node at row 2 of the host-per-replica tree has exactly one child and
	 * that child's text contains the fixed substring tested below. Zero children, or more than
	 * one, fails. Primary Device is expanded first, so row 2 is Local Replica.
	 */
	private  boolean vaildateHost() {		
				
		m_jtreeHostPerReplica.expandRow( 0 );
		LorririaTreeXMLDAO rootNode = (LorririaTreeXMLDAO)m_jtreeHostPerReplica.getPathForRow(2).getLastPathComponent();
		Enumeration enumer = rootNode.children();
		int childrenNumer = rootNode.getChildCount();
		// With integer counts, this test is the same as childrenNumer == 1.
		if( childrenNumer <= 1&& childrenNumer!= 0)
		while( enumer.hasMoreElements() )
		{
			LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)enumer.nextElement();
			// An indexOf result of -1 means the substring is absent, which fails the check.
			if( node.toString().indexOf("182ar156") == -1 )
				return false;
		}
		else
		{		
			return false;
		}	
		return true;
	}

	/**
	 * One listener class serves Back, Next, Cancel, Add and Remove; each button has its own
	 * instance, and the source decides which block runs.
	 */
	class ButtonListener implements ActionListener
	{
		public void actionPerformed( ActionEvent ae)
		{
			if ( ae.getSource() == m_jbtnNext )
			{
				boolean bResult = vaildateHost();
				
				// If validation fails, an error is shown and the tree, the data and the buttons
				// stay unchanged.
				if( !bResult )
				{
					JOptionPane.showMessageDialog( m_ecsMainFrame , "Failed to find any matching devices", "ECC Control Center Storage Provision", JOptionPane.ERROR_MESSAGE );
					return;
				}	
				
				// Passes the tree to the shared provisioning data for later steps.
				m_eccStorageProvisionData.setReplicaPerHostTree(m_jtreeHostPerReplica);
				// Next, Back and Add stay disabled while the task runs; the timer enables Next and
				// Back again when it finishes.
				m_jbtnNext.setEnabled( false );
				m_jbtnBack.setEnabled( false );
				m_jbtnAdd.setEnabled( false );
				m_jtreeHost.setSelectionRow(-1);
				longTask.go();
				timer.start();
				
			}
			if ( ae.getSource() == m_jbtnCancel )
			{
				// Cancel hides the dialog, so the shared instance and its selections are kept,
				// and stops the timer, so a task started by Next opens no later step.
				timer.stop();
				setVisible( false );
			}
			if ( ae.getSource() == m_jbtnBack )
			{
				// Hides this dialog and shows the earlier services dialog for the same primary
				// host, at a fixed size and position.
				setVisible( false );
				hide();
				EccStorageProvisioningServicesDlg eccStorageProvisionHostsDlg = EccStorageProvisioningServicesDlg.createInstance( m_ecsMainFrame, m_selectedHostLorririaTreeXMLDAO );
				eccStorageProvisionHostsDlg.setSize( 650, 550 );
				eccStorageProvisionHostsDlg.setVisible( true );
				eccStorageProvisionHostsDlg.setLocation( 160, 40 );
			}

			if ( ae.getSource()   == m_jbtnAdd )
			{
			  // Next is disabled only while the task runs, so Add then just disables itself and
			  // clears the host selection.
			  if( !m_jbtnNext.isEnabled() ) {
  					m_jbtnAdd.setEnabled( false );
  					m_jtreeHost.setSelectionRow( -1 );
					  	
					  return;
			  }
				// The copy is placed in the target tree, and the selected node stays in the host
				// tree.
				LorririaTreeXMLDAO node = (LorririaTreeXMLDAO)((LorririaTreeXMLDAO)m_jtreeHost.getSelectionPath().getLastPathComponent()).clone();
				
				LorririaTreeModel model = (LorririaTreeModel)m_jtreeHostPerReplica.getModel();

				// check whether the node already exists
				m_jtreeHostPerReplica.expandRow( 0 );
				LorririaTreeXMLDAO treeNode = (LorririaTreeXMLDAO)m_jtreeHostPerReplica.getPathForRow(2).getLastPathComponent();

				// Duplicates are found by comparing text without case, so "HostA" against an
				// existing "hosta" returns without adding anything.
				if( treeNode.getChildCount() > 0)
					for (int i = 0; i < treeNode.getChildCount(); i++) {
						if(treeNode.getChildAt(i).toString().equalsIgnoreCase(node.toString())) {
							return;
						}
					}
    
				model.appendNodeIntoTree (node, "Local_01");
				// Expands Local Replica so the new host shows at once.
				m_jtreeHostPerReplica.expandRow( 2 );
			}
			
			if ( ae.getSource()   == m_jbtnRemove )
			{
				// Nothing is removed without a selection.
				TreePath selectedPath = m_jtreeHostPerReplica.getSelectionPath();
				if( selectedPath != null )
				{
					DefaultMutableTreeNode tNode = (DefaultMutableTreeNode)selectedPath.getLastPathComponent();
					MutableTreeNode parent = (MutableTreeNode)tNode.getParent();
					LorririaTreeModel model = (LorririaTreeModel)m_jtreeHostPerReplica.getModel();
					// A node without a parent, such as the root, is never removed.
					if( parent !=  null )
					{
						// Removing through the model rather than the node lets the tree's model
						// update the display.
						model.removeNodeFromParent( tNode );
						m_jbtnRemove.setEnabled( false );
					}
				}
			}
		}
	}

}
