package com.lorriria.ecs.client.customUI;

import com.klg.jclass.chart.JCDataIndex;

import java.awt.event.MouseMotionAdapter;

/**
 * Keeps the host capacity chart cursor in step with the mouse position.
 */
class HostCapacityChartCursorListener extends MouseMotionAdapter {
	private final EccAtaGlanceView view;

	HostCapacityChartCursorListener(EccAtaGlanceView view) {
		this.view = view;
	}

	// called when the mouse is dragged
	public void mouseDragged(java.awt.event.MouseEvent e) {

	}

	// called when the mouse cursor moves
	public void mouseMoved(java.awt.event.MouseEvent e) {
		JCDataIndex dataIndex = null;
		// convert the mouse event to a JCDataIndex representation
		dataIndex = view.m_hostCapacityChart.pick(e.getPoint(), dataIndex);

		// The hand cursor shows only when pick reports distance 0; a null result or any nonzero
		// distance resets the default cursor.
		if (dataIndex != null && dataIndex.getDistance() == 0) {
			view.m_hostCapacityChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.HAND_CURSOR));
		} else {
			view.m_hostCapacityChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.DEFAULT_CURSOR));
		}
	}
}
