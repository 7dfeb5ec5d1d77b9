package com.lorriria.ecs.client.customUI;

import com.klg.jclass.chart.JCDataIndex;

import java.awt.event.MouseMotionAdapter;

class AlertsChartCursorListener extends MouseMotionAdapter {
	private final EccAtaGlanceView view;

	AlertsChartCursorListener(EccAtaGlanceView view) {
		this.view = view;
	}

	// called when the mouse is dragged
	public void mouseDragged(java.awt.event.MouseEvent e) {

	}

	// called when the mouse cursor moves
	public void mouseMoved(java.awt.event.MouseEvent e) {
		JCDataIndex dataIndex = null;
		// convert the mouse event to a JCDataIndex representation
		dataIndex = view.m_alertsChart.pick(e.getPoint(), dataIndex);

		// Only a pick distance of exactly 0 gets the hand cursor; a null pick or any other
		// distance restores the default.
		if (dataIndex != null && dataIndex.getDistance() == 0) {
			view.m_alertsChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.HAND_CURSOR));
		} else {
			view.m_alertsChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.DEFAULT_CURSOR));
		}
	}
}
