/*
 * Chart data model for the JClass chart library. It serves one X array, a two-dimensional Y array
 * with one row per series, and point labels, and lets the chart write single Y values back through
 * setDataItem.
 */
package com.lorriria.ecs.client.customUI.performance;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;
import com.klg.jclass.chart.LabelledChartDataModel;

import java.util.Vector;

class UpdatingSymmetrix implements LabelledChartDataModel,EditableChartDataModel,ChartDataModel
{
 /**
  * The data arrays belong to each instance; the storage vector and label array below are shared.
  */
 double[] m_darrXData = null;
 double[][] m_ddarrYData = null;
 String[] m_strarrPointLabels = null;
 static Vector m_vecStorageData = new Vector();
 static String[] m_strSl = new String[] {""};

 UpdatingSymmetrix(double[] a_darrXData,double[][] a_ddarrYData,String[] a_strarrPointLabels)
 {
  // The arrays are kept by reference, so edits through setDataItem change the caller's Y array.
  m_darrXData = a_darrXData;
  m_ddarrYData = a_ddarrYData;
  m_strarrPointLabels = a_strarrPointLabels;
 }

 public String[] getPointLabels()
{
return m_strarrPointLabels;
}
public String[] getSeriesLabels()
{
return m_strarrPointLabels;
}
 public String getDataSourceName()
{
	return "";
}
public boolean setDataItem(int s, int i, double item)
{
 m_ddarrYData[s][i] = item;
 return true;
}
public int getNumSeries()
{
return m_ddarrYData.length;
}
/**
 * Every series shares the same X values, whatever s is.
 */
public double[] getXSeries(int s)
{
return m_darrXData;
}
public double[] getYSeries(int s)
{
return m_ddarrYData[s];
}
}
