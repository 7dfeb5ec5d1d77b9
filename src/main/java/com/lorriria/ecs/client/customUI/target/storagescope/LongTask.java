package com.lorriria.ecs.client.customUI.target.storagescope;

import com.lorriria.ecs.client.framework.LorririaSwingWorker;

public class LongTask {
    private int lengthOfTask;
    private volatile int current = 0;
    private String statMessage;

    public LongTask() {
    	lengthOfTask = 10000;
    }

    /**
     * Starts the task in a background worker.
     */
    public void go() {
        current = 0;
        final LorririaSwingWorker worker = new LongTaskWorker(this);
        worker.start();
    }

    /**
     * Returns how much work needs to be done.
     */
    int getLengthOfTask() {
        return lengthOfTask;
    }

    /**
     * Returns how much has been done.
     */
    public int getCurrent() {
        return current;
    }

    void stop() {
        // Jumping current to the total makes done() true at once; the counting loop ends after its
        // current pass.
        current = lengthOfTask;
    }

    /**
     * Returns whether the task has completed.
     */
    public boolean done() {
        if (current >= lengthOfTask)
            return true;
        else
            return false;
    }

    /**
     * Returns the most recent status message, or null
     * if there is no current status message.
     */
    String getMessage() {
    	 System.out.println("Message" + statMessage);
        return statMessage;
    }
   class ActualTask {
        ActualTask() {
            // Each pass sleeps one second and adds 800, capped at lengthOfTask; with 10000 that
            // takes 13 passes (12 × 800 = 9600, the 13th is capped to 10000).
            while ((current < lengthOfTask) ) {
            	
                try {
                	
                	 Thread.sleep(1000);
                	 
                    current += 800;
                    // The cap keeps current from ever reading above lengthOfTask, so done() and
                    // progress displays stay in range.
                    if (current > lengthOfTask)
                        current = lengthOfTask;
                    statMessage = "Completed " + current +
                    " out of " + lengthOfTask + ".";
          
                } catch (InterruptedException e) {
                	e.printStackTrace();
                }
            }
         
        }

    }
}
