/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 *
 * The chart data file it reads (e.g. xmlfiles/task/chartalerts.xml):
 *
 *   <chart name="All Alerts">                 name: optional, the data's name
 *     <point label="Host1"/>                  one per point, in order; optional x="..." (default i + 1)
 *     <point label="Host2"/>
 *     <series label="Fatal">3 1</series>      one per series, in order: the y value of each point,
 *     <series label="Critical">5 2</series>   blank-separated (missing values count as 0)
 *   </chart>
 */
package com.klg.jclass.chart.data;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Reads chart data from an XML file in the format above. */
public class JCXMLDataInterpreter {

    public JCXMLDataInterpreter() {
    }

    /** Reads the file into the data source. */
    void interpret(File file, JCDefaultDataSource into) throws IOException {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Bad chart data in " + file + ": " + e.getMessage(), e);
        }
        Element root = doc.getDocumentElement();
        NodeList points = root.getElementsByTagName("point");
        NodeList series = root.getElementsByTagName("series");
        int np = points.getLength();
        double[] x = new double[np];
        String[] pointLabels = new String[np];
        for (int i = 0; i < np; i++) {
            Element p = (Element) points.item(i);
            pointLabels[i] = p.getAttribute("label");
            x[i] = p.hasAttribute("x") ? number(p.getAttribute("x")) : i + 1;
        }
        double[][] y = new double[series.getLength()][np];
        String[] seriesLabels = new String[series.getLength()];
        for (int s = 0; s < y.length; s++) {
            Element e = (Element) series.item(s);
            seriesLabels[s] = e.hasAttribute("label") ? e.getAttribute("label") : null;
            String[] values = e.getTextContent().trim().split("\\s+");
            for (int i = 0; i < np && i < values.length; i++) {
                y[s][i] = values[i].isEmpty() ? 0 : number(values[i]);
            }
        }
        into.xvalues = new double[][] { x };
        into.yvalues = y;
        into.pointLabels = pointLabels;
        into.seriesLabels = seriesLabels;
        into.dataSourceName = root.hasAttribute("name") ? root.getAttribute("name") : null;
    }

    private static double number(String s) throws IOException {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new IOException("Not a number in chart data: " + s);
        }
    }
}
