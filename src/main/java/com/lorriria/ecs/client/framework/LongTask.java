package com.lorriria.ecs.client.framework;

import javax.swing.tree.TreePath;

public class LongTask {

    private int lengthOfTask;
	private volatile int current = 0;
	private String statMessage;
    public String methodName="Storage System Array";
    /*Longtask constructor*/
	public LongTask()
	{
		lengthOfTask=200;  /* task length defaults to 200 */
	}
    /*Longtask constructor for setting methodName*/
    public LongTask(String methodName)
    {
        lengthOfTask=200;  /* task length defaults to 200 */
        this.methodName=methodName;
    }
    
	/**
	 * Called to start the
	 * task. */
	public void go()    //Accessor method to launch thread and get the progress
	{
        current = 0;
        final LorririaSwingWorker worker = new LorririaSwingWorker()   {
            public Object construct()   {
                return new ActualTask();
            }
        };
		worker.start();
	}

	/**
	 * Called to find out
	 * how much work needs to be done. */
	public int getLengthOfTask() //Accessor method used to get the task length
    {
		return lengthOfTask;
	}

	/**
	 * Called to find out
	 * how much has been done. */
	public int getCurrent()
	{
		return current;
	}
    /*Method to stop the thread*/
	void stop()
    {
		current = lengthOfTask;
	}
	/**
	 * Called to find out if
	 * the task has completed. */
	public boolean done() //Accessor method which determines if the thread has completed
    {
		if (current >= lengthOfTask)
			return true;
		else
			return false;
	}
	/**
	 * Returns the most recent status message, or
	 * null if there is no current status message. */
	String getMessage()   //Accessor method for status text
    {
		return statMessage;
	}
    //Work loop run by the swing worker; advances progress and updates the status text
    class ActualTask  {
		ActualTask()   {
			while (current < lengthOfTask)   {
				try   {
					Thread.sleep(200);
					current += Math.random()*50;
					if (current > lengthOfTask)
						current = lengthOfTask;
                    EcsMainFrame.getMainFrame();
                    TreePath treePath = EcsMainFrame.treeTable.getTree().getPathForRow((EcsMainFrame.getMainFrame()).treeCurrenlyFocused.sSelectedRow);
                    if(treePath.toString().indexOf("Host")!=-1 && treePath.toString().indexOf("Directors")==-1)
                        statMessage = "Loading information on objects  for view."+"\'\'"+"Host Arrays"+"\'\'";
					else
                        statMessage = "Loading information on objects  for view."+"\""+methodName+"\"";
                }
				catch (InterruptedException ie)   {}
				catch(Exception e){}
			}
		}
	}
}
