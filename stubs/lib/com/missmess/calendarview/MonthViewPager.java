// Stand-in for the CalendarView library (com.missmess.calendarview): a pager that shows one month at a time.
package com.missmess.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one month grid (a MonthView) at a time, with the previous and next months kept beside it.
 * A horizontal swipe of a third of the width, or a tap on the header arrows, pages to the
 * neighbouring month within the range; each page reports onMonthChanged to every listener. A
 * MonthView child declared in the layout becomes the visible month.
 *
 * The pager starts on the current month. setMonthRange keeps the shown month when it lies in the
 * range and otherwise moves it to the nearer end, without reporting a change.
 */
public class MonthViewPager extends ViewGroup {

  public interface OnMonthChangeListener {
    /**
     * previousMonth and nextMonth are null when the range has no such month; oldMonth is the month
     * shown before the page.
     */
    void onMonthChanged(MonthViewPager monthViewPager, MonthView previousMonth, MonthView currentMonth,
                        MonthView nextMonth, CalendarMonth currentCalendarMonth, CalendarMonth oldMonth);
  }

  private final List<OnMonthChangeListener> monthListeners = new ArrayList<>();
  private final int touchSlop;
  private MonthView previousView;
  private MonthView currentView;
  private MonthView nextView;
  private CalendarMonth current = CalendarMonth.today();
  private CalendarMonth start;
  private CalendarMonth end;
  private MonthView.OnDayClickListener dayClickListener;
  private DayDecor decor;
  private float downX;
  private float downY;
  private boolean dragging;

  public MonthViewPager(Context context) {
    this(context, null);
  }

  public MonthViewPager(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MonthViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ensureViews();
  }

  private void ensureViews() {
    if (currentView != null) {
      return;
    }
    for (int i = 0; i < getChildCount() && currentView == null; i++) {
      if (getChildAt(i) instanceof MonthView) {
        currentView = (MonthView) getChildAt(i);
      }
    }
    if (currentView == null) {
      currentView = new MonthView(getContext());
      addView(currentView);
    }
    previousView = new MonthView(getContext());
    nextView = new MonthView(getContext());
    addView(previousView);
    addView(nextView);
    for (MonthView view : new MonthView[]{previousView, currentView, nextView}) {
      view.setPager(this);
      view.setDecor(decor);
      view.setDayClickListener(dayClickListener);
    }
    showMonths();
  }

  public void addOnMonthChangeListener(OnMonthChangeListener listener) {
    if (listener != null && !monthListeners.contains(listener)) {
      monthListeners.add(listener);
    }
  }

  public void setOnDayClickListener(MonthView.OnDayClickListener listener) {
    ensureViews();
    dayClickListener = listener;
    previousView.setDayClickListener(listener);
    currentView.setDayClickListener(listener);
    nextView.setDayClickListener(listener);
  }

  /** Limits paging to start..end, both included; start after end throws IllegalArgumentException. */
  public void setMonthRange(CalendarMonth start, CalendarMonth end) {
    if (start == null || end == null || start.index() > end.index()) {
      throw new IllegalArgumentException("bad month range: " + start + " .. " + end);
    }
    ensureViews();
    this.start = start;
    this.end = end;
    if (current.index() < start.index()) {
      current = start;
    } else if (current.index() > end.index()) {
      current = end;
    }
    showMonths();
  }

  /** Draws the days of the given decor behind the days of every month; call again after changing it. */
  public void setDecors(DayDecor decor) {
    ensureViews();
    this.decor = decor;
    previousView.setDecor(decor);
    currentView.setDecor(decor);
    nextView.setDecor(decor);
  }

  private CalendarMonth previousMonth() {
    CalendarMonth month = current.previous();
    return month == null || (start != null && month.index() < start.index()) ? null : month;
  }

  private CalendarMonth nextMonth() {
    CalendarMonth month = current.next();
    return end != null && month.index() > end.index() ? null : month;
  }

  private void showMonths() {
    CalendarMonth previous = previousMonth();
    CalendarMonth next = nextMonth();
    currentView.setMonth(current);
    currentView.setArrows(previous != null, next != null);
    if (previous != null) {
      previousView.setMonth(previous);
    }
    if (next != null) {
      nextView.setMonth(next);
    }
    previousView.setVisibility(previous != null ? VISIBLE : INVISIBLE);
    nextView.setVisibility(next != null ? VISIBLE : INVISIBLE);
    setOffset(0);
  }

  /** Moves one month back (direction < 0) or forward, if the range allows, and reports it. */
  void page(int direction) {
    CalendarMonth target = direction < 0 ? previousMonth() : nextMonth();
    if (target == null) {
      setOffset(0);
      return;
    }
    CalendarMonth old = current;
    current = target;
    showMonths();
    MonthView previous = previousMonth() != null ? previousView : null;
    MonthView next = nextMonth() != null ? nextView : null;
    for (OnMonthChangeListener listener : new ArrayList<>(monthListeners)) {
      listener.onMonthChanged(this, previous, currentView, next, current, old);
    }
  }

  private void setOffset(float offset) {
    previousView.setTranslationX(offset);
    currentView.setTranslationX(offset);
    nextView.setTranslationX(offset);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    ensureViews();
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int childWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? widthMeasureSpec
        : MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
    int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(childWidth, childHeight);
    }
    int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        ? currentView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight() : width;
    int height = currentView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int width = currentView.getMeasuredWidth();
    int height = currentView.getMeasuredHeight();
    previousView.layout(left - width, top, left, top + height);
    currentView.layout(left, top, left + width, top + height);
    nextView.layout(left + width, top, left + 2 * width, top + height);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != previousView && child != currentView && child != nextView) {
        child.layout(left, top, left, top);
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        return false;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
          dragging = true;
          if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
          }
        }
        return dragging;
      default:
        return dragging;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float dx = event.getX() - downX;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
          dragging = true;
        }
        if (dragging) {
          boolean blocked = dx > 0 ? previousMonth() == null : nextMonth() == null;
          setOffset(blocked ? 0 : dx);
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (dragging && Math.abs(dx) > getWidth() / 3f) {
          page(dx > 0 ? -1 : 1);
        } else {
          setOffset(0);
        }
        dragging = false;
        return true;
      case MotionEvent.ACTION_CANCEL:
        setOffset(0);
        dragging = false;
        return true;
      default:
        return true;
    }
  }
}
