package com.taldetia.ezwordgame;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetia.eTutor.common.unobfclasses.QuestionBase;
import com.taldetia.ezappframework.customwidgets.HorizontalScrollableButtonBar;
import com.taldetia.ezappframework.customwidgets.MultiImageButton;
import com.taldetia.ezappframework.customwidgets.SingleLetterEditText;
import com.taldetia.ezappframework.device.DeviceInfo;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.ViewUtils;
import com.taldetia.ezgamesframework.EzGamesBaseActivity;
import com.taldetia.ezgamesframework.utils.EzGamesUserActionLogs;
import com.taldetia.ezgamesframework.utils.LevelUtils;
import com.taldetia.ezwordgame.english.in.kn.R;
import com.taldetia.ezwordgame.glossary2.GlossaryDatabaseHelper;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;

/**
 * This is the base screen for the word making game.
 */
public abstract class WordGameBaseActivity extends EzGamesBaseActivity implements TextWatcher {
	public static final EzWordGameDebugUnit.eDebugOptionInClass DEBUG_OPTION = EzWordGameDebugUnit.eDebugOptionInClass.EzWordGameBaseActivity;
	
	// Reference to the game applications... useful for accessing functions in the base class
	protected static EzWordGameApplication wordGameApp = null;

	// Game configuration and control variables
	protected String currentWord;		// The current word user needs to guess
	protected String currentMeaning;	// The current word meanings
	/**
	 * Tablets keep this count. Phones recompute it in setupGameLayout before the arrays are built.
	 */
	protected int inputBoxCount = 14;	// Total number of text boxes on the application
	protected int inputBoxWidth;
	/**
	 * Both box width and height start at dpFifty. Phones replace them through usePhoneBoxSizes.
	 */
	protected int inputBoxHeight = inputBoxWidth = ScreenDimens.dpFifty;	// Starting size of answer letter boxes (width height in pixels)
	private int letterTextSize = 16;		// Text size of the letter boxes
	private int meaningTextSize = 16;		// Text size of the word meaning views

	/**
	 * Fraction of the shorter screen side the row of boxes may take on phones.
	 */
	protected double boxScaleFactor = 0.7f; // Controls the size of letter boxes in relation to Len / Height (in pixels) of the available screen.
	private boolean showCommonlyUsedWord = false;
	private boolean commonlyUsedWordFlag = false;	
	
	// Scoring rules
	protected int wrongAnswerCount = 0; // Number of wrong answers user has guessed
	
	protected boolean inputEnabled = true; // Gets disabled when user solves problem

	protected boolean focusEnabled = true; // Controls whether the current input box is enabled and takes focus
	protected int inputBoxIndex = 0; // Index of the input box currently receiving user input
	
	// Length of the current word
	protected int wordLength = 0;
	
	// Views
	protected SingleLetterEditText[] inputBoxes = null;
	
	// Answer letter strings (used for verifying a user response)
	protected String[] expectedLetters = null;
	
	
	protected ImageView wrongAnswerImage = null; // ImageView that displays red mark when a wrong answer is input.
	
	protected int getTitleResId() {
		return R.string.wordGameTitleId;
	}

	@Override
	protected boolean usesBonusScoring() {
		return false;
	}
	
	@Override
	protected int getFiveStarScore() {
		return 10000;
	}

	@Override
	protected int getTrophyScore() {
		return 100000;
	}
	
	/**
	 * Initializes Views for the game
	 */
	private void initGameViews()
	{
		View basicGameView = this.getGameView();
				
		setupViews(basicGameView, null, getTitleResId());
	    setupNextButton();

		wrongAnswerImage = (ImageView)findViewById(R.id.userAnsIncorrectViewId);
	    wrongAnswerImage.setVisibility(View.INVISIBLE);
	    
	    // Score display starts from zero points for the new screen.
	    pendingPoints = 0;
	    updateScoreDisplay();
	}
	
	/**
	 * Disables the Auxiliary Word Bar below the main Word.
	 */
	protected void disableAuxWordBar() {
		HorizontalScrollableButtonBar auxWordBar = (HorizontalScrollableButtonBar)findViewById(R.id.ezAuxWordParentLayoutId);
		// Tolerates a layout without the bar.
		if (auxWordBar != null) auxWordBar.disableAllButtons();
	}
	
