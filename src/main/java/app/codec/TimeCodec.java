/*
 * Produces a java.sql.Time for a field, either by reading a long straight off the lexer when the
 * current token is 16, or by asking the parser for a full value and converting it. Converted
 * values follow this order: null, an existing Time, a Number as epoch milliseconds, then a
 * non-empty string tried with DateScanner, as all-digit milliseconds, and last through
 * Time.valueOf.
 */
package app.codec;

import java.lang.reflect.Type;
import java.sql.Time;

import app.json.JsonException;
import app.parser.AgentApi;
import app.parser.DateScanner;
import app.parser.JsonLexer;

public class TimeCodec implements Deserializer {

    public final static TimeCodec instance = new TimeCodec();

    @Override
    public int getFastMatchToken() {
        return 2;
    }

    @Override
    public Object deserialize(AgentApi parser, Type clazz, Object fieldName) {
        final JsonLexer lexer = parser.lexer;

        if (lexer.token() == 16) {
            lexer.setToken(4);

            if (lexer.token() != 4) {
                throw new JsonException("syntax error");
            }
            lexer.expect(2);

            if (lexer.token() != 2) {
                throw new JsonException("syntax error");
            }

            // The millisecond value comes directly from the lexer's current number token, with no
            // intermediate object.
            long timeMillis = lexer.longValue();

            {
                lexer.setToken(13);
            }

            if (lexer.token() != 13) {
                throw new JsonException("syntax error");
            }
            lexer.setToken(16);

            return new java.sql.Time(timeMillis);
        }


        Object obj = parser.parseValue();

        if (obj == null) {
            return null;
        }

        if (obj instanceof Time) {
            // Returned without a copy, so the caller gets the same instance the parser produced.
            return (Time) obj;
        }

        if (obj instanceof Number) {
            return new Time(((Number) obj).longValue());
        }

        if (obj instanceof String) {
            String strVal = (String) obj;
            if (strVal.length() == 0) {
                return null;
            }

            DateScanner dateParser = new DateScanner(strVal);

            if (dateParser.scanDate()) {
                long ms = dateParser.getCalendar().getTimeInMillis();
                dateParser.close();
                return new Time(ms);
            }

            // Only ASCII digits count, so a sign, space or decimal point, as in "-5" or "12.0",
            // sends the string on to Time.valueOf.
            boolean isNumber = true;
            for (int i = 0; i < strVal.length(); ++i) {
                char ch = strVal.charAt(i);
                if (ch < '0' || ch > '9') {
                    isNumber = false;
                    break;
                }
            }

            if (isNumber) {
                // A digit string too long for a long makes Long.parseLong throw
                // NumberFormatException.
                long millis = Long.parseLong((String) obj);
                dateParser.close();
                return new Time(millis);
            } else {
                dateParser.close();
                // Time.valueOf expects hh:mm:ss, so "10:30:00" works and other text throws
                // IllegalArgumentException.
                return Time.valueOf(strVal);
            }
        }

        throw new JsonException("parse error");
    }
}
