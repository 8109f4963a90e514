package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Image button that cycles through a list of images
 */
public class MultiImageButton extends CustomImageButton {
    // Array of images, in sequence
    private ArrayList<Integer> imageResIds = new ArrayList<>();
    // Index of the current image
    private int currentIndex = 0;
    // Whether to animate or not
    private boolean animating = false;
    // Delay between frames
    private int frameDelay = 1000;
    // Message handler
    private Handler animationHandler = null;

    /**
     * Constructor used for dynamic xml layout inflation
     * @param context context
     * @param attrs attributes
     */
    public MultiImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Init handler
        initHandler();
    }

    /**
     * Message handler
     */
    private void initHandler() {
        // Each 2041 message shows the next image, wrapping after the last one. It reschedules
        // itself only while animating is true.
        animationHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2041:
                        // Create next frame
                        if (animating) {
                            // E.g. with 3 images the index runs 1, 2, 0, 1 and so on, because
                            // addImage already showed image 0 before the first frame.
                            if (currentIndex < (imageResIds.size() - 1)) {
                                // Next image
                                ++currentIndex;
                            } else {
                                // Back to beginning
                                currentIndex = 0;
                            }
                            // Set the image, if any is left after clearImages
                            if (!imageResIds.isEmpty()) {
                                setImageResource(imageResIds.get(currentIndex));
                            }
                            // Schedule next frame
                            sendEmptyMessageDelayed(2041, frameDelay);
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Add an image to display
     * @param imageResId
     */
    public void addImage(int imageResId) {
        // Add to list
        imageResIds.add(imageResId);
        // First image?
        if (imageResIds.size() == 1) {
            // The first image added is shown at once, before any animation.
            setImageResource(imageResId);
        }
    }

    /**
     * Remove all images
     */
    public void clearImages() {
        // Remove all images
        imageResIds = new ArrayList<>();
    }

    /**
     * Start animating
     */
    public void startAnimation() {
        // No extra delay, so the first frame comes after 1000 ms.
        final int delay = 0;
        startAnimationDelayed(delay);
    }

    /**
     * Start animating, with delay
     */
    public void startAnimationDelayed(int delayMsec) {
        // Start animating
        animating = true;
        // First frame
        frameDelay = 1000 + delayMsec;
        // frameDelay is also the interval for every later frame. E.g. startAnimationDelayed(500)
        // shows a new frame every 1500 ms. A frame already scheduled is replaced, so one chain runs.
        animationHandler.removeMessages(2041);
        animationHandler.sendEmptyMessageDelayed
                (2041, frameDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Frames go on when the view is shown again
        if (animating && !animationHandler.hasMessages(2041)) {
            animationHandler.sendEmptyMessageDelayed(2041, frameDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No frames while the view is off the window, so it and its screen are not held
        animationHandler.removeMessages(2041);
        super.onDetachedFromWindow();
    }

}
