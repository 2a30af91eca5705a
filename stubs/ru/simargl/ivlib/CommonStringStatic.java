package ru.simargl.ivlib;

import java.text.DateFormat;
import java.util.Date;

/**
 * Stand-in for the maker's ivlib CommonStringStatic: formats a time for the user.
 */
public class CommonStringStatic {

    public static String DateFormatForMillisecond(long millisecond) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(millisecond));
    }
}
