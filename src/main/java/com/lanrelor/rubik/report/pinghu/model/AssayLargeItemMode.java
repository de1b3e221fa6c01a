/*
 * Every value, result and range too, stays a string; nothing here is parsed as a number.
 */
package com.lanrelor.rubik.report.pinghu.model;

/** One result item of an assay report, as the server sends it. */
public class AssayLargeItemMode {
    public String name;
    public String range;
    public String result;
    public String unit;
    public String state;
}
