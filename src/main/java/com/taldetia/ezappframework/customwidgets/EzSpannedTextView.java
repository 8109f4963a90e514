package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.util.AppColors;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;
import com.taldetia.ezappframework.util.EzAppTtsHelper;
import com.taldetia.ezappframework.util.TtsWrapper;
import com.taldetia.ezappframework.util.WordBoundaryUtils;

/**
 * TextView that allows highlighting word under touch
 */
public class EzSpannedTextView extends TextView implements TtsWrapper.UtteranceCallback {
    // for debug
    public static final eDebugOptionInClass debugOption =
            eDebugOptionInClass.EzSpannedTextView;

    // Tts helper
    private static TtsWrapper ttsWrapper = null;
    // Tone generator for end-of-list
    private static ToneGenerator toneGenerator = null;

    // Spans used for the visual effects
    private BackgroundColorSpan highlightSpan = null;
    private ForegroundColorSpan textColorSpan = null;

    // Message handler
    private Handler messageHandler = null;

    // Touch start and the start and end offset of the word to be spoken
    private int touchStartPos = 0;
    /**
     * Offsets of the word being spoken, set in speakWord and read by the handler when speech
     * starts, so the highlight covers the most recently touched word.
     */
    private int wordStart = 0;
    private int wordEnd = 0;

    // Should the textview use the tts object to speak the word
    private boolean speakOnRelease = true;

    /**
     * Constructs this object
     *
     * @param context context
     * @param attrs   attributes set
     */
    public EzSpannedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns the trimmed word at the position following the given offset.
     *
     * @param offset begin
     * @return trimmed word
     */
    private String getTrimmedWordAt(int offset) {
        // Look one character ahead
        final int newOffset = offset + 1;
        // Looks one character past offset, so given the end of a word it returns the following
        // word, trimmed, or null if the range can't be read.
        final String word =
                getTextInRange(getWordStart(newOffset), getWordEnd(newOffset));
        String trimmedWord = null;
        if (word != null) {
            trimmedWord = word.trim();
        }
        return trimmedWord;
    }

    /**
     * returns a substring of the given text
     *
     * @param begin begin
     * @param end   end
     * @return max length string
     */
    private String getTextFromRange(Spannable text, int begin, int end) {
        String textInRange = null;
        try {
            // Returns null for null or empty text, or when end is past the length. Other bad
            // ranges throw in subSequence, are logged, and also give null.
            if ((text != null) && (text.length() > 0)) {
                // Range checks
                if (end <= text.length()) {
                    textInRange = text.subSequence(begin, end).toString();
                }
            }
        } catch (Exception ex) {
            EzAppLibraryDebugUnit.logError(debugOption,
                    "getTextFromRange", ex.getMessage(), true);
        }
        return textInRange;
    }

    /**
     * Returns the word containing a character offset.
     *
     * @param offset begin
     * @return word at offset
     */
    private String getWordAt(int offset) {
        String word = null;
        try {
            // Get the text
            final Spannable text = getText();
            // Empty text gives null. Boundary errors are logged and also give null.
            if (text.length() > 0) {
                word = text.subSequence(WordBoundaryUtils.previousBoundary(text, offset),
                        WordBoundaryUtils.nextBoundary(text, offset)).toString();
            }
        } catch (Exception ex) {
            EzAppLibraryDebugUnit.logException(debugOption,
                    "getWordAt", ex.getMessage(), ex);
        }
        return word;
    }

    /**
     * Trigger speech to speak the word under touch pos
     */
    private void speakWord() {
        // Does nothing without a TTS wrapper. The callback is set before speaking so the start and
        // done events reach this view.
        if (ttsWrapper != null) {
            // Set callback
            ttsWrapper.setUtteranceCallback(this);
            // Trigger speech for the current word at the current touch coordinates
            wordStart = getWordStart(touchStartPos);
            wordEnd = getWordEnd(touchStartPos);
            final boolean keepSymbols = true;
            String wordToSpeak = EzAppTtsHelper.prepareTextForSpeech
                    (getTextInRange(wordStart, wordEnd), keepSymbols, getTrimmedWordAt(wordEnd));
            // A null or empty result speaks nothing and plays no tone.
            if ((wordToSpeak != null) && (!wordToSpeak.isEmpty())) {
                // End-of-list marker: no highlighting
                if (wordToSpeak.compareToIgnoreCase
                        ("____________") == 0) {
                    // Remove the callback
                    ttsWrapper.setUtteranceCallback(null);
                    // Indicate end of list with error tone
                    playErrorTone();
                } else {
                    // Speak, and highlight on start of speech
                    ttsWrapper.speakUtterance
                            (wordToSpeak, 0, wordStart);
                }
            }
        }
    }

