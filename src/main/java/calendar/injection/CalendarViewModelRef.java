/*
 * Exposes the same calendar view model class name under another static field.
 */
package calendar.injection;

public final class CalendarViewModelRef {
    public static String calendarViewModelRefName = "com.galrelin.fishbowl.ui.calendar.CalendarViewModel";
}
