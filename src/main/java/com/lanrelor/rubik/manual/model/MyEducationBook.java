/*
 * MyEducationListTask parses the response's body object into this; a list missing from the body
 * stays null.
 */
package com.lanrelor.rubik.manual.model;

import java.util.ArrayList;

/** The server's answer: the books everyone gets and the user's own. */
public class MyEducationBook {
    public ArrayList<EducationBookItem> baseBooks;
    public ArrayList<EducationBookItem> myBooks;
}