    /**
     * Stops speech and schedules removal of the highlight
     *
     * @param wasSuccessful true, if the utterance was spoken normally
     */
    private void scheduleSpanRemoval(boolean wasSuccessful) {
        // Remove the callback
        stopSpeech();
        // Remove the highlight
        final int msgId = 2060;
        // Posted to messageHandler so the span removal runs on the thread that created this view,
        // not on whichever thread delivered the callback.
        messageHandler.sendEmptyMessage(msgId);
    }

    /**
     * Play an error tone
     */
    private void playErrorTone() {
        final int toneDuration = 100;
        if (toneGenerator != null) {
            // Skipped if no tone generator exists; the tone lasts toneDuration ms.
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, toneDuration);
        }
    }

    /**
     * Remove the speech callback
     */
    private void stopSpeech() {
        if (ttsWrapper != null) {
            ttsWrapper.setUtteranceCallback(null);
        }
    }

    //
    // UtteranceCallback handlers
    //
    @Override
    public void onUtteranceStart(int utteranceID) {
        // Highlight
        final int msgId = 2059;
        // Highlighting goes through the handler for the same thread reason as span removal.
        messageHandler.sendEmptyMessage(msgId);
    }

    @Override
    public void onUtteranceDone(int utteranceID) {
        // Remove callback
        scheduleSpanRemoval(true);
    }

    @Override
    public void onUtteranceError(int utteranceID) {
        // Remove callback
        scheduleSpanRemoval(false);
    }

    /**
     * Get buffer type
     * @return buffer type
     */
    public BufferType getBufferType() {
        return BufferType.SPANNABLE;
    }

    @Override
    public MovementMethod getDefaultMovementMethod() {
        return ArrowKeyMovementMethod.getInstance();
    }

    // Text as a Spannable
    @Override
    public Spannable getText() {
        // Text that is not Spannable is copied into a new builder on every call, so spans set on
        // it are not kept. Set text with setTextWithBuffer(text, true) for highlights to show.
        CharSequence c = super.getText();
        if (c instanceof Spannable) {
            return (Spannable) c;
        }
        // Wrap non-spannable text
        return new SpannableStringBuilder(c);
    }

    /**
     * returns the word that is currently selected
     *
     * @return word at offset
     */
    public String getSelectedText() {
        // Uses the selection start as the offset.
        return getWordAt(getSelectionStart());
    }

    /**
     * Getter
     * @return start
     */
    protected int getTouchStartPos() {
        return touchStartPos;
    }

    /**
     * @param index index
     * @return word end for given input index
     */
    public int getWordEnd(int index) {
        return WordBoundaryUtils.nextBoundary(getText(), index);
    }

    /**
     * @param index index
     * @return word start for given input index
     */
    public int getWordStart(int index) {
        return WordBoundaryUtils.previousBoundary(getText(), index);
    }

    /**
     * Extract text from a range
     *
     * @param begin begin
     * @param end   end
     * @return max length string
     */
    public String getTextInRange(int begin, int end) {
        return getTextFromRange(getText(), begin, end);
    }

    /**
     * highlights the word in the given range
     *
     * @param start start
     * @param end   end
     * @param backgroundSpan backgroundSpan
     * @param foregroundSpan foregroundSpan
     */
    public void highlightRange(final int start, final int end, final BackgroundColorSpan backgroundSpan, final ForegroundColorSpan foregroundSpan) {
        // The cursor moves to the word end. A range outside the text is logged and otherwise
        // ignored.
        try {
            // Set cursor at end of word
            setSelection(end);
            // Span the word
            getText().setSpan(backgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getText().setSpan(foregroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ex) {
            EzAppLibraryDebugUnit.logMessage(debugOption, "highlightText",
                    "Text could not be highlighted: " + ex.getMessage());
        }
    }


    /**
     * Basic initialization - Should be called from the common all-param constructor
     */
    public void init(Context context) {
        // Initial config
        BaseEzApplication application = BaseEzApplication.getInstance();
        // Text size is in points, taken from the app-wide setting.
        setTextSize(TypedValue.COMPLEX_UNIT_PT, application.getFontSize());
        setTextColor(Color.BLACK);
        setLineSpacing(0.0f, 1.0f);

        // Initialize span used for highlighting words
        highlightSpan = new BackgroundColorSpan(AppColors.colorAmber);
        // Both spans are created once per view and reused, so clearHighlight removes exactly the
        // spans that highlightRange added.
        textColorSpan = new ForegroundColorSpan(Color.BLACK); // selected word is always black

        // Tone generator for end-of-list
        if (toneGenerator == null) {
            // The tone generator is static, so it is created by the first view and shared by all
            // instances.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }

        // Initialize message handler for speech events
        initMessageHandler();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true without calling super, so the base TextView never handles touches
        // (no cursor or selection handling from it).
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Save start pos
                touchStartPos = getOffsetForPosition(event.getX(), event.getY());
                // Clear event
                cancelLongPress();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel also speaks, using the offset saved at the down event rather than the release
            // point.
            case MotionEvent.ACTION_CANCEL:
                // Speak
                if (speakOnRelease) {
                    speakWord();
                }
                break;
            default:
                break;
        }
        // Consume event
        return true;
    }

    private void initMessageHandler() {
        // A Handler built without a Looper binds to the creating thread's looper, so init must run
        // on a thread that has one, normally the UI thread.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 2059:
                            // Set highlight
                            highlightRange
                                    (wordStart, wordEnd, highlightSpan, textColorSpan);
                            break;
                        case 2060:
                            // Remove highlight
                            clearHighlight(highlightSpan, textColorSpan);
                            break;
                    }
                    super.handleMessage(msg);
                } catch (Exception ex) {
                    // Catch all exceptions
                    EzAppLibraryDebugUnit.logException(debugOption,
                            "init::handleMessage Message=" + msg.what + " ", ex.getMessage(), ex);
                }
            }
        };

    }

    /**
     * removes highlighting by removing the given spans from the text.
     *
     * @param backgroundSpan backgroundSpan
     * @param foregroundSpan foregroundSpan
     */
    public void clearHighlight(BackgroundColorSpan backgroundSpan, ForegroundColorSpan foregroundSpan) {
        // Clear highlighting
        getText().removeSpan(backgroundSpan);
        getText().removeSpan(foregroundSpan);
    }

    /**
     * sets the current selection for the text view
     *
     * @param index index
     */
    public void setSelection(int index) {
        Selection.setSelection(getText(), index);
    }

    /**
     * sets a {@link android.text.style.CharacterStyle} as the span of this text
     *
     * @param span span
     */
    public void setStyledTextSpan(Object span) {
        applySpan(span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * store the TTS wrapper used for speech
     *
     * @param speakOnRelease speakOnRelease
     * @param ttsWrapper ttsWrapper
     */
    public void setSpeechListener(boolean speakOnRelease, TtsWrapper ttsWrapper) {
        // When speakOnRelease is false, speaking is turned off but the static TTS wrapper is kept.
        // When it is true, the TTS wrapper is replaced for every instance.
        this.speakOnRelease = speakOnRelease;
        if (speakOnRelease) {
            EzSpannedTextView.ttsWrapper = ttsWrapper;
        }
    }

    /**
     * applies span on current selection
     *
     * @param span   span
     * @param flags  flags
     */
    public void applySpan(Object span, int flags) {
        applySpanInRange(span, getSelectionStart(), getSelectionEnd(), flags);
    }

    /**
     * applies span on range
     *
     * @param span   span
     * @param begin  begin index
     * @param end    end index
     * @param flags  flags
     */
    public void applySpanInRange(Object span, int begin, int end, int flags) {
        // Accepts begin and end in either order, so a backwards selection still spans left to
        // right.
        if (begin < end) {
            getText().setSpan(span, begin, end, flags);
        } else {
            getText().setSpan(span, end, begin, flags);
        }
    }

    /**
     * sets text with the given buffer type
     *
     * @param text         text
     * @param setAsSpanned true, if to be set as Spannable
     */
    public void setTextWithBuffer(CharSequence text, boolean setAsSpanned) {
        if (setAsSpanned) {
            super.setText(text, BufferType.SPANNABLE);
        } else {
            super.setText(text);
        }
    }

    /**
     * underlines the word in the given range
     *
     * @param begin begin
     * @param end   end
     */
    public void underlineRange(int begin, int end) {
        Spannable text = getText();
        // end may equal the text length, so a range that reaches the last character is underlined.
        if (begin >= 0 && end <= text.length()) {
            text.setSpan(new UnderlineSpan(), begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


}
