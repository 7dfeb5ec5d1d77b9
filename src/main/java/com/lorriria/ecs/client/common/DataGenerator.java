/*
 * Builds placeholder cell text for tables by matching substrings of a column or parameter name to
 * fixed strings or random values. getNumberBetween provides every random number,
 * getRandomAlphabets provides letter codes, and prependString zero-pads device numbers. In each
 * lookup method the first matching substring wins, and a null or unmatched name gives "N/A".
 */
package com.lorriria.ecs.client.common;

public class DataGenerator
{
    public DataGenerator()
    {
    }

    /**
     * Returns a random int from 0 up to, but not including, a limit taken from the bounds. When
     * start is less than end, the limit is the midpoint, so (34, 75) gives mid 54 and results 0 to
     * 53. When start is greater than end, the limit is end. Equal bounds use 1000. A negative
     * limit gives results at or below zero.
     */
    public static int getNumberBetween(int iStartVal, int iEndVal)
    {
        int iNumber = -1;

        int iRangePlusOne = Integer.MIN_VALUE;

        // Integer division truncates, so (0, 5) gives mid 2. Very large bounds can overflow the
        // sum.
        int iMidVal = (iStartVal + iEndVal) / 2;
        double dRandNumber = Math.random();

        if(iStartVal < iEndVal)
        {
            iRangePlusOne = Math.max(iStartVal, iMidVal);
        }
        else if(iStartVal > iEndVal)
        {
            iRangePlusOne = Math.min(iEndVal, iMidVal);
        }
        else
        {
            iRangePlusOne = 1000;
        }

        // The cast truncates toward zero, so the limit itself is never returned.
        iNumber = (int) (dRandNumber * iRangePlusOne);
        return iNumber;
    }
    /**
     * Despite the flag's name, every character is an uppercase letter.
     */
    public static String getRandomAlphabets(int iLength)
    {
        StringBuffer sbAlphabets = new StringBuffer(iLength);
        boolean bUpperCase = true;
        int iAttValue = 25;
        int iDiff = 0;
        for(int iCount = 0; iCount < iLength; iCount++)
        {
            iDiff = (int) (iAttValue * Math.random());
            // Even positions use a difference of 0 to 24 from 'Z', giving 'B' to 'Z'. Odd
            // positions get a difference of -24 to 0, which the second branch subtracts from 'A',
            // giving 'A' to 'Y'. For example, a difference of 3 gives 'W', and -3 gives 'D'.
            char cCurrPos = (char) (bUpperCase ? (iDiff <0 ? ('Z' + iDiff) : ('Z' - iDiff)) :
            		(iDiff > 0 ? ('A' + iDiff) : ('A' - iDiff)));
            bUpperCase = !bUpperCase;
            // Flipping the sign every step is what makes the odd positions count up from 'A'.
            iAttValue = bUpperCase ? 25 : -25;
            sbAlphabets = sbAlphabets.append(cCurrPos);
        }
        return sbAlphabets.toString();
    }
    /**
     * Left-pads strPrepend with strSymbol until the length reaches iLength; for example ("15",
     * "0", 3) gives "015".
     */
    public static String prependString(String strPrepend, String strSymbol, int iLength)
    {
        String strExpansion = null;
        boolean bExpand = true;

        // A null strPrepend throws here. A string that is already long enough, a non-positive
        // length, or a null or empty symbol returns the input unchanged.
        if (strPrepend.length() >= iLength || iLength <= 0 ||
            (strSymbol == null || strSymbol.length() < 1))
        {
            bExpand = false;
        }
        if (bExpand)
        {
            StringBuffer sbExpansion = new StringBuffer(strPrepend);
            // The symbol is inserted once per missing character, so a two-character symbol makes
            // the result longer than iLength.
            for (int iCount = 0; iCount < (iLength - strPrepend.length()); iCount++)
                sbExpansion = sbExpansion.insert(0,strSymbol);
            strExpansion = sbExpansion.toString();
        }
        else
        {
            strExpansion = strPrepend;
        }
        return strExpansion;
    }

