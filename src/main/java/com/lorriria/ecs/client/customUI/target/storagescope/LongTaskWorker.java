/*
 * Builds the task's ActualTask in construct, whose constructor runs the whole counting loop before
 * returning.
 */
package com.lorriria.ecs.client.customUI.target.storagescope;

import com.lorriria.ecs.client.framework.LorririaSwingWorker;

class LongTaskWorker extends LorririaSwingWorker {
	private final LongTask task;

	LongTaskWorker(LongTask task) {
		this.task = task;
	}

	public Object construct() {
		return task.new ActualTask();
	}

}