	/**
	 * Enables input focus on a input text box and brings it to visibility
	 * @param bSetFocus  Not used; focus follows focusEnabled.
	 */
	protected void focusInputBox(boolean bSetFocus) {
		// Bring up the box for user input
		SingleLetterEditText letterEntryBox = inputBoxes[inputBoxIndex];
		letterEntryBox.setEnabled(focusEnabled);	        
		letterEntryBox.setFocusable(focusEnabled);	        
		letterEntryBox.setFocusableInTouchMode(focusEnabled);	 
				
        letterEntryBox.setBackground(this.getResources().getDrawable(R.drawable.orange_box));		
		// Needed because resetInputBoxes leaves every box GONE.
		letterEntryBox.setVisibility(View.VISIBLE);

		// Focus is requested only when the box was made focusable just above.
		if (focusEnabled) letterEntryBox.requestFocus();		
	}	
	
	/**
	 * Gets the layout ID for the Word Game (either large or small depending on the device). Override to get a custom layout.
	 * For simplicity of logic, tablets will use the main Screen layout file, while phones will use the _phone flavor.
	 */
	protected int getLayoutId() {
			boolean isTabletDevice = wordGameApp.isTabletDevice();
			return (isTabletDevice ? R.layout.ez_word_game_layout : R.layout.ez_word_game_layout_phones);
	}	
	
	/**
	 * Loads the letters of the word on the game screen. This gets called when starting game.
	 * @return the length of the word picked.
	 */
	protected int loadWordLetters(int desiredWordLen) {
		QuestionBase.KnowledgeLevel knowledgeLevel = LevelUtils.getKnowledgeLevel(starRating);
		GlossaryDatabaseHelper.GlossaryEntry glossaryEntry = ((GlossaryDatabaseHelper) wordGameApp.getDbHelper()).getRandomEntry(knowledgeLevel, -1, desiredWordLen , showCommonlyUsedWord, commonlyUsedWordFlag);	
		currentWord = glossaryEntry.getWord().trim();
		currentMeaning = glossaryEntry.getDefinition();

	    wordLength = currentWord.length();
		
		// Initialize model & array arrays for game
		if(wordLength <= desiredWordLen) {
			// 1. Reset expected Letters
			for(int i = 0; i < wordLength ; i++) {
				// One box per UTF-16 char, so a character outside the basic plane or a combining
				// mark takes a box of its own.
				char letter = currentWord.charAt(i);
				expectedLetters[i] = String.valueOf(letter);
			}					
		}
		
		// The length of the word picked, so that startNewGame tries again for a word too long.
		return wordLength;		
	}
	
	/**
	 * Counts another try at the current letter.
	 */
	protected void incrementTries() {
		// currentBoxTries counts wrong tries on the current box. handleUserInput resets it to 0 when
		// the box advances.
		currentBoxTries += 1;
	}
	
	/**
	 * Checks if this is the correct answer. Automatically updates the wrong answer count & pending points if it is correct.
	 * @param ansStr Single Letter (for now)
	 * @return true if answer is right, false if it is wrong.
	 */
	protected boolean checkAnswer(String ansStr)
	{
		boolean bCorrectResponse = false;
		
		try
		{
			// compareToIgnoreCase is zero only for equal length and equal letters ignoring case. A
			// null answer or a missing expected letter throws, is logged below and counts as
			// wrong.
			bCorrectResponse = (expectedLetters[inputBoxIndex].compareToIgnoreCase(ansStr) == 0);
			
			if (bCorrectResponse)
			{
				pendingPoints += 1;
			}
			else
			{
				wrongAnswerCount += 1;
				// The empty text reaches afterTextChanged, which ignores it because it has no
				// length.
				inputBoxes[inputBoxIndex].setText("");

				incrementTries(); // This is an extra Try for the User
			}
				
		}
		catch(Exception e)
		{
			EzWordGameDebugUnit.logWithException(DEBUG_OPTION, "handleUserInput", e.getMessage() + " :: Word = " + currentWord + 
					" :: m_nInputBoxIndex = " + inputBoxIndex +
					" :: strInput = " + ansStr, e);
		}
			
		return bCorrectResponse;
	}
	
	/**
	 * Hides the keyboard instructions
	 */
	protected void hideKeyboardInstruction() {
			TextView keyboardInstructionText = (TextView)findViewById(R.id.gamesKbdInstViewId);
	        // Tolerates a layout without the instruction view.
	        if (keyboardInstructionText == null) return;	       
	        keyboardInstructionText.setVisibility(View.GONE);
	}
	
