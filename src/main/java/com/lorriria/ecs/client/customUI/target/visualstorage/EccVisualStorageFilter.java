/*
 * Builds a modal Swing dialog of storage-device filter checkboxes, type options and clickable
 * color labels, all placed at absolute pixel positions. The constructor runs jbInit, which needs
 * initCheckBox to fill the checkbox array first, and then packs the dialog. showDialog re-checks
 * every filter box, fixes the size and shows the dialog. The Select All box drives the shared
 * setChecked routine, and each color label opens an EccColorChooser aimed at itself and swaps the
 * dialog cursor on hover. Cancel hides and disposes the dialog, and Help hands off to
 * CommonClass.showHelp.
 */
package com.lorriria.ecs.client.customUI.target.visualstorage;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.customUI.common.EccColorChooser;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Every container here uses a null layout, so each child's Rectangle is in pixels relative to the
 * panel it is added to, not to the dialog.
 */
public class EccVisualStorageFilter extends JDialog
{
    /**
     * Root container placed in the content pane's center; some controls are added to it directly,
     * while others sit inside the section panels.
     */
    JPanel panel1 = new JPanel();
    /**
     * Its action listener passes its state to setChecked, which covers the Unprotected box and all
     * 33 array boxes.
     */
    JCheckBox chckSelectAll = new JCheckBox();
    JPanel pnlConfiguration = new JPanel();
    JPanel pnlType = new JPanel();
    /**
     * border1 frames the "Device Configuration" title; border2 is built from the same colors but
     * is not the border inside titledBorder2.
     */
    Border border1;
    /**
     * titledBorder2 is one instance set on pnlType, pnlHyper and pnlColor, so changing its title
     * or border changes all three panels at once.
     */
    TitledBorder titledBorder1;
    Border border2;
    TitledBorder titledBorder2;
    JPanel pnlHyper = new JPanel();
    JPanel pnlColor = new JPanel();
    JButton btnApply = new JButton();
    JButton btnOk = new JButton();
    JButton btnCancel = new JButton();
    JButton btnHelp = new JButton();
    JCheckBox chkUnProtected = new JCheckBox();
    /**
     * Entries stay null until initCheckBox runs. Indices 0–18 go in pnlConfiguration, 19–25 in
     * pnlType, 26–31 in pnlHyper and 32 directly on panel1. The count 33 is hard-coded in
     * setChecked and initCheckBox, so resizing the array means editing both loops.
     */
    JCheckBox[] jCheckBox = new JCheckBox[33];
    JRadioButton jRadioButton1 = new JRadioButton();
    JRadioButton jRadioButton2 = new JRadioButton();
    JRadioButton jRadioButton3 = new JRadioButton();
    JRadioButton jRadioButton4 = new JRadioButton();
    JRadioButton jRadioButton5 = new JRadioButton();
    JRadioButton jRadioButton6 = new JRadioButton();
    Border border3;
    Border border4;
    /**
     * These labels act as clickable color swatches; each gets the same three-method mouse listener
     * and border4.
     */
    JLabel btnR1 = new JLabel();
    JLabel btnR2 = new JLabel();
    JLabel btnR1Raid = new JLabel();
    JLabel btnR2Raid = new JLabel();
    JLabel btnR1Mir = new JLabel();
    JLabel btnR2Mir = new JLabel();

