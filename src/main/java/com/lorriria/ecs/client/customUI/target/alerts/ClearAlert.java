/*
 * Shows one alert row's details in a dialog and, when OK is pressed, removes that row from the
 * alert table. The constructor reads cells 5 and 4 of the row vector into text fields, and only
 * then calls createScreen, which places those texts into labels and a text area. Only the OK
 * button changes the table: it removes the row from the model of the table passed in, using the
 * stored row index, and then disposes the dialog. Cancel only hides the dialog, and Help calls
 * CommonClass.showHelp.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.common.dataobject.JTableInformationDAO;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaMultiSpanCellTable;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.hosts.JSortTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.Border;

public class ClearAlert extends JDialog implements ActionListener {
    JLabel lblSeverity = new JLabel();
    JLabel lblFatel = new JLabel();
    JLabel lblSource = new JLabel();
    JLabel lblOracle = new JLabel();
    JTextArea taFileSystem = new JTextArea();
    JTextPane taAlert = new JTextPane();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();
    JButton btnHelp = new JButton();
    JLabel lblDate = new JLabel();
    JLabel lblDate1 = new JLabel();
    JLabel lblAlertNote = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border loweredbevel = BorderFactory.createLoweredBevelBorder();
    Border etched = BorderFactory.createEtchedBorder();
    protected EcsMainFrame main_frame;
    LorririaTableUserObject lorriria_row;
    LorririaAttributiveCellTableModel dataModel;
    LorririaMultiSpanCellTable dataTable;
    private JTableInformationDAO dataObject;
    Vector vecData;
    String text1,text2,image;
    JLabel imgLabel;
    /**
     * Row index in alertTable's model. The constructor always overwrites it, and updateTable
     * passes it to removeRow unchanged.
     */
    int selected_row = -1;
    /**
     * The table whose model loses the row on OK. Its model must be a
     * LorririaAttributiveCellTableModel, or the cast in updateTable throws.
     */
    JSortTable alertTable;


    /**
     * vecData is the clicked row's cell vector, and selected_row must be that row's index in
     * alert_table's model.
     */
    public ClearAlert(EcsMainFrame main_frame, Vector vecData,JSortTable alert_table,int selected_row) {
        super(main_frame);
        try {
            this.main_frame=main_frame;
            this.vecData = vecData;
            this.selected_row=selected_row;
            alertTable =alert_table;
            // The row vector needs at least six LorririaTableUserObject cells: cell 5 gives the alert
            // text and cell 4 gives the source name and icon. A shorter row or another cell type
            // throws here, and the exception is only printed, so the dialog opens without its
            // widgets.
            LorririaTableUserObject row=(LorririaTableUserObject)vecData.elementAt(5);
            text1=row.getDisplayString();
            row=(LorririaTableUserObject)vecData.elementAt(4);
            text2 = row.getDisplayString();
            imgLabel = new JLabel();
            imgLabel.setIcon(new ImageIcon(row.getImageUrl()));
            // Runs last because createScreen reads text1 and text2, which must be set first.
            createScreen();
        } catch(Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * The model row at selected_row is removed, then every view is told to redraw, then the dialog
     * closes. No index conversion is done, so the caller must pass a model index.
     */
    public void updateTable(){
        LorririaAttributiveCellTableModel tm = (LorririaAttributiveCellTableModel)alertTable.getModel();
        tm.removeRow(selected_row);
        // Signals a full data change rather than a single-row removal, so every listener on the
        // model rebuilds its view.
        tm.fireTableDataChanged();

        // After disposing, the dialog's native resources are released, so OK acts at most once for
        // each dialog.
        this.dispose();
    }


    /**
     * Each button has this dialog as its listener, registered in createScreen, and the event
     * source is matched by identity.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource()==btnOK) {
            updateTable();

        }
        if(e.getSource()==btnCancel){
            // Cancel only hides the dialog, so the table keeps the row and the dialog keeps its
            // state.
            this.setVisible(false);
        }
        if(e.getSource()==btnHelp){
            CommonClass.showHelp();
        }


    }
    private void createScreen() throws Exception {
      ImageIcon icon ,img;
      icon = new ImageIcon("");
      img = new ImageIcon("");
      lblSeverity.setDoubleBuffered(false);
      lblSeverity.setText("Severity :");
      this.getContentPane().setLayout(gridBagLayout1);
      // The severity text and icon are fixed and do not come from the row data.
      lblFatel.setText("Critical");
      lblFatel.setIcon(new ImageIcon("images/table/pinkAlert.gif"));

      lblSource.setText("Source :");
      lblSource.setDoubleBuffered(false);
      // text2 is the display string of row cell 4.
      lblOracle.setText(text2);
      lblOracle.setIcon(new ImageIcon("images/tree/greywolfwarning.gif"));
      lblOracle.setDoubleBuffered(false);
      lblAlertNote.setText("Alert note :");
      lblAlertNote.setDoubleBuffered(false);
      // text1 is the display string of row cell 5. It is shown in a wrapping text area that has
      // the dialog's background.
      taFileSystem.setText(text1);
      taFileSystem.setAutoscrolls(true);
      taFileSystem.setBackground(this.getBackground());
      taFileSystem.setLineWrap(true);
      JScrollPane scrp = new JScrollPane(taFileSystem);
      scrp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      // The 10x10 preferred size is only a floor. The internal padding (307 by 20) and the weights
      // in its grid bag constraints give the pane its real size.
      scrp.setPreferredSize(new Dimension(10,10));
      scrp.setBorder(loweredbevel);
      scrp.setForeground(this.getBackground());
      taAlert.setText("");


      taAlert.setBorder(etched);


      JPanel buttonPanel = new JPanel();
    btnOK.setSelectedIcon(null);

        btnOK.setText("OK");
        buttonPanel.add(btnOK);
        btnOK.addActionListener(this);

        btnCancel.setText("Cancel");
        buttonPanel.add(btnCancel);
        btnCancel.addActionListener(this);

        btnHelp.setText("Help");
        buttonPanel.add(btnHelp);
        btnHelp.addActionListener(this);
        lblDate.setDoubleBuffered(false);
        lblDate.setText("Date :");
        lblDate1.setDoubleBuffered(false);
        // Shows the time the dialog was built, not a time taken from the row.
        lblDate1.setText(new Date().toString());
        // Labels sit in column 0 and values in column 1. The negative left inset (-30) on each
        // value pulls it back toward its label.
        this.getContentPane().add(lblSeverity, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, 33, 0, 0), 14, 0));
        this.getContentPane().add(lblFatel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11, -30, 0, 0), 22, 1));
        this.getContentPane().add(lblSource, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 33, 0, 0), 19, 0));
        this.getContentPane().add(lblOracle, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, -30, 0, 54), 18, 0));
        this.getContentPane().add(lblDate, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 33, 0, 0), 32, 0));
        this.getContentPane().add(lblDate1, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, -30, 0, 64), 42, 0));
        // Grid row 3 stays empty. The alert text spans four columns and grows both ways with
        // weight 1.
        this.getContentPane().add(scrp,  new GridBagConstraints(0, 4, 4, 1, 1, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(13, 33, 0, 17), 307,20));
        this.getContentPane().add(lblAlertNote,  new GridBagConstraints(0, 5, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 33, 0, 0), 32, 0));
        // An empty, bordered text pane for the alert note, padded to 299 by 220.
        this.getContentPane().add(taAlert,  new GridBagConstraints(0, 6, 4, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 33, 0, 17), 299, 220));
        // The OK, Cancel and Help buttons sit together in one flow panel in column 1 of the last
        // grid row.
        this.getContentPane().add(buttonPanel, new GridBagConstraints(1, 7, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 35, 10, 6), 7, 0));

    }

}
