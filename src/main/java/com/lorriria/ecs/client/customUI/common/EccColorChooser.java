/*
 * Modal "Select color" dialog that, on Ok, paints the given component with the chosen color by
 * making it opaque and setting its background. The constructor shows the dialog itself, so it
 * blocks until Ok or Cancel disposes it. The chooser inside is trimmed of its RGB and HSB panels.
 */
package com.lorriria.ecs.client.customUI.common;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.colorchooser.AbstractColorChooserPanel;

public class EccColorChooser extends JDialog {
	JColorChooser chooser;
	JButton btnOk = new JButton();
	JComponent comp;
	JButton btnCancel = new JButton();
 public EccColorChooser(JDialog frame,JComponent cmp) {
	 super(frame,"Select color",true);
	 try {
			comp = cmp;
			jbInit();
			this.setSize(440,220);
			// Because the dialog is modal, show blocks here until a button disposes it.
			this.show();
	 }
	 catch(Exception e) {
			e.printStackTrace();
	 }
 }

	private void jbInit() throws Exception {
		btnOk.setBounds(new Rectangle(143, 160, 54, 23));
		btnOk.setText("Ok");
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opaque is set first because many components do not paint their background unless
				// they are opaque.
				comp.setOpaque(true);
				comp.setBackground(chooser.getColor());
				dispose();
				hide();
			}
		});
		// Absolute layout, so every child needs the bounds set on it.
		this.getContentPane().setLayout(null);
		btnCancel.setBounds(new Rectangle(207, 160, 84, 23));
		btnCancel.setText("Cancel");
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				hide();
			}
		});
		this.getContentPane().add(getChooser(), null);
		this.getContentPane().add(btnCancel, null);
		this.getContentPane().add(btnOk, null);

	}

	private JColorChooser getChooser() {
		chooser = new JColorChooser();
		chooser.setBounds(new Rectangle(-3, 0, 429, 153));
		// Removes the chooser's child component at index 1, whatever the look and feel placed
		// there.
		chooser.remove(1);
		AbstractColorChooserPanel[] panels = chooser.getChooserPanels();
		for(int i=0;i<panels.length;i++) {
			String clsname = panels[i].getClass().getName();
			// Panels are matched by fully qualified class name, so any panel of another class
			// stays.
			if(clsname.equals("javax.swing.colorchooser.DefaultRGBChooserPanel")) {
				chooser.removeChooserPanel(panels[i]);
			}
			else if(clsname.equals("javax.swing.colorchooser.DefaultHSBChooserPanel")) {
				chooser.removeChooserPanel(panels[i]);
			}
		}
		return chooser;
	}


}
