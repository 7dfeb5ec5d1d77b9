/*
 * Shows a modal dialog that collects an export file path, either typed or picked through a file
 * chooser. It checks the path and passes it, with a derived image path, to EccPrintExport.init.
 * actionPerformed handles every button by its action command. Browse fills the text field and sets
 * m_fileCheck, which switches OK to a shorter set of checks. After a successful OK the dialog is
 * disposed once init has returned, so the export runs on the event thread while the dialog is
 * still shown; Cancel only hides the dialog.
 */
package com.lorriria.ecs.client.customUI.common;

import com.lorriria.ecs.client.common.CommonClass;
import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class EccExportDlg extends JDialog implements ActionListener {
	JButton m_butOK;
	JButton m_butCancel;
	JButton m_butHelp;
	JButton m_butBrowse;
	JTextField m_txtFile;
	JPanel m_tborderPanel;
	JPanel m_btnPanel;
	JPanel m_overallPanel;
	Border m_loweredetched;
	TitledBorder m_border;
	EcsMainFrame main_frame;
	JFileChooser m_fc = new JFileChooser();
	File m_file = null;
	/**
	 * Set here only by Browse and never cleared here. After one browse, later OK presses take the
	 * browsed branch, which skips the empty-text and absolute-path checks even if the text was
	 * edited afterwards.
	 */
	public File m_fileCheck;
	private String m_jpgfile;
	private String m_htmlfile; 

	public EccExportDlg(EcsMainFrame main_frame) {
		// The owner comes from the static EcsMainFrame.getMainFrame(), not from the argument. The
		// true makes the dialog modal, so showing it blocks the caller until the dialog is hidden
		// or disposed.
		super(EcsMainFrame.getMainFrame(), true);
		this.main_frame = main_frame;
		setTitle("Export");
		setModal(true);
		setLocation(250, 250);
		setSize(430, 135);
		this.getContentPane().add(computePanel());
		m_fc.addChoosableFileFilter(new HtmlFilter());
		// With the accept-all filter switched off, the chooser offers only the HtmlFilter view of
		// files.
		m_fc.setAcceptAllFileFilterUsed(false);
	}

	private JPanel computePanel() {
		m_overallPanel =new JPanel();
		m_overallPanel.setLayout(new BoxLayout(m_overallPanel, BoxLayout.Y_AXIS));
		m_butOK = new JButton("OK");
		m_butOK.setToolTipText("Ok");
		m_butOK.addActionListener(this);
		m_butOK.setActionCommand("OK");
		m_butOK.setMinimumSize(new Dimension(30, 20));
		m_butCancel = new JButton("Cancel");
		m_butCancel.setToolTipText("Cancel");
		m_butCancel.addActionListener(this);
		m_butCancel.setActionCommand("Cancel");
		m_butHelp = new JButton("Help");
		m_butHelp.setToolTipText("Help");
		m_butHelp.addActionListener(this);
		m_butHelp.setActionCommand("Help");
		m_btnPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		m_btnPanel.add(m_butOK);
		m_btnPanel.add(m_butCancel);
		m_btnPanel.add(m_butHelp);
		m_tborderPanel = new JPanel();
		m_butBrowse = new JButton("Browse");
		m_butBrowse.setToolTipText("Browse");
		m_txtFile = new JTextField();
		m_txtFile.setPreferredSize(new Dimension(320, 20));
		m_txtFile.setMaximumSize(new Dimension(320, 20));
		m_txtFile.setMinimumSize(new Dimension(320, 20));
		m_txtFile.setText("");
		// No action command is set, so Swing reports the button text "Browse", which
		// actionPerformed matches.
		m_butBrowse.addActionListener(this);
		m_loweredetched = BorderFactory.createEtchedBorder(
				EtchedBorder.LOWERED);
		m_border = new TitledBorder(m_loweredetched, 
				"Please enter full pathname of the file, or click Browse button to select it: ");
		m_tborderPanel.setBorder(m_border);
		m_tborderPanel.add(m_txtFile);
		m_tborderPanel.add(m_butBrowse);
		m_overallPanel.add(m_tborderPanel);
		m_overallPanel.add(m_btnPanel);

		return m_overallPanel;

	}
	public void actionPerformed(ActionEvent event) {
		if (event.getActionCommand().equalsIgnoreCase("Cancel")) {
			setVisible(false);
		}
		else if (event.getActionCommand().equalsIgnoreCase("Browse")) {
			m_fc.setDialogTitle("Please select exported file's directory & name");
			int returnVal = m_fc.showDialog(this, "select");
			if(returnVal == JFileChooser.APPROVE_OPTION) {
				m_file = m_fc.getSelectedFile();

				m_fileCheck = m_file;
				// When Utils.getExtension finds no extension, ".html" is added to the displayed
				// text only; m_file and m_fileCheck keep the name without it. Choosing /tmp/report
				// shows /tmp/report.html.
				if(Utils.getExtension(m_file)==(null)){
					m_txtFile.setText(m_fileCheck.toString().concat (".html"));
					
				}
				else {
					m_txtFile.setText(m_fc.getSelectedFile().getAbsolutePath());
				}
			}
		}

		else if (event.getActionCommand().equalsIgnoreCase("OK")) {
			// A typed path must end in html, htm or csv and be a full (absolute) path of this
			// machine. The ending check is case-sensitive and needs no dot.
			if(m_fileCheck==null) {
				if(m_txtFile.getText().equalsIgnoreCase("")) {
					EccOptionPane.showMessageDialog(this, "Please enter export file name and location." , "Message", JOptionPane.INFORMATION_MESSAGE);
				}
				else if(!m_txtFile.getText().endsWith("html")&&!m_txtFile.getText().endsWith("htm") && !m_txtFile.getText().endsWith("csv")){
					EccOptionPane.showMessageDialog(this, "Please enter location for the export file name." , "Message", JOptionPane.INFORMATION_MESSAGE);
				}
				else if(!new File(m_txtFile.getText()).isAbsolute()) {
					EccOptionPane.showMessageDialog(this, "Please enter location for the export file name." , "Message", JOptionPane.INFORMATION_MESSAGE);
				}
				else if(new File(m_txtFile.getText()).exists() && EccOptionPane.showConfirmDialog(this, "File already exists. Do you want to overwrite it?", "File Exists", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE ) != JOptionPane.YES_OPTION) {
					// The dialog stays open so another path can be entered.
				}
				else {
					try {
						// The same three steps run in all three export branches: store the path,
						// derive the image name, then run the export. Any exception, including one
						// from getJPGName, is printed and the dialog still closes.
						m_htmlfile=m_txtFile.getText();
						m_jpgfile=getJPGName(m_htmlfile);
						EccPrintExport.init(m_htmlfile,m_jpgfile);
					}catch(Exception e) {e.printStackTrace();}
					dispose();
				}  
			}
			else if(!m_txtFile.getText().endsWith("html")&&!m_txtFile.getText().endsWith("htm") && !m_txtFile.getText().endsWith("csv")){
				// In the browsed branch the ending check is repeated on the current text, but
				// there is no absolute-path check.
				EccOptionPane.showMessageDialog(this, " Please enter location for the export file name." , "Message", JOptionPane.INFORMATION_MESSAGE);
			}
			else if(new File(m_txtFile.getText()).exists()) {
				int result = EccOptionPane.showConfirmDialog(this, "File already exists. Do you want to overwrite it?", "File Exists", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
				// Answering No leaves the dialog open with the same text.
				if (result == JOptionPane.YES_OPTION) {
					try {
						m_htmlfile=m_txtFile.getText();
						m_jpgfile=getJPGName(m_htmlfile);
						EccPrintExport.init(m_htmlfile,m_jpgfile);
					}catch(Exception e) {e.printStackTrace();}
					dispose();
				}  
			}
			else {
				try {
					m_htmlfile=m_txtFile.getText();
					m_jpgfile=getJPGName(m_htmlfile);
					EccPrintExport.init(m_htmlfile,m_jpgfile);
				}catch(Exception e) {e.printStackTrace();}
				dispose();
			}

		}
		else if (event.getActionCommand().equalsIgnoreCase("Help")) {
			CommonClass.showHelp();
		}

	}
	/**
	 * The htmlFile argument is not read; the path comes from the text field, which holds the same
	 * string when called from actionPerformed. For C:\out\report.html the last separator is at 6
	 * and the last dot at 13, so fullName is C:\out, htmlName is \report and the result is
	 * C:\out\report.jpeg.
	 */
	public String getJPGName(String htmlFile)
	{
		String jpgName=null;
		m_fc.getSelectedFile();
		String text = m_txtFile.getText();
		// Taking the larger of both positions handles both backslash and slash paths; the result
		// is -1 when neither occurs.
		int beginIndex = Math.max(text.lastIndexOf('\\'), text.lastIndexOf('/'));
		int endIndex = text.lastIndexOf('.');
		String htmlName = null;
		// This runs before the index check, so text with no separator throws
		// StringIndexOutOfBoundsException here. The callers' catch absorbs it.
		String fullName = text.substring(0 , beginIndex);
		// Check that the beginIndex and endIndex are valid
		if (beginIndex >= 1 && endIndex > 1)
		{
			// The slice starts at the separator, so it keeps the separator, and stops before the
			// last dot, so it drops the extension.
			htmlName = text.substring(beginIndex , endIndex);
			jpgName = fullName.concat( htmlName.concat(".jpeg"));
		}
		else
		{
			System.out.println("Please give the proper file name");
		}
		// Null unless there is a separator after position 0 and a dot after position 1. init then
		// receives a null image name.
		return jpgName;

	}


}
