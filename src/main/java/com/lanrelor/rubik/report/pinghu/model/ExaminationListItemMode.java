/*
 * itemNum is a string here, as ReportPhysicalExaminationActivity also stores it.
 */
package com.lanrelor.rubik.report.pinghu.model;

/** One examination report in the list, as the server sends it. */
public class ExaminationListItemMode {
    public String examCode;
    public String itemNum;
    public String name;
    public String date;
}
