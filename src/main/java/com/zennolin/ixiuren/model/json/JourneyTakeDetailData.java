/*
 * Extends JourneyGroup, so it carries the group's own fields and adds the detail a journey screen
 * needs: progress values as text, a description, the models, the projects and the photo sets. The
 * photo sets are TaotuData, the short tid, title and cover form, not the full TaotuBean used by
 * the photo lists.
 */
package com.zennolin.ixiuren.model.json;

import com.zennolin.ixiuren.model.JourneyGroup;
import com.zennolin.ixiuren.model.JourneyProject;
import com.zennolin.ixiuren.model.Model;
import java.util.List;

/**
 * A journey group with its progress, projects (each with its models), all its models and its photo sets.
 */
public class JourneyTakeDetailData extends JourneyGroup {
  /**
   * A percentage kept as text; parse it before using it as a number.
   */
  private String lefttime_percentage;
  private String amount_invested;
  private String invested;
  private String description;
  /**
   * m holds every model of the group, while each project carries its own models, so one model may
   * appear in both places.
   */
  private List<Model> m;
  private List<JourneyProject> projects;
  private List<TaotuData> taotu;

  public String getLefttime_percentage() {
    return lefttime_percentage;
  }

  public void setLefttime_percentage(String lefttime_percentage) {
    this.lefttime_percentage = lefttime_percentage;
  }

  public String getAmount_invested() {
    return amount_invested;
  }

  public void setAmount_invested(String amount_invested) {
    this.amount_invested = amount_invested;
  }

  public String getInvested() {
    return invested;
  }

  public void setInvested(String invested) {
    this.invested = invested;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public List<Model> getM() {
    return m;
  }

  public void setM(List<Model> m) {
    this.m = m;
  }

  public List<JourneyProject> getProjects() {
    return projects;
  }

  public void setProjects(List<JourneyProject> projects) {
    this.projects = projects;
  }

  public List<TaotuData> getTaotu() {
    return taotu;
  }

  public void setTaotu(List<TaotuData> taotu) {
    this.taotu = taotu;
  }
}
