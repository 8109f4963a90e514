/*
 * Lists fixed school holidays by month and day, with no year, so each one recurs every year.
 */
package com.taldetia.eTutor.common.utils;

public class CommonSchoolUtils {

    /**
     * School holidays, each with its month and day as "MM-dd".
     */
    public enum eSchoolHolidayList {

        /**
         * Month comes first, so "08-15" is August 15.
         */
        IndependenceDay("08-15"),
        RepublicDay("01-26"),
        GandhiJayanthi("10-02"),
        MartyrsDay("10-31");

    	private String m_strMonthDate;

        eSchoolHolidayList(String strMonthDate) {
            m_strMonthDate = strMonthDate;
        }

        /**
         * Compare with a date formatted as MM-dd, not with a full date text.
         */
        public String getMonthDate() {
            return m_strMonthDate;
        }

    }

}
