package com.lorriria.ecs.client.customUI.performance;

import com.lorriria.ecs.client.common.DataGenerator;
import com.lorriria.ecs.client.framework.EcsMainFrame;
import com.klg.jclass.chart.JCChart;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;

//updates the chart data
public class EccPerformanceDynamicChartDataProvider implements Runnable
{
	Vector m_vecStorageData = new Vector();
	Vector m_vecConsData = new Vector();
	Vector m_vecData = new Vector();
	JCChart m_jCChartPerformance = new JCChart();
	Thread l_threadRunner = new Thread();
	//"true" for the current view, anything else for the history view
	String l_strCurrentTime = "";

	public EccPerformanceDynamicChartDataProvider(JCChart a_jcchartPerformance,Vector a_vecConsData,String a_strCurrentTime)
	{
		m_jCChartPerformance = a_jcchartPerformance;
		m_vecConsData = a_vecConsData;
		l_strCurrentTime = a_strCurrentTime;
		// The thread is only created here; update is what starts it.
		l_threadRunner = new Thread(this);
	}

	//stops the running update thread
	public void kill()
	{
		// Leaves the field null, so kill must not run again before a new thread is assigned, as
		// update does next.
		l_threadRunner.stop();
		l_threadRunner = null;
	}

	/**
	 * Does nothing; kill is what halts the update thread.
	 */
	public void stop()
	{
	}

