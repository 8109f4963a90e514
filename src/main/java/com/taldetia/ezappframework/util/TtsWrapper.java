package com.taldetia.ezappframework.util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Wraps TextToSpeech. Speech works only after onInit reports success. Raw resources named "pr_..."
 * are registered as recorded pronunciations of words.
 */
public class TtsWrapper implements TextToSpeech.OnInitListener
{
	public static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzAppTTSWrapper;
	/**
	 * Applied only when the default engine package contains preferredEngine.
	 */
	public static float speechRate = 0.75F;
	public static String preferredEngine = "google";

	private static final String[] punctuation = new String[] {".", ",", ";", ":", "?", "!", "..."};
	/**
	 * Static, so it is shared by all instances and replaced on each successful init. It stays null
	 * until some instance finishes init, so isKnownWord must not be called before then.
	 */
	private static TreeMap<String, String> knownWords = null;
	private Context context;
	private TextToSpeech tts;
	private Field[] rawFields = null;
	private String initStatus = "INIT-ONGOING";
	private String currentText = null;
	private UtteranceCallback utteranceCallback = null;
	Handler handler = null;
	private boolean ready = false;
	private HashMap<Locale, Boolean> languageSupport = new HashMap<Locale, Boolean>();

	public interface UtteranceCallback
	{
		void onUtteranceStart(int id);
		void onUtteranceDone(int id);
		void onUtteranceError(int id);
	}

	public TtsWrapper(Context context, Field[] rawFields, Handler handler)
	{
		this.context = context;
		this.rawFields = rawFields;
		this.handler = handler;
		// Engine setup is asynchronous; ready stays false until onInit reports success.
		tts = new TextToSpeech(context, this);
		EzAppLibraryDebugUnit.logDebug(debugOption, "EzAppTTSWrapper", "called");
	}

	/*******************************************************************
	 *
	 * Associates given word with an audio file or raw resource in TTS.
	 *
	 * @param word Word to speak
	 * @param audioFile Audio file containing speech; null to use raw resource
	 * @param rawResId ID of raw resource
	 *******************************************************************/
    @SuppressWarnings("deprecation")
	private int addSpeech(String word, File audioFile, int rawResId)
    {
		int errorCode = TextToSpeech.SUCCESS;

		if (audioFile != null)
		{
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT)
			{
				errorCode = tts.addSpeech(word, "file://" + audioFile.getAbsolutePath());	
			} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
			{
				errorCode = tts.addSpeech(word, audioFile);
			}
		}
		else if (rawResId > 0)
		{
			// Only positive resource ids are registered.
			errorCode = tts.addSpeech(word, context.getPackageName(), rawResId);
		}

