// The maker's own alert widget (the "uiwidget" module), written here: no registry serves it.
package com.zennolin.uiwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred white card with a message and up to two buttons side by side (negative on the left,
 * positive on the right). A button closes the dialog and then calls its listener (which may be
 * null). With no button set, a 确定 button that only closes is shown. Built in code, with no
 * resources.
 *
 * <pre>
 * new AlertDialog(context).builder().setMsg("...")
 *     .setPositiveButton("确定", v -> { ... }).setNegativeButton("取消", null).show();
 * </pre>
 */
public class AlertDialog {
  private static final int POSITIVE_COLOR = 0xFF037BFF;
  private static final int NEGATIVE_COLOR = 0xFF666666;
  private static final int DIVIDER_COLOR = 0xFFDDDDDD;

  private final Context context;
  private Dialog dialog;
  private TextView message;
  private LinearLayout buttons;
  /**
   * The setters only store texts and listeners, and show() builds the buttons from them, so the
   * last call to each setter wins.
   */
  private String positiveText;
  private View.OnClickListener positiveListener;
  private String negativeText;
  private View.OnClickListener negativeListener;

  public AlertDialog(Context context) {
    this.context = context;
  }

  /**
   * Builds the card once: the message, a 1-pixel divider and a 48dp button row, in a titleless
   * dialog. No buttons are added here.
   */
  public AlertDialog builder() {
    LinearLayout card = new LinearLayout(context);
    card.setOrientation(LinearLayout.VERTICAL);
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.WHITE);
    background.setCornerRadius(dp(10));
    card.setBackground(background);

    message = new TextView(context);
    message.setTextColor(0xFF333333);
    message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    message.setGravity(Gravity.CENTER);
    // The minimum height keeps a short message from producing a thin card.
    message.setMinHeight(dp(80));
    message.setPadding(dp(20), dp(24), dp(20), dp(24));
    card.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    View divider = new View(context);
    divider.setBackgroundColor(DIVIDER_COLOR);
    card.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

    buttons = new LinearLayout(context);
    buttons.setOrientation(LinearLayout.HORIZONTAL);
    card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The width is 80% of the display width when builder() runs; for example, 1080 pixels gives
    // 864. It is not recomputed later.
    int width = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.8f);
    dialog.setContentView(card, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    Window window = dialog.getWindow();
    if (window != null) {
      // A transparent window background lets the card's rounded corners show, instead of the
      // dialog's default background.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    return this;
  }

  /**
   * setMsg uses the message view from builder(), so builder() must run first. Only show() builds
   * on demand.
   */
  public AlertDialog setMsg(String msg) {
    message.setText(msg);
    return this;
  }

  public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
    positiveText = text;
    positiveListener = listener;
    return this;
  }

  public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
    negativeText = text;
    negativeListener = listener;
    return this;
  }

  public void show() {
    if (dialog == null) {
      builder();
    }
    // The buttons are rebuilt on each show, so setters called between shows take effect.
    buttons.removeAllViews();
    if (negativeText != null) {
      addButton(negativeText, NEGATIVE_COLOR, negativeListener);
    }
    // The positive slot is filled when a positive text is set, or when no text is set at all. A
    // lone negative button therefore shows by itself. For example, only setNegativeButton("取消",
    // null) gives one 取消 button, and nothing set gives one 确定 button with no listener.
    if (positiveText != null || negativeText == null) {
      // The vertical divider goes between the two buttons only when both are shown.
      if (negativeText != null) {
        View divider = new View(context);
        divider.setBackgroundColor(DIVIDER_COLOR);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
      }
      addButton(positiveText != null ? positiveText : "确定", POSITIVE_COLOR, positiveListener);
    }
    dialog.show();
  }

  private void addButton(String text, int color, final View.OnClickListener listener) {
    TextView button = new TextView(context);
    button.setText(text);
    button.setTextColor(color);
    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    // Boldness is chosen by colour, so only the positive button is bold.
    button.setTypeface(color == POSITIVE_COLOR ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    button.setGravity(Gravity.CENTER);
    button.setOnClickListener(v -> {
      dialog.dismiss();
      if (listener != null) {
        listener.onClick(v);
      }
    });
    // Zero width with weight 1 splits the row equally between the buttons, while the divider keeps
    // its 1 pixel.
    buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
  }

  private int dp(float value) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        context.getResources().getDisplayMetrics()));
  }
}
