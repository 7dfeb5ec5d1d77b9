/*
 * Modal dialog that collects an SRDF pairing. The source is the tree node passed in, the targets
 * are that node's non-leaf siblings, the RA group numbers come from the source's SRDF subtree, and
 * two radio buttons pick R1 or R2. The constructor fills the target and RA combos from the tree.
 * showSelectDiviceDialog must then be called to lay out the components and block while the dialog
 * is shown. OK works out the chosen target node, runs the configuration lock dialog and an
 * information prompt, and on OK passes the source, target, RA string and R2 flag to
 * EccSRDFDeviceDefinitionShowSelectedDlg.
 */
package com.lorriria.ecs.client.customUI.storage.cfgmanager;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.LorririaTreeXMLDAO;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.tree.TreePath;

public class EccSRDFDeviceDefinitionSelectionDlg extends JDialog
{
   JLabel m_jlblSource = new JLabel();
   JLabel m_jlblTarget = new JLabel();
   JLabel m_jlblRA = new JLabel();
   JLabel m_jlblLogDevType = new JLabel();
   JComboBox m_jcmbSource =  new JComboBox();
   JComboBox m_jcmbTarget = new JComboBox();
   JComboBox m_jcmbRA = new JComboBox();
   JButton m_jbutOK = new JButton();
   JButton m_jbutCancel = new JButton();
   JButton m_jbutHelp=new JButton();
   /**
    * Source node given to the constructor. Its name is the only entry of the source combo, and its
    * parent and children feed the target and RA combos.
    */
   private LorririaTreeXMLDAO m_selectedSourceLorririaTreeXMLDAO;
   private LorririaTreeXMLDAO m_selectedTargetLorririaTreeXMLDAO;   
   /**
    * Owner frame, also passed on to the follow-up definition dialog.
    */
   EcsMainFrame m_ecsMainFrame;
   JRadioButton m_jradR1=new JRadioButton();
	JRadioButton m_jradR2=new JRadioButton();
	/**
	 * Makes R1 and R2 mutually exclusive. R1 starts selected, and only R2's state is passed on.
	 */
	ButtonGroup m_jbtngrpDevices=new ButtonGroup();
	/**
	 * Last node of the main tree's selection at OK time; its string names the configuration to
	 * lock.
	 */
	private LorririaTreeXMLDAO m_selectedLorririaTreeXMLDAO;
//-------------------------------------------------------------------------
//   constructors
//-------------------------------------------------------------------------
   public EccSRDFDeviceDefinitionSelectionDlg(EcsMainFrame p_ecsMainFrame,LorririaTreeXMLDAO selectedNode)
   {
      super(p_ecsMainFrame);
      // Modal, so show() in showSelectDiviceDialog does not return until the dialog is hidden or
      // disposed.
      super.setModal(true);
      super.setTitle ("SRDF Device Definition -Select Symmetrix");
      m_ecsMainFrame=p_ecsMainFrame;
      m_selectedSourceLorririaTreeXMLDAO=selectedNode;
      // The combos are filled here, before jbInit lays them out, so they already hold their items
      // when the dialog appears.
      setTargetValueFromTree();
      setRAValueFromTree();
      
   }
//-------------------------------------------------------------------------
//   showSelectDiviceDialog
//-------------------------------------------------------------------------
   public void showSelectDiviceDialog()
   {
      try
      {
         super.setModal(true);
         this.setSize(450,250);
         this.setLocation(300,300);
         // Components exist as fields but are positioned and added only here, so the constructor
         // alone shows nothing usable.
         jbInit();
         this.show();
      } // end-try
      catch (Exception e)
      {
         // If the layout fails, the error is only printed and show() is never reached.
         e.printStackTrace();
      } // end-catch
   }
//-------------------------------------------------------------------------
//   jbInit
//-------------------------------------------------------------------------
   private void jbInit() throws Exception
   {
      m_jlblSource.setText("Source Symmetrix :");
      m_jlblSource.setBounds(new Rectangle(97, 30, 96, 21));
      // With no layout manager, each component is placed only by the explicit bounds set around
      // it.
      getContentPane().setLayout(null);
      m_jlblTarget.setText("Target  Symmetrix:");
      m_jlblTarget.setBounds(new Rectangle(97, 65, 99, 14));
      m_jlblRA.setText("RA Group Number:");
      m_jlblRA.setBounds(new Rectangle(96, 93, 102, 14));
      m_jcmbSource.setBounds(new Rectangle(203, 31, 125, 23));
      // The source combo holds just this one name, so the source cannot be changed here.
      m_jcmbSource.addItem(m_selectedSourceLorririaTreeXMLDAO.getName());
      m_jcmbTarget.setBounds(new Rectangle(204, 59, 124, 23));
      m_jcmbRA.setBounds(new Rectangle(204, 86, 124, 23));
      m_jbutOK.setBounds(new Rectangle(225, 171, 50, 21));
      m_jbutOK.setBorderPainted(true);
      m_jbutOK.setText("OK");
      m_jbutOK.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            btnOK_actionPerformed(e);
         }
      });
      m_jbutCancel.setText("Cancel");
      m_jbutCancel.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            btnCancel_actionPerformed(e);
         }
      });
      m_jbutCancel.setBounds(new Rectangle(279, 171, 80, 22));
      m_jbutHelp.setText("Help");
      m_jbutHelp.addActionListener(new java.awt.event.ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            btnHelp_actionPerformed(e);
         }
      });
      m_jbutHelp.setBounds(new Rectangle(363, 170, 55, 23));
      m_jbutHelp.setToolTipText("");
      m_jlblLogDevType.setText("Local devicie type:");
      m_jlblLogDevType.setBounds(new Rectangle(95, 125, 104, 18));
      m_jradR1.setText("R1");
      m_jradR1.setSelected(true);
      m_jradR1.setBounds(new Rectangle(203, 124, 46, 23));
      m_jradR2.setText("R2");
      m_jradR2.setBounds(new Rectangle(254, 123, 46, 23));
     
      m_jbtngrpDevices.add(m_jradR1);
      m_jbtngrpDevices.add(m_jradR2);
      
      
      
      getContentPane().add(m_jcmbSource, null);
      getContentPane().add(m_jlblSource, null);
      getContentPane().add(m_jlblRA, null);
      getContentPane().add(m_jlblTarget, null);
      getContentPane().add(m_jbutOK, null);
      getContentPane().add(m_jbutCancel, null);
      getContentPane().add(m_jcmbTarget, null);
      getContentPane().add(m_jcmbRA, null);
      getContentPane().add(m_jbutHelp, null);
      getContentPane().add(m_jradR1, null);
      getContentPane().add(m_jradR2, null);
      getContentPane().add(m_jlblLogDevType, null);
      
   }
   
   /**
    * Lists every non-leaf sibling of the source node (children of its parent) whose name differs
    * from the source's, ignoring case. The target field holds the last such sibling until OK takes
    * the one chosen in the combo. If no sibling qualifies, the target stays null. A null source adds
    * nothing.
    */
   public void setTargetValueFromTree()
   {
		if(m_selectedSourceLorririaTreeXMLDAO!=null)
      {
			LorririaTreeXMLDAO tmpLorririaTreeXMLDAO=(LorririaTreeXMLDAO)m_selectedSourceLorririaTreeXMLDAO.getParent();
		   Enumeration enumTree=tmpLorririaTreeXMLDAO.children();
		   while(enumTree.hasMoreElements())
		   {
			  	LorririaTreeXMLDAO targetModifyNode = (LorririaTreeXMLDAO)enumTree.nextElement();
			   if(!targetModifyNode.isLeaf())
			   {
				   if(!targetModifyNode.getName().equalsIgnoreCase(m_selectedSourceLorririaTreeXMLDAO.getName()))
				   {
					   m_jcmbTarget.addItem(targetModifyNode.getName());
					   m_selectedTargetLorririaTreeXMLDAO=targetModifyNode;
				   }
			   }
		   }
		}
   }
   
   /**
    * Walks the source's children named SRDF (any case), then their children whose names contain RA
    * (case-sensitive), and adds each grandchild's name minus its first three characters to the RA
    * combo; for example, a child named 'RA 7' adds '7'. Each such name must be at least three
    * characters long, or substring throws out of the constructor. A null source adds nothing, and
    * numbers from several RA nodes are all added, repeats included.
    */
   public void setRAValueFromTree()
   {
		if(m_selectedSourceLorririaTreeXMLDAO!=null)
      {
			Enumeration enumTree=m_selectedSourceLorririaTreeXMLDAO.children();
			while(enumTree.hasMoreElements())
		   {
		   	LorririaTreeXMLDAO sourceModifyNode = (LorririaTreeXMLDAO)enumTree.nextElement();
		   	if(sourceModifyNode.getName().equalsIgnoreCase("SRDF"))
		   	{
		   		Enumeration enumRATree=sourceModifyNode.children();
		   		while(enumRATree.hasMoreElements())
		   		{
		   			LorririaTreeXMLDAO nodeRA=(LorririaTreeXMLDAO)enumRATree.nextElement();
		   			if(nodeRA.getName().indexOf("RA")!=-1)
		   			{
		   				Enumeration raNumbersTree=nodeRA.children();
  					   while(raNumbersTree.hasMoreElements())
  					   {
  						   LorririaTreeXMLDAO tmpNode=(LorririaTreeXMLDAO)raNumbersTree.nextElement();
  						   m_jcmbRA.addItem(tmpNode.getName().substring(3));
  					  	}
		   			}
			  	}
		   }
		 }
	   }
	}
         
         
	/**
	 * Closes without reading any choice, so nothing is passed on.
	 */
	void btnCancel_actionPerformed(ActionEvent e)
	{
		dispose();
         hide();
	}
	void btnHelp_actionPerformed(ActionEvent e)
	{
		CommonClass.showHelp();
	}
	void btnOK_actionPerformed(ActionEvent e)
	{
	   // The dialog closes first, so the lock dialog and prompt below appear on their own. The
	   // combos and radio buttons keep their values and are still read after dispose.
	   hide();
	   dispose();
	   try
	   {
		   EcsMainFrame.getMainFrame();
		   TreePath[] selectedNodePath = EcsMainFrame.treeTable.getTree().getSelectionPaths();
	      // Only the last selected path survives the loop, so with several nodes selected the lock
	      // is taken for the last one.
	      for (int i = 0; i < selectedNodePath.length; i++)
         {
            LorririaTreeXMLDAO selectedNode = (LorririaTreeXMLDAO)selectedNodePath[i].getLastPathComponent();
            m_selectedLorririaTreeXMLDAO = selectedNode;
         }
	      new EccConfigurationLockDlg(m_selectedLorririaTreeXMLDAO.toString());
	      // The lock dialog's static flag is read right after its constructor returns. When it is
	      // set, the flow stops and no definition dialog opens.
	      if (EccConfigurationLockDlg.m_isCrossPressed)
         {
             return;
         }  
		  	
	   		
	  		int iRetVal=JOptionPane.showOptionDialog(null, "Devices to be invalidated must be in a Write disabled or Not \nReady state \nThis can be done through the Controls option in Data \nprotection", "SRDF Device Definition", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
	   	// With DEFAULT_OPTION and no option array, the only button returns OK_OPTION.
	   	// CLOSED_OPTION means the prompt was closed without a choice.
	   	if (iRetVal != JOptionPane.CLOSED_OPTION)
  		   {
  			   if (iRetVal == JOptionPane.OK_OPTION)
	  		   {
	  			   // The target is looked up again by the combo's current text, with exact case,
	  			   // among the source's siblings. If several share that name the last one wins; if
	  			   // none matches, the field keeps the sibling left by setTargetValueFromTree.
	  			   for (Enumeration siblings = m_selectedSourceLorririaTreeXMLDAO.getParent().children(); siblings.hasMoreElements();)
	  			   {
	  				   LorririaTreeXMLDAO sibling = (LorririaTreeXMLDAO)siblings.nextElement();
	  				   if (sibling.getName().equals(m_jcmbTarget.getSelectedItem()))
	  					   m_selectedTargetLorririaTreeXMLDAO = sibling;
	  			   }
	  			   // The RA argument is null when the RA combo is empty, and the boolean is true
	  			   // only when R2 was chosen.
	  			   new EccSRDFDeviceDefinitionShowSelectedDlg(m_ecsMainFrame,m_selectedSourceLorririaTreeXMLDAO,
         				m_selectedTargetLorririaTreeXMLDAO, (String)m_jcmbRA.getSelectedItem(), m_jradR2.isSelected());
	  		   }
  	      } // end-if
	  	}
	   catch(Exception exp)
	   {
		  // Any failure in this flow is printed only. The user sees no message, and the selection
		  // dialog is already closed.
		  exp.printStackTrace();
	   }
	}
}
