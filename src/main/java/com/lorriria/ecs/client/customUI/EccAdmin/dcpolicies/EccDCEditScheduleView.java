package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.lorriria.ecs.tools.EccINIEditor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/********************************************************************************************
 * EccDCEditScheduleView.java
 * Edits one schedule section of Schedules.ini. Each cmb key holds the index chosen in one of
 * the combo boxes below (cmb1 interval, cmb2 interval type, cmb3-5/9/10 start hours, minutes,
 * seconds, month, day, cmb6-8/11/12 the same for the end) and chk1-chk7 the days Mon to Sun.
 * EccDCPolicyView keeps an instance built with the no-argument constructor, never shown, to
 * turn those indexes into display text.
 ********************************************************************************************/
public class EccDCEditScheduleView extends JDialog implements ActionListener {

	static final String SCHEDULES_INI = "xmlfiles/Properties/StorageAdmin/Zoning/Schedules.ini";

	public JComboBox m_jcmbIntervalTypes = new JComboBox(new String[] {"Mins", "Hours", "Days"});
	public JComboBox m_jcmbInterval = new JComboBox(numbers(1, 60, 1));
	public JComboBox m_jcmbHours = new JComboBox(numbers(0, 23, 2));
	public JComboBox m_jcmbMinutes = new JComboBox(numbers(0, 59, 2));
	public JComboBox m_jcmbSeconds = new JComboBox(numbers(0, 59, 2));
	public JComboBox m_jcmbMonths = new JComboBox(MONTHS);
	public JComboBox m_jcmbDays = new JComboBox(numbers(1, 31, 1));
	public JComboBox m_jcmbToHours = new JComboBox(numbers(0, 23, 2));
	public JComboBox m_jcmbToMinutes = new JComboBox(numbers(0, 59, 2));
	public JComboBox m_jcmbToSeconds = new JComboBox(numbers(0, 59, 2));
	public JComboBox m_jcmbToMonths = new JComboBox(MONTHS);
	public JComboBox m_jcmbToDays = new JComboBox(numbers(1, 31, 1));

	static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

	/** The combo boxes in the order of the keys cmb1 to cmb12. */
	JComboBox[] m_jcmbKeys = {m_jcmbInterval, m_jcmbIntervalTypes, m_jcmbHours, m_jcmbMinutes, m_jcmbSeconds,
			m_jcmbToHours, m_jcmbToMinutes, m_jcmbToSeconds, m_jcmbMonths, m_jcmbDays, m_jcmbToMonths, m_jcmbToDays};

	/** Mon to Sun, the keys chk1 to chk7. */
	JCheckBox[] m_jchkDays = {new JCheckBox("Mon"), new JCheckBox("Tue"), new JCheckBox("Wed"), new JCheckBox("Thu"),
			new JCheckBox("Fri"), new JCheckBox("Sat"), new JCheckBox("Sun")};

	JButton m_jbutOK = new JButton("OK"), m_jbutCancel = new JButton("Cancel");

	String m_strSchedule = "";

	EccDCPolicyView m_eccDCPolicyView;

	public EccDCEditScheduleView()
	{
	}

	public EccDCEditScheduleView(EcsMainFrame frame, String strSchedule, EccDCPolicyView view)
	{
		this(frame, "Edit Schedule: " + strSchedule, strSchedule, view);
	}

	EccDCEditScheduleView(EcsMainFrame frame, String strTitle, String strSchedule, EccDCPolicyView view)
	{
		super(frame, strTitle, false);
		m_strSchedule = strSchedule;
		m_eccDCPolicyView = view;
		createScreen();
		loadSchedule(strSchedule);
	}

	private static String[] numbers(int from, int to, int width)
	{
		String[] values = new String[to - from + 1];
		for(int i = from; i <= to; i++)
			values[i - from] = (width == 2 && i < 10 ? "0" : "") + i;
		return values;
	}

