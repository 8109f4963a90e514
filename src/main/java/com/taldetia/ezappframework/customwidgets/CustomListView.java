package com.taldetia.ezappframework.customwidgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.LayoutIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.device.ScreenDimens;

import java.util.ArrayList;

/**
 * Display a list of items. Each item has a title, and an optional icon
 */
public class CustomListView extends ListView {
    // Number of items that will be visible on screen
    private int visibleItemCount = 0;
    // Array adapter
    private ItemAdapter adapter = null;
    // Array of views
    private View[] itemViews = null;
    // Total number of items
    private int itemCount = 0;
    // Max overscroll amount
    private int maxOverScrollY = 0;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Single choice mode and no dividers, so each row is exactly list height divided by the
     * visible item count, with no gap between rows.
     */
    private void init() {
        // Allow singular selection
        setChoiceMode(CHOICE_MODE_SINGLE);
        // Disable dividers, if any
        setDivider(null);
        setDividerHeight(0);
        // Maximum overscroll distance
        final DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
        // Scales ScreenDimens.rowHeight by the display density so the overscroll limit is the same
        // physical size on every screen; e.g. density 2.0 and rowHeight 40 give 80 px.
        maxOverScrollY = (int) (displayMetrics.density * ScreenDimens.rowHeight);
    }

    /**
     *
     * @param items - Items to be displayed
     * @param visibleItems - Number of items to be visible on screen
     */
    public void setItems(ArrayList<ListItem> items, int visibleItems,
                         int itemTextSize, boolean useLineSpacing, int itemTextColor,
                         int defaultIconRes, int gridColWidth, int itemRowHeight) {
        // Save
        visibleItemCount = visibleItems;
        itemCount = items.size();
        // The array adapter will update the view items based on the data
        adapter = new ItemAdapter(getContext(), items, itemTextSize, useLineSpacing, itemTextColor,
                defaultIconRes, gridColWidth, itemRowHeight);
        // The adapter must exist before the loop below, because it builds the rows; getView reads
        // itemViews, so the array must be filled before the list lays out.
        CustomListView.this.setAdapter(adapter);
        // Create views
        itemViews = new View[itemCount];
        // One prebuilt view per item, indexed by adapter position. getView returns these instead
        // of recycling, so the array length must match the item list.
        for (int i = 0; i < itemCount; i++) {
            itemViews[i] = adapter.createItemView(i);
        }
    }

    /**
     * Reads the size of the adapter's list at call time, not the itemCount recorded in setItems.
     */
    public int getNumItems() {
        return getAdapter().getCount();
    }

    /**
     * Interface for item shown in the list view
     */
    public interface ListItem {
        /**
         * Get the display string for this item
         * @return the string
         */
        String getTitle();

        /**
         * Get the icon associated with this item
         * @return - the icon as a bitmap
         */
        Bitmap getIcon();
    }

