/*
 * Converts a value already read by the parser into a java.sql.Date, or into a java.sql.Timestamp
 * when the timestamp flag is set, in which case deserialize hands the work to
 * deserializeTimestamp. Both paths try the same order: null, any java.util.Date, any Number as
 * epoch milliseconds, then a non-empty string through DateScanner, the parser's DateFormat and
 * finally Long.parseLong. The two shared instances differ only in that flag.
 */
package app.codec;

import java.lang.reflect.Type;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;

import app.json.JsonException;
import app.parser.AgentApi;
import app.parser.DateScanner;

public class DateCodec extends BaseDeserializer {

    public final static DateCodec     dateInstance      = new DateCodec();
    /**
     * Built through the boolean constructor, so its timestamp flag is true and every deserialize
     * call goes to deserializeTimestamp.
     */
    public final static DateCodec     timestampInstance = new DateCodec(true);

    public boolean                    timestamp            = false;

    public DateCodec(){

    }

    public DateCodec(boolean timestamp){
        this.timestamp = true;
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }

    @Override
    public Object deserialize(AgentApi parser, Type clazz, Object fieldName, Object timestamp) {
        if (this.timestamp) {
            return deserializeTimestamp(parser, clazz, fieldName, timestamp);
        }

        Object value = timestamp;

        if (value == null) {
            return null;
        }

        if (value instanceof java.util.Date) {
            // A java.sql.Date or java.sql.Timestamp input also lands here, since both extend
            // java.util.Date; only its millisecond instant is kept.
            return new Date(((java.util.Date) value).getTime());
        }

        if (value instanceof Number) {
            // Numbers are epoch milliseconds; a Double such as 1.9 becomes 1 ms through longValue.
            return new Date(((Number) value).longValue());
        }

        if (value instanceof String) {
            String strVal = (String) value;
            if (strVal.length() == 0) {
                return null;
            }

            DateScanner dateParser = new DateScanner(strVal);
            try {
                if (dateParser.scanDate()) {
                    java.util.Calendar calendar = dateParser.getCalendar();
                    return new Date(calendar.getTimeInMillis());
                }

                // Reached only when the scanner rejects the text, so the parser's own DateFormat
                // is the second attempt.
                DateFormat dateFormat = parser.getDateFormat();

                try {
                    return new java.sql.Date(dateFormat.parse(strVal).getTime());
                } catch (ParseException e) {
                    // When the format also rejects the text it is read as epoch milliseconds, so
                    // "86400000" gives one day after the epoch; non-numeric text throws
                    // NumberFormatException out of this method.
                    return new Date(Long.parseLong(strVal));
                }

            } finally {
                // The finally closes the scanner on every exit from the string branch, including
                // the exceptions above.
                dateParser.close();
            }
        }

        // Any other type, such as a Boolean or a Map, is rejected here.
        throw new JsonException("parse error : " + value);
    }

    /**
     * Mirrors deserialize step for step but builds java.sql.Timestamp values, and it can be called
     * directly whatever the flag holds.
     */
    public Object deserializeTimestamp(AgentApi parser, Type clazz, Object fieldName, Object timestamp) {
        Object value = timestamp;

        if (value == null) {
            return null;
        }

        if (value instanceof java.util.Date) {
            return new java.sql.Timestamp(((java.util.Date) value).getTime());
        }

        if (value instanceof Number) {
            return new java.sql.Timestamp(((Number) value).longValue());
        }

        if (value instanceof String) {
            String strVal = (String) value;
            if (strVal.length() == 0) {
                return null;
            }

            DateScanner dateParser = new DateScanner(strVal);
            try {
                if (dateParser.scanDate()) {
                    java.util.Calendar calendar = dateParser.getCalendar();
                    return new java.sql.Timestamp(calendar.getTimeInMillis());
                }

                DateFormat dateFormat = parser.getDateFormat();

                try {
                    java.util.Date date = dateFormat.parse(strVal);
                    return new java.sql.Timestamp(date.getTime());
                } catch (ParseException e) {
                    return new Timestamp(Long.parseLong(strVal));
                }

            } finally {
                dateParser.close();
            }
        }

        throw new JsonException("parse error");
    }
}
