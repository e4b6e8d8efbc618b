/*
 * Parses XML Schema date and dateTime lexical strings into Calendar values through one
 * DatatypeFactory created when the class loads. Both parse methods take the same path: they build
 * an XMLGregorianCalendar from the string and convert it with toGregorianCalendar. A single shared
 * INSTANCE is exposed. Hex and base64 lookup tables are also built once in static initialisers.
 */
package datatype;

import java.util.Calendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

final class DefaultXmlCalendarParser implements XmlCalendarParser {

    /**
     * Shared instance; the class has no instance fields, so one object can serve every caller.
     */
    public static final XmlCalendarParser INSTANCE = new DefaultXmlCalendarParser();

    private static final char[] HEX_DIGITS;

    static {
        // Indexed by a 4-bit value, so index 11 gives 'B'.
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    }

    // table that maps 0 to 63 to characters in base64
    // 0-25 -> A to Z, 26-51 -> a to z, 52-61 -> 0 to 9, 62 -> '+', 63 -> '/'
    private static final char[] BASE64_ENCODE_TABLE = buildEncodeTable();
    // base64 decode table, maps characters back to the 0-63 values from the table above;
    // characters not in the base64 table are -1, '=' is 127
    private static final byte[] BASE64_DECODE_TABLE = buildDecodeTable();

    protected DefaultXmlCalendarParser() {
    }


    private static byte[] buildDecodeTable() {
        // Sized for ASCII only, so a char of 128 or above has no slot in this table.
        final byte[] table = new byte[128];

        for (int i = 0; i < 128; i++) {
            table[i] = (byte) 0xFF;
        }

        for (int i = 'A'; i <= 'Z'; i++) {
            table[i] = (byte) (i - 'A');
        }

        for (int i = 'a'; i <= 'z'; i++) {
            // For example, 'c' gives 2 + 26 = 28, and BASE64_ENCODE_TABLE[28] is 'c' again, so the
            // two tables invert each other.
            table[i] = (byte) (i - 'a' + 26);
        }

        for (int i = '0'; i <= '9'; i++) {
            table[i] = (byte) (i - '0' + 52);
        }

        table['+'] = 62;
        table['/'] = 63;
        // marks the '=' padding character
        table['='] = 127;

        return table;
    }

    private static char[] buildEncodeTable() {
        final char[] table = new char[64];
        int i;

        for (i = 0; i < 26; i++) {
            table[i] = (char) ('A' + i);
        }
        for (i = 26; i < 52; i++) {
            table[i] = (char) ('a' + (i - 26));
        }
        for (i = 52; i < 62; i++) {
            table[i] = (char) ('0' + (i - 52));
        }

        table[62] = '+';
        table[63] = '/';

        return table;
    }

    private static final DatatypeFactory datatypeFactory;

    static {
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException ex) {
            // No parsing can work without a factory, so class initialisation fails with an Error
            // instead of leaving the final field unset.
            throw new Error(ex);
        }
    }

    @Override
    public Calendar parseDate(String lexicalString) {
        // A string that is not a valid XML lexical calendar form makes the factory throw
        // IllegalArgumentException.
        XMLGregorianCalendar cal = datatypeFactory.newXMLGregorianCalendar(lexicalString);
        // Fields absent from the string, such as the time of a plain date, are filled with
        // defaults during conversion.
        return cal.toGregorianCalendar();
    }

    @Override
    public Calendar parseDateTime(String lexicalString) {
        XMLGregorianCalendar cal = datatypeFactory.newXMLGregorianCalendar(lexicalString);
        return cal.toGregorianCalendar();
    }

}