	/** Lays out the combos, the days and the buttons. */
	private void createScreen()
	{
		JPanel intervalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		intervalPanel.add(new JLabel("Every"));
		intervalPanel.add(m_jcmbInterval);
		intervalPanel.add(m_jcmbIntervalTypes);
		intervalPanel.setBorder(BorderFactory.createTitledBorder("Interval"));

		JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for(int i = 0; i < m_jchkDays.length; i++)
			daysPanel.add(m_jchkDays[i]);
		daysPanel.setBorder(BorderFactory.createTitledBorder("Days"));

		JPanel rangePanel = new JPanel(new GridLayout(2, 1));
		JPanel fromPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fromPanel.add(new JLabel("From:"));
		fromPanel.add(m_jcmbHours);
		fromPanel.add(m_jcmbMinutes);
		fromPanel.add(m_jcmbSeconds);
		fromPanel.add(m_jcmbMonths);
		fromPanel.add(m_jcmbDays);
		JPanel toPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		toPanel.add(new JLabel("To:"));
		toPanel.add(m_jcmbToHours);
		toPanel.add(m_jcmbToMinutes);
		toPanel.add(m_jcmbToSeconds);
		toPanel.add(m_jcmbToMonths);
		toPanel.add(m_jcmbToDays);
		rangePanel.add(fromPanel);
		rangePanel.add(toPanel);
		rangePanel.setBorder(BorderFactory.createTitledBorder("Range"));

		JPanel centerPanel = new JPanel(new BorderLayout());
		centerPanel.add(intervalPanel, BorderLayout.NORTH);
		centerPanel.add(daysPanel, BorderLayout.CENTER);
		centerPanel.add(rangePanel, BorderLayout.SOUTH);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
		buttonPanel.add(m_jbutOK);
		buttonPanel.add(m_jbutCancel);
		m_jbutOK.addActionListener(this);
		m_jbutCancel.addActionListener(this);

		getContentPane().add(centerPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	/** Sets the combos and days from the section strSchedule of Schedules.ini. */
	void loadSchedule(String strSchedule)
	{
		try
		{
			EccINIEditor iniEditor = new EccINIEditor().load(SCHEDULES_INI);
			for(int i = 0; i < m_jcmbKeys.length; i++)
			{
				String strValue = iniEditor.get(strSchedule, "cmb" + (i + 1));
				if(strValue != null && EccDCPolicyView.isInt(strValue) && Integer.parseInt(strValue) < m_jcmbKeys[i].getItemCount())
					m_jcmbKeys[i].setSelectedIndex(Integer.parseInt(strValue));
			}
			for(int i = 0; i < m_jchkDays.length; i++)
				m_jchkDays[i].setSelected("true".equalsIgnoreCase(iniEditor.get(strSchedule, "chk" + (i + 1))));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Writes the combos and days into the section strSchedule of Schedules.ini. */
	void saveSchedule(String strSchedule) throws Exception
	{
		EccINIEditor iniEditor = new EccINIEditor().load(SCHEDULES_INI);
		for(int i = 0; i < m_jcmbKeys.length; i++)
			iniEditor.set(strSchedule, "cmb" + (i + 1), String.valueOf(m_jcmbKeys[i].getSelectedIndex()));
		for(int i = 0; i < m_jchkDays.length; i++)
			iniEditor.set(strSchedule, "chk" + (i + 1), String.valueOf(m_jchkDays[i].isSelected()));
		iniEditor.save(SCHEDULES_INI);
	}

	/** OK saves the schedule and shows it again in the policy view; Cancel only closes. */
	public void actionPerformed(ActionEvent ae)
	{
		if(ae.getSource() == m_jbutOK)
		{
			try
			{
				saveSchedule(m_strSchedule);
				if(m_eccDCPolicyView != null)
					m_eccDCPolicyView.setWindowValues();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "The schedule could not be saved: " + e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		dispose();
	}
}
