/*
 * Converts JSON text into plain Java values. parseJson reads one value with org.json and passes it
 * to unwrapJson, which recursively turns each JSONObject into a HashMap and each JSONArray into an
 * ArrayList. Strings, numbers, booleans and JSONObject.NULL are kept as they came. fromJson
 * instead binds JSON to a given class through Gson, returns null for null input or a syntax error,
 * and logs each step.
 */
package com.example.csmall.Util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonHelper {
	
    /**
     * Recurses depth-first, so very deeply nested input can overflow the stack. Example:
     * {"a":[1,{"b":2}]} becomes a map whose "a" entry is a list holding 1 and the map {b=2}.
     */
    private static Object unwrapJson(Object o) throws JSONException {
    	
        if ( o instanceof JSONObject )
        {
            HashMap map = new HashMap();

            for (Iterator keys = ((JSONObject) o).keys(); keys.hasNext();)
            {
                String k = (String) keys.next();
                Object v = ((JSONObject) o).get(k);

                if (v instanceof JSONObject)
                {
                    map.put(k, unwrapJson(v));
                } else if (v instanceof JSONArray)
                {
                    map.put(k, unwrapJson(v));
                } else
                {
                    map.put(k, v);
                }
            }

            return map;
        }else if ( o instanceof JSONArray)
        {
            ArrayList list = new ArrayList();

            for (int i = 0; i < ((JSONArray) o).length(); i++)
            {
                Object v = ((JSONArray) o).get(i);

                if (v instanceof JSONObject)
                {
                    list.add(unwrapJson(v));
                } else if (v instanceof JSONArray)
                {
                    list.add(unwrapJson(v));
                } else
                {
                    list.add(v);
                }
            }

            return list;
        } else
        {
            return o;
        }
    }

    /**
     * Parse a JSON string into nested maps and lists.
     *
     * Objects become maps, arrays become lists, other values are returned as they are.
     *
     * @throws JSONException
     */
    public static Object parseJson(String json) throws JSONException
    {
        JSONTokener jp = new JSONTokener(json);
        // nextValue reads only the first JSON value, and any text after it is not checked.
        Object o = jp.nextValue();

        return unwrapJson(o);
    }

    /**
     * Deserialise a JSON string into a DTO using GSON.
     *
     * @return the parsed object, or null when the string is null or malformed
     */
    public static <T> T fromJson( String json, Class<T> cls )
    {
    	// t stays null when json is null, so that case returns null without calling Gson.
    	T t = null;
        if(json!=null){
        	Log.d("Mall_Fragmetnt", "no null");
        	Gson  gson = new Gson();
        	try{
        		t = gson.fromJson( json, cls );
        	}catch(JsonSyntaxException e){
        		Log.d("Mall_Fragmetnt", "error = "+e.getMessage());
        		// Only JsonSyntaxException is caught here; any other exception thrown by Gson
        		// reaches the caller.
        		return t;
        	}
        	Log.d("Mall_Fragmetnt", "t = ");
        }
        return t;
      
    }
}