	/**
	 * Adds the EditText boxes to the View. Expects inputBoxCount to be set before the call.
	 */
	protected void addInputBoxes(LinearLayout linearLayoutView, SingleLetterEditText[] editSingleCharBoxesArray)
	{			
		for(int i = 0; i < inputBoxCount; i++) {
			// Style
			SingleLetterEditText letterEntryBox = new SingleLetterEditText(this, inputBoxWidth, inputBoxHeight, 0, ScreenDimens.dpFive);
			// Sizes are in points, 16 on tablets and 12 on phones.
			letterEntryBox.setTextSize(TypedValue.COMPLEX_UNIT_PT, letterTextSize);
			// Every box reports to this activity, so all typing goes through afterTextChanged.
			letterEntryBox.addTextChangedListener(this);
					
			letterEntryBox.setBackground(this.getResources().getDrawable(R.drawable.dotted_line_box));
			
            // Add to parent layout and our String array
            linearLayoutView.addView(letterEntryBox);
            editSingleCharBoxesArray[i] = letterEntryBox;
		}
	}
	
	/**
	 * Sizes the letter boxes to the screen on phones, adds them to the layout
	 * and sets up the word meaning views.
	 */
	protected void setupGameLayout()
	{
		boolean isTabletDevice = wordGameApp.isTabletDevice();
		
		// Determine best size for input text boxes, based on the device screen dimensions
		if (isTabletDevice == false)
		{
			usePhoneBoxSizes();
			letterTextSize = 12;
			meaningTextSize = 12;
			
			// The cast applies to the product before the integer division. With min side 720 px
			// and factor 0.8, this gives 576; at a box size of 50 px that is 11 boxes, or 10 if
			// hasExtraBox is true.
			inputBoxCount = (int)(boxScaleFactor * Math.min(DeviceInfo.getScreenWidth(), DeviceInfo.getScreenHeight())) / inputBoxWidth;
			// The extra box is taken from the phone count only. Tablets keep inputBoxCount as set.
			inputBoxCount = hasExtraBox() ? inputBoxCount-1: inputBoxCount;
		}		
		
        // Arrays are sized only after the phone count is final. addInputBoxes and loadWordLetters
        // index up to inputBoxCount - 1.
        inputBoxes = new SingleLetterEditText[inputBoxCount];	
        expectedLetters = new String[inputBoxCount];	
        
        View speakerIcon = findViewById(R.id.speakerIconId);
        speakerIcon.setVisibility(View.GONE);
				
		// Go through layout XLM and add letters to this parent layout
		LinearLayout linearLayoutView = (LinearLayout)findViewById(R.id.ezWordParentLayoutId);
        // Add required number of blocks for answers
        addInputBoxes(linearLayoutView, inputBoxes);        

        HorizontalScrollableButtonBar auxWordBar = (HorizontalScrollableButtonBar)findViewById(R.id.ezAuxWordParentLayoutId);
        auxWordBar.setVisibility(View.GONE);
        
        // Set the text size of the meaning views.
        TextView auxWordMeaningText = (TextView) findViewById(R.id.auxWordMeaningViewId);
        auxWordMeaningText.setTextSize(TypedValue.COMPLEX_UNIT_PT, meaningTextSize);
        auxWordMeaningText.setVisibility(View.GONE);
        TextView wordMeaningText = (TextView) findViewById(R.id.wordMeaningViewId);
        wordMeaningText.setTextSize(TypedValue.COMPLEX_UNIT_PT, meaningTextSize);
	}
			
	/**
	 * Resets all input boxes to disabled and hidden state.
	 */
	protected void resetInputBoxes() {		
		// Clears and disables every box first, then hides them all. focusInputBox makes a box
		// visible again.
		for(int i = 0; i < inputBoxCount; i++) {
			EditText letterEntryBox = inputBoxes[i];
			letterEntryBox.setBackground(this.getResources().getDrawable(R.drawable.dotted_line_box));
			letterEntryBox.setText("");			
			letterEntryBox.setTextColor(Color.WHITE);
			letterEntryBox.setEnabled(false);			
		}
		
		for(int i = 0; i < inputBoxCount; i++) {
			EditText letterEntryBox = inputBoxes[i];
            letterEntryBox.setVisibility(View.GONE);
		}
		
		// The meaning stays blank while a word is being guessed and is shown once it is solved.
		showMeaning(true, false);
	}
	
