/*
 * PhysicalExaminationTask converts the body object into this with fastjson's toJavaObject.
 */
package com.lanrelor.rubik.report.pinghu.model;

/** One examination report, as the server sends it. */
public class PhysicalExaminationModel {
    public String reportName;
    public String reportDate;
    public String checkDoctor;
    public String result;
    public String conclusion;
}