		return errorCode;
    }

	/**
	 * Registers variants so case and trailing punctuation still match. "cat" gives 24 entries:
	 * cat, CAT, Cat, 7 of each with punctuation. raw must be non-empty because charAt(0) is read.
	 */
	private void registerWord(String raw, File audioFile, int rawResId)
	{
		String rawUpper = raw.toUpperCase();
		addSpeech(raw, audioFile, rawResId);           // raw
		addSpeech(rawUpper, audioFile, rawResId);      // RAW
		for (int i = 0, n = punctuation.length; i < n; i++)
		{
			addSpeech(raw + punctuation[i], audioFile, rawResId);           // rawXXX, where XXX is punctuation
			addSpeech(rawUpper + punctuation[i], audioFile, rawResId);      // RAWXXX, where XXX is punctuation
		}

		String rawCapitalized;
		// Toggles the first letter, so an already capitalised word also gets its lower-case form.
		if(Character.isLowerCase(raw.charAt(0)))
		{
			rawCapitalized = Character.toUpperCase(raw.charAt(0))+raw.substring(1);
		}
		else
		{
			rawCapitalized = Character.toLowerCase(raw.charAt(0))+raw.substring(1);
		}
		addSpeech(rawCapitalized, audioFile, rawResId);           // case of first letter toggled
		for (int i = 0, n = punctuation.length; i < n; i++)
		{
			addSpeech(rawCapitalized + punctuation[i], audioFile, rawResId);           // same, followed by punctuation
		}

		// Only the raw form is stored, so isKnownWord does not match the generated variants.
		knownWords.put(raw, raw);
	}

	/****************************************************************************************
	 *
	 * Loads spoken word IDs from raw resources and adds them to TTS words cache.
	 *
	 ***************************************************************************************/
	private void loadRawWordIds()
    {
		try
		{
			knownWords = new TreeMap<String, String>();
			for (int i = 0; rawFields!= null && i < rawFields.length; i++)
			{
				String rawName = rawFields[i].getName();
				
				// Example: field "pr_don999t" registers "don't", and "pr_x998ray" registers
				// "x-ray".
				if (rawName.startsWith("pr_"))
				{
					String raw = rawName.replace("pr_", "");
					raw = raw.replace("999", "'");
					raw = raw.replace("998", "-");

					// getInt(null) reads a static field.
					registerWord(raw, null, rawFields[i].getInt(null));
				}
			}
			
			EzAppLibraryDebugUnit.logDebug(debugOption, "initTTSSettings",	"Read the Ids from raw");
		}
		catch (Exception e)
		{
			// Any failure stops loading; words already registered stay in knownWords.
			EzAppLibraryDebugUnit.logError(debugOption, "initTTSSettings",	e.getMessage(), e);
		}

        return;
    }

    /**************************************************************************************************
     *
     * Initializes TTS parameters.
     *
     ***************************************************************************************************/
	private void initTtsParameters()
	{
		try
		{
			// Replaces "INIT-ONGOING" with the default engine's package version name.
			initStatus = EzAppRelatedUtils.getPackageVersionName(context, null, tts.getDefaultEngine());			
			String info = "Text to speech engine " + getEngineName() + " :: " + initStatus;

            EzAppLibraryDebugUnit.logMessage(debugOption, "initTtsParameters", info, true);
			// Locale and rate are set only for the preferred engine. Otherwise the handler gets
			// message 2011 and the engine keeps its own settings.
			if (matchesEngine(preferredEngine))
            {
				tts.setLanguage(Locale.US);
				tts.setSpeechRate(speechRate);
            }
            else
			{
				handler.sendEmptyMessage(2011);
            }
        }
        catch(Exception excp)
        {
        	EzAppLibraryDebugUnit.logError(debugOption, "initTtsParameters", excp.getMessage(), excp);
        }
        return;
    }

	/*******************************************************************
	 *
	 * @param word Word to check
	 * @return true if word is known by the wrapper, false otherwise
	 *******************************************************************/
	public static boolean isKnownWord(String word)
	{
		return word != null && knownWords.containsKey(word);
	}

	/********************************************************
	 *
	 * Returns name of text-to-speech engine used.
	 *
	 * @return Name of TTS engine used
	 ********************************************************/
	public String getEngineName()
	{
		return tts.getDefaultEngine();
	}

	/********************************************************
	 *
	 * Returns initialization status of this wrapper:
	 * INIT-ONGOING until the engine is initialized, then
	 * the version of the currently used TTS engine.
	 *
	 * @return Code indicating initialization status of this wrapper
	 ********************************************************/
	public String getInitStatus()
	{
		return initStatus;
	}
	
	/********************************************************
	 *
	 * Returns if the default text-to-speech engine contains the name passed.
	 *
	 * @param enginePackage The package name of the engine
	 * @return true if engineName matches the open engine, else false
	 ********************************************************/
	public boolean matchesEngine(String enginePackage)
	{
		// Substring match: "google" matches any default engine package containing it.
		return tts.getDefaultEngine().contains(enginePackage);
	}
	
	/*************************************************************
	 *
	 * Returns readiness status of this wrapper, i.e., completion
	 * of TTS engine initialization.
	 *
	 * @return true if this wrapper is ready (i.e., initialized)
	 * 		   to execute TTS instructions, false otherwise
	 *************************************************************/
	public boolean isReady()
	{
		return ready;
	}
	
	/*******************************************************************************
	 * 
	 * Speaks given text immediately.
	 * 
	 * @param text Text to utter
	 *******************************************************************************/
    public void speak(String text)
    {
		if (ready)
		{
			speakWithPause(text, 0);
		}
        return;
    }//...public void speak(String text)

    /**
     * Speaks the text passed using text to speech.  The parameter
     * speechDelay is used to pause after the sound has finished playing.
     *
     * @param text        - the text to speak
     * @param speechDelay - milliseconds to pause after speaking text
     */
    public void speakWithPause(String text, int speechDelay)
    {
		if (ready)
		{
			speakUtterance(text, speechDelay, -1);
		}
		return;
	
    }//...speakWithPause(String text, int speechDelay)
    
    /***************************************************************************************************
     * 
     * Speaks the text passed, using given id as utterance id.
     * 
     * @param text Text to utter
     * @param speechDelay Pause to insert after utterance
     * @param id Id to pass back when utterance is finished
     * @return True if text was queued or a pause was played, false otherwise
     ***************************************************************************************************/
    public boolean speakUtterance(String text, int speechDelay, int id)
    {
    	boolean result = false;
    	
		if (ready)
		{			
	        if (text != null)
	        {
	        	// Id -1 means the caller gave no id. It is sent as "9999" so callbacks still
	        	// receive a parseable int.
	        	String utteranceId = String.valueOf(id == -1 ? 9999 : id);
				currentText = text;

	        	int apiVersion = Build.VERSION.SDK_INT;

	            // API 19 to 22 use the HashMap overload and 23 and later use the Bundle overload.
	            // Below KITKAT nothing is queued, yet result is still true.
	            if (apiVersion == Build.VERSION_CODES.KITKAT || apiVersion == Build.VERSION_CODES.LOLLIPOP || apiVersion == Build.VERSION_CODES.LOLLIPOP_MR1)
	        	{
	        		HashMap<String, String> params = new HashMap<String, String>();
	        		
	        		params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
	        		// QUEUE_ADD appends after any pending speech instead of interrupting it.
	        		tts.speak(text.trim(), TextToSpeech.QUEUE_ADD, params);
	        		
	        	}
	        	else if(apiVersion > Build.VERSION_CODES.LOLLIPOP_MR1)
	        	{
	        		Bundle params = new Bundle();
	        		params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
	        		tts.speak(text.trim(), TextToSpeech.QUEUE_ADD, params, utteranceId);
	        	}
	        	result = true;
	        }
     
	        // The pause is queued after the text, and it alone makes the result true even when
	        // text is null.
	        if(speechDelay > 0)
	        {
				playPause(speechDelay);
				result = true;
			} 
		}
		
		return result;
    }//...public boolean speakUtterance(String text, int speechDelay, int id)
    
    /*******************************************************
     * 
     * Instructs TTS to play pause silently immediately.
     * 
     * @param pauseMillis Length of pause, in milliseconds
     *******************************************************/
    public void playPause(int pauseMillis)
    {
    	
    	// Zero or negative lengths are ignored, and so is any call before the engine is ready.
    	if(ready && pauseMillis > 0)
    		tts.playSilence(pauseMillis, TextToSpeech.QUEUE_ADD, null);
    }
    
    /***************************************************************
     * 
     * Completes setup once the TTS engine is initialized, or
     * notifies the handler when TTS fails initialization.
     ***************************************************************/
	@Override
    public void onInit(int status)
    {
    	try
    	{
			// On failure tts is dropped and ready stays false, so the speak methods do nothing.
			// The handler, if set, gets message 2012.
			if (status != TextToSpeech.SUCCESS)
			{
				// Releases the engine's service connection before the engine is dropped; tts is
				// still null when the failure comes from inside its constructor
				if (tts != null)
					tts.shutdown();
				tts = null;
				if (handler != null)
					handler.sendEmptyMessage(2012);
			}
			else
			{
				// ready is set first; parameters, known words and the progress listener are set up
				// after it.
				ready = true;
				initTtsParameters();
				languageSupport.put(Locale.ENGLISH, true);

				loadRawWordIds();
				
    			// These callbacks may run on an engine thread rather than the main thread.
    			tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

					@Override
					public void onDone(String utteranceId)
					{
						try
						{
							if (utteranceCallback != null)
							{
								// Ids come from speakUtterance as numeric strings. A non-numeric
								// id throws and is only logged.
								utteranceCallback.onUtteranceDone(Integer.parseInt(utteranceId));
							}
						}
						catch (Exception e)
						{
				        	EzAppLibraryDebugUnit.logError(debugOption, "onDone", e.getMessage() + "Utterance Id = " +utteranceId, e);
						}
					}

					@Override
					public void onError(String utteranceId)
					{
						EzAppLibraryDebugUnit.logMessage(debugOption, "UtteranceProgressListener.onError",
								"An error occurred while trying to utter " + currentText, true);
						
						try
						{
							if (utteranceCallback != null)
							{
								utteranceCallback.onUtteranceError(Integer.parseInt(utteranceId));
							}
						}
						catch (Exception e)
						{
				        	EzAppLibraryDebugUnit.logError(debugOption, "onError", e.getMessage() + "Utterance Id = " +utteranceId, e);
						}
					}

					@Override
					public void onStart(String utteranceId)
					{
						try
						{
							if (utteranceCallback != null)
							{
								utteranceCallback.onUtteranceStart(Integer.parseInt(utteranceId));
							}
						}
						catch (Exception e)
						{
				        	EzAppLibraryDebugUnit.logError(debugOption, "onStart", e.getMessage() + "Utterance Id = " +utteranceId, e);
						}
					}
				});
			}
    	} //...try...
    	catch(Exception excp)
    	{
        	EzAppLibraryDebugUnit.logError(debugOption, "onInit", excp.getMessage(), excp);    		
    	}

        return;
    }//...public void onInit(int status)
	
	/**
	 * Replaces any earlier callback; null stops notifications.
	 */
	public void setUtteranceCallback(UtteranceCallback callback)
	{
		this.utteranceCallback = callback;
	}

}// ...public class TtsWrapper implements OnInitListener
