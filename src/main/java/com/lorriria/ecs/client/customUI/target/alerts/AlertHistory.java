/*
 * A modal dialog that is built entirely in its constructor. The summary labels come from elements
 * 4 and 5 of the row vector. readNotes fills the table model before the table is placed, and the
 * Close button only disposes the dialog. Columns are found by header name through column, and cell
 * turns a missing column into an empty string, so a note file without a "user" or "timestamp"
 * column still yields rows.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.client.xml.ParseTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * History of one alert: the alert's source and message from its table row, and every note
 * written for it (xmlfiles/task/storagescope/AlertNote.xml rows whose parentid is the alert id),
 * oldest first.
 */
public class AlertHistory extends JDialog implements ActionListener
{
    protected EcsMainFrame main_frame;
    JButton btnClose = new JButton("Close");
    DefaultTableModel historyModel = new DefaultTableModel(new Object[] {"Time", "User", "Note"}, 0);

    public AlertHistory(EcsMainFrame main_frame, Vector vecData, String selectedRowId)
    {
        super(main_frame);
        this.main_frame = main_frame;
        setModal(true);
        // Elements 4 and 5 are cast to LorririaTableUserObject, so vecData must hold at least six
        // such cells; a shorter vector throws here.
        LorririaTableUserObject source = (LorririaTableUserObject)vecData.elementAt(4);
        LorririaTableUserObject message = (LorririaTableUserObject)vecData.elementAt(5);
        JPanel summary = new JPanel(new GridLayout(2, 1));
        summary.add(new JLabel("Source : " + source.getDisplayString(), new ImageIcon(String.valueOf(source.getImageUrl())), JLabel.LEFT));
        summary.add(new JLabel("Alert : " + message.getDisplayString()));
        readNotes(selectedRowId);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(btnClose);
        btnClose.addActionListener(this);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(summary, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(new JTable(historyModel)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /** Adds a history row (timestamp, user, note) for each note of the alert. */
    private void readNotes(String alertId)
    {
        String file = "xmlfiles/task/storagescope/AlertNote.xml";
        // With no note file the table stays empty and the dialog still opens.
        if (!new File(file).exists())
            return;
        ParseTable pt = new ParseTable();
        // The result is read by position: element 0 holds the column names, 1 the row vectors and
        // 5 one parent cell per row, matched to the rows by index.
        Vector result = pt.parseTargetXML(pt.parseXml(file), "");
        Vector columns = (Vector)result.elementAt(0);
        Vector rows = (Vector)result.elementAt(1);
        Vector parents = (Vector)result.elementAt(5);
        int note = column(columns, "note"), user = column(columns, "user"), time = column(columns, "timestamp");
        for (int i = 0; i < rows.size(); i++) {
            // Only notes whose parent text equals the alert id exactly are kept, in file order;
            // with alertId "12", a note of parent "12" is added and one of "120" is skipped.
            if (!((LorririaTableUserObject)parents.elementAt(i)).getDisplayString().equals(alertId))
                continue;
            Vector row = (Vector)rows.elementAt(i);
            historyModel.addRow(new Object[] {cell(row, time), cell(row, user), cell(row, note)});
        }
    }

    /**
     * Returns the index of the first header whose trimmed text equals name ignoring case, so "
     * Note " matches "note"; -1 when none does.
     */
    private static int column(Vector columns, String name)
    {
        for (int i = 0; i < columns.size(); i++)
            if (String.valueOf(columns.elementAt(i)).trim().equalsIgnoreCase(name))
                return i;
        return -1;
    }

    private static String cell(Vector row, int index)
    {
        // Covers both a column that was not found (-1) and a row shorter than the header, so
        // either gives a blank instead of an exception.
        return index < 0 || index >= row.size() ? "" : ((LorririaTableUserObject)row.elementAt(index)).getDisplayString();
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == btnClose)
            dispose();
    }
}
