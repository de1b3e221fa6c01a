/*
 * Plain string fields that fastjson fills from each entry of the list array.
 */
package com.lanrelor.rubik.report.pinghu.model;

/** One assay report in the list, as the server sends it. */
public class AssayListItemMode {
    public String assayCode;
    public String name;
    public String code;
    public String date;
}
