// Stand-in for the CalendarView library (com.missmess.calendarview): a view that draws one month.
package com.missmess.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;

/**
 * Draws one month with Canvas: a header with the month's title ("2018年3月") and, inside a
 * MonthViewPager, arrows to the neighbouring months; a row of weekday names (Sunday first); and a
 * grid of six weeks. A day decorated by the DayDecor gets a filled circle of its colour behind a
 * white number; today's number is drawn in the accent colour. Tapping a day reports it to the
 * OnDayClickListener; tapping an arrow pages the MonthViewPager.
 */
public class MonthView extends View {
  private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};
  private static final int TEXT_COLOR = 0xFF333333;
  private static final int WEEKDAY_COLOR = 0xFF999999;
  private static final int ACCENT_COLOR = 0xFFFF5A8C;

  public interface OnDayClickListener {
    void onDayClick(MonthView monthView, CalendarDay calendarDay);
  }

  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float headerHeight;
  private final float weekHeight;
  private final float maxRowHeight;
  private final int touchSlop;

  private CalendarMonth month = CalendarMonth.today();
  private DayDecor decor;
  private OnDayClickListener dayClickListener;
  private MonthViewPager pager;
  private boolean showPrevious;
  private boolean showNext;
  private float downX;
  private float downY;

  public MonthView(Context context) {
    this(context, null);
  }

  public MonthView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    headerHeight = dp(44);
    weekHeight = dp(28);
    maxRowHeight = dp(44);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    textPaint.setTextAlign(Paint.Align.CENTER);
    circlePaint.setStyle(Paint.Style.FILL);
  }

  void setMonth(CalendarMonth month) {
    this.month = month;
    invalidate();
  }

  void setDecor(DayDecor decor) {
    this.decor = decor;
    invalidate();
  }

  void setDayClickListener(OnDayClickListener listener) {
    this.dayClickListener = listener;
  }

  void setPager(MonthViewPager pager) {
    this.pager = pager;
  }

  void setArrows(boolean previous, boolean next) {
    showPrevious = previous;
    showNext = next;
    invalidate();
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }

  private float sp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
  }

  private float rowHeight() {
    return Math.min(getWidth() / 7f, maxRowHeight);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? (int) dp(320) : MeasureSpec.getSize(widthMeasureSpec);
    float row = Math.min(width / 7f, maxRowHeight);
    int height = (int) Math.ceil(headerHeight + weekHeight + 6 * row);
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float width = getWidth();
    float cellWidth = width / 7f;
    float row = rowHeight();

    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    textPaint.setTextSize(sp(16));
    textPaint.setColor(TEXT_COLOR);
    drawCentered(canvas, month.getYear() + "年" + month.getMonth() + "月", width / 2, headerHeight / 2);
    textPaint.setTextSize(sp(20));
    if (showPrevious) {
      drawCentered(canvas, "‹", headerHeight / 2, headerHeight / 2);
    }
    if (showNext) {
      drawCentered(canvas, "›", width - headerHeight / 2, headerHeight / 2);
    }

    textPaint.setTypeface(Typeface.DEFAULT);
    textPaint.setTextSize(sp(13));
    textPaint.setColor(WEEKDAY_COLOR);
    for (int i = 0; i < 7; i++) {
      drawCentered(canvas, WEEKDAYS[i], (i + 0.5f) * cellWidth, headerHeight + weekHeight / 2);
    }

    Calendar now = Calendar.getInstance();
    boolean thisMonth = now.get(Calendar.YEAR) == month.getYear() && now.get(Calendar.MONTH) + 1 == month.getMonth();
    int today = now.get(Calendar.DAY_OF_MONTH);
    int first = month.firstWeekday();
    int days = month.dayCount();
    float radius = Math.min(cellWidth, row) * 0.4f;
    textPaint.setTextSize(sp(15));
    for (int day = 1; day <= days; day++) {
      int cell = first + day - 1;
      float cx = (cell % 7 + 0.5f) * cellWidth;
      float cy = headerHeight + weekHeight + (cell / 7 + 0.5f) * row;
      Integer color = decor == null ? null : decor.colorOf(new CalendarDay(month.getYear(), month.getMonth(), day));
      if (color != null) {
        circlePaint.setColor(color);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        textPaint.setColor(Color.WHITE);
      } else {
        textPaint.setColor(thisMonth && day == today ? ACCENT_COLOR : TEXT_COLOR);
      }
      drawCentered(canvas, String.valueOf(day), cx, cy);
    }
  }

  private void drawCentered(Canvas canvas, String text, float cx, float cy) {
    Paint.FontMetrics fm = textPaint.getFontMetrics();
    canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
        if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
          tap(event.getX(), event.getY());
          performClick();
        }
        return true;
      default:
        return true;
    }
  }

  private void tap(float x, float y) {
    if (y < headerHeight) {
      if (pager != null && showPrevious && x < headerHeight) {
        pager.page(-1);
      } else if (pager != null && showNext && x > getWidth() - headerHeight) {
        pager.page(1);
      }
      return;
    }
    float top = headerHeight + weekHeight;
    if (y < top || dayClickListener == null) {
      return;
    }
    int col = Math.min(6, (int) (x / (getWidth() / 7f)));
    int row = (int) ((y - top) / rowHeight());
    int day = row * 7 + col - month.firstWeekday() + 1;
    if (row < 6 && day >= 1 && day <= month.dayCount()) {
      dayClickListener.onDayClick(this, new CalendarDay(month.getYear(), month.getMonth(), day));
    }
  }
}
