// The maker's own action sheet widget (the "uiwidget" module), written here: no registry serves it.
package com.zennolin.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that rises from the bottom of the screen: the items in one rounded block and
 * a separate 取消 button under it. Tapping an item closes the sheet and calls its listener with
 * the item's place in the sheet, counted from 1 in the order the items were added. Built in code,
 * with no resources.
 *
 * <pre>
 * new ActionSheetDialog(context).builder().setCancelable(true).setCanceledOnTouchOutside(true)
 *     .addSheetItem("最新", null, which -> { ... }).show();
 * </pre>
 */
public class ActionSheetDialog {
  private static final int ITEM_TEXT_COLOR = 0xFF037BFF;
  private static final int DIVIDER_COLOR = 0xFFDDDDDD;
  private static final int PRESSED_COLOR = 0xFFE5E5E5;
  /**
   * Beyond this many items the block stops growing and scrolls instead, as set in show().
   */
  private static final int MAX_VISIBLE_ITEMS = 7;

  /** The text colour of an item; null gives the default blue. */
  public enum SheetItemColor {
    BLUE(0xFF037BFF), RED(0xFFFD4A2E);

    private final int color;

    SheetItemColor(int color) {
      this.color = color;
    }
  }

  public interface OnSheetItemClickListener {
    void onClick(int which);
  }

  private static class SheetItem {
    final String text;
    final SheetItemColor color;
    final OnSheetItemClickListener listener;

    SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
      this.text = text;
      this.color = color;
      this.listener = listener;
    }
  }

  private final Context context;
  /**
   * Items are kept in add order. show() rebuilds their views from this list each time, so items
   * added after one show appear on the next.
   */
  private final List<SheetItem> items = new ArrayList<>();
  private Dialog dialog;
  private LinearLayout itemLayout;
  private ScrollView itemScroll;

  public ActionSheetDialog(Context context) {
    this.context = context;
  }

  /**
   * Builds the fixed parts once: a padded vertical root holding the scrollable item block and the
   * 取消 button, inside a titleless dialog. Items are not laid out here; show() fills itemLayout.
   */
  public ActionSheetDialog builder() {
    int gap = dp(8);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setPadding(gap, gap, gap, gap);

    itemLayout = new LinearLayout(context);
    itemLayout.setOrientation(LinearLayout.VERTICAL);
    itemScroll = new ScrollView(context);
    itemScroll.setBackground(rounded(Color.WHITE));
    // Clipping to the outline of the rounded background keeps the pressed backgrounds of the items
    // inside the rounded corners.
    itemScroll.setClipToOutline(true);
    itemScroll.addView(itemLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // Added with LinearLayout.LayoutParams so that show() can cast getLayoutParams() to that type
    // and change the height.
    root.addView(itemScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    TextView cancel = itemView("取消", ITEM_TEXT_COLOR);
    cancel.setTypeface(Typeface.DEFAULT_BOLD);
    cancel.setBackground(pressable(rounded(Color.WHITE), rounded(PRESSED_COLOR)));
    // 取消 only closes the sheet, and no item listener is called.
    cancel.setOnClickListener(v -> dialog.dismiss());
    LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
    cancelParams.topMargin = gap;
    root.addView(cancel, cancelParams);

    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(root);
    Window window = dialog.getWindow();
    if (window != null) {
      // A transparent window background lets the root's padding show as a gap around the white
      // blocks, instead of the default dialog background.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
      // Set after setContentView so the sheet spans the full screen width while its height follows
      // the content.
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    return this;
  }

  public ActionSheetDialog setCancelable(boolean cancelable) {
    dialog.setCancelable(cancelable);
    return this;
  }

  public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
    dialog.setCanceledOnTouchOutside(cancel);
    return this;
  }

  public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
    items.add(new SheetItem(text, color, listener));
    return this;
  }

  public void show() {
    // show() calls builder() itself when needed, but setCancelable and setCanceledOnTouchOutside
    // do not, so those two need builder() called first.
    if (dialog == null) {
      builder();
    }
    // Clearing first lets show() run more than once without doubling the items.
    itemLayout.removeAllViews();
    int itemHeight = dp(50);
    for (int i = 0; i < items.size(); i++) {
      final SheetItem item = items.get(i);
      // Counted from 1, so the first added item reports 1 and the third reports 3.
      final int which = i + 1;
      // A 1-pixel divider goes before every item except the first, so n items give n minus 1
      // dividers.
      if (i > 0) {
        View divider = new View(context);
        divider.setBackgroundColor(DIVIDER_COLOR);
        itemLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
      }
      TextView view = itemView(item.text, item.color == null ? ITEM_TEXT_COLOR : item.color.color);
      view.setBackground(pressable(new ColorDrawable(Color.TRANSPARENT), new ColorDrawable(PRESSED_COLOR)));
      view.setOnClickListener(v -> {
        // The sheet closes before the listener runs, and it closes even when the item has no
        // listener.
        dialog.dismiss();
        if (item.listener != null) {
          item.listener.onClick(which);
        }
      });
      itemLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
    }
    LinearLayout.LayoutParams scrollParams = (LinearLayout.LayoutParams) itemScroll.getLayoutParams();
    // Above the limit the block is fixed at seven and a half rows, so the cut-off half row shows
    // there is more to scroll. For example, at 50dp a row, 9 items give 350 + 25 = 375dp. Dividers
    // are not counted in this height.
    scrollParams.height = items.size() > MAX_VISIBLE_ITEMS
        ? MAX_VISIBLE_ITEMS * itemHeight + itemHeight / 2 : ViewGroup.LayoutParams.WRAP_CONTENT;
    itemScroll.setLayoutParams(scrollParams);
    // With no items the empty block is hidden, leaving only 取消.
    itemScroll.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    dialog.show();
  }

  private TextView itemView(String text, int color) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setTextColor(color);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    view.setGravity(Gravity.CENTER);
    view.setSingleLine(true);
    return view;
  }

  private GradientDrawable rounded(int color) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setCornerRadius(dp(10));
    return drawable;
  }

  /**
   * The pressed state is added first because a StateListDrawable uses the first state that
   * matches, and the empty state set matches everything.
   */
  private static StateListDrawable pressable(Drawable normal, Drawable pressed) {
    StateListDrawable drawable = new StateListDrawable();
    drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
    drawable.addState(new int[0], normal);
    return drawable;
  }

  /**
   * Converts density-independent pixels to device pixels, rounded to the nearest. For example, 8
   * at density 2.0 gives 16.
   */
  private int dp(float value) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        context.getResources().getDisplayMetrics()));
  }
}