    /**
     * Starts a standalone dialog with no owner. Because the dialog is modal, showDialog blocks
     * here until it is hidden.
     */
    public static void main(String[] args)
    {
        new EccVisualStorageFilter(null, "Test", true).showDialog();
    }
    /**
     * If jbInit throws, the exception is printed and swallowed, pack is skipped, and the caller
     * still gets a partly built dialog.
     */
    public EccVisualStorageFilter(Frame frame, String title, boolean mode)
    {
        super(frame, title, mode);
        try {
            jbInit();
            pack();
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Makes the application's main frame the owner, so the modal dialog blocks input to that
     * frame.
     */
    public EccVisualStorageFilter()
    {
        this(EcsMainFrame.getMainFrame(), "Visual Storage Filter -", true);
    }

    /**
     * Every call resets all filter boxes to checked, so choices from an earlier showing are lost.
     * setChecked must run before show, because modal show does not return until the dialog is
     * hidden. The fixed 440x550 size replaces the size from pack and leaves room for the button
     * row at y 488 with height 25.
     */
    public void showDialog()
    {
        setChecked(true);
        this.setSize(440, 550);
        this.show();
    }

    /**
     * Sets the same state on chkUnProtected and on every array checkbox. The radio buttons and
     * chckSelectAll itself are left alone.
     */
    private void setChecked(boolean bCheck)
    {
        for(int i=0; i< 33 ; i++)
        {
            chkUnProtected.setSelected(bCheck);
            jCheckBox[i].setSelected(bCheck);
        }
    }
    /**
     * Builds borders, sets texts and bounds, wires the listeners, and then adds components to
     * their containers.
     */
    private void jbInit()
    throws Exception
    {
        // Has to come first, because the jCheckBox[i] calls below would throw NullPointerException
        // on null entries.
        initCheckBox();
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        titledBorder1 = new TitledBorder(border1,"Device Configuration");
        border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151));
        titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)),"");
        border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
        border4 = BorderFactory.createLineBorder(UIManager.getColor("InternalFrame.activeBorderColor"),1);
        // With a null layout, pack cannot compute a preferred size from the children, which is why
        // showDialog sets the size explicitly.
        panel1.setLayout(null);
        chckSelectAll.setText("Select All");
        chckSelectAll.setBounds(new Rectangle(14, 2, 83, 20));
        // The sections stack down panel1: configuration from y 21 to 212, type from 212 to 295,
        // hyper from 296 to 362, and color from 374 to 485.
        pnlConfiguration.setBorder(titledBorder1);
        pnlConfiguration.setBounds(new Rectangle(9, 21, 419, 191));
        pnlConfiguration.setLayout(null);
        pnlType.setBorder(titledBorder2);
        pnlType.setBounds(new Rectangle(8, 212, 419, 83));
        pnlType.setLayout(null);
        pnlHyper.setBounds(new Rectangle(9, 296, 419, 66));
        pnlHyper.setLayout(null);
        pnlHyper.setBorder(titledBorder2);
        pnlColor.setBorder(titledBorder2);
        pnlColor.setBounds(new Rectangle(8, 374, 419, 111));
        pnlColor.setLayout(null);
        btnApply.setBounds(new Rectangle(156, 488, 65, 25));
        btnApply.setText("Apply");
        btnOk.setBounds(new Rectangle(224, 488, 63, 25));
        btnOk.setText("OK");
        btnOk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnCancel_actionPerformed(e);
            }
        });
        btnCancel.setBounds(new Rectangle(293, 488, 68, 25));
            btnCancel.setText("Cancel");
            btnCancel.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    btnCancel_actionPerformed(e);
                }
            });
            btnHelp.setBounds(new Rectangle(366, 488, 59, 25));
            btnHelp.setText("Help");
            btnHelp.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    btnHelp_actionPerformed(e);
                }
            });
            // Keeps the filter boxes in step with Select All whenever it is toggled.
            chckSelectAll.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    selectAll_actionPerformed(e);
                }
            });
            // These bounds are in pnlConfiguration space. The grid uses three columns at x 5, 140
            // and 270 and a 25-pixel row pitch from y 15 to 165. For example, index 5 sits in the
            // seventh row of the first column at y 165.
            chkUnProtected.setText("Unprotected");
            chkUnProtected.setBounds(new Rectangle(5, 15, 100, 20));
            jCheckBox[0].setText("2-Way Mirror");
            jCheckBox[0].setBounds(new Rectangle(5, 40, 100, 20));
            jCheckBox[1].setText("3-Way Mirror");
            jCheckBox[1].setBounds(new Rectangle(5, 65, 100, 20));
            jCheckBox[2].setText("4-Way Mirror");
            jCheckBox[2].setBounds(new Rectangle(5, 90, 100, 20));
            jCheckBox[3].setText("RAID-S");
            jCheckBox[3].setBounds(new Rectangle(5, 115, 100, 20));
            jCheckBox[4].setText("RAID-S Mirror");
            jCheckBox[4].setBounds(new Rectangle(5, 140, 100, 20));
            jCheckBox[5].setText("DRV");
            jCheckBox[5].setBounds(new Rectangle(5, 165, 100, 20));
            jCheckBox[6].setBounds(new Rectangle(140, 15, 100, 20));
            jCheckBox[6].setText("BCV");
            jCheckBox[7].setBounds(new Rectangle(140, 40, 100, 20));
            jCheckBox[7].setText("BCV Mirror");
            jCheckBox[8].setText("R1 BCV");
            jCheckBox[8].setBounds(new Rectangle(140, 65, 100, 20));
            jCheckBox[9].setBounds(new Rectangle(140, 90, 100, 20));
            jCheckBox[9].setText("R1 BCV Mirror");
            jCheckBox[10].setBounds(new Rectangle(140, 115, 100, 20));
            jCheckBox[10].setText("R2 BCV");
            jCheckBox[11].setBounds(new Rectangle(140, 140, 100, 20));
            jCheckBox[11].setText("R2 BCV Mirror");
            jCheckBox[12].setBounds(new Rectangle(140, 165, 100, 20));
            jCheckBox[12].setText("DRV Mirror");
            jCheckBox[13].setText("R1");
            jCheckBox[13].setBounds(new Rectangle(270, 15, 100, 20));
            jCheckBox[14].setText("R2");
            jCheckBox[14].setBounds(new Rectangle(270, 40, 100, 20));
            jCheckBox[15].setText("R1 RAID-S");
            jCheckBox[15].setBounds(new Rectangle(270, 65, 100, 20));
            jCheckBox[16].setText("R2 RAID-S");
            jCheckBox[16].setBounds(new Rectangle(270, 90, 100, 20));
            jCheckBox[17].setText("R1 Mirror");
            jCheckBox[17].setBounds(new Rectangle(270, 115, 100, 20));
            jCheckBox[18].setText("R2 Mirror");
            jCheckBox[18].setBounds(new Rectangle(270, 140, 100, 20));
            // Indices 19–25 are positioned in pnlType space, in three columns at roughly x 5, 142
            // and 270.
            jCheckBox[19].setBounds(new Rectangle(6, 17, 129, 20));
            jCheckBox[19].setText("Unmapped Devices");
            jCheckBox[20].setText("Meta Devices");
            jCheckBox[20].setBounds(new Rectangle(5, 37, 100, 20));
            jCheckBox[21].setText("VCM Enabled Devices");
            jCheckBox[21].setBounds(new Rectangle(5, 59, 138, 20));
            jCheckBox[22].setText("Gatekeeper Devices");
            jCheckBox[22].setBounds(new Rectangle(142, 19, 130, 20));
            jCheckBox[23].setBounds(new Rectangle(142, 40, 130, 20));
            jCheckBox[23].setText("FBA Devices");
            jCheckBox[24].setBounds(new Rectangle(270, 17, 130, 20));
            jCheckBox[24].setText("CKD  Devices");
            jCheckBox[25].setBounds(new Rectangle(270, 40, 95, 20));
            jCheckBox[25].setText("VCM  Devices");
            // Indices 26–31 are set up out of order, but each one is still placed by its own
            // explicit bounds in pnlHyper space, so the order of these statements does not matter.
            jCheckBox[29].setText("M2");
            jCheckBox[29].setBounds(new Rectangle(142, 37, 48, 20));
            jCheckBox[27].setText("RAID-S Parity");
            jCheckBox[27].setBounds(new Rectangle(5, 40, 95, 20));
            jCheckBox[28].setBounds(new Rectangle(143, 13, 55, 20));
            jCheckBox[28].setText("M1");
            jCheckBox[26].setBounds(new Rectangle(7, 15, 95, 20));
            jCheckBox[26].setText("RAID-S Parity");
            jCheckBox[30].setText("M3");
            jCheckBox[30].setBounds(new Rectangle(270, 15, 55, 20));
            jCheckBox[31].setBounds(new Rectangle(270, 36, 48, 20));
            jCheckBox[31].setText("M4");
            // This box goes straight onto panel1, so its bounds are in panel1 space, in the band
            // between pnlHyper (ending at y 362) and pnlColor (starting at 374).
            jCheckBox[32].setText("Apply Color Grouping");
            jCheckBox[32].setBounds(new Rectangle(19, 362, 139, 24));
            // jRadioButton1 and jRadioButton2 are added to panel1, so y 386 and 412 fall inside
            // the region that pnlColor covers on panel1.
            jRadioButton1.setText("SRDF");
            jRadioButton1.setBounds(new Rectangle(17, 386, 91, 23));
            jRadioButton2.setText("BCV");
            jRadioButton2.setBounds(new Rectangle(16, 412, 91, 23));
            // jRadioButton3 to jRadioButton6 are added to pnlColor, so these bounds are relative
            // to that panel.
            jRadioButton3.setText("Hyper Type");
            jRadioButton3.setBounds(new Rectangle(141, 15, 91, 23));
            jRadioButton4.setText("Emulation Type");
            jRadioButton4.setBounds(new Rectangle(142, 37, 103, 23));
            jRadioButton5.setText("META");
            jRadioButton5.setBounds(new Rectangle(272, 15, 91, 23));
            jRadioButton6.setText("Status");
            jRadioButton6.setBounds(new Rectangle(273, 38, 91, 23));
            // Of the six labels, only btnR1 is given a background color here.
            btnR1.setBackground(Color.red);
            btnR1.setBorder(border4);
            btnR1.setText("R1");
            btnR1.setBounds(new Rectangle(2, 61, 138, 22));
            // A click opens the color chooser for this label. Entering and leaving change the
            // cursor of the whole dialog, not just of this label.
            btnR1.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    mouseClickEvent(e);
                }

                public void mouseExited(MouseEvent e) {
                    changeNormalCursor();
                }

                public void mouseEntered(MouseEvent e) {
                    changeHandCursor();
                }
            });
            btnR2.setBorder(border4);
            btnR2.setText("R2");
            btnR2.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    mouseClickEvent(e);
                }

                public void mouseExited(MouseEvent e) {
                    changeNormalCursor();
                }

                public void mouseEntered(MouseEvent e) {
                    changeHandCursor();
                }
            });
            btnR2.setBounds(new Rectangle(141, 61, 137, 22));
            btnR1Raid.setBorder(border4);
            btnR1Raid.setText("R1-Raid");
            btnR1Raid.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    mouseClickEvent(e);
                }

                public void mouseExited(MouseEvent e) {
                    changeNormalCursor();
                }

                public void mouseEntered(MouseEvent e) {
                    changeHandCursor();
                }
            });
            btnR1Raid.setBounds(new Rectangle(279, 61, 137, 22));
            // This label and btnR1Mir and btnR2Mir are added to panel1 at y 459–460, which also
            // lies inside pnlColor's area on panel1.
            btnR2Raid.setBounds(new Rectangle(149, 460, 137, 22));
            btnR2Raid.setText("R1-Mirr");
            btnR2Raid.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    mouseClickEvent(e);
                }

                public void mouseExited(MouseEvent e) {
                    changeNormalCursor();
                }

                public void mouseEntered(MouseEvent e) {
                    changeHandCursor();
                }
            });
            btnR2Raid.setBorder(border4);
            btnR1Mir.setBounds(new Rectangle(10, 460, 138, 22));
            btnR1Mir.setText("R2-Raid");
            btnR1Mir.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    mouseClickEvent(e);
                }

                public void mouseExited(MouseEvent e) {
                    changeNormalCursor();
                }

                public void mouseEntered(MouseEvent e) {
                    changeHandCursor();
                }
            });
            btnR1Mir.setBorder(border4);
            btnR2Mir.setBounds(new Rectangle(287, 459, 137, 22));
            btnR2Mir.setText("R2-Mirr");
            btnR2Mir.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseClicked(MouseEvent e) {
                    mouseClickEvent(e);
                }

                public void mouseExited(MouseEvent e) {
                    changeNormalCursor();
                }

                public void mouseEntered(MouseEvent e) {
                    changeHandCursor();
                }
            });
            btnR2Mir.setBorder(border4);
            // With a null layout, panel1 holds no preferred size of its own, so the dialog's size
            // comes from the explicit setSize in showDialog.
            this.getContentPane().add(panel1, BorderLayout.CENTER);
            pnlConfiguration.add(chkUnProtected, null);

            //Configuration Devices
            for (int i = 0; i <= 18; i++) {
                // Adds indices 0 to 18 inclusive, which are exactly the boxes positioned in the
                // configuration grid above.
                pnlConfiguration.add(jCheckBox[i], null);
            }
            panel1.add(jCheckBox[32], null);

            //Type
            pnlType.add(jCheckBox[19], null);
            pnlType.add(jCheckBox[20], null);
            pnlType.add(jCheckBox[21], null);
            pnlType.add(jCheckBox[22], null);
            pnlType.add(jCheckBox[23], null);
            pnlType.add(jCheckBox[24], null);
            pnlType.add(jCheckBox[25], null);
            // Children added earlier to a Swing container are painted above those added later, so
            // the order of the panel1 additions decides which overlapping component shows on top.
            panel1.add(chckSelectAll, null);
            panel1.add(pnlConfiguration, null);
            panel1.add(pnlType, null);
            pnlColor.add(jRadioButton3, null);
            pnlColor.add(jRadioButton4, null);
            pnlColor.add(jRadioButton5, null);
            pnlColor.add(jRadioButton6, null);
            pnlColor.add(btnR1Raid, null);
            pnlColor.add(btnR1, null);
            pnlColor.add(btnR2, null);
            // These controls go onto panel1 before pnlColor, so where they overlap its area they
            // are drawn above it.
            panel1.add(btnR2Mir, null);
            panel1.add(btnOk, null);
            panel1.add(btnApply, null);
            panel1.add(btnHelp, null);
            panel1.add(btnCancel, null);
            panel1.add(btnR1Mir, null);
            panel1.add(btnR2Raid, null);
            panel1.add(pnlHyper, null);
            panel1.add(jRadioButton2, null);
            panel1.add(jRadioButton1, null);
            pnlHyper.add(jCheckBox[27], null);
            pnlHyper.add(jCheckBox[28], null);
            pnlHyper.add(jCheckBox[29], null);
            pnlHyper.add(jCheckBox[30], null);
            pnlHyper.add(jCheckBox[26], null);
            pnlHyper.add(jCheckBox[31], null);
            // pnlColor is added last, which puts it at the bottom of panel1's z-order, under the
            // labels and radio buttons that overlap it.
            panel1.add(pnlColor, null);
            // Starts checked to match showDialog, which checks every filter box before showing.
            chckSelectAll.setSelected(true);
        }

    /**
     * Shared target of all six label click listeners.
     */
    void mouseClickEvent(MouseEvent e)
    {
        setSelectedColor(e);
    }

    private void setSelectedColor(MouseEvent e)
    {
        // The cast relies on the click source being a JLabel, which holds because this listener is
        // registered only on the six JLabel fields.
        EccColorChooser dlg = new EccColorChooser(this,  (JLabel) e.getSource() );
    }

    private void initCheckBox()
    {
       // Creates a fresh JCheckBox for each of the 33 slots. Any later code that indexes the array
       // depends on this loop having run.
       for(int i=0; i < 33; i++){
           jCheckBox[i] = new JCheckBox();
       }
    }
    /**
     * Mirrors the Select All state onto every filter box: checking it checks them all, and
     * unchecking it clears them all.
     */
    void selectAll_actionPerformed(ActionEvent e)
    {
        if(chckSelectAll.isSelected())
            setChecked(true);
        else setChecked(false);
    }
    void btnHelp_actionPerformed(ActionEvent e)
    {
        CommonClass.showHelp();
    }
    /**
     * hide closes the modal dialog, which lets a blocked showDialog call return, and dispose then
     * releases the window's native resources.
     */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        hide();
        dispose();
    }

    /**
     * A new Cursor object is built on each mouse entry and set on the whole dialog.
     */
    final void changeHandCursor()
    {
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

  /**
   * Restores the default cursor for the whole dialog once the mouse leaves a color label.
   */
  final void changeNormalCursor()
  {
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

}
