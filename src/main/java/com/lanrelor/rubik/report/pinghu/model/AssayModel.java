/*
 * The times stay strings as they are sent; items stays null when the body has no items key.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.util.List;

/** One assay report with its result items, as the server sends it. */
public class AssayModel {
    public String reportCode;
    public String sampleName;
    public String sendTime;
    public String auditTime;
    public String auditName;
    public List<AssayLargeItemMode> items;
}
