/*
 * Spinner field for seconds, bounded by Calendar's minimum and maximum for SECOND (0 to 59 on the
 * Gregorian calendar) and starting at the current second.
 */
package com.lorriria.ecs.client.customUI.common.calendar;

import java.util.Calendar;

public class EccSecondChooser extends EccSpinField{

        private int second;

        public EccSecondChooser() {
            Calendar calendar = Calendar.getInstance();
            setMinimum(calendar.getMinimum(Calendar.SECOND));
            setMaximum(calendar.getMaximum(Calendar.SECOND));
            setValue(calendar.get(Calendar.SECOND));
        }

        /**
         * Only this three-argument path updates the second field; "sec" fires after EccSpinField
         * has taken the value.
         */
        protected void setValue(int newSecond, boolean wrap, boolean fireEvent) {
            int oldSecond = second;
            second = newSecond;
            super.setValue(newSecond, wrap, fireEvent);
            firePropertyChange("sec", oldSecond, second);
        }

        public void setSecond(int second) {
            super.setValue(second);
        }

        public int getSecond() {
            return (second);
        }
}
