package datatype;

import java.util.Calendar;

public final class XmlDateConverter {

    private static final XmlConverterPermission SET_CONVERTER_PERMISSION =
            new XmlConverterPermission("setDatatypeConverter");

    private static volatile XmlCalendarParser converter;
    private static synchronized void initConverter() {
        converter = new DefaultXmlCalendarParser();
    }

    /**
     * Converts the string representation of a date to a {@link Calendar} object.
     *
     * @param lexicalDate xsd:date.
     */
    public static Calendar parseDate(String lexicalDate) {
        if (converter == null) {
            initConverter();
        }
        return converter.parseDate(lexicalDate);
    }

    /**
     * Converts the string representation of a date/time to a {@link Calendar} object.
     *
     * @param lexicalDateTime xsd:dateTime.
     */
    public static Calendar parseDateTime(String lexicalDateTime) {
        if (converter == null) {
            initConverter();
        }
        return converter.parseDateTime(lexicalDateTime);
    }
}