    /**
   * This method is used to get some random value for a given parameter.
   * @param strTableName - header name of the table
   * @return String - value of a cell item for a row (random)
   */
    public static String getFrozenRowData(String strTableName)
    {
        String strRetValue = "N/A";
        if (strTableName != null && strTableName.indexOf("Status") != -1)
        {
            strRetValue = "Online"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("Ports") != -1)
        {
            strRetValue = "2"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("Devices") != -1)
        {
            // Yields 0 to 53, because the limit is the midpoint 54.
            strRetValue = String.valueOf(getNumberBetween(34, 75));
        }
        return strRetValue;
    }
    /**
     * Column names are matched in this order, so a name containing both "Status" and "Size" yields
     * "Online".
     */
    public static String getKineticRowData(String strTableName)
    {
        String strRetValue = "N/A";
        if (strTableName != null && strTableName.indexOf("Status") != -1)
        {
            strRetValue = "Online"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("VBus") != -1)
        {
            strRetValue = "0"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("TargetID") != -1)
        {
            strRetValue = "0"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("LUN") != -1)
        {
            strRetValue = "N/A"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("ESCON") != -1)
        {
            // The midpoint of (0, 5) is 2, so this is always 0 or 1.
            strRetValue = String.valueOf(getNumberBetween(0, 5));
        }
        else if (strTableName != null && strTableName.indexOf("Size") != -1)
        {
            strRetValue = String.valueOf(getNumberBetween(1500, 5000));
        }
        else if (strTableName != null && strTableName.indexOf("Configuration") != -1)
        {
            strRetValue = "SRDF1";
        }
        else if (strTableName != null && strTableName.indexOf("Meta") != -1)
        {
            strRetValue = "None";
        }
        else if (strTableName != null && strTableName.indexOf("Emulation") != -1)
        {
            // Three random letters, a hyphen and a number from 0 to 3399.
            strRetValue = getRandomAlphabets(3) + "-" + String.valueOf(getNumberBetween(1800, 5000));
        }
        return strRetValue;
    }
    public static String getHeaderRowData(String strTableName)
    {
        String strRetValue = "N/A";
        if (strTableName != null && strTableName.indexOf("Status") != -1)
        {
            strRetValue = "Online"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("interfaces") != -1)  //  NOI18N
        {
            // Gives 0 to 3, with midpoint 4.
            strRetValue = String.valueOf(getNumberBetween(2, 6));
        }
        else if (strTableName != null && strTableName.indexOf("Targets") != -1)
        {
            strRetValue = String.valueOf(getNumberBetween(4, 10));
        }
        else if (strTableName != null && strTableName.indexOf("Hypers") != -1)
        {
            strRetValue = String.valueOf(getNumberBetween(15, 60));
        }
        return strRetValue;
    }
    public static String getTableRow0Data(String strTableName)
    {
        String strRetValue = "N/A";
        if (strTableName != null && strTableName.indexOf("Size") != -1)
        {
            // Gives 0 to 34999, with midpoint 35000.
            strRetValue = String.valueOf(getNumberBetween(15000, 55000));
        }
        else if (strTableName != null && strTableName.indexOf("Space") != -1)
        {
            strRetValue = String.valueOf(getNumberBetween(1800, 5500));
        }
        else if (strTableName != null && strTableName.indexOf("Hypers") != -1)
        {
            strRetValue = String.valueOf(getNumberBetween(0, 5));
        }
        return strRetValue;
    }
    public static String getTableRowAnyData(String strTableName)
    {
        String strRetValue = "N/A"; //  NOI18N
        
        String arrTypes[] = {"Data Device", "Meta", "None"};
        // "Hyper" is tested before "Device" and "Size", so "Hyper Size" yields a count of 0 or 1.
        if(strTableName != null && strTableName.indexOf("Hyper") != -1)
        {
            strRetValue = String.valueOf(getNumberBetween(0, 5));
        }
        else if(strTableName != null && strTableName.indexOf("Device") != -1)
        {
            // The midpoint of (10, 28) is 19, so 0 to 18 is padded to three digits, such as "007"
            // or "018".
            strRetValue = prependString(String.valueOf(getNumberBetween(10,28)),"0",3);
        }
        else if(strTableName != null && strTableName.indexOf("Status") != -1)
        {
            strRetValue = "Ready"; //  NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("Size") != -1)
        {
            strRetValue = String.valueOf(getNumberBetween(2000, 5000));
        }
        else if (strTableName != null && strTableName.indexOf("Type") != -1)
        {
            // The midpoint of (0, 2) is 1, so the index is always 0 and the value is "Data
            // Device".
            strRetValue = arrTypes[getNumberBetween(0, 2)];
        }
        else if (strTableName != null && strTableName.indexOf("Configuration") != -1)
        {
            strRetValue = "BCV"; // NOI18N
        }
        else if (strTableName != null && strTableName.indexOf("Emulation") != -1)
        {
            strRetValue = getRandomAlphabets(3) + "-" + String.valueOf(getNumberBetween(1800, 5000));
        }
        return strRetValue;
    }

    /**
   * This method is used to get some random value for a given parameter.
   * @param strTableName - parameter for which some value is required
   * @return String - a particular value (random)
   */

    public static String getPerformanceViewData(String strTableName) {
        String strRetValue = "N/A";

        // "Severity" returns an image path rather than a number. Every other match returns a
        // numeric string or the fixed "0 Minute".
        if (strTableName != null && strTableName.indexOf("Severity") != -1)
            strRetValue = "images/performance/arrow.jpg";       
        else if (strTableName != null && strTableName.indexOf("Kbytes read") != -1)
            strRetValue = String.valueOf(getNumberBetween(5, 190));
        else if (strTableName != null && strTableName.indexOf("I/O per second") != -1)
            strRetValue = String.valueOf(getNumberBetween(40, 2300));
        else if (strTableName != null && strTableName.indexOf("Kbytes written") != -1)
            strRetValue = String.valueOf(getNumberBetween(50, 215));
        else if (strTableName != null && strTableName.indexOf("Reads per") != -1)
            strRetValue = String.valueOf(getNumberBetween(900, 2500));
        else if (strTableName != null && strTableName.indexOf("Throughput") != -1)
            strRetValue = String.valueOf(getNumberBetween(28, 200));
        else if (strTableName != null && strTableName.indexOf("Writes per") != -1)
            strRetValue = String.valueOf(getNumberBetween(85, 2800));
        else if (strTableName != null && strTableName.indexOf("Write %") != -1)
            strRetValue = String.valueOf(getNumberBetween(2, 89));
        else if (strTableName != null && strTableName.indexOf("Total Hits %") != -1)
            strRetValue = String.valueOf(getNumberBetween(5,85));
        else if (strTableName != null && strTableName.indexOf("Hits per") != -1)
            strRetValue = String.valueOf(getNumberBetween(2, 287));
        else if (strTableName != null && strTableName.indexOf("Last Update") != -1)
            strRetValue = "0 Minute";
        return strRetValue;
    }
}
