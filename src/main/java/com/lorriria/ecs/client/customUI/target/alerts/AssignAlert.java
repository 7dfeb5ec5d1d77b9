/*
 * A dialog whose constructor fills the user combo box from the login file and shows the alert text
 * from element 5 of the row vector. actionPerformed then writes the chosen login into the row data
 * and closes, closes without change, or opens help. The login is written into the shared
 * dataVector cells in place and the table is only repainted, so this class stores the change
 * nowhere else.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.hosts.JSortTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Assigns one alert to a user: the users are the logins of xmlfiles/ECCUser.txt; OK writes the
 * chosen login into the row's "Owner" column of the alert table.
 */
public class AssignAlert extends JDialog implements ActionListener
{
    protected EcsMainFrame main_frame;
    JSortTable alertTable;
    Vector dataVector;
    Vector vecData;
    int selected_row;
    String selectedRowId;
    JComboBox cmbUser = new JComboBox();
    JButton btnOK = new JButton("OK");
    JButton btnCancel = new JButton("Cancel");
    JButton btnHelp = new JButton("Help");

    public AssignAlert(EcsMainFrame main_frame, JSortTable alertTable, Vector dataVector, Vector vecData, int selected_row, String selectedRowId)
    {
        super(main_frame);
        this.main_frame = main_frame;
        this.alertTable = alertTable;
        this.dataVector = dataVector;
        this.vecData = vecData;
        this.selected_row = selected_row;
        this.selectedRowId = selectedRowId;
        try {
            BufferedReader in = new BufferedReader(new FileReader("xmlfiles/ECCUser.txt"));
            // Each line gives the text before its first '=', trimmed, so "operator = 1" adds
            // "operator"; lines with no '=' or starting with '=' are skipped.
            for (String line = in.readLine(); line != null; line = in.readLine())
                if (line.indexOf('=') > 0)
                    cmbUser.addItem(line.substring(0, line.indexOf('=')).trim());
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JPanel fields = new JPanel(new GridLayout(3, 1, 5, 5));
        fields.add(new JLabel("Alert : " + ((LorririaTableUserObject)vecData.elementAt(5)).getDisplayString()));
        fields.add(new JLabel("Assign to :"));
        fields.add(cmbUser);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(btnOK);
        buttons.add(btnCancel);
        buttons.add(btnHelp);
        btnOK.addActionListener(this);
        btnCancel.addActionListener(this);
        btnHelp.addActionListener(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == btnOK) {
            // Columns are matched by name, so every column whose trimmed header is "Owner" in any
            // case gets the login, wherever it sits.
            for (int i = 0; i < alertTable.getModel().getColumnCount(); i++) {
                // selected_row indexes dataVector directly, and the existing cell object is
                // changed through setDisplayString rather than replaced.
                if (alertTable.getModel().getColumnName(i).trim().equalsIgnoreCase("Owner") && cmbUser.getSelectedItem() != null)
                    ((LorririaTableUserObject)((Vector)dataVector.elementAt(selected_row)).elementAt(i)).setDisplayString(cmbUser.getSelectedItem().toString());
            }
            // The model fires no change event here, so the repaint is what shows the new owner.
            alertTable.repaint();
            dispose();
        } else if (e.getSource() == btnCancel) {
            dispose();
        } else if (e.getSource() == btnHelp) {
            CommonClass.showHelp();
        }
    }
}
