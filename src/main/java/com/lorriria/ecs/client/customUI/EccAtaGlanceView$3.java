package com.lorriria.ecs.client.customUI;

import com.lorriria.ecs.client.customUI.common.LorririaMultiLineToolTip;
import com.klg.jclass.chart.JCChart;

import javax.swing.JToolTip;

class EccAtaGlanceView$3 extends JCChart {
	private final EccAtaGlanceView view;

	EccAtaGlanceView$3(EccAtaGlanceView view, int param) {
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
