package com.lorriria.ecs.client.customUI;

import com.klg.jclass.chart.JCChartLabel;
import com.klg.jclass.chart.JCDataIndex;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JLabel;

class AgentStatusChartHoverListener extends MouseMotionAdapter {
	private final EccAtaGlanceView view;

	AgentStatusChartHoverListener(EccAtaGlanceView view) {
		this.view = view;
	}

	// called when the mouse is dragged
	public void mouseDragged(java.awt.event.MouseEvent e) {
	}

	// called when the mouse cursor moves
	public void mouseMoved(java.awt.event.MouseEvent e) {
		JCDataIndex dataIndex = null;
		// convert the mouse event to a JCDataIndex representation
		dataIndex = view.m_agentStatusChart.pick(e.getPoint(), dataIndex);

		if (dataIndex != null && dataIndex.getDistance() == 0) {
			view.m_agentStatusChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.HAND_CURSOR));

			// With an empty tooltip text the hand cursor is still set, but no tooltip or label is
			// added.
			if (view.tooltip.equals("")) {
				return;
			}

			view.m_agentStatusChart.setToolTipText(view.tooltip);
			// create the chart label
			view.cl = new JCChartLabel(">");

			((JLabel) view.cl.getComponent()).setText(">");
			// Initialize font and set Font to the chart label Font
			view.cl.getComponent().setFont(new Font("Impact", Font.BOLD, 15));
			view.cl.getComponent().setForeground(Color.blue);

			// The label is placed at data coordinate (2, 0) of the picked series' chart, not at
			// the picked point.
			view.cl.setAttachMethod(JCChartLabel.ATTACH_COORD);

			view.cl.setCoord(dataIndex.getSeries().getParent().dataCoordToCoord(
					2, 0));

			// Labels added here are removed only in the else branch, which clears all of them at
			// once.
			view.m_agentStatusChart.getChartLabelManager().addChartLabel(
					view.cl);

		} else {
			view.m_agentStatusChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.DEFAULT_CURSOR));
			// Leaving a data point restores the fixed tooltip text and drops every label on the
			// chart.
			view.m_agentStatusChart.setToolTipText("ECC Status Chart");
			view.m_agentStatusChart.getChartLabelManager()
					.removeAllChartLabels();
		}
	}
}
