package com.lorriria.ecs.client.customUI;

import com.klg.jclass.chart.JCDataIndex;

import java.awt.event.MouseMotionAdapter;

class StorageCapacityChartCursorListener extends MouseMotionAdapter {
	private final EccAtaGlanceView view;

	StorageCapacityChartCursorListener(EccAtaGlanceView view) {
		this.view = view;
	}

	// called when the mouse is dragged
	public void mouseDragged(java.awt.event.MouseEvent e) {

	}

	// called when the mouse cursor moves
	public void mouseMoved(java.awt.event.MouseEvent e) {
		JCDataIndex dataIndex = null;
		// convert the mouse event to a JCDataIndex representation
		dataIndex = view.m_storageCapacityChart.pick(e.getPoint(), dataIndex);

		// The hand cursor appears only at pick distance 0 on the storage capacity chart; a null
		// pick or any other distance restores the default.
		if (dataIndex != null && dataIndex.getDistance() == 0) {
			view.m_storageCapacityChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.HAND_CURSOR));
		} else {
			view.m_storageCapacityChart.setCursor(new java.awt.Cursor(
					java.awt.Cursor.DEFAULT_CURSOR));
		}
	}
}
