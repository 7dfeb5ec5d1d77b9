package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.customUI.common.LorririaMultiLineToolTip;
import com.klg.jclass.chart.JCChart;

import javax.swing.JToolTip;

class MultiLineToolTipChart extends JCChart {
	private final EccAtaGlanceView view;

	MultiLineToolTipChart(EccAtaGlanceView view, int param) {
		super(param);
		this.view = view;
	}

	/**
	 * Overridden so this chart's tooltips come from LorririaMultiLineToolTip, not a plain JToolTip.
	 */
	public JToolTip createToolTip() {
		return new LorririaMultiLineToolTip();
	}
}