	/**
	 * Handles the user's input, by checking if it is right and moving game state forward
	 * @param ansStr Text string user input via keyboard. Expected to be single character.
	 * @return true if the input was correct, else false.
	 */
	protected boolean handleUserInput(String ansStr) {
		boolean bMovedToNextProblem = false;
				
		// Input is switched off before anything else. The setText calls below fire
		// afterTextChanged on the same watcher, and this stops the letter written at the next step
		// from being handled again as if the user had typed it.
		inputEnabled = false;
		boolean bCorrectResponse = checkAnswer(ansStr);
		
		// Move to the next box when the answer is correct or after 3 tries
		if ((bCorrectResponse && ansStr.length() == expectedLetters[inputBoxIndex].length()) || currentBoxTries >= 3) 
		{
			inputBoxes[inputBoxIndex].setText(expectedLetters[inputBoxIndex]); // Showing the correct letter
			inputBoxes[inputBoxIndex].setBackground(this.getResources().getDrawable(bCorrectResponse ? R.drawable.green_box : R.drawable.red_box));
			
			inputBoxIndex++;

			if (inputBoxIndex < wordLength) {
				bMovedToNextProblem = false ;
				focusInputBox(true);
								
			}
			else {
				// Problem solved, move to the next problem
				bMovedToNextProblem = true;
				onGameEnded();
				nextProblem();	
				
				fadeRemainingBoxes();

				showMeaning(false, true);
				hideKeyboardInstruction();
			
				disableAuxWordBar();
				
				if (wordGameApp.isWordRecordingEnabled()) {
					wordGameApp.speakText(currentWord);														
				}	
				EzGamesUserActionLogs.logUserAction(EzGamesUserActionLogs.eUserActionType.EzWordGame, EzGamesUserActionLogs.eUserActionState.End, new String[]{getGameType().name(), String.valueOf(starRating)});
			}
			
			// inputBoxIndex was already advanced, so the box just filled is at index - 1.
			inputBoxes[inputBoxIndex-1].setEnabled(false);
			currentBoxTries = 0;  // Reset tries for the next box
		} 
					
		// Enable the Input info only if we are not done with the problem
		this.inputEnabled = !bMovedToNextProblem;
		
		if (!bCorrectResponse) fadeOut(wrongAnswerImage, null); // This will cause the image fade out on the screen
			
		return bCorrectResponse;
	}
	
	@Override
	protected void styleNextButton(MultiImageButton nextButton) {
		nextButton.addImage(R.drawable.word_game_eng_a);
		nextButton.addImage(R.drawable.word_game_eng_b);
		nextButton.addImage(R.drawable.word_game_eng_c);
		nextButton.addImage(R.drawable.taldetia_logo);
		nextButton.addImage(R.drawable.word_game_lang_1);
		nextButton.addImage(R.drawable.word_game_lang_2);
		nextButton.addImage(R.drawable.word_game_lang_3);
		nextButton.addImage(R.drawable.taldetia_logo);	
	}
	
	/**
	 * Switches to the alternative box sizes.
	 * Note this changes the class level box width / height parameters.
	 */
	protected void usePhoneBoxSizes() {
		this.inputBoxHeight = inputBoxWidth = ScreenDimens.dpTwentyFive;
		boxScaleFactor = 0.8f;
	}
	
	@Override
	public void confirmationAlertResponse(boolean userSaysYes, int tag) {
		try {
			switch (tag) {			
				// Tag 2 is a request for a new problem. A yes closes the screen with a false
				// result, and a no does nothing.
				case 2 : // Request for a new problem
					if (userSaysYes) {
						EzWordGameDebugUnit.log(DEBUG_OPTION, "confirmationAlertResponse", "User is requesting next problem");
						this.finishWithResult(false);
					}
					break;
				default :
					super.confirmationAlertResponse(userSaysYes, tag);
				}
		}
		catch(Exception e) {
			EzWordGameDebugUnit.logWithException(DEBUG_OPTION, "confirmationAlertResponse", e.getMessage(), e);			
		}
	}	
	
	/**
	 * Shows the input boxes after the current one with a white background.
	 */
	protected void fadeRemainingBoxes() {
		for(int i = inputBoxIndex + 1; i < wordLength; i++) {
			inputBoxes[i].setBackground(this.getResources().getDrawable(R.drawable.white_box));
			inputBoxes[i].setVisibility(View.VISIBLE);
		}		
	}

	@Override
	protected void resetProblem() {
		ViewUtils.refreshView(this, this.getGameView());
	}
	