	//updates to new chart
	public void update(JCChart a_jcchartPerformance,Vector a_vecConsData,String a_strCurrentTime)
	{
		// The old thread must stop before the fields change, because run reads them on every pass
		// and would otherwise draw into the new chart.
		kill();
		m_jCChartPerformance = a_jcchartPerformance;
		m_vecConsData = a_vecConsData;
		l_strCurrentTime = a_strCurrentTime;
		l_threadRunner = new Thread(this);
		l_threadRunner.start();

		System.out.println("done");
	}
	//loads the performance data into the chart
	public void run()
	{

		//shows the load history progress display
		new EccPerformanceHistoryProgressDlg().show();
		//warns about missing history data if in history view
		if (!l_strCurrentTime.equalsIgnoreCase("true"))
		{
			// This dialog is modal, so loading waits until the user closes it. The progress dialog
			// before it also blocks until it closes itself or is cancelled.
			JOptionPane.showOptionDialog(EcsMainFrame.getMainFrame(), ""+
				"Not all requested history data is in agent,\n"+
				"Plesae make sure you have the correct collection policy.",
				"Performance View",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE,
				null, null, null);
		}
		//creates proper number of vectors to handle all the symmetricies
		Vector[] a_arrvecData = new Vector[m_vecConsData.size()];
		// Any exception ends loading silently. An empty m_vecConsData fails at a_arrvecData[0], so
		// nothing is drawn.
		try
		{
			//goes through the max range of the x axis
			for (int i=0;i<12;i++)
			{
				//builds the vectors
				for(int j=0;j<m_vecConsData.size();j++)
				{
					//adds vector and places initial value
					if (i==0)
					{
						// The first pass seeds each series with a 0, and each pass adds one
						// reading, so after pass i a series holds i+2 points.
						a_arrvecData[j] = new Vector();
						a_arrvecData[j].add("0");
					}
				}
				for(int j=0;j<m_vecConsData.size();j++)
				{
					//retrieves the current load by symmetrix throughput and adds to vector
					a_arrvecData[j].add(DataGenerator.getPerformanceViewData(m_vecConsData.get(j).toString()));
				}
				//creates x value
				double[] a_arrdblX = new double[a_arrvecData[0].size()];
				//creates y value
				double[][] a_arrr2dblY = new double[m_vecConsData.size()][a_arrvecData[0].size()];
				//places data on x and y
				for(int j=0;j<m_vecConsData.size();j++)
				{
					// Replaces the row with one sized to this series, which matches the shared X
					// array only while all series grow together.
					a_arrr2dblY[j] = new double[a_arrvecData[j].size()];
					for (int k=0;k<a_arrvecData[j].size();k++)
					{
						a_arrdblX[k] = k;
						// Each reading's text must parse as an int; otherwise the outer catch ends
						// the run.
						a_arrr2dblY[j][k] =  Integer.parseInt(a_arrvecData[j].get(k).toString());
					}
				}
				//will create x axis lables
				String[] a_arrstrLabels = new String[20];
				// Labels are rebuilt from the clock on every pass, so they move with real time.
				Calendar a_calNow = new GregorianCalendar();
				//get current time
				int a_intHour = a_calNow.get(Calendar.HOUR_OF_DAY);
				int a_intMin = a_calNow.get(Calendar.MINUTE);
				//gets current day of week (1 is sunday)
				int a_intDay = a_calNow.get(Calendar.DAY_OF_WEEK);
				String a_strDay = "";
				// For example, Mon 9:30 becomes Sun 11:30.
				if (!l_strCurrentTime.equalsIgnoreCase("true"))
				{
					//shifts the start time for the history view
					a_intHour+=2;
					// past midnight the start is today's hour, not the day before's
					if (a_intHour > 23)
						a_intHour-=24;
					else if (a_intDay ==1)
						a_intDay = 7;
					else
						a_intDay-=1;
				}
				//sets day of week
				switch(a_intDay)
				{
					case 1: a_strDay="Sun";
					break;
					case 2: a_strDay="Mon";
					break;
					case 3: a_strDay="Tue";
					break;
					case 4: a_strDay="Wed";
					break;
					case 5: a_strDay="Thur";
					break;
					case 6: a_strDay="Fri";
					break;
					case 7: a_strDay="Sat";
					break;
				}
				//creates 20 labels
				for(int k=0;k<20;k++)
				{
					//adds lable every four number of lables
					if (l_strCurrentTime.equalsIgnoreCase("true"))
					{
						// Only slots 0, 4, 8, 12 and 16 get a label, each 10 minutes after the
						// previous one.
						if(k%4==0)
						{
							//creates label with minutes less than 10
							if(a_intMin < 10)
							{
								a_arrstrLabels[k]=a_strDay+" "+a_intHour+":"+0+""+a_intMin+"";
							}
							else
								//creates a label with minutes greater than 10
								a_arrstrLabels[k]=a_strDay+" "+a_intHour+":"+a_intMin+"";
							//advances time 10 minutes
							 if(a_intMin+10 >= 60) {
								// Adds 10 and subtracts 60 in one step, e.g. 9:55 becomes 10:05.
								a_intMin = a_intMin - 50;
								if(a_intHour+1 >= 24)
								{
									a_intHour=0;
									//moves to the next day of week
									a_intDay++;
									if(a_intDay>7)
										a_intDay = 1;
									switch(a_intDay)
									{
										case 1: a_strDay="Sun";
										break;
										case 2: a_strDay="Mon";
										break;
										case 3: a_strDay="Tue";
										break;
										case 4: a_strDay="Wed";
										break;
										case 5: a_strDay="Thur";
										break;
										case 6: a_strDay="Fri";
										break;
										case 7: a_strDay="Sat";
										break;
									}
								}
							else
								a_intHour++;
							}
							else
								a_intMin+=10;
						}
						else
							//don't put a label on this plot
							a_arrstrLabels[k]=" ";
					}
					else
					//if in history add a label
					{
						// In history every slot advances two hours but only every fourth is
						// labelled, so labels are 8 hours apart.
						if(k%4==0)
						{
							//creates label with minutes less than 10
							if(a_intMin < 10)
							{
								a_arrstrLabels[k]=a_strDay+" "+a_intHour+":"+0+""+a_intMin+"";
							}
							else
								a_arrstrLabels[k]=a_strDay+" "+a_intHour+":"+a_intMin+"";
						}
						else
							a_arrstrLabels[k]=" ";
						//checks if the day wrapps to the next day
						if(a_intHour+2 > 23)
						{
							a_intHour-=22;
							a_intDay++;
							if(a_intDay>7)
								a_intDay = 1;
							switch(a_intDay)
							{
								case 1: a_strDay="Sun";
								break;
								case 2: a_strDay="Mon";
								break;
								case 3: a_strDay="Tue";
								break;
								case 4: a_strDay="Wed";
								break;
								case 5: a_strDay="Thur";
								break;
								case 6: a_strDay="Fri";
								break;
								case 7: a_strDay="Sat";
								break;
							}
						}
						//advances two hours
						else
						{
							a_intHour=a_intHour+2;
						}
					}
				}
				// The whole data source is replaced each pass rather than appended to.
				UpdatingSymmetrix currentSymmetrix = new UpdatingSymmetrix(a_arrdblX,a_arrr2dblY,a_arrstrLabels);
				m_jCChartPerformance.getDataView(0).setDataSource(currentSymmetrix);
				m_jCChartPerformance.getDataView(0).setFastUpdate(true);
				// Only the current view waits, so its 12 passes span about 180 seconds, while
				// history runs them back to back.
				Thread l_thread = new Thread();
				try
				{
					//waits 15 seconds between updates in the current view
					if (l_strCurrentTime.equalsIgnoreCase("true"))
						l_thread.sleep(15*1000);
				}
				catch(Exception e){}
			}
		}
		catch (Exception e){}
	}

}
