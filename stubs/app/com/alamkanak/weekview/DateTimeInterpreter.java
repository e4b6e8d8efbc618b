// Stand-in for android-week-view 1.2.6 (com.github.alamkanak): the library needs the old Android
// support library, which no reachable registry serves. Same package, names and behaviour for the
// members this app calls.
package com.alamkanak.weekview;

import java.util.Calendar;

/** Turns the dates of the header row and the hours of the time column into labels. */
public interface DateTimeInterpreter {
    String interpretDate(Calendar date);

    String interpretTime(int hour);
}
