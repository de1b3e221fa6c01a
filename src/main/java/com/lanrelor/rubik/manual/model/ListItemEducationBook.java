/*
 * Plain public fields that fastjson fills when the server answer is parsed.
 */
package com.lanrelor.rubik.manual.model;

/** A book as the grid shows it: cover, name and how many parts it has. */
public class ListItemEducationBook {
    public long id;
    public String imageUrl;
    public String name;
    public int total;
}
