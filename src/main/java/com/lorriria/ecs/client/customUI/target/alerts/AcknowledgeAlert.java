/*
 * Builds a dialog that shows one alert from a sortable alert table and lets the user acknowledge
 * it. The four-argument constructor stores the frame, row cells, table and row number, reads the
 * texts it needs, and then createScreen lays out fixed labels, the note area and the OK, Cancel
 * and Help buttons. Acknowledging relies on shared state: actionPerformed installs the nested
 * renderer, which keeps a reference back to the dialog and reads its selected_row on every paint.
 * It then edits the table model's cell objects directly and repaints. The String constructor and
 * main build the same layout with no table, for standalone display.
 */
package com.lorriria.ecs.client.customUI.target.alerts;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellRenderer;
import com.lorriria.ecs.client.customUI.table.LorririaAttributiveCellTableModel;
import com.lorriria.ecs.client.customUI.table.LorririaTableUserObject;
import com.lorriria.ecs.client.customUI.target.alerts.hosts.JSortTable;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.ReadWriteINI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Dialog showing one alert row. OK installs a new renderer on every column of the alert table,
 * and clears the bold font of the row passed as rowID.
 */
public class AcknowledgeAlert extends JDialog implements ActionListener {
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
    protected EcsMainFrame main_frame; // Instance of the "Parent"
    // screen
    Vector vecData;
    /**
     * text1 is the note shown in the scrolling area and text2 the source label text; both stay
     * null with the String constructor, which leaves those fields empty.
     */
    String text1;
    String text2;
    JLabel imgLabel;
    /**
     * -1 means there is no row to acknowledge: actionPerformed skips the font reset, and the
     * renderer's row check never matches a real row.
     */
    int selected_row = -1;
    /**
     * Null when built by the String constructor; actionPerformed then handles OK by just hiding
     * the dialog.
     */
    JSortTable alertTable;