	/**
	 * Starts (or request new game after game has ended. This fills in the game screen with letters)
	 * @return true if we were able to read the dictionary and fill up the buttons; else false.
	 */
	protected boolean startNewGame() {
		boolean newWordLoaded = false;
		try {
			inputEnabled = false;
				
			// 1. Reset control parameters
			pendingPoints = 0;
			wrongAnswerCount = 0;
			currentBoxTries = 0;
			inputBoxIndex = 0;
			// Set true again before resetInputBoxes. Its setText("") calls are dropped by the
			// length check in afterTextChanged.
			inputEnabled = true;
			
			// 2. Load a word for the available input boxes
			int loadedWordLength = (inputBoxCount) + 1;
			int loadAttempts = 0;
			// loadedWordLength starts one above inputBoxCount, so loadWordLetters runs at least
			// once. The 25 caps how many attempts are made.
			while (inputBoxCount < loadedWordLength && loadAttempts < 25)
			{
				loadedWordLength = loadWordLetters(inputBoxCount);
				loadAttempts += 1;										
			}
			
			if (inputBoxCount >= loadedWordLength)
			{
				resetInputBoxes();
			
				EzGamesUserActionLogs.logUserAction(EzGamesUserActionLogs.eUserActionType.EzWordGame, EzGamesUserActionLogs.eUserActionState.Start, new String[]{getGameType().name(), String.valueOf(starRating)});
				
				newWordLoaded = true;
			}
				
		} 
		catch (Exception e) {
			EzWordGameDebugUnit.logWithException(DEBUG_OPTION, "startNewGame", e.getMessage(), e);
		}	
		finally {
			// Runs on both a failed load and an exception, so the user always sees an error when
			// false is returned.
			if (!newWordLoaded) wordGameApp.makeToastFromId(R.string.ezGameErrorStrId, true);
		}
		
		return newWordLoaded;
	}	
	
	/**
	 * Called when a game has been completed. 
	 */
	protected void onGameEnded() { /* Child classes should override if needed. */}

	/**
	 * Shows the meaning of the word on to the application.
	 * @param clearMeaning Set to true to blank out the view (user has gone to next problem)
	 * @param animateMeaning Not used.
	 */
	protected void showMeaning(boolean clearMeaning, boolean animateMeaning) {
		TextView wordMeaningText = (TextView) findViewById(R.id.wordMeaningViewId);
		// A null meaning shows as blank. The view is made visible even when empty.
		String meaning = ((clearMeaning || currentMeaning == null) ? "" : currentMeaning);
		wordMeaningText.setText(meaning);
		wordMeaningText.setVisibility(View.VISIBLE);
	}	

	/**
	 * Gets called when the text edit box content changes. Passes the typed text on
	 * for checking while input is enabled.
	 */
	@Override
	public void afterTextChanged(Editable editText) {
		// Skips empty text (cleared boxes) and anything typed while input is off.
		if (inputEnabled && editText.length() > 0)
		{
			String letter = editText.toString();
			handleUserInput(letter);
		}					
	}
	
	/**
	 * Override to determine if the word needs an extra blank box for punctuation marks etc.
	 * An extra box reduces the number of input boxes by one.
	 * @return true if word needs an extra box, false if otherwise.
	 */
	protected boolean hasExtraBox() {	
		return false;
	}	
	
	/**
	 * Fetches a new word from the dictionary & sets up the screen for the user.
	 * Closes the screen if no game could be started.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		boolean startNewProblemSuccessful = false;
		try {
			// Set before anything else in onCreate, because getLayoutId and setupGameLayout read
			// it. Being static, each new instance overwrites it.
			wordGameApp = EzWordGameApplication.getWordGameInstance();
		
			super.onCreate(savedInstanceState);		
			
			Intent theIntent = this.getIntent();
	        // showCommonlyUsedWord records only that the extra is present. commonlyUsedWordFlag
	        // holds its value, false when absent.
	        showCommonlyUsedWord = theIntent.hasExtra("ShowCommonlyUsedWord");
	        commonlyUsedWordFlag = theIntent.getBooleanExtra("ShowCommonlyUsedWord", false);
	    			
			wordGameApp.applyAppLocale(this);
		
			// Add Views to engine or on visual screen
			int gameLayoutId = getLayoutId();		
			// The layout must be in place before initGameViews and setupGameLayout look up views
			// by id.
			setContentView(gameLayoutId);
			initGameViews();
			
			// Creates the box and answer arrays, so it must run before startNewGame loads a word
			// into them.
			setupGameLayout();	
			
			onGameSetup();
			
			// Start game processing
			startNewProblemSuccessful = startNewGame();
			if (startNewProblemSuccessful) {
				if (focusEnabled) {
					// The soft keyboard is forced up only when a word loaded and boxes take focus.
					this.getWindow().setSoftInputMode(
	                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);	
				}	
			}
		}
		catch(Exception e) {
			EzWordGameDebugUnit.logWithException(DEBUG_OPTION, "onCreate", e.getMessage(), e);
		}
		finally {
			// Closes the screen whenever any step threw or no word could be loaded.
			if (!startNewProblemSuccessful) this.finish();	
		}
	}	

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}	
	
	/**
	 * Override to do additional manipulation of the Parent layout / views before starting a problem
	 */
	protected void onGameSetup() {}
}
