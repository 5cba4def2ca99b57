/*
 * Reads one int, double or string field from a JSON text. It returns the given default when the
 * text is not JSON or the field is missing or cannot be converted.
 */
package pvideo2018.xgtv.myClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	
	public static int getJsonInt(String jsonstring,String jsonfile,int deafult)
	{
		int rev = deafult;
		
		try
		{
			JSONObject jsonobject = new JSONObject(jsonstring);
			rev = jsonobject.getInt(jsonfile);
		}
		catch (JSONException e) {}
		
		return rev;
	}
	public static Double getJsonDouble(String jsonstring, String jsonfile, Double deafult, int f)
	{
		Double rev = deafult;

		try
		{

			// f picks the decimal places; any f other than 0 to 3 also gives two.
			String fstr = "##0.00";
			if(f == 3) { fstr = "##0.000"; }
			else if(f == 2) {fstr = "##0.00";}
			else if(f == 1) {fstr = "##0.0";}
			else if(f == 0) {fstr = "##0";}

			JSONObject jsonobject = new JSONObject(jsonstring);
			// The value passes through a float and is rounded by the pattern; Locale.US keeps the
			// dot separator so parseDouble can read the text back. Example: 9.999 with f=2 formats
			// to "10.00" and returns 10.0.
			rev = Double.parseDouble((new DecimalFormat(fstr, DecimalFormatSymbols.getInstance(Locale.US)).format(Float.parseFloat("" + jsonobject.getDouble(jsonfile)))));


		}
		catch (JSONException e) {}

		return rev;
	}	
	public static String getJsonString(String jsonstring,String jsonfile,String deafult)
	{
		String rev = deafult;
		
		try
		{
			JSONObject jsonobject = new JSONObject(jsonstring);
			rev = jsonobject.getString(jsonfile);
		}
		catch (JSONException e) {}
		
		return rev;
	}
}
