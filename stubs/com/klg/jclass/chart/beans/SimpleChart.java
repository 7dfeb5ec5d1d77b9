/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart.beans;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.data.JCDefaultDataSource;

/**
 * A line chart whose data and header are set as texts. The data text is
 * <pre>ARRAY 'name' nSeries nPoints 'x label' x1 .. xnPoints 'series label' y1 .. ynPoints 'series label' ...</pre>
 * where texts are single-quoted ('' is empty) and may touch the numbers after them.
 */
public class SimpleChart extends JCChart {

    public SimpleChart() {
        super(PLOT);
    }

    /** Shows the header with this text. */
    public void setHeaderText(String text) {
        ((JLabel) getHeader()).setText(text);
        getHeader().setVisible(true);
    }

    /** Parses the data text (see above) and shows it; text that is not such data is ignored. */
    public void setData(String text) {
        List<String> tokens = tokens(text);
        try {
            if (tokens.size() < 3 || !tokens.get(0).equalsIgnoreCase("ARRAY")) {
                return;
            }
            int k = 1;
            String name = isQuoted(tokens.get(k)) ? unquote(tokens.get(k++)) : null;
            int ns = (int) Double.parseDouble(tokens.get(k++));
            int np = (int) Double.parseDouble(tokens.get(k++));
            if (k < tokens.size() && isQuoted(tokens.get(k))) {
                k++; // the x values' label
            }
            double[] x = new double[np];
            for (int i = 0; i < np && k < tokens.size() && !isQuoted(tokens.get(k)); i++) {
                x[i] = Double.parseDouble(tokens.get(k++));
            }
            double[][] y = new double[ns][np];
            String[] labels = new String[ns];
            for (int s = 0; s < ns; s++) {
                if (k < tokens.size() && isQuoted(tokens.get(k))) {
                    labels[s] = unquote(tokens.get(k++));
                }
                for (int i = 0; i < np && k < tokens.size() && !isQuoted(tokens.get(k)); i++) {
                    y[s][i] = Double.parseDouble(tokens.get(k++));
                }
            }
            getDataView(0).setDataSource(new JCDefaultDataSource(new double[][] { x }, y, null, labels, name));
        } catch (NumberFormatException e) {
            // not chart data: the chart keeps what it shows
        }
    }

    private static boolean isQuoted(String token) {
        return token.startsWith("'");
    }

    private static String unquote(String token) {
        return token.substring(1, token.length() - 1);
    }

    /** Splits the text at blanks; a quoted text is one token, quotes included, even without blanks around it. */
    private static List<String> tokens(String text) {
        List<String> tokens = new ArrayList<String>();
        int i = 0;
        int n = text == null ? 0 : text.length();
        while (i < n) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                int end = text.indexOf('\'', i + 1);
                if (end < 0) {
                    end = n - 1;
                }
                tokens.add("'" + text.substring(i + 1, Math.max(i + 1, end)) + "'");
                i = end + 1;
            } else {
                int start = i;
                while (i < n && !Character.isWhitespace(text.charAt(i)) && text.charAt(i) != '\'') {
                    i++;
                }
                tokens.add(text.substring(start, i));
            }
        }
        return tokens;
    }
}
