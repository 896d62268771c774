package com.lanrator.app;

import java.util.HashMap;

/**
 * DebugActivity's messages, keyed by the exception class name that CrashHandler puts on the
 * error's first line.
 */
class ErrorMessageMap extends HashMap<String, String> {

    ErrorMessageMap() {
        put("StringIndexOutOfBoundsException", "Invalid string operation\n");
        put("IndexOutOfBoundsException", "Invalid list operation\n");
        put("ArithmeticException", "Invalid arithmetical operation\n");
        put("NumberFormatException", "Invalid toNumber block operation\n");
        put("ActivityNotFoundException", "Invalid intent operation\n");
        put("NullPointerException", "A value was missing\n");
    }
}
