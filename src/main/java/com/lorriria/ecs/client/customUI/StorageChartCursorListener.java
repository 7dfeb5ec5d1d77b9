package com.lorriria.ecs.client.customUI;

import com.klg.jclass.chart.JCDataIndex;

import java.awt.event.MouseMotionAdapter;

class StorageChartCursorListener extends MouseMotionAdapter {
	private final EccAtaGlanceView view;

	StorageChartCursorListener(EccAtaGlanceView view) {
		this.view = view;
	}

	// called when the mouse is dragged
	public void mouseDragged(java.awt.event.MouseEvent e) {

	}

	// called when the mouse cursor moves
	public void mouseMoved(java.awt.event.MouseEvent e) {
		JCDataIndex dataIndex = null;
		// convert the mouse event to a JCDataIndex representation
		dataIndex = view.m_storageChart.pick(e.getPoint(), dataIndex);

		// Distance 0 from pick sets the hand cursor on the storage chart; a null pick or any other
		// distance sets the default one.
		if (dataIndex != null && dataIndex.getDistance() == 0) {
			view.m_storageChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.HAND_CURSOR));
		} else {
			view.m_storageChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.DEFAULT_CURSOR));
		}
	}
}
