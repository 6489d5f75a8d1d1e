package com.fenvivia;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background probe of the service before a plate query. params[0] is the URL string and params[1]
 * the calling MainActivity, whose callback is chosen from the result.
 */
public class CheckServerAvailable extends AsyncTask <Object, Boolean, Boolean> 
{
	MainActivity callerActivity;
	@Override
	protected Boolean doInBackground(Object... params) 
	{   String serviceUrl = (String) params[0];
	    callerActivity = (MainActivity) params[1];
	    boolean serverOK = false;  
	     try
	     {
	    	 URL url = new URL(serviceUrl);
		     HttpURLConnection httpconn = (HttpURLConnection)url.openConnection();
		     httpconn.setConnectTimeout(10000); // do not wait forever for an unreachable server
		     if (httpconn.getResponseCode()==HttpURLConnection.HTTP_OK)
		     {
		    	    serverOK = true; // response code of 200 indicates the server status OK
		     }
	     }
	     catch (Exception e)
	     {
	     }
		  // Any exception (bad URL, timeout, no network) leaves false, so the activity shows its
		  // connection error.
		  return serverOK;
	}
	
	@Override
	protected void onPostExecute(Boolean response) {
		//update user's display with server status
		try
		{  if (response) callerActivity.getResponse();
		   else callerActivity.noResponseFromServer();
		}
		catch (Exception e)
		{callerActivity.noResponseFromServer();}
		
        super.onPostExecute(response);
    }

}
