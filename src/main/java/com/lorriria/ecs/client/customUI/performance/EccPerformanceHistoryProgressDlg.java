/*
 * Shows a modal progress dialog, owned by the main frame, while history data loads, and closes it
 * either after a short timed run or when Cancel is pressed. The constructor lays out and sizes the
 * widgets, then wires the timer thread to a window listener, so the bar only starts moving once
 * the dialog is actually opened. Bar updates and the closing both run on the Swing event thread.
 */
package com.lorriria.ecs.client.customUI.performance;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Progress dialog shown while history data is loaded.
 */

public class EccPerformanceHistoryProgressDlg extends JDialog
{
  JPanel m_jpnlTopPanel = new JPanel();
  GridBagLayout m_gbLayout_Top = new GridBagLayout();
  JLabel m_jlblImageLabel = new JLabel();
  JLabel m_jlblTitle = new JLabel();
  JProgressBar m_jProgress = new JProgressBar();
  JButton m_jbtnCancel = new JButton();

  public EccPerformanceHistoryProgressDlg()
  {
    // Modal, so a show() call blocks its caller until the dialog is disposed by the timer or by
    // Cancel.
    super(EcsMainFrame.getMainFrame(), "Progress...", true);
    try
    {
      jbInit();
      pack();
      devInit();
      // Disposed before ever showing; a later show() displays it again, and its opening starts the
      // progress thread from devInit.
      dispose();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Column 0 holds the icon across rows 0 and 1, while column 1 stacks the title, the progress bar
   * and the Cancel button, with the bar given 70 extra pixels of width.
   */
  private void jbInit() throws Exception
  {
    m_jpnlTopPanel.setLayout(m_gbLayout_Top);
    setTitle("Progress...");
    m_jlblTitle.setText("Loading history data...");
    m_jbtnCancel.setText("Cancel");
    m_jbtnCancel.addActionListener(new EccPerformanceHistoryProgressDlg_m_jbtnCancel_actionAdapter(this));
    m_jlblImageLabel.setToolTipText("");
    m_jlblImageLabel.setText("");
    getContentPane().add(m_jpnlTopPanel);
    m_jpnlTopPanel.add(m_jlblImageLabel, new GridBagConstraints(0, 0, 1, 2, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    m_jpnlTopPanel.add(m_jlblTitle, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 10, 5, 0), 0, 0));
    m_jpnlTopPanel.add(m_jProgress, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 20), 70, 0));
    m_jpnlTopPanel.add(m_jbtnCancel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));
  }

  public void devInit()
  {
    setLocation(300, 300);
    m_jlblImageLabel.setIcon(new ImageIcon("images/alerts/Confirm.gif"));
    final Thread progress = new Thread(new Runnable() {
      public void run() {
        try {
          // Steps the bar through 0, 20, 40, 60 and 80 with a 100 ms pause after each, so the
          // dialog closes itself after about half a second.
          for (int i = 0; i < 100; i+=20) {
            final int value = i;
            SwingUtilities.invokeLater(new Runnable() {
              public void run() { m_jProgress.setValue(value); }
            });
            Thread.sleep(100);
          }
          // Disposing here hides the dialog, which returns the caller's blocked show().
          SwingUtilities.invokeLater(new Runnable() {
            public void run() { dispose(); }
          });
        }
        catch (Exception e) { e.printStackTrace(); }
      }});
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) { progress.start(); }
    });
  }

  /**
   * Closes the dialog early, but nothing stops the progress thread, which still disposes the
   * dialog again when its loop ends.
   */
  void m_jbtnCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

}
