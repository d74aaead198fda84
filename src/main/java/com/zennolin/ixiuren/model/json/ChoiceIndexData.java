package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.JourneyGroup;
import com.zennolin.ixiuren.model.PageBean;
import com.zennolin.ixiuren.model.TaotuBean;
import java.util.List;

/**
 * The photo index: the journeys (first page only) and one page of the newest photo sets.
 */
public class ChoiceIndexData {
  private List<JourneyGroup> journeys;
  private List<TaotuBean> taotu;
  private PageBean page;

  public List<JourneyGroup> getJourneys() {
    return journeys;
  }

  public void setJourneys(List<JourneyGroup> journeys) {
    this.journeys = journeys;
  }

  public List<TaotuBean> getTaotu() {
    return taotu;
  }

  public void setTaotu(List<TaotuBean> taotu) {
    this.taotu = taotu;
  }

  public PageBean getPage() {
    return page;
  }

  public void setPage(PageBean page) {
    this.page = page;
  }
}
