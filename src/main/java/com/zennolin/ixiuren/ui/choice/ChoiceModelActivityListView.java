package com.zennolin.ixiuren.ui.choice;

import com.zennolin.ixiuren.base.MvpView;
import com.zennolin.ixiuren.model.ModelList;

/**
 * Callbacks for a fresh first page of models and for each further page.
 */
public interface ChoiceModelActivityListView extends MvpView {

  void refresh(ModelList data);

  void loadMore(ModelList data);
}
