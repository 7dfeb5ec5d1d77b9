/*
 * Stand-in for outside code that no registry serves (a commercial Swing chart library).
 * Written from the project's callers, with only the members they use.
 */
package com.klg.jclass.chart.data;

import java.io.File;
import java.io.IOException;

/** Chart data read from a file by an interpreter (see JCXMLDataInterpreter for the format). */
public class JCFileDataSource extends JCDefaultDataSource {

    /** Reads the file at once; throws when it is missing or not chart data. */
    public JCFileDataSource(String fileName, JCXMLDataInterpreter interpreter) throws IOException {
        interpreter.interpret(new File(fileName), this);
    }
}
