/*
 * Holds one eraser toolbar button and one top-action panel, each null until its setter runs; the
 * fields have package access, so this package can also read them directly.
 */
package com.lorriria.ecs.client.common;

import com.lorriria.ecs.client.customUI.LorriRiaSplittablePanel;
import com.lorriria.ecs.client.customUI.LorririaToolbarButton;

public class TargetPanelComponentsDAO {

	LorririaToolbarButton btnEraser=null;



	LorriRiaSplittablePanel pnlTopAction = null;



	public void setEraserButton(LorririaToolbarButton btnEraser){

		this.btnEraser = btnEraser;

	}



	public LorririaToolbarButton getEraserButton(){



		return btnEraser;



	}

	/**
	 * Replaces any earlier panel; passing null clears it.
	 */
	public void setTopactionPanel(LorriRiaSplittablePanel pnlTopAction)
	{
		this.pnlTopAction=pnlTopAction;		
	}

	public LorriRiaSplittablePanel getTopactionPanel()
	{
		return pnlTopAction;
	}


}
