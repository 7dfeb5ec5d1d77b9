package com.lorriria.ecs.client.framework;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own; when it is done, finished() runs on the event thread.
 * get() waits for the value construct() returned.
 */
public abstract class LorririaSwingWorker {

	private Object value;
	private Thread thread;

	public abstract Object construct();

	public void finished() {
	}

	protected synchronized Object getValue() {
		return value;
	}

	private synchronized void setValue(Object x) {
		value = x;
	}

	public void interrupt() {
		Thread t = thread;
		if (t != null) {
			t.interrupt();
		}
		thread = null;
	}

	public Object get() {
		while (true) {
			Thread t = thread;
			if (t == null) {
				return getValue();
			}
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return null;
			}
		}
	}

	public LorririaSwingWorker() {
		final Runnable doFinished = new Runnable() {
			public void run() {
				finished();
			}
		};
		thread = new Thread(new Runnable() {
			public void run() {
				try {
					setValue(construct());
				} finally {
					thread = null;
				}
				SwingUtilities.invokeLater(doFinished);
			}
		});
	}

	public void start() {
		Thread t = thread;
		if (t != null) {
			t.start();
		}
	}
}