    /**
     * Ignores the limit passed in and always uses the density-scaled maxOverScrollY from init.
     */
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollYArg, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * Map a point to a position in the list.
     *
     * @param x X in local coordinate
     * @param y Y in local coordinate
     * @return The position of the item which contains the specified point, or
     *         {@link #INVALID_POSITION} if the point does not intersect an item.
     */
    @Override
    public int pointToPosition(int x, int y) {
        // INVALID_POSITION is returned when the list has no items.
        int position = INVALID_POSITION;
        if (itemCount > 0) {
            // Calculate row height
            final int listHeight = getHeight();
            // Integer division: a 500 px list showing 4 items gives 125 px rows, and any remainder
            // is dropped. This matches the height getView gives each row.
            final float itemHeight = listHeight / visibleItemCount;
            // Calculate the bottom of the first item
            final int firstItemIndex = getFirstVisiblePosition();
            // All rows have the same height, so only the first visible row's position is needed.
            // Every row below is counted from its bottom edge.
            final float firstItemDy = itemViews[firstItemIndex].getY() + itemHeight;
            // Calculate position
            if (y < firstItemDy) {
                // Clicked on top item
                position = firstItemIndex;
            } else {
                // Map the y to the first item's bottom
                final float dy = y - firstItemDy;
                // E.g. first row at y=0 and 125 px rows: a tap at y=300 is 175 px below the first
                // bottom. 175/125 truncates to 1, so the position is first + 2.
                int numItemsBelow = (int) (dy / itemHeight);
                // Calculate index
                position = firstItemIndex + 1 + numItemsBelow;
                // Clamp
                if (position < 0) {
                    position = 0;
                } else if (position > (itemCount - 1)) {
                    // Taps in empty space below the last row map to the last item instead of
                    // INVALID_POSITION.
                    position = itemCount - 1;
                }
            }
        }
        return position;
    }

    /**
     * {@link android.widget.ListAdapter Adapter} that exposes a static list of {@link ListItem ListItems}.
     */
    private class ItemAdapter extends BaseAdapter {
        // Data source
        private ArrayList<ListItem> items = null;
        // Style
        private int textSize;
        private boolean lineSpacingEnabled;
        private int textColor;
        // Default icon
        private Bitmap defaultIcon;
        private int iconHeight;
        private int iconWidth;
        // Layout manager
        private LayoutInflater inflater;

        // App font
        Typeface typeface = null;

        /**
         * A defaultIconRes of -1 means there is no default icon. Rows without their own icon then
         * hide the icon view.
         */
        private ItemAdapter(Context context, ArrayList<ListItem> itemList, int itemTextSize, boolean useLineSpacing,
                            int itemTextColor, int defaultIconRes, int gridColWidth, int itemRowHeight) {
            // Save reference
            items = itemList;
            // Save text style
            textSize = itemTextSize;
            lineSpacingEnabled = useLineSpacing;
            textColor = itemTextColor;
            // Icon size
            iconHeight = itemRowHeight;
            iconWidth = gridColWidth;
            // Initialize layout manager
            inflater = LayoutInflater.from(context);
            // Get default icon, if set
            if (defaultIconRes != -1) {
                defaultIcon = BitmapFactory.decodeResource(context.getResources(), defaultIconRes);
            } else {
                defaultIcon = null;
            }
            // Set the drawable font
            BaseEzApplication app = BaseEzApplication.getInstance();
            typeface = app.getTypeface();
        }

        /**
         * Create a view for the specified item
         * @param itemIndex - the index of this item
         * @return View
         */
        public View createItemView(int itemIndex) {
            // Populate the item from a layout
            View view = inflater.inflate(LayoutIds.custom_listview_item, null);
            // Set the text
            final TextView textView = (TextView) view.findViewById(ViewIds.ListItemTextViewId);
            textView.setTypeface(typeface);
            textView.setTextColor(textColor);
            // Size is in points (COMPLEX_UNIT_PT), not sp, so it does not follow the system font
            // scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);
            if (lineSpacingEnabled) {
                // No extra spacing, and a 0.5 multiplier that packs lines at half their normal
                // height.
                textView.setLineSpacing(0.0f, 0.5f);
                textView.setIncludeFontPadding(true);
            }
            textView.setText(items.get(itemIndex).getTitle());
            // Show the icon
            final ImageView iconView = (ImageView) view.findViewById(ViewIds.ListItemIconId);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            // The layout is inflated with a null parent and may have no params yet. The icon is
            // sized to the grid column width by the row height.
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
            } else {
                layoutParams.width = iconWidth;
                layoutParams.height = iconHeight;
            }
            iconView.setLayoutParams(layoutParams);
            // Icon precedence: the item's own icon, then the default icon, else the icon view is
            // hidden.
            final Bitmap icon = items.get(itemIndex).getIcon();
            if (icon != null) {
                iconView.setImageBitmap(icon);
            } else if (defaultIcon != null) {
                iconView.setImageBitmap(defaultIcon);
            } else {
                // Hide the icon
                iconView.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The recycled view argument is ignored. The row height is recomputed from the parent's
         * current height on each call, so exactly visibleItemCount rows fill the list.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Return the prebuilt view for this item
            final View itemView = itemViews[i];
            // Scale the row to fit the screen
            final int listHeight = viewGroup.getHeight();

            // Set the row height
            final double itemHeight = listHeight / visibleItemCount;
            // Inside this inner class LayoutParams resolves to the AbsListView.LayoutParams
            // inherited by ListView.
            LayoutParams layoutParams = (LayoutParams) itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) itemHeight);
            } else {
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) itemHeight;
            }
            itemView.setLayoutParams(layoutParams);
            return itemView;
        }
    }

}
