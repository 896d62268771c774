/*
 * Static helper that builds a RequestTask from its arguments and executes it at once.
 */
package com.lanrator.app;

import java.util.HashMap;

public class RequestLauncher {
	
	public static void launchRequest(HashMap<String,Object> aHashMap,String urlString,
	String aString,String urlStr,String reqType,ResultCallback callback) {
		// The constructor takes the arguments in a different order from this method: urlStr and
		// reqType first, then urlString, aString, the map and the callback.
		RequestTask classObj=new RequestTask(urlStr,reqType,urlString,aString,aHashMap,callback);
		classObj.execute();
}
}
