/*
 * Reads the private manual_read preferences keyed by the id string; a book with no entry gives 0.
 */
package com.lanrelor.rubik.manual.util;

import android.content.Context;

/** The read counts of the education books, kept on the device by book id. */
public class ManualUtils {
    public static int getReadCount(Context context, String bookId) {
        return context.getSharedPreferences("manual_read", Context.MODE_PRIVATE).getInt(bookId, 0);
    }
}
