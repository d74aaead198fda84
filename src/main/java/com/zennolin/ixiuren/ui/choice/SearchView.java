package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.json.SearchData;

/** Receives what a search found. */
public interface SearchView extends MvpView {

  void showResult(SearchData data);
}
