/*
 * Contract for turning XML date and dateTime lexical strings into Calendar values.
 */
package datatype;

import java.util.Calendar;

public interface XmlCalendarParser {

    /**
     * @see XmlDateConverter#parseDate(String)
     */
    Calendar parseDate(String lexicalString);

    /**
     * @see XmlDateConverter#parseDateTime(String)
     */
    Calendar parseDateTime(String lexicalString);

}
