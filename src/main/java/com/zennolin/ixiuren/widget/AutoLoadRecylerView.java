package com.zennolin.ixiuren.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;

/**
 * A RecyclerView that asks its listener for the next page when the last row scrolls into view.
 * It asks once until setLoading(false); removeAutoScroller stops it at the last page and
 * resetAutoLoadScroller starts it again. Screens keep each loaded page's rows as tag data.
 */
public class AutoLoadRecylerView extends RecyclerView {

  private loadMoreListener mLoadMoreListener;
  private boolean mLoading;
  private boolean mAutoLoad = true;
  private final SparseArray<Object> mTagDatas = new SparseArray<>();

  public interface loadMoreListener {
    void onLoadMore();
  }

  public AutoLoadRecylerView(Context context) {
    this(context, null);
  }

  public AutoLoadRecylerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    addOnScrollListener(new OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && isAtEnd()) {
          loadMore();
        }
      }
    });
  }

  private boolean isAtEnd() {
    LayoutManager manager = getLayoutManager();
    return manager instanceof LinearLayoutManager && getAdapter() != null
        && ((LinearLayoutManager) manager).findLastVisibleItemPosition()
        >= getAdapter().getItemCount() - 1;
  }

  /** Asks for the next page, unless a page is loading or the last page was reached. */
  public void loadMore() {
    if (mAutoLoad && !mLoading && mLoadMoreListener != null) {
      mLoading = true;
      mLoadMoreListener.onLoadMore();
    }
  }

  public void setLoadMoreListener(loadMoreListener listener) {
    mLoadMoreListener = listener;
  }

  public void setLoading(boolean loading) {
    mLoading = loading;
  }

  public void removeAutoScroller() {
    mAutoLoad = false;
  }

  public void resetAutoLoadScroller() {
    mAutoLoad = true;
    mLoading = false;
  }

  public Object getTagData(int page) {
    return mTagDatas.get(page);
  }

  public void setTagData(int page, Object data) {
    mTagDatas.put(page, data);
  }

  public void clearTagDatas() {
    mTagDatas.clear();
  }
}