    /**
     * Builds the layout with no row data, so alertTable stays null and the note area and source
     * label show nothing.
     */
    public AcknowledgeAlert(String A) {
        try {
            createScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * vec holds one row's cells as LorririaTableUserObject. Index 5 gives the note text and index 4
     * gives the source text and icon. If vec is shorter than six, the exception is printed and
     * createScreen never runs, leaving the dialog empty.
     */
    public AcknowledgeAlert(EcsMainFrame mainFrame, Vector vec,
            JSortTable ctable, int rowID) {
        try {
            this.main_frame = mainFrame;
            this.vecData = vec;
            this.selected_row = rowID;
            this.alertTable = ctable;

            text1 = ((LorririaTableUserObject) vecData.elementAt(5))
                    .getDisplayString();
            System.out.println("Display" + text1);
            LorririaTableUserObject aVec = (LorririaTableUserObject) vecData
                    .elementAt(4);
            text2 = aVec.getDisplayString();
            System.out.println("Display" + text2);
            imgLabel = new JLabel();
            imgLabel.setIcon(new ImageIcon(aVec.getImageUrl()));
            createScreen();
            
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("The Exep " + e);
        }
    }

    /***
     * Main Method
     *
     * @param args
     */
    public static void main(String[] args) {
        try {

            ReadWriteINI.setDataVector();
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            AcknowledgeAlert alert = new AcknowledgeAlert(
                    "Alert History");
            alert.setSize(new Dimension(520, 490));
            alert.setLocation(220, 80);
            alert.setTitle("Acknowledge Alert");
            // DISPOSE_ON_CLOSE makes closing the window fire windowClosed, which the listener
            // below turns into System.exit, so the standalone run ends with the dialog.
            alert.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            alert.show();
            // The dialog has no owner and is not made modal, so show returns at once and this
            // listener is registered before the user can close the window.
            alert.addWindowListener(new WindowAdapter() {

                public void windowClosed(WindowEvent e) {
                    System.exit(0);
                }

            });
            alert.setVisible(true);
        } catch (Throwable t) {
            System.err.println("Exception occurred in main() of exe");
            t.printStackTrace(System.out);

        }
    }

    /**
     * OK clears the bold font of the model row selected_row and then resets it to -1, so the row
     * number must be set before OK is pressed.
     */
    public void actionPerformed(ActionEvent ae) {

        if (ae.getSource() == btnOK && alertTable == null) {
            setVisible(false);
        } else if (ae.getSource() == btnOK) {

            LorririaAttributiveCellTableModel cellModel = (LorririaAttributiveCellTableModel) alertTable
                    .getModel();
            LorririaTableUserObject userObject = (LorririaTableUserObject) vecData
                    .elementAt(0);
            // Each column gets its own renderer instance, and all of them share this dialog and
            // vecData. They replace whatever renderers the columns had and stay installed after
            // the dialog hides.
            for (int i = 0; i < alertTable.getColumnCount(); i++) {
                alertTable.getColumnModel().getColumn(i)
                        .setCellRenderer(
                                new LorririaAcknowledgeCellRenderer(
                                        this, vecData, SwingConstants.LEFT));
            }

            if (selected_row >= 0) {
                // selected_row is used directly as an index into the model's data vector, so it
                // must be below the model's row count; a larger value throws here, and nothing in
                // this method catches it.
                Vector rowVector = cellModel.getDataVector()
                        .elementAt(selected_row);
                for (int j = 0; j < rowVector.size(); j++) {
                    LorririaTableUserObject cell = (LorririaTableUserObject) rowVector
                            .elementAt(j);
                    // Each bold cell in the row becomes plain Arial 11; cells in any other font
                    // keep it.
                    if (cell.getFontType().isBold())
                        cell.setFontType(new Font("Arial", Font.PLAIN, 11));
                }
                // Resetting to -1 keeps the renderer from rewriting fonts on this row during later
                // paints. The repaint makes the table draw the new fonts.
                selected_row = -1;
                alertTable.repaint();
            }

            setVisible(false);

        }
        // These checks are separate ifs rather than else branches, but an event comes from a
        // single button, so at most one action runs.
        if (ae.getSource() == btnHelp) {
            CommonClass.showHelp();

        }
        if (ae.getSource() == btnCancel) {
            setVisible(false);
        }

    }

    /**
     * Fills grid rows 0, 1, 2 and 4 to 7 of the content pane, leaving row 3 empty. Any exception
     * is printed and ends the method, which can leave a partly built dialog.
     */
    private void createScreen() {
        try {

            ImageIcon imgAlertNotes = new ImageIcon("");
            ImageIcon imgOracleIcon = new ImageIcon("");
            lblSeverity.setDoubleBuffered(false);
            lblSeverity.setText("Severity :");
            getContentPane().setLayout(gridBagLayout1);
            // Severity is fixed text with a fixed icon; nothing from vecData is read for it.
            lblFatel.setText("Critical");
            lblFatel.setIcon(new ImageIcon("images/table/pinkAlert.gif"));
            lblSource.setText("Source :");
            lblSource.setDoubleBuffered(false);
            lblOracle.setText(text2);
            lblOracle.setIcon(new ImageIcon(
                    "images/tree/greywolfwarning.gif"));
            lblOracle.setDoubleBuffered(false);
            lblAlertNote.setText("Alert note :");
            lblAlertNote.setDoubleBuffered(false);
            taFileSystem.setText(text1);
            taFileSystem.setAutoscrolls(true);
            // The note area takes the dialog's background colour, and line wrapping keeps long
            // notes from scrolling sideways.
            taFileSystem.setBackground(this.getBackground());
            taFileSystem.setLineWrap(true);

            JScrollPane pane = new JScrollPane(taFileSystem);

            pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            // The tiny preferred size lets the grid padding set the real size. 10 + 307 wide and
            // 10 + 30 tall gives a preferred area of about 317 by 40 before extra space is shared
            // out.
            pane.setPreferredSize(new Dimension(10, 10));
            pane.setBorder(this.loweredbevel);
            pane.setForeground(this.getBackground());
            taAlert.setText("");
            taAlert.setBorder(etched);
            JPanel panel = new JPanel();
            btnOK.setSelectedIcon(null);
            btnOK.setText("OK");
            panel.add(btnOK);
            btnOK.addActionListener(this);
            btnCancel.setText("Cancel");
            panel.add(btnCancel);
            btnCancel.addActionListener(this);
            btnHelp.setText("Help");
            panel.add(btnHelp);
            btnHelp.addActionListener(this);
            lblDate.setDoubleBuffered(false);
            lblDate.setText("Date :");
            lblDate1.setDoubleBuffered(false);
            // Shows the time the dialog was built, not a time stored in the alert row.
            lblDate1.setText(new Date().toString());
            getContentPane().add(
                    lblSeverity,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(11, 33, 0, 0), 14, 0));
            // A left inset of -20 pulls the value column back toward the labels. Rows 1 and 2 use
            // the same offset, so all values line up.
            getContentPane().add(
                    lblFatel,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(11, -20, 0, 0), 22, 1));
            getContentPane().add(
                    lblSource,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(5, 33, 0, 0), 19, 0));
            getContentPane().add(
                    lblOracle,
                    new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(5, -20, 0, 54), 18, 0));
            getContentPane().add(
                    lblDate,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(10, 33, 0, 0), 32, 0));
            getContentPane().add(
                    lblDate1,
                    new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                            new Insets(10, -20, 0, 64), 42, 0));
            // Rows 4 to 7 each contain a component with weighty 1.0, so extra height is split
            // evenly among the note area, the note label, taAlert and the button row.
            getContentPane().add(
                    pane,
                    new GridBagConstraints(0, 4, 4, 1, 1.0, 1.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(13, 33, 5, 17), 307, 30));
            getContentPane().add(
                    lblAlertNote,
                    new GridBagConstraints(0, 5, 1, 1, 1.0, 1.0,
                            GridBagConstraints.WEST,
                            GridBagConstraints.BOTH, new Insets(0, 33, 0, 0),
                            32, 0));
            // taAlert starts empty and gets most of its height from the 220-pixel vertical
            // padding.
            getContentPane().add(
                    taAlert,
                    new GridBagConstraints(0, 6, 4, 1, 1.0, 1.0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets(0, 33, 0, 17), 299, 220));
            getContentPane().add(
                    panel,
                    new GridBagConstraints(1, 7, 1, 1, 1.0, 1.0,
                            GridBagConstraints.CENTER,
                            GridBagConstraints.NONE, new Insets(10, 35,
                                    10, 6), 7, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /**
      * Draws each cell straight from the LorririaTableUserObject held in the model at that row and
      * model column: text, background, icon, font and tooltip. It keeps the owning dialog so that
      * each painted row can be compared with owner.selected_row.
      */
     static class LorririaAcknowledgeCellRenderer extends
            LorririaAttributiveCellRenderer {
         
        private final AcknowledgeAlert owner;
        public LorririaAcknowledgeCellRenderer(AcknowledgeAlert aThis, Vector vec,
                int headerConstant) {
            super(vec, SwingConstants.LEFT);
            owner=aThis;
        }

        public Component getTableCellRendererComponent(JTable table,
                Object obj, boolean isSelected, boolean hasFocus, int row, int col) {
            try {
                LorririaAttributiveCellTableModel model = (LorririaAttributiveCellTableModel) table
                        .getModel();
                // Every cell must be an LorririaTableUserObject. Otherwise the exception is printed
                // and the component is returned still showing the previous cell.
                Vector rowVector = model.getDataVector()
                        .elementAt(row);
                LorririaTableUserObject userObject = (LorririaTableUserObject) rowVector
                        .elementAt(table.convertColumnIndexToModel(col));
                setText(userObject.getDisplayString());
                setBackground(userObject.getRowColor());
                setIcon(new ImageIcon(userObject.getImageUrl()));
                setHorizontalAlignment(SwingConstants.LEFT);
                setFont(userObject.getFontType());
                setToolTipText(userObject.getDisplayString());

                // Selection replaces the row colour with a fixed colour. Otherwise the row colour
                // set above stays, including for a focused but unselected cell.
                if (isSelected)
                    setBackground(new Color(133, 111, 245));

                if (!isSelected && !hasFocus)
                    setBackground(userObject.getRowColor());
                // The font has already been applied above, so this change to the shared cell
                // object shows on the next paint of that cell, not this one.
                if (userObject.getFontType().isBold() && row == owner.selected_row)
                    userObject.setFontType(new Font("Arial", Font.PLAIN, 11));

                setToolTipText(userObject.getDisplayString());

                // Preferred widths are reset on every cell paint, and index 8 keeps whatever width
                // it has. Columns up to index 11 must exist. With fewer columns getColumn throws
                // and the catch prints the error, but the cell still shows because its content was
                // set first.
                table.getColumnModel().getColumn(0).setPreferredWidth(20);

                table.getColumnModel().getColumn(1).setPreferredWidth(20);

                table.getColumnModel().getColumn(2).setPreferredWidth(20);

                table.getColumnModel().getColumn(3).setPreferredWidth(20);

                table.getColumnModel().getColumn(4).setPreferredWidth(125);

                table.getColumnModel().getColumn(5).setPreferredWidth(325);

                table.getColumnModel().getColumn(6).setPreferredWidth(120);

                table.getColumnModel().getColumn(7).setPreferredWidth(90);

                table.getColumnModel().getColumn(9).setPreferredWidth(90);

                table.getColumnModel().getColumn(10).setPreferredWidth(90);

                table.getColumnModel().getColumn(11).setPreferredWidth(90);

            } catch (Exception e) {
                System.out
                        .println("Error in getTableCellRendererComponent "
                                + e.getMessage());
                e.printStackTrace();
            }
            return this;
        }

        protected void setValue(Object value) {
            // A null value renders as an empty string rather than the text "null".
            setText((value == null) ? "" : value.toString());
        }
    }

   
}
