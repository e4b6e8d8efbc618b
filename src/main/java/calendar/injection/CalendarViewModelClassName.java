/*
 * Holds the calendar view model's fully qualified class name as a mutable static string.
 */
package calendar.injection;

public final class CalendarViewModelClassName {
    public static String calendarViewModelClassName = "com.galrelin.fishbowl.ui.calendar.CalendarViewModel";
}
