/*
 * Adds bookId to the grid fields; id and bookId are separate numbers.
 */
package com.lanrelor.rubik.manual.model;

/** A book of the education lists; bookId is the category its manual list opens. */
public class EducationBookItem extends ListItemEducationBook {
    public long bookId;
}
