/*
 * Static helpers that read optional JSON fields with a fallback, parse ints, check sixteen-digit
 * strings, and format cent amounts and the current time. The JSON getters swallow every exception,
 * so a missing key or an unconvertible value yields the default.
 */
package app.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONObject;

public class ValueUtils {
	public static double getDoubleOrDefault(JSONObject json,String name,double defaultValue){
		try{
			if(json.has(name)){
				return  json.getDouble(name);
			}
		}catch(Exception ex){
			
		}
		return defaultValue;
	}
	
	public static int getIntOrDefault(JSONObject json,String name,int defaultValue){
		try{
			if(json.has(name)){
				return json.getInt(name);
			}
		}catch(Exception ex){
			
		}
		return defaultValue;
	}

	public static long getLongOrDefault(JSONObject json,String name,long defaultValue){
		try{
			if(json.has(name)){
				return json.getLong(name);
			}
		}catch(Exception ex){

		}
		return defaultValue;
	}

	/**
	 * Returns null, not an empty string, when the key is absent or the read throws.
	 */
	public static String getStringOrNull(JSONObject json,String name){
		try{
			if(json.has(name)){
				return json.getString(name);
			}
		}catch(Exception ex){

		}
		return null;
	}
	public static  String getCurrentTimeString(){
		Date date = new Date();
		// DateFormat.getInstance uses the default locale's short date and time style, so the text
		// depends on device settings.
		return DateFormat.getInstance().format(date);
	}
	public static boolean isSixteenDigits(String value){
		if(value==null||value.length()!=16){
			return false;
		}
		for(int i=0;i<value.length();i++){
			// Character.isDigit also accepts non-ASCII Unicode digits, not only 0 to 9.
			if(!Character.isDigit(value.charAt(i))){
				return false;
			}
		}
		return true;
	}
	public static boolean isValidSixteenDigits(String value){
		return isSixteenDigits(value);
	}
	public static String formatAmount(int amount){
		// The amount is in hundredths. For example, 12345 gives "123.45", and 500 gives "5.00",
		// which the replace then shortens to "5".
		String formatAmount=new DecimalFormat("##0.00").format(amount/100f);
		formatAmount=formatAmount.replace(".00","");
		return formatAmount;
	}
	public static int parseIntOrZero(String text){
		return parseIntOrDefault(text,0);
	}
	public static int parseIntOrDefault(String text,int defaultValue){
		try{
			// Null, empty or non-numeric text makes parseInt throw, and the given default is
			// returned instead.
			return Integer.parseInt(text);
		}catch(Exception ex){
			return defaultValue;
		}
	}
}
