/*
 * Modal help dialog, owned by the main frame, that shows an HTML file from the xmlfiles folder
 * under the working directory. The file loads into a read-only editor pane inside a scroll pane,
 * with a toolbar above it and File, Go and Tools menus. The constructor stores the file name
 * before jbInit runs, because createEditorPane builds its path from that field. The Print menu
 * item and toolbar print button send the editor pane to EccPrintUtilities. Close, Exit and the
 * window's close box all go through closeScreen.
 */
package com.lorriria.ecs.client.customUI.common;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

public class ECCHelp extends JDialog {
  private JPanel contentPane;
  private JMenuBar jMenuBar = new JMenuBar();
  private JMenu jMenuFile = new JMenu();
  private JMenu jMenuTools = new JMenu();
  private JToolBar jToolBar = new JToolBar();
  private JButton btnPrint = new JButton();
  private JButton btnTwoBook = new JButton();
  private JButton btnBkOpen = new JButton();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JButton btnNext = new JButton();
  private JButton btnPre = new JButton();
  private JButton btnBook = new JButton();
  private JLabel jLabel1 = new JLabel();
  private JLabel jLabel2 = new JLabel();
  private JLabel jLabel3 = new JLabel();
  private JLabel jLabel4 = new JLabel();
  private JMenuItem jMenuGoBack = new JMenuItem();
  private JMenu jMenuGo = new JMenu();
  private JMenuItem jMenuToolNavi = new JMenuItem();
  private JMenuItem jMenuToolDock = new JMenuItem();
  private JMenuItem jMenuToolFind = new JMenuItem();
  private JMenuItem jMenuGoForward = new JMenuItem();
  private JMenuItem jMenuFileClose = new JMenuItem();
  private JMenuItem jMenuFileExit = new JMenuItem();
  private JMenuItem jMenuFilePrint = new JMenuItem();

  private JScrollPane jScrollPane1 = new JScrollPane();
  private JEditorPane htmlPane ;

