package com.lorriria.ecs.client.customUI.EccAdmin.dcpolicies;

import com.lorriria.ecs.client.framework.EcsMainFrame;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/********************************************************************************************
 * EccDCNewScheduleView.java
 * Creates a schedule: a new section of Schedules.ini under the name typed in, starting from the
 * values of the schedule it was opened with. OK adds the name to the policy view's schedule
 * combo and selects it; a name the combo holds already, in any case, is the section that
 * Schedules.ini (matched ignoring case) rewrote, and is selected instead.
 ********************************************************************************************/
public class EccDCNewScheduleView extends EccDCEditScheduleView {

	JTextField m_jtxtfldName = new JTextField(20);

	public EccDCNewScheduleView(EcsMainFrame frame, String strSchedule, EccDCPolicyView view)
	{
		super(frame, "New Schedule", strSchedule, view);
		JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		namePanel.add(new JLabel("Schedule Name:"));
		namePanel.add(m_jtxtfldName);
		getContentPane().add(namePanel, BorderLayout.NORTH);
	}

	public void actionPerformed(ActionEvent ae)
	{
		String strName = m_jtxtfldName.getText().trim();
		if(ae.getSource() == m_jbutOK)
		{
			if(strName.length() == 0)
				return;
			try
			{
				saveSchedule(strName);
				if(m_eccDCPolicyView != null)
				{
					JComboBox schedules = m_eccDCPolicyView.m_jcmbSchedule;
					int i = schedules.getItemCount() - 1;
					while(i >= 0 && !strName.equalsIgnoreCase(schedules.getItemAt(i).toString()))
						i--;
					if(i < 0)
						schedules.addItem(strName);
					schedules.setSelectedItem(i < 0 ? strName : schedules.getItemAt(i));
					m_eccDCPolicyView.setWindowValues();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "The schedule could not be saved.", "New Schedule", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		dispose();
	}
}
