package com.lorriria.ecs.client.menubar;

import com.lorriria.ecs.client.customUI.common.ECCHelp;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * This class displays the "About ControlCenter" dialog
 */
public class AboutControlCenter extends JDialog
{
  private JPanel pnlOverAll = new JPanel();
  private JLabel lblImage = new JLabel();
  private JButton btnCopyright = new JButton();
  private JButton btnOK = new JButton();
  private Border border1,border2;
  private ECCHelp helpWindow;

  public AboutControlCenter()
  {
    super(EcsMainFrame.getMainFrame());
    // Modality must be set before jbInit, because jbInit ends with show(), which blocks only for a
    // modal dialog.
    setModal(true);
    try
    {
      jbInit();
    }
    catch (Exception Ex)
    {
      // A setup failure is only printed, and the dialog may be left partly built.
      Ex.printStackTrace();
    }
  }

  public static void main(String s[])
  {
    setLookAndFeel();
    AboutControlCenter aboutControlCenter = new AboutControlCenter();
    // The constructor has already blocked in show(), so the sizing, centring and dispose below run
    // only after the dialog was closed.
    aboutControlCenter.setSize(335,275);
    Rectangle screenRect = aboutControlCenter.getGraphicsConfiguration().getBounds();
    aboutControlCenter.setLocation((int)(screenRect.getWidth()-aboutControlCenter.getWidth())/2, (int)(screenRect.getHeight()-aboutControlCenter.getHeight())/2);
    aboutControlCenter.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    aboutControlCenter.dispose();
  }
  
  private static void setLookAndFeel() 
  {
  	try 
    {
      // Any failure is ignored and the default look and feel stays in effect.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
  	}
  	catch (Exception e) { }
  }


  private void jbInit() throws Exception
  {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
    border2 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(115, 114, 105),new Color(165, 163, 151));
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // With a null layout, each child appears only where its explicit bounds place it.
    pnlOverAll.setLayout(null);
    lblImage.setBounds(new Rectangle(3, 1, 331, 184));
    lblImage.setBackground(Color.white);
    lblImage.setIcon(new ImageIcon("images/General/CC_about.gif"));
    this.setTitle("About EMC ControlCenter");
    pnlOverAll.setBackground(Color.white);
    btnCopyright.setBounds(new Rectangle(66, 196, 125, 23));
    btnCopyright.setBorder(BorderFactory.createRaisedBevelBorder());
    btnCopyright.setText("Read Copyright");
    btnOK.setBounds(new Rectangle(199, 197, 52, 23));
    btnOK.setBorder(BorderFactory.createRaisedBevelBorder());
    btnOK.setText("OK");
    this.getContentPane().add(pnlOverAll, BorderLayout.CENTER);
    pnlOverAll.add(lblImage, null);
    pnlOverAll.add(btnOK, null);
    pnlOverAll.add(btnCopyright, null);
    this.setSize(335,265);
    Rectangle screenRect = this.getGraphicsConfiguration().getBounds();
    // The difference is cast, then divided as an int: a 1024x768 screen and a 335x265 dialog give
    // x = 689/2 = 344 and y = 503/2 = 251.
    this.setLocation((int)(screenRect.getWidth()-this.getWidth())/2, (int)(screenRect.getHeight()-this.getHeight())/2);
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) 
      {
        // Hides the dialog on close, and the dispose-on-close setting then releases it after this
        // listener runs.
        AboutControlCenter.this.setVisible(false);
      }
    });
    btnOK.addActionListener(new ActionListener() 
    {
      public void actionPerformed(ActionEvent e) 
      {
        btnOK_actionPerformed(e);
      }
    });
    btnCopyright.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        if (helpWindow == null)
        {
          helpWindow = new ECCHelp ("ECCCopyRight.html");
        }
			  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = helpWindow.getSize();
        // getSize returns a copy, so only the position is affected, not the window size. E.g. a
        // taller window on a screen height of 1024 is treated as 1024, which gives y = 0.
        if(frameSize.height > screenSize.height)
        {
          frameSize.height = screenSize.height;
        }
        if(frameSize.width > screenSize.width)
        {
          frameSize.width = screenSize.width;
        }
        helpWindow.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        // Shows the window only when it is not both showing and visible, so an open help window is
        // just repositioned.
        if(!(helpWindow.isShowing() && helpWindow.isVisible()))
        {
          helpWindow.show();
        }
      }
    });
    // Because the dialog is modal, this call blocks until the dialog is hidden or disposed.
    this.show();
  }

  void btnOK_actionPerformed(ActionEvent e)
  {
    // Acts only while the dialog is on screen, so a repeated OK event after closing does nothing.
    if (this.isShowing())
    {
      this.dispose();
      this.setVisible(false);
    }    
  }
}
