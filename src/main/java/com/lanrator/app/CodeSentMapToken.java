/*
 * Gson type token whose getType() yields HashMap<String, Object>, used to parse the send-code
 * reply.
 */
package com.lanrator.app;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CodeSentMapToken extends TypeToken<HashMap<String, Object>> {
    final CodeSentCallback callback;
			CodeSentMapToken(CodeSentCallback callback) {
				this.callback = callback;
			}
		}