  /**
   * Relative name of the help file; it must be set before jbInit, because the editor pane is built
   * from it.
   */
  String fileName;
  public ECCHelp(String fileName) {
	  // The main frame is the owner, and the true flag makes the dialog modal to it.
	  super(EcsMainFrame.getMainFrame(),true);
	  this.fileName = fileName;
	  setModal(true);
    // The dialog disposes itself on close, and the window listener added in jbInit also routes the
    // close box through closeScreen.
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    try {
      // A failure while building is printed, and the dialog stays as far as it was built.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    // Must come first. createEditorPane returns a pane with a short message when the file
    // cannot be loaded, so the dialog is still built in full.
    htmlPane = createEditorPane();
    contentPane.setLayout(borderLayout1);
    // Fixed starting size of 442 by 519 pixels.
    this.setSize(new Dimension(442, 519));
    this.setTitle("Help Topic Window");
    jMenuFile.setMnemonic('0');
    jMenuFile.setText("File");
    jMenuTools.setText("Tools");
    // Icon paths are relative, so they resolve against the working directory, as the help file
    // path does.
    btnPrint.setIcon(new ImageIcon("images/help/Print.gif"));
    btnPrint.setMaximumSize(new Dimension(40, 30));
    btnPrint.setMinimumSize(new Dimension(40, 30));
    btnPrint.setToolTipText("Open File");
    btnTwoBook.setIcon(new ImageIcon("images/help/BookOpen.gif"));
    btnTwoBook.setMaximumSize(new Dimension(40, 30));
    btnTwoBook.setMinimumSize(new Dimension(40, 30));
    btnTwoBook.setToolTipText("Close File");
    btnTwoBook.setBorderPainted(false);
    btnBkOpen.setIcon(new ImageIcon("images/help/BookOpen.gif"));
    btnBkOpen.setMaximumSize(new Dimension(40, 30));
    btnBkOpen.setMinimumSize(new Dimension(40, 30));
    btnBkOpen.setToolTipText("Help");
    btnBkOpen.setBorderPainted(false);
    btnNext.setMaximumSize(new Dimension(40, 30));
    btnNext.setMinimumSize(new Dimension(40, 30));
    btnNext.setToolTipText("Help");
    btnNext.setIcon(new ImageIcon("images/help/next.gif"));
    btnPre.setMaximumSize(new Dimension(40, 30));
    btnPre.setMinimumSize(new Dimension(40, 30));
    btnPre.setToolTipText("Help");
    btnPre.setIcon(new ImageIcon("images/help/previous.gif"));
    btnBook.setMaximumSize(new Dimension(40, 30));
    btnBook.setMinimumSize(new Dimension(50, 30));
    btnBook.setToolTipText("Help");
    btnBook.setIcon(new ImageIcon("images/help/Book.gif"));
    // Four-space labels act as spacers between toolbar buttons.
    jLabel1.setText("    ");
    jLabel2.setText("    ");
    jLabel3.setText("    ");
    jLabel4.setText("    ");
    jMenuGoBack.setToolTipText("");
    jMenuGoBack.setText("Back");
    jMenuGo.setText("Go");
    jMenuToolNavi.setText("Navigator");
    jMenuToolDock.setText("Dock");
    jMenuToolFind.setText("Find");
    jMenuGoForward.setToolTipText("");
    jMenuFileClose.setText("Close");
    jMenuFilePrint.setToolTipText("");
    jMenuFilePrint.setText("Print");
    jMenuFileExit.setText("Exit");
    jMenuFileExit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        closeScreen();
      }
    });

    jMenuFileClose.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuFileClose_actionPerformed(e);
      }
    });
    // One listener serves both the Print menu item and the toolbar print button, so both print the
    // same pane.
    java.awt.event.ActionListener printListener = new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuFilePrint_actionPerformed(e);
      }
    };
    jMenuFilePrint.addActionListener(printListener);
    btnPrint.addActionListener(printListener);

    htmlPane.setContentType("text/html");

    htmlPane.setToolTipText("");

    jToolBar.add(btnBook, null);
    jToolBar.add(jLabel3, null);
    jToolBar.add(btnPre, null);
    jToolBar.add(btnNext, null);
    jToolBar.add(jLabel4, null);
    jToolBar.add(btnPrint);
    jToolBar.add(jLabel1, null);
    jToolBar.add(btnBkOpen);
    jToolBar.add(jLabel2, null);
    jToolBar.add(btnTwoBook);
    // The editor pane fills the center through the scroll pane's viewport, so long pages scroll;
    // the toolbar goes north.
    contentPane.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(htmlPane, null);
    jMenuFile.add(jMenuFilePrint);
    jMenuFile.add(new JSeparator());
    jMenuFile.add(jMenuFileClose);
    jMenuFile.add(jMenuFileExit);
    jMenuBar.add(jMenuFile);
    jMenuBar.add(jMenuGo);
    jMenuBar.add(jMenuTools);
    this.setJMenuBar(jMenuBar);
    contentPane.add(jToolBar, BorderLayout.NORTH);
    jMenuGo.add(jMenuGoBack);
    jMenuGo.add(jMenuGoForward);
    jMenuTools.add(jMenuToolNavi);
    jMenuTools.add(jMenuToolFind);
    jMenuTools.add(jMenuToolDock);
    // The close box takes the same path as Close and Exit.
    this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
			closeScreen();
			}
    });
  }

  private JEditorPane createEditorPane()
  {
	  JEditorPane ep = null;
	   try {
		   // The URL is "file:" + user.dir + "/xmlfiles/" + fileName; e.g. user.dir "/app" and
		   // "topics.html" give "file:/app/xmlfiles/topics.html". This constructor loads the page
		   // and throws if it cannot.
		   ep = new JEditorPane("file:" + System.getProperty("user.dir") +"/xmlfiles/"+ fileName);
		   ep.setEditable(false);
	  } catch (Exception e) {
	   e.printStackTrace();
	   // Fallback pane holding a short HTML message, so the caller always gets a usable pane.
	   ep = new JEditorPane("text/html", "<html><body>The help file could not be loaded.</body></html>");
	   ep.setEditable(false);
	  }
	  return ep;
	 }

/**
 * Hides, then disposes, which releases the window's resources and ends the modal wait of whoever
 * showed the dialog.
 */
protected void closeScreen() {
	this.setVisible(false);
	this.dispose();
	}

  void jMenuFileClose_actionPerformed(ActionEvent e) {
    closeScreen();
  }

  /**
   * Prints the editor pane's rendered content, whether that is the loaded page or the fallback
   * message.
   */
  void jMenuFilePrint_actionPerformed(ActionEvent e) {
    EccPrintUtilities.printComponent(htmlPane);
    }
}
