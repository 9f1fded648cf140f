/*
 * Turns a JSON object into a Throwable. deserialize reads the object one key at a time: the type
 * key picks the class, message and cause set the constructor arguments, stackTrace is parsed as a
 * StackTraceElement array, and any other key is parsed and stored in a map. Once the closing token
 * is reached, createThrowable builds the instance. If no class or usable constructor is found, a
 * plain Exception is built instead, and a parsed stack trace is then set on the result.
 */
package app.codec;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.json.JsonException;
import app.json.JsonKeys;
import app.parser.AgentApi;
import app.parser.JsonLexer;
import app.parser.ParserConfig;
import app.parser.ParserFeature;

public class ThrowableCodec extends BeanDeserializer {

    public ThrowableCodec(ParserConfig config, Class<?> clazz){
        super(config, clazz, clazz);
    }

    @Override
    public int getFastMatchToken() {
        // This is the same token deserialize requires at the start, unless the parser's context
        // type is 2.
        return 12;
    }
    
    @Override
    public Object deserialize(AgentApi parser, Type type, Object fieldName) {
        final JsonLexer lexer = parser.lexer;

        // When the current token is 8, it is consumed and null is returned, so no Throwable is
        // built.
        if (lexer.token() == 8) {
            lexer.nextToken();
            return null;
        }

        // Context type 2 skips the check on the opening token and is reset to 0, so later objects
        // are checked again.
        if (parser.getContextType() == 2) {
            parser.setContextType(0);
        } else {
            if (lexer.token() != 12) {
                throw new JsonException("syntax error");
            }
        }

        Class<?> exClass = null;
        if (type != null //
            && type instanceof Class<?>
            && Throwable.class.isAssignableFrom((Class<?>) type)) {
            exClass = (Class<?>) type;
        }

        Throwable cause = null;
        String message = null;
        StackTraceElement[] stackTrace = null;

        Map<String, Object> otherValues = new HashMap<String, Object>();

        for (;;) {
            String key = lexer.scanSymbol(parser.getSymbolTable());
            if (key == null) {
                if (lexer.token() == 13) {
                    break;
                }
                
                if(lexer.token() == 16 && lexer.isEnabled(ParserFeature.AllowArbitraryCommas)) {
                    continue;
                }
            }

            // Each key must be followed by token 4 before its value is read.
            lexer.expect(4);

            if (JsonKeys.TYPE.equals(key)) {
                if (lexer.token() != 4) {
                    throw new JsonException("syntax error");
                }
                String exClassName = lexer.stringValue();
                // The class name is resolved through the config's checkAutoType against
                // Throwable.class, and a resolved class that is not a Throwable is rejected.
                exClass = parser.getConfig().checkAutoType(exClassName, Throwable.class);
                if (exClass != null && !Throwable.class.isAssignableFrom(exClass)) {
                    throw new JsonException("type not match, not Throwable : " + exClassName);
                }
                lexer.setToken(16);
            } else if ("message".equals(key)) {
                if (lexer.token() == 8) {
                    message = null;
                } else {
                    if (lexer.token() != 4) {
                        throw new JsonException("syntax error");
                    }
                    message = lexer.stringValue();
                }

                lexer.nextToken();
            } else if ("cause".equals(key)) {
                // Calls this method again with a null type, so a cause without a type key becomes
                // a plain Exception.
                cause = (Throwable) deserialize(parser, null, "cause");
            } else if ("stackTrace".equals(key)) {
                stackTrace = (StackTraceElement[]) parser.parseObject(StackTraceElement[].class);
            } else {
                Object value = parser.parseValue();
                otherValues.put(key, value);
            }

            if (lexer.token() == 13) {
                break;
            }
        }

        lexer.setToken(16);

        Throwable ex;
        if (exClass == null) {
            ex = new Exception(message, cause);
        } else {
            // If createThrowable finds no public constructor of the three shapes, it returns null
            // and a plain Exception is used. Any reflection failure is wrapped in a JsonException.
            ex = null;
            try {
                ex = createThrowable(message, cause, exClass);
                if (ex == null) {
                    ex = new Exception(message, cause);
                }
            } catch (Exception e) {
                throw new JsonException("create instance error", e);
            }
        }

        if (stackTrace != null) {
            ex.setStackTrace(stackTrace);
        }

        return ex;
    }

    public final Throwable createThrowable(String message, Throwable cause, Class<?> exClass) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        Constructor<?> defaultConstructor = null;
        Constructor<?> messageConstructor = null;
        Constructor<?> messageCauseConstructor = null;

        Constructor<?>[] constructors = exClass.getConstructors();
        // Only exact parameter types match, so a constructor taking (String, Exception) counts as
        // none of the three.
        for (Constructor<?> constructor : constructors) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 0) {
                defaultConstructor = constructor;
            } else if (types.length == 1 && types[0] == String.class) {
                messageConstructor = constructor;
            } else if (types.length == 2 && types[0] == String.class && types[1] == Throwable.class) {
                messageCauseConstructor = constructor;
            }
        }

        Throwable ex = null;
        // The order of preference is (String, Throwable), then (String), then no arguments. For
        // example, a class with only (String) and () constructors gets the message, but the cause
        // is dropped.
        if (messageCauseConstructor != null) {
            ex = (Throwable) messageCauseConstructor.newInstance(message, cause);
        } else if (messageConstructor != null) {
            ex = (Throwable) messageConstructor.newInstance(message);
        } else if (defaultConstructor != null) {
            ex = (Throwable) defaultConstructor.newInstance();
        }
        return ex;
    }
}
