/*
 * Background task that fetches the query URL, joins the response body lines without their line
 * breaks, and reads sonuc.netice from the JSON. params[0] is the URL string and params[1] the
 * MainActivity that receives the code in showResultForPlaka on the UI thread. Any failure on the
 * way is reported as the code "4".
 */
package com.fenvivia;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class PlakaKontrol extends AsyncTask <Object, Boolean, String> 
{
	 MainActivity callerActivity;
	@Override
	    protected String doInBackground(Object... params) 
	    {
	      String serviceUrl = (String) params[0];
	      callerActivity = (MainActivity) params[1];
		  StringBuilder response = new StringBuilder();
	       
	        try
	        {
	               URL url = new URL(serviceUrl);
	               HttpURLConnection httpconn = (HttpURLConnection)url.openConnection();
	               
	               // A non-200 reply leaves the body empty, which the JSON parse rejects, so it
	               // ends as "4".
	               if (httpconn.getResponseCode()==HttpURLConnection.HTTP_OK)
	               {
	                   BufferedReader input = new BufferedReader(
	                   new InputStreamReader(httpconn.getInputStream()),
	                   8192);
	                   
	                   String strLine = null;
	                   try
	                   {
	                       while ((strLine = input.readLine()) != null)
	                       {
	                        response.append(strLine);
	                       }
	                   }
	                   finally
	                   {
	                   input.close();
	                   httpconn.disconnect();
	                   }
	               }
	                  
	        }
	        catch (Exception e)
	        {
	               // The exception text is not JSON, so this case also ends as "4".
	               response.append(e.toString());
	        }
	             
	        return response.toString();
	    }
	 
	    protected void onPostExecute(String response) 
	    {
	        // Try getting the result code from the server response
	        try
	        {
	         
              // Create a JSONObject from the response string
              JSONObject jo = new JSONObject(response);
	          // Get the nested result object
	          JSONObject sonuc = jo.getJSONObject("sonuc");
	          String netice = sonuc.getString("netice");
	          callerActivity.showResultForPlaka (netice);
	         }
	         catch (Exception e)
	          { 
	        		  Log.d ("Error: ", " "+e.getMessage());
	        	  // Also reached when showResultForPlaka itself throws, as with a non-numeric
	        	  // netice.
	        	  callerActivity.showResultForPlaka ("4");
	          }
	        super.onPostExecute(response);
	    } 
}
