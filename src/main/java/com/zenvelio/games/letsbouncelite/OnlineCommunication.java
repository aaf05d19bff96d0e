/*
 * Static HTTP client for the player and score servers. Each request opens a connection to
 * PlayerUrl or ScoreUrl and writes key=value form fields as UTF-8. Calling setDoOutput makes
 * HttpURLConnection send them as a POST. convertStreamToString then reads the whole reply.
 * LoginRegister and IsUUIDValid report through a boolean plus the shared static LastResult, which
 * each of them resets first, so LastResult only describes the most recent of those calls.
 * SendScore encrypts its record with a key taken from the stored UUID, and GetHighscore hands back
 * the raw reply text.
 */
package com.zenvelio.games.letsbouncelite;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import net.iharder.Base64;

public class OnlineCommunication 
{
	public static String LastResult = "";
	public static String UUID = "";
	/**
	 * Where the player and score servers answer; a run or a test may point them elsewhere.
	 */
	public static String PlayerUrl = "http://192.168.0.121/LetsBounce/player.php";
	public static String ScoreUrl = "http://www.scores.example/score.php";

	/**
	 * Writes mail and password, and adds nick only when it is not the empty string. The reply is
	 * then checked for internalerror, loginfailed and nicktaken in that order, each with its own
	 * message. Any other non-empty reply counts as success and is kept verbatim in LastResult.
	 */
	static public boolean LoginRegister(String nick, String pass, String email)
	{
		LastResult = "";
		boolean result = false;
		try
		{
			URL url = new URL(PlayerUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			OutputStream stream = new BufferedOutputStream(connection.getOutputStream());
			try 
			{
				stream.write(("mail=" + email).getBytes("UTF-8"));
				stream.write("&".getBytes("UTF-8"));
				stream.write(("password=" + pass).getBytes("UTF-8"));
				if(!"".equals(nick))
				{
					stream.write("&".getBytes("UTF-8"));
					stream.write(("nick=" + nick).getBytes("UTF-8"));
				}
				// Closing the stream completes the request body before the reply is read.
				stream.close();				
			}
			catch (Exception e) 
			{
				Log.e("Let's Bounce", "Error while writing to stream: " + e.getMessage());
				LastResult = "Check Your network connection.";
				return false;
			}
			
			// An HTTP error status makes getInputStream throw. That lands in the outer catch and
			// yields the network message.
			InputStream inStream = new BufferedInputStream(connection.getInputStream());
			try
			{
				String resp = convertStreamToString(inStream);
				Log.i("Let's Bounce", "Got from server: " + resp);
				if("".equals(resp))
				{
					LastResult = "Check Your network connection.";
					connection.disconnect();
					return false;
				}
				// The markers are matched with contains, so they can appear anywhere in the reply.
				// When several appear, the first one checked decides the message.
				if(resp.contains("internalerror"))
				{
					LastResult = "Server side error.\nWe are sorry, it's our fault.\nPlease try again later.";
					connection.disconnect();
					return false;
				}
				if(resp.contains("loginfailed"))
				{
					LastResult = "Login failed";
					connection.disconnect();
					return false;
				}
				if(resp.contains("nicktaken"))
				{
					LastResult = "Nick already used.";
					connection.disconnect();
					return false;
				}
				result = true;
				LastResult = resp;
			 }
			 catch(Exception e)
			 {
				 Log.e("Let's Bounce", "Error while reading from stream: " + e.getMessage());
				 LastResult = "Check Your network connection.";
				 return false;
			 }	
			connection.disconnect();
		}
		catch(Exception e)
		{
			Log.e("Let's Bounce", "Send logn to server failed: " + e.getMessage());
			result = false;
			LastResult = "Check Your network connection.";
		}
		return result;
	}
	
	/**
	 * Posts only the uuid field. A reply containing notlogged returns false with LastResult
	 * "notlogged", and an empty reply or an I/O error returns false with the network message.
	 */
	static public boolean IsUUIDValid(String uuid)
	{
		LastResult = "";
		boolean result = false;
		try
		{
			URL url = new URL(PlayerUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			OutputStream stream = new BufferedOutputStream(connection.getOutputStream());
			try 
			{
				stream.write(("uuid=" + uuid).getBytes("UTF-8"));
				stream.close();				
			}
			catch (Exception e) 
			{
				Log.e("Let's Bounce", "Error while writing to stream: " + e.getMessage());
				LastResult = "Check Your network connection.";
				return false;
			}
			
			InputStream inStream = new BufferedInputStream(connection.getInputStream());
			try
			{
				String resp = convertStreamToString(inStream);
				Log.i("Let's Bounce", "Got from server: " + resp);
				if("".equals(resp))
				{
					LastResult = "Check Your network connection.";
					connection.disconnect();
					return false;
				}
				if(resp.contains("notlogged"))
				{
					LastResult = "notlogged";
					connection.disconnect();
					return false;
				}
				// Unlike LoginRegister, a successful check leaves LastResult empty.
				result = true;
			 }
			 catch(Exception e)
			 {
				 Log.e("Let's Bounce", "Error while reading from stream: " + e.getMessage());
				 LastResult = "Check Your network connection.";
				 return false;
			 }	
			connection.disconnect();
		}
		catch(Exception e)
		{
			Log.e("Let's Bounce", "Send logn to server failed: " + e.getMessage());
			result = false;
			LastResult = "Check Your network connection.";
		}
		return result;		
	}
	/**
	 * Decodes the stream as UTF-8 in 1024-char chunks until read returns -1. The finally block
	 * closes the stream even when reading fails. A null stream gives the empty string, which
	 * callers treat as a network failure.
	 */
	static public String convertStreamToString(java.io.InputStream is) throws IOException
	{
	    if (is != null) 
	    {
	        Writer writer = new StringWriter();

	        char[] buffer = new char[1024];
	        try 
	        {
	            Reader reader = new BufferedReader(
	                    new InputStreamReader(is, "UTF-8"));
	            int n;
	            while ((n = reader.read(buffer)) != -1) 
	            {
	                writer.write(buffer, 0, n);
	            }
	        } 
	        finally 
	        {
	            is.close();
	        }
	        return writer.toString();
	    } 
	    else 
	    {        
	        return "";
	    }
	}

	/**
	 * Returns nothing and only logs the outcome. The request carries id set to the UUID and value
	 * set to the encrypted record.
	 */
	static public void SendScore(int score, int level, long gameTime)
	{
		Log.i("Let's Bounce", "Name: " + AppConfig.GetName() + " score: " + String.valueOf(score) + " level: " + String.valueOf(level) + " gametime: " + String.valueOf(gameTime));
		try
		{
			URL url = new URL(ScoreUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			OutputStream stream = new BufferedOutputStream(connection.getOutputStream());
			try 
			{
				// For name P, score 1200, level 3 and gameTime 95000 the record is
				// "P;1200;3;95000".
				String decoded = AppConfig.GetName() + ";" + String.valueOf(score) + ";" + String.valueOf(level) + ";" + String.valueOf(gameTime);
				String encoded = EncryptString(decoded);
				stream.write(("id=" + AppConfig.GetUUID()).getBytes("UTF-8"));
				stream.write("&".getBytes("UTF-8"));
				stream.write(("value=" + encoded).getBytes("UTF-8"));
				stream.close();
			}
			catch (Exception e) 
			{
				// A write failure is only logged, and the reply is still read afterwards.
				Log.e("Let's Bounce", "Error while writing to stream: " + e.getMessage());
			}
			
			InputStream inStream = new BufferedInputStream(connection.getInputStream());
			try
			{
				String resp = convertStreamToString(inStream);
				Log.i("Let's Bounce", "Got from server: " + resp);
			 }
			 catch(Exception e)
			 {
				 Log.e("Let's Bounce", "Error while reading from stream: " + e.getMessage());
			 }	
			connection.disconnect();
		}
		catch(Exception e)
		{
			Log.e("Let's Bounce", "Send logn to server failed: " + e.getMessage());
		}
		
	}

	// Pads with '\0' up to the next multiple of the AES block size (16 bytes).
	static private String NullPadString(String original)
	{
		String output = original;
		// For example, a 17-char input gives a remainder of 1 and gets 15 nulls, ending at 32.
		// Inputs already a multiple of 16, including the empty string, come back unchanged.
		int fill = output.length() % 16;
		if(fill != 0)
		{
			fill = 16 - fill;
			for(int i=0;i<fill;i++)
			{
				output += '\0';
			}
		}
		return output;
	}

	static private String EncryptString(String RAWDATA)
	{
		// Needs at least five '-'-separated parts. With fewer, an ArrayIndexOutOfBoundsException
		// escapes this method to SendScore's inner catch. The key is the concatenation of parts 1,
		// 2, 1, 4 and 0, in that order.
		String[] keydata = AppConfig.GetUUID().split("-");
		String textKey = keydata[1] + keydata[2] + keydata[1] + keydata[4] + keydata[0];

	    byte[] encrypted = null;
	    byte[] raw = textKey.getBytes();
	    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

        try
        {
    		// Prefixes the decimal character count and '|', so the record "P;1200;3;95000" (14
    		// chars) becomes "14|P;1200;3;95000". At 17 chars that pads to 32.
    		String dataToEncrypt = Integer.toString(RAWDATA.length()) + '|' + RAWDATA;
        	// With NoPadding the cipher accepts only whole 16-byte blocks, which is why the input
        	// goes through NullPadString.
        	Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");

    	    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
    	    encrypted = cipher.doFinal(NullPadString(dataToEncrypt).getBytes());
        }
        catch(NoSuchAlgorithmException e)
        {
        	Log.w("Let's Bounce", e.getMessage());
        }
		catch (NoSuchPaddingException e)
		{
        	Log.w("Let's Bounce", e.getMessage());
		} 
		catch (InvalidKeyException e)
		{
        	Log.w("Let's Bounce", e.getMessage());
		} 
		catch (IllegalBlockSizeException e)
		{
        	Log.w("Let's Bounce", e.getMessage());
		} 
		catch (BadPaddingException e)
		{
        	Log.w("Let's Bounce", e.getMessage());
		}        
		// If any crypto step throws, encrypted is still null here, because each failure is only
		// logged.
		return Base64.encodeBytes(encrypted);
	}

	/**
	 * Posts the requested position and returns the reply text unchanged. Any failure yields the
	 * empty string.
	 */
	static public String GetHighscore(int position)
	{
		try
		{
			URL url = new URL(ScoreUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);//data out
			Log.i("Let's Bounce", "Connected.");
			OutputStream stream = new BufferedOutputStream(connection.getOutputStream());
			Log.i("Let's Bounce", "Sending data.");
			try
			{					
				stream.write(("position=" + String.valueOf(position)).getBytes("UTF-8"));
				stream.close();
			}
			catch (Exception e) 
			{
				Log.e("Let's Bounce", "Error while writing to stream: " + e.getMessage());
			}
			
			InputStream inStream = new BufferedInputStream(connection.getInputStream());
			try
			{
				String resp = convertStreamToString(inStream);
				Log.i("Let's Bounce", "Got from server: " + resp);
				return resp;
			 }
			 catch(Exception e)
			 {
				 Log.e("Let's Bounce", "Error while reading from stream: " + e.getMessage());
			 }
			// Reached only when reading the reply fails.
			connection.disconnect(); 
		}
		catch(Exception e)
		{
			Log.e("Let's Bounce", "Send loign to server failed: " + e.getMessage());
		}
		return "";
	}
}
